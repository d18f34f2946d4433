package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Host,
 * which is not shipped with this project: only the members the project calls.
 */
public class Host
    extends com.garsaza.transformer.Persistent
{
    public String getDomain()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getHostname()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Platform getPlatform()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDomain(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHostname(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPlatform(com.garsaza.transformer.Platform arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
