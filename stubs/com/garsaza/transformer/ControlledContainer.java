package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ControlledContainer,
 * which is not shipped with this project: only the members the project calls.
 */
public class ControlledContainer
    extends com.garsaza.transformer.Container
{
    public com.brio.one.common.Uuid getAccessID()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getAutoDelete()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getCanHaveException()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getInlined()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Date getLastModifiedDate()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MetaType getMetaType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getOwner()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Identifier getParentFolder()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.UserAttribute getUserAttribute()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isBrowsable()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isDashboard()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setAutoDelete(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setBrowsable(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setCanHaveException(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDashboard(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDateCreated(java.util.Date arg0)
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

    public void setInlined(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMetaType(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setOwner(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
