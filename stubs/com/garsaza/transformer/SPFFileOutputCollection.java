package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SPFFileOutputCollection,
 * which is not shipped with this project: only the members the project calls.
 */
public class SPFFileOutputCollection
    extends com.garsaza.transformer.ControlledContainer
{
    public com.garsaza.transformer.MiniDataContainerVersion getBQD()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getCSV()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getHP()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public java.util.Vector getHTMLContainers()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getHTMLFrame()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getListing()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getMSExcel()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getMSPPT()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getMSWord()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getPDF()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getPostScript()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPublisherRating()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.CVersion getSPFParentVersion()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getSecureMode()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.MiniDataContainerVersion getSecurityFile()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPublisherRating(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSecureMode(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
