package com.brio.one.client;

import com.brio.one.common.BaseException;
import com.brio.one.common.NetAddress;
import com.brio.one.common.Uuid;
import com.garsaza.transformer.StandInRequest;
import com.garsaza.transformer.StandInServer;

/**
 * Stand-in for the outside library type com.brio.one.client.Client,
 * which is not shipped with this project: a client of the stand-in server, and the session it
 * logged in with. Its services send their calls to the server under that session.
 */
public class Client
{
    private final NetAddress m_address;
    private Session m_session;

    Client(NetAddress address)
    {
        m_address = address;
    }

    Client(NetAddress address, String token, String cssToken)
    {
        this(address);
        m_session = new com.brio.one.client.proxy.SessionProxy(this, token, cssToken);
    }

    /**
     * Sends one request to the server under this client's session.
     */
    public Object call(StandInRequest request) throws Exception
    {
        return StandInServer.call(m_address, m_session == null ? null : m_session.token(), request);
    }

    /**
     * The service of that type, whose calls run in the server.
     */
    public Object acquireService(com.brio.one.common.Uuid type) throws com.brio.one.common.BaseException
    {
        getSession();
        if (type.equals(com.brio.one.services.resourcetype.ResourceTypeUuidList.TRCP))
            return new com.brio.one.services.portal.TRCPService(this);
        if (type.equals(com.brio.one.services.authentication.AuthenticationService.type))
            return new com.brio.one.services.authentication.AuthenticationService(this);
        if (type.equals(com.brio.one.services.authorization.AuthorizationService.type))
            return new com.brio.one.services.authorization.AuthorizationService(this);
        if (type.equals(com.brio.one.services.bqservice.BQService.type))
            return new com.brio.one.services.bqservice.BQService(this);
        throw new BaseException("no service of type " + type);
    }

    /**
     * True when the logged-in user holds the role (directly, through its groups, or contained
     * in another role), as the server's directory stores it.
     */
    public boolean checkRole(com.brio.one.common.Uuid role) throws BaseException
    {
        return ((Boolean) com.garsaza.transformer.StandInDirectory.call(this, "checkRole", new Object[] {null, role})).booleanValue();
    }

    /**
     * Logs in; a wrong name, password or CSS token is refused.
     */
    public void createSession(com.brio.one.client.LoginInfo info) throws BaseException
    {
        try
        {
            String[] tokens = (String[]) StandInServer.call(m_address, null,
                new StandInServer.Login(info.m_name, info.m_password, info.m_cssToken));
            m_session = new com.brio.one.client.proxy.SessionProxy(this, tokens[0], tokens[1]);
        }
        catch (BaseException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new BaseException(e.getMessage());
        }
    }

    public com.brio.one.common.NetAddress getGSMLocation()
    {
        return m_address;
    }

    /**
     * The settings of the server that hold for every user.
     */
    public com.brio.one.client.GlobalProperties getGlobalProperties() throws BaseException
    {
        return (GlobalProperties) com.garsaza.transformer.StandInDirectory.call(this, "globalProperties", new Object[0]);
    }

    /**
     * The name of the logged-in user.
     */
    public Object getIdentifier()
    {
        return getSubject().getName();
    }

    public Object getLocale()
    {
        return java.util.Locale.getDefault();
    }

    /**
     * The context requests of this client are made in: its session.
     */
    public Object getRequestContext() throws BaseException
    {
        return getSession();
    }

    public com.brio.one.client.Session getSession() throws com.brio.one.common.BaseException
    {
        if (m_session == null)
            throw new BaseException("no session: not logged in");
        return m_session;
    }

    /**
     * The logged-in user, as the server holds it.
     */
    public com.brio.one.services.authentication.proxy.SubjectProxy getSubject()
    {
        try
        {
            return (com.brio.one.services.authentication.proxy.SubjectProxy) call(new StandInServer.CurrentSubject());
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
