package com.brio.one.services.authorization.info;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.info.AccessorInfo,
 * which is not shipped with this project: only the members the project calls.
 */
public class AccessorInfo
    implements com.brio.one.services.authorization.Accessor
{
    private String m_name;

    private AccessorInfo(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final AccessorInfo EMPTY_LIST = new AccessorInfo("EMPTY_LIST");
    public Object getAccessorId()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void addRole(com.brio.one.services.authorization.Role arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.BusinessObject getAccessor(com.brio.one.client.Client arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.Role[] getRoles(com.brio.one.client.Client arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeRole(com.brio.one.services.authorization.Role arg0) throws com.brio.one.common.UnauthorizedException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setRole(com.brio.one.services.authorization.Role arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setRole(com.brio.one.services.authorization.Role[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
