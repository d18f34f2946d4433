package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.RecurringTimeEventVector,
 * which is not shipped with this project: only the members the project calls.
 */
public class RecurringTimeEventVector
    implements com.garsaza.transformer.Transferable
{
    public RecurringTimeEventVector()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElement(com.garsaza.transformer.scheduling.RecurringTimeEvent arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
