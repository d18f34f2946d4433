package com.garsaza.rm;

/**
 * A set of report outputs stored for one SPF run. Each format getter returns the stored file for
 * that format; in the implementation a format that was not produced yields null. getHTMLObjects
 * groups the HTML outputs by page, one inner array per page. getSecurityAttributes returns one row
 * for the frame, when there is one, followed by one row per page. Both execute overloads run an
 * SQRJob and return the first resulting set, or null when the job produced none. At least one of
 * ps, html, lp or hp must be true, otherwise execute throws.
 */
public interface SPFSet extends BaseObject, Exportable {

	/**
	 * Get the SPFFile, the SPF file and associated files, of this object.
	 * 
	 * @return Object The copy of the SPF file
	 * @throws ReportMartException
	 */
	public DataObject getSPF() throws ReportMartException;

	/**
	 * Gets the versioned object to which this object
	 * is a child of. Effectively every SPF is either a root or a parent
	 * of multiple version SPF files.
	 * 
	 * @return VersionedSPFSet> An object that represents the versioned spf
	 *         reference, or <b>null </b> if this object is a root
	 */
	public VersionedSPFSet getVersionedSPF() throws ReportMartException;


	/**
	 * Gets the BQD file object.
	 * 
	 * @return DataObject The DataObject representing the BQD file, or null
	 */
	public DataObject getBQD() throws ReportMartException;

	/**
	 * Gets the HP File of this version
	 * 
	 * @return The DataObject representing the HP File
	 */
	public DataObject getHP() throws ReportMartException;

	/**
	 * Gets the CSV File of this version
	 * 
	 * @return The DataObject representing the CSV File
	 */
	public DataObject getCSV() throws ReportMartException;

	/**
	 * Gets the PS File of this version
	 * 
	 * @return The DataObject representing the PS File
	 */
	public DataObject getPostScript() throws ReportMartException;

	/**
	 * Retrieve the default listing of this report.
	 * 
	 * @return DataObject The DataObject representing the listing.
	 * @exception ReportMartException
	 *                if there is a store error
	 * @throws ReportMartException
	 */
	public DataObject getListing() throws ReportMartException;

	/**
	 * Retrieve the HTML Frame of this report. The DataObject containing the
	 * frame representation
	 */
	public DataObject getHTMLFrame() throws ReportMartException;

	/**
	 * Return all the HTML objects belonging to this report
	 * 
	 * @return An array of DataObject which are the HTML objects
	 */
	public DataObject[][] getHTMLObjects() throws ReportMartException;

	/**
	 * Gets the PDF File of this version
	 * 
	 * @return The DataObject representing the PDF File
	 */
	public DataObject getPDF() throws ReportMartException;

	/**
	 * Gets the MS Word File of this version
	 * 
	 * @return The DataObject representing the MS Word File
	 */
	public DataObject getMSWord() throws ReportMartException;

	/**
	 * Gets the MS Excel File of this version
	 * 
	 * @return The DataObject representing the MS Excel File
	 */
	public DataObject getMSExcel() throws ReportMartException;

	/**
	 * Gets the MS PowerPoint File of this version
	 * 
	 * @return The DataObject representing the MS PowerPoint File
	 */
	public DataObject getMSPPT() throws ReportMartException;

	/**
	 * Executes this report.
	 * 
	 * @param ps
	 *            indicates whether the postscript version of this SPF needs to
	 *            be stored by the server.
	 * @param html
	 *            indicates whether the html version of this SPF needs to be
	 *            stored by the server.
	 * @param lp
	 *            indicates whether the lp version of this SPF needs to
	 *            be stored by the server.
	 * @param hp
	 *            indicates whether the hp version of this SPF needs to be stored
	 *            by the server.
	 * @return The SPFSet object representing the SPF set of the execution
	 * @exception ReportMartException
	 *                if the SQR job fails.
	 */
	public SPFSet execute(SQRJob job, boolean ps, boolean html, boolean lp,
			boolean hp) throws ReportMartException;

	/**
	 * Add an SPFSet to this object oriented to the specific name. Similar to
	 * SQRJob.execute() except that the name overwrites the default and
	 * specified name.
	 * 
	 * @param outputName -
	 *            Use this OutputName for the execution.
	 */
	public SPFSet execute(SQRJob job, String outputName, boolean ps,
			boolean html, boolean lp, boolean hp) throws ReportMartException;

	/**
	 * returns true if this SPFSet is Secure
	 */
	public boolean isSecure() throws ReportMartException;

	/**
	 * Returns the security attributes of the HTML objects of this set
	 * 
	 * @return security attibutes
	 */
	public Object[][] getSecurityAttributes() throws ReportMartException;

	/**
	 * Retrieve the Security File of this set. The DataObject containing the
	 * secure SPF file representation
	 */
	public DataObject getSecurityFile() throws ReportMartException;

}
