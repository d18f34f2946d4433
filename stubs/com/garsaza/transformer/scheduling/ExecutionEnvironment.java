package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ExecutionEnvironment,
 * which is not shipped with this project: only the members the project calls.
 */
public class ExecutionEnvironment
    implements com.garsaza.transformer.Transferable
{
    public ExecutionEnvironment(com.garsaza.transformer.FolderInf arg0, String arg1, String arg2)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDBUsername()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.FolderInf getFolder()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Group getGroup()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getSubjectId()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDBPassword(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDBUsername(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSubjectId(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
