package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.DistributionParameter,
 * which is not shipped with this project: one setting of a distribution destination, such as its
 * address. Its type is the id of the distribution type it belongs to. No parameter of the
 * stand-in has an enumerated type.
 */
public class DistributionParameter
    implements com.garsaza.transformer.Transferable
{
    private final String m_name;
    private final String m_description;
    private final int m_type;
    private final boolean m_required;
    private Object m_value;
    private Unnamed_DistributionParameter_getEnumType m_enumType;

    public DistributionParameter(String name, String description, int type, boolean required)
    {
        m_name = name;
        m_description = description;
        m_type = type;
        m_required = required;
    }

    /**
     * A copy without a value, for a new destination.
     */
    DistributionParameter copy()
    {
        return new DistributionParameter(m_name, m_description, m_type, m_required);
    }

    public void clearValue()
    {
        m_value = null;
    }

    public String getDescription()
    {
        return m_description;
    }

    /**
     * @return null: the parameter has no enumerated type
     */
    public com.garsaza.transformer.distribution.Unnamed_DistributionParameter_getEnumType getEnumType()
    {
        return m_enumType;
    }

    public String getName()
    {
        return m_name;
    }

    public boolean getRequired()
    {
        return m_required;
    }

    /**
     * @return the id of the distribution type
     */
    public int getType()
    {
        return m_type;
    }

    public Object getValue()
    {
        return m_value;
    }

    public void setValue(Object value)
    {
        m_value = value;
    }
}
