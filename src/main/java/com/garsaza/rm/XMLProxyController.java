package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;

import java.util.Enumeration;
import java.util.Hashtable;

import org.xml.sax.Attributes;

/**
 * Process the XML import description.  The XML description consists of objects
 * and their references.  This class is responsible for resolving the references
 * to proper objects and instantiation of each object.
 * 
 * @see XMLProxyRoot
 */
public class XMLProxyController extends XMLProxyRoot implements XMLResolver {

	private static Log log;
	
	/**
	* Hashtable that contains methods for specific XML tags.
	*/
	private static final Hashtable s_methodTable;
	static {		
		log = LoggerHelper.getLogger(XMLProxyController.class);
		// Several tags share one setter, so Host lands in the domain cache and Collection, Data
		// and ExternalLink all land in the data cache. The second column must name a method of
		// this class.
		s_methodTable = checkMethodTable(XMLProxyController.class,
			new String[][] {
				{ "User", "setUser" },
				{ "Domain", "setDomain" },
				{ "Host", "setDomain" },
				{ "ParameterList", "setParameterList" },
				{ "Collection", "setData" },
				{ "Category", "setCategory" },
				{ "Data", "setData" },
				{ "Objecttype", "setObjectType" },
				{ "VersionedSPFSet", "setSPFSet" },
				{ "SQROutputSPF", "setOutputSPFSet" },
				{ "SQR", "setSQR" },
				{ "Joboutput", "setJobOutput" },
				{ "SQRJobOutput", "setJobOutput" },
				{ "Group", "setGroup" },
				{ "Job", "setJob" },
				{ "ExternalLink", "setData" },
				{ "Link", "setLink" },
				{ "Event", "setEvent" },
				{ "RecurringEvent", "setEvent" },
				{ "AbsoluteEvent", "setEvent" },
				{ "ScheduledTask", "setScheduledTask" },
				{ "Subscription", "setSubscription" }
			}); 
	}
	
	/**
	 * Track the number of controller objects.
	 */
	private static int s_sequence = 0;
	
	/**
	 * Optional RMAPI session object.
	 */
	private Session m_session = null;
	
	/**
	 * Number of objects resolved, for reporting purposes only. Starts at 0.
	 */
	private int m_resolved = 0;
	
	/**
	 * Names of the object tables. Used to access the appropriate
	 * cache table entry.
	 */
	private static final String CATG_KEY = "categories";
	private static final String DATA_KEY = "dataobjects";
	private static final String LINK_KEY = "links";
	private static final String OBJT_KEY = "objecttypes";
	private static final String DOMN_KEY = "domain";
	private static final String SCHED_KEY = "scheduledtasks";
	private static final String SUBSCRIPTION_KEY = "subscriptions";
	private static final String EVENT_KEY = "events";
	private static final String PLIST_KEY = "parameterlists";
	private static final String SPFD_KEY = "spfs";
	private static final String SPFQ_KEY = "spfq";
	private static final String JOBO_KEY = "joboutput";
	private static final String USER_KEY = "users";
	private static final String GRPD_KEY = "groups";
	private static final String JOBD_KEY = "jobs";

	/**
	 * Holds a reference to each object cache.
	 */
	private Hashtable m_cacheTable;
	
	/**
	 * Default object processing sequence at first pass.
	 */
	private Object[][] m_sequencePass1 = {
			{ DOMN_KEY, new Boolean(true) },
			{ OBJT_KEY, new Boolean(true) },
			{ GRPD_KEY, new Boolean(true) },
			{ USER_KEY, new Boolean(true) },
			{ CATG_KEY, new Boolean(true) },
			{ SUBSCRIPTION_KEY, new Boolean(true) },
			{ DATA_KEY, new Boolean(true) },
			{ JOBD_KEY, new Boolean(true) },
			{ JOBO_KEY, new Boolean(true) },
			{ SPFD_KEY, new Boolean(true) },
			{ LINK_KEY, new Boolean(true) }, 
			{ EVENT_KEY, new Boolean(true) },
			{ PLIST_KEY, new Boolean(true) },
			{ SCHED_KEY, new Boolean(true) }};
	
