package com.garsaza.rm;

import java.io.File;
import java.net.URL;

/**
 * Export options live as bits in the flag word through the inherited set, clear and isSet. Each
 * instance registers itself as its own observer, so the no-op willExport runs unless another
 * observer is installed.
 */
public class ExportPolicy extends Policy implements ExportPolicyObserver {
	/**
	 * Read once at class load. Any value other than "true" (in any case) gives false. It must stay
	 * declared above the preset instances, because statics initialize in textual order and the
	 * presets' constructors already apply it.
	 */
	private static boolean s_compress = new Boolean(System.getProperty("rmapi.compress",
			"false")).booleanValue();
	/**
	 * This is used only when setOutputComment is given null. No constructor calls
	 * setOutputComment, so the comment stays null until it is set.
	 */
	private static String DFT_COMMENT = System.getProperty("rmapi.xml.comment",
			"Portal XML dump");

	/**
	 * The presets are shared mutable instances, and a setter called on one changes it for every
	 * caller. Clone one before changing it. OBJECT and OBJLIST hold identical flags, so equals
	 * treats them as equal.
	 */
	public static final ExportPolicy EVERYTHING = new ExportPolicy(true, true,
			true, true, true, true, "/", true, true, true, true);
	static final ExportPolicy OBJECT = new ExportPolicy(false, false, false,
			false, false, false, "/", false, false, false, false);
	static final ExportPolicy OBJLIST = new ExportPolicy(false, false, false,
			false, false, false, "/", false, false, false, false);
	public static final ExportPolicy USERS = new ExportPolicy(true, false,
			false, false, false, false, null, false, false, false, true);
	public static final ExportPolicy DATA = new ExportPolicy(false, true, false,
			false, false, true, null, false, false, true, true);
	public static final ExportPolicy CATEGORY = new ExportPolicy(false, true,
			false, false, true, false, "/", false, false, false, false);
	public static final ExportPolicy GROUPS = new ExportPolicy(false, false,
			true, false, false, false, null, false, false, false, false);
	public static final ExportPolicy DOMAIN = new ExportPolicy(false, false,
			false, false, false, false, null, true, false, false, true);
	public static final ExportPolicy SCHEDULER = new ExportPolicy(false, false,
			false, false, false, false, null, false, true, false, false);
	public static final ExportPolicy TYPES = new ExportPolicy(false, false,
			false, true, false, false, null, false, false, false, false);
	public static final ExportPolicy SUBSCRIPTIONS = new ExportPolicy(false,
			false, false, false, false, false, "/", false, false, true, false);
	public static final ExportPolicy SEARCHABLES = new ExportPolicy(false,
			false, false, false, false, false, "/", false, false, false, true);
	public static final ExportPolicy NONE = new ExportPolicy(false, false,
			false, false, false, false, null, false, false, false, false);

	/**
	 * Public and not final, so assigning to it changes the default for every later user, including
	 * main.
	 */
	public static ExportPolicy DEFAULT = EVERYTHING;

	/**
	 * Each flag is a distinct single bit, and bit 1 is unused here. New flags must sit above
	 * FLAG_LAST (the next free bit is 8192) so they don't overlap existing ones.
	 */
	protected final static int FLAG_USERS = 2; // export users
	protected final static int FLAG_CATEGORY = 4; // export category structure
	protected final static int FLAG_GROUPS = 8; // export groups
	protected final static int FLAG_TYPES = 16; // export object types
	protected final static int FLAG_RECURSE = 32; // recurse category structure
	protected final static int FLAG_CHILDREN = 64; // include child objects
	protected final static int FLAG_COMPRESS = 128; // compress data portion of
													// each object
	protected final static int FLAG_DOMAIN = 256; // export domain information
	protected final static int FLAG_SCHEDULER = 512; // export scheduler
														// information
	protected final static int FLAG_SUBSCRIPTIONS = 1024; // export subscription
															// information
	protected final static int FLAG_SEARCHABLES = 2048; // export search
														// information
	protected final static int FLAG_BYPASS = 4096; // bypass dependents
	protected final static int FLAG_LAST = FLAG_BYPASS;

