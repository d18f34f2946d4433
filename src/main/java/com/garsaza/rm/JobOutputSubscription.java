/*
 * Contract for a subscription to job output, set by job or output and filed in a category.
 */
package com.garsaza.rm;

public interface JobOutputSubscription extends Subscription{

    public void setJob(Job job)
        throws ReportMartException;

    public void setJob(JobOutput output)
        throws ReportMartException;

    public Category getCategory()
        throws ReportMartException;

    public void setCategory(Category p_RMTFolder)
        throws ReportMartException;

}
