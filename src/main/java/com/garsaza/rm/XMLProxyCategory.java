/*
 * Stands in for a repository category while objects are read from or written to XML. Each instance
 * is keyed by a "$cat:" string built from the name attribute, a node id or the full path from
 * catName, and the XML element owner is routed through the method table to setOwner, which keeps
 * only the user's name. Child objects are held as UUID strings and resolved through s_resolver
 * only when getChildren is called. On import, createObject builds the real category from getPath,
 * then processSecond assigns an owner before the base class finishes; most repository operations
 * throw XMLGenerationException instead.
 */
package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;

import java.util.Date;
import java.util.Hashtable;
import java.util.Set;

import org.xml.sax.Attributes;

public class XMLProxyCategory extends XMLProxyBase implements Category {
    private static Log log = LoggerHelper.getLogger(XMLProxyCategory.class);

    /**
     * Maps the XML element owner to setOwner; the protected constructor merges a subclass's table
     * with this one through mergeTables.
     */
    private static final Hashtable s_methodTable = checkMethodTable(XMLProxyCategory.class, new String[][] {
        {"owner", "setOwner"}, });

    /**
     * Only the six-argument constructor assigns m_effDate, m_company and m_nodeId; every other
     * constructor leaves them null.
     */
    public Date m_effDate;
    public String m_company;
    public String m_nodeId;
    /**
     * Holds the owner's user name, not the User, so getOwner looks the user up again through the
     * session's authentication on every call; null means no owner was recorded.
     */
    private String m_owner;

    public XMLProxyCategory(String controllingObject) {
        super(controllingObject);
        checkDebug();
    }

    protected XMLProxyCategory(String controllingObject, String localName, Attributes attrs,
        ImportPolicy importPolicy, Hashtable methodTable) {
        super(controllingObject, localName, attrs, importPolicy, mergeTables(s_methodTable,
            methodTable));
        checkDebug();
    }

    public XMLProxyCategory(String controllingObject, Attributes attrs, ImportPolicy importPolicy) {
        // The proxy key is "$cat:" plus the element's name attribute.
        super("$cat:" + attrs.getValue("name"), controllingObject, attrs, importPolicy, s_methodTable);
        checkDebug();
    }

    public XMLProxyCategory(String name, String description, Category parent,
        String nodeId, Date effDate, String company) {
        // Keyed by node id rather than by path, unlike the name-based constructors.
        super("$cat:" + nodeId);
        m_nodeId = nodeId;
        // A setter failure is printed to s_debugStream and construction still completes, leaving
        // the later fields unset.
        try {
            setName(name);
            setDescription(description);
            setParentCategory(parent);
            m_effDate = effDate;
            m_company = company;
        } catch (Exception e) {
            e.printStackTrace(s_debugStream);
        }
    }

    public XMLProxyCategory(String name, String description, Category parent) {
        // The key uses the full path, e.g. name Sales under a parent at /Reports gives
        // "$cat:/Reports/Sales".
        super("$cat:" + catName(name, parent));

        try {
            setName(name);
            setParentCategory(parent);
            setDescription(description);
        } catch (Exception e) {
            e.printStackTrace(s_debugStream);
        }
    }

    public XMLProxyCategory(String name, Category parent) {
        super("$cat:" + catName(name, parent));

        try {
            setName(name);
            setParentCategory(parent);
        } catch (Exception e) {
            e.printStackTrace(s_debugStream);
        }
    }

    /**
     * Builds the full path from the child name passed as the first argument: with parent path
     * /Reports and name Sales it returns /Reports/Sales, with no parent /Sales. If getPath throws,
     * the error is logged and the bare name is returned.
     */
    protected static String catName(String parentPath, Category parent) {
        try {
            if (parent != null) {
                parentPath = parent.getPath() + "/" + parentPath;
            } else {
                parentPath = "/" + parentPath;
            }
        } catch (Exception e) {
            log.error(e.getMessage());
        }

        return parentPath;
    }

