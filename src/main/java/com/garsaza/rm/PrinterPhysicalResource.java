/*
 * A physical resource that also carries a printer name, which can be read and set.
 */
package com.garsaza.rm;

public interface PrinterPhysicalResource extends PhysicalResource
{
  String getPrinterName()
    throws ReportMartException;

  void setPrinterName(String name)
    throws ReportMartException;
}
