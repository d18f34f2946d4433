package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ProgramVersion,
 * which is not shipped with this project: one version of a job's program: the program file, the
 * runtime parameters it declares (its interface definition) with their values, the database
 * login it runs with, its flags, and what becomes of its output.
 */
public class ProgramVersion
    extends com.garsaza.transformer.ContainerVersion
{
    private String m_dbConnectString;
    private String m_dbPassword;
    private String m_dbUserName;
    private String m_flags;
    private HTMLLayoutFile m_htmlLayoutFile = new HTMLLayoutFile();
    private InterfaceDefinition m_idl = new InterfaceDefinition();
    private JobCycleList m_jobCycles;
    private boolean m_outputAutoDelete;
    private int m_outputLifeSpan;
    private boolean m_rerun;
    private boolean m_setUIDFlag;
    private boolean m_showParameterLists;
    private boolean m_showSaveMyDefaultsOption;

    public String getClientFilename()
    {
        return m_clientFilename;
    }

    public String getDBConnectString()
    {
        return m_dbConnectString;
    }

    public String getDBPassword()
    {
        return m_dbPassword;
    }

    public String getDBUserName()
    {
        return m_dbUserName;
    }

    public long getFileSize()
    {
        return m_fileSize;
    }

    public String getFlags()
    {
        return m_flags;
    }

    public com.garsaza.transformer.HTMLLayoutFile getHTMLLayoutFile()
    {
        return m_htmlLayoutFile;
    }

    /**
     * The runtime parameters of the program, with their values.
     */
    public com.garsaza.transformer.InterfaceDefinition getIDL()
    {
        return m_idl;
    }

    public com.garsaza.transformer.JobCycleList getJobCycles()
    {
        return m_jobCycles;
    }

    public boolean getOutputAutoDelete()
    {
        return m_outputAutoDelete;
    }

    /**
     * How long the output of a run is kept, in hours; -1 for ever, 0 when not set.
     */
    public int getOutputLifeSpan()
    {
        return m_outputLifeSpan;
    }

    public boolean getRerun()
    {
        return m_rerun;
    }

    public boolean getSetUIDFlag()
    {
        return m_setUIDFlag;
    }

    public boolean getShowParameterLists()
    {
        return m_showParameterLists;
    }

    public boolean getShowSaveMyDefaultsOption()
    {
        return m_showSaveMyDefaultsOption;
    }

    /**
     * @return the program this is a version of
     */
    public Object getVersionable()
    {
        return m_container;
    }

    /**
     * @throws InvalidNameException for a null or empty name
     */
    public void setClientFilename(String name) throws com.garsaza.transformer.InvalidNameException
    {
        if (name == null || name.trim().length() == 0)
            throw new InvalidNameException("a program file needs a name");
        m_clientFilename = name;
    }

    public void setDBConnectString(String connectString)
    {
        m_dbConnectString = connectString;
    }

    public void setDBPassword(String password)
    {
        m_dbPassword = password;
    }

    public void setDBUserName(String userName)
    {
        m_dbUserName = userName;
    }

    /**
     * Reads the file as the program this version is to hold, sent to the server with the version;
     * null drops content that has not been sent.
     */
    public void setData(java.io.File file)
    {
        setContent(file);
    }

    public void setFlags(String flags)
    {
        m_flags = flags;
    }

    public void setJobCycles(com.garsaza.transformer.JobCycleList cycles)
    {
        m_jobCycles = cycles;
    }

    public void setOutputAutoDelete(boolean autoDelete)
    {
        m_outputAutoDelete = autoDelete;
    }

    /**
     * @throws TransformerException for a span below -1 (for ever)
     */
    public void setOutputLifeSpan(int hours) throws com.garsaza.transformer.TransformerException
    {
        if (hours < -1)
            throw new TransformerException("invalid output life span " + hours);
        m_outputLifeSpan = hours;
    }

    public void setRerun(boolean rerun)
    {
        m_rerun = rerun;
    }

    public void setSetUIDFlag(boolean setUID)
    {
        m_setUIDFlag = setUID;
    }

    public void setShowParameterLists(boolean show)
    {
        m_showParameterLists = show;
    }

    public void setShowSaveMyDefaultsOption(boolean show)
    {
        m_showSaveMyDefaultsOption = show;
    }
}
