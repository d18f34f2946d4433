/*
 * Read-only lookups over the repository: users, group members, groups, object types, SQR products,
 * OCE and BQY documents, BQY jobs, and pushed objects. There are also several search forms that
 * filter by category, name, object type, dates, keywords and user. Every method returns its
 * matches as a QueryVector and reports failure as ReportMartException. Users come in get and list
 * forms, each unfiltered, by group or by name.
 */
package com.garsaza.rm;

import java.util.Date;

public interface Query
{

    public abstract QueryVector getUsers()
        throws ReportMartException;

    public abstract QueryVector getUsers(Group group)
        throws ReportMartException;

    public abstract QueryVector getUsers(String name)
        throws ReportMartException;

    public abstract QueryVector listUsers()
        throws ReportMartException;

    public abstract QueryVector listUsers(Group group)
        throws ReportMartException;

    public abstract QueryVector listUsers(String name)
        throws ReportMartException;

    public abstract QueryVector getMembers(Group group)
        throws ReportMartException;

    public abstract QueryVector getGroups()
        throws ReportMartException;

    public abstract QueryVector getObjectTypes()
        throws ReportMartException;

    public abstract QueryVector getSQRProducts()
        throws ReportMartException;

    public abstract QueryVector listOCEDocuments()
        throws ReportMartException;

    public abstract QueryVector listBQYDocuments()
        throws ReportMartException;

    public abstract QueryVector listAllBQYDocuments()
        throws ReportMartException;

    public abstract QueryVector listBQYJobs()
        throws ReportMartException;

    public abstract QueryVector listAllBQYJobs()
        throws ReportMartException;

    /**
     * The two search overloads share their first eleven parameters; this one takes no
     * case-sensitivity argument.
     */
    public abstract QueryVector search(Category category, String name, ObjectType objectType, Date startDate, Date endDate, String keywords[], boolean searchKeywordsOR, User user, boolean subCategories, boolean documentScope, boolean jobScope)
        throws ReportMartException;

    /**
     * The trailing caseSensitive is a Boolean wrapper rather than a boolean, so callers can pass
     * null.
     */
    public abstract QueryVector search(Category category, String name, ObjectType objectType, Date startDate, Date endDate, String keywords[], boolean searchKeywordsOR, User user, boolean subCategories, boolean documentScope, boolean jobScope, Boolean caseSensitive)
        throws ReportMartException;

    public abstract QueryVector keywordSearch(Category category, ObjectType objectType, Date date, String keywords[], boolean searchKeywordsOR)
        throws ReportMartException;

    public abstract QueryVector categorySearch(Category category, ObjectType objectType, boolean subCategories)
        throws ReportMartException;

    /**
     * Of the narrower searches, only this one takes explicit startsWith and caseSensitive flags.
     */
    public abstract QueryVector nameSearch(Category category, String name, ObjectType objectType, boolean startsWith, boolean caseSensitive)
        throws ReportMartException;

    public abstract QueryVector getPushedObjects()
        throws ReportMartException;
}
