package com.garsaza.rm;

/**
* Internal UUID reference resolver for ReportMart XML file.
*/
public interface XMLResolver
{
	/**
	* Resolve and return the object of uuid
	*/
	public RMBase resolveObject(String uuid);
	/**
	* Resolve and return the category of uuid
	*/
	public Category resolveCategory(String uuid);
	/**
	* Resolve and return the Data Object of uuid
	*/
	public DataObject resolveData(String uuid);

	/**
	 * Batch form of resolveData(String): takes several uuids in one call and returns an array of
	 * Data Objects.
	 */
	public DataObject[] resolveData(String[] uuid);

	/**
	 * Two-level form of resolveData: takes a nested uuid array and returns a nested array of Data
	 * Objects, matching the argument's shape.
	 */
	public DataObject[][] resolveData(String[][] uuid);

	/**
	* Resolve and return the Object Type of uuid
	*/
	public ObjectTypeInfo resolveObjectType(String uuid);
	/**
	* Resolve and return the Job Output of uuid
	*/
	public JobOutput resolveJobOutput(String uuid);
	/**
	* Resolve and return the SPF Set of uuid
	*/
	public SPFSet resolveSPFSet(String uuid);
	/**
	* Resolve and return the User of uuid
	*/
	public User resolveUser(String uuid);
	/**
	* Resolve and return the Group of uuid
	*/
	public Group resolveGroup(String uuid);

	/**
	* Resolve and return the Job of uuid
	*/
	public Job resolveJob(String uuid);
	/**
	* Resolve and return the Event of uuid
	*/
	public Event resolveEvent(String uuid);
	/**
	* Resolve and return the Parameter List of uuid
	*/
	public ParameterList resolveParameterList(String uuid);
	/**
	* Resolve and return the Scheduled Task of uuid
	*/
    public ScheduledTask resolveScheduledTask(String uuid);
	/**
	* Resolve and return the Subscription of uuid
	*/
	public Subscription resolveSubscription(String uuid);
	/**
	* Sets link to the object
	*/
	public void setLink(String target, ReportMartEntity resolved);
	/**
	* Sets and saves the object
	*/
	public void setObject(XMLProxyRoot root);
	/**
	* Sets and saves the data
	*/
	public void setData(XMLProxyRoot root);
	/**
	* Sets and saves the SQR Job file
	*/
	public void setSQR(XMLProxyRoot root);
	/**
	* Sets and saves the Job
	*/
	public void setJob(XMLProxyRoot root);
	/**
	* Sets and saves the SPF set
	*/
	public void setSPFSet(XMLProxyRoot root);
	/**
	* Sets and saves the user
	*/
	public void setUser(XMLProxyRoot root);
	/**
	* Sets and saves the group
	*/
	public void setGroup(XMLProxyRoot root);
	/**
	* Sets and saves the Object Type.
	*/
	public void setObjectType(XMLProxyRoot root);
	/**
	* Sets and saves the category
	*/
	public void setCategory(XMLProxyRoot root);
	/**
	* Sets and saves the Scheduled Task
	*/
	public void setScheduledTask(XMLProxyRoot root);
	/**
	* Sets and saves the Subscription
	*/
	public void setSubscription(XMLProxyRoot root);
	/**
	* Sets and saves the Event.
	*/
	public void setEvent(XMLProxyRoot root);
	/**
	 * Sets and saves the Parameter List
	 */
	public void setParameterList(XMLProxyRoot root);

    /**
	 * Returns the current session object.
	 */
    public Session getSession();

    /**
     * Tells this instance to logout and close the underlying session. After
     * this method is invoked, this instance will not be usable anymore.
     */
    public void logout() throws ReportMartException;

    /**
     * Tells this instance to make a fresh login to the server, using the
     * same tokens as an initial login. Session created by this method
     * is returned.
     */
    public Session login(String[] tokens) throws ReportMartException;
}
