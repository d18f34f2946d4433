/*
 * Stands in for a repository collection of versioned objects during XML import and generation. XML
 * elements reach the setters through the method table; members arrive as reference strings that
 * s_resolver turns into objects. createObject builds the real collection inside the resolved
 * parent category, and processSecond then applies keywords, owner, maximum versions and publisher
 * rating to it before the base class runs.
 */
package com.garsaza.rm;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;

public class XMLProxyCollection extends XMLProxyBase implements Collection {

    /**
     * Maps XML element names to their setters; subclasses merge their own tables in through
     * mergeTables.
     */
    private static final Hashtable s_methodTable = checkMethodTable(XMLProxyCollection.class, new String[][] {
        {"keywords", "setKeywords"}, {"maxversions", "setMaxVersions"},
        {"members", "setMembers"}, {"owner", "setOwner"},
        {"publisherrating", "setPublisherRating"}, });

    private static int s_sequence = 0;

    protected XMLProxyCollection(String controllingObject) {
        super(controllingObject);
    }

    protected XMLProxyCollection(String controllingObject, String localName, Attributes attrs,
        ImportPolicy importPolicy, Hashtable methodTable) {
        super(controllingObject, localName, attrs, importPolicy, mergeTables(s_methodTable,
            methodTable));
    }

    public XMLProxyCollection(String controllingObject, Attributes attrs, ImportPolicy importPolicy) {
        // Keys combine the name attribute with a counter read before incrementing, e.g. name Q1 as
        // the first collection gives "$collection:Q1:0", so equal names still get distinct keys.
        super("$collection:" + attrs.getValue("name") + ":" + (s_sequence++), controllingObject,
            attrs, importPolicy, s_methodTable);
    }

    /**
     * Setters run directly here, so their exceptions reach the caller.
     */
    public XMLProxyCollection(String name, String description, Category parent)
        throws ReportMartException {
        super("$collection:" + name);
        setName(name);
        setDescription(description);
        setParentCategory(parent);
    }

    protected boolean isReferenceable() {
        return true;
    }

    private int m_current = 0;
    /**
     * size, contains and the add and remove methods work on this vector, while elementAt and
     * getMembers read the resolved m_members references.
     */
    private Vector m_array = new Vector();
    private String m_owner;
    /**
     * Never null through either setter; an empty array means no keywords are applied in
     * processSecond.
     */
    protected String[] m_keywords = new String[] {};
    /**
     * -1 means unset: processSecond then leaves the real object's limit alone, and getMaxVersions
     * throws during generation.
     */
    private int m_maxVersions = -1;

    public void addElement(BaseObject b) {
        addElement((XMLProxyRoot) b);
    }

    void addElement(XMLProxyRoot b) {
        m_array.addElement(b);
    }

    public BaseObject elementAt(int i) throws ReportMartException {
        return getMembers()[i];
    }

    void setElementAt(int i, XMLProxyRoot b) {
        m_array.setElementAt(b, i);
    }

    public int size() throws ReportMartException {
        return m_array.size();
    }

    public boolean contains(BaseObject b) {
        return m_array.contains(b);
    }

    public boolean isEmpty() {
        if (inXML())
            throw new XMLGenerationException();
        return m_array.isEmpty();
    }

    public void removeAllElements() {
        m_array.removeAllElements();
    }

    public void removeElement(BaseObject b) {
        m_array.removeElement(b);
    }

    public void removeElementAt(int i) {
        m_array.removeElementAt(i);
    }

    public void setOwner(User owner) throws ReportMartException {
        if (owner != null)
            m_owner = owner.getName();
    }

    void setOwner(XMLProxyRoot ownerProxy) throws ReportMartException {
        if (ownerProxy != null)
            setOwner((User) ownerProxy);
    }

    public User getOwner() throws ReportMartException {
        if (m_owner != null)
            return s_resolver.getSession().getAuthentication().getUser(m_owner);
        else
            return null;
    }

    public void setKeywords(String[] keywords) {
        this.m_keywords = keywords != null ? keywords : new String[] {};
    }

    /**
     * Expects an XMLProxyArray whose elements are XMLProxyString; each keyword is the element's
     * toString text.
     */
    void setKeywords(XMLProxyRoot toSet) {
        XMLProxyArray kwarray = (XMLProxyArray) toSet;
        m_keywords = new String[kwarray.size()];
        XMLProxyString string;
        for (int i = 0; i < kwarray.size(); i++) {
            string = (XMLProxyString) kwarray.elementAt(i);
            m_keywords[i] = string.toString();
        }
    }

