package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniVersionedProgramCollection,
 * which is not shipped with this project: only the members the project calls.
 */
public class MiniVersionedProgramCollection
    implements com.garsaza.transformer.Transferable
{
    public Object getContainerVersion(com.garsaza.transformer.Version arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
