/*
 * Holds a link read from XML: the referenced object's id, the owner's name and the keywords.
 * createObject resolves the referenced proxy to its real object. It then looks up the parent
 * category named by the path up to the last '/' and has that category link the target.
 * processSecond then sets the default-keywords flag, the keywords and the name on the new LinkImpl
 * before the base class runs its own second pass. Subclasses merge their setter tables with this
 * one.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

/**
 * The base class for links.
 */
@SuppressWarnings("PublicConstructor")
public class XMLProxyLink extends XMLProxyBase implements Link, Updateable
{
    private static final Hashtable s_methodTable;
    /**
     * Post-incremented, so generated link ids start at "$link:0".
     */
    private static int             s_sequence = 0;

    /**
     * Bit in m_flags that records a request for default keywords. processSecond reads it.
     */
    protected final static int     FLAG_DEFKEYWORDS    = 512;
    protected final static int     FLAG_LAST           = 512;

    /**
     * Holds either the value's idref or, when it has none, the value's own UUID as a string.
     */
    private String                 m_referencedOID;
    private String                 m_owner;
    /**
     * Both setters store an array here and never null. The array is empty when no keywords were
     * given, and processSecond then skips it.
     */
    protected String[]             m_keywords          = new String[0];

    static {
        String[][] methods = {
            {"keywords", "setKeywords"},
            {"owner", "setOwner"},
            {"referencedobject", "setReferencedObject"}
        };
        s_methodTable = checkMethodTable(XMLProxyLink.class, methods);
    }

    protected XMLProxyLink(String id)
    {
        super(id);
    }

    protected XMLProxyLink(String name, String type, Attributes attrs,
                           ImportPolicy importPolicy,
                           Hashtable methodTable)
    {
        super(name, type, attrs, importPolicy,
              mergeTables(s_methodTable, methodTable));
    }

    public XMLProxyLink(String name, Attributes attrs,
                      ImportPolicy importPolicy)
    {
        super("$link:" + (s_sequence++), name, attrs, importPolicy, s_methodTable);
    }

    public XMLProxyLink(DataObject ref, String name, Category category)
    {
        super("$link:" + (s_sequence++));
    }

    protected boolean isReferenceable()
    {
        return true;
    }

    public BaseObject getReferencedObject()
    {
        return (BaseObject) s_resolver.resolveObject(m_referencedOID);
    }

    void setReferencedObject(XMLProxyRoot value)
    {
        // The assignment inside the condition stores the idref first. Only when that idref is null
        // is the UUID used instead.
        if ((value != null) &&
                ((m_referencedOID = value.m_idref) == null)) {
            m_referencedOID = value.getUUID().toString();
        }
    }

    public void setOwner(User user)
        throws ReportMartException
    {
        // A null user leaves the current owner name unchanged.
        if (user != null) {
            m_owner = user.getName();
        }
    }

    void setOwner(XMLProxyRoot value)
        throws ReportMartException
    {
        setOwner((User)value);
    }

    public User getOwner()
        throws ReportMartException
    {
        // Only the name is stored. The User is looked up through the session's authentication on
        // each call.
        return s_resolver.getSession().getAuthentication().getUser(m_owner);
    }

    public void setKeywords(String[] keywords)
    {
        m_keywords = keywords != null ? keywords : new String[0];
    }

    void setKeywords(XMLProxyRoot value)
    {
        // The value must be an XMLProxyArray of XMLProxyString elements. Elements are copied in
        // order into a new array of the same size.
        XMLProxyArray keywords = (XMLProxyArray) value;
        m_keywords = new String[keywords.size()];
        for (int i = 0; i < keywords.size(); i++) {
            XMLProxyString string = (XMLProxyString) keywords.elementAt(i);
            m_keywords[i] = string.toString();
        }
    }

    public String[] getKeywords()
    {
        return m_keywords;
    }

    public void setDefaultKeywords()
    {
        m_flags.set(FLAG_DEFKEYWORDS);
    }

    boolean isDefaultKeywords()
    {
        return m_flags.isSet(FLAG_DEFKEYWORDS);
    }

    void clearDefaultKeywords()
    {
        m_flags.clear(FLAG_DEFKEYWORDS);
    }

    protected String getType()
    {
        // The returned text includes the single quotes.
        return "'Link'";
    }

    protected String getHandle()
    {
        return getPath();
    }

    protected RMBase createObject(Session cxt)
        throws ReportMartException
    {
        String linkName = getPath();
        RepositoryImpl repository = (RepositoryImpl) cxt.getRepository();

        BaseObject target;
        try {
            // A NullPointerException here, for example from an unresolved reference, is turned
            // into an import error that names the link.
            target = (BaseObject) ((XMLProxyBase) getReferencedObject()).getRealObject(cxt);
        } catch (NullPointerException nex) {
            throw new XMLImportException("Link '" + linkName +
                                         "' not created in the Portal since referenced object not available");
        }

        Category parent;
        try {
            // The parent is everything before the last '/'. For "/A/B/x" that is "/A/B". A path
            // without '/' makes substring(0, -1) throw StringIndexOutOfBoundsException, which this
            // catch does not handle.
            parent = repository.getCategory(linkName.substring(0, linkName.lastIndexOf("/")));
        } catch (ReportMartException rme) {
            throw new XMLImportException("Link '" + linkName +
                                         "' not created in the Portal the specified parent category is not available");
        }

        LinkImpl link = (LinkImpl) parent.link(target);
        return link;

    }

    protected void processSecond(Session cxt)
        throws ReportMartException
    {
        // The cast expects m_realObject to be the LinkImpl made by createObject.
        LinkImpl link = (LinkImpl) m_realObject;
        if (isDefaultKeywords()) {
            link.setDefaultKeywords();
        }
        // With no keywords, the link keeps whatever keywords it already has, such as the defaults
        // set just above.
        if (m_keywords.length != 0) {
            link.setKeywords(getKeywords());
        }
        link.setName(getName());

        super.processSecond(cxt);
    }

    public void extractMethods(XMLContext context)
    {
        // The base class methods are extracted first, then this class's methods.
        super.extractMethods(context);
        context.extractMethods(XMLProxyLink.class);
    }
}
