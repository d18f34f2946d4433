package com.brio.one.client;

import com.brio.one.common.BaseException;
import com.brio.one.common.ConnectionException;
import com.brio.one.common.NetAddress;
import com.garsaza.transformer.StandInServer;

/**
 * Stand-in for the outside library type com.brio.one.client.ClientFactory,
 * which is not shipped with this project: a connection to the first stand-in server that answers.
 */
public class ClientFactory
{
    private final NetAddress m_address;

    private ClientFactory(NetAddress address)
    {
        m_address = address;
    }

    public static com.brio.one.client.ClientFactory connect(com.brio.one.common.NetAddress address) throws BaseException
    {
        try
        {
            return connect(new NetAddress[] {address}, false);
        }
        catch (ConnectionException e)
        {
            throw new BaseException(e.getMessage());
        }
    }

    /**
     * Tries the addresses in order and keeps the first whose server answers. Port 0 stands for
     * the server's default port.
     */
    public static com.brio.one.client.ClientFactory connect(com.brio.one.common.NetAddress[] addresses, boolean unused) throws ConnectionException
    {
        String failures = "";
        for (int i = 0; addresses != null && i < addresses.length; i++)
        {
            NetAddress address = addresses[i].getPort() > 0 ? addresses[i]
                : new NetAddress(addresses[i].getHostAddress(), StandInServer.DEFAULT_PORT);
            try
            {
                StandInServer.call(address, null, new StandInServer.Ping());
                return new ClientFactory(address);
            }
            catch (Exception e)
            {
                failures += " " + e.getMessage();
            }
        }
        throw new ConnectionException("no server answers:" + failures);
    }

    public com.brio.one.client.Client createClient()
    {
        return new Client(m_address);
    }

    /**
     * A client with a new session of the token's user.
     */
    public static com.brio.one.client.Client createClient(com.brio.one.client.SessionToken token) throws BaseException
    {
        try
        {
            String[] tokens = (String[]) StandInServer.call(token.getAddress(), token.getToken(), new StandInServer.Fork());
            return new Client(token.getAddress(), tokens[0], tokens[1]);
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

    /**
     * The authentication systems of the server (asked without logging in).
     */
    public com.brio.one.services.authentication.AuthenticationSystem[] getAuthenticationSystems() throws BaseException
    {
        return (com.brio.one.services.authentication.AuthenticationSystem[]) ask("authSystems");
    }

    public com.brio.one.common.NetAddress getGSMLocation()
    {
        return m_address;
    }

    /**
     * Where the server runs, its application identifier and where the shared security services'
     * configuration is (asked without logging in).
     *
     * @param refresh ask the server again (the stand-in always does)
     */
    public com.brio.one.config.SystemConfiguration getSystemConfiguration(boolean refresh) throws BaseException
    {
        return (com.brio.one.config.SystemConfiguration) ask("systemConfiguration");
    }

    private Object ask(String op) throws BaseException
    {
        try
        {
            return StandInServer.call(m_address, null, new com.garsaza.transformer.StandInDirectory.Request(op, new Object[0]));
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
}
