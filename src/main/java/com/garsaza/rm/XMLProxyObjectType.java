/*
 * Stands in for a repository object type while an XML import is parsed: the XML names in the
 * method table feed the setters here, which only record the MIME type, icon reference, directory,
 * description, inline setting and built-in flag. fetchObject finds the real type by its name,
 * which is the MIME type, and createObject adds it to the repository with the recorded
 * description. processSecond then copies the recorded icon, description, directory and inline
 * setting onto that real object. Every isXxx check goes through checkType, which compares the
 * stored MIME type with a fixed string.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyObjectType extends XMLProxyRoot implements ObjectTypeInfo,
        Updateable {

  /**
   * Pairs each XML name with the name of a setter in this class; gendate goes to setDummy, so its
   * value is accepted and dropped.
   */
  private static final Hashtable s_methodTable = 
    checkMethodTable( XMLProxyObjectType.class, 
                      new String[][]  {  {"gendate",     "setDummy"        },
                                         {"builtin",     "setBuiltIn"      },
                                         {"icon",        "setIcon"         },
                                         {"inline",      "setInline"       },
                                         {"directory",   "setDirectory"    },
                                         {"mimetype",    "setMimeType"     },
                                         {"description", "setDescription"  }
                                      }
                    );

  /**
   * Bit kept in the inherited m_flags; FLAG_LAST equals it, the highest flag this class defines.
   */
  protected static final int FLAG_BUILTIN = 64;
  protected static final int FLAG_LAST = FLAG_BUILTIN;

  private String m_icon;
  private String m_mimeType;
  private String m_directory;
  private String m_description;
  private boolean m_inline;

  /**
   * Starts true and is read and written here only through getActiveFlag and setActiveFlag.
   */
  boolean m_activeFlag = true;;

public XMLProxyObjectType( String idref, Attributes attr, ImportPolicy ipol ) {
  // The id is built from the mimetype attribute, so a type of "text/html" gets the id
  // "$objtype:text/html". The name is set to the same MIME type, which fetchObject, createObject
  // and getHandle later use.
  super("$objtype:" + attr.getValue("mimetype"),idref, attr, ipol, s_methodTable);
  m_mimeType = attr.getValue("mimetype");
  setName( m_mimeType );
}

/**
 * Sets m_mimeType from the given MIME type, so the isXxx checks work on such an instance.
 */
public XMLProxyObjectType( String mimetype, String description ) throws ReportMartException {
  super("$objtype:" + mimetype );
  m_mimeType = mimetype;
  setName( mimetype );
  setDescription(description);
}

  
/**
 * Lets a subclass add its own XML names, since its table is merged with this class's table. The
 * MIME type is still read from the attributes, but unlike the public constructor the name is not
 * set here.
 */
protected XMLProxyObjectType( String id, String idref, Attributes attr, ImportPolicy ipol, Hashtable table)
{
  super(id, idref, attr, ipol, mergeTables(s_methodTable,table) );
  m_mimeType = attr.getValue("mimetype");
}

protected boolean isReferenceable() {
  return true;
}

void setDummy( XMLProxyRoot o ) {
  // don't set anything.
}

/**
 * Looks the type up in the session by the current name; any exception during the lookup is
 * swallowed and null is returned.
 */