	/**
	 * Default object processing sequence for second pass.
	 */
	private Object[][] m_sequencePass2 = {
			{ DOMN_KEY, new Boolean(true) },
			{ OBJT_KEY, new Boolean(true) },
			{ GRPD_KEY, new Boolean(true) },
			{ CATG_KEY, new Boolean(true) },
			{ SUBSCRIPTION_KEY, new Boolean(true) },
			{ DATA_KEY, new Boolean(true) },
			{ JOBD_KEY, new Boolean(true) },
			{ JOBO_KEY, new Boolean(true) },
			{ SPFD_KEY, new Boolean(true) },
			{ LINK_KEY, new Boolean(true) }, 
			{ EVENT_KEY, new Boolean(true) },
			{ PLIST_KEY, new Boolean(true) },
			{ SCHED_KEY, new Boolean(true) },
			{ USER_KEY, new Boolean(true) }}; 
	
	/**
	 * Object processing sequence for all passes.
	 */
	private Object[] m_sequenceTable = { m_sequencePass1, m_sequencePass2 };
	
	/**
	 * Table that resolves the link object targets. Stores UUID of the source object
	 * and a element of ReportMartEntity class as the value of a hash map.
	 */
	private Hashtable m_resolveTable = new Hashtable();
		
	/**
	 * Contains object references. Used to set the appropriate object table entry.
	 */
	private static String[][] s_setTable = {
			{ XMLProxyCategory.class.getName(), CATG_KEY },
			{ XMLProxyDomain.class.getName(), DOMN_KEY },
			{ XMLProxyVersionedSPFSet.class.getName(), SPFD_KEY }, 
			{ XMLProxySQROutputSPF.class.getName(), SPFD_KEY },
			{ XMLProxyHost.class.getName(), DOMN_KEY },
			{ XMLProxyUser.class.getName(), USER_KEY },
			{ XMLProxyGroup.class.getName(), GRPD_KEY },
			{ XMLProxyData.class.getName(), DATA_KEY },
			{ XMLProxyExternalLink.class.getName(), DATA_KEY },
			{ XMLProxyLink.class.getName(), LINK_KEY },
			{ XMLProxyEvent.class.getName(), EVENT_KEY },
			{ XMLProxyParameterList.class.getName(), PLIST_KEY },
			{ XMLProxyScheduledTask.class.getName(), SCHED_KEY },
			{ XMLProxySubscription.class.getName(), SUBSCRIPTION_KEY },
			{ XMLProxyObjectType.class.getName(), OBJT_KEY },
			{ XMLProxySpfSet.class.getName(), SPFD_KEY }, 
			{ XMLProxySQR.class.getName(), JOBD_KEY }, 
			{ XMLProxySQRJobOutput.class.getName(), JOBO_KEY },
			{ XMLProxyJobOutput.class.getName(), JOBO_KEY },
			{ XMLProxyJob.class.getName(), JOBD_KEY }};
	
	/**
	 * Constructor.
	 */
	public XMLProxyController() {
		// The no-argument form and the policy-only form both use the name "boot" with no
		// attributes.
		this("boot", null, new ImportPolicy());
	}
	public XMLProxyController(ImportPolicy policy) {
		this("boot", null, policy);
	}	
	public XMLProxyController(String name, Attributes attributes, ImportPolicy policy) {
		// The counter is bumped before use, so the first controller built here gets the id
		// "$controller:1" and the second gets "$controller:2".
		super("$controller:" + (++s_sequence), name, attributes, 
				policy, s_methodTable);
		log.info("XMLProxyController was created");
		// The caches are allocated before any tag handler can reach one of the setX methods, which
		// all read m_cacheTable.
		initObjectTable();
		setResolver(this);
	}
	protected XMLProxyController(String uuid, String path, Attributes attributes,
		ImportPolicy policy, Hashtable methodTable) {
		// Subclass tag handlers are merged with this class's table. This form takes a
		// caller-supplied id, does not advance s_sequence and does not log.
		super(uuid, path, attributes, policy, 
			mergeTables(s_methodTable, methodTable));
		initObjectTable();
		setResolver(this);
	}

