/*
 * Holds an SQR program's settings while an XML document is imported, and later turns them into a
 * repository program object. Incoming XML elements are routed through s_methodTable to setters
 * whose XMLProxyRoot overloads parse the element text as a boolean or string, or record file
 * references as UUID strings. Those references stay unresolved until a getter passes them to
 * s_resolver. When the real object is needed, createObject (or fetchObject, for an import) calls
 * buildDescriptor to copy the settings into an SQRProgramDescriptor, then has the repository load
 * the program with its file data and subservice.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxySQR extends XMLProxyJob implements SQRJob {
  /** Table of methods for incoming XML call-back. */
  private static final Hashtable s_methodTable = checkMethodTable(
      XMLProxySQR.class,
      new String[][] { 
          { "askparameters", "setAskParameters" }, 
          { "dbinforequired", "setDBInfoRequired" },
          { "bqdoutput", "setBQDOutput" },
          { "datafiles", "setDataFiles" },
          { "compiled", "setCompiled" },
          { "commandlineoptions", "setCommandLineOptions" },
          { "customform", "setCustomForm" },
          { "htmltoc", "setHTMLtoc" },
          { "htmloutput", "setHTMLOutput" },
          { "csvoutput", "setCSVOutput" },
          { "hpoutput", "setHPOutput" },
          { "lpoutput", "setLPOutput" },
          { "pdfoutput", "setPDFOutput" },
          { "psoutput", "setPSOutput" },
          { "alloutput", "setAllOutput" },
          { "secure", "setSecure" },
          { "inifile", "setINIFile" },
          { "includefiles", "setIncludeFiles" },
          { "subservice", "setSubservice" },
          { "spffiles", "setSPFFiles" },
          { "programoutputs", "setProgramOutputs" },
  });

  /** Sequence counter for name generation. */
  private static int s_sequence = 0;

  /**
   * The HTML table-of-contents setting is kept as this bit in the inherited m_flags rather than in
   * a boolean field.
   */
  protected static final int FLAG_TOC     = 0x1000;
  /**
   * FLAG_LAST names the highest flag bit this class defines, which here is the same value as
   * FLAG_TOC.
   */
  protected static final int FLAG_LAST    = FLAG_TOC;

  boolean m_dbinfo = false;           // DB info flag
  boolean m_compiled;
  boolean m_bqdOutput;
  boolean m_htmlOutput, m_csvOutput, m_hpOutput, m_lpOutput, m_pdfOutput, m_psOutput, m_allOutput;
  String      m_cmdLine;
  private String m_inifile;
  /**
   * The reference lists start as empty arrays. If no matching element arrives, the getters hand
   * s_resolver a zero-length array rather than null.
   */
  private String[] m_includes = new String[] { };
  private String[] m_spfs     = new String[] { };
  private String[] m_data     = new String[] { };
  private String[] m_custom   = new String[] { };
  private String    m_subservice = null;
  private String[]              m_parms =new String[] { };
  /**
   * Holds the raw askparameters element as imported. It is only turned into AskParameter objects
   * in getAskParameters, once a session is available.
   */
  private XMLProxyArray   m_parmList =null;
  boolean m_secure;
  
  protected XMLProxySQR(String objectID) {
    super(objectID);
  }

  protected XMLProxySQR(String objectID, String uuid, Attributes attributes, ImportPolicy policy, Hashtable extraMethods) {
    super(objectID, uuid, attributes, policy, mergeTables(s_methodTable, extraMethods));
  }

  public XMLProxySQR(String uuid, Attributes attributes, ImportPolicy policy) {
    // Now allocate the $ID we need: $sqr:name:nnn
    // 'name' = value of the "name" attribute
    // 'nnn' = uniquification number, from local counter
    super("$sqr:" + attributes.getValue("name") + ":" + (s_sequence++), uuid, attributes, policy, s_methodTable);
  }

  public XMLProxySQR(String name, String comment, Category parent) {
    // A hand-built proxy gets "$sqr:" plus the name, with no sequence suffix. Any exception from
    // the setters below is printed to s_debugStream and swallowed, so construction still
    // completes.
    super("$sqr:" + name);

    try {
      setName(name);
      setDescription(comment);
      setParentCategory(parent);

    } catch (Exception cantHappen) {
      cantHappen.printStackTrace(s_debugStream);
    }
  }
  
  protected boolean isReferenceable() {
    return true;
  }

  public void replaceContentsFromFile(String s,
      SQRProgramDescriptor sqrprogramdescriptor)
      throws ReportMartException {
  }

  public void setDBInfoRequired(boolean on) {
    m_dbinfo = on;
  }

  void setDBInfoRequired(XMLProxyRoot arg) {
    // new Boolean(String) is true only for "true" in any letter case. "yes", "1" or an empty
    // element all give false. The other XML boolean setters parse the same way.
    m_dbinfo = new Boolean(arg.toString()).booleanValue();
  }

  public boolean isDBInfoRequired() {
    return m_dbinfo;
  }

  public void setCompiled(boolean arg) {
    m_compiled = arg ;
  }

  void setCompiled(XMLProxyRoot arg) {
      m_compiled= new Boolean(arg.toString()).booleanValue();
  }

  public boolean isCompiled() {
      return m_compiled;
  }

  void setTOCFlag() {
      // Sets the TOC bit in the shared m_flags word, which getHTMLtoc reads back.
      m_flags.set(FLAG_TOC);
  }

  void clearTOCFlag() {
      m_flags.clear(FLAG_TOC);
  }

  public void setHTMLtoc(boolean on) {
      if (on) {
          setTOCFlag();
      } else {
          clearTOCFlag();
      }
  }

  void setHTMLtoc(XMLProxyRoot arg) {
      setHTMLtoc(new Boolean(arg.toString()).booleanValue());
  }

  public boolean getHTMLtoc() {
      return m_flags.isSet(FLAG_TOC);
  }

  public boolean getBQDOutput() throws ReportMartException {
      return m_bqdOutput;
  }


  public void setBQDOutput(boolean on) throws ReportMartException {
      m_bqdOutput = on;
  }

  void setBQDOutput(XMLProxyRoot arg) throws ReportMartException {
    // A missing element (null) counts as false. The output-format setters below follow the same
    // rule.
    setBQDOutput((arg != null) ? new Boolean(arg.toString()).booleanValue() : false) ;	
  }

  public boolean getHTMLOutput() throws ReportMartException {
      return m_htmlOutput ;
  }


  public void setHTMLOutput(boolean on) throws ReportMartException {
      m_htmlOutput = on;
  }

  void setHTMLOutput(XMLProxyRoot arg) throws ReportMartException {
    setHTMLOutput((arg != null) ? new Boolean(arg.toString()).booleanValue() : false) ;	
  }

  public boolean getCSVOutput() throws ReportMartException {
      return m_csvOutput ;
  }


  public void setCSVOutput(boolean on) throws ReportMartException {
   m_csvOutput = on;
  }

  void setCSVOutput(XMLProxyRoot arg) throws ReportMartException {
    setCSVOutput((arg!=null) ? new Boolean(arg.toString()).booleanValue() : false) ;	
  }

  public boolean getHPOutput() throws ReportMartException {
    return m_hpOutput;
  }


  public void setHPOutput(boolean on) throws ReportMartException {
    m_hpOutput = on;
  }

  void setHPOutput(XMLProxyRoot arg) throws ReportMartException {
    setHPOutput((arg!=null) ? new Boolean(arg.toString()).booleanValue() : false) ;
  }

  public boolean getLPOutput() throws ReportMartException {
      return m_lpOutput ;
  }


  public void setLPOutput(boolean on) throws ReportMartException {
	  m_lpOutput = on ;
  }

  void setLPOutput(XMLProxyRoot arg) throws ReportMartException {
    setLPOutput((arg!=null) ? new Boolean(arg.toString()).booleanValue() : false) ;	
  }

  public boolean getPDFOutput() throws ReportMartException {
      return m_pdfOutput ;
  }


  public void setPDFOutput(boolean on) throws ReportMartException {
      m_pdfOutput = on ;
  }

  void setPDFOutput(XMLProxyRoot arg) throws ReportMartException {
    setPDFOutput((arg!=null) ? new Boolean(arg.toString()).booleanValue() : false) ;	
  }

  public boolean getWordOutput() throws ReportMartException {
    // This proxy does not support Word, Excel or PowerPoint output. Each of those getters and
    // setters throws UnimplementedMethodException.
    throw new UnimplementedMethodException("getWordOutput");
  }


  public void setWordOutput(boolean on) throws ReportMartException {
    throw new UnimplementedMethodException("setWordOutput");
  }

  public boolean getExcelOutput() throws ReportMartException {
    throw new UnimplementedMethodException("getExcelOutput");
  }


  public void setExcelOutput(boolean on) throws ReportMartException {
    throw new UnimplementedMethodException("setExcelOutput");
  }

  public boolean getPPTOutput() throws ReportMartException {
    throw new UnimplementedMethodException("getPPTOutput");
  }


  public void setPPTOutput(boolean on) throws ReportMartException {
    throw new UnimplementedMethodException("setPPTOutput");
  }


  public boolean getPSOutput() throws ReportMartException
  {
    return m_psOutput;
  }


  public void setPSOutput(boolean on) throws ReportMartException {
    m_psOutput = on;
  }

  void setPSOutput(XMLProxyRoot arg) throws ReportMartException {
    setPSOutput((arg!=null) ? new Boolean(arg.toString()).booleanValue() : false) ;
  }

  public boolean getAllOutput() throws ReportMartException
  {
    return m_allOutput;
  }


  public void setAllOutput(boolean on) throws ReportMartException
  {
    m_allOutput = on;
  }

  void setAllOutput(XMLProxyRoot arg) throws ReportMartException {
    setAllOutput((arg!=null) ? new Boolean(arg.toString()).booleanValue() : false) ;
  }

  public String getCommandLineOptions() throws ReportMartException {
    return m_cmdLine;
  }

  public void setCommandLineOptions(String cmdLine) throws ReportMartException {
    m_cmdLine = cmdLine;
  }

  void setCommandLineOptions(XMLProxyRoot arg) throws ReportMartException {
    // A missing element stores null, so getCommandLineOptions then returns null.
    setCommandLineOptions((arg!=null) ? arg.toString() : null) ;
  }

  public void setINIFile(String path) {
    m_inifile =  path;
  }

  void setINIFile(XMLProxyRoot arg) {
    // Takes arg.m_idref when the element refers to another object, and otherwise falls back to the
    // element's own UUID. A null arg leaves the previous value unchanged.
    if (arg != null)
      if ((m_inifile = arg.m_idref) == null)
        m_inifile = arg.getUUID().toString();
  }


  public DataObject getINIFile() {
      // The stored reference string is resolved to a DataObject through the shared s_resolver at
      // call time, not at import.
      DataObject d = s_resolver.resolveData(m_inifile);
      return d;
  }

  public DataObject[] getIncludeFiles() throws ReportMartException {
      DataObject d[] = s_resolver.resolveData(m_includes);
      return d; 
  }


  /**
   * Only each file's UUID string is kept, and it is resolved again on every getIncludeFiles call.
   */
  public void setIncludeFiles(DataObject[] files)
      throws ReportMartException {
    // If the collection is null, then just replace the old list
    // with an empty one
    if (files != null) {
      m_includes = new String[files.length];
      for (int i = 0; i < m_includes.length; i++) {
        m_includes[i] = files[i].getUUID().toString();
      }
    } else {
      m_includes = new String[0] ;
    }
  }

  void setIncludeFiles(XMLProxyRoot arg) {
	      // processReferenceArray turns the element's children into reference strings, one per
	      // entry.
	      m_includes = processReferenceArray(arg);
  }
  
  public DataObject[] getSPFFiles() {
      DataObject d[] = s_resolver.resolveData(m_spfs);
      return d;
  }


  public void setSPFFiles(DataObject [] files)
      throws ReportMartException {
      // Unlike setIncludeFiles, a null argument leaves the previous list unchanged.
      if (files != null) {
        m_spfs = new String[files.length];
        for (int i = 0; i < m_spfs.length; i++) {
          m_spfs[i] = files[i].getUUID().toString();
        }
      }
  }

  void setSPFFiles(XMLProxyRoot arg) {
      m_spfs = processReferenceArray(arg);
  }
  public DataObject[] getDataFiles() {
    DataObject d[] = s_resolver.resolveData(m_data);  return d; 
  }

  public void setDataFiles(DataObject[] files) throws ReportMartException {
    if (files != null) {
	m_data = new String[files.length];
	for (int i = 0; i < m_data.length; i++) {
	    m_data[i] = files[i].getUUID().toString(); 
	}
    }
  }

  void setDataFiles(XMLProxyRoot arg) {
      m_data = processReferenceArray(arg);
  }
  /**
   * Prints each entry to System.err as label[i]: value.
   */
  private void dumpArray(String label, String []list) {
      for (int i = 0; i < list.length; i++) {
	  System.err.println(label + "[" + i + "]: " + list[i]);
      }
  }
  public void setCustomForm(DataObject[] files) throws ReportMartException {
      if (files != null) {
	  m_custom = new String[files.length];
	  for (int i = 0; i < m_custom.length; i++) {
	      m_custom[i] = files[i].getUUID().toString();
	  }
      }

  }

  void setCustomForm(XMLProxyRoot arg) {
      m_custom = processReferenceArray(arg);
  }
  
  public DataObject[] getCustomForm() throws ReportMartException {
      DataObject d[] = s_resolver.resolveData(m_custom);
      return d;
  }

  

