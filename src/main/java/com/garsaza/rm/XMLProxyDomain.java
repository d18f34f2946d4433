/*
 * Holds a domain's settings as read from imported XML, and later copies them onto the domain
 * descriptor of a live session. The static method table pairs each element name with a setter name
 * and goes to the superclass constructor. Each XMLProxyRoot setter overload turns the element's
 * text into a typed value and passes it to the public overload, which stores it in a field. When
 * fetchObject or createObject runs, updateDomain copies the fields onto
 * session.getDomainDescriptor(), and that descriptor, not this proxy, is returned.
 */
package com.garsaza.rm;

import java.util.Date;
import java.util.Hashtable;

import org.xml.sax.Attributes;

/**
 * Implement DomainDescriptor to convert XML blob to a Domain Descriptor object
 */
public class XMLProxyDomain extends XMLProxyRoot implements DomainDescriptor, Updateable {
    /**
     * Keys are lowercase element names and values are setter names on this class.
     * "publisherratings" is served only by the XMLProxyRoot overload, because no public
     * setPublisherRatings exists. Subclasses get these pairs through the protected constructor,
     * which calls mergeTables.
     */
    private static final Hashtable s_methodTable = checkMethodTable(XMLProxyDomain.class,
        new String[][] {
            { "motdcategory", "setMOTDCategory" },
            { "motdcategorypath", "setMOTDCategoryPath" },
            { "name", "setName" },
            { "subscriptionsenabled", "setSubscriptionsEnabled" },
            { "publisheventsenabled", "setPublishEventsEnabled" },
            { "publishingeffectivedate", "setPublishingEffectiveDate" },
            { "mailserver", "setMailServer" },
            { "mailsender", "setMailSender" },
            { "attachmentsenabled", "setAttachmentsEnabled" },
            { "publisherratings", "setPublisherRatings" },
            { "publishratingsenabled", "setPublishRatingsEnabled" },
            { "mailprotocol", "setMailProtocol" },
            { "maxattachmentsize", "setMaxAttachmentSize" },
            { "asyncinterestlogttl", "setAsyncInterestLogTTL" },
            { "subscriptionlogttl", "setSubscriptionLogTTL" },
            { "schedulerlogttl", "setSchedulerLogTTL" },
            { "schedulerrepeat", "setSchedulerRepeat" },
            { "utf8encoding", "setUTF8Encoding" },
            { "webclientname", "setWebClientName" },
            { "webclientdescription", "setWebClientDescription" },
            { "webclientroot", "setWebClientRoot" },
            { "webclienthostname", "setWebClientHostname" },
            { "webclientport", "setWebClientPort" },
            { "webclientprotocol", "setWebClientProtocol" },
        });

    protected final static int FLAG_LAST = 32;

    private String m_motdCategory;
    private String m_motdCategoryPath;
    private boolean m_subEnabled = false;
    private boolean m_pubEnabled = false;
    /**
     * Defaults to the instant of construction. A null element in
     * setPublishingEffectiveDate(XMLProxyRoot) resets it to the current time instead.
     */
    private Date m_pubEffDate = new Date();
    /**
     * Package-private, unlike its neighbours. "http" is also what a null element restores in
     * setWebClientProtocol(XMLProxyRoot).
     */
    String m_proto = "http";
    private String m_mailServer = null;
    private String m_mailSender = null;
    private boolean m_attachEnabled = false;
    private boolean m_pubRatingsEnabled = false;
    private int[] m_ratings = { 0, 1, 2 };
    /**
     * Filled only by setPublisherRatings(XMLProxyRoot), and stays null until a publisherratings
     * element arrives.
     */
    Rating[] m_pubRatings = null;
    /**
     * Stays 1 unless a numeric mailprotocol element overwrites it, because non-numeric text is
     * ignored.
     */
    private int m_mailProtocol = 1;
    /**
     * -1 is kept whenever no maxattachmentsize element arrives or its text does not parse as a
     * long.
     */
    private long m_maxAttachmentSize = -1L;
    private long m_asyncTTL = 0L;
    private long m_subTTL = 0L;
    private long m_schedTTL = 0L;
    private long m_schedRepeat = 0L;
    /**
     * The web client fields keep these defaults when their element is null, because those
     * XMLProxyRoot setters skip null rather than clearing.
     */
    private String m_wcName = "";
    private String m_wcDesc = "";
    private String m_wcHost = "localhost";
    private int m_wcPort = 11111;
    private String m_wcRoot = "servlet/WebClient";
    boolean m_utf8 = false;

