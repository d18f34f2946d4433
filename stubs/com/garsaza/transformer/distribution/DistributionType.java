package com.garsaza.transformer.distribution;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.DistributionType,
 * which is not shipped with this project: a way of distributing output (mail, the scheduler log,
 * the async job log, FTP, an output directory), with the parameters each destination of that way
 * has. The stand-in server holds one of each from the start.
 */
public class DistributionType
    implements com.garsaza.transformer.Transferable
{
    private final String m_name;
    private final DistributionParameter[] m_parameters;

    public DistributionType(String name, DistributionParameter[] parameters)
    {
        m_name = name;
        m_parameters = parameters;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * New parameters, without values, for a destination of this type.
     */
    DistributionParameter[] newParameters()
    {
        DistributionParameter[] rc = new DistributionParameter[m_parameters.length];
        for (int i = 0; i < rc.length; i++)
            rc[i] = m_parameters[i].copy();
        return rc;
    }
}
