package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.TaskVector,
 * which is not shipped with this project: only the members the project calls.
 */
public class TaskVector
    implements com.garsaza.transformer.Transferable
{
    public TaskVector()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addElement(com.garsaza.transformer.scheduling.Task arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
