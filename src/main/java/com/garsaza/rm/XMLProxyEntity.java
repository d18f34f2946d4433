/*
 * Collects an entity's common fields from XML as raw strings or name/value arrays, then copies
 * them onto the real repository object. Element names are routed to setters through a table that
 * subclasses extend with their own entries. Dates are kept as strings and parsed only when read.
 * Custom properties are a growable array of two-element rows. In processSecond only the non-null
 * fields are pushed onto m_realObject, and the group falls back to the session's active group; the
 * parent class's processSecond runs afterwards.
 */
package com.garsaza.rm;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import org.xml.sax.Attributes;

/**
 * Proxy object used to implement XMLProxyEntity specific behavior.
 *
 * @see XMLProxyBase
 * @see XMLProxyData
 */
public abstract class XMLProxyEntity extends XMLProxyRoot implements ReportMartEntity, Updateable {

  /**
   * Pairs each lower-case element name with the setter it feeds. The constructor below merges
   * these entries with any table a subclass passes in.
   */
  private final static Hashtable s_methodTable = checkMethodTable(
      XMLProxyEntity.class,
      new String[][] {
          {"datecreated",       "setDateCreated"},
          {"description",       "setDescription"},
          {"expiration",        "setExpiration"},
          {"lastaccess",        "setLastAccess"},
          {"lastmodified",      "setLastModified"},
          {"customproperties",  "setCustomProperties"},
          {"systemproperties",  "setSystemProperties"},
          {"group",             "setGroup"}
          }
    );


  /**
   * Flag used to indicate whether content of the object is updated.
   */
  protected final static int FLAG_UPDATE = 0x0040;

  /**
   * Last XMLProxyEntity flag used
   */
  protected final static int FLAG_LAST = FLAG_UPDATE;


  /**
   * The expiration is held as a date string, normalized when it is set from a Date, and parsed
   * again on every getExpiration call.
   */
  private String      m_description, m_expire;
  private String      m_createdDate = null;
  private String        m_lastModified;
  protected String       m_group;

  /**
   * Each row is {name, value}. A null array means no custom properties were given, and
   * processSecond then leaves the real object's properties untouched.
   */
  private String[][]    m_props = null;
  String[][]            m_sysProps;

    XMLProxyEntity() {}

  protected XMLProxyEntity(String idref) {
    super(idref);
    }

  /**
   * Entity setters stay reachable for every subclass because its extra method table is merged with
   * this class's table.
   */
  protected XMLProxyEntity(String type, String idref, Attributes attrs, ImportPolicy policy, Hashtable extraMethods) {
    super(type, idref, attrs, policy, mergeTables(s_methodTable,extraMethods));
  }

  public void delete() {
    // empty, will be overwritten
  }

  /**
   * FLAG_UPDATE is one bit in the inherited m_flags set, so these three calls only read or change
   * that bit.
   */
  boolean isUpdated() { return m_flags.isSet(FLAG_UPDATE); }
  void setUpdate() { m_flags.set(FLAG_UPDATE); }
  void clearUpdate() { m_flags.clear(FLAG_UPDATE); }

  public void update() {
  }

  //============================================================================
  // ReportmartEntity methods
  //----------------------------------------------------------------------------
  public Date getExpiration() {
    // Returns null when no expiration was ever stored.
    return m_expire != null ? XML.parseDate(m_expire) : null;
    }

  public void setExpiration(Date expire) {
    // A null Date leaves any earlier value in place, whereas the String overload below stores
    // null.
    if (expire != null)
      m_expire = XML.normalizeDate(expire);
    }

  public void setExpiration(String expire) {
    m_expire = expire;
  }

  void setExpiration(XMLProxyRoot expire) {
    if (expire != null)
      setExpiration(expire.toString());
    }

  public Properties getCustomProperties() {
    //XXX: discuss incoherence of return value with set value
    Properties ret = new Properties();
    // A new Properties object is built on every call, so changing it does not write back to
    // m_props. With duplicate names the later row wins here, while getCustomPropertyValue returns
    // the first match. A row with a null name or value makes put throw NullPointerException.
    if (m_props != null) { // otherwise give empty properties
      for (int i = 0; i<m_props.length; i++) {
        ret.put(m_props[i][0],m_props[i][1]);
      }
    }
    return ret;
  }

  /**
   * The given array is stored by reference, so later changes the caller makes to it are visible
   * here.
   */
  public void setCustomProperties(String[][] p) throws ReportMartException {
    //XXX: any validation?
    m_props = p;
  }

  /**
   * A null argument keeps the current rows. Rows follow the Properties key enumeration order, and
   * a key or value that is not a String throws ClassCastException.
   */
  public void setCustomProperties(Properties p) throws ReportMartException {
    if (p != null) {
      m_props = new String[p.size()][];
      Enumeration en = p.keys();
      for (int i = 0; i < m_props.length; i++) {
        m_props[i] = new String[2];
        m_props[i][0] = (String) en.nextElement();
        m_props[i][1] = (String) p.get(m_props[i][0]);
      }
    }
  }

  public void setCustomProperties(XMLProxyRoot txt) throws ReportMartException {
    // The argument must be an XMLProxyProperties. Its m_elements array is shared rather than
    // copied.
    if (txt != null)
      m_props = ((XMLProxyProperties) txt).m_elements;
    }

  public String getCustomPropertyValue(String name) throws ReportMartException {
    return getCustomPropertyValue(name, null);
  }

