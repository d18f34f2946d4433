package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.RoleClassification,
 * which is not shipped with this project: which roles a role search covers (the constants are in
 * RoleSearchCriteria).
 */
public class RoleClassification implements java.io.Serializable
{
    private final String m_name;

    RoleClassification(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public boolean equals(Object other)
    {
        return other instanceof RoleClassification && ((RoleClassification) other).m_name.equals(m_name);
    }

    public int hashCode()
    {
        return m_name.hashCode();
    }
}
