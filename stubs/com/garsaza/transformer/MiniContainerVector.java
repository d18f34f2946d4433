package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniContainerVector,
 * which is not shipped with this project: only the members the project calls.
 */
public class MiniContainerVector
    implements com.garsaza.transformer.Transferable
{
    public com.garsaza.transformer.MiniContainer elementAt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int size()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
