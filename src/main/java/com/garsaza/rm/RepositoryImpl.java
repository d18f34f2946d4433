package com.garsaza.rm;

import java.util.Date;
import java.util.Properties;

/**
 * The repository of one session: builds the wrapper object for each kind of server object, and
 * loads, finds and removes them through the session's commands.
 */
public class RepositoryImpl implements Repository
{
    /**
     * The owning session; SessionImpl sets it again on every getRepository call.
     */
    SessionImpl m_session;

    public RepositoryImpl(SessionImpl session)
    {
        m_session = session;
    }

    public Job getJob(String versionedObjectPathName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Job getJob(String versionedObjectPathName,String name) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SQRJob getSQRJob(String versionedObjectPathName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SQRJob getSQRJob(String versionedObjectPathName,String name) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Job getGenericJob(String versionedObjectPathName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Job getGenericJob(String versionedObjectPathName,String name) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public ObjectTypeInfo addObjectType(String name, String newName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public ObjectTypeInfo addObjectType(String name, String newName, String description) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public ObjectTypeInfo addObjectType(String name, String newName, String description, String extension) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Category addCategory(String name) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Category addCategoryByPath(String path) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public ExternalLink addExternalLink(String name, String path, ObjectType type, String url) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public ExternalLink addExternalLink(String name, String path, String description, ObjectType type, String url) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Category getCategory(String name) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getExistsCategory(String name) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Category getCategoryByPath(String path) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public RMBase getObjectByID(ObjectID id) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public ObjectID getObjectID(String path)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeObjectByID(ObjectID id) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BaseObject getObjectByPath(String path) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BaseObject getObjectByPathAndType(String path, ObjectTypeInfo type) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void removeObjectByPath(String path) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SPFSet loadSPFSet(String path) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SPFSet loadSPFSet(String path, String originalFormat) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SPFSet loadSPFSet(String path, String objectName, Category range, String originalsFormat, int version, String nameValuePairs) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SPFSet loadSPFSet(String path, String objectName, int version, String description, boolean singleRange, boolean singleRecipient, boolean singleOutput, boolean singleSubset, boolean optional, boolean singlePrinter) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SPFSet loadSPFSet(String path, String objectName, Category range, String originalsFormat, int version, String nameValuePairs, boolean singleRange, boolean singleRecipient, boolean singleOutput, boolean singleSubset, boolean optional, boolean singlePrinter) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SPFSet loadSPFSet(VersionedSPFSet versionedObjSet, String reportId, String originalsObjectName, BaseObject[] datasources, boolean subsettableData, String programReportLink, boolean optional, java.util.Date dateOfStep, java.util.Properties stepProperties, Rating rating) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DataObject loadDataObject(String path) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DataObject loadDataObject(String path, String objectName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName, Group owner) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName, boolean isInputRelative) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName, boolean isInputRelative, Group owner) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName, boolean isInputRelative, String description, String[] keywords, boolean warn, java.util.Properties properties, boolean shareWithRecipient, String[] recipientListUserNames) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, byte[] objectData, boolean isInputRelative, String description, String[] keywords, boolean warn, java.util.Properties properties, boolean shareWithRecipient, String[] recipientListUserNames) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DataObject replaceDataObject(String path, String objectName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DataObject replaceDataObject(String path, ObjectTypeInfo type, String localFileName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public OCEDocument loadOCEDocument(String oceDocument, String oceObjectName, String description, boolean useCache, String keywords, int runtimeMode, String datasources, String location) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public OCEDocument loadOCEDocument(String oceDocument, String oceObjectName, String description, boolean useCache, String keywords, int runtimeMode, boolean imImport, String datasources, String location) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public OCEDocument loadOCEDocument(String oceDocument, String oceObjectName, String description, boolean warn, String keywords, int runtimeMode, boolean myreports, String parameter, String prompt, String loadParam, boolean runByDefault, String assocObjects, String loadPrompt) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BQYDocument loadBQYDocument(String bqyObjectPathName, String bqyFileName, String description, String keywords, boolean warn, String localFileName, int objectType, SectionOCEPair[] assocOCESectionPair) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BQYDocument loadBQYDocument(String bqyDocument, String originalDocument, String reportLBC) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BQYDocument loadBQYDocument(String bqyDocument, String originalDocument, String reportLBC, boolean importChoice, String flag, int ocrType) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BQYDocument loadBQYDocument(String docName, String origName, String reportLBC, boolean flag, String storeResults, int runSync, boolean usePrefix) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void loadBQYDocuments(String ldir) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BQYJob loadBQYJob(String bqyJobPathName, String bqyJobObjName, String bqyFileIn, String description, int runtimeMode, SectionOCEPair[] assocOCESectionPair, BQYJobActionList bqyJobActions, BQYJobCycleList bqyJobCycles, CustomCalendar calendar) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BQYJob loadBQYJob(String jdir, String jpath, String jobResources) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BQYJob loadBQYJob(String jdir, String jname, String jobResources, String description, int runtimeMode) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BQYJob loadBQYJob(String jdir, String jname, String jobResources, String description, int runtimeMode, boolean storeResults) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void loadBQYJobs(String ldir) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BQYDocument getBQYDocument(String objectPathName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BQYDocument getBQYDocument(String objectPathName, Category range) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BQYJob getBQYJob(String objectPathName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BQYJob getBQYJob(String objectPathName, Category range) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public OCEDocument getOCEDocument(String objectPathName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public OCEDocument getOCEDocument(String objectPathName, Category range) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SQRJob loadSQRProgram(String path, String sqrProgramFile, String keywords, String sqrObjectName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SQRJob loadSQRProgram(String path, String sqrProgramFile, String keywords, String sqrObjectName, SQRProgramDescriptor programDecriptor) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SQRJob loadSQRProgram(String path, String sqrProgramFile, String keywords, String sqrObjectName, String owner) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SQRJob loadSQRProgram(String path, String sqrProgramFile, String keywords, String sqrObjectName, String owner, SQRProgramDescriptor programDecriptor) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Product[] listProducts() throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Product searchProductByName(String name) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Job loadGenericJob(String parentObjectID, String objectName, Product product, String locationPath, String comments) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public JobOutput loadOutputCollection(String parentObjectID, String objectName, String[] contentLocation, boolean[] objUnseen, boolean replaceExisting, String description, String[] keywords, boolean published, java.util.Date publishedDate, java.util.Properties properties, boolean calcExpires, String[] userGroupNamesList, Rating rating) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public JobOutput loadOutputCollection(String parentObjectID, String objectName, BaseObject[] objectList, boolean[] objUnseen, boolean replaceExisting, String description, String[] keywords, boolean published, java.util.Date publishedDate, java.util.Properties properties, boolean calcExpires, String[] userGroupNamesList, Rating rating) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public JobOutput loadOutputCollection(Job baseRef, String parentObjectID, String objectName, String[] contentLocation, boolean[] objUnseen, boolean replaceExisting, String description, String[] keywords, boolean published, java.util.Date publishedDate, java.util.Properties properties, boolean calcExpires, String[] userGroupNamesList, Rating rating) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public JobOutput loadOutputCollection(Job baseRef, String parentObjectID, String objectName, BaseObject[] datasources, boolean[] objUnseen, boolean replaceExisting, String description, String[] keywords, boolean published, java.util.Date publishedDate, java.util.Properties properties, boolean calcExpires, String[] userGroupNamesList, Rating rating) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Query getQuery() throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public PrinterPhysicalResource addPrinterResource(String name, String parentObjectID, String locationPath) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public OutputDirPhysicalResource addOutputDirectory(String name, String parentObjectID, String path) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public OutputDirPhysicalResource addFTPDirectory(String name, String parentObjectID, String locationPath, String ftpServer, String userName, String password) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public QueryVector getPrinterResources() throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public QueryVector getAllOutputDirectories() throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public QueryVector getOnlyOutputDirectories() throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public QueryVector getFTPDirectories() throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public QueryVector getPhysicalResources() throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public PrinterPhysicalResource getPrinter(String name) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public OutputDirPhysicalResource getOutputDirectory(String name) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public OutputDirPhysicalResource getFTPDirectory(String name) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BQYReplaceManager replaceBQYDocument(BQYDocument bqyDoc, String localPathName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BQYReplaceManager replaceBQYJob(BQYJob bqyJob, String bqyJobName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static BaseObject objectFromPersistent(Session session, Object persistent) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static BaseObject objectFromVersion(Session session, Object version) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static BaseObject objectFromMiniContainer(Session session, Object mc) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static void checkRoleAccess(ObjectType type, Session session) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static java.io.File validateSourceFile(String path, String opName) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public RMBase getObjectByID(String uuid) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public RMBase getObjectByCVersion(com.garsaza.transformer.CVersion cv) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public RMBase getContainerByID(String uuid) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DataObject loadDataObject(String path, boolean browsable) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DataObject loadDataObject(String parentPath, String name, ObjectType type, byte[] data) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DataObject __loadDataObject(String name, String parentPath, ObjectType type, byte[] data, boolean browsable, String desc, String[] keywords, boolean autoDelete, Properties props, Date expiration, boolean inline, String[] extra) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SPFSet loadSPFSet(String name, String desc, Category parent, DataObjectImpl spf, DataObject[] outputs, int lifespan, String options, String versionLabel, boolean browsable, boolean pdf, boolean csv, boolean bqd, boolean ps, boolean listing, boolean hp, boolean secure) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SQRJob loadSQRProgram(String path, String name, byte[] data, String subservice, SQRProgramDescriptor desc) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Job loadProgram(String path, String name, byte[] data, ProgramDescriptor desc) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public JobOutput __loadOutputCollection(Job job, String name, String parentPath, VersionedSPFSet spf, BaseObject[] objs, boolean[] primaries, boolean browsable, String desc, String[] keywords, boolean autoDelete, Date expiration, Properties props, boolean exception, String[] exceptionText, Rating rating) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Collection createCollection(String name, String desc, Date expiration, boolean browsable, boolean autoDelete, boolean versioned, VersionedObject[] members) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public QueryVector listUsers(String pattern) throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authorization.AuthorizationService getAuthorizationService() throws ReportMartException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
