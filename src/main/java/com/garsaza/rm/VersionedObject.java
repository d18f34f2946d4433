package com.garsaza.rm;

/**
 * The VersionedObject is the base interface for all objects in the repository
 * that have versioning. These objects contain 1...m ContainerVersions each with
 * it's associated DataObjectVersions. Any API that does not specifically
 * suggest it will return a snapshot of the object state, these methods will
 * operate on the active version.
 */
public interface VersionedObject extends BaseObject, Exceptionable, Exportable {

	/**
	 * Returns the keyword Strings associated with this object.
	 */
	public String[] getKeywords() throws ReportMartException;

	/**
	 * Set the keyword data for this object.
	 */
	public void setKeywords(String[] k) throws ReportMartException;

	/**
	 * Resets the keywords of this object to their default values.
	 */
	public void setDefaultKeywords() throws ReportMartException;

	/**
	 * Replace the active version with another version, specified by local file
	 * name.
	 */
	public void replaceContentsFromFile(String filename) throws ReportMartException;

	/**
	 * Get the name that was actually uploaded by the client.
	 * 
	 * @return String The client file name.
	 * @exception ReportMartException
	 */
	public String getClientFileName() throws ReportMartException;

	/**
	 * Set the clientFileName of this versionedObject.
	 */
	public void setClientFileName(String clientFileName) throws ReportMartException;

	/**
	 * Get the size in bytes (of this objects container).
	 */
	public long getFileSize() throws ReportMartException;

	/**
	 * This will move this object from its current location to the
	 * newCategory provided.
	 */
	public void move(Category newCategory) throws ReportMartException;

	/**
	 * This will create a link to a Category from the current object. This link
	 * is created using the default values for name/description.
	 */
	public Link link(Category newCategory) throws ReportMartException;

	/**
	 * This method does the same as the link(Category) method except that the
	 * name of the link is provided by the calling method.
	 * 
	 * @see link
	 */
	public Link link(Category category, String linkName) throws ReportMartException;

	/**
	 * This method does the same as the link(Category, String) method except
	 * that the description of the link is provided by the calling method.
	 * 
	 * @see link
	 */
	public Link link(Category category, String linkName, String linkDescription) throws ReportMartException;

	/**
	 * Returns the number of versions contained by this objectVersion.
	 */
	public int getVersionCount() throws ReportMartException;

	/**
	 * Returns the active version of this versioned object.
	 */
	public int getActiveVersion() throws ReportMartException;

	/**
	 * Makes the version with the given id the active version and returns the
	 * resulting versions.
	 */
	public Version[] setActiveVersion(int id) throws ReportMartException;

	/**
	 * The name of this version
	 */
	public String getVersionName() throws ReportMartException;

	/**
	 * Set the name of this version.
	 */
	public void setVersionName(String name) throws ReportMartException;

	/**
	 * Returns the VERSIONID from the active versioned container.
	 */
	public int getVersionID() throws ReportMartException;

	/**
	 * Returns the VersionObjects rating.
	 */
	public int getPublisherRating() throws ReportMartException;

	/**
	 * This method will set the VersionObjects rating.
	 */
	public void setPublisherRating(int rating) throws ReportMartException;

	/**
	 * Method: setMaxVersions
	 * <p>
	 * Set this versioned objects max versions limit
	 */
	public void setMaxVersions(int max) throws ReportMartException;

	/**
	 * Method: getMaxVersions
	 * <p>
	 * Get this versioned objects max versions limit
	 */
	public int getMaxVersions() throws ReportMartException;

	/**
	 * Adds a new version of the object created from the given source.
	 */
	public void addVersion(Object source) throws ReportMartException;

	/**
	 * Adds a new version of the object created from the given source, using
	 * the given name for the version.
	 */
	public void addVersion(Object source, String versionName) throws ReportMartException;

	/**
	 * This operation deletes the active Version.
	 */
	public void deleteVersion() throws ReportMartException;

	/**
	 * This operation deletes a Version.
	 */
	public void deleteVersion(int i) throws ReportMartException;

	/**
	 * This operation deletes a Version.
	 */
	public void deleteVersion(String s) throws ReportMartException;
}
