package com.garsaza.rm;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Import options live as bits in the flag word, as in ExportPolicy. Each instance registers itself
 * as its own observer, so the no-op willImport runs unless another observer is installed. Every
 * existing object is updated and every missing one created; subclasses decide per class by
 * overriding getUpdate and getCreate.
 */
public class ImportPolicy extends Policy implements ExtendedImportPolicyObserver
{
    /**
     * The presets are shared mutable instances: clone one before changing it.
     */
    public static final ImportPolicy EVERYTHING = new ImportPolicy(true, true, true, true, true, true, true, true);
    public static final ImportPolicy USERS = new ImportPolicy(true, false, false, false, false, false, false, false);
    public static final ImportPolicy GROUPS = new ImportPolicy(false, true, false, false, false, false, false, false);
    public static final ImportPolicy TYPES = new ImportPolicy(false, false, true, false, false, false, false, false);
    public static final ImportPolicy CATEGORY = new ImportPolicy(false, false, false, true, false, false, false, false);
    public static final ImportPolicy DATA = new ImportPolicy(false, false, false, false, true, false, false, false);
    public static final ImportPolicy DOMAIN = new ImportPolicy(false, false, false, false, false, true, false, false);
    public static final ImportPolicy SCHEDULER = new ImportPolicy(false, false, false, false, false, false, true, false);
    public static final ImportPolicy SUBSCRIPTIONS = new ImportPolicy(false, false, false, false, false, false, false, true);

    /**
     * Public and not final, as in ExportPolicy.
     */
    public static ImportPolicy DEFAULT = EVERYTHING;

    protected final static int FLAG_USERS = 2;
    protected final static int FLAG_GROUPS = 4;
    protected final static int FLAG_TYPES = 8;
    protected final static int FLAG_CATEGORY = 16;
    protected final static int FLAG_DATA = 32;
    protected final static int FLAG_DOMAIN = 64;
    protected final static int FLAG_SCHEDULER = 128;
    protected final static int FLAG_SUBSCRIPTIONS = 256;
    protected final static int FLAG_LAST = FLAG_SUBSCRIPTIONS;

    /**
     * "from=to": a data source URL that starts with from has that part replaced by to.
     */
    protected String m_urlMask;

    /**
     * Imports everything.
     */
    public ImportPolicy()
    {
        this(true, true, true, true, true, true, true, true);
    }

    /**
     * Imports everything, for the given session.
     */
    public ImportPolicy(Session session)
    {
        this();
        setSession(session);
    }

    /**
     * One flag per kind of object; a cleared flag skips that kind in both import passes.
     */
    public ImportPolicy(boolean importUsers, boolean importGroups, boolean importObjectTypes,
                        boolean importCategories, boolean importData, boolean importDomain,
                        boolean importScheduler, boolean importSubscriptions)
    {
        super(null);
        setImportUsers(importUsers);
        setImportGroups(importGroups);
        setImportObjectTypes(importObjectTypes);
        setImportCategories(importCategories);
        setImportData(importData);
        setImportDomain(importDomain);
        setImportScheduler(importScheduler);
        setImportSubscriptions(importSubscriptions);
    }

    /**
     * Sets or clears one flag bit.
     */
    private void setFlag(int flag, boolean state)
    {
        if (state)
            set(flag);
        else
            clear(flag);
    }

    /**
     * Sets whether user accounts are imported.
     */
    public void setImportUsers(boolean state)
    {
        setFlag(FLAG_USERS, state);
    }

    /**
     * @return true: user accounts are imported
     */
    public boolean getImportUsers()
    {
        return isSet(FLAG_USERS);
    }

    /**
     * Sets whether groups are imported.
     */
    public void setImportGroups(boolean state)
    {
        setFlag(FLAG_GROUPS, state);
    }

    /**
     * @return true: groups are imported
     */
    public boolean getImportGroups()
    {
        return isSet(FLAG_GROUPS);
    }

    /**
     * Sets whether object types are imported.
     */
    public void setImportObjectTypes(boolean state)
    {
        setFlag(FLAG_TYPES, state);
    }

    /**
     * @return true: object types are imported
     */
    public boolean getImportObjectTypes()
    {
        return isSet(FLAG_TYPES);
    }

    /**
     * Sets whether categories are imported.
     */
    public void setImportCategories(boolean state)
    {
        setFlag(FLAG_CATEGORY, state);
    }

    /**
     * @return true: categories are imported
     */
    public boolean getImportCategories()
    {
        return isSet(FLAG_CATEGORY);
    }

