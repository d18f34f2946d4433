/*
 * Base class for the proxies built while parsing import XML. Each proxy records its element
 * attributes and maps XML child keys to setter methods through per-element tables in s_mergeTable.
 * Later it resolves a backing repository object by fetching, locating or creating it, as the
 * ImportPolicy allows. Import runs through process(), which calls importObject(): in pass 1 only
 * proxies marked FLAG_CRPASS1 at construction resolve their object, and in pass 2 each importable
 * proxy resolves if needed, applies attributes in processSecond() and pushes updates. Debug output
 * is switched by system properties and goes to one shared stream through the writeDebug overloads.
 */
package com.garsaza.rm;

import java.io.PrintStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;

import org.xml.sax.Attributes;

/**
 * XMLProxyRoot is the parent / superclass of most of the other XMLProxy objects.
 * This class defines some important processing fields relating to debugging
 * the xml parse process.
 *
 */
public abstract class XMLProxyRoot extends RMBaseImpl implements WQCommand, Serializable {
  /**
   * Every registered setter must have this signature: a single XMLProxyRoot argument, which
   * invokeMethod passes as the child proxy.
   */
  static Class[] s_methArgs = new Class[] {
    XMLProxyRoot.class
  };

  /**
   * Keys every element understands. The full constructor merges these beneath each subclass table,
   * so a subclass entry with the same key replaces them.
   */
  private static final Hashtable s_methodTable =
      checkMethodTable(XMLProxyRoot.class, new String[][] {
    {
    "objectid", "setObjectID"}
    , {
    "name", "setName"}
    , {
    "gendate", "setGendate"}
  });

  /**
   * set if this object is referenced as a dependency by another object
   */
  protected static final int FLAG_REFERENCED = 0x02;
  /**
   * set if a fetch from the server has occurred
   */
  protected static final int FLAG_FETCHED = 0x04;
  /**
   * set if this object is currently being debugged
   */
  protected static final int FLAG_DEBUGX = 0x08;
  /**
   * set if this object is created or fetched during pass 1
   */
  protected static final int FLAG_CRPASS1 = 0x10;
  /**
   * set if this object is dependent on another
   */
  protected static final int FLAG_DEPENDENT = 0x20;

  /**
   * Equals the highest flag bit defined above, FLAG_DEPENDENT.
   */
  protected static final int FLAG_LAST = 0x20;

  /**
   * Method tables keyed by element name. The first proxy constructed for an element name stores
   * its merged table here, and later proxies with that name reuse it, so the first subclass seen
   * for a name fixes its table.
   */
  private static final Hashtable s_mergeTable = new Hashtable();

  /**
   * Any value of rmapi.dbg.stream other than exactly stderr sends debug output to System.out.
   */
  static PrintStream s_debugStream = (System.getProperty("rmapi.dbg.stream", "stderr").equals("stderr") ? System.err : System.out);
  static XMLResolver s_resolver = null;
  /**
   * These switches are read once at class load; Boolean(String) is true only for the text true in
   * any letter case.
   */
  static boolean s_dbgAll = new Boolean(System.getProperty("rmapi.xml.trace", "false")).booleanValue();
  /**
   * When set, a failed fetch by object id falls back to locateObject() in getRealObject().
   */
  static boolean s_matchByName = new Boolean(System.getProperty("oneapi.xml.matchname", "false")).booleanValue();
  /**
   * When set, getRealObject() never fetches and goes straight to the create branch.
   */
  static boolean s_forceCreate = new Boolean(System.getProperty("oneapi.xml.forcecreate", "false")).booleanValue();

  /**
   * Holds the class names taken from the rmapi.xml.debug.NNNN properties; checkDebug() tests only
   * whether the runtime class name is present as a key.
   */
  static Hashtable s_debugClasses = new Hashtable();

  /**
   * Maps a Long of a proxy class's hashCode() to whether that class resolves its object in pass 1;
   * checkCreatePass() reads it.
   */
  private static Hashtable s_passCheck;

  protected static final boolean s_specialDebug;