	protected String m_rootCat;
	protected String m_outpComment;
	protected String m_objectID;

	/*
	 * Instantiates a new Export Policy, setting privileges to false and
	 * rootcat to "/"
	 */
	public ExportPolicy() {
		// The null root category is stored as "/" by setRootCategory.
		this(false, false, false, false, false, false, null, false, false,
				false, false);
	}

	/**
	 * Instantiates a new export policy.
	 * 
	 * @param exportUsers
	 *            Export users
	 * @param exportCategories
	 *            Export categories stucture
	 * @param exportGroups
	 *            Export groups
	 * @param exportObjectTypes
	 *            Export object types
	 * @param recurse
	 *            recurse catgory structure
	 * @param childDump
	 *            include child objects
	 * @param rootCategory
	 *            root category
	 */
	public ExportPolicy(boolean exportUsers, boolean exportCategories,
			boolean exportGroups, boolean exportObjectTypes, boolean recurse,
			boolean childDump, String rootCategory) {
		// Defaults: domain is exported and the scheduler is not. Subscriptions follow users ||
		// categories || childDump, and searchables are always on. For example, users=true with
		// categories and childDump false still exports subscriptions.
		this(exportUsers, exportCategories, exportGroups, exportObjectTypes,
				recurse, childDump, rootCategory, true, false,
				exportUsers || exportCategories || childDump, true);
	}

	/**
	 * Instantiates a new ExportPolicy.
	 * 
	 * @param exportUsers
	 *            Export users
	 * @param exportCategories
	 *            export category structure
	 * @param exportGroups
	 *            export groups
	 * @param exportObjectTypes
	 *            export object types
	 * @param recurse
	 *            recurse category structure
	 * @param childDump
	 *            include children of objects being exported
	 * @param rootCategory
	 *            Root Category
	 * @param exportDomain
	 *            Export Domain Data
	 * @param exportScheduler
	 *            Export scheduling data
	 */
	public ExportPolicy(boolean exportUsers, boolean exportCategories,
			boolean exportGroups, boolean exportObjectTypes, boolean recurse,
			boolean childDump, String rootCategory, boolean exportDomain,
			boolean exportScheduler) {
		// Subscriptions are derived as in the seven-argument constructor, and searchables are
		// always true.
		this(exportUsers, exportCategories, exportGroups, exportObjectTypes,
				recurse, childDump, rootCategory, exportDomain,
				exportScheduler, exportUsers || exportCategories || childDump,
				true);
	}

	/**
	 * Instantiates a new ExportPolicy.
	 * 
	 * @param exportUsers
	 *            Export users
	 * @param exportCategories
	 *            export category structure
	 * @param exportGroups
	 *            export groups
	 * @param exportObjectTypes
	 *            export object types
	 * @param recurse
	 *            recurse category structure
	 * @param childDump
	 *            include children of objects being exported
	 * @param rootCategory
	 *            Root Category
	 * @param exportDomain
	 *            Export Domain Data
	 * @param exportScheduler
	 *            Export scheduling data
	 * @param exportSubscriptions
	 *            Export subscription
	 * @param exportSearchables
	 *            Export search information
	 */
	public ExportPolicy(boolean exportUsers, boolean exportCategories,
			boolean exportGroups, boolean exportObjectTypes, boolean recurse,
			boolean childDump, String rootCategory, boolean exportDomain,
			boolean exportScheduler, boolean exportSubscriptions,
			boolean exportSearchables) {
		// No constructor touches the dependent-bypass flag or the output comment. setChildDump
		// also sets the inherited data-move setting.
		super(null);
		setExportUsers(exportUsers);
		setExportCategories(exportCategories);
		setExportGroups(exportGroups);
		setExportObjectTypes(exportObjectTypes);
		setRecurse(recurse);
		setChildDump(childDump);
		setRootCategory(rootCategory);
		setExportPolicyObserver(this);
		// Compression comes from the rmapi.compress property, never from a parameter, so every new
		// instance takes the class-wide setting.
		setDataCompress(s_compress);
		setExportDomain(exportDomain);
		setExportScheduler(exportScheduler);
		setExportSubscriptions(exportSubscriptions);
		setExportSearchables(exportSearchables);
	}

