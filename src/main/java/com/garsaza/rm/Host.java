/*
 * Contract for a host record whose name, domain and platform can be read and set, each setter able
 * to fail with ReportMartException.
 */
package com.garsaza.rm;

public interface Host
    extends RMBase
{

    public String getName();

    public void setName(String newName)
        throws ReportMartException;

    public String getDomain();

    public void setDomain(String newDomain)
        throws ReportMartException;

    public String getPlatform();

    public void setPlatform(String platformName)
        throws ReportMartException;

}