  static {
    new Boolean(System.getProperty("rmapi.xml.debug", "false")).booleanValue();
    //scan debugger tokens
    for (int i = 0; ; i++) {
      // Builds a four-digit zero-padded suffix: i=7 gives 0007, and i=12 gives 00012 trimmed to
      // 0012. The scan stops at the first missing index, so numbering must run contiguously from
      // 0000.
      String prop_val = "000" + i;
      String key = System.getProperty("rmapi.xml.debug." + prop_val.substring(prop_val.length() - 4));
      if (key == null ) {
        break;
      }
      s_debugClasses.put(key,"true");
    }

    // Default resolver. getRealObject() registers each resolved entity proxy with it, and
    // setResolver() can replace it.
    s_resolver = new XMLProxyController();
    s_passCheck = new Hashtable();
    s_passCheck.put(new Long(XMLProxyUser.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyCategory.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyGroup.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyObjectType.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyDomain.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyRating.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyHost.class.hashCode()), new Boolean(true));
    // False entries clear FLAG_CRPASS1, so these classes do no work until pass 2.
    s_passCheck.put(new Long(XMLProxyRecurringEvent.class.hashCode()), new Boolean(false));
    s_passCheck.put(new Long(XMLProxyAbsoluteEvent.class.hashCode()), new Boolean(false));
    s_passCheck.put(new Long(XMLProxyScheduledTask.class.hashCode()), new Boolean(false));
    s_passCheck.put(new Long(XMLProxySchedule.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyParameterList.class.hashCode()), new Boolean(false));
    s_passCheck.put(new Long(XMLProxyCollection.class.hashCode()), new Boolean(false));
    s_passCheck.put(new Long(XMLProxySpfSet.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyData.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyLink.class.hashCode()), new Boolean(false));
    s_passCheck.put(new Long(XMLProxyExternalLink.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyJob.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxySQR.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyJobOutput.class.hashCode()), new Boolean(false));
    s_passCheck.put(new Long(XMLProxySQRJobOutput.class.hashCode()), new Boolean(false));
    s_passCheck.put(new Long(XMLProxySQROutputSPF.class.hashCode()), new Boolean(false));
    s_passCheck.put(new Long(XMLProxyVersionedSPFSet.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxySubscription.class.hashCode()), new Boolean(false));
    s_passCheck.put(new Long(XMLProxyString.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyArray.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyJobParm.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyVersionData.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyProperties.class.hashCode()), new Boolean(true));
    s_passCheck.put(new Long(XMLProxyController.class.hashCode()), new Boolean(true));
    s_specialDebug = new Boolean(System.getProperty("rmapi.special", "false")).booleanValue();
  }

  /**
   * Builds a key-to-Method table from {key, methodName} pairs. Each method is looked up among
   * those declared directly on theClass, with the s_methArgs signature, so inherited methods are
   * not found.
   */
  protected static Hashtable checkMethodTable(Class theClass, String[][] methodNames) {
    Hashtable methodTable = new Hashtable();

    try {
      for (int i = 0; i < methodNames.length; i++) {
        String key = methodNames[i][0];
        String methodName = methodNames[i][1];
        methodTable.put(key, theClass.getDeclaredMethod(methodName, s_methArgs));
      }
    }
    catch (NoSuchMethodException nsme) {
      // Each earlier pair added one entry, so with distinct keys the table size is the index of
      // the failing pair. A missing setter ends the JVM while the class initialises its table.
      s_debugStream.println(theClass.getName() + " - missing method: " + methodNames[methodTable.size()][1]);
      System.exit(1); // definite coding error
    }

    return methodTable;
  }

  /**
   * Sets or clears FLAG_CRPASS1 from s_passCheck for the runtime class. For a class absent from
   * the table, get() returns null, the unboxing throws NullPointerException, and the catch treats
   * the class as pass 1.
   */
  private void checkCreatePass() {
    try {
      Boolean b = (Boolean)s_passCheck.get(new Long(this.getClass().hashCode()));
      if (b.booleanValue()) {
        setCRPass1();
      }
      else {
        clearCRPass1();
      }
    }
    catch (NullPointerException npe) {
      setCRPass1();
    }
  }

  void setReferenced() {
    m_flags.set(FLAG_REFERENCED);
  }

  void clearReferenced() {
    m_flags.clear(FLAG_REFERENCED);
  }

  /**
   * check flag to see if this object is used as a dependency
   * for a later object
   * @return the value of the flag
   */

  boolean isReferenced() {
    // Flag queries throw XMLGenerationException while inXML() is true; isCRPass1 and isDependent
    // have no such check.
    if (inXML()) {
      throw new XMLGenerationException();
    }

    return m_flags.isSet(FLAG_REFERENCED);
  }

  void setFetched() {
    m_flags.set(FLAG_FETCHED);
  }

  void clearFetched() {
    m_flags.clear(FLAG_FETCHED);
  }