    /**
     *    Constructor
     */
    public XMLProxyDomain(String tag, Attributes a, ImportPolicy importPolicy) {
        // The identifier is "$Domain:" plus the name attribute, so a name of "Sales" gives
        // "$Domain:Sales". An absent attribute makes getValue return null, and string
        // concatenation then yields "$Domain:null".
        super("$Domain:" + a.getValue("name"), tag, a, importPolicy, s_methodTable);
        checkDebug();
    }

    /**
     * Builds a proxy outside XML parsing; only name is used by the shown body. checkDebug runs
     * before setName so that s_debugStream is set up before any failure is printed to it.
     */
    public XMLProxyDomain(String name, String tag, String password) {
        super("$Domain:" + name);

        checkDebug();

        try {
            setName(name);
        } catch (Exception e) {
            // A failure is printed to the debug stream and not rethrown, so construction always
            // completes.
            e.printStackTrace(s_debugStream);
        }
    }

    protected XMLProxyDomain(String tag, String identifier, Attributes a, ImportPolicy importPolicy, Hashtable methodTable) {
        // Subclass entry point: the subclass's table is merged with this class's, so domain
        // element names keep resolving in subclasses.
        super(identifier, tag, a, importPolicy, mergeTables(s_methodTable, methodTable));
        checkDebug();
    }

    protected String getType() {
        return "Domain";
    }

    protected String getHandle() {
        // The handle is the domain name, so two proxies with the same name share a handle.
        return getName();
    }

    protected boolean isReferenceable() {
        return true;
    }

    //////////////////////////////////////////////////////

    /**
     *        <code>motdcategory</code> callback method.<p>
     */
    public void setMOTDCategory(String motdcategory) {
        m_motdCategory = motdcategory;
    }

    void setMOTDCategory(XMLProxyRoot motdcategory) {
        // Prefers the referenced id when the element carried one, and otherwise falls back to the
        // referenced object's UUID string. This sets m_motdCategory, while getMOTDCategory reads
        // only m_motdCategoryPath.
        if ((m_motdCategory = motdcategory.m_idref) == null) {
            m_motdCategory = motdcategory.getUUID().toString();
        }
    }

    /**
     *        <code>motdcategorypath</code> callback method.<p>
     */
    public void setMOTDCategoryPath(String motdcategory) {
        m_motdCategoryPath = motdcategory;
    }

    void setMOTDCategoryPath(XMLProxyRoot motdcategory) {
        m_motdCategoryPath = motdcategory.toString();
    }

    public Category getMOTDCategory() throws ReportMartException {
        Category cat = null;

        // Resolution uses only the path. It returns null when the path was never set or when the
        // repository lookup throws, because the exception is discarded.
        if (m_motdCategoryPath != null) {
            try {
                cat = s_resolver.getSession().getRepository().getCategory(m_motdCategoryPath);
            } catch (Exception chuckIt) {
            }
        }

        return cat;
    }

    /**
     *        <code>name</code> callback method.<p>
     */
    public void setName(String name) {
        m_name = name;
    }

    void setName(XMLProxyRoot name) {
        // A null element leaves the current name unchanged.
        if (name != null)
            setName(name.toString());
    }

    public String getName() {
        return m_name;
    }

