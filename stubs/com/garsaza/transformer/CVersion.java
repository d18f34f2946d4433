package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CVersion,
 * which is not shipped with this project: only the members the project calls.
 */
public class CVersion
    implements com.garsaza.transformer.Transferable
{
    public com.garsaza.transformer.Identifier getIdentifier()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Version getVersion()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
