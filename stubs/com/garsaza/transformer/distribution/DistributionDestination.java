package com.garsaza.transformer.distribution;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.DistributionDestination,
 * which is not shipped with this project: where a distribution message goes: a distribution type
 * and the values of its parameters. The parameter named "address" holds the address.
 */
public class DistributionDestination
    implements com.garsaza.transformer.Transferable
{
    public static final String ADDRESS = "address";

    private final DistributionType m_type;
    private final DistributionParameter[] m_parameters;

    public DistributionDestination(com.garsaza.transformer.distribution.DistributionType type)
    {
        m_type = type;
        m_parameters = type.newParameters();
    }

    public DistributionDestination(com.garsaza.transformer.distribution.DistributionType type, String address)
    {
        this(type);
        if (getAddress() != null)
            getAddress().setValue(address);
    }

    /**
     * @return the address parameter, or null when the type has none
     */
    public com.garsaza.transformer.distribution.DistributionParameter getAddress()
    {
        for (int i = 0; i < m_parameters.length; i++)
        {
            if (ADDRESS.equals(m_parameters[i].getName()))
                return m_parameters[i];
        }
        return null;
    }

    public com.garsaza.transformer.distribution.DistributionType getDistributionType()
    {
        return m_type;
    }

    /**
     * @return the DistributionParameters of the destination
     */
    public java.util.Enumeration getParameters()
    {
        Vector v = new Vector();
        for (int i = 0; i < m_parameters.length; i++)
            v.addElement(m_parameters[i]);
        return v.elements();
    }
}
