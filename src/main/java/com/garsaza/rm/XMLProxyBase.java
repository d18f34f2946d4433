/*
 * Common state for repository objects described in XML: path, parent, data source, auto-delete,
 * browsable, inline and object type. Setters taking XMLProxyRoot convert parsed values, and path
 * edits loaded from system properties rewrite matching paths as they are set. resolveParent picks
 * the target category in the order listed below, and processSecond copies the collected flags and
 * type onto the real repository object during import. Many BaseObject methods that need a live
 * object throw XMLGenerationException or UnimplementedMethodException instead.
 */
package com.garsaza.rm;

import java.util.Date;
import java.util.Hashtable;

import org.xml.sax.Attributes;

public abstract class XMLProxyBase extends XMLProxyEntity implements BaseObject {

	private static final Hashtable s_methodTable;

	static {

		String[][] properties = {
									{"path", 						"setPath"},
									{"parentcategory", 				"setParentCategory"},
									{"parentobjectid", 				"setParentObjectID"},
									{"autodelete", 					"setAutoDelete"},
									{"browsable", 					"setBrowsable"},
									{"objecttype", 					"setObjectType"},
									{"datasource",					"setDataSource"},
									{"haslinks",					"setHasLinks"},
									{"inline",						"setInline"},
								};

		s_methodTable = checkMethodTable(XMLProxyBase.class, properties);
	}

	private String		m_dataSource = null;
	protected boolean	m_hasLink = false;

	/**
	 * Bit values in the inherited flag set; FLAG_LAST marks the highest bit used at this level.
	 */
	protected static final int 	FLAG_AUTODELETE = 128;
	protected static final int 	FLAG_BROWSABLE 	= 256;
	protected static final int 	FLAG_LAST 		= FLAG_BROWSABLE;

	// order of precedence for which parent to use
	// 1. userset parent
	// 2. parent-id
	// 3. path-category parent
	// 4. current active category

    private String  m_path,
    				m_parent,
    				m_parentObjectID;
	/**
	 * When true, resolveParent creates a category that the path names but the repository lacks;
	 * the property is read per instance and parsed ignoring case.
	 */
	private boolean m_forceParent = new Boolean(System.getProperty("oneapi.xml.forceparent", "false")).booleanValue();

    boolean m_autodelete = false;
    boolean	m_inline = false;
    boolean m_dashboard = false;
    private String	m_objectTypeName;

    protected static Hashtable s_pathEdits = new Hashtable();

    // path edits come from the system properties oneapi.xml.pathedit.N as "from@to"
    static {

    	// Reading stops at the first missing index, so a gap ends the list, and a value without @
    	// also stops reading and drops every later edit. Example: oneapi.xml.pathedit.0 set to
    	// /Old_Reports@/New_Reports maps "/Old Reports" to "/New Reports", since underscores
    	// become spaces and both sides are trimmed.
    	int index = 0;
    	String edit;

    	for (;;) {

    		edit = System.getProperty("oneapi.xml.pathedit." + index++);
			if (edit == null) {

				break;
			}

			int sep = edit.indexOf("@");
			if (sep == -1) {

				System.out.println("malformed path edit value: " + edit);
				break;
			}
			else {

				String from = edit.substring(0, sep).replace('_', ' ').trim(),
					   to  = edit.substring(sep + 1).replace('_', ' ').trim();

				s_pathEdits.put(from, to);
			}
    	}
    }

    XMLProxyBase()  { }

    protected XMLProxyBase(String oid) {

    	super(oid);
    }

	protected XMLProxyBase(String oid, String tag, Attributes attrs, ImportPolicy resolver, Hashtable table) {

		super(oid, tag, attrs, resolver, mergeTables(s_methodTable, table));
	}

    public String getDataSource() { return m_dataSource; }
    public void setDataSource(String url) {

		// Every non-null data source passes through the import policy's URL remapping before it is
		// stored.
		m_dataSource = (url == null)? null : m_policy.urlRemap(url);
	}

	void setDataSource(XMLProxyRoot dsURL) {

		setDataSource((dsURL == null)? null : dsURL.toString());
	}

	void setHasLinks(XMLProxyRoot hl) {

		// Ignores case; any text other than true clears the link flag, and a null argument throws.
		m_hasLink = hl.toString().toLowerCase().equals("true");
	}

    /**
     * A path never set explicitly is built once from the parent chain and cached, so later changes
     * to the parents do not alter it.
     */
    public String getPath() {

		if (m_path == null) {

			m_path = generatePath(this);
		}

		return m_path;
    }

    /**
     * Walks up parent categories recursively; a node with no resolvable parent contributes
     * nothing, so the topmost category's own name never appears. Example: Sales in Reports in Root
     * gives "" for Root, "/Reports" for Reports and "/Reports/Sales" as the result. A failed cast
     * or lookup counts as no parent.
     */
    protected String generatePath(XMLProxyRoot osrc) {

    	XMLProxyCategory callerParent = null;
    	try {

    		callerParent = (XMLProxyCategory) ((XMLProxyBase) osrc).getParentCategory();
    	}
    	catch (Throwable e) {

		}

    	return (callerParent == null)? "" : generatePath(callerParent) + '/' + osrc.getName();
    }

