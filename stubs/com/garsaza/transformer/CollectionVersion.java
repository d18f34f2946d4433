package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CollectionVersion,
 * which is not shipped with this project: only the members the project calls.
 */
public class CollectionVersion
    extends com.garsaza.transformer.ContainerVersion
{
    public void add(com.garsaza.transformer.DataContainerVersion arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.ContainerVersion getContainerVersion(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.ContainerVersion[] getContainerVersions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void remove(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeAll()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int size()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
