package com.brio.one.config;

/**
 * Stand-in for the outside library type com.brio.one.config.SystemConfiguration,
 * which is not shipped with this project: only the members the project calls.
 */
public class SystemConfiguration
{
    public String getApplicationId()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getCSSConfigURL()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getHubHost()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getHubPort()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
