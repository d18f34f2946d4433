package com.garsaza.rm;

import java.io.InputStream;

/**
 * This interface defines the view information for Data Objects 
 *
 */
public interface DataObject extends VersionedObject, FavoriteItem
{
    /**
     * This method returns the contents of the data objects as an 
     * InputStream.
     *
     * @exception ReportMartException if there is an error getting the data.
     *
     * @return the data of the version a an InputStream.
     */
    public InputStream getData() throws ReportMartException;
      
    /**
     *
     * Used in Java runtime to determine if this object should be in
     * maximized pane or not.
     *
     * @throws ReportMartException if this object is deleted
     *
     * @return "true" if this object should be maximized
     *         "false" otherwise.
     *
     */
    public boolean getMaximized() throws ReportMartException;

    /**
     *
     * Used in Java runtime to set maximization state. 
     *
     * @param maximized is "true" if this object should be maximized in 
     *        Java runtime.
     *
     * @throws ReportMartException if this object is deleted
     *
     */
    public void setMaximized(boolean maximized) throws ReportMartException;

    /**
     * This method subscribes to the DataObject.
     *
     * @param subName is the name of this subscription
     * @param subDescription is the description of this subscription.
     * @param sendNow is true if you want the subscription to be run immediately and then scheduled again at the user specified time
     * @param subDistribution is used to specify to and from emails, cc list or a shared printer
     *
     * @throws ReportMartException if the subscription cannot be created
     *
     * @return the newly created subscription.
     */
    public DataSubscription subscribe(String subName, String subDescription,
    		                    boolean sendNow, DistributionInfo subDistribution) 
    		                        throws ReportMartException;
    
    /**
     * This method creates a subscription.
     * 
     * @param subName name of subscription
     * @param subDescription description of subscription
     * @param sendNow if true this subscription may be run immediately and then scheduled again at the user specified time
     * @param dInfo distribution information
     * @param rating rating for the subscription
     * @param notifyOwner is true if you wanyt the container owner to be notified
     * 
     * @throws ReportMartException on error
     *
     * @return the subscription that was created
     */
    public DataSubscription subscribe(String subName, String subDescription,
                        boolean sendNow, DistributionInfo dInfo, 
                    Rating rating, boolean notifyOwner) throws ReportMartException;

    /**
     * This method creates a subscription on an Data object.
     * 
     * @param subName name of subscription
     * @param subDescription description of subscription
     * @param sendNow true if the subscription should be run now and scheduled later
     * @param emailNameFrom passes in the name of the person from whom you need the email to appear
     * @param emailAddressReplyTo passes in the email address of the person to whom the reply email should be sent to
     * @param m_users passes in the users that need to be notified about this distribution
     * @param rating rating for the subscription
     * @param notifyOwner true if you want the container owner to be notified
     * 
     * @throws ReportMartException on error
     *
     * @return the subscription that was created
     */
    public DataSubscription subscribe(String subName, String subDescription,
            boolean sendNow, String emailNameFrom, String emailAddressReplyTo, User [] m_users,
                    Rating rating, boolean notifyOwner) throws ReportMartException;

}
