package com.garsaza.rm;

/**
 * A user can add set Subscriptions on objects (Folders and Files) for specific object types 
 * and nodes (Library/Category/Folder/File). Subscriptions allow users to selectively receive 
 * updates for items of interest on a scheduled basis.
 * 
 * <b>Interface com.garsaza.rm.Subscribeable
 * @see com.garsaza.rm.Subscription
 */
public interface Subscribeable
{
	/**
	 * Creates a Subscription to this Subscribeable Object
	 * @param   name Name for the new Subscription
	 * @param   description Description for the new Subscription
	 * @param   distInfo Query information required for filtering this Subscription
	 * @param   active State of the new Subscription, i.e.	active or deactive
	 * @param   threshold Rating threshold 
	 * @param   createObjectForEveryVersion whether an object is created for every version
	 * @return	Subscription new Subscription-instance
	 * @exception ReportMartException Thrown if any error occurs
	 * @see DistributionInfo
	 */
	public Subscription subscribe(String name, String description, DistributionInfo distInfo, boolean active, Rating threshold, boolean createObjectForEveryVersion)
	throws ReportMartException;

	/**
	 * Gets Subscription for this Subscribeable Object
	 * @return Subscription Subcription for this Object
	 * @exception ReportMartException Thrown if any error occurs
	 */
	public Subscription getSubscription()
	throws ReportMartException;

	/**
	 * Gets all Subscriptions for this Subscribeable Object
	 * @return Subscription[] Subcription for this Object
	 * @exception ReportMartException Thrown if any error occurs
	 */
	public Subscription[] getAllSubscriptions()
	throws ReportMartException;


	/**
	 * Gets all Subscriptions for this Subscribeable Object belonging to a user
	 * @return Subscription[] Subcriptions for the specified user
	 * @exception ReportMartException Thrown if any error occurs
	 */
	public Subscription[] getSubscriptions(User user)
	throws ReportMartException;
}
