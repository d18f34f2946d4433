package com.garsaza.rm;

import com.brio.one.common.Uuid;
import com.brio.one.services.authorization.config.RoleDef;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.BrioQueryDocument;
import com.garsaza.transformer.BrioQueryJob;
import com.garsaza.transformer.BrioQueryOutputCollection;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.Command;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.CreateCollectionCommand;
import com.garsaza.transformer.CreateDataContainerCommand;
import com.garsaza.transformer.CreateExternalLinkCommand;
import com.garsaza.transformer.CreateFolderCommand;
import com.garsaza.transformer.CreateMetaTypeCommand;
import com.garsaza.transformer.CreateOutputCollectionCommand;
import com.garsaza.transformer.CreateSPFSetCommand;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetCurrentFolderCommand;
import com.garsaza.transformer.GetFolderByPathCommand;
import com.garsaza.transformer.ListProductsCommand;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.OCE;
import com.garsaza.transformer.OutputCollection;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.QueryMiniContainersCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.RunSQRSPFCommand;
import com.garsaza.transformer.SPFFileCollectionVersion;
import com.garsaza.transformer.SPFFileOutputCollection;
import com.garsaza.transformer.SPFOutputOptions;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.SQRProgramOutput;
import com.garsaza.transformer.SetFolderCommand;
import com.garsaza.transformer.VersionedCollection;
import com.garsaza.transformer.VersionedProgramCollection;
import com.garsaza.transformer.VersionedSPFFileCollection;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;
import java.util.Properties;

