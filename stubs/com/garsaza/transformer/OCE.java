package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OCE,
 * which is not shipped with this project: only the members the project calls.
 */
public class OCE
    extends com.garsaza.transformer.ControlledContainer
{
    public int getDBAPICode()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDBHost()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getDBServerCode()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDefaultDBUsername()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.Uuid getMetaOCE()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getMetaOceDBUsername()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getMetaOceUseThis()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getUuid()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isPromptUser()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isSSOAllowed()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDefaultDBPassword(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDefaultDBUsername(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMetaOCE(Object arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMetaOceDBPassword(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMetaOceDBUsername(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMetaOceUseThis(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPromptUser(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSSOAllowed(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
