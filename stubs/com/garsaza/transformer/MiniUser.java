package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniUser,
 * which is not shipped with this project: a user named in a command, by name or identifier.
 */
public class MiniUser
    implements com.garsaza.transformer.Transferable
{
    private final String m_name;

    public MiniUser(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    public String toString()
    {
        return m_name;
    }
}
