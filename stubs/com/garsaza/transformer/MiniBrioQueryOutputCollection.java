package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniBrioQueryOutputCollection,
 * which is not shipped with this project: only the members the project calls.
 */
public class MiniBrioQueryOutputCollection
    implements com.garsaza.transformer.Transferable
{
    public int getJobStatusValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
