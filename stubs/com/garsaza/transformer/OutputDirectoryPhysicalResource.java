package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OutputDirectoryPhysicalResource,
 * which is not shipped with this project: only the members the project calls.
 */
public class OutputDirectoryPhysicalResource
    extends com.garsaza.transformer.PhysicalResource
    implements com.garsaza.transformer.OutputDirPhysicalResource
{
    public String getHostName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getOutputDir()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getPassword()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPortNumber()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getUsername()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isDirOnFTPSite()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDirOnFTPSite(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHostName(String arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOutputDir(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPassword(String arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPortNumber(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setUsername(String arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
