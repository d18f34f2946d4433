package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.JobDefinitionVector,
 * which is not shipped with this project: only the members the project calls.
 */
public class JobDefinitionVector
    implements com.garsaza.transformer.Transferable
{
    public com.garsaza.transformer.scheduling.JobDefinition elementAt(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int size()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
