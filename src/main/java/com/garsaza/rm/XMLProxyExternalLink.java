/*
 * Gathers an external link's URL, keywords, owner, window options and icon reference from XML.
 * createObject then asks the repository to add the link under its parent category's path.
 * processSecond copies the remaining settings onto the new ExternalLinkImpl. The icon is stored as
 * a reference string and is resolved to its real data object only at that stage.
 */
package com.garsaza.rm;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyExternalLink extends XMLProxyBase implements
  ExternalLink, Updateable {

  /**
   * All methods which need to be called from the XMLCOntent handler are
   * resolved in this constant table. This way it is much less costly to
   * call a method, as it will not require costly exception handling to
   * lookup the method.
   */
  private final static Hashtable s_methodTable = checkMethodTable(
      XMLProxyExternalLink.class,
      new String[][] {
          {"keywords",      "setKeywords"},
          {"owner",         "setOwner"},
          {"externalwindow","setExternalWindow"},
          {"fullwindow",    "setFullWindow"},
          {"iconheight",    "setIconHeight"},
          {"iconwidth",     "setIconWidth"},
          {"icon",          "setIcon"},
          {"url",           "setURL"}
          }
    );

  /**
   * Flag used to indicate whether no keywords should be set to nothing.
   */
  protected final static int FLAG_DEFKEYWORDS = 0x0200;

  /**
   * Last flag defined for the base element, keep consecutive!
   */
  protected final static int FLAG_LAST = FLAG_DEFKEYWORDS;

  private static int s_sequence = 0;

  private String          m_owner;
  /**
   * Never null: both keyword setters replace it with an array. processSecond skips an empty array.
   */
  protected String[]      m_keywords = new String[0];
  boolean m_externalWindow = false, m_fullWindow = false;
  /**
   * 32 is the icon size used when no size element is given.
   */
  int     m_iconHeight = 32, m_iconWidth = 32;
  String  m_icon = null, m_url = null;

  protected XMLProxyExternalLink(String idref) {
  super(idref);
  }

  protected XMLProxyExternalLink(String idref, String type, Attributes atts, ImportPolicy policy, Hashtable extraMethods) {
    super(idref, type, atts, policy, mergeTables(s_methodTable,extraMethods));
  }

  /**
   * Construct proxy object for the indicated element
   *
   * @param googoo     Element type of the object
   * @param atts       The indicated attributes for the object
   */
  public XMLProxyExternalLink( String googoo, Attributes atts, ImportPolicy policy ) {
    // XML-built links and the programmatic constructor both use post-increment on one counter.
    // After "$elink:0" and "$elink:1", the next id is "$elink:2".
    super("$elink:" + s_sequence++, googoo, atts, policy, s_methodTable);
    }

  /**
   * This constructor can be used when programmatic use of the ReportMart
   * API is desired.
   */
  public XMLProxyExternalLink(DataObject parent, String name, Category cat) {
    super("$elink:"+(s_sequence++));
    }

  protected boolean isReferenceable() { return true; }

  //============================================================================
  // ReportmartEntity methods
  //----------------------------------------------------------------------------
  public URLConnection openConnection() throws IOException, ReportMartException {
    // The URL is parsed on every call. A null or malformed URL throws MalformedURLException, which
    // is an IOException.
    return (new URL(getURL())).openConnection();
    }

  public InputStream openStream() throws IOException, ReportMartException {
    return (new URL(getURL())).openStream();
  }

  /**
   * Returns the stored URL string as it is, without parsing it.
   */
  public String toExternalForm() throws IOException, ReportMartException {
    return m_url;
    }

  //----------------------------------------------------------------------------
  public void setOwner(User owner) throws ReportMartException {
    // A null owner leaves the stored owner name unchanged.
    if (owner != null)
      m_owner = owner.getName();
    }

  void setOwner(XMLProxyRoot owner) throws ReportMartException {
    setOwner((User)owner);
    }

  public User getOwner() throws ReportMartException {
    // s_resolver cannot be null, otherwise XML would have not supported this method
    return s_resolver.getSession().getAuthentication().getUser(m_owner);
    }

  //----------------------------------------------------------------------------
  public void setKeywords(String[] kw) {
    // cannot call method setDefaultKeywords() as that would
    // set 'setDefaultKeywords' feature
    m_keywords = (kw != null) ? kw : new String[0];
    }

  void setKeywords(XMLProxyRoot kw) {
    // Expects an array whose items are string proxies. The whole keyword list is replaced, so an
    // element with three strings yields exactly three keywords.
    XMLProxyArray arr = (XMLProxyArray)kw;
    m_keywords = new String[arr.size()];
    for (int i=0;i<arr.size();i++) {
      XMLProxyString s = (XMLProxyString) arr.elementAt(i);
      m_keywords[i] = s.toString();
      }
    }

  public String[] getKeywords() {
    return m_keywords;
    }

  //----------------------------------------------------------------------------
  public void setDefaultKeywords() {
    // Only sets a flag bit in m_flags; processSecond forwards it to the real link.
    m_flags.set(FLAG_DEFKEYWORDS);
    }

  boolean isDefaultKeywords() {
    return m_flags.isSet(FLAG_DEFKEYWORDS);
    }

  void clearDefaultKeywords() {
    m_flags.clear(FLAG_DEFKEYWORDS);
    }

  //----------------------------------------------------------------------------
  public void move(Category newParent) throws ReportMartException {
    // Moving a link is not supported on this proxy.
    throw new UnimplementedMethodException("ExternalLink#move");
    }

  //----------------------------------------------------------------------------
  public void setExternalWindow(boolean on) throws ReportMartException {
    m_externalWindow = on;
    }

  void setExternalWindow(XMLProxyRoot on) throws ReportMartException {
    // Boolean parsing is true only for "true" in any letter case. Any other text, such as "yes",
    // gives false, and so does a missing element.
    setExternalWindow((on == null) ? false : (new Boolean(on.toString())).booleanValue());
  }

  public boolean getExternalWindow() throws ReportMartException {
    return m_externalWindow;
    }

  //----------------------------------------------------------------------------
  public void setFullWindow(boolean on) throws ReportMartException {
    m_fullWindow = on;
    }

  void setFullWindow(XMLProxyRoot on) throws ReportMartException {
    setFullWindow((on == null) ? false : (new Boolean(on.toString())).booleanValue());
  }

  public boolean getFullWindow() throws ReportMartException {
    return m_fullWindow;
    }

  //----------------------------------------------------------------------------
  public int getIconHeight() throws ReportMartException {
    return m_iconHeight;
    }

  void setIconHeight(XMLProxyRoot h) {
    // A missing element restores the default of 32. Non-numeric text throws NumberFormatException.
    m_iconHeight = (h == null) ? 32 : (new Integer(h.toString())).intValue();
    }

  public int getIconWidth() throws ReportMartException {
    return m_iconWidth;
    }

  void setIconWidth(XMLProxyRoot w) {
    m_iconWidth = (w == null) ? 32 : (new Integer(w.toString())).intValue();
    }

  public void setIcon(DataObject icon, int height, int width) throws ReportMartException {
    // A null icon keeps the previous reference, but the height and width are still overwritten.
    if (icon != null)
      m_icon = icon.getObjectID().toString();
    m_iconHeight = height;
    m_iconWidth = width;
    }

  void setIcon(XMLProxyRoot icon) throws ReportMartException {
    if (icon != null) {
      // The icon is referenced by its idref when it has one, otherwise by its UUID.
      m_icon = icon.m_idref;
      if (m_icon == null)
        m_icon = icon.getUUID().toString();
      }
    else
      m_icon = null;
    }

  public DataObject getIcon() throws ReportMartException {
    // The stored reference is resolved on each read.
    return s_resolver.resolveData(m_icon);
    }

  //----------------------------------------------------------------------------
  public void setURL(String url) throws ReportMartException {
    m_url = url;
    }

  void setURL(XMLProxyRoot url) throws ReportMartException {
    setURL((url == null) ? null : url.toString());
    }

  public String getURL() throws ReportMartException {
    return m_url;
    }

  //============================================================================
  //----------------------------------------------------------------------------
  protected String getType() {
    return "ExternalLink";
    }

  protected String getHandle() {
    // The link is identified by its path.
    return getPath();
    }

  protected RMBase createObject(Session session) throws ReportMartException {
    RepositoryImpl rm = (RepositoryImpl)session.getRepository();
    String ppath = null;
    // If the parent cannot be resolved, that failure is rethrown as an XMLImportException.
    try {
      ppath = resolveParent(session).getPath();
    } catch (ReportMartException ex) {
      throw new XMLImportException("parent category is not available: "+ppath);
      }
    // The link is created under the parent category's path using the proxy's name, description,
    // object type and URL. The other settings are applied later in processSecond.
    return rm.addExternalLink(ppath,getName(), getDescription(), getObjectType(),getURL());
  }

  protected void processSecond(Session session) throws ReportMartException {

    // The default-keywords flag is passed on before any explicit keywords.
    if (isDefaultKeywords())
      ((ExternalLinkImpl)m_realObject).setDefaultKeywords();
    // An empty keyword list is skipped, so the real object keeps the keywords it already has.
    if (m_keywords.length != 0)
      ((ExternalLinkImpl)m_realObject).setKeywords(getKeywords());
    if (m_owner == null)
      setOwner(session.getUser());
    else
      ((BaseObjectImpl)m_realObject).setOwner(getOwner());
    ((ExternalLinkImpl)m_realObject).setFullWindow(getFullWindow());
    ((ExternalLinkImpl)m_realObject).setExternalWindow(getExternalWindow());
    ((ExternalLinkImpl)m_realObject).setAutoDelete(getAutoDelete());
    ((ExternalLinkImpl)m_realObject).setBrowsable(getBrowsable());
    // The icon reference must resolve to an XMLProxyData. Its real object for this session is then
    // attached along with the stored size.
    if (m_icon != null) {
      XMLProxyData proxy = (XMLProxyData)s_resolver.resolveData(m_icon);
      DataObject iconObj = (DataObject)proxy.getRealObject(session);
      ((ExternalLinkImpl)m_realObject).setIcon(iconObj,getIconHeight(),getIconWidth());
      }
    }

  //============================================================================
  public void extractMethods(XMLContext context) {
    // Registers the inherited methods first, then this class's methods.
    super.extractMethods(context);
    context.extractMethods(XMLProxyExternalLink.class);
  }

}
