package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.WebsqribeServlet,
 * which is not shipped with this project: only the members the project calls.
 */
public class WebsqribeServlet
    implements com.garsaza.transformer.Transferable
{
    public String getDescription()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getHostname()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPort()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getRoot()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDescription(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHostname(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPort(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setRoot(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
