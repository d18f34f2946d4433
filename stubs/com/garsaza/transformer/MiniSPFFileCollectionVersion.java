package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniSPFFileCollectionVersion,
 * which is not shipped with this project: only the members the project calls.
 */
public class MiniSPFFileCollectionVersion
    implements com.garsaza.transformer.Transferable
{
    public com.garsaza.transformer.MiniContainerVector getJobOutputs()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
