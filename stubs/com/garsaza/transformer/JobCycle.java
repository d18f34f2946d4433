package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.JobCycle,
 * which is not shipped with this project: only the members the project calls.
 */
public class JobCycle
    implements com.garsaza.transformer.Transferable
{
    public JobCycle()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public JobCycle(String arg0, com.garsaza.transformer.Identifier arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Identifier getFolderUUID()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Identifier getIdentifier()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.Uuid getUuid()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setFolderUUID(com.garsaza.transformer.Identifier arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIdentifier(com.garsaza.transformer.Identifier arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