    /**
     *        <code>subscriptionsenabled</code> callback method.<p>
     */
    public void setSubscriptionsEnabled(boolean enabled) throws ReportMartException {
        m_subEnabled = enabled;
    }

    void setSubscriptionsEnabled(XMLProxyRoot enabled) throws ReportMartException {
        if (enabled != null) {
            // new Boolean(String) is true only for "true" in any letter case, so "TRUE" gives true
            // while "yes" or "1" gives false. A missing element also yields false.
            setSubscriptionsEnabled(new Boolean(enabled.toString()).booleanValue());
        } else {
            setSubscriptionsEnabled(false);
        }
    }

    public boolean getSubscriptionsEnabled() throws ReportMartException {
        return m_subEnabled;
    }

    /**
     *        <code>publisheventsenabled</code> callback method.<p>
     */
    public void setPublishEventsEnabled(boolean enabled) throws ReportMartException {
        m_pubEnabled = enabled;
    }

    void setPublishEventsEnabled(XMLProxyRoot enabled) throws ReportMartException {
        if (enabled != null) {
            setPublishEventsEnabled(new Boolean(enabled.toString()).booleanValue());
        } else {
            setPublishEventsEnabled(false);
        }
    }

    public boolean getPublishEventsEnabled() throws ReportMartException {
        return m_pubEnabled;
    }

    /**
     *        <code>publishingeffectivedate</code> callback method.<p>
     */
    public void setPublishingEffectiveDate(Date date) throws ReportMartException {
        m_pubEffDate = date;
    }

    void setPublishingEffectiveDate(XMLProxyRoot date) throws ReportMartException {
        if (date != null) {
            // The text is parsed by XML.parseDate, and any exception from it propagates to the
            // caller.
            setPublishingEffectiveDate(XML.parseDate(date.toString()));
        } else {
            setPublishingEffectiveDate(new Date());
        }
    }

    public Date getPublishingEffectiveDate() throws ReportMartException {
        return m_pubEffDate;
    }

    public String getWebClientProtocol() throws ReportMartException {
        return m_proto;
    }

    public void setWebClientProtocol(String proto) throws ReportMartException {
        m_proto = proto;
    }

    void setWebClientProtocol(XMLProxyRoot proto) throws ReportMartException {
        // A null element restores the "http" default rather than storing null.
        setWebClientProtocol(proto != null ? proto.toString() : "http");
    }

    public void setMailServer(String mailserver) throws ReportMartException {
        m_mailServer = mailserver;
    }

    void setMailServer(XMLProxyRoot s) throws ReportMartException {
        if (s != null) {
            setMailServer(s.toString());
        } else {
            // The cast picks the String overload; a bare null would match both the String and
            // XMLProxyRoot overloads. Unlike the web client fields, a null element here clears the
            // mail server.
            setMailServer((String)null);
        }
    }

    public String getMailServer() throws ReportMartException {
        return m_mailServer;
    }

    public void setMailSender(String sender) throws ReportMartException {
        m_mailSender = sender;
    }

    void setMailSender(XMLProxyRoot s) throws ReportMartException {
        if (s != null) {
            setMailSender(s.toString());
        } else {
            // As with the mail server, a null element clears the sender.
            setMailSender((String)null);
        }
    }

    public String getMailSender() throws ReportMartException {
        return m_mailSender;
    }

    public void setAttachmentsEnabled(boolean enabled) throws ReportMartException {
        m_attachEnabled = enabled;
    }

    void setAttachmentsEnabled(XMLProxyRoot enabled) throws ReportMartException {
        if (enabled != null) {
            setAttachmentsEnabled(new Boolean(enabled.toString()).booleanValue());
        } else {
            setAttachmentsEnabled(false);
        }
    }

    public boolean getAttachmentsEnabled() throws ReportMartException {
        return m_attachEnabled;
    }

    public void setPublishRatingsEnabled(boolean ratings) throws ReportMartException {
        m_pubRatingsEnabled = ratings;
    }

