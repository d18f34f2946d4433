package com.brio.one.client.proxy;

/**
 * Stand-in for the outside library type com.brio.one.client.proxy.SessionProxy,
 * which is not shipped with this project: a logged-in session of the stand-in server, with the
 * principal its calls to the shared security services are made as.
 */
public class SessionProxy
    extends com.brio.one.client.Session
{
    private com.hyperion.css.common.CSSPrincipalIF m_principal;

    public SessionProxy(com.brio.one.client.Client client, String token, String cssToken)
    {
        super(client, token, cssToken);
    }

    /**
     * The session's principal: calls made as it run in the server as the session's user.
     */
    public synchronized com.hyperion.css.common.CSSPrincipalIF getCSSPrincipalIF() throws com.brio.one.common.BaseException
    {
        if (m_principal == null)
            m_principal = new com.hyperion.css.StandInCSS.Principal(getClient());
        return m_principal;
    }

    public synchronized void setCSSPrincipalIF(com.hyperion.css.common.CSSPrincipalIF principal)
    {
        m_principal = principal;
    }
}
