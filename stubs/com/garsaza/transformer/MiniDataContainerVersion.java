package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniDataContainerVersion,
 * which is not shipped with this project: only the members the project calls.
 */
public class MiniDataContainerVersion
    implements com.garsaza.transformer.Transferable
{
    public com.garsaza.transformer.CVersion getCVersion()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isPrimaryFile()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