    void setPublishRatingsEnabled(XMLProxyRoot ratings) throws ReportMartException {
        // Same parsing as the other flags: only "true" in any case enables it, and null disables
        // it.
        setPublishRatingsEnabled(ratings != null ? new Boolean(ratings.toString()).booleanValue() : false);
    }

    public boolean getPublishRatingsEnabled() throws ReportMartException {
        return m_pubRatingsEnabled;
    }

    // not implemented yet
    public int[] getPublishRatings() throws ReportMartException {
        return null;
    }

    // not implemented yet
    public Rating[] getPublisherRatings() {
        return null;
    }

    void setPublisherRatings(XMLProxyRoot publisherRatings) {
        if (publisherRatings != null) {
            // The element must be an XMLProxyArray whose entries are XMLProxyRating objects, or a
            // ClassCastException is thrown. The array is sized from a.size(), so an empty array
            // gives a zero-length result. A null element leaves any earlier array in place.
            XMLProxyArray a = (XMLProxyArray)publisherRatings;
            m_pubRatings = new Rating[a.size()];

            for (int i = 0; i < m_pubRatings.length; i++) {
                m_pubRatings[i] = (XMLProxyRating)a.elementAt(i);
            }
        }
    }

    // not implemented yet
    public Rating getPublisherRating(int rating) throws ReportMartException {
        throw new UnimplementedMethodException("Domain#getPublisherRating");
    }

    public Rating getUnratedRating() throws ReportMartException {
        return getPublisherRating(0);
    }

    public Rating getNormalRating() throws ReportMartException {
        return getPublisherRating(1);
    }

    public Rating getHighRating() throws ReportMartException {
        return getPublisherRating(2);
    }

    public void setMailProtocol(int proto) throws ReportMartException {
        m_mailProtocol = proto;
    }

    void setMailProtocol(XMLProxyRoot proto) {
        if (proto != null) {
            try {
                // Non-numeric text such as "smtp" throws inside the try and is swallowed, so the
                // value stays at 1 or whatever was set earlier.
                setMailProtocol(new Integer(proto.toString()).intValue());
            } catch (Throwable t) {
            }
        }
    }

    public int getMailProtocol() throws ReportMartException {
        return m_mailProtocol;
    }

    public void setMaxAttachmentSize(long size) throws ReportMartException {
        m_maxAttachmentSize = size;
    }

    void setMaxAttachmentSize(XMLProxyRoot size) {
        if (size != null) {
            try {
                // "1048576" stores 1048576, while "1MB" fails to parse and leaves -1 or the
                // previous value.
                setMaxAttachmentSize(new Long(size.toString()).longValue());
            } catch (Throwable t) {
            }
        }
    }

    public long getMaxAttachmentSize() throws ReportMartException {
        return m_maxAttachmentSize;
    }

    public void setMOTDCategory(Category motdCategory) throws ReportMartException {
        // Stores only the category's path, so getMOTDCategory looks the category up again by path.
        // A null argument changes nothing.
        if (motdCategory != null) {
            setMOTDCategoryPath(motdCategory.getPath());
        }
    }

    public void setAsyncInterestLogTTL(long ttl) throws ReportMartException {
        m_asyncTTL = ttl;
    }

    void setAsyncInterestLogTTL(XMLProxyRoot ttl) {
        if (ttl != null) {
            try {
                // This and the other TTL and repeat setters share one pattern: a long is parsed
                // from the text, and null or bad text keeps the previous value, which starts at 0.
                setAsyncInterestLogTTL(new Long(ttl.toString()).longValue());
            } catch (Throwable t) {
            }
        }
    }

    public long getAsyncInterestLogTTL() throws ReportMartException {
        return m_asyncTTL;
    }

    public void setSubscriptionLogTTL(long ttl) throws ReportMartException {
        m_subTTL = ttl;
    }

