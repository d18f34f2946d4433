package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.Unnamed_AuthenticationService_getConfiguration,
 * which is not shipped with this project (its real name does not appear in the code): the
 * single sign-on settings of the stand-in server.
 */
public class Unnamed_AuthenticationService_getConfiguration implements java.io.Serializable
{
    private final boolean m_userSpecified;
    private final boolean m_loginCredential;
    private final boolean m_agentProtected;
    private final String[] m_headerNames;

    public Unnamed_AuthenticationService_getConfiguration(boolean userSpecified, boolean loginCredential, boolean agentProtected, String[] headerNames)
    {
        m_userSpecified = userSpecified;
        m_loginCredential = loginCredential;
        m_agentProtected = agentProtected;
        m_headerNames = headerNames;
    }

    public boolean allowUserToSpecificCredentialForPassthrough()
    {
        return m_userSpecified;
    }

    public String[] getHeaderNamesFromSecurityAgent()
    {
        return (String[]) m_headerNames.clone();
    }

    public boolean isSecurityAgentProtected()
    {
        return m_agentProtected;
    }

    public boolean useUserLoginCredentialForPassthrough()
    {
        return m_loginCredential;
    }
}