  /**
   * check flag to see if this object has already been fetched from
   * the server
   * @return the value of the flag
   */

  boolean isFetched() {
    if (inXML()) {
      throw new XMLGenerationException();
    }

    return m_flags.isSet(FLAG_FETCHED);
  }

  void setDebugx() {
    m_flags.set(FLAG_DEBUGX);
  }

  void clearDebugx() {
    m_flags.clear(FLAG_DEBUGX);
  }

  /**
   * check flag to see if this object is being debugged
   * @return the value of the flag
   */

  boolean isDebugx() {
    if (inXML()) {
      throw new XMLGenerationException();
    }

    return m_flags.isSet(FLAG_DEBUGX);
  }

  void setCRPass1() {
    m_flags.set(FLAG_CRPASS1);
  }

  void clearCRPass1() {
    m_flags.clear(FLAG_CRPASS1);
  }

  /**
   * check flag to see if this object is processed during pass 1
   * @return the value of the flag
   */

  boolean isCRPass1() {
    return m_flags.isSet(FLAG_CRPASS1);
  }


  void setDependent() {
    m_flags.set(FLAG_DEPENDENT);
  }

  void clearDependent() {
    m_flags.clear(FLAG_DEPENDENT);
  }

  /**
   * check flag to see if this is dependent on another object
   * @return the value of the flag
   */

  boolean isDependent() {
    return m_flags.isSet(FLAG_DEPENDENT);
  }


  /**
   * Plain booleans kept beside m_flags; getRealObject() and importObject() use m_import and
   * m_pass2 to decide what runs.
   */
  boolean m_debug = false;
  boolean m_resolved = false;
  boolean m_import = true; //indicates whether or not it should be imported
  boolean m_pass2 = false; //default to pass 1
  boolean m_created = false; //by default, say we didnt create it
  /**
   * Wall-clock times in milliseconds, set by process().
   */
  protected long m_start, m_finish;

  /**
   * The backing resource for this object.
   */
  protected transient RMBase m_realObject = null;

  /**
   * The unique id for this object.  This id can be persisted and used later to
   * return the appropriate BaseObject.
   */
  private String m_objectID;

  /**
   * The element name of this proxy object.
   */
  String m_elemName;
  /**
   * Decides per class whether existing objects are updated and missing ones created. It must be
   * set by the full constructor before getRealObject(), which calls it unconditionally.
   */
  protected ImportPolicy m_policy;
  String m_pushName;

  String m_name;

  /**
   * Returns true if the object has been resolved.
   * @returns true if the object is resolved.
   */
  boolean isResolved() {
    return m_resolved;
  }

  void setIsResolved() {
    m_resolved = true;
  }

  void clearIsResolved() {
    m_resolved = false;
  }

  boolean isImport() {
    return m_import;
  }

  void setImport() {
    m_import = true;
  }

  /**
   * Marks the object as not to be imported.
   */
  void clearImport() {
    m_import = false;
  }

  boolean isPass2() {
    return m_pass2;
  }

  void setIsPass2() {
    m_pass2 = true;
  }

  void clearIsPass2() {
    m_pass2 = false;
  }

  boolean created() {
    return m_created;
  }

  void setCreated() {
    m_created = true;
  }

  void setCreated(boolean val) {
    m_created = val;
  }

  void clearCreated() {
    m_created = false;
  }

  /**
   * Milliseconds spent in the last process() call, e.g. start 1000 and finish 1250 give 250. The
   * result is -1 only when m_start holds -1.
   */
  public int processTime() {
    if (m_start == -1L) {
      return -1;
    }
    return (int) (m_finish - m_start);
  }

  /**
   * Runs importObject() and lets no failure escape: any Throwable is reported as XML_028, with a
   * stack trace only under rmapi.xml.trace.
   */
  public void process(Session session, Object proc) {
    m_start = System.currentTimeMillis();
    try {
      importObject(session, (XMLProxyController) proc);
    }
    catch (Throwable e) {
      // The message is e's own, else its class name. An empty message on a ReportMartException is
      // replaced by the wrapped target's class name, or by e's class name when there is no target.
      String msg = ( (e.getMessage() == null) ? e.getClass().getName() : e.getMessage());
      if (msg.equals("") && e instanceof ReportMartException) {
        Throwable t = ( (ReportMartException) e).getTargetException();
        msg = (t != null ? t.getClass().getName() : e.getClass().getName());
      }
      this.writeDebug("XML_028", new String[] {
        getType(), getHandle(), "'" + msg + "'"
      }, true);
      if (s_dbgAll) {
        e.printStackTrace(s_debugStream);
      }
      this.writeDebug(e);
    }

    finally {
      // Recorded in finally so that processTime() is meaningful after a failure too.
      m_finish = System.currentTimeMillis();
    }
  }

