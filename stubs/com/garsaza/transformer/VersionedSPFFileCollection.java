package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.VersionedSPFFileCollection,
 * which is not shipped with this project: only the members the project calls.
 */
public class VersionedSPFFileCollection
    extends com.garsaza.transformer.ControlledContainer
{
    public com.garsaza.transformer.Identifier getSQRProgramOutputID()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getSecureMode()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
