package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ProgramVersion,
 * which is not shipped with this project: only the members the project calls.
 */
public class ProgramVersion
    extends com.garsaza.transformer.ContainerVersion
{
    public String getClientFilename()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDBConnectString()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDBPassword()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDBUserName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public long getFileSize()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getFlags()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.HTMLLayoutFile getHTMLLayoutFile()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.InterfaceDefinition getIDL()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.JobCycleList getJobCycles()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getOutputAutoDelete()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getOutputLifeSpan()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getRerun()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getSetUIDFlag()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getShowParameterLists()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getShowSaveMyDefaultsOption()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getVersionable()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setClientFilename(String arg0) throws com.garsaza.transformer.InvalidNameException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDBConnectString(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDBPassword(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDBUserName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setData(java.io.File arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setFlags(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setJobCycles(com.garsaza.transformer.JobCycleList arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOutputAutoDelete(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOutputLifeSpan(int arg0) throws com.garsaza.transformer.TransformerException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setRerun(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSetUIDFlag(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setShowParameterLists(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setShowSaveMyDefaultsOption(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
