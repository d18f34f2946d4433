package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.JobDefinition,
 * which is not shipped with this project: only the members the project calls.
 */
public class JobDefinition
    extends com.garsaza.transformer.Persistent
{
    public com.garsaza.transformer.ParamVector getInputParameters()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.JobActionList getJobActions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.JobCycleList getJobCycles()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getJobUUID()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeCycle(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setInputParameters(com.garsaza.transformer.ParamVector arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setJobActions(com.garsaza.transformer.JobActionList arg0) throws com.garsaza.transformer.TransformerException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setJobCycles(com.garsaza.transformer.JobCycleList arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