  /**
   * Returns null unless given an XMLProxyArray, whose elements must be XMLProxyRoot. Each element
   * yields its idref, or its UUID text when the idref is null or blank; e.g. idrefs 'a' and ' '
   * give 'a' and the second element's UUID.
   */
  String[] processReferenceArray(XMLProxyRoot xmlArray) {
    String[] m_list = null;
    if (xmlArray != null && xmlArray instanceof XMLProxyArray) {
      XMLProxyArray xmlArrayObj = (XMLProxyArray) xmlArray;
      m_list = new String[xmlArrayObj.size()];
      for (int i = 0; i < m_list.length; i++) {
        // contents of the array are other object proxies (refs)
        XMLProxyRoot xpr = (XMLProxyRoot) xmlArrayObj.elementAt(i);
        m_list[i] = xpr.m_idref;
        if (m_list[i] == null || m_list[i].trim().equals("")) {
          m_list[i] = xpr.getUUID().toString();
        }
      }
    }
    return m_list;
  }

  /**
   * Null unless given an XMLProxyArray. An element's text maps to true only when it reads true in
   * any case, so 'yes' or '1' become false.
   */
  boolean[] processBooleanArray(XMLProxyRoot xmlArray) {
    boolean[] m_list = null;
    if (xmlArray != null && xmlArray instanceof XMLProxyArray) {
      XMLProxyArray xmlArrayObj = (XMLProxyArray) xmlArray;
      m_list = new boolean[xmlArrayObj.size()];
      for (int i = 0; i < m_list.length; i++) {
        // contents of the array are booleans
        m_list[i] = (new Boolean(xmlArrayObj.elementAt(i).toString())).booleanValue();
      }
    }
    return m_list;
  }

  /**
   * Null unless given an XMLProxyArray; otherwise copies each element's toString() in order.
   */
  String[] processStringArray(XMLProxyRoot xmlArray) {
    String[] m_list = null;
    if (xmlArray != null && xmlArray instanceof XMLProxyArray) {
      XMLProxyArray xmlArrayObj = (XMLProxyArray) xmlArray;
      m_list = new String[xmlArrayObj.size()];
      for (int i = 0; i < m_list.length; i++) {
        // contents of the array are strings
        m_list[i] = xmlArrayObj.elementAt(i).toString();
      }
    }
    return m_list;
  }

  DataObject[] resolveFiles(Session session, DataObject[] dos) throws ReportMartException {
    return resolveFiles(session, dos, false);
  }

  /**
   * A null array yields an empty array. Each non-null element must be an XMLProxyData or a
   * ClassCastException follows; it is replaced by its backing object from getRealObject(), and
   * null elements stay null.
   */
  DataObject[] resolveFiles(Session session, DataObject[] dos, boolean createIfNotFound) throws ReportMartException {
    DataObject[] dObjs = (dos == null) ? new DataObject[0] : new DataObject[dos.length];
    for (int i = 0; i < dObjs.length; i++) {
      XMLProxyData xpr = (XMLProxyData) dos[i];
      dObjs[i] = (xpr == null ? null : (DataObject) xpr.getRealObject(session));
    }
    return dObjs;
  }

  BaseObject[] resolveBaseObjects(Session session, BaseObject[] bos) throws ReportMartException {
    return resolveBaseObjects(session, bos, false);
  }

  /**
   * Works like resolveFiles but for XMLProxyBase elements. Each resolution goes through
   * getRealObject(), which may fetch or create the object.
   */
  BaseObject[] resolveBaseObjects(Session session, BaseObject[] bos, boolean createIfNotFound) throws
      ReportMartException {
    BaseObject[] baseObjects = (bos == null) ? new BaseObject[0] : new BaseObject[bos.length];
    for (int i = 0; i < baseObjects.length; i++) {
      XMLProxyBase xpr = (XMLProxyBase) bos[i];
      baseObjects[i] = (xpr == null ? null : (BaseObject) xpr.getRealObject(session));
    }
    return baseObjects;
  }

