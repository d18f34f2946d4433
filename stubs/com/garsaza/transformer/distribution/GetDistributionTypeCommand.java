package com.garsaza.transformer.distribution;

import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.GetDistributionTypeCommand,
 * which is not shipped with this project: fetches a distribution type of the server by name.
 */
public class GetDistributionTypeCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.distribution.DistributorCommand
{
    private final String m_name;

    public GetDistributionTypeCommand(String name)
    {
        m_name = name;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        DistributionType rc = StandInScheduler.distributionType(session.getStore(), m_name);
        if (rc == null)
            throw new TransformerException("no distribution type " + m_name);
        return rc;
    }
}