ObjectType toObjectType() {
  ObjectType objtype = null;

  try {
    objtype =  ObjectType.getFromMimeType( getPolicy().getSession(), m_name);
  }
  catch(Exception e) {}

  return objtype;
  
}

  void setBuiltIn( ) {
    m_flags.set(FLAG_BUILTIN);
  }
  
  void clearBuiltIn( ) {
    m_flags.clear(FLAG_BUILTIN);
  }
  
  public boolean isBuiltin( ) {
    return m_flags.isSet(FLAG_BUILTIN);
  }
  
  
  void setBuiltIn( XMLProxyRoot builtin ) {
    // The Boolean from the text is true only for "true" in any letter case, so "yes" or "1" clears
    // the flag.
    setBuiltIn( (new Boolean( builtin.toString() )).booleanValue() );
  }

  void setBuiltIn( boolean builtin ) {
    if( builtin ) setBuiltIn();
    else          clearBuiltIn();
  
  }
    

  /**
   * Set the icon of an object.
   */

  public void setIcon(DataObject icon) {
    // A null icon leaves the current icon reference unchanged; removeIcon is the way to clear it.
    if( icon != null ) {
      m_icon = icon.getUUID().toString();
    }
  }
  
  public void setIcon( String dataid ) {
    m_icon = dataid;
  }

  void setIcon( XMLProxyRoot icon) {
    if( icon != null ) {
      // Prefers the element's idref, so an icon given by reference points at the referenced data;
      // only an element without an idref falls back to its own UUID.
      m_icon = icon.m_idref;
      if( m_icon == null ) m_icon = icon.getUUID().toString();
    }
  }

  /**
   * Return the icon of an object.
   */

  public DataObject getIcon() {
    // Only the reference string is kept; the data object is looked up through the shared resolver
    // on each call.
    return s_resolver.resolveData( m_icon );
  }
  

  public void removeIcon()
  {
    m_icon = (String) null;
  }



  void setMimeType( XMLProxyRoot ots ) {
    m_mimeType = ots.toString();
  }

  public String getMimeType() {
    return m_mimeType;
  }

  public void setDirectory(String dir)
  {
    m_directory = dir;
  }

  void setDirectory( XMLProxyRoot dir ) {
    if( dir != null ) setDirectory( dir.toString() );
  }

  public String getDirectory()
  {
    return m_directory;
  }

  public void setDescription( String description) {
    m_description = description;
  }

  void setDescription( XMLProxyRoot desc ) {
    setDescription(desc.toString());
  }

  /**
   * Retrieve the description of the object type.
   *
   * @return gets the value of the Description in a String.
   */
  public String getDescription() {
    return m_description;
  }

  public void setInline( boolean inline ) {
    m_inline = inline;
  }

  void setInline( XMLProxyRoot inlin ) {
    // A missing element counts as false; otherwise the text is parsed as in setBuiltIn, so only
    // "true" in any case enables inline viewing.
    setInline( inlin != null  ? new Boolean( inlin.toString() ).booleanValue() : false );
  }

  /**
   * Indicates whether or not this object can be viewed inline.
   */

  public boolean getInline( ){
    return m_inline;
  }

  public boolean isOCE() {
    return checkType("OCEFile");
  }

  public boolean isBQYDoc() {
    return checkType("application/x-brioquery");
  }

  public boolean isBQYJob() {
    return checkType("BrioQueryJob");
  }

  public boolean isBQYOutputCollection() {
    return checkType("BrioQueryOutputCollection");
  }

  public boolean isBrioQueryXML() {
    return checkType("text/bqxml");
  }

  public boolean isAdobePDF() {
    return checkType("application/pdf");
  }

  public boolean isCSV() {
    return checkType("application/csv");
  }

  public boolean isCategory() {
    return checkType("Category");
  }

  public boolean isHP() {
    return checkType("application/line_printer");
  }

  public boolean isHTML() {
    return checkType("text/html");
  }

  public boolean isJavaScript() {
    return checkType(ObjectType.JS_TYPE);
  }

  public boolean isSQRHTMLForm() {
    return checkType("text/html");
  }

  public boolean isListing() {
    return checkType("text/listing");
  }

  public boolean isPostScript() {
    return checkType("application/postscript");
  }

  public boolean isPowerGARSAZA() {
    return checkType(ObjectType.SPS_TYPE);
  }

  public boolean isSPF() {
    return checkType("application/sqr_viewer");
  }

  public boolean isSPFSet() {
    return checkType("SPFFileCollection");
  }

  public boolean isData() {
    return checkType("DataContainer");
  }

  public boolean isSQRHTMLFrame() {
    return checkType("text/html-frame");
  }

  public boolean isSQRInclude() {
    return checkType("text/includefile");
  }

  public boolean isSQRINI() {
    return checkType("text/inifile");
  }

  public boolean isLogFile() {
    return checkType("text/logfile");
  }

  public boolean isSQRProgram() {
    return checkType("application/x-SQR");
  }

  public boolean isSQRProgramOutput() {
    return checkType("SQRProgramOutput");
  }

  public boolean isBinaryFile() {
    return checkType("binary/datafile");
  }

  public boolean isMSWord() {
    return checkType("application/msword");
  }

  public boolean isMSExcel() {
    return checkType("application/vnd.ms-excel");
  }

  public boolean isMSPowerPoint() {
    return checkType("application/vnd.ms-powerpoint");
  }

  public boolean isMSProject() {
    return checkType("application/msproject");
  }

  public boolean isJPEG() {
    return checkType("image/jpeg");
  }

  public boolean isBrio() {
    return checkType("application/x-brioquery");
  }

  public boolean isRTF() {
    return checkType("application/rtf");
  }

  public boolean isGIF() {
    return checkType("image/gif");
  }

  public boolean isBMP() {
    return checkType("image/bmp");
  }

  public boolean isEPS() {
    return checkType("image/eps");
  }

  public boolean isStandardOutput() {
    return checkType("StandardOutput");
  }

  public boolean isStandardError() {
    return checkType("StandardError");
  }

  public boolean isXML() {
    return checkType("text/xml");
  }

  public boolean isUnknown() {
    return checkType("unknown");
  }

  public boolean isZip() {
    return checkType("application/x-zip-compressed");
  }

  /**
   * Throws XMLGenerationException while inXML() reports true. Otherwise the comparison is exact
   * and case-sensitive: "application/pdf" makes isAdobePDF true but "Application/PDF" does not,
   * and a null MIME type makes every check false.
   */
  private boolean checkType(String type) {
    if( inXML() ) throw new com.garsaza.rm.XMLGenerationException();
    return (m_mimeType!=null) ? m_mimeType.equals(type) : false;
  }

  public void update() throws ReportMartException {
    // do nothing.
  }

  public void delete() throws ReportMartException {
    // do nothing
  }

    public com.garsaza.transformer.MetaType getMetaType() {
        // Null until a real object has been attached to m_realObject; afterwards that real type's
        // meta type is returned.
        return (m_realObject != null) ? ((ObjectType)m_realObject).getMetaType() : null;
    }

    public void addAssociatedExtension(String ext, boolean isPrimary) {}

    public boolean getActiveFlag() {
        return m_activeFlag;
    }

    public void setActiveFlag(boolean activeFlag) throws ReportMartException {
        m_activeFlag = activeFlag;
    }

    protected com.garsaza.rm.RMBase fetchObject(Session session) throws ReportMartException {
        // The lookup key is the name, which the constructors set to the MIME type.
        return ObjectType.getFromMimeType(session, getName());
    }

    protected com.garsaza.rm.RMBase createObject(Session session) throws ReportMartException {
        // Registers a new type under the name, carrying the description read from XML.
        return (com.garsaza.rm.RMBase) session.getRepository().addObjectType(getName(), m_description);
    }

    protected String getType() {
        return "ObjectType";
    }

    protected String getHandle() {
        return getName();
    }

    /**
     * Needs m_realObject to be set, since every step casts it. The icon proxy is turned into its
     * real data object for this session; the description is written only when it differs from the
     * real one; the directory only when one was read; the inline setting always, so a type without
     * an inline element ends up not inline. The superclass step runs last.
     */
    protected void processSecond(Session session) throws ReportMartException {
        XMLProxyData dup = (XMLProxyData)getIcon();
        if (dup != null) {
            ((ObjectType)m_realObject).setIcon((DataObject)dup.getRealObject(session));
        }
        if (!((ObjectType)m_realObject).getDescription().equals(m_description)) {
            ((ObjectType)m_realObject).setDescription(m_description);
        }
        if (m_directory != null) {
            ((ObjectType)m_realObject).setDirectory(m_directory);
        }
        ((ObjectType)m_realObject).setInline(getInline());
        super.processSecond(session);
    }

  /**
   * Registers this class's methods with the context after those of the superclass.
   */
  public void extractMethods(XMLContext ctx) {
    super.extractMethods( ctx );
    ctx.extractMethods(XMLProxyObjectType.class);
  }
}
