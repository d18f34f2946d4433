package com.brio.one.client;

/**
 * Stand-in for the outside library type com.brio.one.client.GlobalProperties,
 * which is not shipped with this project: only the members the project calls.
 */
public class GlobalProperties
{
    public java.util.Locale getDefaultLocale() throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