  /**
   * fetch the object from the repository
   */
  protected RMBase fetchObject(Session sess) throws ReportMartException {
    // Looks up by the object id taken from the XML; when no id is set, getObjectID() yields null.
    return sess.getRepository().getObjectByID(this.getObjectID());
  }

  /**
   * locate the actual object if it cannot be fetched by ObjectID
   */
  protected RMBase locateObject(Session sess) throws ReportMartException {
    //only ever to be overridden
    throw new ReportMartException("");
  }

  /**
   * create the backing object; this base version creates nothing
   * and returns null, subclasses override it
   */
  protected RMBase createObject(Session sess) throws ReportMartException {
    return null;
  }


  /**
   * resolves the backing object, fetching, locating or creating it
   * as the import policy allows
   * @param sess Session
   * @throws ReportMartException
   * @returns RMBase
   */
  RMBase getRealObject(Session sess) throws ReportMartException {
    // The result is cached: once a backing object is held, later calls return it without
    // consulting the policy again.
    if (m_realObject == null) {
      try {
        // The update setting for the runtime class decides m_import for an existing object; the
        // create branch below may change it again.
        if (m_policy.getUpdate(getClass())) {
          this.setImport();
        }
        else {
          this.clearImport();
        }

        // A resolving policy gets the first chance, and only a null result falls through to the id
        // lookup.
        if (m_policy instanceof XMLObjectResolver && this instanceof XMLProxyBase) {
          m_realObject = ( (XMLObjectResolver) m_policy).resolveObject(sess, (XMLProxyBase) this);
        }

        if (m_realObject == null) {
          //check to see if we should always create
          if (s_forceCreate) {
            // Thrown only to jump to the create branch in the outer catch, which skips the fetch
            // entirely.
            throw new ReportMartException("");
          }

          try {
            m_realObject = this.fetchObject(sess);
          }
          catch (ReportMartException rme) {
            // With name matching on, a failed id fetch tries locateObject(). The base version
            // always throws, which also ends in the create branch.
            if (s_matchByName) {
              m_realObject = this.locateObject(sess);
            }
            else {
              throw rme;
            }
          }
        }

        // Also reached when fetchObject returned null without throwing, so the fetched flag does
        // not guarantee an object.
        this.setFetched();
        if (this.getHandle() != null) {
          // XML_020 is logged when the policy forbids updating the found object, and XML_019 when
          // it will be updated.
          if (!this.isImport()) {
            this.writeDebug("XML_020", new String[] {
                            getType(), "'" + getHandle() + "'"
            },
                            true);
          }
          else {
            this.writeDebug("XML_019", new String[] {
                            getType(), "'" + getHandle() + "'"
            },
                            true);
          }
        }
      }
      catch (ReportMartException rme) {
        try {
          // Any ReportMartException from the lookup lands here. The policy's create setting then
          // either builds a new object and logs XML_018, or marks this proxy not to import and
          // logs XML_022.
          if (m_policy.getCreate(getClass())) {
            this.setImport();
            m_realObject = this.createObject(sess);

            this.setCreated();
            this.writeDebug("XML_018", new String[] {
                            this.getType(), "'" + this.getHandle() + "'"
            },
                            true);
          }
          else {
            this.clearImport();
            this.writeDebug("XML_022", new String[] {
                            this.getType(), "'" + this.getHandle() + "'"
            },
                            true);
          }
        }
        catch (Throwable e) {
          // A failure while creating is swallowed: the proxy is excluded from import and XML_021
          // reports the original lookup message. Callers then get a null result instead of an
          // exception.
          this.clearImport();
          this.writeDebug("XML_021", new String[] {
                          this.getType(), this.getHandle(), rme.getMessage()
          },
                          true);
        }
      }
      finally {
        // Runs on every exit path. An entity result copies its object id back into this proxy and
        // registers the proxy with s_resolver.
        if (m_realObject != null && m_realObject instanceof ReportMartEntity) {
          this.setObjectID( ( (ReportMartEntity) m_realObject).getObjectID());
          //associate here
          s_resolver.setObject(this);
        }
      }
    }

    return m_realObject;
  }

