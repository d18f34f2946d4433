/*
 * Public contract for a repository object that refers to another object, with keyword access and
 * moves into a Category.
 */
package com.garsaza.rm;

public interface Link
    extends BaseObject
{

    BaseObject getReferencedObject()
        throws ReportMartException;

    public String[] getKeywords()
        throws ReportMartException;

    public void setKeywords(String[] keywords)
        throws ReportMartException;

    public void setDefaultKeywords()
        throws ReportMartException;

    public void move(Category dest)
        throws ReportMartException;
}
