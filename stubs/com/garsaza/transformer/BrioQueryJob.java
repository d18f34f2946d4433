package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BrioQueryJob,
 * which is not shipped with this project: only the members the project calls.
 */
public class BrioQueryJob
    extends com.garsaza.transformer.ControlledContainer
{
    public boolean getActionsLocked()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getThinClientView()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setActionsLocked(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setThinClientView(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