  /**
   * Import this object.
   */
  protected void importObject(Session sess, XMLProxyController theChain) throws ReportMartException {
    // In pass 1, proxies not marked with FLAG_CRPASS1 do nothing.
    if (!this.isPass2() && !this.isCRPass1()) {
      return;
    }

    // Used only for log text; a pass-2 proxy reports 2 even when it is also marked for pass 1.
    String pass = (this.isPass2() ? "2" : "1");
    // m_import holds whatever an earlier getRealObject() decided, so a proxy excluded in pass 1 is
    // skipped in pass 2.
    if (!this.isImport()) {
      this.writeDebug("Pass " + pass + " processing skipped for " + this.getType() + " " + this.getHandle(),
                      true);
      return;
    }

    /**
     * First: setup a reference to the real object.
     * getRealObject() is used in both passes.
     */


    if (m_realObject == null) {
      // ReportMartException passes through unchanged; any other Throwable is printed and wrapped,
      // so callers only ever see ReportMartException.
      try {
        this.getRealObject(sess);
        this.setFetched();
      }
      catch (ReportMartException rme) {
        throw rme;
      }
      catch (Throwable t) {
        t.printStackTrace();
        throw new ReportMartException(t);
      }
      finally {
        // Copies the id even when resolution threw, as long as an object was obtained.
        if (m_realObject != null) {
          this.setObjectID(m_realObject.getObjectID());
        }
      }

    }

    // Pass 1 ends once the object exists; attributes are applied only in pass 2.
    if (!this.isPass2()) {
      return;
    }

    /**
     * Second: set the included attributes to this object.
     */

    if (this.m_import) {
      // getRealObject() can leave this null while keeping m_import set, e.g. when createObject
      // returns null, so it is checked before use.
      if (m_realObject == null) {
        this.writeDebug("unable to locate or create portal " + this.getType() + " object: '" + getHandle() + "'", true);
        return;
      }
      // call processSecond() on subclasses
      this.processSecond(sess);

      /**
      * PROCESSING WHICH MUST BE DONE TO EVERY OBJECT BY DEFAULT
      * call update() to push changes into the repository
      */
      if (m_realObject instanceof Updateable) {
        ( (Updateable) m_realObject).update();
      }

      // By this point processSecond() has applied the attributes and update() has pushed them, and
      // the resolving policy edits the object last.
      if (m_policy instanceof XMLObjectResolver && this instanceof XMLProxyBase) {
        ( (XMLObjectResolver) m_policy).editObject(sess, m_realObject, (XMLProxyBase) this);
      }
      // With rmapi.special set, the proxy and the backing object are dumped as XML. Failures in
      // the dump are printed and ignored.
      if (s_specialDebug) {
        try {
          s_debugStream.println("-----------------------------------------");

          s_debugStream.println("this:");
          this.toXML(s_debugStream);
          s_debugStream.println("real:");
          m_realObject.toXML(s_debugStream);
        }
        catch (Throwable t) {
          t.printStackTrace();
        }
      }
      this.writeDebug("Pass 2 processing completed for " + this.getType() + " '" + this.getHandle() + "'", true);
    }
    else {
      this.writeDebug("Pass 2 processing for " + this.getType() + " '" + this.getHandle() + "' skipped", true);
    }
  }

  /**
   * performs second pass import actions; overridden by subclasses.
   * @throws ReportMartException exception
   */
  protected void processSecond(Session sess) throws ReportMartException {
  }

  /**
   * Name, version and idref are included only when non-null and non-empty, e.g. "elem_name: job
   * type: ... name: daily".
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("elem_name: " + m_elemName);
    buf.append(" type: " + this.getClass().getName());
    if (m_name != null && !m_name.equals("")) {
      buf.append(" name: " + m_name);
    }
    if (m_version != null && !m_version.equals("")) {
      buf.append(" version: " + m_version);
    }
    if (m_idref != null && !m_idref.equals("")) {
      buf.append(" idref: " + m_idref);
    }
    return buf.toString();
  }

  ImportPolicy getPolicy() {
    return m_policy;
  }

  /**
   * Uses the fixed object id TEST and leaves the policy and element name null.
   */
  XMLProxyRoot() {
    this("TEST");
  }

  /**
   * Every constructor path reaches here, so FLAG_CRPASS1 is always set from s_passCheck at
   * construction.
   */
  protected XMLProxyRoot(String objectID) {
    super(objectID);
    this.checkCreatePass();
  }

