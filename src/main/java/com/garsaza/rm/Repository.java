package com.garsaza.rm;

import java.util.Date;
import java.util.Properties;

/**
  * Defines a single repository through which the application interacts
  * Provides access to the objects within the repository and a factory to create
  * report mart objects
  *
  */
public interface Repository
{
 /**
  * <br>
  * To get the Job at a path
  *
  * @param   versionedObjectPathName   name of the resource 
  * @return   Job  - the job registered in the repository
  * @exception   ReportMartException  if an error occurs 
  *
  */
  public Job getJob(String versionedObjectPathName) throws ReportMartException;
  
  /**
   * Same as the single-argument form, with a name passed next to the path.
   */
  public Job getJob(String versionedObjectPathName,String name) throws ReportMartException;
 
  /**
   * <br>
   * To get the SQRJob at a path
   *
   * @param   versionedObjectPathName   name of the resource 
   * @return   SQRJob  - the SQR job registered in the repository
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public SQRJob getSQRJob(String versionedObjectPathName) throws ReportMartException;
  
  /**
   * Same as the single-argument form, with a name passed next to the path.
   */
  public SQRJob getSQRJob(String versionedObjectPathName,String name) throws ReportMartException; 

  /**
   * <br>
   * To get the generic Job at a path
   *
   * @param   versionedObjectPathName   name of the resource or path of the resource
   * @return   Job  - the generic job registered in the repository
   * @exception   ReportMartException  if an error occurs 
   *
   */  

  public Job getGenericJob(String versionedObjectPathName) throws ReportMartException;

  /**
   * Same as the single-argument form, with a name passed next to the path.
   */
  public Job getGenericJob(String versionedObjectPathName,String name) throws ReportMartException;


  /**
   * <br>
   * To create the Object type
   *
   * @param   name       previous name of the object type before renaming
   * @param   newName    new name of the object type 
   * @return   ObjectTypeInfo logical represetation of the object type in the system
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public ObjectTypeInfo addObjectType(String name, String newName) throws ReportMartException;

  /**
   * Adds a description to the two-argument form.
   */
  public ObjectTypeInfo addObjectType(String name, String newName, String description) throws ReportMartException;

  /**
   * Adds a file extension to the three-argument form.
   */
  public ObjectTypeInfo addObjectType(String name, String newName, String description, String extension)
    throws ReportMartException;

  /**
   * <br>
   * To create the category
   *
   * @param   name       name of the category
   * @return   Category newly created category
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public Category addCategory(String name) throws ReportMartException;

  /**
   * <br>
   * To create the category at a path
   *
   * @param   path of the category
   * @return   Category category at that path
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public Category addCategoryByPath(String path) throws ReportMartException;

  /**
   * <br>
   * To add an external links
   *
   * @param   name       name of the external link
   * @param   path       path of the external link
   * @return   ExternalLink newly added external link
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public ExternalLink addExternalLink(String name, String path, ObjectType type, String url)
    throws ReportMartException;

  /**
   * Same as the four-argument form, with a description placed between path and type.
   */
  public ExternalLink addExternalLink(String name, String path, String description, ObjectType type, String url)
    throws ReportMartException;

  /**
   * <br>
   * To get the category by name
   *
   * @param   name       name of the category
   * @return   Category category registered in the repository
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public Category getCategory(String name) throws ReportMartException;

  /**
   * <br>
   * To check whether the category exist in the system
   *
   * @param   name       name of the category
   * @return   true if the category is registered in the repository
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public boolean getExistsCategory(String name) throws ReportMartException;

  /**
   * <br>
   * To get the category at a particular path
   *
   * @param   path       path of the category
   * @return   Category category registered in the repository
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public Category getCategoryByPath(String path) throws ReportMartException;

  /**
   * <br>
   * To retrive the object from objectID
   *
   * @param   id   ID of the Object in the system
   * @return   RMBase entity registered in the repository
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public RMBase getObjectByID(ObjectID id) throws ReportMartException;

  /**
   * <br>
   * To get the objectID from a path
   *
   * @param   path of the object
   * @return   ObjectID of the object in that path
   *
   */

