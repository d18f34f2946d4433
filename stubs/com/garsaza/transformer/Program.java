package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Program,
 * which is not shipped with this project: only the members the project calls.
 */
public class Program
    extends com.garsaza.transformer.ControlledContainer
{
    public com.garsaza.transformer.ContainerVersion getContainerVersion(com.garsaza.transformer.Version arg0) throws com.garsaza.transformer.BadParameterException, com.garsaza.transformer.InvalidVersionException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getHTMLtoc()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.ContainerVersion[] getVersions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHTMLtoc(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
