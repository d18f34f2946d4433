package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniUserVector,
 * which is not shipped with this project: only the members the project calls.
 */
public class MiniUserVector
    implements com.garsaza.transformer.Transferable
{
    public MiniUserVector()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElement(com.garsaza.transformer.MiniUser arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
