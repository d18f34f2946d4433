/*
 * Contract for the result of a job run: a collection of output objects that can report the job
 * that generated it and its completion status. It can also create subscriptions that file the
 * output in a category with distribution settings.
 */
package com.garsaza.rm;

public interface JobOutput extends Collection, BaseObject, Exceptionable {

    public BaseObject[] getOutputObjects()
            throws ReportMartException;

    public Job getJob()
            throws ReportMartException;

    public int getCompletionStatus()
            throws ReportMartException;

    public JobOutputSubscription subscribe(String p_name, String p_sDesc, boolean p_fromTrigger, Category p_Category, DistributionInfo d)
            throws ReportMartException;

    public JobOutputSubscription subscribe(String p_name, String p_sDesc, boolean p_fromTrigger, Category p_RMTFolder, DistributionInfo distmsg, Rating rating, boolean startSubscribed)
            throws ReportMartException;

    public Job generatedBy()
            throws ReportMartException;
}
