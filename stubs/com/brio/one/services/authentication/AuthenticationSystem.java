package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.AuthenticationSystem,
 * which is not shipped with this project: only the members the project calls.
 */
public class AuthenticationSystem
{
    public int getAuthenticationScheme()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authentication.Unnamed_AuthenticationSystem_getCapabilities getCapabilities() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isDefault()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isSystem()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDefault(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void update() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