	/**
	 * Get the type name for this object.
	 */
	protected String getType() {
		return "XMLProxyController"; //$NON-NLS-1$
	}
	/**
	 * Get the textual handle for this object.
	 */
	protected String getHandle() {
		return "controller"; //$NON-NLS-1$
	}
	
	/**
	 * Process the reportmartobjects XML tag. It is at this point that object field
	 * reference UUIDs will get resolved to actual RMAPI objects and imported back
	 * into the RMAPI.
	 * <br>
	 * This method first resolves the UUID references for a specific xml document.
	 * After resolving the references, the method then imports the objects back into
	 * the RMAPI if instructed to do so by the import policy settings.
	 */
	public void processDocument() {
		// Order matters here. Observer vetoes clear the import flag before importObjects processes
		// anything, and the caches are terminated only after the statistics pass.
		resolveObjectReferences();
		importObjects();
		printStats();
		destroyObjectTable();
	}
	
	/**
	 * Keep track of system links.
	 */
	public void setLink(String uuid, ReportMartEntity entity) {
		// Keyed by the source UUID. resolveLink reads the entry back by the link reference's
		// m_idref.
		m_resolveTable.put(uuid, entity);
	}
	
	/**
	 * Iterate over all of the cached objects and let the import policy
	 * observer veto the import of each object.
	 */
	protected void resolveObjectReferences() {
		int count;
		int queryCount;
		m_start = System.currentTimeMillis();
		XMLProxyRoot.writeDebug("resolving object cross references"); //$NON-NLS-1$
		// Both counters start at 0, so a first run over 5 cached entries reports 5 resolved and 5
		// queried. m_resolved is never reset, so later calls keep adding to it.
		queryCount = 0;
		Enumeration enumeration1 = m_cacheTable.elements();
		ImportPolicyObserver observer = (ImportPolicyObserver)m_policy.getObserver();
		
		while(enumeration1.hasMoreElements()) {
			// These counters are per cache. Caches are visited in Hashtable enumeration order, not
			// in the pass sequence order.
			int observeDiscards = 0;
			count = 0;
			Cache cache = (Cache)enumeration1.nextElement();
			Enumeration enumeration2 = cache.keys();
			while(enumeration2.hasMoreElements()) {
				String uuid = (String)enumeration2.nextElement();
				XMLProxyRoot xmlProxyObject = (XMLProxyRoot)cache.get(uuid);
				count++;
				queryCount++;
				m_resolved++;
				try {
					// Any Throwable from the observer counts as a veto. The object's import flag
					// is cleared, but the object stays in its cache.
					observer.willImport(xmlProxyObject);
				} catch(Throwable t) {
					xmlProxyObject.clearImport();
					String[] args = { xmlProxyObject.getType(), xmlProxyObject.getHandle() };
					writeDebug("Observer vetoed import of {0} {1}", args, true); //$NON-NLS-1$
					observeDiscards++;
					continue;
				}
			}
			writeDebug("Cache entries - " + cache.getName() + ": " + count + " observer vetoed: " + observeDiscards, true, true); //$NON-NLS-1$	$NON-NLS-2$ $NON-NLS-3$
		}
		m_finish = System.currentTimeMillis();
		XMLProxyRoot.writeDebug("object cross referencing completed, " + m_resolved + " objects resolved, " + //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ 
			queryCount + " objects queried, elapsed time: " + //$NON-NLS-1$
			XML.calculateElapsedTime((m_finish-m_start)), true); 
	}
	
