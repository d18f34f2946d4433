package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.Task,
 * which is not shipped with this project: only the members the project calls.
 */
public class Task
    extends com.garsaza.transformer.Persistent
{
    public boolean canExecute(com.garsaza.transformer.User arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean canRead(com.garsaza.transformer.User arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean canWrite(com.garsaza.transformer.User arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDescription()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Group getGroup()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getHold()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.scheduling.JobDefinitionVector getJobDefinitionVector()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.Uuid getOutputFolderId()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.Uuid getOwnerId()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getSequential()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getViewType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDescription(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setGroup(com.garsaza.transformer.Group arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHold(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOutputFolderId(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOwnerId(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSequential(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setViewType(int arg0) throws com.garsaza.transformer.TransformerException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
