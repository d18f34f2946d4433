package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.Unnamed_DistributionParameter_getEnumType,
 * which is not shipped with this project: the enumeration type of a distribution parameter's
 * values (the real type's name is not known).
 */
public class Unnamed_DistributionParameter_getEnumType
    implements com.garsaza.transformer.Transferable
{
    private final String m_name;

    public Unnamed_DistributionParameter_getEnumType(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }
}
