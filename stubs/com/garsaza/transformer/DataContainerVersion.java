package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DataContainerVersion,
 * which is not shipped with this project: only the members the project calls.
 */
public class DataContainerVersion
    extends com.garsaza.transformer.ContainerVersion
{
    public String getClientFilename()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public long getFileSize()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getVersionable()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setClientFilename(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setData(byte[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setData(java.io.File arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOkToRename(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
