package com.garsaza.rm;

/**
 *  <code>Subscription</code> provides basic info and attributes common to all
 *  subscription types.
  * <P>
 * To modify the attributes of a Subscription object you must call the
 * Subscription.update() method.
  */


public interface Subscription extends RMBase {
    /**
     * Gets the name of this subscription.
     * 
     * 
     * @return subscription name.
     * @exception ReportMartException
     *      if unable to get the name of this subscription.
     */
    String getName() throws ReportMartException;

    /**
     * Sets the name of this subscription.
     * 
     * @param name
     *      subscription name to set.
     * @exception ReportMartException
     *      if unable to set subscription name.
     */
    void setName(String name) throws ReportMartException;

    /**
     * Gets the description of this subscription.
     * 
     * @return subscription description.
     * @exception ReportMartException
     *      if unable to get the description of this subscription.
     */
    String getDescription() throws ReportMartException;

    /**
     * Sets the description of this subscription.
     * 
     * @param descr
     *      subscription description to set.
     * @exception ReportMartException
     *      if unable to set the description of this subscription.
     */
    void setDescription(String descr) throws ReportMartException;

    /**
     * Gets whether the subscribed object is attached as an
     * email attachment of one or more recipients.
     *
     * @return
     *        true if the subscribed object is an attachment,
     *        false if the subscribed object is a hyperlink.
     * @exception ReportMartException
     *      if the attachment property of this subscription cannot be
     *      obtained or if this method is invoked on an invalid subscription.
     */
    boolean isEmailAttached() throws ReportMartException;

    /**
     * Sets the attachment property of this subscription.
     *
     * @param emailAttached
     *        true if the subscribed object is an attachment,
     *        false if the subscribed object is a link.
     * @exception ReportMartException
     *      if this method is invoked on an invalid subscription.
     */
    void setEmailAttached(boolean emailAttached) throws ReportMartException;

    /**
     * Gets information defining the distribution of this subscription.
     *
     * @return distribution info.
     * @exception ReportMartException
     *      if the distribution info cannot be obtained or if this method 
     *      is invoked on an invalid subscription.
     */
    DistributionInfo getDistributionInfo() throws ReportMartException;

    /**
     * Sets the distribution info for this subscription.
     *
     * @param creds
     *      distribution info to set.
     * @exception ReportMartException
     *      if this method is invoked on an invalid subscription.
     */
    void setDistributionInfo(DistributionInfo creds) throws ReportMartException;

    /**
     * Gets the owner of this subscription.
     *
     * @return subscription owner.
     * @exception ReportMartException
     *      if the owner cannot be obtained or this method is invoked on an invalid subscription.
     */
    User getOwner() throws ReportMartException;

    /**
     * Gets the object which is subscribed to in this subscription.
     *
     * @return subscribed object.
     * @exception ReportMartException
     *      if the subscribed object cannot be obtained or this method is invoked on an invalid subscription.
     */
    RMBase getSubscribedObject() throws ReportMartException;

    /**
     * Gets object ID of the object which is subscribed to in this subscription.
     *
     * @return subscribed object ID.
     * @exception ReportMartException
     *      if the subscribed object ID cannot be obtained or
     *      this method is invoked on an invalid subscription.
     */
    ObjectID getSubscribedObjectID() throws ReportMartException;

    /**
     * Sets whether user wants to receive notification for exceptions, i.e. errors,
     * during execution of the publisher which is subscribed to.
     *
     * @param notify
     *        true if caller wants to receive notification exceptions.
     *        false if not.
     * @exception ReportMartException
     *      if the exception notification cannot be set or 
     *      this method is invoked on an invalid subscription.
     */
    void setExceptionNotification(boolean notify) throws ReportMartException;

    /**
     * Gets whether user wants to receive notification for exceptions, i.e. errors,
     * during execution of the subscribed publisher.
     *
     * @return
     *      true if caller wants to receive notification exceptions.
     *      false if not.
     * @exception ReportMartException
     *      if the exception notification cannot be obtained or
     *      this method is invoked on an invalid subscription.
     */
    boolean getExceptionNotification() throws ReportMartException;

    /**
     * Sets the level of importance of a publisher such that its output is never
     * distributed below this level.
     *
     * @param rating the rating to set.
     * @exception ReportMartException
     *      if the rating notification cannot be set or
     *      this method is invoked on an invalid subscription.
     */
    void setRatingNotification(int rating) throws ReportMartException;

    /**
     * Gets the level of importance of a publisher such that its output is never
     * distributed below this level.
     *
     * @return rating level for this subscription.
     * @exception ReportMartException
     *      if rating notification cannot be obtained or
     *      this method is invoked on an invalid subscription.
     */
    int getRatingNotification() throws ReportMartException;

    /**
     * Updates this subscription with any changes made since this subscription object was
     * retrieved.
     *
     * @exception ReportMartException
     *      if this subscription cannot be updated or
     *      this method is invoked on an invalid subscription.
     */
    void update() throws ReportMartException;

    /**
     * Deletes this subscription.
     *
     * @exception ReportMartException
     *      if the subscription cannot be deleted.
     */
    void delete() throws ReportMartException;

    /**
     * Tests whether this subscription object was obtained by calling getSubscriptions.
     *
     * @return true if this subscription object was obtained passively, 
     * that is by calling getSubscriptions;
     * returns false if active, i.e. this subscription has been explicitly
     * created.
     * @exception ReportMartException
     *      if this method is invoked on an invalid subscription.
     */
    boolean isLink() throws ReportMartException;

}
