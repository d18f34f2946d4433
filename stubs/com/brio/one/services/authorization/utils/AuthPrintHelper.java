package com.brio.one.services.authorization.utils;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.utils.AuthPrintHelper,
 * which is not shipped with this project: only the members the project calls.
 */
public class AuthPrintHelper
{
    public static String print(com.brio.one.client.Client arg0, com.brio.one.services.authorization.ResourceMask arg1) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static String print(com.brio.one.client.Client arg0, com.brio.one.services.authorization.RoleMask arg1) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
