package com.brio.one.client;

import com.garsaza.transformer.StandInServer;

/**
 * Stand-in for the outside library type com.brio.one.client.Session,
 * which is not shipped with this project: a logged-in session of the stand-in server.
 */
public class Session
{
    private final Client m_client;
    private final String m_token;
    private final String m_cssToken;

    protected Session(Client client, String token, String cssToken)
    {
        m_client = client;
        m_token = token;
        m_cssToken = cssToken;
    }

    String token()
    {
        return m_token;
    }

    /**
     * A token that logs the same user in again.
     */
    public String getCSSToken()
    {
        return m_cssToken;
    }

    public com.brio.one.client.Client getClient() throws com.brio.one.common.BaseException
    {
        return m_client;
    }

    public com.brio.one.client.SessionToken getToken()
    {
        return new SessionToken(m_client.getGSMLocation(), m_token);
    }

    /**
     * True while the server still holds this session.
     */
    public boolean isValid() throws com.brio.one.client.SessionException
    {
        try
        {
            return ((Boolean) StandInServer.call(m_client.getGSMLocation(), null, new StandInServer.IsValid(m_token))).booleanValue();
        }
        catch (Exception e)
        {
            throw new SessionException(e.getMessage());
        }
    }

    /**
     * Sessions of the stand-in server do not time out, so there is nothing to refresh.
     */
    public void keepActive()
    {
    }

    public void release() throws com.brio.one.client.SessionException
    {
        try
        {
            m_client.call(new StandInServer.Release());
        }
        catch (Exception e)
        {
            throw new SessionException(e.getMessage());
        }
    }
}
