package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SPFFileCollectionVersion,
 * which is not shipped with this project: only the members the project calls.
 */
public class SPFFileCollectionVersion
    extends com.garsaza.transformer.ContainerVersion
{
    public void add(com.garsaza.transformer.ContainerVersion arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.DataContainerVersion getSPFDataContainer()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.SPFOutputOptions getSPFOutputOptions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Versionable getVersionable()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSPFDataContainer(com.garsaza.transformer.DataContainerVersion arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