  /**
   * Records the policy and attributes, then registers the merged method table for this element
   * name if none exists yet.
   */
  protected XMLProxyRoot(String objectID, String elem_name, Attributes theAttrs, ImportPolicy policy,
                         Hashtable methodTable) {
    this(objectID);
    try {
      m_policy = policy;
      m_elemName = elem_name;

      if (theAttrs != null) {
        // An id attribute sets the UUID, which processReferenceArray falls back to when the idref
        // is blank.
        String id = theAttrs.getValue("id");
        if (id != null) {
          this.setObjectUUID(id);
        }
        m_idref = theAttrs.getValue("idref");
        if (m_idref == null) {
          m_idref = null;
        }
        // A missing name becomes empty and a missing version becomes RM.VERSION. With no
        // attributes at all, both stay null.
        m_name = theAttrs.getValue("name");
        if (m_name == null) {
          m_name = "";
        }
        m_version = theAttrs.getValue("version");
        if (m_version == null) {
          m_version = RM.VERSION;
        }
      }

      // FIXME - potential multithreading problem here
      if (s_mergeTable.get(m_elemName) == null) {
        // Root keys go in first and subclass keys second, so a subclass may redefine name,
        // objectid or gendate.
        s_mergeTable.put(m_elemName, mergeTables(s_methodTable, methodTable));
      }
    }
    catch (Throwable t) {
      // Failures here are printed and swallowed, which leaves a partly initialised proxy.
      t.printStackTrace(s_debugStream);
    }
  }

  /**
   * turns on debugging if this class was named in an
   * rmapi.xml.debug.NNNN system property
   * @returns true if debugging is on
   */

  protected boolean checkDebug() {
    // Only turns debugging on; for a class not listed, any flag set earlier stays as it was.
    if (s_debugClasses.get(this.getClass().getName()) != null) {
      this.setDebug();
    }
    return this.isDebug();
  }

  /**
   * Replaces the shared resolver for all proxies; getRealObject() registers with whichever
   * resolver is current.
   */
  static void setResolver(XMLResolver theResolver) {
    s_resolver = theResolver;
  }

  /**
   * Copies both tables into a new one. On a shared key the entry from table_2 wins because it is
   * inserted later, and neither input is modified.
   */
  protected static Hashtable mergeTables(Hashtable table_1, Hashtable table_2) {
    Hashtable mergedTable = new Hashtable();

    insertTable(mergedTable, table_1);
    insertTable(mergedTable, table_2);

    return mergedTable;

  }

  private static void insertTable(Hashtable mergedTable, Hashtable table) {
    // A null table contributes nothing.
    if (table != null) {
      Enumeration keys = table.keys();

      while (keys.hasMoreElements()) {
        String key = (String) keys.nextElement();
        Object methodValue = table.get(key);
        mergedTable.put(key, methodValue);
      }
    }
  }

  boolean isDebug() {
    return m_debug;
  }

  void setDebug() {
    m_debug = true;
  }

  void clearDebug() {
    m_debug = false;
  }

  //most XMLProxy* objects are not referenceable

  protected boolean isReferenceable() {
    // The base answer is false; referenceable subclasses override it.
    return false;
  }

  public void setObjectID(ObjectID objID) {
    // A null id is ignored, so any earlier id stays in place.
    if (objID != null) {
      m_objectID = objID.toString();
    }
  }

  void setObjectID(XMLProxyRoot xpr) {
    if (xpr != null) {
      // Stores the argument's toString() text; a null argument is ignored.
      m_objectID = xpr.toString();
    }
  }

