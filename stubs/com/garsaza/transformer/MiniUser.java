package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniUser,
 * which is not shipped with this project: only the members the project calls.
 */
public class MiniUser
    implements com.garsaza.transformer.Transferable
{
    public MiniUser(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
