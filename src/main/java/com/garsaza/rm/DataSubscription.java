package com.garsaza.rm;

/**
 * This interface defines the view information for Data Subscriptions
 *
 */
public interface DataSubscription extends Subscription
{
    /**
     * Sets a new DataObject container for a subscription.
     * 
     * It accepts a DataObject instance.
     * 
     * @param dobject - A DataObject instance
     * 
     * @throws ReportMartException on errors, e.g. if the subscription has been deleted.
     */
    public void setDataObject(DataObject dobject) throws ReportMartException;
}