  /**
   * Returns the object id set from the XML, or null if none was set.
   * @return the ObjectID.
   */
  public ObjectID getObjectID() {
    // Builds a new ObjectID from the stored text on every call.
    return (m_objectID == null) ? null : new ObjectID(m_objectID);
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  void setName(XMLProxyRoot xprName) {
    // The name key dispatches here through invokeMethod, and the argument's toString() supplies
    // the text.
    this.setName(xprName.toString());
  }

  Date m_gendate = null;

  /**
   * getGenDate
   *
   * @return Date
   */
  public Date getGenDate() {
    return m_gendate;
  }

  /**
   * setGendate
   *
   * @param gendate String
   */
  public void setGendate(String gendate) {
    m_gendate = XML.parseDate(gendate);
  }

  void setGendate(XMLProxyRoot xprGenDate) {
    // The gendate key dispatches here, and the text goes through the String setter for parsing.
    this.setGendate(xprGenDate.toString());
  }

  /**
   * type name used in debug output
   * override in the subclasses
   */
  protected String getType() {
    // Empty by default, so log lines for classes that do not override it show a blank type.
    return "";
  }

  protected String getHandle() {
    // Names the object in log lines; it defaults to the name attribute, which may be empty.
    return getName();
  }

  String m_idref;
  String m_version;

  /**
   * Not forced, so it prints only when rmapi.xml.trace is on.
   */
  protected static void writeDebug(String debugText) {
    writeDebug(debugText, false);
  }

  protected static void writeDebug(Throwable t) {
    if (s_dbgAll) {
      t.printStackTrace(s_debugStream);
    }
  }

  static void writeDebug(String debugText, boolean force) {
    writeDebug(debugText, force, true);
  }

  /**
   * Prints when tracing is on or force is set; with print_line false the newline is left off so
   * the line can continue.
   */
  static void writeDebug(String debugText, boolean force, boolean print_line) {
    if (s_dbgAll || force) {
      if (print_line) {
        s_debugStream.println(debugText);
      }
      else {
        s_debugStream.print(debugText);
      }
    }
  }

  void writeDebug(int debugKey, Object[] args) {
    writeDebug(debugKey, args, false);
  }

  /**
   * The key is looked up in a resource manager that is fetched lazily, and fetched again after
   * deserialisation because the field is transient. A null string prints nothing.
   */
  void writeDebug(int debugKey, Object[] args, boolean force) {
    if (s_dbgAll || force) {
      if (m_rm == null) {
        m_rm = RM.getResourceManager();
      }
      String s = m_rm.getString(debugKey);
      if (s != null) {
        s_debugStream.println(m_rm.formatString(s, args));
      }
    }
  }

  transient ResourceManager m_rm = null;

  /**
   * Unlike the int form, a key missing from the resources becomes the pattern itself, and args are
   * still formatted into it.
   */
  void writeDebug(String debugKey, Object[] args, boolean force) {
    if (s_dbgAll || force) {
      if (m_rm == null) {
        m_rm = RM.getResourceManager();
      }
      String s;

      try {
        s = m_rm.getString(debugKey);
      }
      catch (MissingResourceException mre) {
        s = debugKey;
      }

      if (s != null) {
        s_debugStream.println(m_rm.formatString(s, args));
      }
    }
  }

  /**
   * Returns an array one longer than cardinality, with the first cardinality entries copied and
   * the last slot null; e.g. 3 entries and cardinality 3 give length 4. theArray must hold at
   * least cardinality entries.
   */
  String[] growStringArray(String[] theArray, int cardinality) {
    String[] newArray = new String[cardinality + 1];
    if (theArray != null) {
      System.arraycopy(theArray, 0, newArray, 0, cardinality);
    }
    return newArray;
  }

  /**
   * Looks up the method registered under the given key for the target's
   * element name and invokes it with the given proxy.
   */
  static void invokeMethod(XMLProxyRoot target, String m_type, XMLProxyRoot xpr) throws NoSuchMethodException {
    // The target must have been built with the full constructor, because its table is looked up by
    // element name.
    Hashtable methodTable = (Hashtable) s_mergeTable.get(target.m_elemName);
    Method method;

    // An unknown key is the only failure reported to the caller, as NoSuchMethodException;
    // exceptions from the setter itself are logged and swallowed below.
    if ( (method = (Method) methodTable.get(m_type)) != null) {
      try {
        if (target.isDebugx()) {
          writeDebug("method call: " + target.getClass().getName() + "#" + method.getName() + ")[" + target.getUUID() +
                     "], " + xpr, true);
        }
        // The child proxy is passed whole and the setter converts it; e.g. key name calls
        // setName(XMLProxyRoot), which takes the child's text.
        method.invoke(target, new Object[] {
                      xpr});
      }
      catch (InvocationTargetException ite) {
        // Unwraps the setter's own exception so the log shows its message.
        Throwable e = ite.getTargetException();
        writeDebug("invocation error: " + e.getMessage() + " method: " + method.getName() + " class: " +
                   target.getClass().getName(), true);
        if (s_dbgAll) {
          e.printStackTrace(s_debugStream);
        }
      }
      catch (Exception ex) {
        writeDebug("invocation error: " + ex.getMessage() + " method: " + method.getName() + " class: " +
                   target.getClass().getName(), true);
        if (s_dbgAll) {
          ex.printStackTrace(s_debugStream);
        }
      }
    }
    else {
      throw new NoSuchMethodException(m_type);
    }
  }

  /**
   * Registers the superclass first and then this class, so subclasses that call super first
   * register the whole hierarchy from the top down.
   */
  public void extractMethods(XMLContext theBundle) {
    super.extractMethods(theBundle);
    theBundle.extractMethods(XMLProxyRoot.class);
  }
}
