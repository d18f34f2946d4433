package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SPFOutputOptions,
 * which is not shipped with this project: only the members the project calls.
 */
public class SPFOutputOptions
    implements com.garsaza.transformer.Transferable
{
    public boolean getBQDFlag()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getCSVFlag()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getCmdLineOptions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getExcelFlag()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getHPFlag()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getHTMLFlag()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getLPFlag()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getPDFFlag()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getPPTFlag()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getPSFlag()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getWordFlag()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setAllOutputs()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setBQDFlag(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setCSVFlag(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setCmdLineOptions(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setExcelFlag(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHPFlag(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHTMLFlag(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setLPFlag(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setNoOutputs()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPDFFlag(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPPTFlag(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPSFlag(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setWordFlag(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
