package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ExternallyTriggeredEventVector,
 * which is not shipped with this project: only the members the project calls.
 */
public class ExternallyTriggeredEventVector
    implements com.garsaza.transformer.Transferable
{
    public ExternallyTriggeredEventVector()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElement(com.garsaza.transformer.scheduling.ExternallyTriggeredEvent arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