	/**
	 * ExportPolicyObserver event handler. Invoked by the export engine before
	 * any attempt is made to export the specified object
	 * 
	 * @param object
	 *            Object to be exported
	 */
	@Override
	public void willExport(RMBase object) throws XMLGenerationException {
	}

	/**
	 * Set this objects 'export users' status
	 * 
	 * @param exportUsers
	 *            The state
	 */
	public void setExportUsers(boolean exportUsers) {
		if (exportUsers)
			set(FLAG_USERS);
		else
			clear(FLAG_USERS);
	}

	/*
	 * Gets the export users status for the object
	 */
	public boolean getExportUsers() {
		return isSet(FLAG_USERS);
	}

	/**
	 * Set this obects 'export categories' status
	 * 
	 * @param exportCategories
	 *            The state
	 */
	public void setExportCategories(boolean exportCategories) {
		if (exportCategories)
			set(FLAG_CATEGORY);
		else
			clear(FLAG_CATEGORY);
	}

	/*
	 * Gets the export categories status for the object
	 */
	public boolean getExportCategories() {
		return isSet(FLAG_CATEGORY);
	}

	/**
	 * Set this objects 'export groups' status
	 * 
	 * @param exportGroups
	 *            The state
	 */
	public void setExportGroups(boolean exportGroups) {
		if (exportGroups)
			set(FLAG_GROUPS);
		else
			clear(FLAG_GROUPS);
	}

	/**
	 * Gets the export groups status for the object
	 */
	public boolean getExportGroups() {
		return isSet(FLAG_GROUPS);
	}

	/**
	 * Sets the 'Export Object Types' status for this object
	 * 
	 * @param exportObjectTypes
	 *            The state
	 */
	public void setExportObjectTypes(boolean exportObjectTypes) {
		if (exportObjectTypes)
			set(FLAG_TYPES);
		else
			clear(FLAG_TYPES);
	}

	/**
	 * Gets the 'Export Object Types' status for this object
	 */
	public boolean getExportObjectTypes() {
		return isSet(FLAG_TYPES);
	}

	/**
	 * Gets the file name for the file containing the exported template. The
	 * URL parameter allows this package to return the name as either a regular
	 * file name, or as a file URL specification
	 * 
	 * @param exportable
	 *            The exportable object
	 * @param protocol
	 *            Return file as a URL. Specify 'file' in this parameter or null
	 *            to receive the fully qualified path name of the file.
	 * @return The fully qualified name of the file containing the object's
	 *         content
	 */
	public String getExportedName(Exportable exportable, String protocol) {
		// A non-ReportMartEntity Exportable throws ClassCastException here, outside the fallback
		// handling below.
		return getExportedName(
				((ReportMartEntity) exportable).getObjectID().toString(),
				protocol);
	}

