package com.brio.one.services.portal;

/**
 * Stand-in for the outside library type com.brio.one.services.portal.TRCPService,
 * which is not shipped with this project: only the members the project calls.
 */
public class TRCPService
{
    public com.garsaza.transformer.Transferable submit(com.garsaza.transformer.Command arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Transferable submit(com.garsaza.transformer.JobFactoryCommand arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Transferable submit(com.garsaza.transformer.NameServerCommand arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Transferable submit(com.garsaza.transformer.RepositoryCommand arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Transferable submit(com.garsaza.transformer.ServiceBrokerCommand arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Transferable submit(com.garsaza.transformer.distribution.DistributorCommand arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
