package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.UUIDVector,
 * which is not shipped with this project: only the members the project calls.
 */
public class UUIDVector
    implements com.garsaza.transformer.Transferable
{
    public UUIDVector()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElement(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