	/**
	 * Allocate reference tables. The cache type of each table is taken
	 * from system properties. Also initialize the cache objects and
	 * start them up.
	 */
	private void initObjectTable() {
		Cache cache;
		
		m_cacheTable = new Hashtable();

		// Categories, data, links, SPFs, job output, users, groups and jobs fall back to
		// rmapi.cache.type. Domain, scheduler, subscription, event, parameter-list and object-type
		// caches fall back to "hash" whatever rmapi.cache.type says.
		String initDefaultType = System.getProperty("rmapi.cache.type", "hash");  //$NON-NLS-1$//$NON-NLS-2$
		
		cache = CacheFactory.getInstance(System.getProperty("rmapi.cache.type.domain", "hash")); //$NON-NLS-1$//$NON-NLS-2$
		// Each cache is stored under the same key the sequence tables and setX methods use. An
		// enabled sequence key without a cache here would fail in processObjects.
		m_cacheTable.put(DOMN_KEY, cache);
		cache.init();
		cache.setName(DOMN_KEY);
		
		cache = CacheFactory.getInstance(System.getProperty("rmapi.cache.type.sched", "hash")); //$NON-NLS-1$//$NON-NLS-2$
		m_cacheTable.put(SCHED_KEY, cache);
		cache.init();
		cache.setName(SCHED_KEY);
		
		cache = CacheFactory.getInstance(System.getProperty("rmapi.cache.type.subscription", "hash")); //$NON-NLS-1$//$NON-NLS-2$
		m_cacheTable.put(SUBSCRIPTION_KEY, cache);
		cache.init();
		cache.setName(SUBSCRIPTION_KEY);
		
		cache = CacheFactory.getInstance(System.getProperty("rmapi.cache.type.event", "hash")); //$NON-NLS-1$//$NON-NLS-2$
		m_cacheTable.put(EVENT_KEY, cache);
		cache.init();
		cache.setName(EVENT_KEY);
		
		cache = CacheFactory.getInstance(System.getProperty("rmapi.cache.type.parmlist", "hash")); //$NON-NLS-1$//$NON-NLS-2$
		m_cacheTable.put(PLIST_KEY, cache);
		cache.init();
		cache.setName(PLIST_KEY);
		
		cache = CacheFactory.getInstance(System.getProperty("rmapi.cache.type.catg", initDefaultType)); //$NON-NLS-1$
		m_cacheTable.put(CATG_KEY, cache);
		cache.init();
		cache.setName(CATG_KEY);
		
		cache = CacheFactory.getInstance(System.getProperty("rmapi.cache.type.data", initDefaultType)); //$NON-NLS-1$
		m_cacheTable.put(DATA_KEY, cache);
		cache.init();
		cache.setName(DATA_KEY);
		
		cache = CacheFactory.getInstance(System.getProperty("rmapi.cache.type.link", initDefaultType)); //$NON-NLS-1$
		m_cacheTable.put(LINK_KEY, cache);
		cache.init();
		cache.setName(LINK_KEY);
	
		cache = CacheFactory.getInstance(System.getProperty("rmapi.cache.type.obj", "hash")); //$NON-NLS-1$//$NON-NLS-2$
		m_cacheTable.put(OBJT_KEY, cache);
		cache.init();
		cache.setName(OBJT_KEY);
		
		cache = CacheFactory.getInstance(System.getProperty("rmapi.cache.type.spfd", initDefaultType)); //$NON-NLS-1$
		m_cacheTable.put(SPFD_KEY, cache);
		cache.init();
		cache.setName(SPFD_KEY);
		
		cache = CacheFactory.getInstance(System.getProperty("rmapi.cache.type.sqrj", initDefaultType)); //$NON-NLS-1$
		m_cacheTable.put(JOBO_KEY, cache);
		cache.init();
		cache.setName(JOBO_KEY);
		
		cache = CacheFactory.getInstance(System.getProperty("rmapi.cache.type.user", initDefaultType)); //$NON-NLS-1$
		m_cacheTable.put(USER_KEY, cache);
		cache.init();
		cache.setName(USER_KEY);
		
		cache = CacheFactory.getInstance(System.getProperty("rmapi.cache.type.grpd", initDefaultType)); //$NON-NLS-1$
		m_cacheTable.put(GRPD_KEY, cache);
		cache.init();
		cache.setName(GRPD_KEY);
		
		cache = CacheFactory.getInstance(System.getProperty("rmapi.cache.type.jobd", initDefaultType)); //$NON-NLS-1$
		m_cacheTable.put(JOBD_KEY, cache);
		cache.init();
		cache.setName(JOBD_KEY);
	}
	
	/**
	 * Destroy all cache references. This must be called by the
	 * application in order for a clean shutdown. 
	 */
	void destroyObjectTable() {
		Cache cache;
		
		// Terminates every cache. processDocument calls this last, after import and statistics.
		Enumeration enumeration = m_cacheTable.elements();
		while(enumeration.hasMoreElements()) {
			cache = (Cache)enumeration.nextElement();
			cache.term();
		}
		
	}
	