    protected boolean isReferenceable() {
        return true;
    }

    /**
     * Needs a non-null owner, since its name is read at once.
     */
    public void setOwner(User owner) throws ReportMartException {
        m_owner = owner.getName();
    }

    /**
     * The proxy must implement User or the cast throws ClassCastException; only its name is kept.
     */
    void setOwner(XMLProxyRoot ownerProxy) throws ReportMartException {
        setOwner((User) ownerProxy);
    }

    /**
     * @return com.garsaza.rm.User
     */
    public User getOwner() throws ReportMartException {
        return s_resolver.getSession().getAuthentication().getUser(m_owner);
    }

    public String[] getKeywords() throws ReportMartException {
        if (inXML())
            throw new XMLGenerationException();
        throw new ReportMartException("Categories don't support keywords");
    }

    /**
     * Walks up parent categories recursively; the first category with no parent is the root and is
     * returned.
     */
    public Category getRoot() throws ReportMartException {
        if (inXML())
            throw new XMLGenerationException();
        Category parent = getParentCategory();
        if (parent != null)
            return parent.getRoot();
        else
            return this;
    }

    public void copyFiles(String toPath) {
        throw new XMLGenerationException();
    }

    public void copyFiles(String toPath, boolean contentsOnly, boolean overwrite)
        throws ReportMartException {
        throw new XMLGenerationException();
    }

    public void copyFiles(String[] objects, boolean includeAll) throws ReportMartException {
        throw new XMLGenerationException();
    }

    public void deleteTree() throws ReportMartException {
        throw new XMLGenerationException();
    }

    public QueryVector getChildren() throws ReportMartException {
        return getChildren(true, null, null);
    }

    public QueryVector getChildren(boolean requireVisible) throws ReportMartException {
        if (inXML())
            throw new XMLGenerationException();
        return getChildren(requireVisible, null, null);
    }

    public QueryVector getChildren(boolean requireVisible, Boolean refs) throws ReportMartException {
        if (inXML())
            throw new XMLGenerationException();
        return getChildren(requireVisible, null, null);
    }

    // UUID strings of the child objects
    private QueryVectorImpl m_children = null;

    /**
     * With no children recorded an empty vector is returned. When requireVisible is true, proxy
     * children are kept only if getBrowsable is true, while resolved objects that are not
     * XMLProxyBase are always kept.
     */
    public QueryVector getChildren(boolean requireVisible, Boolean refs, ObjectType[] typeFilter)
        throws ReportMartException {
        QueryVectorImpl toReturn = new QueryVectorImpl();
        if (m_children != null) {
            if (!requireVisible) {
                // Without the visibility filter, every stored UUID is resolved and kept.
                for (int i = 0; i < m_children.size(); i++) {
                    toReturn.addElement(s_resolver.resolveObject((String) m_children.elementAt(i)));
                }
            } else {
                toReturn = new QueryVectorImpl();
                RMBase temp;
                for (int i = 0; i < m_children.size(); i++) {
                    temp = s_resolver.resolveObject((String) m_children.elementAt(i));
                    if (temp instanceof XMLProxyBase) {
                        if (((XMLProxyBase) temp).getBrowsable() || !requireVisible) {
                            toReturn.addElement(temp);
                        }
                    } else {
                        toReturn.addElement(temp);
                    }
                }
            }
        }

        return toReturn;
    }

    /**
     * The list is created even when child is null, so getChildren afterwards sees an empty,
     * non-null list. UUID strings are compared to skip duplicates, keeping first-insertion order.
     */
    void addChild(XMLProxyRoot child) {
        if (m_children == null) {
            m_children = new QueryVectorImpl();
        }
        if (child == null) {
            return;
        }
        String id = child.getUUID().toString();
        for (int i = 0; i < m_children.size(); i++) {
            if (((String) m_children.elementAt(i)).equals(id)) {
                return;
            }
        }
        m_children.addElement(id);
    }

