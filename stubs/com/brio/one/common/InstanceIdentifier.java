package com.brio.one.common;

/**
 * Stand-in for the outside library type com.brio.one.common.InstanceIdentifier,
 * which is not shipped with this project: names one stored instance (a user of the stand-in
 * server) by its identifier.
 */
public class InstanceIdentifier implements java.io.Serializable
{
    private final Uuid m_id;

    public InstanceIdentifier(Uuid id)
    {
        m_id = id;
    }

    public Uuid getIdentifier()
    {
        return m_id;
    }

    public String toString()
    {
        return String.valueOf(m_id);
    }
}