    void setSubscriptionLogTTL(XMLProxyRoot ttl) {
        if (ttl != null) {
            try {
                setSubscriptionLogTTL(new Long(ttl.toString()).longValue());
            } catch (Throwable t) {
            }
        }
    }

    public long getSubscriptionLogTTL() throws ReportMartException {
        return m_subTTL;
    }

    public void setSchedulerLogTTL(long ttl) throws ReportMartException {
        m_schedTTL = ttl;
    }

    void setSchedulerLogTTL(XMLProxyRoot ttl) {
        if (ttl != null) {
            try {
                setSchedulerLogTTL(new Long(ttl.toString()).longValue());
            } catch (Throwable t) {
            }
        }
    }

    public long getSchedulerLogTTL() throws ReportMartException {
        return m_schedTTL;
    }

    public void setSchedulerRepeat(long repeat) throws ReportMartException {
        m_schedRepeat = repeat;
    }

    void setSchedulerRepeat(XMLProxyRoot repeat) {
        if (repeat != null) {
            try {
                setSchedulerRepeat(new Long(repeat.toString()).longValue());
            } catch (Throwable t) {
            }
        }
    }

    public long getSchedulerRepeat() throws ReportMartException {
        return m_schedRepeat;
    }

    public String getWebClientName() throws ReportMartException {
        return m_wcName;
    }

    public void setWebClientName(String name) throws ReportMartException {
        m_wcName = name;
    }

    void setWebClientName(XMLProxyRoot name) throws ReportMartException {
        // A null element leaves the default empty string rather than clearing the name.
        if (name != null) {
            setWebClientName(name.toString());
        }
    }

    public String getWebClientDescription() throws ReportMartException {
        return m_wcDesc;
    }

    public void setWebClientDescription(String desc) throws ReportMartException {
        m_wcDesc = desc;
    }

    void setWebClientDescription(XMLProxyRoot desc) throws ReportMartException {
        if (desc != null) {
            setWebClientDescription(desc.toString());
        }
    }

    public String getWebClientHostname() throws ReportMartException {
        return m_wcHost;
    }

    public void setWebClientHostname(String host) throws ReportMartException {
        m_wcHost = host;
    }

    void setWebClientHostname(XMLProxyRoot host) throws ReportMartException {
        if (host != null) {
            setWebClientHostname(host.toString());
        }
    }

    public int getWebClientPort() throws ReportMartException {
        return m_wcPort;
    }

    public void setWebClientPort(int port) throws ReportMartException {
        m_wcPort = port;
    }

    void setWebClientPort(XMLProxyRoot port) throws ReportMartException {
        if (port != null) {
            try {
                // "8080" stores 8080, while non-numeric text keeps 11111 or the previous port.
                setWebClientPort(new Integer(port.toString()).intValue());
            } catch (Throwable t) {
            }
        }
    }

    public String getWebClientRoot() throws ReportMartException {
        return m_wcRoot;
    }

    public void setWebClientRoot(String root) throws ReportMartException {
        m_wcRoot = root;
    }

    void setWebClientRoot(XMLProxyRoot root) throws ReportMartException {
        // A null element keeps the default "servlet/WebClient".
        if (root != null) {
            setWebClientRoot(root.toString());
        }
    }

    public String[] getHosts(){
        // no hosts are reported yet
        return new String[] {};
    }
    public Platform[] getPlatforms(){
        // no platforms are reported yet
        return new Platform[] {};
    }

    /**
     * Get a list of all the built in functions
     */
    public String[] getBuiltinFunctions() throws ReportMartException {
        throw new UnimplementedMethodException("DomainDescriptorImpl");
    }

    /**
     * Fetch descriptor for specific function
     */
    public FunctionDescriptor getFunctionDesriptor(String functionName) {
        throw new UnimplementedMethodException("DomainDescriptorImpl");
    }

    public SQRSubservice[] getSQRSubservices() throws ReportMartException {
        throw new UnimplementedMethodException("getSQRSubservices");
    }

