package com.brio.one.services.authentication;

import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.AuthenticationSystem,
 * which is not shipped with this project: a system the stand-in server checks users against (it
 * has one, "default_system", its own directory). A copy; update() stores it.
 */
public class AuthenticationSystem implements StandInDirectory.Attachable, java.io.Serializable
{
    /** Authentication schemes. */
    public static final int SCHEME_NAME_PASSWORD = 1;
    public static final int SCHEME_TOKEN = 2;

    private final String m_name;
    private final int m_scheme;
    private final boolean m_system;
    private boolean m_default;
    private final Unnamed_AuthenticationSystem_getCapabilities m_capabilities;
    private transient com.brio.one.client.Client m_client;

    public AuthenticationSystem(String name, int scheme, boolean system, boolean isDefault, Unnamed_AuthenticationSystem_getCapabilities capabilities)
    {
        m_name = name;
        m_scheme = scheme;
        m_system = system;
        m_default = isDefault;
        m_capabilities = capabilities;
    }

    public void attach(com.brio.one.client.Client client)
    {
        m_client = client;
    }

    public int getAuthenticationScheme()
    {
        return m_scheme;
    }

    public com.brio.one.services.authentication.Unnamed_AuthenticationSystem_getCapabilities getCapabilities() throws com.brio.one.common.BaseException
    {
        return m_capabilities;
    }

    public String getName() throws com.brio.one.common.BaseException
    {
        return m_name;
    }

    public boolean isDefault()
    {
        return m_default;
    }

    public boolean isSystem()
    {
        return m_system;
    }

    public void setDefault(boolean isDefault)
    {
        m_default = isDefault;
    }

    /**
     * Stores this system's settings (whether it is the default); the administrator only.
     */
    public void update() throws com.brio.one.common.BaseException
    {
        StandInDirectory.call(m_client, "updateAuthSystem", new Object[] {this});
    }
}