	public void setPath(String url) {

		// A path matching an edit key is replaced, and the explicit parent and parent id are
		// cleared so resolveParent places the object by the edited path. The url must not be null.
		String tmpUrl = (String) s_pathEdits.get(url.trim());

		if (tmpUrl != null) {

			m_path = tmpUrl;
			m_parent = m_parentObjectID = null;
		}
    	else {

			m_path = url.trim();
		}
	}

    void setPath(XMLProxyRoot url) {

		if (url != null) {

			setPath(url.toString());
		}
	}

	public void setParentCategory(Category parent) {

		m_parent = (parent == null)? null : parent.getObjectID().toString();
	}

	void setParentCategory(XMLProxyRoot parent) {

		if (parent != null) {

			// An idref names an existing object and wins over the referenced proxy's own UUID.
			if ((m_parent = parent.m_idref) == null) {

				m_parent = parent.getUUID().toString();
			}
		}
	}

    public Category getParentCategory() {

		// The parent is resolved through the shared resolver on every call rather than cached.
		return (m_parent != null)? (Category) s_resolver.resolveObject(m_parent) : null;
	}

	public void setParentObjectID(String pid) {

		m_parentObjectID = pid;
	}

	void setParentObjectID(XMLProxyRoot pid) {

		setParentObjectID((pid == null)? null : pid.toString());
	}

	public ObjectID getParentObjectID() {

		if (m_parentObjectID == null) {

			// Thrown when no parent id was given, so callers check m_parentObjectID first, as
			// resolveParent does.
			throw new XMLGenerationException();
		}

		return new ObjectID(m_parentObjectID);
    }

    protected Category resolveParent(Session session) throws ReportMartException {

    	Category callerParent = getParentCategory();

    	// If the parent was set explicitly, use it.
    	if (callerParent != null) {

    		callerParent = (Category) ((XMLProxyCategory) callerParent).getRealObject(session);
    	}
    	// Else, if an Object ID was set, use it.
    	else if (m_parentObjectID != null) {

    		// A failed lookup by id is treated as no parent, which lets the path step run.
    		try {
    			callerParent = (Category) session.getRepository().getObjectByID(getParentObjectID());
    		}
    		catch (Throwable e) {

    			callerParent = null;
    		}
    	}

    	// Finally, if an Object path was set, look up its category in the repository
    	// and use it.
    	if (callerParent == null) {

    		// Sanity.
    		String path = getPath();

    		if (path != null) {
    			// Strip any filename from the path.
    			String p = path.substring(0, path.lastIndexOf("/") + 1);

    			if (p.length() > 1) {

    				p = p.substring(0, p.length() - 1);
    			}

    			// A failed lookup leaves the parent null unless m_forceParent allows creating the
    			// category, and the active category then serves as the fallback.
    			try {

    				callerParent = session.getRepository().getCategory(p);
    			}
    			catch (ReportMartException e) {

    				// Create on demand, if necessary.
    				if (m_forceParent) {

    					callerParent = session.getRepository().addCategory(p);
    				}
    			}
    		}
    	}

		// We still don't have a parent, use the current active category.
		if (callerParent == null) {

			callerParent = session.getActiveCategory();
		}

		// We've done all we can.
		return callerParent;
	}

	boolean isAutodelete() { return m_autodelete; }
	void clearAutodelete() { m_autodelete = false; }

	public void setAutoDelete(boolean ad) { m_autodelete = ad; }
	public void setAutoDelete(XMLProxyRoot ad) {

		// Parsing ignores case; only "true" sets auto-delete, and a null argument throws.
		setAutoDelete(new Boolean(ad.toString()).booleanValue());
	}

	void setAutodelete() { m_autodelete = true; }
	public boolean getAutoDelete() { return m_autodelete; }

	public void setInline(boolean inline) throws ReportMartException { m_inline = inline; }
    public void setInline(XMLProxyRoot inline) throws ReportMartException {

    	setInline(new Boolean(inline.toString()).booleanValue());
    }

    public boolean getInline() throws ReportMartException { return m_inline; }

    public boolean isDashboard() throws ReportMartException { return m_dashboard; }

    public void setDashboard(boolean dashboard) throws ReportMartException	{ m_dashboard = dashboard; }

	public void setBrowsable(boolean browsable) {

		if (browsable) {

			setBrowsable();
		}
		else {

			clearBrowsable();
		}
	}

	public void setBrowsable(XMLProxyRoot browsable) {

		setBrowsable(browsable.toString().toLowerCase().equals("true"));
	}

	void setBrowsable() { m_flags.set(FLAG_BROWSABLE); }
	boolean isBrowsable() { return m_flags.isSet(FLAG_BROWSABLE); }
	void clearBrowsable() { m_flags.clear(FLAG_BROWSABLE); }

	public boolean getBrowsable() { return m_flags.isSet(FLAG_BROWSABLE); }

	public boolean canRead(User user) throws ReportMartException {

		throw new XMLGenerationException();
	}

	public boolean canWrite(User user) throws ReportMartException {

		throw new XMLGenerationException();
	}

