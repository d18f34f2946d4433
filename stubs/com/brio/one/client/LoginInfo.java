package com.brio.one.client;

/**
 * Stand-in for the outside library type com.brio.one.client.LoginInfo,
 * which is not shipped with this project: the user name and password, or the CSS token, of a
 * login.
 */
public class LoginInfo
{
    String m_name;
    String m_password;
    String m_cssToken;

    public LoginInfo(com.brio.one.services.authentication.NamePrincipal principal, com.brio.one.services.authentication.StringCredential credential, long timeout)
    {
        this(principal.getName(), credential.getValue(), timeout);
    }

    public LoginInfo(String name, String password, long timeout)
    {
        m_name = name;
        m_password = password;
    }

    public LoginInfo(String cssToken, long timeout)
    {
        m_cssToken = cssToken;
    }
}
