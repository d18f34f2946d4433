package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniContainer,
 * which is not shipped with this project: only the members the project calls.
 */
public class MiniContainer
    implements com.garsaza.transformer.Transferable
{
    public com.garsaza.transformer.Identifier getIdentifier()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getParentFolder()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