public String getSubservice() throws ReportMartException {
	return m_subservice;
}


public void setSubservice(XMLProxyRoot root) throws ReportMartException {
	// Unlike the other XML setters, this does not check for null. The element text goes through
	// setSubservice, so it is remapped too.
	setSubservice(root.toString());
}
  
  public void setSubservice(String servicename) throws ReportMartException {
	// A non-null name passes through the import policy's subserviceRemap, so the stored name can
	// differ from the one given. Null stays null.
	m_subservice = (servicename == null) ? null : m_policy.subserviceRemap(servicename);
  }
    
  public String getSubserviceDb() throws ReportMartException {
    throw new ReportMartException("Not Implemented");
  }
  
  public void setSubserviceDb(String dbname) throws ReportMartException {
    throw new ReportMartException("Not Implemented");
  }
  
  public void setAskParameters(String[] parms) {
    m_parms = parms;
  }

  public void setAskParameters(AskParameter[] parms) throws ReportMartException {
  }

  public void setAskParameters(XMLProxyRoot arg) {
    // The cast requires the element to be an XMLProxyArray. m_parms is reset to an empty array,
    // since the parameters now live in m_parmList.
    m_parmList = (XMLProxyArray) arg;
    setAskParameters(new String[0]);
  }

  public AskParameter[] getAskParameters() throws ReportMartException {
    // Uses the session held by s_resolver, so it depends on that session being set.
    return getAskParameters(s_resolver.getSession());
  }
  /**
   * Builds one AskParameter per child element, in element order. For example, three children give
   * an array of length 3. Each child's parm type is set to 0 before its real object is fetched.
   * With no askparameters element, the result is an empty array.
   */
  public AskParameter[] getAskParameters(Session session) throws ReportMartException {
    AskParameter[] parms =  new AskParameter[0];
    if (m_parmList != null) {
      parms =  new AskParameter[m_parmList.size()];
      for (int i = 0; i < parms.length; i++) {
        XMLProxyJobParm parm = (XMLProxyJobParm)m_parmList.elementAt(i);
        parm.setParmType(0);
        parms[i] = (AskParameter)parm.getRealObject(session);
      }
    }
    return parms;
  }

  /** <programoutputs>
   */
  void setProgramOutputs(XMLProxyRoot arg) {
  }

  
  public boolean isSecure() throws ReportMartException
  {
    return m_secure;
  }


  public void setSecure(XMLProxyRoot root) throws ReportMartException
  {
    // A missing element counts as false. Otherwise the same case-insensitive "true" test applies.
    m_secure =(root==null)?false:(new Boolean(root.toString()).booleanValue());
  }
  
  // Abstract-method implementations.

  /** Fetch an existing object from the repository.
   * 
   * @param session Current security session.
   */
  protected RMBase fetchObject(Session session) throws ReportMartException {
    SQRJobImpl persistent;
    RepositoryImpl repos;

    // Looks up the existing object by this proxy's object ID.
    persistent = (SQRJobImpl) session.getRepository().getObjectByID(getObjectID());

    // On import, the program is reloaded under its current parent's path with this proxy's name,
    // file data and subservice. The descriptor is built with the existing object as current.
    // Without import, the stored object is returned untouched.
    if (isImport()) {
      Category parent;
      SQRProgramDescriptor descriptor;


      parent = persistent.getParentCategory();

      descriptor = (SQRProgramDescriptor)buildDescriptor(session, new SQRProgramDescriptor(session), persistent);
      repos = (RepositoryImpl) session.getRepository();
      persistent = (SQRJobImpl) repos.loadSQRProgram(parent.getPath(), getName(), getFileData(session), m_subservice, descriptor);
    }
    return persistent;
  }
          


  /** Create a new SQRJob object in the repository.
   * 
   * @param session The security context.
   * 
   * @return The newly instantiated SQRJob object.
   * 
   * @throws ReportMartException if anything fails
   */
  protected RMBase createObject(Session session) throws ReportMartException {
    try {
      // A new program is loaded under the resolved parent's path, and its descriptor is built with
      // no current object.
      Category parent = resolveParent(session);
      RepositoryImpl repository;
      SQRProgramDescriptor descriptor=null;

      repository = (RepositoryImpl) session.getRepository();
      descriptor = (SQRProgramDescriptor)buildDescriptor(session, new SQRProgramDescriptor(session), null);
      return (SQRJobImpl) repository.loadSQRProgram(parent.getPath(), 
          getName(), getFileData(session), m_subservice, descriptor);


    } catch (Throwable t) {
      // Any Throwable, including runtime errors, is printed and wrapped, so callers see only
      // ReportMartException.
      t.printStackTrace();
      throw new ReportMartException(t);
    }
  }


  protected String getType() {
    return "SQR";
  }

  /** Return the handle (for error messages) for this object.
   * 
   * @return The handle of this object.
   */
  protected String getHandle() {
    return getPath();
  }

  // Methods as required by abstract parent implementation.

  protected ProgramDescriptor buildDescriptor(Session session, ProgramDescriptor descriptor, SQRJobImpl current) throws ReportMartException{
      // The parent fills the common descriptor fields first, then the SQR-specific ones are added.
      // The cast requires the caller to pass an SQRProgramDescriptor.
      super.buildDescriptor(session, descriptor, current);

      SQRProgramDescriptor sqrdescriptor = (SQRProgramDescriptor)descriptor;

      // Building the descriptor fetches each ask parameter's real object with this session.
      sqrdescriptor.setAskParameters(getAskParameters(session)); 
      sqrdescriptor.setCompile(isCompiled());
      // Extra files are set to an empty list and the SQR version to 0. The preloaded data files
      // are supplied separately below.
      sqrdescriptor.setExtraFiles(new String[0]);
      sqrdescriptor.setPassword(getDBasePassword());
      sqrdescriptor.setSQRVersion(0);
      sqrdescriptor.setUsername(getDBUserName());
      sqrdescriptor.setHTMLToc(getHTMLtoc());
      sqrdescriptor.setHTMLOutput(getHTMLOutput());
      sqrdescriptor.setCSVOutput(getCSVOutput());
      sqrdescriptor.setHPOutput(getHPOutput());
      sqrdescriptor.setLPOutput(getLPOutput());
      sqrdescriptor.setPDFOutput(getPDFOutput());
      sqrdescriptor.setPSOutput(getPSOutput());
      sqrdescriptor.setBQDOutput(getBQDOutput()) ;
      sqrdescriptor.setDBInfoRequired(isDBInfoRequired());

      sqrdescriptor.setCommandLineOptions(getCommandLineOptions());

      // Each reference list is first resolved to DataObjects through s_resolver, then passed
      // through resolveFiles with this session.
      sqrdescriptor.setIncludeFiles(resolveFiles(session, getIncludeFiles()));
      sqrdescriptor.setCustomParameterForm(resolveFiles(session, getCustomForm()));
      sqrdescriptor.setPreloadedExtraFiles(resolveFiles(session, getDataFiles()));
      sqrdescriptor.setSPFFiles(resolveFiles(session, getSPFFiles()));

      return descriptor ;
  }

  /**
   * Writes each file's path as msg[i] to the debug output. A failure on one entry is printed and
   * the loop goes on. A null or empty array writes "msg empty".
   */
  private void dumpFiles(String msg, DataObject[] files) {
      if (files != null && files.length > 0) {
	  for (int i = 0; i < files.length; i++) {
	      try {
		  writeDebug(msg + "[" + i + "]: " +files[i].getPath(), true);
	      } catch (Exception e) {
		  e.printStackTrace();
	      }
	  }
      } else {
	  writeDebug(msg + " empty", true);
      }
  }
  
  
  // Extract methods for incoming XML call-back.

  public void extractMethods(XMLContext context) {
    // The parent's methods are extracted before this class's own.
    super.extractMethods(context);
    context.extractMethods(XMLProxySQR.class);
  }

}