	/**
	 * Gets the file name for the file containing the exported template. The
	 * URL parameter allows this package to return the name as either a regular
	 * file name, or as a file URL specification
	 * 
	 * @param name
	 *            The base objectID
	 * @param protocol
	 *            Return file as a URL. Specify 'file' in this parameter or null
	 *            to receive the fully qualified path name of the file.
	 * @return The fully qualified name of the file containing the object's
	 *         content
	 */
	public String getExportedName(String name, String protocol) {
		String rc = "";
		try {
			String path;
			// Relative names are placed two directory levels deep, keyed on their first two
			// characters in upper case. For example, work dir "/w" and name "ab12" give
			// "/w/A/B/ab12". Names that start with the separator or contain ':' are taken as
			// given. m_workDir is inherited.
			if (!name.startsWith(File.separator) && name.indexOf(":") == -1)
				path = new File(m_workDir + File.separator
						+ name.substring(0, 1).toUpperCase() + File.separator
						+ name.substring(1, 2).toUpperCase() + File.separator
						+ name).getCanonicalPath();
			else
				path = new File(name).getCanonicalPath();
			// An unknown protocol makes java.net.URL throw, which lands in the fallback below.
			if (protocol == null)
				rc = path;
			else
				rc = new URL(protocol, "localhost", path).toString();
		} catch (Throwable t) {
			if (protocol == null)
				rc = name.startsWith(File.separator) || name.indexOf(":") != -1 ? name
						: m_workDir + File.separator + name;
			else
				rc = ("file://localhost/" + m_workDir + File.separator + name)
						.replace(':', '|');
		}
		return rc;
	}

	/**
	 * Returns the exported name of an object
	 * 
	 * @param exportable
	 *            The exportable object
	 * @return The fully qualified name of the file containing the object's
	 *         content.
	 */
	public String getExportedName(Exportable exportable) {
		return getExportedName(exportable, null);
	}

	/**
	 * Sets the export policy 'recurse' flag
	 * 
	 * @param recurse
	 *            Recurse child categories when exporting this object
	 */
	public void setRecurse(boolean recurse) {
		if (recurse)
			set(FLAG_RECURSE);
		else
			clear(FLAG_RECURSE);
	}

	/**
	 * Gets the setting of the 'recurse' option
	 * 
	 * @return recurse during export
	 */
	public boolean getRecurse() {
		return isSet(FLAG_RECURSE);
	}

	/**
	 * Sets the export policy 'child dump' flag
	 * 
	 * @param childDump
	 *            include child objects of this object in dumps.
	 */
	public void setChildDump(boolean childDump) {
		if (childDump)
			set(FLAG_CHILDREN);
		else
			clear(FLAG_CHILDREN);
		// Data move is tied to child dump, so calling this overwrites any data-move value set
		// earlier.
		setDataMove(childDump);
	}

	/**
	 * Gets the setting of the 'child dump' flag.
	 * 
	 * @returns Child objects are included in generated XML templates
	 */
	public boolean getChildDump() {
		return isSet(FLAG_CHILDREN);
	}

	/**
	 * Sets the root category for the export operation
	 * 
	 * @param rootCat
	 *            Root category
	 */
	public void setRootCategory(String rootCat) {
		// getRootCategory never returns null after construction.
		m_rootCat = rootCat == null ? "/" : rootCat;
	}

	/**
	 * Gets the root category for the export function
	 * 
	 * @return The root category for the export.
	 */
	public String getRootCategory() {
		return m_rootCat;
	}

	/**
	 * Sets the output comment for the file's XML generation
	 * 
	 * @param outpComment
	 *            Output comment
	 */
	public void setOutputComment(String outpComment) {
		// null selects the property-driven default comment.
		m_outpComment = outpComment == null ? DFT_COMMENT : outpComment;
	}

	/**
	 * Gets the output comment for utilization in XML generation
	 * 
	 * @return The output comment
	 */
	public String getOutputComment() {
		return m_outpComment;
	}

	/**
	 * Set object to dump
	 * 
	 * @param objectID
	 */
	public void setObjectToDump(String objectID) {
		// Stored unchecked and not carried over by clone.
		m_objectID = objectID;
	}

	/**
	 * Get object to dump
	 * 
	 * @return String objectID
	 */
	public String getObjectToDump() {
		return m_objectID;
	}

	/*
	 * Sets dataCompress status
	 */
	public void setDataCompress(boolean doCompress) {
		if (doCompress)
			set(FLAG_COMPRESS);
		else
			clear(FLAG_COMPRESS);
	}

