/*
 * Holds an event's description, dates and the names of its group and owner while it is built from
 * XML. In processSecond the description, group and owner are copied onto the real EventImpl. When
 * no group or owner was named, the getters fall back to the current session's active group and
 * user. Several Event methods return fixed values or do nothing.
 */
package com.garsaza.rm;

import java.util.Date;
import java.util.Hashtable;

import org.xml.sax.Attributes;

/**
 * Proxy object used to implement XMLProxyEvent specific behavior.
 */
public abstract class XMLProxyEvent extends XMLProxyRoot implements Event, Updateable {

  /**
   * All methods which need to be called from the XMLCOntent handler are
   * noted here.
   */
  private final static Hashtable s_methodTable = checkMethodTable(
      XMLProxyEvent.class,
      new String[][] {
          {"description", "setDescription"},
          {"creationdate", "setCreationDate"},
          {"group", "setGroup"},
          {"lastmodifieddate", "setLastModifiedDate"},
          {"owner", "setOwner"},
      }
  );

  /**
   * Pre-incremented, so the first event built from XML gets the id "$AbsEvent:1".
   */
  private static int s_sequence = 0;

  String m_desc;
  /**
   * Each date starts at the time the proxy is created, and stays that way unless an XML element
   * replaces it.
   */
  Date m_lastRun = new Date(), m_createDate = new Date(),
       m_lastMod = new Date();
  /**
   * Returned as they are by canRead and canWrite, whatever user is passed in.
   */
  boolean m_canRead = true, m_canWrite = true;
  String m_group, m_owner;
  int m_viewType;

  public XMLProxyEvent(String type, Attributes atts, ImportPolicy policy) {
    super("$AbsEvent:" + ++s_sequence, type, atts, policy, s_methodTable);
    }

  protected XMLProxyEvent(String idref, String type, Attributes atts,
      ImportPolicy policy, Hashtable extraMethods) {
    super(idref, type, atts, policy, mergeTables(s_methodTable,extraMethods));
  }

  protected boolean isReferenceable() { return true; }

  public String getDescription() throws ReportMartException {
    return m_desc;
    }

  public void setDescription(String desc) throws ReportMartException {
    m_desc = desc;
    }

  void setDescription(XMLProxyRoot desc) throws ReportMartException {
    // A null element clears the description, unlike the entity proxy, which keeps its old value.
    setDescription((desc != null) ? desc.toString() : null);
    }

  public Date getLastRunTime() throws ReportMartException {
    return m_lastRun;
    }

  public void setLastRunTime(Date dt) throws ReportMartException {
    m_lastRun = dt;
    }

  public boolean canRead(User user) throws ReportMartException {
    return m_canRead;
    }

  public boolean canWrite(User user) throws ReportMartException {
    return m_canWrite;
    }

  public Date getCreationDate() throws ReportMartException {
    return m_createDate;
    }

  void setCreationDate(XMLProxyRoot dt) throws ReportMartException {
    // A null element stores null, which replaces the default creation time.
    m_createDate = (dt != null) ? XML.parseDate(dt.toString()) : null;
    }

  public Group getGroup() throws ReportMartException {
    // Because of this fallback, an event whose XML names no group gets the group that is active
    // when it is read or imported.
    return m_group != null ?
      s_resolver.getSession().getAuthentication().getGroup(m_group) :
      s_resolver.getSession().getActiveGroup();
    }

  public void setGroup(Group group) throws ReportMartException {
    // A null group clears the name, so the next read falls back to the active group.
    m_group = (group != null) ? group.getName() : null;
    }

  void setGroup(XMLProxyRoot group) throws ReportMartException {
    // The element must be a Group proxy, otherwise the cast throws ClassCastException.
    setGroup((Group)group);
    }

  public User getOwner() throws ReportMartException {
    // An owner name is resolved through authentication; with no name, the session's current user
    // is returned.
    return m_owner != null ?
      s_resolver.getSession().getAuthentication().getUser(m_owner) :
      s_resolver.getSession().getUser();
    }

  public void setOwner(User owner) throws ReportMartException {
    m_owner = (owner != null) ? owner.getName() : null;
    }

  void setOwner(XMLProxyRoot owner) throws ReportMartException {
    setOwner((User)owner);
    }


  /**
   * The end time, begin date and end date are not tracked: the getters return 0 or null and the
   * setters ignore their input.
   */
  public int getEndTime() throws ReportMartException {
    return 0;
  }

  public Date getEndDate() throws ReportMartException {
    return null;
  }

   public void setEndDate(Date endDate) throws ReportMartException {
   }

  public Date getBeginDate() throws ReportMartException {
    return null;
  }

  public void setBeginDate(Date beginDate) throws ReportMartException {
   }

  public Date getLastModifiedDate() throws ReportMartException {
    return m_lastMod;
    }

  void setLastModifiedDate(XMLProxyRoot dt) throws ReportMartException {
    m_lastMod = (dt != null) ? XML.parseDate(dt.toString()) : null;
    }

  public void delete() throws ReportMartException {
    }

  /**
   * Updating is not supported on this proxy: the call always throws.
   */
  public void update() throws ReportMartException {
    throw new UnimplementedMethodException("update");
    }

  /**
   * Group and owner are resolved at this point, so any defaults come from the session that is
   * active during import. The parent step runs last.
   */
  protected void processSecond(Session session) throws ReportMartException {

    ((EventImpl)m_realObject).setDescription(getDescription());
    ((EventImpl)m_realObject).setGroup(getGroup());
    ((EventImpl)m_realObject).setOwner(getOwner());

    super.processSecond(session);
  }

  /**
   * Returns m_viewType, which is 0 unless package code sets it.
   */
  public int getViewType() throws ReportMartException {
    return m_viewType;
  }

  public void extractMethods(XMLContext context) {
    super.extractMethods(context);
    context.extractMethods(XMLProxyEvent.class);
  }

}
