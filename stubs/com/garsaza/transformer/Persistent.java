package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Persistent,
 * which is not shipped with this project: only the members the project calls.
 */
public class Persistent
    implements com.garsaza.transformer.Transferable
{
    public com.brio.one.common.Uuid getIdentifier()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isPushed()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPushed(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
