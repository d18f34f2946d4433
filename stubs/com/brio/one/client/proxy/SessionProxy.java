package com.brio.one.client.proxy;

/**
 * Stand-in for the outside library type com.brio.one.client.proxy.SessionProxy,
 * which is not shipped with this project: only the members the project calls.
 */
public class SessionProxy
    extends com.brio.one.client.Session
{
    public SessionProxy(com.brio.one.client.Client client, String token, String cssToken)
    {
        super(client, token, cssToken);
    }

    public com.hyperion.css.common.CSSPrincipalIF getCSSPrincipalIF()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setCSSPrincipalIF(com.hyperion.css.common.CSSPrincipalIF arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
