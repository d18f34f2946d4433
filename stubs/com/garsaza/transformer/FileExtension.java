package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.FileExtension,
 * which is not shipped with this project: only the members the project calls.
 */
public class FileExtension
    implements com.garsaza.transformer.Transferable
{
    public com.garsaza.transformer.MetaTypeList getMetaTypeList()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPrimary(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
