package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DeleteVersionCommand;
import com.garsaza.transformer.GetDataCommand;
import com.garsaza.transformer.GetMiniContainersCommand;
import com.garsaza.transformer.ListLinksCommand;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniContainerVersion;
import com.garsaza.transformer.MiniVersionedContainer;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.ResultVector;

import java.util.Date;
import java.util.Properties;
import java.util.Vector;

/**
 * <P>
 * an object with several versions of content.
 */
public abstract class VersionedObjectImpl extends BaseObjectImpl 
    implements VersionedObject {

  private static Log log = LoggerHelper.getLogger(VersionedObjectImpl.class);

  ////////////////////////////////////////////////////////////////////////
  // CLASS CONSTANTS
  // flags
  protected final static int FLAG_VPROPS_CHANGED = 8;
  protected final static int FLAG_VERSION_RELOAD = 16;
  /**
   * Flags are single bits (8 and 16). FLAG_LAST names the highest bit taken here, so any further
   * flag needs a higher bit, such as 32.
   */
  protected final static int FLAG_LAST           = FLAG_VERSION_RELOAD;
  
  // properties
  private final static String MAX_KEEP_VERSIONS  = "SYS_MAX_KEEP_VERSIONS";

  ////////////////////////////////////////////////////////////////////////
  // MEMBER VARIABLES
  private final static Version[][] s_versionDummy = new Version[0][0];
  /**
   * -1 means no active version. Most accessors index m_version with this value and then fail with
   * an index exception or a ReportMartException.
   */
  protected int m_vIndex = -1;
  /**
   * Indexed as [version][data type]. It starts as the shared empty dummy so loadVersionData can
   * tell "never loaded" apart from "loaded, no versions".
   */
  protected Version [][] m_version = s_versionDummy;
  private String m_dataSource = null;

  ////////////////////////////////////////////////////////////////////////
  // CONSTRUCTOR
  /**
   * INTERNAL USE ONLY
   */
  VersionedObjectImpl(Session session, ControlledContainer container,
                      boolean load) {
    super(session, container, load);
    if (load) {
      // Load failures are ignored so construction still succeeds; m_vIndex stays -1 unless a
      // version got selected.
      try { loadVersionData(); } catch (Exception e) { /* do nothing */ }
    }
  }

  ////////////////////////////////////////////////////////////////////////
  // PROTECTED INSTANCE METHODS
  ////////////////////////////////////////////////////////////////////////
  
  /**
   * INTERNAL USE ONLY
   */
  protected boolean isVersionPropsChanged() {
    return m_flags.isSet(FLAG_VPROPS_CHANGED);
  }
  /**
   * INTERNAL USE ONLY
   */
  protected void setVersionPropsChanged() {
    m_flags.set(FLAG_VPROPS_CHANGED);
  }
  /**
   * INTERNAL USE ONLY
   */
  protected void clearVersionPropsChanged() {
    m_flags.clear(FLAG_VPROPS_CHANGED);
  }

  /**
   * INTERNAL USE ONLY
   */
  protected boolean isVersionReload() {
    return m_flags.isSet(FLAG_VERSION_RELOAD);
  }
  /**
   * INTERNAL USE ONLY
   */
  protected void setVersionReload() {
    m_flags.set(FLAG_VERSION_RELOAD);
  }
  /**
   * INTERNAL USE ONLY
   */
  protected void clearVersionReload() {
    m_flags.clear(FLAG_VERSION_RELOAD);
  }

  ////////////////////////////////////////////////////////////////////////
  // PUBLIC INSTANCE METHODS
  ////////////////////////////////////////////////////////////////////////

  ////////////////////////////////////////////////////////////////////////
  // VERSIONING
  /**
   * Sets the maximum number of versions maintained.
   * <P>Default = all
   * @param max The maximum number of versions to maintain
   * @exception ReportMartException
   */
  public void setMaxVersions(int max) throws ReportMartException {
    getFullContainer();
    if (max != getMaxVersions()) {
      // Any non-positive limit removes the property, which getMaxVersions then reports as -1
      // (unlimited). A value equal to the current one causes no write.
      if (max <= 0) setCustomPropertyValue(MAX_KEEP_VERSIONS,null);
      else setCustomPropertyValue(MAX_KEEP_VERSIONS,""+max);
    }
  }

  /**
   * returns the maximum number of versions maintained
   * @see #setMaxVersions
   * @return The maximum number of versions to maintain
   * @exception ReportMartException
   */
  public int  getMaxVersions() throws ReportMartException {
    int max = -1;
    try {
      // A missing property reads as "-1"; a non-numeric stored value also leaves -1.
      max = new Integer(getCustomPropertyValue(MAX_KEEP_VERSIONS,"-1")).
        intValue();
    } catch (NumberFormatException ne) {
      // do nothing
    }
    // During XML generation an unlimited or non-positive limit is not returned but raises
    // XMLGenerationException.
    if ((inXML()) && (max <= 0)) throw new XMLGenerationException();
    return max;
  }

  /**
   * sets the {@link Properties} for the version, or versions if multiple data types
   * are associated with this container
   * @param props The custom properties to set.
   * @exception ReportMartException
   */
  public void setCustomProperties(Properties props)
    throws ReportMartException {
    ControlledContainer cc = getFullContainer();
    // The version limit is stored as a custom property, so it is read before the properties are
    // replaced and written back afterwards. Otherwise the new set would drop or override it.
    int maxVers = getMaxVersions();
    super.setCustomProperties(props);
    setMaxVersions(maxVers);
  }
  /**
   * Sets the date at which this object will expire.
   * @see #getExpiration
   * @see #setAutoDelete
   * @see com.garsaza.rm.QueryVector#setParentAutoDelete
   * @see com.garsaza.rm.QueryVector#setParentExpiration
   * @param date The date on which to expire the container
   * @exception ReportMartException
   */
  public void setExpiration(Date date) throws ReportMartException {
    super.setExpiration(date);
  }

  /**
   * adds a version to the end of the version list, optionally setting
   * it's {@link #setVersionName} to the value passed in as a parameter
   * @param obj The content associated with this version.  (If you pass null, 
   * an empty version is created, and the content may be updated at a later time.)
   * @exception ReportMartException
   */
  public void addVersion(Object obj) throws ReportMartException {
    addVersion(obj,null,true);
  }

  /**
   * adds a version to the end of the version list, optionally setting
   * it's {@link #setVersionName} to the value passed in as a parameter
   * @param obj The content associated with this version.  (If you pass null, 
   * an empty version is created, and the content may be updated at a later time.)
   * @param  name the name of the version, typically alpha-numeric ie 2.3.4 or tiff
   * @exception ReportMartException
   */
  public void addVersion(Object obj, String name)
    throws ReportMartException {
    addVersion(obj,name,true);
  }

  void addVersion(Object obj, String name, boolean update)
    throws ReportMartException {
    ControlledContainer cc = getFullContainer();
    if (update) {
      int max = getMaxVersions();
      // Keeps the count under the limit by deleting the last index before adding. For example,
      // with max 3 and 3 versions, index 2 is deleted. -1 means unlimited.
      if ((max != -1) && (m_version.length >= max)) {
        deleteVersion(m_version.length-1);
      }
    }
  }

  /**
   * Deletes the active version. As a side effect, all references to
   * active version data are reset. Use with care.
   * @exception ReportMartException
   */
  public void deleteVersion() throws ReportMartException {
    deleteVersion(m_vIndex);
  }

  /**
   * Deletes the specified version and its content.  As a side effect, all references to
   * version data are reset. Use with care.
   * @param vIndex The index of the version to be deleted
   * @exception ReportMartException
   */
  public void deleteVersion(int vIndex) throws ReportMartException {
    try {
      ControlledContainer cc = getFullContainer();
      boolean wasDeleted = false;
      // Every data type entry of the version is deleted with its own command. An index of -1 or
      // out of range surfaces as a wrapped ReportMartException.
      for (int i=0; i<m_version[vIndex].length; i++) {
        ContainerVersion cv = ((VersionImpl)m_version[vIndex][i]).__getContainerVersion();
        DeleteVersionCommand cmd = new DeleteVersionCommand(cv);
        m_session.submit(cmd);
        wasDeleted = true;
      }
      // The reload resets the active version to the first one, which is why callers lose their
      // version context.
      if (wasDeleted) reloadVersionData();
    } catch (java.lang.Exception ex) {
      if (ex instanceof ReportMartException) {
        throw (ReportMartException)ex;
      } else {
        throw new ReportMartException(ex);
      }
    }
  }

  /**
   * Deletes the versions with the specified name.  As a side effect, all references to
   * version data are reset. Use with care.
   * @param vName The name of the version(s) to be deleted
   * @exception ReportMartException
   */
  public void deleteVersion(String vName) throws ReportMartException {
    if (vName == null) {
      throw new ReportMartException("versionName may not be null");
    }
    try {
      ControlledContainer cc = getFullContainer();
      boolean wasDeleted = false;
      for (int j=0; j<m_version.length; j++) {
        // The name is compared case-insensitively against each version's first data type entry.
        // Every matching version is deleted, not just the first. All commands are submitted before
        // the reload, so the indices stay valid during the loop.
        if (m_version[j][0].getName().equalsIgnoreCase(vName)) {
          for (int i=0; i<m_version[j].length; i++) {
            ContainerVersion cv = ((VersionImpl)m_version[j][i]).__getContainerVersion();
            DeleteVersionCommand cmd = new DeleteVersionCommand(cv);
            m_session.submit(cmd);
            wasDeleted = true;
          }
        }
      }
      if (wasDeleted) reloadVersionData();
    } catch (java.lang.Exception ex) {
      if (ex instanceof ReportMartException) {
        throw (ReportMartException)ex;
      } else {
        throw new ReportMartException(ex);
      }
    }
  }

  ////////////////////////////////////////////////////////////////////////
  // CONTENT
  /**
   * Returns the path to a local file containing the content of this object.
   * @return The path to a local file containing the content of this object.
   */
  public String getDataSource() {
    try {
      // During XML generation the data source is treated as a directory and the active version's
      // object id is appended, for example "out" + separator + id. Any failure falls back to the
      // bare value.
      return (inXML() ? 
              m_dataSource + java.io.File.separator + 
              getActiveVersionData().getObjectID() : m_dataSource);
    } catch (Throwable t) {
      return m_dataSource;
    }
  }
  /**
   * sets the source location of this versions data
   * @param dataSource The local URL for the content.
   * @see #getDataSource
   */
  public void setDataSource(String dataSource) {
    m_dataSource = dataSource;
  }

  /**
  * Saves the version contents into a local file specified by the clientFileName
  * property.
  * @exception ReportMartException
  * @see #saveContentsIntoFile(String)
  * @see #saveContentsIntoFile(String, boolean)
  * @see #saveContentsIntoFile(String, boolean, boolean)
  * @see #setClientFileName
  * @see #setVersionName
  */
  public void saveContentsIntoFile() throws ReportMartException {
    saveContentsIntoFile(getClientFileName(), false, false);
  }

  /**
  * Saves the version contents into a local file specified by the <tt>filename</tt> argument.
  * @exception ReportMartException
  * @see #saveContentsIntoFile()
  * @see #saveContentsIntoFile(String, boolean)
  * @see #saveContentsIntoFile(String, boolean, boolean)
  * @see #setClientFileName
  * @see #setVersionName
  * @param filename The file to save the local contents.
  */
  public void saveContentsIntoFile(String filename) throws ReportMartException {
    saveContentsIntoFile(filename, false, false);
  }

  /**
  * Saves the version contents into a local file specified by the <tt>filename</tt> argument.
  * @exception ReportMartException
  * @see #saveContentsIntoFile()
  * @see #saveContentsIntoFile(String)
  * @see #saveContentsIntoFile(String, boolean, boolean)
  * @see #setClientFileName
  * @see #setVersionName
  * @param filename The file to save the local contents.
  * @param gzipFlag gzip compression on contents.
  */
  public void saveContentsIntoFile(String filename, boolean gzipFlag) throws ReportMartException {
    saveContentsIntoFile(filename, gzipFlag, false);
  }

  /**
  * Saves the active version's contents into the local file <tt>filename</tt>.
  * If <tt>saveAllVersions</tt> is set, <tt>filename</tt> is used as a directory
  * and every version is saved into it, one file per version object id.
  * A null or empty <tt>filename</tt> falls back to the client file name.
  * @exception ReportMartException
  * @see #saveContentsIntoFile()
  * @see #saveContentsIntoFile(String)
  * @see #saveContentsIntoFile(String, boolean)
  * @see #setClientFileName
  * @see #setVersionName
  * @param filename The file to save the local contents.
  * @param gzipFlag gzip compression on contents.
  * @param saveAllVersions whether to save all versions of the content.
  */
  public void saveContentsIntoFile(String filename, boolean gzipFlag, 
                                   boolean saveAllVersions) 
    throws ReportMartException {
    
    ControlledContainer cc = getFullContainer();
    // A null or empty name falls back to the active version's client file name.
    if ((filename == null) || (filename.equals(""))) {
      filename = getClientFileName();
    }
    if (saveAllVersions) {
      VersionData [] vdata = getVersions();
      try {
        java.io.File fhandle = new java.io.File(filename);
        // A missing output directory is created. An existing plain file is rejected rather than
        // overwritten.
        if (!fhandle.exists()) {
          fhandle.mkdirs();
        } else {
          if (!fhandle.isDirectory()) {
            throw new ReportMartException("file exists as output file, not directory: "+filename);
          }
        }
        String baseDir = fhandle.getCanonicalPath();
        for (int i=0; i<vdata.length; i++) {
          // The version is made active first because saveVersionDataToFile reads whichever version
          // is active. After the loop the last version stays active, and each file is named by
          // that version's object id inside the canonical directory.
          setActiveVersion(i);
          saveVersionDataToFile(baseDir + java.io.File.separator + vdata[i].getObjectID().toString(),
                                gzipFlag, saveAllVersions);
        }
      } catch (Throwable t) {
        // fillInStackTrace resets the trace of the rethrown exception to this point.
        if (t instanceof ReportMartException) throw (ReportMartException)t.fillInStackTrace();
        throw new ReportMartException(t);
      }
    } else {
      saveVersionDataToFile(filename, gzipFlag, saveAllVersions);
    } 
 }

  /**
   * Internal use only for non-collection content.
   * @exception ReportMartException
   */
  protected void saveVersionDataToFile(String filename, boolean gzipFlag, 
                                       boolean saveAllVersions) 
    throws ReportMartException {
    
    java.io.BufferedInputStream bis = null;
    java.io.OutputStream fos = null;
    try {
      
      // This fails with ReportMartException when no version is active, before any transfer starts.
      ContainerVersion cv = __getContainerVersion()[0];
      // Content is fetched by container identifier plus the active version's ID.
      bis = new java.io.BufferedInputStream(
            ((ResultInputStream)m_session.
             submit(new GetDataCommand(getContainer().
                                       getIdentifier().toString(),
                                       __getVersionID(),
                                       RM.getUseSocketsOnTransfer()))).
            getStream());

      if (gzipFlag) {
        fos = new java.util.zip.GZIPOutputStream(new java.io.FileOutputStream(filename), RM.BUFF_SIZE);
      } else {
        fos = new java.io.BufferedOutputStream(new java.io.FileOutputStream(filename), RM.BUFF_SIZE);
      }
      int cnt = 0;
      byte [] b = new byte[RM.BUFF_SIZE];
      // Copies in RM.BUFF_SIZE chunks until read reports no more bytes (-1).
      while ((cnt = bis.read(b,0,b.length)) > 0) {
        fos.write(b,0,cnt);
      }
      fos.close();
      bis.close();
    } catch (java.lang.Exception ex) {
      ex.printStackTrace(XMLProxyRoot.s_debugStream);
      if (ex instanceof com.garsaza.rm.ReportMartException) {
        throw (com.garsaza.rm.ReportMartException)ex;
      } else {
        throw new ReportMartException(ex);
      }
    } finally {
      try { if (fos != null) fos.close(); } catch (java.io.IOException e) { }
      try { if (bis != null) bis.close(); } catch (java.io.IOException e) { }
    }
  }  

  /**
  * Sets the _contents of the version specified by the <tt>filename</tt> argument..
  * @exception ReportMartException
  * @param filename The path of the file to save into the repository, and use as the version's data.
  * @see #getAllowTargetingArgs
  */
  public void replaceContentsFromFile(String filename) 
    throws ReportMartException {
    __replaceContentsFromFile(filename);
    // Marks the active version so the next update() writes it.
    setVersionPropsChanged();
  }

  /**
   * Internal use only
   */
  abstract void __replaceContentsFromFile(String filename) 
    throws ReportMartException;
   
  abstract void __replaceContentsFromByteArray(byte [] content) 
    throws ReportMartException;

  /**
   * Returns the file name with extension of the data.
   * @exception ReportMartException
   * @see #setClientFileName
   */
  public String getClientFileName() throws ReportMartException {
    return __getClientFileName();
  }
  /**
   * Internal use only
   */
  protected String __getClientFileName() throws ReportMartException {
    // Inline objects have no client file name here.
    if (isInline()) throw new XMLGenerationException();
    ControlledContainer cc = getFullContainer();
    // The active version's first data type entry supplies the name for the whole version.
    return ((VersionImpl)m_version[m_vIndex][0]).getClientFileName();
  }   

  /**
   * sets the file name and extension of the data.
   * @param clientFileName The file name and extension
   * @exception ReportMartException
   * @see #getClientFileName
   */
  public void setClientFileName(String clientFileName)
    throws ReportMartException {
    try {
      // The name is applied to every data type entry of the active version. With no entries the
      // changed flag is never set.
      Version [] v = m_version[m_vIndex];
      for (int i=0; i<v.length; i++) {
        ((VersionImpl)v[i]).setClientFileName(clientFileName);
        setVersionPropsChanged();
      }
    } catch (Exception ex) {
      throw new ReportMartException(ex);
    }
  }

  /**
   * returns the size of the active version's data
   * @see #getDataSource
   * @return The size of the active version's data
   * @exception ReportMartException
   */
  public long getFileSize() throws ReportMartException {
    if (inXML()) throw new XMLGenerationException();
    ControlledContainer cc = getFullContainer();
    return ((VersionImpl)m_version[m_vIndex][0]).getFileSize();
  }

  ////////////////////////////////////////////////////////////////////////
  // VERSION DATA ACCESS
  /**
   * returns the number of versions
   * @see #getActiveVersion
   * @see #setActiveVersion
   * @see #getDateCreated
   * @return The number of versions
   */
  public int getVersionCount() throws ReportMartException {
    if (inXML()) throw new XMLGenerationException();
    return __getVersionCount();
  }
  /**
   * Returns -1 when loading fails, which is distinct from 0 for a loaded list with no versions.
   */
  private int __getVersionCount() throws ReportMartException {
     try {
      ControlledContainer cc = getFullContainer();
      return m_version.length;
    } catch (Exception ex) {
      return -1;
    }
  }
  /**
   * returns the index number of the active version.
   * <P>all commands return an instance of com.garsaza.rm.Version.
   * once that instance is active, all properties (setter/getter methods) of it's base
   * class act upon the specific object it represents.
   * @see #setActiveVersion
   * @return The active version index
   */
  public int getActiveVersion() throws ReportMartException {
    if (inXML()) throw new XMLGenerationException();
    ControlledContainer cc = getFullContainer();
    return m_vIndex;
  }
  
  /**
   * makes the version at index <I>version</I> the active version, and returns all
   * versions with the same name.<P>
   * @see #getActiveVersion
   * @param versionIndex The index number of the version to set to the active version.
   * @return All versions with the same name a array of com.garsaza.rm.Version.
   * @exception ReportMartException
   */
  public Version [] setActiveVersion(int versionIndex)
      throws ReportMartException {
    ControlledContainer cc = getFullContainer();
    Version [] ret = null;
    try {
      // The index is stored before the lookup, so after a rejected call m_vIndex still holds the
      // rejected value.
      m_vIndex = versionIndex;
      ret = m_version[m_vIndex];
    } catch (ArrayIndexOutOfBoundsException ex) {
      // The only out-of-range request accepted is -1 on an empty list, which returns null.
      // Anything else becomes a ReportMartException.
      if (!((m_version.length == 0) && (m_vIndex == -1)))
        throw new ReportMartException(this.getClass().getName() +
                                      " - invalid version specified(" + 
                                      m_uuid + "): " +
                                      ex.getClass().getName() + " - " +
                                      m_vIndex +
                                      " container: " +
                                      getContainer());
    }
    return ret;
  }
  /**
   * returns the name of the active version
   * @see #setActiveVersion
   * @see #setVersionName
   * @return The name of the active version
   * @exception ReportMartException
   */   
  public String getVersionName() throws ReportMartException {
    if (inXML()) throw new XMLGenerationException();
    ControlledContainer cc = getFullContainer();
    try {
      log.info("active version: {0}", new Object[] { new Integer(getActiveVersion()) });
      return m_version[m_vIndex][0].getName();
    } catch (IndexOutOfBoundsException ioobe) {
      throw new ReportMartException(this.getClass().getName() +
                                    " - invalid version specified(" + 
                                    m_uuid + "): " +
                                    ioobe.getClass().getName() + " - " +
                                    m_vIndex +
                                    " container: " +
                                    getContainer());
    } 
  }
  /**
   * sets the name of the active version.
   * this is typically set to the string formatted version number ie 2.0.4 or
   * format of the content ie tiff
   * @see #getActiveVersion
   * @param versionName The name to set for the active version.
   * @exception ReportMartException
   */ 
  public void setVersionName(String versionName) throws ReportMartException {
    ControlledContainer cc = getFullContainer();
    try {
      Version [] v = m_version[m_vIndex];
      // The name goes to every data type entry so all of them stay under the same version name.
      for (int i=0; i<v.length; i++) {
        v[i].setName(versionName);
        setVersionPropsChanged();
      }
    } catch (IndexOutOfBoundsException ioobe) {
      throw new ReportMartException(this.getClass().getName() +
                                    " - invalid version specified(" + 
                                    m_uuid + "): " +
                                    ioobe.getClass().getName() + " - " +
                                    m_vIndex +
                                    " container: " +
                                    getContainer());
    } 
  }
  
  /**
   * INTERNAL USE ONLY
   */
  public void setVersionID(int versionID) throws ReportMartException {
    ControlledContainer cc = getFullContainer();
    // Only the first data type entry receives the ID.
    m_version[m_vIndex][0].setID(versionID);
  }
  
  /**
   * returns the ID (for non-release build object/version IDs)
   * @return The ID (for non-release build object/version IDs)
   * @exception ReportMartException
   */ 
  public int getVersionID() throws ReportMartException {
    if (inXML()) throw new XMLGenerationException();
    ControlledContainer cc = getFullContainer();
    return __getVersionID();
  }
  private int __getVersionID() throws ReportMartException {
    try {
      return m_version[m_vIndex][0].getID();
    } catch (IndexOutOfBoundsException ioobe) {
      throw new ReportMartException(this.getClass().getName() +
                                    " - invalid version specified(" + 
                                    m_uuid + "): " +
                                    ioobe.getClass().getName() + " - " +
                                    m_vIndex +
                                    " container: " +
                                    getContainer());
    }
  }
  
  /**
   * gets the unique id for this version
   * @see #getDataSource
   * @return The unique id of this version
   * @exception ReportMartException
   */ 
  public String getVersionUUID() throws ReportMartException {
    if (inXML()) throw new XMLGenerationException();
    ControlledContainer cc = getFullContainer();
    try {
      return getObjectID().toString();
    } catch (IndexOutOfBoundsException ioobe) {
      throw new ReportMartException(this.getClass().getName() +
                                    " - invalid version specified(" + 
                                    m_uuid + "): " +
                                    ioobe.getClass().getName() + " - " +
                                    m_vIndex +
                                    " container: " +
                                    getContainer());
    }
  }
  
  private void loadVersionData() throws ReportMartException {
    // Loads only when a reload was requested or nothing was ever loaded. The dummy is compared by
    // identity, because a loaded but empty result is a different zero-length array and must not
    // trigger another fetch.
    if ((isVersionReload()) ||
        (m_version == s_versionDummy)) {
      Version [][] v = getVersionData();
      // An earlier load exists, so existing VersionImpl objects are kept wherever the reloaded
      // list has the same ID on its first data type entry. This keeps unsaved edits on surviving
      // versions, gives versions new on the server fresh objects, and drops versions that are
      // gone.
      if (m_version.length > 0) {
      // preserve version context
        Version [][] orig = m_version;
        m_version = v;
        // drill through version IDs, and restore any existing data
        for (int i=0; i<m_version.length; i++) {
          for (int j=0; j<orig.length; j++) {
            if (m_version[i][0].getID() == orig[j][0].getID()) {
              m_version[i] = orig[j];
              break;
            }
          }
        }
      } else {
        m_version = v;
      }
      // setActiveVersion is dangerous if active version currently -1
      setActiveVersion((m_version.length == 0) ? -1 : 0);
    }
  }
  void reloadVersionData() throws ReportMartException {
    try {
      // The reload flag is raised only for this call so loadVersionData ignores the dummy check.
      // The finally block clears it even when loading fails.
      setVersionReload();
      loadVersionData();
    } finally {
      clearVersionReload();
    }
  }

  protected Version [][] getVersionData() throws ReportMartException {
    Version [][] ret = new Version[0][];
    try {
      com.garsaza.transformer.Version [] v = null;
      GetMiniContainersCommand cmd = new GetMiniContainersCommand();
      cmd.setUUID(getContainer().getIdentifier().toString());
      // -1 asks for all versions, not a capped number.
      cmd.setMaxVersions(-1);
      cmd.setSortOrder(4);
      cmd.setClientFilename(true);
      Vector vers = new Vector();
      ResultVector vec = (ResultVector)m_session.submit(cmd);
      int vCount = -1;
      for (int i=0; i<vec.size(); i++) {
        v = ((MiniVersionedContainer)vec.
             elementAt(i)).getVersions();
        vers.addElement(v);
        // The row count is taken from the first container only, so every row has its first entry;
        // a later container's extra versions are left out, and one with fewer leaves null cells.
        if (vCount == -1) {
          vCount = v.length;
        }
      }
      // Builds a version-by-data-type grid: the first index is the version, the second the data
      // type (one per mini container). For example, 2 containers with 3 versions each give a 3x2
      // array, and ret[1][0] is the second version of the first container. If no container comes
      // back, vCount stays -1 and an empty array is returned.
      ret = new Version[Math.max(vCount, 0)][vec.size()];

      for (int i=0; i<vers.size(); i++) {
        v = (com.garsaza.transformer.Version [])vers.elementAt(i);
        for (int j=0; j<v.length && j<vCount; j++) {
          ret[j][i] = new VersionImpl(this, v[j]);
        }
      }
    } catch (java.lang.Exception ex) {
      // a failure is reported, not returned as an empty or partial version list
      if (ex instanceof ReportMartException) {
        throw (ReportMartException)ex;
      } else {
        throw new ReportMartException(ex);
      }
    }
    return ret;
  }

  /**
   * Returns the version data of every version, one entry per version,
   * taken from the first data type of that version.
   *@return an array of VersionData
   *@exception ReportMartException
   */
  public VersionData [] getVersions() throws ReportMartException {
    ControlledContainer cc = getFullContainer();
    VersionData [] ret = new VersionData[m_version.length];
    for (int i=0; i<m_version.length; i++) {
      // Each version is represented by its first data type entry.
      ret[i] = new VersionDataImpl(((VersionImpl)m_version[i][0]));
    }
    return ret;
  }
  
  private VersionData getActiveVersionData() throws ReportMartException {
    VersionData [] v = getVersions();
    // With m_vIndex at -1 this throws an unchecked index exception. getDataSource catches it and
    // falls back to the plain data source.
    return v[m_vIndex];
  }
  
  ////////////////////////////////////////////////////////////////////////
  // CONTEXT TRANSLATORS
  ContainerVersion [] __getContainerVersion() throws ReportMartException {
    ControlledContainer cc = getFullContainer();
    ContainerVersion [] ccv = null;
    try {
      // Returns one entry per data type of the active version. Any failure, including an index of
      // -1, is reported as ReportMartException.
      ccv = new ContainerVersion[m_version[m_vIndex].length];
      for (int i=0; i<ccv.length; i++) {
        ccv[i] = ((VersionImpl)(m_version[m_vIndex][i])).__getContainerVersion();
      }
    } catch (java.lang.Exception ex) {
      throw new ReportMartException(this.getClass().getName() +
                                    " - invalid version specified(" + 
                                    m_uuid + "): " +
                                    ex.getClass().getName() + " - " +
                                    m_vIndex +
                                    " container: " +
                                    getContainer());
    }
    return ccv;
  }

  ////////////////////////////////////////////////////////////////////////
  // OVERRIDES
  ControlledContainer getFullContainer()
    throws ReportMartException {
    // isFully is read before super.getFullContainer, so version data is loaded only on the call
    // that finds the container not yet fully loaded.
    if (!isFully()) {
      ControlledContainer cc = super.getFullContainer();
      loadVersionData();
      return cc;
    } else {
      return super.getFullContainer();
    }
    
  }

  CVersion getCVersion(MiniContainer mc, com.garsaza.transformer.Version v) 
    throws java.lang.Exception {

    return ((MiniContainerVersion)((MiniVersionedContainer)mc)
            .getContainerVersion(v)).getCVersion();

  }

  /**
  * Returns the date this version was created.
  * @see #getExpiration()
  * @return Date The creation date
  */
  public java.util.Date getDateCreated()  {
    // Returns null on any failure, including when no version is active.
    java.util.Date d = null;
    try {
      ControlledContainer cc = getFullContainer();
      d = ((VersionImpl)m_version[m_vIndex][0]).getCreationDate();
    } catch (java.lang.Exception ex) {
    }
    return d;
  }

  void setDateCreated(Date d) throws ReportMartException {
    // Version props are marked changed as well, so update() also writes the active version.
    setVersionPropsChanged();
    super.setDateCreated(d);
  }

  public java.util.Date getLastAccess() {
    if (inXML()) throw new XMLGenerationException();
    // Reports the last modified date as the last access date.
    return getLastModified();    
  }

  /**
  * Returns the date this version was last modified.
  * @return Date The date this version was last modified.
  */
  public java.util.Date getLastModified()  {
    // Returns null on any failure, including when no version is active.
    java.util.Date d = null;
    try {
      ControlledContainer cc = getFullContainer();
      d = ((VersionImpl)m_version[m_vIndex][0]).getLastModifiedDate();
    } catch (java.lang.Exception ex) {
    }
    return d;
  }

  /**
   * returns the publisher rating assigned to this version.<P>
   * <B>permission:</B> execute
   * @return The rating 
   * @exception ReportMartException
   */
  public int getPublisherRating() throws ReportMartException {
    ControlledContainer cc = getFullContainer();
    int ret = 0;
    try {
      ret = ((VersionImpl)m_version[m_vIndex][0]).getPublisherRating();
    } catch (java.lang.Exception ex) {
      throw new ReportMartException(ex);
    }
    return ret;
  }

  /**
   * sets the publisher rating for this version.
   * <B>permission:</B> execute
   * @param rating The rating
   * @exception ReportMartException
   */
  public void setPublisherRating(int rating)
    throws ReportMartException {
    ControlledContainer cc = getFullContainer();
    try {
      // The rating is set on every data type entry of the active version.
      Version [] v = m_version[m_vIndex];
      for (int i=0; i<v.length; i++) {
        ((VersionImpl)v[i]).setPublisherRating(rating);
        setVersionPropsChanged();
      }
    } catch (java.lang.Exception ex) {
      throw new ReportMartException(ex);
    }
  }
  
  /**
   * saves contents to a zip file in the repository.<P>
   * a collection holding this object and the zip object is created,
   * and the zip object is returned.<P>
   * @param path The path of the zip file.
   * @param expiration The expiration date of the zip object.
   * @exception ReportMartException
   */
  public DataObject saveContentstoZip(String path, java.util.Date expiration)
    throws ReportMartException {
    DataObject ret = __saveContentstoZip(path, expiration);
    // The collection lists this object first and the zip object second.
    VersionedObject [] list = new VersionedObject[2];
    list[0] = this;
    list[1] = ret;
    ((RepositoryImpl) m_session.getRepository()).
      createCollection(getName(),
                       getDescription(),
                       getExpiration(),
                       getBrowsable(),
                       getAutoDelete(),
                       true,
                       list);
    return ret;
  }

  /**
   * specifies if exceptions are being kept on the versions
   * of this container.
   * <B>permission:</B> execute
   * @param enabled The boolean value
   */
  public void setExceptionsEnabled(boolean enabled)
    throws ReportMartException {
    ControlledContainer cc = getFullContainer();
    cc.setCanHaveException(enabled);
    setPropsChanged();
  }
  /**
   * returns true if exceptions are may have been setup
   * <B>permission:</B> execute
   * @return Whether diagnostic exceptions are enabled for this version.
   */
  public boolean getExceptionsEnabled()  
    throws ReportMartException {
    return getFullContainer().getCanHaveException();
  }
  
  /**
   * EXCEPTION
   * individual exception text. this property is ONLY used by versions
   * of this object (this object is generated to mark the version has 
   * an exception)
   * <B>permission:</B> execute
   * @param exception Possible exceptions associated with this object
   * @exception ReportMartException
   */
  public void setExceptionText(String [] exception)
    throws ReportMartException {
    ControlledContainer cc = getFullContainer();
    ((VersionImpl)m_version[m_vIndex][0]).setExceptionText(exception);
    setVersionPropsChanged();
  }
  /**
   * returns the contents of the exception of this object.
   * @see #setExceptionsEnabled
   * <B>permission:</B> execute
   * @return The exceptions of this object
   * @exception ReportMartException
   */
  public String [] getExceptionText() throws ReportMartException {
    ControlledContainer cc = getFullContainer();
    return ((VersionImpl)m_version[m_vIndex][0]).getExceptionText();
  }
  
  /**
   * EXCEPTION
   * individual exception. this property is ONLY used by container extensions
   * of this object (this object is generated to mark the version has 
   * an exception)
   * <B>permission:</B> execute
   * @param exception Possible exception associated with this object
   * @exception ReportMartException
   */
  public void setException(boolean exception)
    throws ReportMartException {
    ControlledContainer cc = getFullContainer();
    ((VersionImpl)m_version[m_vIndex][0]).setException(exception);
    setVersionPropsChanged();
  }
  /**
   * returns the existence of an exception for this object.
   * @see #setExceptionsEnabled
   * <B>permission:</B> execute
   * @return The existence of an exception for this object
   * @exception ReportMartException
   */
  public boolean getException() throws ReportMartException {
    ControlledContainer cc = getFullContainer();
    return ((VersionImpl)m_version[m_vIndex][0]).getException();
  }
  public void update()
    throws ReportMartException {
    try {
      VersionImpl v = null;
      for (int j=0; j<m_version.length; j++) {
        v = null;
        Version [] vj = m_version[j];
        // The active version is rewritten in full when version-level props changed. Every other
        // entry is written only if its own props changed.
        boolean update = (j == m_vIndex && isVersionPropsChanged());
        for (int i=0; i<vj.length; i++) {
          v = ((VersionImpl)vj[i]);
          if (update || v.isPropsChanged()) {
            v.updateVersion();
          }
        }
      }
    } catch (Throwable t) {
      if (t instanceof ReportMartException) {
        throw (ReportMartException)t;
      } else {
        throw new ReportMartException(t);
      }
    }
    // The flag is cleared only after all version updates succeeded, so a failed update can be
    // retried.
    clearVersionPropsChanged();
    // Container-level changes are saved only after all version updates succeeded.
    super.update();
  }
    /**
   * Deletes this container and creates a soft link.  The 
   * destination may be in another repository.  An InvalidNameException
   * Exception will be called as necessary.
   * @param dest The Category destination in which to move this container
   * @exception ReportMartException
   */
  public void move(Category dest) 
    throws ReportMartException {
    if (dest == null) {
      throw new ReportMartException("dest cannot be null");
    }
    dest.move(this);
  }
  /**
   * If the destination of the link is in a different
   * repository then this container by the same name will be returned.
   * An InvalidNameException may be thrown as necessary.
   * @exception ReportMartException
   * @see RM#setLinkLoopsPermissable
   * @param dest The destination category.
   * @return A Link to this container in the destination 'dest'
   */
  public Link link(Category dest) 
    throws ReportMartException {
    if (dest == null) {
      throw new ReportMartException("dest cannot be null");
    }
    return dest.link(this);
  }
  /**
   * If the destination of the link is in a different
   * repository then this container by the same name will be returned.
   * An InvalidNameException may be thrown as necessary.
   * @exception ReportMartException
   * @see RM#setLinkLoopsPermissable
   * @param dest The destination category.
   * @param name The link name to display
   * @return A Link to this container in the destination 'dest'
   */
  public Link link(Category dest, String name) 
    throws ReportMartException {
    if (dest == null) {
      throw new ReportMartException("dest cannot be null");
    }
    return dest.link(this, name);
  }
  /**
   * If the destination of the link is in a different
   * repository then this container by the same name will be returned.
   * An InvalidNameException may be thrown as necessary.
   * @exception ReportMartException
   * @see RM#setLinkLoopsPermissable
   * @param dest The destination category.
   * @param name The link name to display
   * @param cg category group to look into for category
   * @return A Link to this container in the destination 'dest'
   */
  public Link link(Category dest, String name, String cg) 
    throws ReportMartException {
    if (dest == null) {
      throw new ReportMartException("dest cannot be null");
    }
    return dest.link(this, name, cg);
  }
  
  /**
   * Returns a list of links from this container.
   * @see #getHasLinks
   * @return A vector of links contains (Link)
   */
   public QueryVector getLinks() throws ReportMartException {
    if (inXML()) throw new XMLGenerationException();
    QueryVectorImpl ret = new QueryVectorImpl();

    ResultVector srvec = null;
    try {
      srvec = (ResultVector)m_session.
        submit(new ListLinksCommand(getFullContainer()));
    } catch (Exception ex) {
      throw new ReportMartException(ex);
    }

    // Each link is wrapped without loading its container (load is false).
    for (int i=0; i<srvec.size(); i++) {
      ret.addElement(new LinkImpl(m_session, 
                                  (ControlledContainer)srvec.elementAt(i),
                                  false));
    }
    return ret;
  }
  
  /**
   * Returns true if this container has links to it.
   * @see #getLinks
   * @return Whether this container has links to it.
   */
  public boolean getHasLinks() {
    ResultVector srvec = null;
    try {
      srvec = (ResultVector) m_session.
        submit(new ListLinksCommand(getFullContainer()));
      // Any failure is reported as having no links.
      return (srvec.size() > 0);
    } catch (Exception ex) {
      return false;
    }
  }
  

  ////////////////////////////////////////////////////////////////////////
  // XmlProcessor
  public void extractMethods(XMLContext context) {
    super.extractMethods(context);
    // This class's methods are registered after the superclass's.
    context.extractMethods(VersionedObjectImpl.class);
  }

  
}