  public String getCustomPropertyValue(String name, String defaultValue) {
    String ret = defaultValue;
    // Scans the rows in order and returns the first match. A null name, or no rows at all, yields
    // defaultValue.
    if ((name != null) && (m_props != null)) {
      for (int i = 0; i < m_props.length; i++) {
        if (m_props[i][0].equals(name)) {
          ret = m_props[i][1];
          break;
        }
      }
    }
    return ret;
  }

  /**
   * An existing name is overwritten in place, which also changes any array shared through the
   * setters above. A new name grows the array by one: with two rows, adding "x" gives three rows
   * and keeps the first two row objects.
   */
  public void setCustomPropertyValue(String name, String value) throws ReportMartException {
    if (m_props == null)
      m_props = new String[0][];
    for (int i = 0; i < m_props.length; i++) {
      if (m_props[i][0].equals(name)) {
        m_props[i][1] = value;
        return;
      }
    }
    // not found, so allocate and add new array element to array
    String[][] tmp = new String[m_props.length+1][];
    for (int i = 0; i < m_props.length; i++)
      tmp[i] = m_props[i];
    tmp[m_props.length] = new String[2];
    tmp[m_props.length][0] = name;
    tmp[m_props.length][1] = value;
    m_props = tmp;
  }

  public void setSystemProperties(XMLProxyRoot txt) throws ReportMartException {
    m_sysProps = parseProperties(txt);
  }

  /**
   * Expects an array of two-element arrays and takes each element's toString as the name and the
   * value. A null argument gives an empty array rather than null, so setSystemProperties(null)
   * still makes processSecond push an empty set.
   */
  String[][] parseProperties(XMLProxyRoot txt) {
    if (txt == null) {
      return new String[0][];
    }
    XMLProxyArray props = (XMLProxyArray)txt;
    String[][] ret = new String[props.size()][];
    for (int r = 0; r < ret.length; r++) {
      ret[r] = new String[2];
      XMLProxyArray elem = (XMLProxyArray)props.elementAt(r);
      ret[r][0] = elem.elementAt(0).toString();
      ret[r][1] = elem.elementAt(1).toString();
    }
    return ret;
  }

  //----------------------------------------------------------------------------
  public void setDescription(String desc) {
    m_description = desc;
    }

  void setDescription(XMLProxyRoot desc) {
    if (desc != null)
      setDescription(desc.toString());
    }

  public String getDescription() {
    return m_description;
  }

  //----------------------------------------------------------------------------
  void setDateCreated(XMLProxyRoot ts) {
    if (ts != null)
      m_createdDate = ts.toString();
    }

  public Date getDateCreated() {
    return m_createdDate != null ? XML.parseDate(m_createdDate) : null;
    }

  //----------------------------------------------------------------------------
  void setLastAccess(XMLProxyRoot ts) {
    // lastAccess cannot be set explicitely
    }

  /**
   * The last access time cannot be stored, so outside XML generation the last-modified date is
   * returned in its place.
   */
  public Date getLastAccess() {
    if (inXML())
      throw new XMLGenerationException();
    else
      return getLastModified();
    }

  //----------------------------------------------------------------------------
  void setLastModified(XMLProxyRoot ts) {
    if (ts != null)
      m_lastModified = ts.toString();
    }

  public Date getLastModified() {
    return m_lastModified != null ? XML.parseDate(m_lastModified) : null;
    }

  //----------------------------------------------------------------------------
  public Group getGroup() throws ReportMartException {
    // The group is kept only as a name and is looked up through the session's authentication each
    // time it is read.
    return m_group != null ?
      s_resolver.getSession().getAuthentication().getGroup(m_group) : null;
  }

  public void setGroup(Group group) throws ReportMartException {
    if (group != null)
      m_group = group.getName();
    }

  void setGroup(XMLProxyRoot group) throws ReportMartException {
    // The proxy element must itself implement Group, otherwise this cast throws
    // ClassCastException.
    setGroup((Group)group);
    }

  //----------------------------------------------------------------------------
  protected void processSecond(Session session) throws ReportMartException {

    // Each field is copied only when present, so the real object keeps its own value for anything
    // the XML left out.
    if (getDescription() != null)
      ((ReportMartEntity)m_realObject).setDescription(getDescription());
    Date d = getExpiration();
    if (d != null)
      ((ReportMartEntity)m_realObject).setExpiration(d);
    d = getDateCreated();
    // A user's record is not a controlled container, so it takes no creation date.
    if (d != null && !(m_realObject instanceof User))
      ((ReportMartEntityImpl)m_realObject).setDateCreated(d);
    // Custom rows go first, then system rows, through the same setCustomProperties call.
    if (m_props != null)
      ((ReportMartEntityImpl)m_realObject).setCustomProperties(m_props);
    if (m_sysProps != null)
      ((ReportMartEntityImpl)m_realObject).setCustomProperties(m_sysProps);
    if (!(m_realObject instanceof User) && !(m_realObject instanceof Subscription)) {
      // set group only if current entity is not a user or subscription
      Group g = null;
      // Any failure while resolving the named group, caught as Throwable, is treated like a
      // missing group.
      try {
        g = getGroup();
      } catch (Throwable t) {
        // do nothing
      }
      if (g == null)
        g = session.getActiveGroup();
      ((ReportMartEntity)m_realObject).setGroup(g);
    }
    // The parent class's processing runs only after all entity fields have been applied.
    super.processSecond(session);
  }


  //============================================================================
  // internal XML Handling
  //----------------------------------------------------------------------------
  public void extractMethods(XMLContext context) {
    // Registers the inherited methods with the context first, then this class's methods.
    super.extractMethods(context);
    context.extractMethods(XMLProxyEntity.class);
  }

}