	/**
	 * Print cache related statistics to the debugging output stream.
	 */
	void printStats() {
		Cache cache;
		
		XMLProxyRoot.writeDebug("parsing statistics -"); //$NON-NLS-1$
		Enumeration enumeration = m_cacheTable.elements();
		while(enumeration.hasMoreElements()) {
			cache = (Cache)enumeration.nextElement();
		}
	}
	
	/**
	 * Import objects into the Repository from the object table. This method runs a few passes
	 * due to some objects having circular references. Thus a simple pass that processes the
	 * domain, groups, then data objects would not resolve some field references. In order to
	 * circumvent this problem, a multi-pass model is utilized. 
	 */
	void importObjects() {
		long beginTime;
		long endTime;

		// The flags are computed once from the policy and apply to both passes. The true values
		// written in the sequence tables are only defaults that this step overwrites.
		setImportFlags();
		beginTime = System.currentTimeMillis();
		processObjects();
		endTime = System.currentTimeMillis();
		XMLProxyRoot.writeDebug("updates completed, elapsed time: " + //$NON-NLS-1$ 
			XML.calculateElapsedTime((endTime-beginTime)), true);
	}
	
	
	/**
	 * Set import flags for the current pass based on the policy bits /sequence table.
	 * This method is called before any processing is done.
	 */
	private void setImportFlags() {
		boolean tag;
		String tableKey;
		
		// check each pass
		for(int pass = 0;pass < m_sequenceTable.length; pass++) {
			// check each object in each pass
			Object[][] sequencePass = (Object[][])m_sequenceTable[pass];
			// m_sequenceTable holds the pass arrays themselves, so writing into sequencePass
			// updates m_sequencePass1 and m_sequencePass2 directly.
			for(int key = 0; key < sequencePass.length; key++) {
				tag = false;
				tableKey = (String)sequencePass[key][0];
				if(tableKey.equals(DOMN_KEY)) {
					tag = m_policy.getImportDomain();
				} else if (tableKey.equals(SCHED_KEY) || tableKey.equals(PLIST_KEY) 
					|| tableKey.equals(EVENT_KEY)) {
					tag = m_policy.getImportScheduler();
				} else if (tableKey.equals(OBJT_KEY)) {
					tag = m_policy.getImportObjectTypes();
				} else if (tableKey.equals(GRPD_KEY)) {
					tag = m_policy.getImportGroups();
				} else if (tableKey.equals(USER_KEY)) {
					tag = m_policy.getImportUsers();
				} else if (tableKey.equals(CATG_KEY)) {
					tag = m_policy.getImportCategories();
				} else if (tableKey.equals(DATA_KEY)) {
					tag = m_policy.getImportData();
				} else if (tableKey.equals(LINK_KEY)) {
					// Links, SPF sets, job output and jobs all follow the data flag, so disabling
					// data import skips every one of them.
					tag = m_policy.getImportData();
				} else if (tableKey.equals(SPFD_KEY)) {
					tag = m_policy.getImportData();
				} else if (tableKey.equals(SUBSCRIPTION_KEY)) {
					tag = m_policy.getImportSubscriptions();
				} else if (tableKey.equals(JOBO_KEY)) {
					tag = m_policy.getImportData();
				} else if (tableKey.equals(JOBD_KEY)) {
					tag = m_policy.getImportData();
				}
				// A key matched by none of the branches above gets false and is skipped.
				sequencePass[key][1] = new Boolean(tag);
			}
		}

	}

