/*
 * Every submit overload goes through send, which casts the command to StandInRequest for the
 * client's call. Any checked exception other than BaseException or TransformerException is
 * rethrown as a TransformerException that keeps only its message.
 */
package com.brio.one.services.portal;

import com.brio.one.common.BaseException;
import com.garsaza.transformer.Command;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.Transferable;

/**
 * Stand-in for the outside library type com.brio.one.services.portal.TRCPService,
 * which is not shipped with this project: sends each command of a session to the stand-in server,
 * where it runs, and returns its result or throws its exception.
 */
public class TRCPService
{
    private final com.brio.one.client.Client m_client;

    public TRCPService(com.brio.one.client.Client client)
    {
        m_client = client;
    }

    private Transferable send(Object command) throws BaseException, TransformerException
    {
        try
        {
            return (Transferable) m_client.call((com.garsaza.transformer.StandInRequest) command);
        }
        catch (BaseException e)
        {
            throw e;
        }
        catch (TransformerException e)
        {
            throw e;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new TransformerException(e.getMessage());
        }
    }

    public com.garsaza.transformer.Transferable submit(com.garsaza.transformer.Command command) throws BaseException, TransformerException
    {
        return send(command);
    }

    public com.garsaza.transformer.Transferable submit(com.garsaza.transformer.JobFactoryCommand command) throws BaseException, TransformerException
    {
        return send(command);
    }

    public com.garsaza.transformer.Transferable submit(com.garsaza.transformer.NameServerCommand command) throws BaseException, TransformerException
    {
        return send(command);
    }

    public com.garsaza.transformer.Transferable submit(com.garsaza.transformer.RepositoryCommand command) throws BaseException, TransformerException
    {
        return send(command);
    }

    public com.garsaza.transformer.Transferable submit(com.garsaza.transformer.ServiceBrokerCommand command) throws BaseException, TransformerException
    {
        return send(command);
    }

    public com.garsaza.transformer.Transferable submit(com.garsaza.transformer.distribution.DistributorCommand command) throws BaseException, TransformerException
    {
        return send(command);
    }
}
