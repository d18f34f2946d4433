package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ExternalLink,
 * which is not shipped with this project: only the members the project calls.
 */
public class ExternalLink
    extends com.garsaza.transformer.ControlledContainer
{
    public boolean getExternalWindow()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getFullWindow()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getIconHeight()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getIconUUID()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getIconWidth()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getURL()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setExternalWindow(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setFullWindow(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIcon(String arg0, int arg1, int arg2, int arg3)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setURL(String arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