/**
 * The repository of one session: builds the wrapper object for each kind of server object, and
 * loads, finds and removes them through the session's commands.
 *
 * Paths name categories and objects as the server's folder tree does: "/a/b" from the root, "a/b"
 * from the session's active category. An object is created in a category by making that category
 * the server's current folder for the create command, then putting the old one back.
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

    // ------------------------------------------------------------------ helpers

    /**
     * @return the folder at the path, or the server's current folder for a null path
     */
    private Folder folder(String path) throws ReportMartException
    {
        if (path == null)
            return (Folder) m_session.submit(new GetCurrentFolderCommand());
        return (Folder) m_session.submit(new GetFolderByPathCommand(path));
    }

    /**
     * Makes the folder the server's current folder and returns the one that was current.
     */
    private Folder enter(Folder folder) throws ReportMartException
    {
        Folder previous = (Folder) m_session.submit(new GetCurrentFolderCommand());
        m_session.submit(new SetFolderCommand(folder));
        return previous;
    }

    /**
     * Runs a command that works in the server's current folder with the folder current.
     */
    private Object submitIn(Folder folder, Command command) throws ReportMartException
    {
        Folder previous = enter(folder);
        try
        {
            return m_session.submit(command);
        }
        finally
        {
            m_session.submit(new SetFolderCommand(previous));
        }
    }

    /**
     * Drops a trailing '/' from a path other than "/".
     */
    private static String trim(String path)
    {
        while (path.length() > 1 && path.endsWith("/"))
            path = path.substring(0, path.length() - 1);
        return path;
    }

    /**
     * @return the category part of a path: "/a" for "/a/b", "/" for "/b", null for "b"
     */
    private static String parentOf(String path)
    {
        int i = path.lastIndexOf('/');
        return i < 0 ? null : (i == 0 ? "/" : path.substring(0, i));
    }

    /**
     * @return the last part of a path: "b" for "/a/b"
     */
    private static String nameOf(String path)
    {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static byte[] read(File file) throws ReportMartException
    {
        try
        {
            return Files.readAllBytes(file.toPath());
        }
        catch (IOException e)
        {
            throw new ReportMartException("REP_008", new String[] { file.getPath() });
        }
    }

    /**
     * The objects named in a category (the active one for a null path), of one object type when
     * one is given; links are left as links.
     */
    private QueryVector findNamed(String categoryPath, String name, ObjectTypeInfo type) throws ReportMartException
    {
        com.garsaza.transformer.Query q = new com.garsaza.transformer.Query();
        q.setName(name);
        q.setBrowsable(false);
        q.setExpired((Boolean) null);
        q.setResolveLinks(false);
        q.setMaxVersions(-1);
        if (type != null)
            q.setMetaType(type.getMetaType());
        ResultVector rv = (ResultVector) m_session.submit(new QueryMiniContainersCommand(q, folder(categoryPath)));
        QueryVectorImpl rc = new QueryVectorImpl();
        for (int i = 0; i < rv.size(); i++)
        {
            Object o = objectFromMiniContainer(m_session, rv.elementAt(i));
            if (o != null)
                rc.addElement(o);
        }
        return rc;
    }

    /**
     * The object at a path (of one object type when one is given), or null when there is none.
     */
    private BaseObject find(String path, ObjectTypeInfo type) throws ReportMartException
    {
        if (path == null)
            throw new ReportMartException("REP_002", new String[] { "path" });
        path = trim(path);
        if (path.equals("/"))
            return getCategory(path);
        QueryVector v;
        try
        {
            v = findNamed(parentOf(path), nameOf(path), type);
        }
        catch (ReportMartException e)
        {
            // a category in the path that does not exist
            return null;
        }
        return v.size() == 0 ? null : (BaseObject) v.elementAt(0);
    }

    /**
     * The object at the path (with a name, the object of that name in the category at the
     * path), or with that identifier; the object a link points to; null when there is none.
     * A job's outputs and SPF sets share its name, so a job among the objects of that name wins.
     */
    private BaseObject findJob(String path, String name, ObjectTypeInfo type) throws ReportMartException
    {
        String p = name == null ? path : trim(path) + "/" + name;
        BaseObject o = find(p, type);
        if (o != null && !(o instanceof Job))
        {
            QueryVector v = findNamed(parentOf(trim(p)), nameOf(trim(p)), type);
            for (int i = 0; i < v.size(); i++)
                if (v.elementAt(i) instanceof Job)
                    return (Job) v.elementAt(i);
        }
        if (o == null && name == null)
        {
            try
            {
                o = (BaseObject) getObjectByID(path);
            }
            catch (ReportMartException e)
            {
                // neither a path nor an identifier
            }
        }
        if (o instanceof Link)
            o = ((Link) o).getReferencedObject();
        return o;
    }

    /**
     * The object type of a file by its extension, or null when the extension is not known.
     */
    private MetaType typeOf(String fileName) throws ReportMartException
    {
        int dot = fileName.lastIndexOf('.');
        if (dot == -1)
            return null;
        ObjectType[] types = ObjectType.getFromExtension(m_session, fileName.substring(dot + 1));
        return types == null || types.length == 0 ? null : types[0].getMetaType();
    }

    /**
     * Stores a new document in a category (the active one for a null path), named after the
     * file when no name is given, of the given type or else of the type of its extension.
     */
    private DataObjectImpl create(String path, String name, ObjectTypeInfo type, String clientFile, byte[] data)
        throws ReportMartException
    {
        if (name == null)
            name = new File(clientFile).getName();
        MetaType mt = type != null ? type.getMetaType() : typeOf(clientFile != null ? clientFile : name);
        DataContainer dc = (DataContainer) submitIn(folder(path),
            new CreateDataContainerCommand(name, mt, clientFile == null ? name : new File(clientFile).getName(), data));
        return new DataObjectImpl(m_session, dc, true);
    }

    /**
     * Gives a new document its properties and stores them.
     */
    private static DataObject describe(DataObjectImpl d, boolean browsable, String description, String[] keywords,
        boolean autoDelete, Properties props, Date expiration, boolean exceptions) throws ReportMartException
    {
        d.setExceptionsEnabled(exceptions);
        describe((BaseObjectImpl) d, browsable, description, keywords, autoDelete, expiration, props, null);
        return d;
    }

    /**
     * The wrapper for a stored container, or null for a kind of container the API does not show.
     */
    private static BaseObject wrap(Session s, ControlledContainer c)
    {
        if (c instanceof Folder)
            return new CategoryImpl(s, c, true);
        if ((Object) c instanceof OCE)
            return new OCEDocumentImpl(s, (OCE) (Object) c, true);
        if ((Object) c instanceof BrioQueryDocument)
            return new BQYDocumentImpl(s, (BrioQueryDocument) (Object) c, true);
        if ((Object) c instanceof BrioQueryJob)
            return new BQYJobImpl(s, (BrioQueryJob) (Object) c, true);
        if ((Object) c instanceof SQRProgram)
            return new SQRJobImpl(s, c, true);
        if ((Object) c instanceof VersionedProgramCollection)
            return new JobImpl(s, c, false);
        if (c instanceof com.garsaza.transformer.Link)
            return new LinkImpl(s, c, true);
        if (c instanceof com.garsaza.transformer.ExternalLink)
            return new ExternalLinkImpl(s, c, true);
        if (c instanceof VersionedCollection)
            return new VersionedCollectionImpl(s, c, true);
        if ((Object) c instanceof SQRProgramOutput)
            return new SQRJobOutputImpl(s, c, true);
        if ((Object) c instanceof BrioQueryOutputCollection)
            return new BQYJobOutputImpl(s, c, true);
        if ((Object) c instanceof VersionedSPFFileCollection)
            return new VersionedSPFSetImpl(s, c, true);
        if ((Object) c instanceof SPFFileOutputCollection)
            return new SPFSetImpl(s, c, true);
        if ((Object) c instanceof OutputCollection)
            return new JobOutputImpl(s, c, true);
        if (c instanceof DataContainer)
            return new DataObjectImpl(s, c, true);
        return null;
    }

    /**
     * Makes the stored version with the number active in a versioned object.
     */
    private static void activate(BaseObject o, int number) throws ReportMartException
    {
        if (!(o instanceof VersionedObjectImpl))
            return;
        VersionedObjectImpl vo = (VersionedObjectImpl) o;
        vo.getFullContainer();
        for (int i = 0; i < vo.m_version.length; i++)
        {
            if (vo.m_version[i].length > 0 && vo.m_version[i][0].getID() == number)
            {
                vo.setActiveVersion(i);
                return;
            }
        }
    }

    // ------------------------------------------------------------------ jobs

    public Job getJob(String versionedObjectPathName) throws ReportMartException
    {
        return getJob(versionedObjectPathName, null);
    }

    /**
     * @param name the job's name in the category at the path, or null when the path names the
     *     job
     */
    public Job getJob(String versionedObjectPathName,String name) throws ReportMartException
    {
        BaseObject o = findJob(versionedObjectPathName, name, null);
        if (!(o instanceof Job))
            throw new ReportMartException("job not found: " + versionedObjectPathName + (name == null ? "" : "/" + name));
        return (Job) o;
    }

    public SQRJob getSQRJob(String versionedObjectPathName) throws ReportMartException
    {
        return getSQRJob(versionedObjectPathName, null);
    }

    public SQRJob getSQRJob(String versionedObjectPathName,String name) throws ReportMartException
    {
        Job j = getJob(versionedObjectPathName, name);
        if (!(j instanceof SQRJob))
            throw new ReportMartException("not an SQR job: " + j.getName());
        return (SQRJob) j;
    }

    public Job getGenericJob(String versionedObjectPathName) throws ReportMartException
    {
        return getGenericJob(versionedObjectPathName, null);
    }

    public Job getGenericJob(String versionedObjectPathName,String name) throws ReportMartException
    {
        Job j = getJob(versionedObjectPathName, name);
        if (j instanceof SQRJob || j instanceof BQYJob)
            throw new ReportMartException("not a generic job: " + j.getName());
        return j;
    }

    // ------------------------------------------------------------------ object types

    /**
     * @param name the new type's name (a MIME type)
     * @param newName the new type's description (the callers pass a description here)
     */
    public ObjectTypeInfo addObjectType(String name, String newName) throws ReportMartException
    {
        return addObjectType(name, newName, null, null);
    }

    /**
     * @param description the file extension that stands for the type, or null
     */
    public ObjectTypeInfo addObjectType(String name, String newName, String description) throws ReportMartException
    {
        return addObjectType(name, newName, description, null);
    }

    /**
     * Adds an object type with its description, the file extension that stands for it and the
     * file of its icon (the last two may be null or empty).
     */
    public ObjectTypeInfo addObjectType(String name, String newName, String description, String extension) throws ReportMartException
    {
        ObjectType type = new ObjectType(m_session, (MetaType) m_session.submit(new CreateMetaTypeCommand(name, newName)));
        if (extension != null && extension.length() > 0)
        {
            type.setIcon(loadDataObject(extension));
            type.update();
        }
        if (description != null && description.length() > 0)
            type.addAssociatedExtension(description, true);
        return type;
    }

    // ------------------------------------------------------------------ categories

    /**
     * Makes a category; its parent must exist.
     *
     * @param name the new category's path, from the root or from the active category
     */
    public Category addCategory(String name) throws ReportMartException
    {
        if (name == null || trim(name).equals("/"))
            throw new ReportMartException("REP_002", new String[] { "addCategory" });
        name = trim(name);
        Folder f = (Folder) submitIn(folder(parentOf(name)), new CreateFolderCommand(nameOf(name)));
        return new CategoryImpl(m_session, f, true);
    }

    /**
     * Makes the categories of a path that do not exist yet, and returns the last one.
     */
    public Category addCategoryByPath(String path) throws ReportMartException
    {
        if (path == null)
            throw new ReportMartException("REP_002", new String[] { "addCategoryByPath" });
        String[] parts = trim(path).split("/");
        String prefix = path.startsWith("/") ? "/" : "";
        Category cat = path.startsWith("/") ? getCategory("/") : m_session.getActiveCategory();
        for (int i = 0; i < parts.length; i++)
        {
            if (parts[i].length() == 0)
                continue;
            prefix = prefix + (prefix.length() == 0 || prefix.endsWith("/") ? "" : "/") + parts[i];
            cat = getExistsCategory(prefix) ? getCategory(prefix) : addCategory(prefix);
        }
        return cat;
    }

    public ExternalLink addExternalLink(String name, String path, ObjectType type, String url) throws ReportMartException
    {
        return addExternalLink(name, path, null, type, url);
    }

    /**
     * Stores a link to a URL.
     *
     * @param name the path of the category to store it in (the callers pass it first), or null
     *     for the active one
     * @param path the link's name
     */
    public ExternalLink addExternalLink(String name, String path, String description, ObjectType type, String url) throws ReportMartException
    {
        com.garsaza.transformer.ExternalLink link = (com.garsaza.transformer.ExternalLink) submitIn(folder(name),
            new CreateExternalLinkCommand(path, description, type == null ? null : type.getMetaType(), url));
        return new ExternalLinkImpl(m_session, link, true);
    }

    /**
     * @param name the category's path, from the root or from the active category
     */
    public Category getCategory(String name) throws ReportMartException
    {
        if (name == null)
            throw new ReportMartException("REP_002", new String[] { "getCategory" });
        return new CategoryImpl(m_session, folder(name), true);
    }

    public boolean getExistsCategory(String name) throws ReportMartException
    {
        try
        {
            getCategory(name);
            return true;
        }
        catch (ReportMartException e)
        {
            return false;
        }
    }

    public Category getCategoryByPath(String path) throws ReportMartException
    {
        return getCategory(path);
    }

    // ------------------------------------------------------------------ objects

    public RMBase getObjectByID(ObjectID id) throws ReportMartException
    {
        if (id == null)
            throw new ReportMartException("PARM_NULL", new String[] { "id" });
        return getObjectByID(id.toString());
    }

    /**
     * @return the path's object's identifier, or null when there is no object at the path
     */
    public ObjectID getObjectID(String path)
    {
        try
        {
            BaseObject o = find(path, null);
            return o == null ? null : o.getObjectID();
        }
        catch (ReportMartException e)
        {
            return null;
        }
    }

    public void removeObjectByID(ObjectID id) throws ReportMartException
    {
        ((BaseObject) getObjectByID(id)).delete();
    }

    /**
     * @param path the object's path, from the root or from the active category
     */
    public BaseObject getObjectByPath(String path) throws ReportMartException
    {
        return getObjectByPathAndType(path, null);
    }

    public BaseObject getObjectByPathAndType(String path, ObjectTypeInfo type) throws ReportMartException
    {
        BaseObject o = find(path, type);
        if (o == null)
            throw new ReportMartException(path + " not found");
        return o;
    }

    public void removeObjectByPath(String path) throws ReportMartException
    {
        getObjectByPath(path).delete();
    }

    // ------------------------------------------------------------------ SPF sets

    public SPFSet loadSPFSet(String path) throws ReportMartException
    {
        return loadSPFSet(null, null, null, path, 0, null, false, false, false, false, false, false);
    }

    public SPFSet loadSPFSet(String path, String originalFormat) throws ReportMartException
    {
        return loadSPFSet(originalFormat, null, null, path, 0, null, false, false, false, false, false, false);
    }

    public SPFSet loadSPFSet(String path, String objectName, Category range, String originalsFormat, int version, String nameValuePairs) throws ReportMartException
    {
        return loadSPFSet(path, objectName, range, originalsFormat, version, nameValuePairs, false, false, false, false,
            false, false);
    }

    public SPFSet loadSPFSet(String path, String objectName, int version, String description, boolean singleRange, boolean singleRecipient, boolean singleOutput, boolean singleSubset, boolean optional, boolean singlePrinter) throws ReportMartException
    {
        return loadSPFSet(objectName, description, null, path, version, null, singleRange, singleRecipient, singleOutput,
            singleSubset, optional, singlePrinter);
    }

    public SPFSet loadSPFSet(String path, String objectName, Category range, String originalsFormat, int version, String nameValuePairs, boolean singleRange, boolean singleRecipient, boolean singleOutput, boolean singleSubset, boolean optional, boolean singlePrinter) throws ReportMartException
    {
        File file = validateSourceFile(originalsFormat, "loadSPFSet");
        String name = path != null ? path : file.getName();
        return (SPFSet) wrap(m_session, (ControlledContainer) submitIn(folder(range == null ? null : range.getPath()),
            new CreateSPFSetCommand(name, objectName, file.getName(), read(file), null,
                spfOptions(options(nameValuePairs), singleRange, singleRecipient, singleOutput, singleSubset, optional, singlePrinter),
                false, null, null, version)));
    }

    public SPFSet loadSPFSet(VersionedSPFSet versionedObjSet, String reportId, String originalsObjectName, BaseObject[] datasources, boolean subsettableData, String programReportLink, boolean optional, java.util.Date dateOfStep, java.util.Properties stepProperties, Rating rating) throws ReportMartException
    {
        VersionedSPFSetImpl set = (VersionedSPFSetImpl) versionedObjSet;
        SPFSetImpl formats = (SPFSetImpl) wrap(m_session, (ControlledContainer) submitIn(folder(originalsObjectName),
            runSPF((SPFFileCollectionVersion) set.__getContainerVersion()[0])));
        formats.setName(reportId);
        describe(formats, subsettableData, programReportLink, null, optional, dateOfStep, stepProperties, rating);
        return formats;
    }

    /**
     * The output formats an SPF set is to have: HTML, and those flagged; with the command-line
     * options given (or none).
     */
    private static SPFOutputOptions spfOptions(String cmdLine, boolean pdf, boolean csv, boolean bqd, boolean ps,
        boolean listing, boolean hp)
    {
        SPFOutputOptions o = new SPFOutputOptions();
        o.setPDFFlag(pdf);
        o.setCSVFlag(csv);
        o.setBQDFlag(bqd);
        o.setPSFlag(ps);
        o.setLPFlag(listing);
        o.setHPFlag(hp);
        o.setCmdLineOptions(cmdLine);
        return o;
    }

    private static String options(String cmdLine)
    {
        return cmdLine == null || cmdLine.trim().length() == 0 ? null : cmdLine;
    }

    private static Command runSPF(SPFFileCollectionVersion version) throws ReportMartException
    {
        try
        {
            return new RunSQRSPFCommand(version);
        }
        catch (BadParameterException e)
        {
            throw new ReportMartException(e);
        }
    }

    /**
     * The active versions of stored objects, in order; none for null.
     */
    private static ContainerVersion[] versions(BaseObject[] objects) throws ReportMartException
    {
        ContainerVersion[] rc = new ContainerVersion[objects == null ? 0 : objects.length];
        for (int i = 0; i < rc.length; i++)
            rc[i] = ((VersionedObjectImpl) objects[i]).__getContainerVersion()[0];
        return rc;
    }

    /**
     * Stores a job output of stored objects in a category (the active one for a null path): a
     * report output when the job is a report job or an SPF set is given, else a plain one; gives
     * it its properties.
     *
     * @param replace whether an output of that name in the category is replaced
     */
    private JobOutput output(Job job, String path, String name, ContainerVersion spf, BaseObject[] objects,
        boolean[] primaries, boolean replace, String description, String[] keywords, boolean browsable,
        Date expiration, Properties props, boolean autoDelete, Rating rating) throws ReportMartException
    {
        if (name == null || objects == null)
            throw new ReportMartException("REP_002", new String[] { "loadOutputCollection" });
        Folder f = folder(path);
        if (replace)
        {
            QueryVector old = findNamed(path, name, null);
            for (int i = 0; i < old.size(); i++)
            {
                if (old.elementAt(i) instanceof JobOutput)
                    ((BaseObject) old.elementAt(i)).delete();
            }
        }
        ContainerVersion made = job == null ? null : ((JobImpl) job).__getContainerVersion()[0];
        JobOutput output = (JobOutput) wrap(m_session, (ControlledContainer) submitIn(f,
            new CreateOutputCollectionCommand(name, made, versions(objects), primaries,
                job instanceof SQRJob || spf != null, spf)));
        describe((BaseObjectImpl) output, browsable, description, keywords, autoDelete, expiration, props, rating);
        return output;
    }

    /**
     * Gives a new job output or SPF set its properties and stores them.
     */
    private static void describe(BaseObjectImpl o, boolean browsable, String description, String[] keywords,
        boolean autoDelete, Date expiration, Properties props, Rating rating) throws ReportMartException
    {
        o.setBrowsable(browsable);
        if (description != null)
            o.setDescription(description);
        if (keywords != null)
            o.setKeywords(keywords);
        o.setAutoDelete(autoDelete);
        if (expiration != null)
            o.setExpiration(expiration);
        if (props != null)
            o.setCustomProperties(props);
        if (rating != null && o instanceof JobOutputImpl)
            ((JobOutputImpl) o).setPublisherRating(rating.getValue());
        else if (rating != null && o instanceof SQRJobOutputImpl)
            ((SQRJobOutputImpl) o).setPublisherRating(rating.getValue());
        else if (rating != null && o instanceof SPFSetImpl)
            ((SPFSetImpl) o).setPublisherRating(rating.getValue());
        o.update();
    }

    // ------------------------------------------------------------------ documents

    /**
     * Loads a local file into the active category, named after the file.
     *
     * @param path the local file, or null (which loads nothing and returns null)
     */
    public DataObject loadDataObject(String path) throws ReportMartException
    {
        if (path == null)
            return null;
        return loadDataObject(path, true);
    }

    /**
     * Loads a local file into the active category under a name.
     *
     * @param path the local file
     */
    public DataObject loadDataObject(String path, String objectName) throws ReportMartException
    {
        return create(null, objectName, null, path, read(validateSourceFile(path, "loadDataObject")));
    }

    /**
     * Loads a local file as a document.
     *
     * @param path the category's path, or null for the active category
     * @param objectName the document's name, or null for the file's name
     * @param type the document's type, or null for the type of the file's extension
     */
    public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName) throws ReportMartException
    {
        return create(path, objectName, type, localFileName, read(validateSourceFile(localFileName, "loadDataObject")));
    }

    public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName, Group owner) throws ReportMartException
    {
        return loadDataObject(path, objectName, type, localFileName, true, owner);
    }

    /**
     * @param isInputRelative whether the document is browsable
     */
    public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName, boolean isInputRelative) throws ReportMartException
    {
        return loadDataObject(path, objectName, type, localFileName, isInputRelative, (Group) null);
    }

    public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName, boolean isInputRelative, Group owner) throws ReportMartException
    {
        DataObjectImpl d = create(path, objectName, type, localFileName,
            read(validateSourceFile(localFileName, "loadDataObject")));
        d.setBrowsable(isInputRelative);
        d.setGroup(owner);
        d.update();
        return d;
    }

    /**
     * @param isInputRelative whether the document is browsable
     * @param warn whether it is deleted when it expires
     * @param shareWithRecipient whether its versions keep exceptions
     * @param recipientListUserNames not kept by the server
     */
    public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, String localFileName, boolean isInputRelative, String description, String[] keywords, boolean warn, java.util.Properties properties, boolean shareWithRecipient, String[] recipientListUserNames) throws ReportMartException
    {
        return describe(create(path, objectName, type, localFileName,
            read(validateSourceFile(localFileName, "loadDataObject"))), isInputRelative, description, keywords, warn,
            properties, null, shareWithRecipient);
    }

    /**
     * As the form with a local file; a name is required.
     */
    public DataObject loadDataObject(String path, String objectName, ObjectTypeInfo type, byte[] objectData, boolean isInputRelative, String description, String[] keywords, boolean warn, java.util.Properties properties, boolean shareWithRecipient, String[] recipientListUserNames) throws ReportMartException
    {
        if (objectName == null || objectData == null)
            throw new ReportMartException("REP_002", new String[] { "loadDataObject" });
        return describe(create(path, objectName, type, null, objectData), isInputRelative, description, keywords,
            warn, properties, null, shareWithRecipient);
    }

    /**
     * Replaces the content of the document's active version with a local file.
     *
     * @param path the document's path
     * @param objectName the local file (the callers pass it second)
     */
    public DataObject replaceDataObject(String path, String objectName) throws ReportMartException
    {
        return replace(getObjectByPath(path), objectName);
    }

    public DataObject replaceDataObject(String path, ObjectTypeInfo type, String localFileName) throws ReportMartException
    {
        return replace(getObjectByPathAndType(path, type), localFileName);
    }

    private static DataObject replace(BaseObject o, String localFileName) throws ReportMartException
    {
        if (!(o instanceof DataObject))
            throw new ReportMartException("not a document: " + o.getName());
        DataObject d = (DataObject) o;
        d.replaceContentsFromFile(localFileName);
        d.update();
        return d;
    }

    // ------------------------------------------------------------------ OCE and BQY

    /**
     * The arguments go, in order, to the OCEDocumentImpl constructor that stores the document
     * from the file, with no meta OCE.
     */
    public OCEDocument loadOCEDocument(String oceDocument, String oceObjectName, String description, boolean useCache, String keywords, int runtimeMode, String datasources, String location) throws ReportMartException
    {
        return new OCEDocumentImpl(m_session, oceDocument, oceObjectName, new File(description), useCache, keywords,
            runtimeMode, datasources, location, null, false, null, null);
    }

    public OCEDocument loadOCEDocument(String oceDocument, String oceObjectName, String description, boolean useCache, String keywords, int runtimeMode, boolean imImport, String datasources, String location) throws ReportMartException
    {
        return new OCEDocumentImpl(m_session, oceDocument, oceObjectName, new File(description), useCache, keywords,
            runtimeMode, imImport, datasources, location, null, false, null, null);
    }

    public OCEDocument loadOCEDocument(String oceDocument, String oceObjectName, String description, boolean warn, String keywords, int runtimeMode, boolean myreports, String parameter, String prompt, String loadParam, boolean runByDefault, String assocObjects, String loadPrompt) throws ReportMartException
    {
        return new OCEDocumentImpl(m_session, oceDocument, oceObjectName, new File(description), warn, keywords,
            runtimeMode, myreports, parameter, prompt, loadParam, runByDefault, assocObjects, loadPrompt);
    }

    /**
     * The callers pass a requested id (or null), the name, the description, the file, whether the
     * document is browsable, a version label (not used) and the rating, then the sections' OCE
     * pairs; with none, the document gets the sections of its file.
     */
    public BQYDocument loadBQYDocument(String bqyObjectPathName, String bqyFileName, String description, String keywords, boolean warn, String localFileName, int objectType, SectionOCEPair[] assocOCESectionPair) throws ReportMartException
    {
        return browsable(withSections(new BQYDocumentImpl(m_session, bqyObjectPathName, null, bqyFileName, keywords,
            false, description, objectType, assocOCESectionPair), assocOCESectionPair), warn);
    }

    public BQYDocument loadBQYDocument(String bqyDocument, String originalDocument, String reportLBC) throws ReportMartException
    {
        return loadBQYDocument(bqyDocument, originalDocument, reportLBC, true, null, 1);
    }

    /**
     * The callers pass the name, the description, the file, whether the document is browsable, a
     * version label (not used) and the rating; the document gets the sections of its file.
     */
    public BQYDocument loadBQYDocument(String bqyDocument, String originalDocument, String reportLBC, boolean importChoice, String flag, int ocrType) throws ReportMartException
    {
        return browsable(withSections(new BQYDocumentImpl(m_session, null, bqyDocument, reportLBC, false,
            originalDocument, ocrType), null), importChoice);
    }

    /**
     * Makes the new document browsable or not, as asked.
     */
    private BQYDocument browsable(BQYJob doc, boolean browsable) throws ReportMartException
    {
        doc.setBrowsable(browsable);
        doc.update();
        return (BQYDocument) doc;
    }

    public BQYDocument loadBQYDocument(String docName, String origName, String reportLBC, boolean flag, String storeResults, int runSync, boolean usePrefix) throws ReportMartException
    {
        return loadBQYDocument(docName, origName, reportLBC, flag, storeResults, runSync);
    }

    /**
     * Loads each .bqy file of the folder as a browsable document named after the file.
     */
    public void loadBQYDocuments(String ldir) throws ReportMartException
    {
        File[] files = queryFiles(ldir, "loadBQYDocuments");
        for (int i = 0; i < files.length; i++)
            loadBQYDocument(files[i].getName(), null, files[i].getPath(), true, null, 1);
    }

    /**
     * The .bqy files of the local folder, by name.
     */
    private static File[] queryFiles(String dir, String opName) throws ReportMartException
    {
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null)
            throw new ReportMartException("REP_002", new String[] { opName });
        java.util.Vector rc = new java.util.Vector();
        for (int i = 0; i < files.length; i++)
        {
            if (files[i].isFile() && files[i].getName().toLowerCase().endsWith(".bqy"))
                rc.addElement(files[i]);
        }
        File[] sorted = (File[]) rc.toArray(new File[rc.size()]);
        java.util.Arrays.sort(sorted);
        return sorted;
    }

    /**
     * The callers pass the name, the description, the file, the version label and the rating,
     * then the sections' OCE pairs (with none, the job gets the sections of its file), actions,
     * cycles and calendar.
     */
    public BQYJob loadBQYJob(String bqyJobPathName, String bqyJobObjName, String bqyFileIn, String description, int runtimeMode, SectionOCEPair[] assocOCESectionPair, BQYJobActionList bqyJobActions, BQYJobCycleList bqyJobCycles, CustomCalendar calendar) throws ReportMartException
    {
        return described(withSections(new BQYJobImpl(m_session, bqyJobPathName, null, bqyFileIn, description,
            0, assocOCESectionPair, bqyJobActions, bqyJobCycles, calendar), assocOCESectionPair), bqyJobObjName, runtimeMode);
    }

    public BQYJob loadBQYJob(String jdir, String jpath, String jobResources) throws ReportMartException
    {
        return loadBQYJob(jdir, jpath, jobResources, null, 0);
    }

    /**
     * The callers pass the name, the description, the file, the version label and the rating;
     * the job gets the sections of its file.
     */
    public BQYJob loadBQYJob(String jdir, String jname, String jobResources, String description, int runtimeMode) throws ReportMartException
    {
        return described(withSections(new BQYJobImpl(m_session, jdir, null, jobResources, description, 0),
            null), jname, runtimeMode);
    }

    public BQYJob loadBQYJob(String jdir, String jname, String jobResources, String description, int runtimeMode, boolean storeResults) throws ReportMartException
    {
        return loadBQYJob(jdir, jname, jobResources, description, runtimeMode);
    }

    /**
     * Loads each .bqy file of the folder as a job named after the file.
     */
    public void loadBQYJobs(String ldir) throws ReportMartException
    {
        File[] files = queryFiles(ldir, "loadBQYJobs");
        for (int i = 0; i < files.length; i++)
            loadBQYJob(files[i].getName(), null, files[i].getPath());
    }

    /**
     * Gives the new job its description, when there is one, and its rating.
     */
    private BQYJob described(BQYJob job, String description, int rating) throws ReportMartException
    {
        if (description != null)
            job.setDescription(description);
        job.setPublisherRating(rating);
        job.update();
        return job;
    }

    /**
     * A new query job or document that was given no sections gets those of its document
     * (BrioQuery.populateSections); answers with it as stored then.
     */
    private BQYJob withSections(BQYJob job, SectionOCEPair[] given) throws ReportMartException
    {
        if (given != null && given.length > 0)
            return job;
        m_session.getBrioQuery().populateSections(job.getObjectID());
        return (BQYJob) getObjectByID(job.getObjectID());
    }

    /**
     * @return the query document at the path, or null
     */
    public BQYDocument getBQYDocument(String objectPathName) throws ReportMartException
    {
        BaseObject o = find(objectPathName, ObjectType.getBQYDoc(m_session));
        return o instanceof BQYDocument ? (BQYDocument) o : null;
    }

    /**
     * @return the query document of that name in the category, or null
     */
    public BQYDocument getBQYDocument(String objectPathName, Category range) throws ReportMartException
    {
        return getBQYDocument(range == null ? objectPathName : trim(range.getPath()) + "/" + objectPathName);
    }

    public BQYJob getBQYJob(String objectPathName) throws ReportMartException
    {
        BaseObject o = find(objectPathName, ObjectType.getBQYJob(m_session));
        return o instanceof BQYJob ? (BQYJob) o : null;
    }

    public BQYJob getBQYJob(String objectPathName, Category range) throws ReportMartException
    {
        return getBQYJob(range == null ? objectPathName : trim(range.getPath()) + "/" + objectPathName);
    }

    public OCEDocument getOCEDocument(String objectPathName) throws ReportMartException
    {
        BaseObject o = find(objectPathName, ObjectType.getOCE(m_session));
        return o instanceof OCEDocument ? (OCEDocument) o : null;
    }

    public OCEDocument getOCEDocument(String objectPathName, Category range) throws ReportMartException
    {
        return getOCEDocument(range == null ? objectPathName : trim(range.getPath()) + "/" + objectPathName);
    }

    // ------------------------------------------------------------------ SQR and generic jobs

    /**
     * Loads an SQR program from a local file.
     *
     * @param path the category's path, or null for the active category
     * @param sqrProgramFile the job's name, or null for the file's name
     * @param keywords the local file
     * @param sqrObjectName the data source the program runs against
     */
    public SQRJob loadSQRProgram(String path, String sqrProgramFile, String keywords, String sqrObjectName) throws ReportMartException
    {
        return loadSQRProgram(path, sqrProgramFile, keywords, sqrObjectName, (SQRProgramDescriptor) null);
    }

    public SQRJob loadSQRProgram(String path, String sqrProgramFile, String keywords, String sqrObjectName, SQRProgramDescriptor programDecriptor) throws ReportMartException
    {
        return new SQRProgramLoader(m_session, programDecriptor != null ? programDecriptor : new SQRProgramDescriptor(m_session))
            .loadProgram(path, sqrProgramFile, keywords, sqrObjectName);
    }

    /**
     * @param owner the kind of database the data source is
     */
    public SQRJob loadSQRProgram(String path, String sqrProgramFile, String keywords, String sqrObjectName, String owner) throws ReportMartException
    {
        return loadSQRProgram(path, sqrProgramFile, keywords, sqrObjectName, owner, null);
    }

    public SQRJob loadSQRProgram(String path, String sqrProgramFile, String keywords, String sqrObjectName, String owner, SQRProgramDescriptor programDecriptor) throws ReportMartException
    {
        return new SQRProgramLoader(m_session, programDecriptor != null ? programDecriptor : new SQRProgramDescriptor(m_session))
            .loadProgram(path, sqrProgramFile, keywords, sqrObjectName, owner);
    }

    public Product[] listProducts() throws ReportMartException
    {
        ResultVector rv = (ResultVector) m_session.submit(new ListProductsCommand());
        Product[] rc = new Product[rv.size()];
        for (int i = 0; i < rc.length; i++)
            rc[i] = new ProductImpl((com.garsaza.transformer.Product) rv.elementAt(i));
        return rc;
    }

    /**
     * @return the product of that name (without regard to case), or null
     */
    public Product searchProductByName(String name) throws ReportMartException
    {
        Product[] products = listProducts();
        for (int i = 0; i < products.length; i++)
        {
            if (products[i].getName().equalsIgnoreCase(name))
                return products[i];
        }
        return null;
    }

    /**
     * Loads a local file as a job of a product.
     *
     * @param parentObjectID the category's path, or null for the active category
     * @param locationPath the local file
     * @param comments the job's description
     */
    public Job loadGenericJob(String parentObjectID, String objectName, Product product, String locationPath, String comments) throws ReportMartException
    {
        File file = validateSourceFile(locationPath, "loadGenericJob");
        MetaType type = typeOf(file.getName());
        if (type == null)
            type = ObjectType.getUnknown(m_session).getMetaType();
        Folder previous = enter(folder(parentObjectID));
        try
        {
            return new GenericJobLoader(m_session).load(objectName, product, file, type, comments);
        }
        finally
        {
            m_session.submit(new SetFolderCommand(previous));
        }
    }

    public JobOutput loadOutputCollection(String parentObjectID, String objectName, String[] contentLocation, boolean[] objUnseen, boolean replaceExisting, String description, String[] keywords, boolean published, java.util.Date publishedDate, java.util.Properties properties, boolean calcExpires, String[] userGroupNamesList, Rating rating) throws ReportMartException
    {
        return loadOutputCollection(null, parentObjectID, objectName, contentLocation, objUnseen, replaceExisting,
            description, keywords, published, publishedDate, properties, calcExpires, userGroupNamesList, rating);
    }

    public JobOutput loadOutputCollection(String parentObjectID, String objectName, BaseObject[] objectList, boolean[] objUnseen, boolean replaceExisting, String description, String[] keywords, boolean published, java.util.Date publishedDate, java.util.Properties properties, boolean calcExpires, String[] userGroupNamesList, Rating rating) throws ReportMartException
    {
        return loadOutputCollection(null, parentObjectID, objectName, objectList, objUnseen, replaceExisting,
            description, keywords, published, publishedDate, properties, calcExpires, userGroupNamesList, rating);
    }

    public JobOutput loadOutputCollection(Job baseRef, String parentObjectID, String objectName, String[] contentLocation, boolean[] objUnseen, boolean replaceExisting, String description, String[] keywords, boolean published, java.util.Date publishedDate, java.util.Properties properties, boolean calcExpires, String[] userGroupNamesList, Rating rating) throws ReportMartException
    {
        BaseObject[] files = new BaseObject[contentLocation.length];
        for (int i = 0; i < files.length; i++)
        {
            File file = validateSourceFile(contentLocation[i], "loadOutputCollection");
            files[i] = create(objectName, null, null, file.getPath(), read(file));
            files[i].setBrowsable(false);
            files[i].update();
        }
        return loadOutputCollection(baseRef, parentObjectID, objectName, files, objUnseen, replaceExisting, description,
            keywords, published, publishedDate, properties, calcExpires, userGroupNamesList, rating);
    }

    public JobOutput loadOutputCollection(Job baseRef, String parentObjectID, String objectName, BaseObject[] datasources, boolean[] objUnseen, boolean replaceExisting, String description, String[] keywords, boolean published, java.util.Date publishedDate, java.util.Properties properties, boolean calcExpires, String[] userGroupNamesList, Rating rating) throws ReportMartException
    {
        // the callers pass: name, category path, objects, primaries, browsable, description, keywords,
        // auto delete, expiration, properties, exceptions enabled, exception texts, rating
        JobOutput output = output(baseRef, objectName, parentObjectID, null, datasources, objUnseen, false,
            description, keywords, replaceExisting, publishedDate, properties, published, rating);
        output.setExceptionsEnabled(calcExpires);
        output.update();
        return output;
    }

    public Query getQuery() throws ReportMartException
    {
        return new QueryImpl(m_session);
    }

    // ------------------------------------------------------------------ physical resources

    /**
     * @param parentObjectID the description
     * @param locationPath the printer's name
     */
    public PrinterPhysicalResource addPrinterResource(String name, String parentObjectID, String locationPath) throws ReportMartException
    {
        return PrinterPhysicalResourceImpl.addPrinterResource(m_session, name, parentObjectID, locationPath);
    }

    /**
     * @param parentObjectID the description
     * @param path the directory
     */
    public OutputDirPhysicalResource addOutputDirectory(String name, String parentObjectID, String path) throws ReportMartException
    {
        return OutputDirPhysicalResourceImpl.addOutputDirectory(m_session, name, path, parentObjectID);
    }

    /**
     * @param parentObjectID the description
     * @param locationPath the FTP host
     * @param ftpServer the directory on the host
     */
    public OutputDirPhysicalResource addFTPDirectory(String name, String parentObjectID, String locationPath, String ftpServer, String userName, String password) throws ReportMartException
    {
        return OutputDirPhysicalResourceImpl.addFTPDirectory(m_session, name, ftpServer, parentObjectID, locationPath,
            userName, password);
    }

    public QueryVector getPrinterResources() throws ReportMartException
    {
        return PrinterPhysicalResourceImpl.getPrinterPhysicalResources(m_session);
    }

    public QueryVector getAllOutputDirectories() throws ReportMartException
    {
        return OutputDirPhysicalResourceImpl.getOutputDirPhysicalResources(m_session, null);
    }

    public QueryVector getOnlyOutputDirectories() throws ReportMartException
    {
        return OutputDirPhysicalResourceImpl.getOutputDirPhysicalResources(m_session, Boolean.FALSE);
    }

    public QueryVector getFTPDirectories() throws ReportMartException
    {
        return OutputDirPhysicalResourceImpl.getOutputDirPhysicalResources(m_session, Boolean.TRUE);
    }

    public QueryVector getPhysicalResources() throws ReportMartException
    {
        return PhysicalResourceImpl.getPhysicalResources(m_session);
    }

    /**
     * @return the resource of that name in the list, or null
     */
    private static PhysicalResource named(QueryVector resources, String name) throws ReportMartException
    {
        for (int i = 0; i < resources.size(); i++)
        {
            PhysicalResource r = (PhysicalResource) resources.elementAt(i);
            if (r.getName().equals(name))
                return r;
        }
        return null;
    }

    /**
     * @return the printer of that name, or null
     */
    public PrinterPhysicalResource getPrinter(String name) throws ReportMartException
    {
        return (PrinterPhysicalResource) named(getPrinterResources(), name);
    }

    /**
     * @return the output directory (on this machine) of that name, or null
     */
    public OutputDirPhysicalResource getOutputDirectory(String name) throws ReportMartException
    {
        return (OutputDirPhysicalResource) named(getOnlyOutputDirectories(), name);
    }

    /**
     * @return the FTP directory of that name, or null
     */
    public OutputDirPhysicalResource getFTPDirectory(String name) throws ReportMartException
    {
        return (OutputDirPhysicalResource) named(getFTPDirectories(), name);
    }

    // ------------------------------------------------------------------ BQY replacement

    /**
     * Loads the file as a new document next to the old one and returns the manager that moves it
     * into the old document.
     */
    public BQYReplaceManager replaceBQYDocument(BQYDocument bqyDoc, String localPathName) throws ReportMartException
    {
        File file = validateSourceFile(localPathName, "replaceBQYDocument");
        Folder previous = enter(((CategoryImpl) bqyDoc.getParentCategory()).__getInternalFolder());
        BQYDocument newDoc;
        try
        {
            newDoc = (BQYDocument) withSections(new BQYDocumentImpl(m_session, file.getName(), bqyDoc.getName(),
                file.getPath(), false, bqyDoc.getDescription(), 1), null);
        }
        finally
        {
            m_session.submit(new SetFolderCommand(previous));
        }
        BQYReplaceManager manager = new BQYReplaceManager(bqyDoc, newDoc, file);
        manager.initialize();
        return manager;
    }

    /**
     * Loads the file as a new job next to the old one and returns the manager that moves it into
     * the old job.
     */
    public BQYReplaceManager replaceBQYJob(BQYJob bqyJob, String bqyJobName) throws ReportMartException
    {
        File file = validateSourceFile(bqyJobName, "replaceBQYJob");
        Folder previous = enter(((CategoryImpl) bqyJob.getParentCategory()).__getInternalFolder());
        BQYJob newJob;
        try
        {
            newJob = withSections(new BQYJobImpl(m_session, bqyJob.getName(), file.getName(), file.getPath(), null, 0), null);
        }
        finally
        {
            m_session.submit(new SetFolderCommand(previous));
        }
        BQYReplaceManager manager = new BQYReplaceManager(bqyJob, newJob, file);
        manager.initialize();
        return manager;
    }

    // ------------------------------------------------------------------ wrappers for other classes

    /**
     * The object for a stored container, or for the container with an identifier (a Uuid, such
     * as a link's target); null for a kind of object the API does not show.
     */
    public static BaseObject objectFromPersistent(Session session, Object persistent) throws ReportMartException
    {
        if (persistent == null)
            return null;
        if (persistent instanceof Uuid)
            persistent = session.submit(new GetContainerCommand((Uuid) persistent));
        else if (persistent instanceof com.garsaza.transformer.MiniContainer)
            persistent = session.submit(new GetContainerCommand(((com.garsaza.transformer.MiniContainer) persistent).getIdentifier()));
        if (!(persistent instanceof ControlledContainer))
            return null;
        return wrap(session, (ControlledContainer) persistent);
    }

    /**
     * The object one stored version belongs to, with that version active.
     *
     * @param version a ContainerVersion or a version summary (anything with getCVersion())
     */
    public static BaseObject objectFromVersion(Session session, Object version) throws ReportMartException
    {
        if (version == null)
            return null;
        CVersion cv;
        if (version instanceof CVersion)
            cv = (CVersion) version;
        else if (version instanceof ContainerVersion)
            cv = ((ContainerVersion) version).getCVersion();
        else
        {
            try
            {
                cv = (CVersion) version.getClass().getMethod("getCVersion").invoke(version);
            }
            catch (Exception e)
            {
                throw new ReportMartException("not a version: " + version.getClass().getName());
            }
        }
        BaseObject o = objectFromPersistent(session, cv.getIdentifier());
        activate(o, cv.getVersion().getID());
        return o;
    }

    /**
     * The object a container summary stands for, fetched from the server; null when it is gone
     * or of a kind the API does not show.
     */
    public static BaseObject objectFromMiniContainer(Session session, Object mc) throws ReportMartException
    {
        try
        {
            return objectFromPersistent(session, ((MiniContainer) mc).getIdentifier());
        }
        catch (ReportMartException e)
        {
            return null;
        }
    }

    /**
     * Throws unless the session's user holds the role that publishing objects of the type needs:
     * the job publisher role for jobs, the content publisher role for anything else.
     */
    public static void checkRoleAccess(ObjectType type, Session session) throws ReportMartException
    {
        Uuid role = type != null && (type.isSQRProgram() || type.isBQYJob()) ? RoleDef.JOB_PUBLISHER
            : RoleDef.CONTENT_PUBLISHER;
        boolean granted;
        try
        {
            granted = session.getClient().checkRole(role);
        }
        catch (Exception e)
        {
            throw new ReportMartException(e);
        }
        if (!granted)
            throw new ReportMartException("Permission denied to publish "
                + (type == null ? "objects" : type.getMimeType()) + " objects");
    }

    /**
     * @return the file, when it is a readable file (not a directory)
     */
    public static java.io.File validateSourceFile(String path, String opName) throws ReportMartException
    {
        if (path == null)
            throw new ReportMartException("REP_002", new String[] { opName });
        File f = new File(path);
        if (!f.isFile() || !f.canRead())
            throw new ReportMartException("REP_008", new String[] { path });
        return f;
    }

    /**
     * @throws ReportMartException when there is no object with the identifier
     */
    public RMBase getObjectByID(String uuid) throws ReportMartException
    {
        BaseObject o = objectFromPersistent(m_session, m_session.submit(new GetContainerCommand(uuid)));
        if (o == null)
            throw new ReportMartException("no object with id " + uuid);
        return o;
    }

    /**
     * The object for a version reference, with that version active.
     */
    public RMBase getObjectByCVersion(com.garsaza.transformer.CVersion cv) throws ReportMartException
    {
        return objectFromVersion(m_session, cv);
    }

    /**
     * As getObjectByID, and also for custom calendars.
     */
    public RMBase getContainerByID(String uuid) throws ReportMartException
    {
        Object p = m_session.submit(new GetContainerCommand(uuid));
        if (p instanceof com.garsaza.transformer.scheduling.CustomCalendar)
            return new CustomCalendarImpl(m_session, (com.garsaza.transformer.scheduling.CustomCalendar) p);
        BaseObject o = objectFromPersistent(m_session, p);
        if (o == null)
            throw new ReportMartException("no object with id " + uuid);
        return o;
    }

    /**
     * Loads a local file into the active category, named after the file.
     */
    public DataObject loadDataObject(String path, boolean browsable) throws ReportMartException
    {
        return loadDataObject(null, null, null, path, browsable);
    }

    /**
     * Stores bytes as a document.
     *
     * @param parentPath the category's path, or null for the active category
     */
    public DataObject loadDataObject(String parentPath, String name, ObjectType type, byte[] data) throws ReportMartException
    {
        if (name == null || data == null)
            throw new ReportMartException("REP_002", new String[] { "loadDataObject" });
        return create(parentPath, name, type, null, data);
    }

    /**
     * Stores bytes as a document with its properties.
     *
     * @param parentPath the category's path, or null for the active category
     * @param inline whether the document's versions keep exceptions
     * @param extra not kept by the server
     */
    public DataObject __loadDataObject(String name, String parentPath, ObjectType type, byte[] data, boolean browsable, String desc, String[] keywords, boolean autoDelete, Properties props, Date expiration, boolean inline, String[] extra) throws ReportMartException
    {
        return describe((DataObjectImpl) loadDataObject(parentPath, name, type, data), browsable, desc, keywords,
            autoDelete, props, expiration, inline);
    }

    public SPFSet loadSPFSet(String name, String desc, Category parent, DataObjectImpl spf, DataObject[] outputs, int lifespan, String options, String versionLabel, boolean browsable, boolean pdf, boolean csv, boolean bqd, boolean ps, boolean listing, boolean hp, boolean secure) throws ReportMartException
    {
        SPFOutputOptions formats = spfOptions(options(options), pdf, csv, bqd, ps, listing, hp);
        VersionedSPFSetImpl set = (VersionedSPFSetImpl) wrap(m_session, (ControlledContainer) submitIn(
            folder(parent == null ? null : parent.getPath()), new CreateSPFSetCommand(name, desc, null, null,
                spf.__getContainerVersion()[0], formats, secure, versions(outputs), versionLabel, lifespan)));
        set.setBrowsable(browsable);
        set.update();
        return set;
    }

    /**
     * Loads an SQR program from bytes.
     */
    public SQRJob loadSQRProgram(String path, String name, byte[] data, String subservice, SQRProgramDescriptor desc) throws ReportMartException
    {
        return new SQRProgramLoader(m_session, desc != null ? desc : new SQRProgramDescriptor(m_session))
            .loadProgram(path, name, data, subservice);
    }

    public Job loadProgram(String path, String name, byte[] data, ProgramDescriptor desc) throws ReportMartException
    {
        JobImpl job = desc.getReloadJob();
        if (data != null)
        {
            File file;
            try
            {
                file = new File(Files.createTempDirectory("job").toFile(), name);
                Files.write(file.toPath(), data);
            }
            catch (IOException e)
            {
                throw new ReportMartException(e);
            }
            try
            {
                if (desc.getReplaceable() && job != null)
                    job.replaceContentsFromFile(file.getPath());
                else
                    job = (JobImpl) loadGenericJob(path, name, searchProductByName("plain"), file.getPath(),
                        desc.getDescription());
            }
            finally
            {
                file.delete();
                file.getParentFile().delete();
            }
        }
        else if (job == null)
            throw new ReportMartException("REP_002", new String[] { "loadProgram" });
        job.setBrowsable(desc.getBrowsable());
        if (desc.getDescription() != null)
            job.setDescription(desc.getDescription());
        if (desc.getKeywords() != null)
            job.setKeywords(desc.getKeywords());
        job.setAutoDelete(desc.getAutoDelete());
        if (desc.getCustomProperties() != null)
            job.setCustomProperties(desc.getCustomProperties());
        job.setOutputLifeSpan(desc.getLifespan());
        job.setOutputAutoDelete(desc.getOutputAutoDelete());
        if (desc.getJobParameters() != null && (desc.getReplaceParms() || job.getRuntimeParameters().length == 0))
            job.setRuntimeParameters(desc.getJobParameters());
        job.setRerun(desc.getRerun());
        if (desc.getRuntimeFlags() != null)
            job.setFlags(desc.getRuntimeFlags());
        job.setExceptionsEnabled(desc.getExceptionsEnabled());
        job.setExceptionText(desc.getExceptionText());
        job.setException(desc.getException());
        job.setShowDefaultsPrompt(desc.getShowDefaultsPrompt());
        job.setShowParameterLists(desc.getShowParameterLists());
        job.update();
        return job;
    }

    public JobOutput __loadOutputCollection(Job job, String name, String parentPath, VersionedSPFSet spf, BaseObject[] objs, boolean[] primaries, boolean browsable, String desc, String[] keywords, boolean autoDelete, Date expiration, Properties props, boolean exception, String[] exceptionText, Rating rating) throws ReportMartException
    {
        JobOutput output = output(job, parentPath, name, spf == null ? null
            : ((VersionedSPFSetImpl) spf).__getContainerVersion()[0], objs, primaries, false, desc, keywords, browsable,
            expiration, props, autoDelete, rating);
        output.setExceptionsEnabled(exception);
        output.update();
        return output;
    }

    /**
     * Stores, in the active category, a collection of the active versions of the members, in
     * order.
     *
     * @param versioned whether the collection keeps versions; a plain one is a CollectionImpl
     */
    public Collection createCollection(String name, String desc, Date expiration, boolean browsable, boolean autoDelete, boolean versioned, VersionedObject[] members) throws ReportMartException
    {
        if (name == null || members == null)
            throw new ReportMartException("REP_002", new String[] { "createCollection" });
        ContainerVersion[] versions = new ContainerVersion[members.length];
        for (int i = 0; i < members.length; i++)
        {
            if (members[i] == null)
                throw new ReportMartException("COL_002");
            versions[i] = ((VersionedObjectImpl) members[i]).__getContainerVersion()[0];
        }
        VersionedCollection vc = (VersionedCollection) m_session.submit(new CreateCollectionCommand(name, desc, versions));
        BaseObjectImpl c = versioned ? (BaseObjectImpl) new VersionedCollectionImpl(m_session, vc, true)
            : new CollectionImpl(m_session, vc, true);
        c.setBrowsable(browsable);
        c.setAutoDelete(autoDelete);
        if (expiration != null)
            c.setExpiration(expiration);
        c.update();
        return (Collection) c;
    }

    /**
     * @param pattern the start of the names, or null for all users
     */
    public QueryVector listUsers(String pattern) throws ReportMartException
    {
        return ((AuthenticationImpl) m_session.getAuthentication()).listUsers(pattern);
    }

    public com.brio.one.services.authorization.AuthorizationService getAuthorizationService() throws ReportMartException
    {
        return m_session.getAuthorization().getAuthorizationService();
    }
}