	/*
	 * Gets the Data Compress status
	 */
	public boolean getDataCompress() {
		return isSet(FLAG_COMPRESS);
	}

	/**
	 * Sets the setting of exportDomain
	 * 
	 * @param exportDomain
	 *            Export domain definitions to XML
	 */
	public void setExportDomain(boolean exportDomain) {
		if (exportDomain)
			set(FLAG_DOMAIN);
		else
			clear(FLAG_DOMAIN);
	}

	/**
	 * Gets the setting of exportDomain
	 * 
	 * @return true if domain objects will be exported
	 */
	public boolean getExportDomain() {
		return isSet(FLAG_DOMAIN);
	}

	/**
	 * Sets the setting of exportScheduler
	 * 
	 * @param exportScheduler
	 *            Export scheduling definitions to XML
	 */
	public void setExportScheduler(boolean exportScheduler) {
		if (exportScheduler)
			set(FLAG_SCHEDULER);
		else
			clear(FLAG_SCHEDULER);
	}

	/**
	 * Gets the setting of exportScheduler
	 * 
	 * @return true if scheduling definitions will be exported
	 */
	public boolean getExportScheduler() {
		return isSet(FLAG_SCHEDULER);
	}

	/**
	 * Sets the setting of exportSubscriptions
	 * 
	 * @param exportSubscriptions
	 *            Export subscription definitions to XML
	 */
	public void setExportSubscriptions(boolean exportSubscriptions) {
		if (exportSubscriptions)
			set(FLAG_SUBSCRIPTIONS);
		else
			clear(FLAG_SUBSCRIPTIONS);
	}

	/**
	 * Gets the setting of exportSubscriptions
	 * 
	 * @return true if subscriptions will be exported
	 */
	public boolean getExportSubscriptions() {
		return isSet(FLAG_SUBSCRIPTIONS);
	}

	/**
	 * Sets the setting of exportSearchables
	 * 
	 * @param exportSearchables
	 *            Export search information definitions to XML
	 */
	public void setExportSearchables(boolean exportSearchables) {
		if (exportSearchables)
			set(FLAG_SEARCHABLES);
		else
			clear(FLAG_SEARCHABLES);
	}

	/**
	 * Gets the setting of exportSearchables
	 * 
	 * @return true if search information will be exported
	 */
	public boolean getExportSearchables() {
		return isSet(FLAG_SEARCHABLES);
	}

	/**
	 * Sets the dependent bypass flag
	 * 
	 * @param bypass
	 *            true, means that dependencies are not scanned
	 */
	public void setDependentBypass(boolean bypass) {
		if (bypass)
			set(FLAG_BYPASS);
		else
			clear(FLAG_BYPASS);
	}

	/**
	 * Gets the current state of the dependent bypass flag
	 * 
	 * @return true means that dependents can be ignored
	 */
	public boolean getDependentBypass() {
		return isSet(FLAG_BYPASS);
	}

	/**
	 * Sets the observer notified during export.
	 */
	public void setExportPolicyObserver(ExportPolicyObserver epo) {
		setObserver(epo);
	}

	/**
	 * Delegates to clone, so the same limits apply.
	 */
	@Override
	public Policy clonePolicy() {
		return (Policy) clone();
	}

	@Override
	public Object clone() {
		// Rebuilds through the full constructor. Compression is taken from the class setting, not
		// this instance. The bypass flag, output comment, object to dump and any replaced observer
		// are not copied, and the clone observes itself.
		return new ExportPolicy(isSet(FLAG_USERS), isSet(FLAG_CATEGORY),
				isSet(FLAG_GROUPS), isSet(FLAG_TYPES), isSet(FLAG_RECURSE),
				isSet(FLAG_CHILDREN), m_rootCat, isSet(FLAG_DOMAIN),
				isSet(FLAG_SCHEDULER), isSet(FLAG_SUBSCRIPTIONS),
				isSet(FLAG_SEARCHABLES));
	}

