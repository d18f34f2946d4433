package com.garsaza.rm;

import java.io.InputStream;
import java.util.Hashtable;

import org.xml.sax.Attributes;

/**
 * Give an XML tag, extract the appropriate data and return an instance of
 * this class. This could be one of several classes including XMLProxyCollection
 * and data object.
 */
public class XMLProxyData extends XMLProxyVersion implements DataObject {

	// Instance variables
	/**
	 * Method table for handling the XML tag names.
	 */
	private static final Hashtable s_methodTable;
	
	/**
	 * Handle unique sequencing of XMLProxyData objects.
	 */
	private static int s_sequence = 0;
	protected static final int FLAG_LAST = 0x00000200;
	
	/**
	 * Maximize the data object.
	 */
	boolean m_maximized = true;

	// Static initialization
	static {
		s_methodTable = checkMethodTable(XMLProxyData.class,
			new String[][] {
				{ "maximized", "setMaximized" } });
	}
	
	// Protected methods
	protected XMLProxyData(String uuid) {
		super(uuid);
		checkDebug();
	}
	protected XMLProxyData(String uuid, String path, Attributes attributes,
		ImportPolicy policy, Hashtable methodTable) {
		super(uuid, path, attributes, policy,
			mergeTables(s_methodTable, methodTable));
		checkDebug();
	}
	
	/**
	 * Public constructor using XML data to build an instance.
	 * @param path
	 * @param attributes
	 */
	public XMLProxyData(String path, Attributes attributes, ImportPolicy policy) {
		// The id combines the name attribute with a counter starting at 0. For example, name
		// "report" gives "$data:report:0", and a missing name attribute gives "$data:null:0".
		super("$data:" + attributes.getValue("name") + ":" + (s_sequence++), path, attributes, //$NON-NLS-1$ //$NON-NLS-2$
			policy, s_methodTable);
		checkDebug();
	}
	
	/**
	 * Constructor using a path and a name.
	 * @param path
	 */
	public XMLProxyData(String path, String uuid) { 
		// The id is "$data:" plus the given value, which also becomes the name. A failure setting
		// the name or path is printed to the debug stream, and construction still completes.
		super("$data" + ":" + uuid); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			setName(uuid);
			setPath(path);
		} catch(Exception e) {
			e.printStackTrace(s_debugStream);
		}
		checkDebug();
	}


	// Package methods
	/**
	 * Determine if this object is referenced by other objects.
	 * @return True if referenced, otherwise false.
	 */
	protected boolean isReferenceable() {
		return(true);
	}
	
	/**
	 * Get the flag indicating if this data object is maximized.
	 */
	boolean isMaximized() {
		return(m_maximized);
	}
	
	/**
	 * Set the flag indicating this data object is maximized.
	 */
	void setMaximized() {
		m_maximized = true;
	}
	
	/**
	 * Clear the flag indicating this data object is maximized. 
	 */
	void clearMaximized() {
		m_maximized = false;
	}
	
	public void setMaximized(boolean value) {
		if(value) {
			setMaximized();
		} else {
			clearMaximized();
		}
	}
	
	/**
	 * Handle the XML tag for the maximized flag.
	 * @param object
	 */
	void setMaximized(XMLProxyRoot object) {
		// Only the text "true", in any letter case, sets the flag. Any other value, such as "yes",
		// clears it.
		setMaximized(new Boolean(object.toString()).booleanValue());
	}
	
	public boolean getMaximized() {
		return(m_maximized);
	}
	
	// Begin - RMAPI methods
	public InputStream getData() {
		// A proxy only carries import data, so all of the RMAPI data and subscription calls throw.
		throw new XMLGenerationException();
	}
	
	public DataSubscription subscribe(String title, String description, boolean active, 
			DistributionInfo distributionInfo) throws ReportMartException {
		throw new XMLGenerationException();
	}
	
	public DataSubscription subscribe(String title, String description, boolean active, 
			DistributionInfo distributionInfo, Rating rating, boolean forceSubscribe) throws ReportMartException {
		throw new XMLGenerationException();
	}
	
	public DataSubscription subscribe(String title, String description, boolean active, 
			String format, String password, User[] to, Rating rating, boolean forceSubscribe) throws ReportMartException {
		throw new XMLGenerationException();
	}
	// End - RMAPI methods
	
	/**
	 * Add the data object to the RMAPI repository. Actual data elements are
	 * allowed to override this method.
	 */
	protected RMBase createObject(Session session) throws ReportMartException {
		Category category;
		DataObject dataObject;
		RepositoryImpl loader; 

		category = resolveParent(session);
		loader = (RepositoryImpl)session.getRepository();
		// Made from the oldest version's file data, the last entry in m_versions (newest first).
		dataObject = loader.loadDataObject(category.getPath(), getName(), 
				getObjectType(), getFileData(m_versions.size() - 1));
			
			
		// Registered after loading, so link references resolve to the created repository object
		// rather than to this proxy.
		if(m_hasLink) {
			// Register the created object as the link target.
			super.setLinkTarget(m_uuid.toString(), (DataObject)dataObject);
		}
		
		return(dataObject);
	}
	
	/**
	 * Get the descriptive name for the data object.
	 */
	protected String getType() {
		return("DataObject"); //$NON-NLS-1$
	}
	
	/**
	 * Get the textual handle for the data object. This is the repository path.
	 */
	protected String getHandle() {
		return(getPath());
	}
	
	// Debug methods
	/**
	 * Dump method documentation for this class.
	 */
	public void extractMethods(XMLContext context) {
		super.extractMethods(context);
		context.extractMethods(XMLProxyData.class);
	}
}
