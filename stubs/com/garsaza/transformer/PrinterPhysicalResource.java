package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.PrinterPhysicalResource,
 * which is not shipped with this project: only the members the project calls.
 */
public class PrinterPhysicalResource
    extends com.garsaza.transformer.PhysicalResource
{
    public String getPrinterName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPrinterName(String arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