	@Override
	public boolean equals(Object other) {
		// Matching hash codes return true without any flag comparison. Otherwise only the ten
		// export flags are compared, and compression, bypass, root category, comment and object ID
		// are ignored.
		return other == null || !(other instanceof ExportPolicy) ? false
				: hashCode() == other.hashCode()
						|| (((ExportPolicy) other).isSet(FLAG_USERS) == isSet(FLAG_USERS)
								&& ((ExportPolicy) other).isSet(FLAG_CATEGORY) == isSet(FLAG_CATEGORY)
								&& ((ExportPolicy) other).isSet(FLAG_GROUPS) == isSet(FLAG_GROUPS)
								&& ((ExportPolicy) other).isSet(FLAG_TYPES) == isSet(FLAG_TYPES)
								&& ((ExportPolicy) other)
										.isSet(FLAG_RECURSE) == isSet(FLAG_RECURSE)
								&& ((ExportPolicy) other)
										.isSet(FLAG_CHILDREN) == isSet(FLAG_CHILDREN)
								&& ((ExportPolicy) other)
										.isSet(FLAG_DOMAIN) == isSet(FLAG_DOMAIN)
								&& ((ExportPolicy) other)
										.isSet(FLAG_SCHEDULER) == isSet(FLAG_SCHEDULER)
								&& ((ExportPolicy) other)
										.isSet(FLAG_SEARCHABLES) == isSet(FLAG_SEARCHABLES)
								&& ((ExportPolicy) other)
										.isSet(FLAG_SUBSCRIPTIONS) == isSet(FLAG_SUBSCRIPTIONS));
	}

	@Override
	public String toString() {
		// One "key: value" line per setting. The comment prints "null" until setOutputComment has
		// been called.
		StringBuffer rc = new StringBuffer();
		rc.append("compress: " + getDataCompress() + NL);
		rc.append("childdump: " + getChildDump() + NL);
		rc.append("depbypass: " + getDependentBypass() + NL);
		rc.append("categories: " + getExportCategories() + NL);
		rc.append("domain: " + getExportDomain() + NL);
		rc.append("groups: " + getExportGroups() + NL);
		rc.append("types: " + getExportObjectTypes() + NL);
		rc.append("scheds: " + getExportScheduler() + NL);
		rc.append("search: " + getExportSearchables() + NL);
		rc.append("subs: " + getExportSubscriptions() + NL);
		rc.append("users: " + getExportUsers() + NL);
		rc.append("comment: " + getOutputComment() + NL);
		rc.append("recurse: " + getRecurse() + NL);
		rc.append("rootcat: " + getRootCategory() + NL);
		return rc.toString();
	}

	/**
	 * Diagnostic entry point. It resolves args[0] through DEFAULT as a file URL and prints the URL
	 * parts and the file size to stderr. Every exception, including a missing argument, is
	 * swallowed silently.
	 */
	public static void main(String[] args) {
		try {
			String inp = DEFAULT.getExportedName(args[0], "file");
			System.err.println("tUrl.name: " + inp);
			URL tUrl = new URL(inp);
			System.err.println("tUrl.prototocol: " + tUrl.getProtocol());
			System.err.println("tUrl.host: " + tUrl.getHost());
			System.err.println("tUrl.port: " + tUrl.getPort());
			System.err.println("tUrl.file: " + tUrl.getFile());
			File tFile = new File(tUrl.getFile());
			System.err.println("tFile: " + tFile.getCanonicalPath() + " size: "
					+ tFile.length());
		} catch (Throwable t) {
		}
	}

	private static String s_hostName = "localhost";
	/**
	 * Initialized after the presets are built, so constructors must not use NL, though later
	 * toString calls can.
	 */
	private static String NL = System.getProperty("line.separator", "\n");
}