    public String[] getKeywords() {
        return m_keywords;
    }

    public void setMaxVersions(int maxVersions) throws ReportMartException {
        this.m_maxVersions = maxVersions;
    }

    /**
     * Parses the proxy's text as an integer, e.g. "5" gives 5; text that fails to parse leaves the
     * previous value unchanged.
     */
    void setMaxVersions(XMLProxyRoot toSet) throws ReportMartException {
        try {
            setMaxVersions(new Integer(toSet.toString()).intValue());
        } catch (Throwable t) {
        }
    }

    public int getMaxVersions() throws ReportMartException {
        if (inXML() && (m_maxVersions == -1))
            throw new XMLGenerationException();
        return m_maxVersions;
    }

    /**
     * Reference strings from setMembers; null until set, and createObject refuses to build a
     * collection while it is null or empty.
     */
    String[] m_members = null;

    void setMembers(XMLProxyRoot toSet) {
        m_members = processReferenceArray(toSet);
    }

    public BaseObject[] getMembers() throws ReportMartException {
        return s_resolver.resolveData(m_members);
    }

    /**
     * Publisher rating, 0 unless set; processSecond copies it to versioned objects and jobs.
     */
    int m_rating = 0;

    public int getPublisherRating() {
        return m_rating;
    }

    void setPublisherRating(XMLProxyRoot toSet) {
        try {
            this.setPublisherRating(new Integer(toSet.toString()).intValue());
        } catch (Throwable t) {
        }
    }

    public void setPublisherRating(int rating) {
        m_rating = rating;
    }

    /**
     * The session's active category is switched to the resolved parent so the collection is
     * created there, then restored in the finally block, but only if one was active before. Each
     * member reference must resolve to an XMLProxyData whose real object is a VersionedObjectImpl.
     */
    protected RMBase createObject(Session session) throws ReportMartException {
        Category origCategory = null;
        try {
            origCategory = session.getActiveCategory();
            session.setActiveCategory(resolveParent(session));
            if (m_members == null || m_members.length == 0) {
                throw new XMLImportException(RM.formatString("EMPTY_001",
                    new String[] { "member array"}));
            }
            VersionedObject[] vo = new VersionedObject[m_members.length];
            for (int i = 0; i < vo.length; i++) {
                vo[i] = (VersionedObjectImpl) ((XMLProxyData) s_resolver.resolveData(m_members[i]))
                    .getRealObject(session);
            }

            Collection coll = ((RepositoryImpl) session.getRepository()).createCollection(
                getName(), getDescription(), getExpiration(), getBrowsable(), getAutoDelete(),
                true, vo);
            return coll;
        } finally {
            if (null != origCategory) {
                try {
                    session.setActiveCategory(origCategory);
                } catch (Exception e) {
                    e.printStackTrace(s_debugStream);
                }
            }
        }
    }

    /**
     * @return java.lang.String
     */
    protected String getType() {
        return "Collection";
    }

    /**
     * @return java.lang.String
     */
    protected String getHandle() {
        return getPath();
    }

    protected static final int FLAG_LAST = 0x200;

    /**
     * Keywords are applied only when non-empty, the owner only when a name was recorded, and
     * maximum versions only when not -1; the rating goes to versioned objects and jobs alike
     * before the base step runs.
     */
    protected void processSecond(Session session) throws ReportMartException {
        BaseObjectImpl rw_o = (BaseObjectImpl) m_realObject;
        if (m_keywords.length > 0)
            rw_o.setKeywords(m_keywords);
        if (m_owner != null) {
            User owner = session.getAuthentication().getUser(m_owner);
            rw_o.setOwner(owner);
        }
        if (rw_o instanceof VersionedObjectImpl) {
            if (getMaxVersions() != -1)
                ((VersionedObjectImpl) rw_o).setMaxVersions(getMaxVersions());
            ((VersionedObjectImpl) rw_o).setPublisherRating(getPublisherRating());
        }
        if (rw_o instanceof JobImpl)
            ((JobImpl) rw_o).setPublisherRating(getPublisherRating());

        super.processSecond(session);
    }

    /**
     * Base-class methods are registered first, then this class's.
     */
    public void extractMethods(XMLContext toFill) {
        super.extractMethods(toFill);
        toFill.extractMethods(XMLProxyCollection.class);
    }

}