  public ObjectID getObjectID(String path);

  /**
   * <br>
   * To remove the object from the system
   *
   * @param   id     ID of the object
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public void removeObjectByID(ObjectID id) throws ReportMartException;

  /**
   * <br>
   * To get the object from a path
   *
   * @param   path of the object
   * @return   BaseObject the object at that path
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public BaseObject getObjectByPath(String path) throws ReportMartException;

  /**
   * <br>
   * To get the object of a particular type in the system
   *
   * @param   path of the object
   * @param   type   ObjectTypeInfo type of the object
   * @return   BaseObject the object at that path
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public BaseObject getObjectByPathAndType(String path, ObjectTypeInfo type) throws ReportMartException;

  /**
   * <br>
   * To remove the object from a path
   *
   * @param   path of the object
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public void removeObjectByPath(String path) throws ReportMartException;

  /**
   * Loads an SPF set from a path alone; the overloads below add format, naming, range and flag
   * arguments.
   */
  public SPFSet loadSPFSet(String path) throws ReportMartException;

  /**
   * Adds the format of the originals to the path-only form.
   */
  public SPFSet loadSPFSet(String path, String originalFormat) throws ReportMartException;

  /**
   * <br>
   * To load the SPFSet from the path
   *
   * @param   path       path at which the SPF set is loaded
   * @param   objectName name of the object
   * @param   range      category of the set
   * @param   originalsFormat 
   * @param   version    version of the program
   * @return   SPFSet the loaded set
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public SPFSet loadSPFSet(String path, String objectName, Category range, String originalsFormat,
    int version, String nameValuePairs) throws ReportMartException;

  /**
   * The six booleans are positional and of one type. Swapping two of them still compiles, so keep
   * this order exactly: single range, recipient, output, subset, then optional, then single
   * printer.
   */
  public SPFSet loadSPFSet(String path, String objectName, int version, String description,
    boolean singleRange, boolean singleRecipient, boolean singleOutput, boolean singleSubset,
    boolean optional, boolean singlePrinter) throws ReportMartException;

  /**
   * Carries the same six flags in the same order as the overload above, after the range, format,
   * version and name-value pairs.
   */
  public SPFSet loadSPFSet(String path, String objectName, Category range, String originalsFormat,
    int version, String nameValuePairs, boolean singleRange, boolean singleRecipient, boolean singleOutput,
    boolean singleSubset, boolean optional, boolean singlePrinter) throws ReportMartException;

  /**
   * Builds the set from an existing versioned set plus step data: data sources, a subsettable
   * flag, a link, a step date, step properties and a rating.
   */
  public SPFSet loadSPFSet(VersionedSPFSet versionedObjSet, String reportId, String originalsObjectName,
    BaseObject[] datasources, boolean subsettableData, String programReportLink, boolean optional,
    java.util.Date dateOfStep, java.util.Properties stepProperties, Rating rating) throws ReportMartException;