    public SQREngine[] getSQREngines() throws ReportMartException {
        throw new UnimplementedMethodException("getSQRSubservices");
    }

    public String[] listSQRSubservices() throws ReportMartException {
        throw new UnimplementedMethodException("listSQRSubservices");
    }

    public DataSource[] getDataSources() throws ReportMartException {
        throw new UnimplementedMethodException("getSQRSubservices");
    }

    public DatabaseServer[] getDatabaseServers() throws ReportMartException {
        throw new UnimplementedMethodException("getSQRSubservices");
    }

    public void setUTF8Encoding(boolean enable) {
        m_utf8 = enable;
    }

    void setUTF8Encoding(XMLProxyRoot v) {
        // Same boolean rule as the other flags: only "true" in any case sets it.
        setUTF8Encoding(v != null ? new Boolean(v.toString()).booleanValue() : false);
    }

    public boolean isUTF8Encoding() {
        // Reading the flag while inXML() is true throws XMLGenerationException. updateDomain calls
        // this getter, so it must not run during XML generation.
        if (inXML())
            throw new XMLGenerationException();

        return m_utf8;
    }

    ///////////////////////////////////////////////////////////////////
    //
    //    Updateable and object resolution
    //
    ///////////////////////////////////////////////////////////////////

    public void update() throws ReportMartException {
    }

    public void delete() throws ReportMartException {
    }

    protected RMBase fetchObject(Session session) throws ReportMartException {
        // Both fetch and create land on the session's existing domain descriptor, which is updated
        // in place rather than replaced.
        DomainDescriptor dom = session.getDomainDescriptor();
        updateDomain(session, dom);
        return dom;
    }

    protected RMBase createObject(Session session) throws ReportMartException {
        return fetchObject(session);
    }

    /**
     * Copies every imported field onto dom, except the null that getMOTDCategory returns when
     * the path is unset or unresolved. The UTF-8 flag goes last because its getter can throw.
     */
    private void updateDomain(Session session, DomainDescriptor dom) throws ReportMartException {
        dom.setName(getName());
        dom.setAsyncInterestLogTTL(getAsyncInterestLogTTL());
        dom.setAttachmentsEnabled(getAttachmentsEnabled());
        dom.setMailProtocol(getMailProtocol());
        dom.setMailSender(getMailSender());
        dom.setMailServer(getMailServer());
        dom.setMaxAttachmentSize(getMaxAttachmentSize());
        // getMOTDCategory is called twice, so the repository lookup by path runs twice when the
        // category exists.
        if (getMOTDCategory() != null)
            dom.setMOTDCategory(getMOTDCategory());
        dom.setPublishEventsEnabled(getPublishEventsEnabled());
        dom.setPublishingEffectiveDate(getPublishingEffectiveDate());
        dom.setPublishRatingsEnabled(getPublishRatingsEnabled());
        dom.setSchedulerLogTTL(getSchedulerLogTTL());
        dom.setSchedulerRepeat(getSchedulerRepeat());
        dom.setSubscriptionLogTTL(getSubscriptionLogTTL());
        dom.setSubscriptionsEnabled(getSubscriptionsEnabled());
        dom.setWebClientName(getWebClientName());
        dom.setWebClientDescription(getWebClientDescription());
        dom.setWebClientRoot(getWebClientRoot());
        dom.setWebClientHostname(getWebClientHostname());
        dom.setWebClientPort(getWebClientPort());
        dom.setWebClientProtocol(getWebClientProtocol());
        dom.setUTF8Encoding(isUTF8Encoding());
    }

    ///////////////////////////////////////////////////////////////
    //
    // Enumerate all methods
    //
    ///////////////////////////////////////////////////////////////

    public void extractMethods(XMLContext context) {
        // Superclass methods are collected first, then this class's, so the context sees both
        // sets.
        super.extractMethods(context);
        context.extractMethods(XMLProxyDomain.class);
    }
}
