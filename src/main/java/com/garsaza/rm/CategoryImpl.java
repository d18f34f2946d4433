/*
 * Represents a repository category backed by a transformer Folder and operates on it: loading
 * local directories into it, listing its children, deleting its tree, moving and linking objects
 * into it, subscribing to it, and rewriting its children's permissions. Work goes through
 * m_session, either through the repository or by submitting transformer commands. Methods that
 * load files or create links first make this category the session's active category and restore
 * the previous one in a finally block. deleteTree also changes the session's current folder
 * through SetFolderCommand. modifyChildrenPermissions checks every requested role before it
 * collects the affected objects and rewrites their role accessors and job output masks.
 */
package com.garsaza.rm;

import com.brio.one.client.Client;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.authorization.config.RoleDef;
import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.CreateLinkCommand;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetFolderByPathCommand;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MoveContainerCommand;
import com.garsaza.transformer.QueryMiniContainersCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.SetFolderCommand;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class CategoryImpl extends BaseObjectImpl implements Category 
{
   /**
    * Used by recurseCategory to log each object it skips because the client lacks permission to
    * modify access control.
    */
   private static Log log = LoggerHelper.getLogger(CategoryImpl.class);
    protected static final int FLAG_LAST  = 4;

    CategoryImpl(Session session, ControlledContainer container, boolean existsInRepository)
    {
        super(session, container, existsInRepository);
    }

    /**
     * The cast throws ClassCastException if the full container behind this category is not a
     * Folder.
     */
    public Folder __getInternalFolder() throws ReportMartException
    {
        return (Folder) getFullContainer();
    }

    /**
     * The root is always looked up by the path "/", whatever this category is.
     */
    public Category getRoot() throws ReportMartException
    {
        if (inXML())
        { 
           throw new XMLGenerationException();
         };
        return m_session.getRepository().getCategory("/");
    }

    /**
     * Crawls subdirectories and marks loaded items browsable, replacing existing files rather than
     * adding versions.
     */
    public void copyFiles(String path) throws ReportMartException
    {
        copyFiles(path, true, true);
    }
    
    public void copyFiles(String path, boolean crawl, boolean browsable) throws ReportMartException
    {
        copyFiles(path, crawl, browsable, false);
    }

    /**
     * Rejects a null path or one that is not a directory with REP_002. Each regular file in the
     * directory is loaded into this category. Each subdirectory, when crawl is set, becomes a
     * child category that is filled by a recursive call.
     */
    public void copyFiles(String path, boolean crawl, boolean browsable, boolean newVersion) throws ReportMartException
    {
        if (path == null) 
        {
            throw new ReportMartException("REP_002",new String[] {"copyFiles"});
        }

        File file = new File(path);

        if (!file.isDirectory())
        {
            throw new ReportMartException("REP_002",new String[] {"copyFiles"});
        }
        
        // The active category is swapped for the duration of the copy so that loadOrReplaceFile,
        // which looks up and loads by bare file name, runs with this category active. The finally
        // block restores it even when a load fails.
        Category original = m_session.getActiveCategory();
        m_session.setActiveCategory(this);
        try
        {

        String [] files = file.list();

        for (int i=0; i<files.length; i++) 
       {
            File tmp = new File(path, files[i] );
            if (tmp.isDirectory()) 
            {
                if (crawl) 
                {
                    // The child category path is built from this category's path. For example, the
                    // entry "q1" under "/reports" gives "/reports/q1". The recursive call always
                    // crawls and uses the three-argument overload.
                    getOrCreateCategory(getPath()+"/"+ files[i],browsable).copyFiles(tmp.getPath(), true, browsable);
                }
            }
            else 
            {
                // Anything that is not a directory is treated as a file to load or replace.
                loadOrReplaceFile(tmp, browsable, newVersion);
            }
        }
        }
        finally
        {
            m_session.setActiveCategory(original);
        }
    }

    /**
     * Same as the three-argument form with newVersion false, so existing objects are replaced.
     */
    public void copyFiles(String[] files,boolean browsable) throws ReportMartException 
    {
      copyFiles(files,browsable, false);
    }

    /**
     * Each array entry is a filesystem path, not a name relative to a common directory. A
     * directory entry becomes a child category named after its last path component and is always
     * crawled. A null array is rejected with REP_002.
     */
    public void copyFiles(String[] files,boolean browsable,boolean newVersion) throws ReportMartException
    {
        if (files == null) 
        {
            throw new ReportMartException("REP_002",new String[] {"copyFiles"});
        }
            
        Category original = m_session.getActiveCategory();
        
        m_session.setActiveCategory(this);
        try
        {
        for (int i=0; i<files.length; i++) 
        {
            File file = new File(files[i]);
            if (file.isDirectory()) 
            {
                getOrCreateCategory(getPath()+"/"+file.getName(),browsable).copyFiles(file.getPath(), true, browsable);
            }
            else 
            {
                loadOrReplaceFile(file, browsable, newVersion);
            }
        } 
        }
        finally
        {
            m_session.setActiveCategory(original);
        }
    }

    /**
     * Any exception from getCategory is taken to mean the category is missing, and the category is
     * then added. The browsable flag is written and saved only when it differs from the wanted
     * value.
     */
    private Category getOrCreateCategory(String c, boolean browsable) throws ReportMartException 
    {
        Category cat = null;
        try 
        {
            cat = m_session.getRepository().getCategory(c);
        } 
        catch (Exception e) 
        {
            cat = m_session.getRepository().addCategory(c);
        }
        // The XOR is true only when the flags differ. For example, wanting true while the category
        // has false gives true, so the flag is set and update() runs. Wanting true when it is
        // already true skips the update.
        if ((browsable ^ cat.getBrowsable())) 
        {
            cat.setBrowsable(browsable);
            cat.update();
        }
        return cat;
    }

    /**
     * If an object with the file's name already exists, it either gets a new version or has its
     * content replaced. If the lookup throws ReportMartException, the file is loaded as a new data
     * object instead. In every path the object's browsable flag is synced and update() is called.
     */
    private void loadOrReplaceFile(File file, boolean browsable, boolean newVersion) throws ReportMartException 
    {
        DataObject obj;

        try 
        {
            obj = (DataObject)m_session.getRepository().getObjectByPath(file.getName());
            if (newVersion) 
            {
                // getCanonicalPath can throw IOException, which is wrapped in the catch below.
                obj.addVersion(file.getCanonicalPath(), file.getName());
            }
            else 
            {
                m_session.getRepository().replaceDataObject(file.getName(),file.getPath());
            }
        } 
        catch (IOException e) 
        {
            throw new ReportMartException(e);
        } 
        catch (ReportMartException e) 
        {
            // A ReportMartException thrown by addVersion or replaceDataObject also lands here, so
            // a failed replace falls back to loading the file as a new object.
            obj = (DataObject)((RepositoryImpl)m_session.getRepository()).loadDataObject(file.getPath(), browsable);
        }

        if ((browsable ^ obj.getBrowsable())) 
        {
            obj.setBrowsable(browsable);
        }
        obj.update();
    }

    /**
     * Deletes everything under this category and then the category itself. Any exception becomes a
     * ReportMartException. If some items could not be deleted even after retries, it throws
     * REP_015.
     */
    public void deleteTree() throws ReportMartException 
    {
        int result = 0;
        Category current = null;
        Folder folder = (Folder) getFullContainer();
        
        try 
        {
            // The active category is captured so the finally block can restore it after the
            // helper's folder switches.
            current = m_session.getActiveCategory();
            result = deleteTreeHelper(folder);
        } 
        catch (Exception e) 
        {
            throw new ReportMartException(e);
        } 
        finally 
        {
            if (current != null) 
            {
                m_session.setActiveCategory(current);
            }
        }
        // A positive result counts items that still failed after the helper's retry loop.
        if (result > 0) 
        {
            throw new ReportMartException("REP_015");
        }
    }

    /**
     * Returns the number of items that could not be deleted. Subfolders are handled depth first
     * and their failures are added to this folder's count. The folder itself is deleted only when
     * the count is zero. Refuses the root folder with a RuntimeException.
     */
    private int deleteTreeHelper(Folder folder) throws Exception 
    {
        if (folder.getParentFolder() == null) 
        {
            throw new RuntimeException("unable to remove root folder");
        }

        int total = 0, failures = 0;

        // Making the folder current is what scopes the query below to this folder's contents.
        m_session.submit(new SetFolderCommand(folder));
        com.garsaza.transformer.Query query = new com.garsaza.transformer.Query();
        query.setExpired(Boolean.FALSE);
        query.setMaxVersions(-1);
        query.setLookForSubtypes(true);
        query.setResolveLinks(false);
        query.setLookForSubtypes(false);

        // Each result is a lightweight MiniContainer. Folders are resolved to full containers only
        // when they are recursed into.
        ResultVector result =  (ResultVector) m_session.submit(new QueryMiniContainersCommand(query));

        for (int i=0; i < result.size(); i++) 
        {
            MiniContainer mc = (MiniContainer) result.elementAt(i);
            if (ContainerType.isFolder(mc)) 
            {
                String path = mc.getIdentifier().toString();
                    
                // The identifier's string form is used as the path to fetch the child folder.
                Folder childFolder = (Folder) m_session.submit(new GetContainerCommand(path));
                failures += deleteTreeHelper(childFolder);
            } 
            else 
            {
                try 
                {
                    m_session.submit(new DeleteContainerCommand(mc));
                } 
                catch (Exception e) 
                {
                    // A failed delete is counted, not thrown, so the remaining siblings are still
                    // attempted.
                    failures += 1;
                }
            }
        }
        if (failures == 0) 
        {
            // Switches the current folder to the root before deleting this folder, so the folder
            // being removed is not the current one.
            Folder parent = (Folder) m_session.submit(new GetFolderByPathCommand("/"));
            m_session.submit(new SetFolderCommand(parent));
                
            m_session.submit(new DeleteContainerCommand(folder));
            return 0;
        } 
        else 
        {
            // retry as long as each pass leaves fewer failures; stop once the folder is gone
            while ((failures > 0) && ((total == 0) || (failures < total))) 
            {
                // For example, a first pass with 5 failures enters the loop with total 0. It sets
                // total to 5 and reruns. If that gives 3, then 3 < 5 and it repeats with total 3.
                // If the next rerun gives 3 again, the loop stops and 3 is returned.
                total = failures;
                failures = deleteTreeHelper(folder);
            }
            return failures;
        }
    }

    /**
     * Includes only children that are VersionedObjectImpl instances, querying with browsable
     * false. The first pass counts them so the array can be sized exactly. The second pass fills
     * it in the same order.
     */
    protected ZipItemDescriptor[] getZipEntries() throws ReportMartException 
    {
        QueryVector v = getChildren(false);

        int count = 0;

        for (int i=0; i < v.size(); i++) 
        {
            if (v.elementAt(i) instanceof VersionedObjectImpl) 
            {
                count++;
            }
        }

        ZipItemDescriptor[] files = new ZipItemDescriptor[count];
        int index = 0;
        for (int i=0; i < v.size(); i++) 
        {
            if (v.elementAt(i) instanceof VersionedObjectImpl) 
            {
                VersionedObjectImpl obj = (VersionedObjectImpl) v.elementAt(i);
                // Each entry records the version's UUID and ID along with the object's name and
                // description.
                files[index++] = new ZipItemDescriptor(obj.getVersionUUID(), obj.getVersionID(), obj.getName(), obj.getDescription());
            }
        }
        return files;
    }

    /**
     * Always throws: XMLGenerationException during XML generation, otherwise ReportMartException,
     * since keywords are not kept on categories.
     */
    public String[] getKeywords() throws ReportMartException 
    {
        if (inXML())
            throw new XMLGenerationException();
        throw new ReportMartException("Categories don't support keywords");
    }

    public void setKeywords(String[] keywords) throws ReportMartException 
    {
        if ( inXML()) 
            throw new XMLGenerationException();
        throw new ReportMartException("Categories don't support keywords");
    }



    /**
     * All getChildren overloads delegate to internalGetChildren. This one passes browsable true
     * and no expired or type filter.
     */
    public QueryVector getChildren() throws ReportMartException
    {
        if (inXML()) 
            throw new XMLGenerationException();
        return internalGetChildren(true, null, null);
    }


    public QueryVector getChildren(boolean browsable) throws ReportMartException 
    {
        if (inXML()) 
            throw new XMLGenerationException();
        return internalGetChildren(browsable, null, null);
    }


    public QueryVector getChildren(boolean browsable, Boolean expired) throws ReportMartException
    {
        if (inXML()) 
            throw new XMLGenerationException();
        return internalGetChildren(browsable, expired, null);
    }

    /**
     * A null or empty types array applies no type filter, and null elements in it are ignored.
     */
    public QueryVector getChildren(boolean browsable, Boolean expired, ObjectType[] types) throws ReportMartException 
    {
        if (inXML()) 
            throw new XMLGenerationException();
        return internalGetChildren(browsable, expired, types);
    }

    /**
     * Searches from this category for objects of the category type. subfolder is passed through to
     * the repository query, while the other criteria are null or false.
     */
    public QueryVector getFolders(boolean subfolder) throws ReportMartException 
    {
        return m_session.getRepository().getQuery().search(
            this, null,
            ObjectType.getCategory(m_session),
            null, null, null, false, null,
            subfolder, false, true);
    }


    /**
     * Queries the mini containers in this category's folder and converts each to a repository
     * object. A child that fails to convert is printed to stderr and left out, so the result can
     * be shorter than the query result.
     */
    QueryVector internalGetChildren(boolean browsable, Boolean expired, ObjectType[] types) throws ReportMartException 
    {
        QueryVectorImpl vec = new QueryVectorImpl();
        try 
        {
            com.garsaza.transformer.Query q = new com.garsaza.transformer.Query();
            // A null expired value is set as-is on the query.
            q.setExpired(expired);
            q.setBrowsable(browsable);
            q.setResolveLinks(false);

            if (types != null && types.length > 0) 
            {
                Vector metaTypes = new Vector();
                for (int i=0; i<types.length; i++) 
                {
                    if (types[i] != null) 
                    {
                        metaTypes.addElement(types[i].getInternalMetaType());
                    }
                }
                // The metaTypes vector is only set when at least one type was given. It can end up
                // empty if every element was null.
                q.setMetaTypes(metaTypes);
            }
            ResultVector v = (ResultVector) m_session.submit(new QueryMiniContainersCommand(q, this.__getInternalFolder()));
            for (int i=0; i < v.size(); i++) 
            {
                MiniContainer c = (MiniContainer) v.elementAt(i);
                
                try 
                {
                    vec.addElement(RepositoryImpl.objectFromMiniContainer(m_session, c));
                } 
                catch (Exception e) 
                {
                    System.err.println("unable to create child container("+c+")"+": "+e);
                }
            }

            return vec;
        } 
        catch (ReportMartException e) 
        {
            // fillInStackTrace resets the trace to this point before the exception is rethrown.
            throw (ReportMartException) e.fillInStackTrace();
        } 
        catch (Exception e) 
        {
            // Other failures, such as ClassCastException from the result cast, are wrapped.
            throw new ReportMartException(e);
        }
    }

    /**
     * Moves obj's container into this category's folder. Rejects null, this category itself, and
     * any object whose ID string is "SYSTEM". Command failures are wrapped in ReportMartException.
     */
    public void move(BaseObject obj) throws ReportMartException 
    {
        if (obj == null ||  obj == this) 
        {
            throw new ReportMartException("bad argument");
        }

        if (obj.getObjectID().toString().equals("SYSTEM")) 
        {
            throw new ReportMartException("CAT_004",new String[] {RM.getResourceManager().getString("CAT_007")});
        }
        
        try 
        {
            m_session.submit(new MoveContainerCommand(((BaseObjectImpl) obj).getFullContainer(),(Folder)getFullContainer()));
        } 
        catch (Exception e) 
        {
            throw new ReportMartException(e);
        }
    }


    public void setName(String name) throws ReportMartException 
    {
        // The category whose ID string is "SYSTEM" cannot be renamed. The message argument is
        // resolved through the resource manager.
        if (this.getObjectID().toString().equals("SYSTEM")) 
        {
            throw new ReportMartException("CAT_004",new String[] {RM.getResourceManager().getString("CAT_005")});
        }
        super.setName(name);
    }


    public void delete()  throws ReportMartException {

        // Deletion of the "SYSTEM" category is refused the same way as rename and move.
        if (this.getObjectID().toString().equals("SYSTEM")) {
           throw new ReportMartException("CAT_004",new String[] {RM.getResourceManager().getString("CAT_006")});
        };
        super.delete();
   }


    public Link link(BaseObject obj) throws ReportMartException 
    {
        return link(obj, null, null);
    }

    public Link link(BaseObject obj, String name) throws ReportMartException 
    {
        return link(obj, name, null);
    }

    /**
     * Creates a link to obj inside this category while it is the active category, then wraps the
     * transformer link in a LinkImpl. A null obj gives CAT_001, and linking the category to itself
     * gives CAT_002.
     */
    public Link link(BaseObject obj, String name, String description)throws ReportMartException 
    {
        if (obj == null) 
        {
            throw new ReportMartException("CAT_001", new Object[] {"obj"});
        }
        if (obj == this) 
        {
            throw new ReportMartException("CAT_002");
        }
        Category original = m_session.getActiveCategory();
        com.garsaza.transformer.Link result = null;
        try 
        {
            m_session.setActiveCategory(this);

            ControlledContainer container = ((BaseObjectImpl)obj).getFullContainer();
            // A null or blank name defaults to "Link of " followed by the target's name. For
            // example, a target named "Sales" gives "Link of Sales".
            if (name == null || name.trim().length() == 0) 
            {
                name = "Link of "+obj.getName();
            }
            
            ObjectTypeInfo type = obj.getObjectType();
            if (description == null) 
            {
                // Only a null description is defaulted, so an empty one is kept. The default
                // appends the MIME type and the type description joined with "/".
                description = name + ". MIME type of this container is " +type.getMimeType()+"/"+type.getDescription();
            }
            // The link's meta type comes from looking up an ObjectType by the target's MIME type.
            ObjectType ot = ObjectType.getFromMimeType(m_session, type.getMimeType());
            result = (com.garsaza.transformer.Link) m_session.submit(new CreateLinkCommand(name, description, ot.getMetaType(), container));
        } 
        catch (Exception e) 
        {
            throw new ReportMartException(e);
        }
         finally 
        {
            // Restores the active category even when link creation fails. On failure result stays
            // null, but the exception propagates before the LinkImpl is built.
            m_session.setActiveCategory(original);
        }
        return new LinkImpl(m_session, result,  true);
    }



    public CategorySubscription subscribe(
        String subject, String notes,
        boolean recurse, boolean suppress,
        DistributionInfo info) throws ReportMartException 
    {
        // Uses the session's unrated rating as the minimum and does not send zero-byte outputs.
        return subscribe(subject, notes, recurse, suppress, info, m_session.getUnratedRating(), false);
    }

    public CategorySubscription subscribe(
        String subject, String notes,
        boolean recurse, boolean suppress,
        DistributionInfo info,
        Rating minimum, boolean sendZeroByteOutputs) throws ReportMartException 
    {
        // The base class creates the subscription. The cast assumes it returns a
        // CategorySubscription for a category.
        CategorySubscription result = (CategorySubscription) super.subscribe(
            subject, notes,
            info, sendZeroByteOutputs, minimum, suppress);
        if (!recurse) 
        {
            // recurse defaults to true
            result.setRecurse(recurse);
        }
        return result;
    }


    public CategorySubscription subscribe(
            String subject, String notes,
            boolean recurse, boolean suppress,
            String fmt, String dest,
            User[] users, Rating minimum, boolean sendZeroByteOutputs) throws ReportMartException 
    {
        // Builds a DistributionInfo from the format, destination, suppress flag and users, then
        // delegates.
        return subscribe(subject, notes, recurse, suppress,
                DistributionInfoImpl.createDistribution(m_session, fmt, dest, suppress, users), minimum, sendZeroByteOutputs);
    }
    
    public String toString() 
    {
        try 
        {
            // Returns an empty string if getPath throws, so toString never propagates an
            // exception.
            return getPath();
        } 
        catch (Exception e) 
        {}
        return "";
    }
    
    public void update() throws ReportMartException 
    {
        // do not update if root
        if (getPath().equals("/")) return;
        
        // check for access.
        RepositoryImpl.checkRoleAccess(this.getObjectType(), m_session);

        super.update();

    }

    /**
     * Adds CategoryImpl's own methods to the XML context after the base class has added its own.
     */
    public void extractMethods(XMLContext context) {
        super.extractMethods(context);
        context.extractMethods(CategoryImpl.class);
    }

    public void print() throws ReportMartException 
    {
        __getInternalFolder().print();
    }

    /*
     * Applies the given permissions to the objects in this category.
     * @param perms set of RMResourcePermissions.
     * @param recurse - indicates if the entities contained within subfolders should also be modified.
     */
    public void modifyChildrenPermissions(Set perms, boolean recurse) throws ReportMartException 
    {
       //1. Stash away the roles, so that we can compare each role against them.
       Authorization authorizationMgr = m_session.getAuthorization();
       
       // Each role list is fetched by a numeric resource type and later used to validate the
       // matching role in each permission.
       QueryVector folderRoles = authorizationMgr.getRoles(117);

       QueryVector documentRoles = authorizationMgr.getRoles(101);
       QueryVector jobRoles = authorizationMgr.getRoles(102);
       QueryVector jobOutputRoles = authorizationMgr.getRoles(107);
       QueryVector adaptiveStateRoles = authorizationMgr.getRoles(100);
       
       //2. Sift through the perms object and validate roles.
       for (Iterator iter = perms.iterator(); iter.hasNext(); ) 
       {
           RMResourcePermissions permission = (RMResourcePermissions)iter.next();
           
           // contains accepts a null role, so only a non-null role missing from its list fails.
           // Every permission is checked before any object is touched, so one bad entry throws and
           // leaves every object unchanged.
           if (!contains(folderRoles, permission.getFoldersRole()) || 
                   !contains(documentRoles, permission.getFilesRole()) ||
                   !contains(jobRoles, permission.getJobsRole()) || 
                   !contains(jobOutputRoles, permission.getJobOutputsRole()) ||
                   !contains(adaptiveStateRoles, permission.getAdaptiveStatesRole())) 
           {
               throw new ReportMartException("Incorrect roles where passed for entity with id '"+permission.getObjectUUID()
                       +"', name = '"+permission.getEntity().getName()+"'");
           }
           
       }
       
       //3. Extract all the relevant objects within this category... The recurse flag will make this search recursive.
       List rmBaseList = new ArrayList();
       // Gathers this category and its children, or the whole subtree when recurse is true, but
       // only objects the client may change access control on.
       recurseCategory(m_session.getClient(), this, rmBaseList, recurse);
       Role viewBQYRole = authorizationMgr.getRoleByUuid(RoleDef.VIEW_BQY);
       
       //4. Rebuild the role accessors of each object's instance permission.
       for (int i = 0; i < rmBaseList.size(); i++) 
       {
          RMBase rmBase = (RMBase)rmBaseList.get(i);
          InstancePermission instPerm = rmBase.getInstancePermission();
          QueryVector oldRoleAccessors = instPerm.getRoleAccessorList();
          // objectType selects which resource mask of the output mask is read and rebuilt. It is
          // reassigned for the two job branches below.
          int objectType = 6;
          OutputMask outputMask = null;            
          QueryVector outputMaskAccessors = null;
          List roleAccessorList = new ArrayList();
          List jobOutputRoleAccessorList = new ArrayList();
          
          // Get the output mask of job objects.
          if(rmBase instanceof BQYJob)
          {
             BQYJob brioJob = (BQYJob)rmBase;
             BQYJobCycleList jobCycles = brioJob.getCycles();
             if (jobCycles != null && jobCycles.size() > 0) {
                 outputMask = jobCycles.elementAt(0).getOutputMask(m_session);                
             }             
             objectType = 2;
          }
          else if(rmBase instanceof SQRJob || rmBase instanceof Job)
          {
              Job sqrJob = (Job)rmBase;
              outputMask = sqrJob.getOutputMask();
              objectType = 0;
          }
          
          if(null != outputMask) 
          {
             outputMaskAccessors = outputMask.getResourceMask(objectType).listRoleAccessors(); 
          }
          
          // A new accessor is built for each entity in perms. Each role is the explicit one from
          // the permission, or otherwise the role that entity already held on the old accessors.
          for (Iterator iter = perms.iterator(); iter.hasNext(); )
          {
             RMResourcePermissions permission = (RMResourcePermissions) iter.next();
             RMResource rmEntity = permission.getEntity();
             RoleAccessor newRoleAccessor = authorizationMgr.createRoleAccessor((RMResource)rmEntity);
             Role folderPriv = permission.getFoldersRole();
             Role documentPriv = permission.getFilesRole();
             Role jobPriv = permission.getJobsRole();
             Role jobOutputPriv = permission.getJobOutputsRole();
             Role scriptPriv = permission.getAdaptiveStatesRole();
             
             // The inherited roles look up this entity's existing system and adaptive-state roles
             // on the object's current instance permission.
             Role inheritedSystemRoleOfEntityFromInstPerm = this.getInheritedRole( rmEntity, oldRoleAccessors, true );
             Role inheritedAdaptiveRoleOfEntityBFromInstPerm = this.getInheritedRole( rmEntity, oldRoleAccessors, false );
             
             // Stays null when there is no output mask, because getInheritedRole returns null for
             // a null accessor list.
             Role inheritedSystemRoleOfEntityFromOutputMask = this.getInheritedRole( rmEntity, outputMaskAccessors, true);
             
             if (rmBase instanceof BQYDocument) 
             {
                if(null != documentPriv)
                {
                   newRoleAccessor.setSystemRole(documentPriv);
                }
                else if(null != inheritedSystemRoleOfEntityFromInstPerm)
                {
                   newRoleAccessor.setSystemRole(inheritedSystemRoleOfEntityFromInstPerm);
                }

                if (null != scriptPriv)
                {
                   newRoleAccessor.setAdaptiveStateRole(scriptPriv);
                }
                else if(null != inheritedAdaptiveRoleOfEntityBFromInstPerm)
                {
                   newRoleAccessor.setAdaptiveStateRole(inheritedAdaptiveRoleOfEntityBFromInstPerm);
                }
             }
             else if (rmBase instanceof BQYJob) 
             {
                if(null != jobPriv)
                {
                   newRoleAccessor.setSystemRole(jobPriv);
                }
                else if(null != inheritedSystemRoleOfEntityFromInstPerm)
                {
                   newRoleAccessor.setSystemRole(inheritedSystemRoleOfEntityFromInstPerm);
                }
             
                // accessor for the output mask
                RoleAccessor newRoleAccessor1 = authorizationMgr.createRoleAccessor((RMResource)rmEntity);
                if(null != scriptPriv)
                {
                   newRoleAccessor1.setAdaptiveStateRole(scriptPriv);
                }
                else if(null != inheritedAdaptiveRoleOfEntityBFromInstPerm)
                {
                   newRoleAccessor1.setAdaptiveStateRole(inheritedAdaptiveRoleOfEntityBFromInstPerm);
                }
                
                if(null != jobOutputPriv)
                {
                   newRoleAccessor1.setSystemRole(jobOutputPriv);
                }
                else if(null != inheritedSystemRoleOfEntityFromOutputMask)
                {
                   newRoleAccessor1.setSystemRole(inheritedSystemRoleOfEntityFromOutputMask);
                }
                
                // An accessor that ended up with no roles is not added, so that entity gets no
                // entry in the rebuilt mask.
                if(newRoleAccessor1.getRoles().size() > 0)
                {
                   jobOutputRoleAccessorList.add(newRoleAccessor1);
                }
             }
             else if ((rmBase instanceof SQRJob || rmBase instanceof Job)) /* Job */ 
             {
                if(null != jobPriv)
                {
                   newRoleAccessor.setSystemRole( jobPriv );
                }               
                else if(null != inheritedSystemRoleOfEntityFromInstPerm)
                {
                   newRoleAccessor.setSystemRole(inheritedSystemRoleOfEntityFromInstPerm);
                }
                
                // accessor for the output mask
                RoleAccessor newRoleAccessor1 = authorizationMgr.createRoleAccessor((RMResource)rmEntity);
                if(null != jobOutputPriv)
                {
                   newRoleAccessor1.setSystemRole(jobOutputPriv);
                }
                else if(null != inheritedSystemRoleOfEntityFromOutputMask)
                {
                   newRoleAccessor1.setSystemRole(inheritedSystemRoleOfEntityFromOutputMask);
                }

                if(newRoleAccessor1.getRoles().size() > 0)
                {
                   jobOutputRoleAccessorList.add(newRoleAccessor1);
                }

             }
             else if (rmBase instanceof BQYJobOutput) 
             {
                if(null != jobOutputPriv)
                {
                   newRoleAccessor.setSystemRole(jobOutputPriv);
                }               
                else if(null != inheritedSystemRoleOfEntityFromInstPerm)
                {
                   newRoleAccessor.setSystemRole(inheritedSystemRoleOfEntityFromInstPerm);
                }
                // Each BQY job output accessor gets the VIEW_BQY role as its adaptive-state role,
                // whatever the permission specifies.
                newRoleAccessor.setAdaptiveStateRole(viewBQYRole);
             }
             else if (rmBase instanceof SQRJobOutput || rmBase instanceof JobOutput) 
             {
                if(null != jobOutputPriv)
                {
                   newRoleAccessor.setSystemRole(jobOutputPriv);
                }               
                else if(null != inheritedSystemRoleOfEntityFromInstPerm)
                {
                   newRoleAccessor.setSystemRole(inheritedSystemRoleOfEntityFromInstPerm);
                }
             }
             else if (rmBase instanceof Category) 
             {
                if(null != folderPriv)
                {
                   newRoleAccessor.setSystemRole(folderPriv);
                }               
                else if(null != inheritedSystemRoleOfEntityFromInstPerm)
                {
                   newRoleAccessor.setSystemRole(inheritedSystemRoleOfEntityFromInstPerm);
                }
             }
             else
             {
                // File objects
                if(null != documentPriv)
                {
                   newRoleAccessor.setSystemRole(documentPriv);
                }
                else if(null != inheritedSystemRoleOfEntityFromInstPerm)
                {
                   newRoleAccessor.setSystemRole(inheritedSystemRoleOfEntityFromInstPerm);
                }
             }
             
             // Only accessors holding at least one role go into the rebuilt list, which has
             // entries only for entities named in perms.
             if (newRoleAccessor.getRoles().size() > 0) 
             {
                roleAccessorList.add(newRoleAccessor);
             }
          }
          // Update Output Mask if there is one.
          if (null != outputMask) 
          {
             // The resource mask is removed and recreated, so its accessors become exactly the new
             // list and old entries are dropped.
             outputMask.removeResourceMask(objectType);
             outputMask.createRMResourceMask(objectType)
                     .setRoleAccessors((RoleAccessor[])jobOutputRoleAccessorList.toArray(new RoleAccessor[0]));
             outputMask.update();
          }
          if (rmBase instanceof BQYJob) 
          {
             BQYJobCycleList jobCycles = ((BQYJob)rmBase).getCycles();
             
             if (null != jobCycles && jobCycles.size() > 0) 
             {
                // The first cycle of a BQY job gets the same accessor list as the job's own
                // instance permission.
                InstancePermission jobCycleInstancePerm = jobCycles.elementAt(0).getInstancePermission(m_session);
                jobCycleInstancePerm.setRoleAccessorList((RoleAccessor[]) roleAccessorList.toArray(new RoleAccessor[0]));
                jobCycleInstancePerm.update();
             }
          }

          // Replace the role accessors of the instance permission.
          instPerm.setRoleAccessorList((RoleAccessor[])roleAccessorList.toArray(new RoleAccessor[0]));
          instPerm.update();
       }
       
    }
    
    /**
     * Returns the system or adaptive-state role of the accessor whose access ID matches the
     * entity. If several accessors match, the last one wins. A null or empty accessor list gives
     * null.
     */
    private Role getInheritedRole(RMResource entity, QueryVector roleAccessors, boolean fSystemRole) throws ReportMartException 
    {
        Role role = null;
        for (int i = 0; roleAccessors != null && i < roleAccessors.size(); i++) 
        {
            RoleAccessor perm = (RoleAccessor) roleAccessors.elementAt(i);
            if (entity.getAccessId().equals(perm.getAccessor().getAccessId())) 
            {
                if(fSystemRole)
                {
                    role = perm.getSystemRole();
                }
                else 
                {
                    role = perm.getAdaptiveStateRole();
                }                
            }
        }
        return role;
    }
   
   /**
    * Matches roles by UUID. A null role counts as contained, which lets a permission leave that
    * role unset.
    */
   private boolean contains(QueryVector roles, Role role) throws ReportMartException
   {
      for (int i = 0; i < roles.size(); i++) 
      {
         Role roleN = (Role) roles.elementAt(i);
         if (null != role && roleN.getUuid().equals(role.getUuid())) 
         {
            return true;
         }
      }
      if(role == null)
      {
         return true;
      }
      return false;
   }
   
    /**
     * Adds the category first if the client may modify its access control, then walks its
     * children. When recurse is false, child categories are treated like any other child and added
     * without descending into them.
     */
    private void recurseCategory(Client client, Category category, List rmBaseList, boolean recurse) throws ReportMartException 
    {
        // getChildren() uses browsable true with no type or expiry filter.
        Enumeration e = category.getChildren().elements();

        if (AuthorizationImpl.checkModifyAccessControlPermission(client, category.getAccessId()))
        {
            rmBaseList.add(category);
        }
        else
        {
            log.info("Not modifying permissions for category " + category.getPath() + " since user with id = '"
                    + client.getIdentifier() + "' has not change access control permission for this object");
        }

        while (e.hasMoreElements()) 
        {
            RMBase child = (RMBase) e.nextElement();
            // Child categories reached this way are added or skipped inside the recursive call,
            // which checks the category itself first.
            if (recurse && child instanceof Category) 
            {
                recurseCategory(client, (Category)child, rmBaseList, recurse);
            }
            else
            {
                if (AuthorizationImpl.checkModifyAccessControlPermission(client, child.getAccessId()))
                {
                    rmBaseList.add(child);
                }
                else
                {
                    log.info("Not modifying permissions for object with id='"+ child.getAccessId() +
                            "' since user with id = '" + client.getIdentifier() +
                            "' has not change access control permission for this object");
                }
            }
        }
    }
    
    /**
     * Command-line listing of a category's children. The arguments are account, password, host,
     * port and category path. It prints each child's ID, simple class name and path to stderr.
     */
    public static void main(String[] args) 
    {
        try 
        {
            // The fourth argument is parsed as the port. A non-numeric value throws
            // NumberFormatException, which the Throwable catch prints.
            Session s = SessionFactory.getInstance(args[0],args[1],args[2],(new Integer(args[3]).intValue()));
            Repository r = s.getRepository();
            CategoryImpl c = (CategoryImpl) r.getCategory(args[4]);

            // Passes browsable false and no filters to the package-private query.
            QueryVector v = c.internalGetChildren(false, null, null);

            BaseObject obj;

            System.err.println("------------------------------------------------------");
            for (int i=0; i < v.size(); i++) 
            {
                obj = (BaseObject) v.elementAt(i);
                System.err.println("child["+i+"] id: " + obj.getObjectID().toString());
                String tmp = obj.getClass().getName();

                // Keeps only the part after the last dot, so "com.garsaza.rm.CategoryImpl" prints
                // as "CategoryImpl".
                tmp = tmp.substring(tmp.lastIndexOf(".")+1);
                System.err.println("child["+i+"] type: " + tmp);
                System.err.println("child["+i+"] path: " + obj.getPath());
                System.err.println("------------------------------------------------------");
            }
        } 
        catch (IndexOutOfBoundsException e) 
        {
            // Too few arguments cause an ArrayIndexOutOfBoundsException, which is an
            // IndexOutOfBoundsException, so the usage line is printed.
            System.err.println("usage: CategoryImpl <acct> <passwd> <host> <port> <catpath>");
        } 
        catch (Throwable t) 
        {
            t.printStackTrace();
        }
    }


    

}