  /**
   * <br>
   * To load the DataObject from the path
   *
   * @param   path       path at which the data object is loaded
   * @return   DataObject logical represenation of the object 
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public DataObject loadDataObject(String path) throws ReportMartException;

  /**
   * <br>
   * To load the DataObject from the path
   *
   * @param   path       path at which the data object is loaded
   * @param   objectName name of the object
   * @return   DataObject logical represenation of the object 
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public DataObject loadDataObject(String path, String objectName) throws ReportMartException;

  /**
   * Adds an object type and a local file name to the two-argument form.
   */
  public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName)
    throws ReportMartException;

  /**
   * Adds an owning group to the four-argument form.
   */
  public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName,
    Group owner) throws ReportMartException;

  /**
   * Adds an isInputRelative flag to the four-argument form.
   */
  public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName,
    boolean isInputRelative) throws ReportMartException;

  /**
   * Combines the isInputRelative flag with an owning group.
   */
  public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName,
    boolean isInputRelative, Group owner) throws ReportMartException;

  /**
   * Full form that reads the content from a local file name.
   */
  public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName,
    boolean isInputRelative, String description, String[] keywords, boolean warn, java.util.Properties properties,
    boolean shareWithRecipient, String[] recipientListUserNames) throws ReportMartException;

  /**
   * Same argument list as the overload above, but the content is passed as bytes instead of a
   * local file name.
   */
  public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, byte[] objectData,
    boolean isInputRelative, String description, String[] keywords, boolean warn, java.util.Properties properties,
    boolean shareWithRecipient, String[] recipientListUserNames) throws ReportMartException;

  /**
   * <br>
   * To replace the data object at the path
   *
   * @param   path       path of the object
   * @param   objectName name of the object
   * @return   DataObject data object after replacing the object
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public DataObject replaceDataObject(String path, String objectName) throws ReportMartException;

  /**
   * Replaces by object type and local file, instead of by object name.
   */
  public DataObject replaceDataObject(String path, ObjectTypeInfo type, String localFileName)
    throws ReportMartException;

  /**
   * <br>
   * To load the OCEDocument from the path
   *
   * @param   path of the Object
   * @param   name of the Object
   * @param   description of the Object
   * @param   keywords for the Object
   * @param   runtimeMode run time mode of the document   
   * @param   imImport   Whether the document is imported
   * @param   datasources DB to which the document is connected
   * @return   OCEDocument the loaded document
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public OCEDocument loadOCEDocument(String oceDocument, String oceObjectName, String description, boolean useCache,
    String keywords, int runtimeMode, String datasources, String location) throws ReportMartException;

  /**
   * Adds an imImport flag, placed between runtimeMode and datasources, to the overload above.
   */
  public OCEDocument loadOCEDocument(String oceDocument, String oceObjectName, String description, boolean useCache,
    String keywords, int runtimeMode, boolean imImport, String datasources, String location)
    throws ReportMartException;

  /**
   * Here the fourth argument is a warn flag, not useCache. Check the position when switching
   * between overloads.
   */
  public OCEDocument loadOCEDocument(String oceDocument, String oceObjectName, String description, boolean warn,
    String keywords, int runtimeMode, boolean myreports, String parameter, String prompt, String loadParam,
    boolean runByDefault, String assocObjects, String loadPrompt) throws ReportMartException;

  /**
   * <br>
   * To load the BQYDocument from the path
   *
   * @param   path of the Object
   * @param   name of the Object
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public BQYDocument loadBQYDocument(String bqyObjectPathName, String bqyFileName, String description,
    String keywords, boolean warn, String localFileName, int objectType, SectionOCEPair[] assocOCESectionPair)
    throws ReportMartException;

  /**
   * Takes the document, the original and a reportLBC string only.
   */
  public BQYDocument loadBQYDocument(String bqyDocument, String originalDocument, String reportLBC)
    throws ReportMartException;

  /**
   * Adds an import choice, a flag string and an ocrType to the three-argument form.
   */
  public BQYDocument loadBQYDocument(String bqyDocument, String originalDocument, String reportLBC,
    boolean importChoice, String flag, int ocrType) throws ReportMartException;

  /**
   * The flag here is a boolean, and storeResults is a String. Keep the argument positions as
   * declared.
   */
  public BQYDocument loadBQYDocument(String docName, String origName, String reportLBC, boolean flag,
    String storeResults, int runSync, boolean usePrefix) throws ReportMartException;

  /**
   * Loads from a directory and returns nothing, so the caller gets no handle to what was loaded.
   */
  public void loadBQYDocuments(String ldir) throws ReportMartException;

  /**
   * <br>
   * To load the BQYJob document from a path
   *
   * @param   bqyJobPathName path of the job
   * @param   bqyJobObjName name of the object
   * @param   description of the job
   * @return   BQYJob the loaded job
   * @exception   ReportMartException  if an error occurs 
   *
   */

  public BQYJob loadBQYJob(String bqyJobPathName, String bqyJobObjName, String bqyFileIn, String description,
    int runtimeMode, SectionOCEPair[] assocOCESectionPair, BQYJobActionList bqyJobActions,
    BQYJobCycleList bqyJobCycles, CustomCalendar calendar) throws ReportMartException;

  /**
   * Short form taking a directory, a path and job resources.
   */
  public BQYJob loadBQYJob(String jdir, String jpath, String jobResources) throws ReportMartException;

  /**
   * Adds a description and a runtime mode.
   */
  public BQYJob loadBQYJob(String jdir, String jname, String jobResources, String description, int runtimeMode)
    throws ReportMartException;

  /**
   * Adds a storeResults flag to the five-argument form.
   */
  public BQYJob loadBQYJob(String jdir, String jname, String jobResources, String description, int runtimeMode,
    boolean storeResults) throws ReportMartException;

  /**
   * Directory-wide counterpart of loadBQYDocuments. It also returns nothing.
   */
  public void loadBQYJobs(String ldir) throws ReportMartException;

  public BQYDocument getBQYDocument(String objectPathName) throws ReportMartException;

  /**
   * Same lookup as above, with a Category range passed in.
   */
  public BQYDocument getBQYDocument(String objectPathName, Category range) throws ReportMartException;

  public BQYJob getBQYJob(String objectPathName) throws ReportMartException;

  /**
   * Same lookup as above, with a Category range passed in.
   */
  public BQYJob getBQYJob(String objectPathName, Category range) throws ReportMartException;

  public OCEDocument getOCEDocument(String objectPathName) throws ReportMartException;

  /**
   * Same lookup as above, with a Category range passed in.
   */
  public OCEDocument getOCEDocument(String objectPathName, Category range) throws ReportMartException;

  public SQRJob loadSQRProgram(String path, String sqrProgramFile, String keywords, String sqrObjectName)
    throws ReportMartException;

  /**
   * Adds a program descriptor to the four-argument form.
   */
  public SQRJob loadSQRProgram(String path, String sqrProgramFile, String keywords, String sqrObjectName,
    SQRProgramDescriptor programDecriptor) throws ReportMartException;

  /**
   * Here the owner is given as a String name, not as a Group.
   */
  public SQRJob loadSQRProgram(String path, String sqrProgramFile, String keywords, String sqrObjectName,
    String owner) throws ReportMartException;

  /**
   * Combines the owner name with a program descriptor.
   */
  public SQRJob loadSQRProgram(String path, String sqrProgramFile, String keywords, String sqrObjectName,
    String owner, SQRProgramDescriptor programDecriptor) throws ReportMartException;

  public Product[] listProducts() throws ReportMartException;

  public Product searchProductByName(String name) throws ReportMartException;

  public Job loadGenericJob(String parentObjectID, String objectName, Product product, String locationPath,
    String comments) throws ReportMartException;

  /**
   * Content is given as locations. objUnseen is a boolean array passed next to it.
   */
  public JobOutput loadOutputCollection(String parentObjectID, String objectName, String[] contentLocation,
    boolean[] objUnseen, boolean replaceExisting, String description, String[] keywords, boolean published,
    java.util.Date publishedDate, java.util.Properties properties, boolean calcExpires,
    String[] userGroupNamesList, Rating rating) throws ReportMartException;

  /**
   * Same as above, but the content is given as objects instead of locations.
   */
  public JobOutput loadOutputCollection(String parentObjectID, String objectName, BaseObject[] objectList,
    boolean[] objUnseen, boolean replaceExisting, String description, String[] keywords, boolean published,
    java.util.Date publishedDate, java.util.Properties properties, boolean calcExpires,
    String[] userGroupNamesList, Rating rating) throws ReportMartException;

  /**
   * Adds a base Job reference ahead of the location-based form.
   */
  public JobOutput loadOutputCollection(Job baseRef, String parentObjectID, String objectName,
    String[] contentLocation, boolean[] objUnseen, boolean replaceExisting, String description, String[] keywords,
    boolean published, java.util.Date publishedDate, java.util.Properties properties, boolean calcExpires,
    String[] userGroupNamesList, Rating rating) throws ReportMartException;

  /**
   * Adds a base Job reference ahead of the object-based form.
   */
  public JobOutput loadOutputCollection(Job baseRef, String parentObjectID, String objectName,
    BaseObject[] datasources, boolean[] objUnseen, boolean replaceExisting, String description,
    String[] keywords, boolean published, java.util.Date publishedDate, java.util.Properties properties,
    boolean calcExpires, String[] userGroupNamesList, Rating rating) throws ReportMartException;

  public Query getQuery() throws ReportMartException;

  /**
   * <br>
   * To create a printer resource in the system
   *
   * @param   name       name of the printer
   * @param   parentObjectID parent ID for the printer resource
   * @param   locationPath path of the resource
   * @return   PrinterPhysicalResource printer resource
   * @exception   ReportMartException  if an error occurs
   *
   */

  public PrinterPhysicalResource addPrinterResource(String name, String parentObjectID, String locationPath)
    throws ReportMartException;

  /**
   * <br>
   * To create an output directory resource in the system
   *
   * @param   name       name of the output directory
   * @param   parentObjectID parent ID for the output directory resource
   * @param   path path of the resource
   * @return   OutputDirPhysicalResource output directory resource
   * @exception   ReportMartException  if an error occurs
   *
   */

  public OutputDirPhysicalResource addOutputDirectory(String name, String parentObjectID, String path)
    throws ReportMartException;

  /**
   * <br>
   * To create an FTP directory resource in the system
   *
   * @param   name       name of the FTP directory
   * @param   parentObjectID parent ID for the FTP directory resource
   * @param   locationPath       path of the FTP directory
   * @param   ftpServer ftp server on which directory is created
   * @param   userName username for FTP server
   * @param   password for FTP server
   * @return   OutputDirPhysicalResource FTP directory resource
   * @exception   ReportMartException  if an error occurs
   *
   */

  public OutputDirPhysicalResource addFTPDirectory(String name, String parentObjectID, String locationPath,
    String ftpServer, String userName, String password) throws ReportMartException;

  /**
   * <br>
   * To get the printer resources
   *
   * @return   vector of printer resources
   * @exception   ReportMartException  if an error occurs
   *
   */

  public QueryVector getPrinterResources() throws ReportMartException;

  /**
   * <br>
   * To get all the output directory resources
   *
   * @return   vector of output directory resources
   * @exception   ReportMartException  if an error occurs
   *
   */
  public QueryVector getAllOutputDirectories() throws ReportMartException;

  /**
   * The getAllOutputDirectories, getOnlyOutputDirectories and getFTPDirectories queries are
   * declared separately. Pick the one that matches the set of resources the caller expects.
   */
  public QueryVector getOnlyOutputDirectories() throws ReportMartException;

  public QueryVector getFTPDirectories() throws ReportMartException;

  public QueryVector getPhysicalResources() throws ReportMartException;

  public PrinterPhysicalResource getPrinter(String name) throws ReportMartException;

  public OutputDirPhysicalResource getOutputDirectory(String name) throws ReportMartException;

  public OutputDirPhysicalResource getFTPDirectory(String name) throws ReportMartException;

  /**
   * Returns a manager object instead of the replaced document, unlike the replace methods for data
   * objects.
   */
  public BQYReplaceManager replaceBQYDocument(BQYDocument bqyDoc, String localPathName) throws ReportMartException;

  public BQYReplaceManager replaceBQYJob(BQYJob bqyJob, String bqyJobName) throws ReportMartException;
}