    /**
     * Removes only the first matching UUID; addChild never stores a UUID twice, so that removes
     * the child completely.
     */
    void removeChild(XMLProxyRoot child) {
        if (child == null) {
            return;
        }
        if (m_children == null) {
            m_children = new QueryVectorImpl();
        }
        String id = child.getUUID().toString();
        for (int i = 0; i < m_children.size(); i++) {
            if (((String) m_children.elementAt(i)).equals(id)) {
                m_children.removeElementAt(i);
                break;
            }
        }
    }

    public void move(BaseObject dest) throws ReportMartException {
        throw new XMLGenerationException();
    }

    public Link link(BaseObject dest) throws ReportMartException {
        throw new XMLGenerationException();
    }

    public Link link(BaseObject dest, String name) throws ReportMartException {
        throw new XMLGenerationException();
    }

    public Link link(BaseObject dest, String name, String description) throws ReportMartException {
        throw new XMLGenerationException();
    }

    public CategorySubscription subscribe(String name, String description, boolean expireAfterNRuns,
        boolean doSubscribeToCollections, DistributionInfo di) throws ReportMartException {
        throw new XMLGenerationException();
    }

    public CategorySubscription subscribe(String name, String description, boolean expireAfterNRuns,
        boolean doSubscribeToCollections, DistributionInfo di, Rating rating, boolean isPrivate)
        throws ReportMartException {
        return null;
    }

    public CategorySubscription subscribe(
        String name,
        String description,
        boolean expirationAfterOneRun,
        boolean doSubscribeToCollections,
        String alertMessage,
        String alertSubject,
        User[] alertToUsers, Rating rating, boolean isPrivate) throws ReportMartException {
        throw new XMLGenerationException();
    }

    /**
     * The root category, whose path is "/", is never passed to the base update.
     */
    public void update() {
        if (getPath().equals("/"))
            return;
        super.update();
    }

    /**
     * Finds the existing category by this proxy's path.
     */
    protected RMBase fetchObject(Session session) throws ReportMartException {
        return session.getRepository().getCategory(getPath());
    }

    /**
     * A null path is rejected with XMLImportException before the repository creates the category
     * by path.
     */
    protected RMBase createObject(Session session) throws ReportMartException {
        String path = getPath();
        Repository repository = session.getRepository();
        if (path == null) {
            throw new XMLImportException("Category path not set");
        }

        return repository.addCategoryByPath(path);
    }

    /**
     * @return java.lang.String
     */
    protected String getType() {
        return "Category";
    }

    /**
     * @return java.lang.String
     */
    protected String getHandle() {
        // The category's path doubles as its handle.
        return getPath();
    }

    /**
     * Runs only on import. The owner falls back to the session user when no name was recorded or
     * when the name resolves to null; a failure to set it is printed to standard error and the
     * import continues with the base step.
     */
    protected void processSecond(Session session) throws ReportMartException {
        if (isImport() == false)
            return;
        // Set owner
        User owner = m_owner == null ? session.getUser() : getOwner();
        if (owner == null) {
            owner = session.getUser();
        }

        try {
            ((BaseObjectImpl) m_realObject).setOwner(owner);
        } catch (Throwable t) {
            System.err.println("owner: " + owner + " m_owner: " + m_owner);
        }

        super.processSecond(session);
    }

    public QueryVector getFolders(boolean refs) throws ReportMartException {
        throw new XMLGenerationException();
    }

    /**
     * Base-class methods are registered first, then this class's.
     */
    public void extractMethods(XMLContext toFill) {
        super.extractMethods(toFill);
        toFill.extractMethods(XMLProxyCategory.class);
    }

    @Override
    public void modifyChildrenPermissions(Set affectedCategories, boolean recursive)
        throws ReportMartException {
        throw new XMLGenerationException();
    }
}
