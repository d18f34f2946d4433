package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.PrinterPhysicalResource,
 * which is not shipped with this project: a printer, by the name the operating system knows it
 * by.
 */
public class PrinterPhysicalResource
    extends com.garsaza.transformer.PhysicalResource
{
    private String m_printerName;

    PrinterPhysicalResource(String name, String description, String printerName)
        throws InvalidNameException, BadParameterException
    {
        super(name, description, PRINTER);
        setPrinterName(printerName);
    }

    public String getPrinterName()
    {
        return m_printerName;
    }

    public void print()
    {
        System.out.println("printer " + getName() + ": " + m_printerName + " (" + getDescription() + ")");
    }

    public void setPrinterName(String printerName) throws com.garsaza.transformer.BadParameterException
    {
        if (printerName == null || printerName.trim().length() == 0)
            throw new BadParameterException("a printer resource needs a printer name");
        m_printerName = printerName;
    }
}
