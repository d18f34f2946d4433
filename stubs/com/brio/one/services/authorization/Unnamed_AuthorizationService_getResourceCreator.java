package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.Unnamed_AuthorizationService_getResourceCreator,
 * which is not shipped with this project: only the members the project calls.
 */
public class Unnamed_AuthorizationService_getResourceCreator
{
    public void changeOwner(Object arg0, com.brio.one.common.Uuid arg1, com.brio.one.common.InstanceIdentifier arg2) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
