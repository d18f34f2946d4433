package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OutputDirectoryPhysicalResource,
 * which is not shipped with this project: an output directory, on this machine or on an FTP
 * site (with its host, port and account).
 */
public class OutputDirectoryPhysicalResource
    extends com.garsaza.transformer.PhysicalResource
    implements com.garsaza.transformer.OutputDirPhysicalResource
{
    private String m_outputDir;
    private boolean m_onFTPSite;
    private String m_hostName;
    private int m_port = 21;
    private String m_username;
    private String m_password;

    OutputDirectoryPhysicalResource(String name, String description, String outputDir)
        throws InvalidNameException
    {
        super(name, description, OUTPUT_DIRECTORY);
        m_outputDir = outputDir;
    }

    public String getHostName()
    {
        return m_hostName;
    }

    public String getOutputDir()
    {
        return m_outputDir;
    }

    public String getPassword()
    {
        return m_password;
    }

    public int getPortNumber()
    {
        return m_port;
    }

    public String getUsername()
    {
        return m_username;
    }

    public boolean isDirOnFTPSite()
    {
        return m_onFTPSite;
    }

    public void print()
    {
        System.out.println("output directory " + getName() + ": "
            + (m_onFTPSite ? "ftp://" + m_username + "@" + m_hostName + ":" + m_port : "") + m_outputDir
            + " (" + getDescription() + ")");
    }

    public void setDirOnFTPSite(boolean onFTPSite)
    {
        m_onFTPSite = onFTPSite;
    }

    public void setHostName(String hostName) throws com.garsaza.transformer.BadParameterException
    {
        if (hostName == null || hostName.trim().length() == 0)
            throw new BadParameterException("an FTP directory needs a host name");
        m_hostName = hostName;
    }

    public void setOutputDir(String outputDir)
    {
        m_outputDir = outputDir;
    }

    public void setPassword(String password) throws com.garsaza.transformer.BadParameterException
    {
        m_password = password;
    }

    public void setPortNumber(int port)
    {
        m_port = port;
    }

    public void setUsername(String username) throws com.garsaza.transformer.BadParameterException
    {
        if (username == null || username.trim().length() == 0)
            throw new BadParameterException("an FTP directory needs a user name");
        m_username = username;
    }
}
