/*
 * Holds the output of an SQR job run while an XML document is imported, and turns it into a
 * repository output collection. XML elements reach setters through s_methodTable. The data
 * objects, SPF sets and security file are kept as reference strings and only resolved through
 * s_resolver when read. getMembers and size treat the output as the data objects followed by the
 * SPF sets. createObject and addJobOutput both resolve the job and, when there is exactly one SPF
 * set, its versioned SPF set. Both then call the repository's __loadOutputCollection. createObject
 * returns the result, while addJobOutput stores it in m_realObject.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxySQRJobOutput extends XMLProxyJobOutput implements SQRJobOutput {
  /** Method table for incoming XML call-back. */
  private static final Hashtable s_methodTable = checkMethodTable(
      XMLProxySQRJobOutput.class,
      new String[][] { 
      {   "completionstatus",   "setCompletionStatus" }, 
      { "empty",                "setEmpty" },
      { "spfsets",              "setSpfSets" },
      { "dataobjects",          "setDataObjects" },
      { "primaries",            "setPrimaries" },
      { "secure",               "setSecure"},
      { "securityfile",         "setSecurityFile"},
      {   "size",               "setSize" },
      
      
  });
  
  /** Sequence counter for name generation. */
  private static int s_sequence = 0;

  boolean   m_secure;
  private String m_security;
  private int m_status;

  boolean[] m_primaries;
  String[]           m_spfsets;
  String[]          m_dataObjects;

  protected XMLProxySQRJobOutput(String objectID) {
    super(objectID);
  }

  protected XMLProxySQRJobOutput(String objectID, String uuid, Attributes attributes, ImportPolicy policy, Hashtable extraMethods) {
    super(objectID, uuid, attributes, policy, mergeTables(s_methodTable, extraMethods));
  }

  public XMLProxySQRJobOutput(String uuid, Attributes attributes, ImportPolicy policy) {
    // Now allocate the $ID we need: $sqroutp:name:nnn
    // 'name' = value of the "name" attribute
    // 'nnn' = uniquification number, from local counter
    super("$sqroutp:"+ attributes.getValue("name") + ":"+ (s_sequence++), uuid, attributes, policy, s_methodTable);
  }

  public XMLProxySQRJobOutput(String name, String comment, Category parent) {
    // A hand-built proxy's ID carries no sequence suffix. Setter exceptions are printed to
    // s_debugStream and swallowed.
    super("$sqroutp:" + name);

    try {
      setName(name);
      setDescription(comment);
      setParentCategory(parent);

    } catch (Exception cantHappen) {
      cantHappen.printStackTrace(s_debugStream);
    }
  }
  protected String getType() {
      return "SQRJobOutput";
  }

  /** Return the handle (for error messages) for this object.
   * 
   * @return The handle of this object.
   */
  protected String getHandle() {
      return getPath();
  }
  
  protected boolean isReferenceable() {
    return true;
  }
  public void setSecure(XMLProxyRoot root) throws ReportMartException
  {
    m_secure =(root==null)?false:(new Boolean(root.toString()).booleanValue());
  }
    
  void setSecurityFile(XMLProxyRoot arg) {
    if (arg!=null){
      // Takes the referenced object's m_idref, or else the element's own UUID. A null arg clears
      // the security file.
      if ((m_security = arg.m_idref) == null)
        m_security = arg.getUUID().toString();
    } else {
      m_security=null;
    }
  }

  public DataObject getSecurityFile() {
      DataObject d = s_resolver.resolveData(m_security);
      return d;
  }

  void setCompletionStatus(XMLProxyRoot root) {
  } 
  
  void setEmpty(XMLProxyRoot root)
  {
  }
  
  void setPrimaries(XMLProxyRoot root)
  {
      // processBooleanArray yields one flag per child element.
      m_primaries = processBooleanArray(root);
  }
  
  public boolean[] getPrimaries() throws ReportMartException
  {
      return m_primaries; 
  }

  void setSpfSets(XMLProxyRoot arg) {
      m_spfsets = processReferenceArray(arg);
  }
  public SPFSet[] getSPFSets() {
      SPFSet top[] = new SPFSet[0];
      // A null reference list gives an empty array. Otherwise each reference is resolved one at a
      // time, keeping its order.
      if (m_spfsets !=null) {
	  top = new SPFSet[m_spfsets.length];
	  for (int i = 0; i < m_spfsets.length; i++) {
	      top[i] = s_resolver.resolveSPFSet(m_spfsets[i]);
	  }
      }
      return top;
  }

  void setDataObjects(XMLProxyRoot arg) {
      m_dataObjects = processReferenceArray(arg);
  }

  public DataObject [] getDataObjects() {
    return s_resolver.resolveData(m_dataObjects);
  }

  public BaseObject[] getOutputObjects()throws ReportMartException {
    return (BaseObject[])getDataObjects();
  } 
  
  public BaseObject[] getMembers() throws ReportMartException {
    // Members cannot be listed while XML is being generated, so this throws
    // XMLGenerationException.
    if (inXML()) throw new XMLGenerationException();
    BaseObject top[] = new BaseObject[size()];
        
    DataObject[] data = getDataObjects();
    int dataLen = data.length;
    // Data objects fill the front of the array and SPF sets follow. For example, two data objects
    // and one SPF set give length 3, with the SPF set at index 2.
    System.arraycopy(data, 0, top, 0, dataLen);

    SPFSet[] spfs = getSPFSets();
    System.arraycopy(spfs, 0, top, dataLen, spfs.length);

    return top;
  }
  
  public int size() {
    // Both lists are resolved again on each call, so the count reflects the current resolver
    // state.
    return getDataObjects().length + getSPFSets().length;
  }

  void setSize(XMLProxyRoot arg) {
  }


  protected RMBase createObject(Session session)
      throws ReportMartException {
    RepositoryImpl repos = (RepositoryImpl)session.getRepository();
    /*
     * Important content fields:
     *   Job
     *   Owner
     *   Group
     *   VersionedSPFSet
     */
    Job job;
    // getJob yields the job proxy, which is swapped for the real job in this session.
    if ((job = (Job)getJob()) != null) {
      job = (Job)((XMLProxyJob)job).getRealObject(session);
    }
    User owner = (getOwner() != null) ? (User)session.getAuthentication().getUser(getOwner().getName()) : session.getUser();
    Group group = (getGroup() != null) ? (Group)session.getAuthentication().getGroup(getGroup().getName()) : (Group)session.getActiveGroup();
    SPFSet[] spfs = getSPFSets();
    VersionedSPFSet vspfset = null;
    // A versioned SPF set is passed only when exactly one SPF set is present. Zero or several
    // leave it null.
    if (spfs != null && spfs.length == 1)  {
      vspfset = (VersionedSPFSet)((XMLProxyRoot)spfs[0]).getRealObject(session);
    }
    // The publisher rating is mapped through the session's domain descriptor before the collection
    // is loaded.
    return repos.__loadOutputCollection(job,
        getName(), 
        resolveParent(session).getPath(),
        vspfset,
        resolveBaseObjects(session, getDataObjects()),
        getPrimaries(),
        getBrowsable(),
        getDescription(),
        getKeywords(),
        getAutoDelete(),
        getExpiration(),
        getCustomProperties(),
        getException(),
        getExceptionText(),
	      session.getDomainDescriptor().getPublisherRating(getPublisherRating())
    );
  }


  /**
   * Builds the same output collection as createObject, but keeps it in m_realObject instead of
   * returning it.
   */
  void addJobOutput(Session session) throws ReportMartException {
    RepositoryImpl repos = (RepositoryImpl)session.getRepository();
    /*
     * Important content fields:
     *   Job
     *   Owner
     *   Group
     *   VersionedSPFSet
     */
    Job job;
    if ((job = (Job)getJob()) != null) {
      job = (Job)((XMLProxyJob)job).getRealObject(session);
    }
    User owner = (getOwner() != null) ? (User)session.getAuthentication().getUser(getOwner().getName()) : session.getUser();
    Group group = (getGroup() != null) ? (Group)session.getAuthentication().getGroup(getGroup().getName()) : (Group)session.getActiveGroup();
    SPFSet[] spfs = getSPFSets();
    VersionedSPFSet vspfset = null;
    if (spfs != null && spfs.length == 1)  {
      vspfset = (VersionedSPFSet)((XMLProxyRoot)spfs[0]).getRealObject(session);
    }
    m_realObject = repos.__loadOutputCollection(job,
      getName(), 
      resolveParent(session).getPath(),
      vspfset,
      resolveBaseObjects(session, getDataObjects()),
      getPrimaries(),
      getBrowsable(),
      getDescription(),
      getKeywords(),
      getAutoDelete(),
      getExpiration(),
      getCustomProperties(),
      getException(),
      getExceptionText(),
      session.getDomainDescriptor().getPublisherRating(getPublisherRating())
    );
  }

  public void extractMethods(XMLContext context) {
    // The parent's methods are extracted before this class's own.
    super.extractMethods(context);
    context.extractMethods(XMLProxySQRJobOutput.class);
  }
}
