package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.User,
 * which is not shipped with this project: only the members the project calls.
 */
public class User
    extends com.garsaza.transformer.Container
{
    public User(com.brio.one.client.Client arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public User(com.brio.one.services.authentication.Subject arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public User(com.brio.one.services.authentication.Subject arg0, boolean arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authentication.Subject getSubject()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getSuperUserFlag() throws com.garsaza.transformer.TransformerException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.UserAttribute getUserAttributes() throws com.garsaza.transformer.TransformerException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
