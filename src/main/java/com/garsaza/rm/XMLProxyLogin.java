/*
 * Collects login settings from XML (user name, password, host and port) and builds a new LoginImpl
 * from them whenever createObject or fetchObject is called. The password setter runs its input
 * through two decrypt calls before storing it. The port stays at 8000 unless a value is given.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

@SuppressWarnings("PublicConstructor")
public class XMLProxyLogin
    extends XMLProxyRoot
    implements Login
{

    private final static Hashtable s_methodTable;
    protected final static int     FLAG_LAST  = 32;

    private String                 m_username = null;
    private String                 m_password = null;
    private String                 m_host     = null;
    /**
     * Default port, also restored when the XML port element has no value.
     */
    private int                    m_port     = 8000;

    static {
        String[][] methods = {
            {"username", "setUserName"},
            {"password", "setPassword"},
            {"host", "setHost"},
            {"port", "setPort"}
        };
        s_methodTable = checkMethodTable(XMLProxyLogin.class, methods);
    }

    public XMLProxyLogin(String name, Attributes attrs,
                        ImportPolicy importPolicy)
    {
        // The id comes from the element's "name" attribute, so two logins with the same name share
        // an id. Without that attribute, getValue returns null and the id becomes "$Login:null".
        super("$Login:" + attrs.getValue("name"), name, attrs, importPolicy,
              s_methodTable);

        checkDebug();
    }

    protected String getType()
    {
        return "Login";
    }

    protected String getHandle()
    {
        return "login";
    }

    protected boolean isReferenceable()
    {
        return false;
    }

    public String getUserName()
    {
        return m_username;
    }

    public void setUserName(String name)
        throws ReportMartException
    {
        m_username = name;
    }

    void setUserName(XMLProxyRoot value)
        throws ReportMartException
    {
        setUserName(value == null ? null : value.toString());
    }

    public String getPassword()
    {
        return m_password;
    }

    public void setPassword(String password)
    throws ReportMartException
{
// Because the assignment sits in the finally block, the field is set even when a decrypt call
// throws.
try {
    password = new Obfuscator().decrypt(password);
password = new Obfuscator().decrypt(password);
} catch (Throwable e) {
    // keep the value as far as it could be decrypted
} finally {
    m_password = password;
}
}

    void setPassword(XMLProxyRoot value)
        throws ReportMartException
    {
        setPassword(value == null ? null : value.toString());
    }

    public String getHost()
    {
        return m_host;
    }

    public void setHost(String host)
        throws ReportMartException
    {
        m_host = host;
    }

    /**
     * Sets host and port together. The single-argument overloads leave the port unchanged.
     */
    public void setHost(String host, int port)
        throws ReportMartException
    {
        m_host = host;
        m_port = port;
    }


    void setHost(XMLProxyRoot value)
        throws ReportMartException
    {
        setHost(value == null ? null : value.toString());
    }

    public int getPort()
    {
        return m_port;
    }

    public void setPort(int port)
        throws ReportMartException
    {
        m_port = port;
    }

    void setPort(XMLProxyRoot value)
        throws ReportMartException
    {
        // Non-numeric text throws NumberFormatException.
        setPort((value == null) ? 8000
                                : new Integer(value.toString()).intValue());
    }

    protected RMBase fetchObject(Session cxt)
        throws ReportMartException
    {
        // Fetching does not look up an existing object. Each call builds a new LoginImpl.
        return createObject(cxt);
    }

    protected RMBase createObject(Session cxt)
        throws ReportMartException
    { 
        LoginImpl login = new LoginImpl(getUserName(), getPassword(),
                                             getHost(), getPort());

        return login;
    }

    public void extractMethods(XMLContext context)
    {
        super.extractMethods(context);
        context.extractMethods(XMLProxyLogin.class);
    }

}
