package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.SubjectUtility,
 * which is not shipped with this project: only the members the project calls.
 */
public class SubjectUtility
{
    public static String[] getUserSpecifiedCredInfo(com.brio.one.services.authentication.Subject arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static void setSSOProperties(com.brio.one.services.authentication.Subject arg0, String arg1, String arg2, boolean arg3) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean useUserSpecifiedCredential(com.brio.one.services.authentication.Subject arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