	/**
	 * Process the objects found in the active object table, based on the current processing
	 * sequence (usually m_sequenceTable) and import flags.
	 */
	private void processObjects() {
		boolean isPass2;
		Cache cache;
		String tableKey;
		
		// Both passes visit the same caches. Pass 1 takes users right after groups, while pass 2
		// moves users to the end.
		for(int pass = 0;pass < m_sequenceTable.length; pass++) {
			// Only index 1 is treated as pass 2. Any further pass added to m_sequenceTable would
			// run with the pass-2 flag cleared.
			isPass2 = (pass==1);
			Object[][] sequencePass = (Object[][])m_sequenceTable[pass];
			XMLProxyRoot.writeDebug("Starting pass " + (pass + 1) + " processing", true); //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
			for(int key = 0; key < sequencePass.length; key++) {
				tableKey = (String)sequencePass[key][0];
				Boolean enabled = (Boolean)sequencePass[key][1];
				if(enabled.booleanValue()) {
					m_start = System.currentTimeMillis();
					XMLProxyRoot.writeDebug("object loading pass(" + (isPass2?"2":"1") + //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ 
						") for type " + tableKey + " started", true); //$NON-NLS-1$
					cache = (Cache)m_cacheTable.get(tableKey);
					Enumeration enumeration = cache.keys();
					while(enumeration.hasMoreElements()) {
						String uuid = (String)enumeration.nextElement();
						XMLProxyRoot xmlProxyObject = (XMLProxyRoot)cache.get(uuid);
						if(isPass2) {
							// The flag is set or cleared on every visit, so an object never
							// carries it over from the previous pass.
							xmlProxyObject.setIsPass2();
						} else {
							xmlProxyObject.clearIsPass2();
						}
						// Processing uses the policy's session, not the one held in m_session.
						xmlProxyObject.process(m_policy.getSession(),
								   			   this);
    			    	
                    }
					m_finish = System.currentTimeMillis();
					XMLProxyRoot.writeDebug("object loading pass(" + (isPass2?"2":"1") + //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ 
						") for type " + tableKey + " completed, elapsed time: " + //$NON-NLS-1$ $NON-NLS-2$
						XML.calculateElapsedTime((m_finish-m_start)), true);
				} else {
					XMLProxyRoot.writeDebug("object loading pass(" + (isPass2?"2":"1") + //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ 
						") for type " + tableKey + " skipped due to policy", true); //$NON-NLS-1$ $NON-NLS-2$
				}
			}
			
			XMLProxyRoot.writeDebug("Pass " + (pass + 1) + " processing complete", true); //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
		}
	}
	
	/**
	 * Returns the entity that matches the input ID, searching every
	 * object cache. 
	 */
	public RMBase resolveObject(String uuid) {
		RMBase obj = null;
		
		Enumeration enumeration = m_cacheTable.elements();
		while(enumeration.hasMoreElements()) {
			Cache cache = (Cache)enumeration.nextElement();
			// The first hit wins, with caches searched in Hashtable enumeration order. The result
			// is null when no cache holds the id.
			if((obj = (RMBase)cache.get(uuid)) != null) {
				break;
			}
		}
		return obj;
	}
	