    /**
     * Sets whether data objects, links, SPF sets, jobs and job output are imported.
     */
    public void setImportData(boolean state)
    {
        setFlag(FLAG_DATA, state);
    }

    /**
     * @return true: data objects, links, SPF sets, jobs and job output are imported
     */
    public boolean getImportData()
    {
        return isSet(FLAG_DATA);
    }

    /**
     * Sets whether the domain and its hosts are imported.
     */
    public void setImportDomain(boolean state)
    {
        setFlag(FLAG_DOMAIN, state);
    }

    /**
     * @return true: the domain and its hosts are imported
     */
    public boolean getImportDomain()
    {
        return isSet(FLAG_DOMAIN);
    }

    /**
     * Sets whether events, parameter lists and scheduled tasks are imported.
     */
    public void setImportScheduler(boolean state)
    {
        setFlag(FLAG_SCHEDULER, state);
    }

    /**
     * @return true: events, parameter lists and scheduled tasks are imported
     */
    public boolean getImportScheduler()
    {
        return isSet(FLAG_SCHEDULER);
    }

    /**
     * Sets whether subscriptions are imported.
     */
    public void setImportSubscriptions(boolean state)
    {
        setFlag(FLAG_SUBSCRIPTIONS, state);
    }

    /**
     * @return true: subscriptions are imported
     */
    public boolean getImportSubscriptions()
    {
        return isSet(FLAG_SUBSCRIPTIONS);
    }

    /**
     * @return true: an existing object of this proxy class is updated
     */
    public boolean getUpdate(Class proxyClass)
    {
        return true;
    }

    /**
     * @return true: a missing object of this proxy class is created
     */
    public boolean getCreate(Class proxyClass)
    {
        return true;
    }

    /**
     * Vetoes nothing.
     */
    public void willImport(RMBase object) throws XMLImportException
    {
    }

    /**
     * A user imported without a password gets its own name as password.
     */
    public String getDefaultPassword(String user)
    {
        return user;
    }

    /**
     * Sets the remap mask, "from=to"; null turns remapping off.
     */
    public void setUrlRemap(String mask)
    {
        m_urlMask = mask;
    }

    /**
     * Applies the remap mask to a data source URL.
     */
    public String urlRemap(String originalURL)
    {
        if (m_urlMask == null || m_urlMask.indexOf('=') < 0)
            return originalURL;
        String from = m_urlMask.substring(0, m_urlMask.indexOf('='));
        if (!originalURL.startsWith(from))
            return originalURL;
        return m_urlMask.substring(m_urlMask.indexOf('=') + 1) + originalURL.substring(from.length());
    }

    /**
     * Keeps the subservice name.
     */
    public String subserviceRemap(String subservice)
    {
        return subservice;
    }

    /**
     * Reads all the bytes the URL holds.
     */
    public byte[] getDataByURL(URL url) throws ReportMartException
    {
        try
        {
            InputStream in = url.openStream();
            try
            {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n = in.read(buf); n >= 0; n = in.read(buf))
                    out.write(buf, 0, n);
                return out.toByteArray();
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception e)
        {
            throw new ReportMartException(e);
        }
    }

    /**
     * Rejects a data URL that cannot be opened.
     */
    public void testDataURL(URL url) throws ReportMartException
    {
        try
        {
            url.openStream().close();
        }
        catch (Exception e)
        {
            throw new ReportMartException(e);
        }
    }

    /**
     * No substitute: an unresolved user stays unresolved.
     */
    public User substituteUnresolvedUser(String userName) throws ReportMartException
    {
        return null;
    }

    /**
     * A parser warning does not stop the import.
     */
    public void warning(SAXParseException e) throws SAXException
    {
    }

    /**
     * A parser error stops the import.
     */
    public void error(SAXParseException e) throws SAXException
    {
        throw e;
    }

    /**
     * A fatal parser error stops the import.
     */
    public void fatalError(SAXParseException e) throws SAXException
    {
        throw e;
    }

    /**
     * Delegates to clone.
     */
    public Policy clonePolicy()
    {
        return (Policy) clone();
    }

    /**
     * Copies the flags, the data-move setting and the remap mask; the clone observes itself and
     * has no session.
     */
    public Object clone()
    {
        ImportPolicy rc = new ImportPolicy(getImportUsers(), getImportGroups(), getImportObjectTypes(),
            getImportCategories(), getImportData(), getImportDomain(), getImportScheduler(),
            getImportSubscriptions());
        rc.setDataMove(getDataMove());
        rc.m_urlMask = m_urlMask;
        return rc;
    }
}