	public void setObjectType(ObjectTypeInfo type) {

		if (type != null) {

			m_objectTypeName = type.getMimeType();
		}
	}

	public void setObjectType(XMLProxyRoot type) {

		// The proxy passed in must itself implement ObjectTypeInfo, and its MIME type is what gets
		// stored.
		setObjectType((ObjectTypeInfo) type);
	}

	/**
	 * Throws rather than returning null when no type was set; locateObject and processSecond catch
	 * this.
	 */
	public ObjectType getObjectType() throws ReportMartException {

		if (m_objectTypeName != null) {

			return ObjectType.getFromMimeType(s_resolver.getSession(), m_objectTypeName);
		}
		else {

			throw new ReportMartException("null object type");
		}
	}

    protected void processSecond(Session session) throws ReportMartException {

    	// Copying runs only for imports. If the real object is not a BaseObjectImpl, the method
    	// returns after the superclass step and skips setUpdate.
    	if (isImport()) {

			super.processSecond(session);

			if (!(m_realObject instanceof BaseObjectImpl)) {

				return;
			}

			((BaseObjectImpl) m_realObject).setAutoDelete(getAutoDelete());
			((BaseObjectImpl) m_realObject).setBrowsable(getBrowsable());

			try {

				// A type held as a proxy is swapped for its real repository type before it is set;
				// any failure is printed to the debug stream, and the remaining properties are
				// still applied.
				ObjectType type = getObjectType();

				if (type != null) {

					if ((Object) type instanceof XMLProxyObjectType) {

						type = (ObjectType) ((XMLProxyObjectType) (Object) type).getRealObject(session);
					}

					((BaseObjectImpl) m_realObject).setObjectType(type);
				}
			}
			catch (Throwable ignoreTypingFailure) { ignoreTypingFailure.printStackTrace(s_debugStream); }

 			// Inline is pushed only when true, so an object already marked inline is never reset
 			// to false here.
 			if (getInline()) {

 				try {

 					((BaseObjectImpl) m_realObject).setInline(getInline());
 				}
 				catch (Throwable ignore_err) {

 					writeDebug("unable to set the inline attribute on " + getType() + " '" + getHandle() + '\'');
 				}
 			}

			setUpdate();
        }
	}

	public void move(Category category) throws ReportMartException {

		throw new XMLGenerationException();
	}

    public Link link(Category category) throws ReportMartException {

		throw new XMLGenerationException();
	}

    public Link link(Category category, String name) throws ReportMartException {

		throw new XMLGenerationException();
	}

    public Link link(Category category, String name, String description) throws ReportMartException {

		throw new XMLGenerationException();
	}

    public DataObject saveContentstoZip() { throw new XMLGenerationException(); }
    public DataObject saveContentstoZip(Date fixedDate) { throw new XMLGenerationException(); }
    public DataObject saveContentstoZip(String filePath) { throw new XMLGenerationException(); }
    public DataObject saveContentstoZip(String filePath, Date fixedDate) { throw new XMLGenerationException(); }
    public byte[] saveContentsToZipByteArray() throws ReportMartException { throw new XMLGenerationException(); }
    public byte[] saveContentsToZipByteArray(Date fixedDate) throws ReportMartException { throw new XMLGenerationException(); }

    public String[] getKeywords() throws ReportMartException {

    	// Inside XML generation the request fails as unsupported for generation; otherwise it
    	// reports that this type has no keywords.
    	if (inXML()) {

    		throw new XMLGenerationException();
    	}
    	else {

    		throw new ReportMartException(getType() + " objects don't support keywords");
    	}
    }

    public void setKeywords(String[] keywords) throws ReportMartException {

    	throw new ReportMartException(getType() + " objects don't support keywords");
    }

	public Subscription subscribe(	String username, String password, DistributionInfo dist, boolean isCategory,
									Rating dependencyFrequency, boolean permanent) throws ReportMartException {

		throw new UnimplementedMethodException("XMLProxyBase#subscribe");
	}

	public Subscription getSubscription() throws ReportMartException {

		throw new UnimplementedMethodException("XMLProxyBase#getSubscription");
	}

	public Subscription[] getAllSubscriptions() throws ReportMartException {

		throw new UnimplementedMethodException("XMLProxyBase#getSubscription");
	}

	public Subscription[] getSubscriptions() throws ReportMartException {

		throw new UnimplementedMethodException("XMLProxyBase#getSubscription");
	}

	public Subscription[] getSubscriptions(User owner) throws ReportMartException {

		throw new UnimplementedMethodException("XMLProxyBase#getSubscription");
	}

	protected RMBase locateObject(Session session) throws ReportMartException {

		ObjectType type = null;

		// When no type was set, the lookup receives null as the type.
		try {

			type = getObjectType();
		}
		catch (ReportMartException e) {

		}

		return session.getRepository().getObjectByPathAndType(getPath(), type);
	}

	/**
	 * Superclass methods are registered before this class's own.
	 */
	public void extractMethods(XMLContext context) {

    	super.extractMethods(context);
    	context.extractMethods(XMLProxyBase.class);
	}
}

/* end of file */
