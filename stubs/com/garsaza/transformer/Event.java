package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Event,
 * which is not shipped with this project: only the members the project calls.
 */
public class Event
    extends com.garsaza.transformer.Persistent
{
    public boolean canRead(com.garsaza.transformer.User arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean canWrite(com.garsaza.transformer.User arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getBeginDate()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getCreationDate()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDescription()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getEndDate()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Group getGroup()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getLastModifiedDate()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getLastRunTime()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.Uuid getOwnerId()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getViewType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setBeginDate(java.util.Date arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDescription(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setEndDate(java.util.Date arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setGroup(com.garsaza.transformer.Group arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setLastRunTime(java.util.Date arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOwnerId(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setViewType(int arg0) throws com.garsaza.transformer.TransformerException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
