package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.AsyncJobHandle,
 * which is not shipped with this project: only the members the project calls.
 */
public class AsyncJobHandle
    implements com.garsaza.transformer.Transferable
{
    public AsyncJobHandle(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getFolderUUID()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getHandleID()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getJobName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getScheduleName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getStartDateTime()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getState()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