	/**
	 * Set a domain entity for processing.
	 * @param object The RMAPI entity to cache.
	 */
	public void setDomain(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(DOMN_KEY), object);
	}
	
	/**
	 * Set a parameter list entity for processing.
	 * @param object The RMAPI entity to cache.
	 */
	public void setParameterList(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(PLIST_KEY), object);
	}
	
	/**
	 * Set a scheduled task entity for processing.
	 * @param object The RMAPI entity to cache.
	 */
	public void setScheduledTask(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(SCHED_KEY), object);
	}
	
	/**
	 * Set a subscription entity for processing.
	 * @param object The RMAPI entity to cache.
	 */
	public void setSubscription(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(SUBSCRIPTION_KEY), object);
	}
	
	/**
	 * Get the category object matching the specified id.
	 * @param uuid
	 * @return The associated category management entity.
	 */
	public Category resolveCategory(String uuid) {
		return (Category)(((Cache)m_cacheTable.get(CATG_KEY)).get(uuid));
	}
	
	/**
	 * Set a category management entity for processing.
	 * @param object The RMAPI entity to cache.
	 */
	public void setCategory(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(CATG_KEY), object);
	}
	
	/**
	 * Get the data object matching the specified UUID.
	 * @param uuid
	 * @return The associated data object.
	 */
	public DataObject resolveData(String uuid) {
		return (DataObject)(((Cache)m_cacheTable.get(DATA_KEY)).get(uuid));
	}
	
	/**
	 * Get an array of object references for the array of UUID
	 * strings.
	 */
	public DataObject[] resolveData(String[] fileIds) {
		DataObject objArray[];
		// A null id array gives an empty result. The two-dimensional form below instead returns
		// null for a null input, and turns a null row into an empty array.
		if(fileIds == null) {
			objArray = new DataObject[0];
		} else {
			objArray = new DataObject[fileIds.length];
			for(int i = 0; i < fileIds.length; i++) {
				objArray[i] = resolveData(fileIds[i]);
			}
		}
		return objArray;
	}
	public DataObject[][] resolveData(String[][] fileIds) {
		DataObject objArray[][];
		if(fileIds == null) {
			objArray = null;
		} else {
			objArray = new DataObject[fileIds.length][];
			for(int i = 0; i < fileIds.length; i++) {
				objArray[i] = resolveData(fileIds[i]);
			}
		}
		return objArray;
	}

	/**
	 * Set a data entity for processing.
	 * @param object The RMAPI entity to cache.
	 */
	public void setData(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(DATA_KEY), object);
	}
	
	/**
	 * Set an SQR job entity for processing.
	 * @param object The RMAPI entity to cache.
	 */
	public void setSQR(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(JOBD_KEY), object);
	}
	
	/**
	 * Set a link object.
	 * @param object
	 */
	void setLink(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(LINK_KEY), object);
	}
	
	/**
	 * Set an event entity for processing.
	 * @param object The RMAPI entity to cache.
	 */
	public void setEvent(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(EVENT_KEY), object);
	}

	public Event resolveEvent(String uuid) {
		return (Event)(((Cache)m_cacheTable.get(EVENT_KEY)).get(uuid));
	}

	public ParameterList resolveParameterList(String uuid) {
		return (ParameterList)(((Cache)m_cacheTable.get(PLIST_KEY)).get(uuid));
	}

	public ScheduledTask resolveScheduledTask(String uuid) {
		return (ScheduledTask)(((Cache)m_cacheTable.get(SCHED_KEY)).get(uuid));
	}
	
	public Subscription resolveSubscription(String uuid) {
		return (Subscription)(((Cache)m_cacheTable.get(SUBSCRIPTION_KEY)).get(uuid));
	}
	
	public ReportMartEntity resolveLink(XMLLinkReference linkRef) {
		return (ReportMartEntity)m_resolveTable.get(linkRef.m_idref);
	}
	
	/**
	 * Get the object type matching the specified UUID.
	 * @param uuid
	 * @return The associated object type.
	 */
	public ObjectTypeInfo resolveObjectType(String uuid) {
		return (ObjectTypeInfo)(((Cache)m_cacheTable.get(OBJT_KEY)).get(uuid));
	}
	
	/**
	 * Set a object type entity for processing.
	 * @param object The RMAPI entity to cache.
	 */
	public void setObjectType(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(OBJT_KEY), object);
	}
	
	/**
	 * Get the SPF set matching the specified UUID.
	 * @param uuid
	 * @return The associated SPF set.
	 */
	public SPFSet resolveSPFSet(String uuid) {
		return (SPFSet)(((Cache)m_cacheTable.get(SPFD_KEY)).get(uuid));
	}
	
	/**
	 * Set a spfset entity for processing.
	 * @param object The RMAPI entity to cache.
	 */
	public void setSPFSet(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(SPFD_KEY), object);
	}
	public void setOutputSPFSet(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(SPFD_KEY), object);
	}
	
	/**
	 * Get the job output object matching the specified UUID.
	 * @param uuid
	 * @return The associated job output.
	 */
	public JobOutput resolveJobOutput(String uuid) {
		return (JobOutput)(((Cache)m_cacheTable.get(JOBO_KEY)).get(uuid));
	}
	
	/**
	 * Set a job output entity for processing.
	 * @param object The RMAPI entity to cache.
	 */
	void setJobOutput(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(JOBO_KEY), object);
	}
	
	/**
	 * Get the user object matching the specified UUID.
	 * @param uuid
	 * @return The associated user.
	 */
	public User resolveUser(String uuid) {
		return (User)(((Cache)m_cacheTable.get(USER_KEY)).get(uuid));
	}
	
	/**
	 * Set a user entity for processing.
	 * @param object The RMAPI entity to cache.
	 */
	public void setUser(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(USER_KEY), object);
	}
	
	/**
	 * Get the group object matching the specified UUID.
	 * @param uuid
	 * @return The associated group.
	 */
	public Group resolveGroup(String uuid) {
		return (Group)(((Cache)m_cacheTable.get(GRPD_KEY)).get(uuid));
	}
	
	/**
	 * Set a group entity for processing.
	 * @param object The RMAPI entity to cache.
	 */
	public void setGroup(XMLProxyRoot object) {
		setObject((Cache)m_cacheTable.get(GRPD_KEY), object);
	}
	
	/**
	 * Get the job object matching the specified UUID.
	 * @param uuid
	 * @return The associated job.
	 */
	public Job resolveJob(String uuid) {
		return (Job)(((Cache)m_cacheTable.get(JOBD_KEY)).get(uuid));
	}
	
	/**
	 * Set a job entity for processing.
	 * @param object The RMAPI entity to cache.
	 */
	public void setJob(XMLProxyRoot object) {
		XMLProxyJob job = (XMLProxyJob)object;
		setObject((Cache)m_cacheTable.get(JOBD_KEY), object);
	}
	
	/**
	 * Save a processed class instance into the object cache.
	 * Each object cache corresponds to a specific object classification (data,
	 * job, category and so on).
	 * @param cache
	 * @param object
	 */
	void setObject(Cache cache, XMLProxyRoot object) {
		try {
			// Entries are keyed by the UUID string. Removing first makes a later proxy with the
			// same UUID replace the earlier one.
			String key = object.getUUID().toString();
			cache.remove(key);
			cache.put(key, object);
		} catch(Throwable t) {
			writeDebug("exception writing to cache: " + t.getMessage(), true); //$NON-NLS-1$
		}
	}
	
	/**
	 * The application must directly pass reference objects that are different
	 * from the current factory methods defined by this controller. This allows
	 * the controller to be inherited and customized without having to hand code
	 * the overridden methods.
	 */
	public void setObject(XMLProxyRoot object) {
		// Don't do a thing for null objects
		if(object == null) {
			return;
		}
		
		// Find the correct table for the object
		String className = object.getClass().getName();
		for(int i = 0; i < s_setTable.length; i++) {
			// This matches the exact runtime class name. A subclass of a listed proxy is not found
			// and only produces the debug message below.
			if(s_setTable[i][0].equals(className)) {
				setObject((Cache)m_cacheTable.get(s_setTable[i][1]), object);
				return;
			}
		}
		
		// Can't save this object, report a warning
		XMLProxyRoot.writeDebug("resolver unable to set object of type: " + className, true); //$NON-NLS-1$
	}
	
	/**
	 * Set an optional session object.
	 */
	public void setSession(Session session) {
		// This is the same field that login and logout manage.
		m_session = session;
	}
	
	/**
	 * Get the session object.
	 */
	public Session getSession() {
		return m_session;
	}
	
	/**
	 * Logout of the Portal.
	 * @throws ReportMartException
	 */
	public void logout() throws ReportMartException {
		// Fails when no session is open. Closing clears the field so that login can be called
		// again.
		if (m_session != null) {
			m_session.close();
			m_session = null;

		} else {
			throw new ReportMartException("portal session is not active");
		}
	}
	
	/**
	 * Login to the Portal.
	 */
	public Session login(String args[]) throws ReportMartException {
		if(args == null) {
			throw new ReportMartException("invalid argument");
		} else if(m_session != null) {
			// Only one session can be open at a time, so logout must come first.
			throw new ReportMartException("session is already active, close it first");
		} else {
			// Two, three or four arguments pick the matching SessionFactory overload. The fourth
			// is parsed as an int, and a non-numeric value throws NumberFormatException rather
			// than ReportMartException.
			switch(args.length) {
				case 2:	m_session = SessionFactory.getInstance(args[0], args[1]);
						break;
				case 3:	m_session = SessionFactory.getInstance(args[0], args[1], args[2]);
						break;
				case 4:	m_session = SessionFactory.getInstance(args[0], args[1], args[2], new Integer(args[3]).intValue());
						break;
				default:
						throw new ReportMartException("invalid login arguments");
			}
		}
		
		return m_session;
	}
}
