/*
 * Stands in for a host during XML import, holding the domain and platform taken from parsed
 * attributes or passed to the direct constructor. Resolution fetches the real host by name through
 * HostImpl, or creates it with the domain and the platform looked up by name. processSecond then
 * copies the proxy's domain and platform onto that real host.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyHost extends XMLProxyRoot implements Host, Updateable
{
    /**
     * Routes parsed "domain" and "platform" items to the setters of the same names.
     */
    private static final Hashtable s_methodTable = checkMethodTable(XMLProxyHost.class, new String[][] {{"domain", "setDomain"}, {"platform", "setPlatform"}});
    private String m_domain = null;
    private String m_platform = null;

    protected static final int FLAG_LAST      = 32;
    
    public XMLProxyHost(String source, Attributes attributes, ImportPolicy policy)
    {
        // Keyed "$Host:" plus the name attribute, so host web1 becomes "$Host:web1".
        super("$Host:" + attributes.getValue("name"), source, attributes, policy, s_methodTable);
        checkDebug();
    }

    /**
     * The name, domain and platform are set here.
     * A setName failure is printed and construction goes on.
     */
    public XMLProxyHost(String name, String domain, String platform)
    {
        super("$Host:" + name);
        checkDebug();
        m_domain = domain;
        m_platform = platform;
        try
        {
            setName(name);
        }
        catch (Exception e)
        {
            e.printStackTrace(s_debugStream);
        }
    }

    protected XMLProxyHost(String delay, String source, Attributes attributes, ImportPolicy policy, Hashtable methods)
    {
        super(delay, source, attributes, policy, mergeTables(s_methodTable, methods));
        checkDebug();
    }

    protected String getType()
    {
        return "Host";
    }

    protected String getHandle()
    {
        return getName();
    }
    
    protected boolean isReferenceable()
    {
        return true;
    }
    
    

// ------------------------------------------------------------------------
// Host
// ------------------------------------------------------------------------
    
    

    public String getDomain()
    {
        return m_domain;
    }

    public void setDomain(String domain) throws ReportMartException
    {
        m_domain = domain;
    }

    /**
     * Stores the string form of a parsed proxy value; a null argument leaves the current domain
     * unchanged.
     */
    void setDomain(XMLProxyRoot rename) throws ReportMartException
    {
        if (rename != null)
        {
            setDomain(rename.toString());
        }
    }

    public String getPlatform()
    {
        return m_platform;
    }

    public void setPlatform(String platform) throws ReportMartException
    {
        m_platform = platform;
    }

    /**
     * Same conversion as the domain overload: a null argument keeps the platform as it is.
     */
    void setPlatform(XMLProxyRoot rename) throws ReportMartException
    {
        if (rename != null)
        {
            setPlatform(rename.toString());
        }
    }
    
    public void update() throws ReportMartException
    {
    }

    public void delete() throws ReportMartException
    {
        
    }

    protected RMBase fetchObject(Session session) throws ReportMartException
    {
        return HostImpl.getHost(session, getName());
    }

    protected RMBase createObject(Session session) throws ReportMartException
    {
        // The stored platform name is first turned into a platform object through PlatformImpl,
        // then passed along with the name and domain.
        return HostImpl.createHost(session, getName(), getDomain(), PlatformImpl.getPlatform(session, getPlatform()));
    }

    protected void processSecond(Session session) throws ReportMartException
    {
        // Any failure while copying the domain and platform is printed to the debug stream and
        // swallowed, so the import goes on; this method does not call super.processSecond.
        try
        {
            Host host = (Host) m_realObject;
            host.setDomain(getDomain());
            host.setPlatform(getPlatform());
        }
        catch (Throwable e)
        {
            e.printStackTrace(s_debugStream);
        }
    }

    private void createHost (Session session)
    {
        try
        {
            // Uses a session from s_resolver instead of the session argument, marks the proxy as
            // created and logs XML_018; a failure is logged as XML_021 with its message instead of
            // being thrown.
            Session func_session = s_resolver.getSession();
            m_realObject = HostImpl.createHost(func_session, getName(), getDomain(), PlatformImpl.getPlatform(func_session, getPlatform()));
            setCreated();

            writeDebug("XML_018",new String[] {getType(),getHandle()},true);
        }
        catch(Throwable throwable)
        {
            writeDebug("XML_021",new String[] {getType(), getHandle()+":", throwable.getMessage()},true);
        }
    }
    
    public void extractMethods(XMLContext xmlcont)
    {
        super.extractMethods(xmlcont);
        xmlcont.extractMethods(com.garsaza.rm.XMLProxyHost.class);
    }
}
