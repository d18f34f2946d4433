/*
 * Wraps the platform authorization service for the repository layer and keeps a role cache keyed
 * by name. The constructor acquires the service from the session's client and fills m_allRoles;
 * getRoleByName and createRole then read and extend that cache. The other role lookups, by UUID,
 * CSS identity, classification or name, go straight to the service's role locator and return new
 * RoleImpl wrappers. The static helpers edit an object's instance permission: they find the role
 * accessor whose access id matches a resource, create or remove it, and then call update. Other
 * static tables translate between local integer permission codes and PermissionType values.
 */
package com.garsaza.rm;

import com.brio.one.client.Client;
import com.brio.one.common.BaseException;
import com.brio.one.common.PrefetchAdvice;
import com.brio.one.common.Uuid;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.BusinessObject;
import com.brio.one.services.authorization.AuthorizationService;
import com.brio.one.services.authorization.NamedRole;
import com.brio.one.services.authorization.PermissionType;
import com.brio.one.services.authorization.RoleClassification;
import com.brio.one.services.authorization.RoleSearchCriteria;
import com.brio.one.services.authorization.config.RoleDef;
import com.brio.one.services.authorization.utils.AuthorizationHelper;
import com.brio.one.utils.SimpleUtility;
import com.hyperion.css.CSSDirectoryManagementAPIIF;
import com.hyperion.css.common.CSSNativeRoleIF;
import com.hyperion.css.common.CSSPrincipalIF;

import java.util.Enumeration;

/**
 * Each instance is bound to one Session, and m_auth and m_allRoles are both set during
 * construction. Every instance method assumes that construction finished without throwing.
 */
public class AuthorizationImpl implements Authorization, Message
{
    /**
     * Supplies the client, repository and CSS manager. getCSSManager and getProvisionManager cast
     * it to AASessionImpl, so those calls throw ClassCastException for any other Session
     * implementation.
     */
    private Session m_session;
    /*
     * A handle to the authorization service.
     */
    private com.brio.one.services.authorization.AuthorizationService m_auth;
    /*
     * The collection of roles
     */
    private Cache m_allRoles;

    /**
     * Shared by all instances. The lookup paths log an error before wrapping the platform
     * BaseException in a ReportMartException.
     */
    private static Log log = LoggerHelper.getLogger(AuthorizationImpl.class);

    /**
     * Constructs an AuthorizationImpl.
     *
     * @param session The current connection to the repository.
     * @exception ReportMartException
     **/
    public AuthorizationImpl(Session session) throws ReportMartException
    {
        // Must be stored before the service lookup and initRolesCache, because both of them read
        // m_session.
        m_session = session;
        try
        {
            // Acquires the service by its type constant. A BaseException here aborts construction,
            // so no instance exists without a service handle.
            m_auth = (AuthorizationService) m_session.getAASession().getClient().acquireService(AuthorizationService.type);
        }
        catch (BaseException e)
        {
            log.error("Error in aquiring Authorization service..");
            throw new ReportMartException(e);
        }
        // Runs last so that getRoles can already use m_auth. A failure inside getRoles leaves the
        // constructor as a ReportMartException.
        initRolesCache();
    }

    /*
     * Get all known roles to the server. This is especially important as a quick way to 
     * get any role from the server instead of multiple queries from the server..
     */
    private void initRolesCache() throws ReportMartException
    {

        // Holds this instance's lock while assigning and filling m_allRoles. The other methods
        // read and write the cache without taking this lock.
        synchronized (this)
        {
            // Assigned before the query, so the early return for an empty server still leaves
            // m_allRoles set to the factory's cache.
            m_allRoles = CacheFactory.getInstance();
            // Asks for every role classification, with no search string and minimal prefetch.
            // getRoles returns an empty array rather than null when the locator returns nothing,
            // so an empty server reaches the length check.
            Role[] roles = getRoles(RoleSearchCriteria.ALL_ROLES, null, PrefetchAdvice.MINIMAL);
            if (roles == null || roles.length == 0)
            {
                // An empty role set is logged but not thrown, which leaves the cache empty.
                // getRoleByName then falls back to a server search on each miss.
                log.error("No roles fround in the System");
                return;
            }
            for (int i = 0; i < roles.length; i++)
            {
                // Roles are keyed by getName. When two roles share a name, only the first one is
                // kept, because addRoleToCache never overwrites an entry.
                if (roles[i] != null)
                    addRoleToCache(roles[i].getName(), (RoleImpl) roles[i]);
            }
        }

    }

    /*
     * Adds the role to the cache
     */
    RoleImpl addRoleToCache(String roleId, RoleImpl role)
    {
        /*
         * make sure role is not already in the list
         */
        if ((RoleImpl) m_allRoles.get(roleId) == null)
            m_allRoles.put(roleId, role);
        // Returns the argument, not the cached entry. If roleId was already present, the caller
        // gets its own new object while the cache keeps the older one. For example,
        // createRole("A") with "A" already cached returns the new RoleImpl, but getRoleByName("A")
        // still yields the earlier one.
        return role;
    }

    /*
     * (non-Javadoc)
     * @see com.garsaza.rm.Authorization#createRole(java.lang.String)
     */
    public Role createRole(String roleName) throws ReportMartException
    {
        try
        {
            // Creates the role in the native directory first, then looks up the matching service
            // role by the new CSS identity. Both objects must exist before the RoleImpl is built
            // from them.
            CSSNativeRoleIF cssRole = createNativeRole(roleName, null);
            com.brio.one.services.authorization.Role role = getRoleByCSSIdentity(cssRole.getIdentity());
            // Cached under the requested name, not under the name the service reports for the
            // role.
            return addRoleToCache(roleName, new RoleImpl(m_session, role, cssRole));
        }
        catch (Exception e)
        {
            // Catching Exception wraps checked and runtime failures alike from all three steps,
            // including the ReportMartException thrown by createNativeRole.
            log.error(e.getMessage() + " Error in creating role " + roleName);
            throw new ReportMartException(e);
        }

    }

    /*
     * Creates a native role with input name and description.
     */
    private CSSNativeRoleIF createNativeRole(String name, String description) throws ReportMartException
    {
        CSSNativeRoleIF cssRole = null;
        try
        {
            // The principal and the directory API both come from the same CSS manager, and the
            // principal is passed to each directory call below.
            CSSPrincipalIF cssPrincipal = getCSSManager().getPrincipal();
            CSSDirectoryManagementAPIIF directoryApi = getCSSManager().getCSSDirectoryManagementAPI();
            // A fixed literal provider name; the native role instance is requested from that
            // provider in the default context.
            String sProviderName = "HAVA-11.1.2";
            cssRole = directoryApi.getNativeRoleInstance(CSSManager.getDefaultContext(), cssPrincipal, sProviderName);
            cssRole.setName(name);
            // A null or empty description leaves the instance's description unset. createRole
            // always passes null here.
            if (!SimpleUtility.isNullOrEmpty(description))
                cssRole.setDescription(description);

            if (log.isDebugEnabled())
                log.debug(" Creating the native role " + name + " with native provider. ");
            // The role is persisted only here, after its name and description are set. The same
            // instance is returned so that the caller can read its identity.
            directoryApi.addNativeRole(CSSManager.getDefaultContext(), cssPrincipal, cssRole);
            return cssRole;
        }
        catch (Exception e)
        {
            // Any failure, from the CSS manager lookup to the add, is logged and wrapped. A
            // ReportMartException from getCSSManager is wrapped a second time, because this block
            // catches Exception.
            log.error(e.getMessage() + " Error in creating native role...");
            throw new ReportMartException(e);
        }

    }

    /*
     * (non-Javadoc)
     * @see com.garsaza.rm.Authorization#createRoleAccessor(com.garsaza.rm.RMResource)
     */
    public RoleAccessor createRoleAccessor(RMResource resource) throws ReportMartException
    {
        // Picks the platform object behind the resource: a user's subject, a group's subject
        // group, or a role's internal role. Any other RMResource type leaves accessor null, and
        // that null is still cast and passed to AuthorizationHelper.createAccessor.
        Object accessor = null;
        if (resource instanceof UserImpl)
            accessor = ((UserImpl) resource).getSubject();
        else if (resource instanceof GroupImpl)
            accessor = ((GroupImpl) resource).getSubjectGroup();
        else if (resource instanceof RoleImpl)
            accessor = ((RoleImpl) resource).getInternalRole();

        RoleAccessor roleAccessor = null;
        try
        {
            // The helper builds the platform accessor, and RoleAccessorImpl wraps it together with
            // the session. Only BaseException is caught here, so unchecked exceptions pass through
            // unwrapped.
            roleAccessor = new RoleAccessorImpl(m_session, AuthorizationHelper.createAccessor((BusinessObject) accessor));
        }
        catch (BaseException e)
        {
            log.error(e.getMessage() + " Error in creating RoleAccessor for " + resource.getName());
            throw new ReportMartException(e);
        }
        return roleAccessor;
    }

    /*
     * (non-Javadoc)
     * @see com.garsaza.rm.Authorization#getRoleByUuid(com.brio.one.common.Uuid)
     */
    public Role getRoleByUuid(Uuid uuid) throws ReportMartException
    {
        try
        {
            // Uses full prefetch and bypasses m_allRoles entirely. The result is neither read from
            // nor added to the cache, and each call returns a new RoleImpl.
            com.brio.one.services.authorization.Role roleById = this.m_auth.getRoleLocator().getRoleById(uuid, PrefetchAdvice.FULL);
            // A missing role yields null, not an exception. addBusinessRole passes this result
            // straight on to getRoleAccessor and createRoleAccessor.
            if (roleById == null)
                return null;
            else
                return new RoleImpl(m_session, roleById);
        }
        catch (BaseException e)
        {
            log.error(e.getMessage() + " Error in getRoleByUuid(Uuid) " + uuid.toString());
            throw new ReportMartException(e);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.garsaza.rm.Authorization#getRoleByName(java.lang.String)
     */
    public Role getRoleByName(String name) throws ReportMartException
    {
        // Trimming first makes " A " and "A" hit the same cache key. This also means name must not
        // be null.
        name = name.trim();
        Role role = (Role) m_allRoles.get(name);
        if (role == null)
        {
            // On a cache miss, only business roles are searched by name, with minimal prefetch.
            // Every hit is cached, not just the one that is returned.
            Role[] roles = getRoles(RoleSearchCriteria.BUSINESS_ROLES, name, PrefetchAdvice.MINIMAL);
            if (roles != null && roles.length > 0)
            {
                for (int index = 0; index < roles.length; index++)
                    addRoleToCache(roles[index].getName(), (RoleImpl) roles[index]);
                // The first result is returned without comparing its name to name. The match rule
                // is whatever the string search type set in getRoles gives.
                return roles[0];
            }
            // At this point role is still null, meaning there was no cached role and no business
            // role found.
            return role;
        }
        else
            return role;
    }

    /*
     * Get a BQY BI role from CSS Identity
     */
    public com.brio.one.services.authorization.Role getRoleByCSSIdentity(String identity) throws ReportMartException
    {
        try
        {
            // Looks up by CSS identity string with minimal prefetch. The result is the raw service
            // role, not a RoleImpl, and it is not cached.
            return m_auth.getRoleLocator().getRole(identity, PrefetchAdvice.MINIMAL);
        }
        catch (BaseException e)
        {
            log.error(e.getMessage() + " Error in getRoleByCSSIdentity()- " + identity);
            throw new ReportMartException(e);
        }
    }

    /*
     * Get an array of BI roles based on the filters sent in
     */
    private Role[] getRoles(RoleClassification rc, String searchString, PrefetchAdvice prefetchAdvice) throws ReportMartException
    {
        // Starts as an empty array so that a null answer from the locator returns length zero
        // rather than null. Callers such as getSystemRoles loop over the result with no null
        // check.
        RoleImpl[] roles = new RoleImpl[0];
        try
        {
            RoleSearchCriteria rsc = new RoleSearchCriteria();
            // A null or empty search string leaves the criteria unfiltered by name, which is how
            // initRolesCache and the list methods call it.
            if (!SimpleUtility.isNullOrEmpty(searchString))
            {
                rsc.setSearchString(searchString);
                rsc.setStringSearchType((byte) 0);
                log.debug("Searching for role: " + searchString);
            }
            rsc.setRoleClassification(rc);
            com.brio.one.services.authorization.Role[] internalArray = this.m_auth.getRoleLocator().getAllRoles(rsc, prefetchAdvice);
            if (internalArray == null)
                return roles;
            // Null entries from the locator are skipped while wrapping, and the wrappers are
            // packed from index 0. For example, a locator result of [r1, null, r2] fills
            // couldBeNullRoles as [w1, w2, null] with arrayLength 2, and the copy below returns
            // [w1, w2].
            RoleImpl[] couldBeNullRoles = new RoleImpl[internalArray.length];
            int arrayLength = 0;
            for (int index = 0; index < internalArray.length; index++)
            {
                if (internalArray[index] != null)
                {
                    couldBeNullRoles[arrayLength] = new RoleImpl(m_session, internalArray[index]);
                    arrayLength++;
                }
            }
            // Non-null roles are packed from index 0 and arrayLength counts them; only those
            // are copied out, so the array is as long as the number of roles.
            roles = new RoleImpl[arrayLength];
            System.arraycopy(couldBeNullRoles, 0, roles, 0, arrayLength);
            return roles;
        }
        catch (BaseException ex1)
        {
            // Only BaseException is logged and wrapped. An unchecked exception thrown while
            // constructing a RoleImpl passes through as is.
            log.error("Error in  getRoles() - " + ex1.getMessage());
            throw new ReportMartException(ex1);
        }

    }

    /*
     * (non-Javadoc)
     * @see com.garsaza.rm.Authorization#getSystemRoles()
     */
    public QueryVector getSystemRoles() throws ReportMartException
    {
        QueryVectorImpl retQv = new QueryVectorImpl();
        // Copies system roles, with full prefetch, into a new QueryVector in locator order. An
        // empty result gives an empty vector.
        Role[] roles = getRoles(RoleSearchCriteria.SYSTEM_ROLES, null, PrefetchAdvice.FULL);
        for (int index = 0; index < roles.length; index++)
            retQv.addElement(roles[index]);
        return retQv;
    }

    /*
     * (non-Javadoc)
     * @see com.garsaza.rm.Authorization#getBusinessRoles()
     */
    public QueryVector getBusinessRoles() throws ReportMartException
    {
        QueryVectorImpl retQv = new QueryVectorImpl();
        // Works like getSystemRoles but for business roles. Neither method reads or fills
        // m_allRoles.
        Role[] roles = getRoles(RoleSearchCriteria.BUSINESS_ROLES, null, PrefetchAdvice.FULL);
        for (int index = 0; index < roles.length; index++)
            retQv.addElement(roles[index]);
        return retQv;
    }

    /*
     * (non-Javadoc)
     * @see com.garsaza.rm.Authorization#getAuthorizationService()
     */
    public AuthorizationService getAuthorizationService() throws ReportMartException
    {
        // Returns the handle acquired in the constructor. getRole and changeOwner reach the role
        // locator and resource creator through this method.
        return m_auth;
    }

    /*
     * (non-Javadoc)
     * @see com.garsaza.rm.Authorization#getRoles(int)
     */
    public QueryVector getRoles(int permissionType) throws ReportMartException
    {
        // An unknown code maps to PermissionType.EMPTY rather than causing an error, so any int is
        // accepted.
        PermissionType ptype = getPermissionType(permissionType);
        QueryVectorImpl qv = new QueryVectorImpl();
        try
        {
            // Asks the helper for the roles tied to that permission type, through the session's
            // client. A null answer yields an empty vector.
            NamedRole[] roles = AuthorizationHelper.getRoles(m_session.getClient(), ptype);

            if (roles == null)
                return qv;
            for (int i = 0; i < roles.length; i++)
            {
                // Each role is wrapped in locator order, and m_allRoles is not touched.
                qv.addElement(new RoleImpl(m_session, roles[i]));
            }

            return qv;
        }
        catch (BaseException be)
        {
            // BaseException is wrapped without logging, unlike the role lookups above.
            throw new ReportMartException(be);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.garsaza.rm.Authorization#getRoles(java.lang.String)
     */
    public QueryVector getRoles(String resource) throws ReportMartException
    {
        QueryVectorImpl retQv = new QueryVectorImpl();
        // The string argument is used as the role search string over all role classifications,
        // with full prefetch.
        Role[] roles = getRoles(RoleSearchCriteria.ALL_ROLES, resource, PrefetchAdvice.FULL);
        for (int index = 0; index < roles.length; index++)
        {
            retQv.addElement(roles[index]);
        }
        return retQv;
    }

    /*
     * Returns a list of all visible ojects from /
     */
    private QueryVector listAllObjects() throws ReportMartException
    {
        // Starts at the repository's root category and returns whatever the query search yields
        // beneath it, with the listed filter arguments passed positionally.
        Category top = m_session.getRepository().getCategory("/");
        return m_session.getRepository().getQuery().search(top, null, null, null, null, null, false, null, true, false, true,
                Boolean.FALSE);
    }

    /*
     * Returns a UUID of the object based on input name
     */
    private String getUuidFromName(String name, ObjectType filter) throws ReportMartException
    {
        Category top = m_session.getRepository().getCategory("/");
        // Runs a name search below the root, restricted by filter. Only the first hit's UUID is
        // returned, so when there are several matches the query's ordering decides.
        QueryVector qv = m_session.getRepository().getQuery().nameSearch(top, name, filter, true, true);
        if (qv.size() > 0)
            return ((BaseObject) qv.elementAt(0)).getUUID();

        // A name with no match is reported as an exception, never as null.
        throw new ReportMartException("Object Not Found...  " + name);
    }

    /*
     * Maps a local permission code to the service permission type
     */
    public static PermissionType getPermissionType(int permissionType)
    {
        // Maps each listed code to a single PermissionType constant. For example, 13 gives FOLDER
        // and 117 gives FOLDER_LIST.
        switch (permissionType)
        {
            case 0:
                return PermissionType.FILE;
            case 1:
                return PermissionType.JOB;
            case 101:
                return PermissionType.FILE_LIST;
            case 102:
                return PermissionType.JOB_LIST;
            case 100:
                return PermissionType.ADAPTIVE_STATE_LIST;
            case 107:
                return PermissionType.BQY_JOB_OUTPUT_LIST;
            case 200:
                return PermissionType.BQY_TEMPLATE;
            case 6:
                return PermissionType.EMPTY;
            case 106:
                return PermissionType.EMPTY_LIST;
            case 2:
                return PermissionType.BQY;
            case 7:
                return PermissionType.PHYSICAL_RESOURCE;
            case 109:
                return PermissionType.PHYSICAL_RESOURCE_LIST;
            case 8:
                return PermissionType.CALENDAR;
            case 108:
                return PermissionType.CALENDAR_LIST;
            case 9:
                return PermissionType.PUBLIC_EVENTS;
            case 110:
                return PermissionType.PUBLIC_EVENTS_LIST;
            case 10:
                return PermissionType.PUBLIC_PARAMETERS;
            case 111:
                return PermissionType.PUBLIC_PARAMETERS_LIST;
            case 112:
                return PermissionType.PUSHED_LIST;
            case 11:
                return PermissionType.SQR_JOB;
            case 113:
                return PermissionType.SQR_JOB_LIST;
            case 12:
                return PermissionType.GENERIC_JOB;
            case 114:
                return PermissionType.GENERIC_JOB_LIST;
            case 207:
                return PermissionType.SQR_OUTPUT_TEMPLATE;
            case 208:
                return PermissionType.GENERIC_OUTPUT_TEMPLATE;
            case 115:
                return PermissionType.SQR_JOB_OUTPUT_LIST;
            case 116:
                return PermissionType.GENERIC_JOB_OUTPUT_LIST;
            case 13:
                return PermissionType.FOLDER ;
            case 117:
                return PermissionType.FOLDER_LIST ;

        }
        // Any code not listed, such as 3 or -1, falls back to EMPTY. That is the same result as
        // code 6, so the returned value cannot distinguish an unknown code from 6.
        return PermissionType.EMPTY;
    }

    /*
     * Maps a local permission code to the internal name of the service permission type
     */
    public static String getPermissionName(int permissionType)
    {
        // Uses the same code table as getPermissionType but returns the constant's internal name.
        // The two switches have to be edited together to stay consistent.
        switch (permissionType)
        {
            case 0:
                return PermissionType.FILE.getInternalName();
            case 1:
                return PermissionType.JOB.getInternalName();
            case 101:
                return PermissionType.FILE_LIST.getInternalName();
            case 102:
                return PermissionType.JOB_LIST.getInternalName();
            case 100:
                return PermissionType.ADAPTIVE_STATE_LIST.getInternalName();
            case 107:
                return PermissionType.BQY_JOB_OUTPUT_LIST.getInternalName();
            case 200:
                return PermissionType.BQY_TEMPLATE.getInternalName();
            case 6:
                return PermissionType.EMPTY.getInternalName();
            case 106:
                return PermissionType.EMPTY_LIST.getInternalName();
            case 2:
                return PermissionType.BQY.getInternalName();
            case 7:
                return PermissionType.PHYSICAL_RESOURCE.getInternalName();
            case 109:
                return PermissionType.PHYSICAL_RESOURCE_LIST.getInternalName();
            case 8:
                return PermissionType.CALENDAR.getInternalName();
            case 108:
                return PermissionType.CALENDAR_LIST.getInternalName();
            case 9:
                return PermissionType.PUBLIC_EVENTS.getInternalName();
            case 110:
                return PermissionType.PUBLIC_EVENTS_LIST.getInternalName();
            case 10:
                return PermissionType.PUBLIC_PARAMETERS.getInternalName();
            case 111:
                return PermissionType.PUBLIC_PARAMETERS_LIST.getInternalName();
            case 112:
                return PermissionType.PUSHED_LIST.getInternalName();
            case 11:
                return PermissionType.SQR_JOB.getInternalName();
            case 113:
                return PermissionType.SQR_JOB_LIST.getInternalName();
            case 12:
                return PermissionType.GENERIC_JOB.getInternalName();
            case 114:
                return PermissionType.GENERIC_JOB_LIST.getInternalName();
            case 207:
                return PermissionType.SQR_OUTPUT_TEMPLATE.getInternalName();
            case 208:
                return PermissionType.GENERIC_OUTPUT_TEMPLATE.getInternalName();
            case 115:
                return PermissionType.SQR_JOB_OUTPUT_LIST.getInternalName();
            case 116:
                return PermissionType.GENERIC_JOB_OUTPUT_LIST.getInternalName();
            case 13:
                return PermissionType.FOLDER.getInternalName() ;
            case 117:
                return PermissionType.FOLDER_LIST.getInternalName() ;
        }
        // Unlisted codes give EMPTY's internal name, matching the fallback of getPermissionType.
        return PermissionType.EMPTY.getInternalName();
    }

    /**
     * now the converse
     **/
    public static int getLocalPermissionType(PermissionType permissionType)
    {
        // The inverse of getPermissionType, comparing by reference with ==. For example,
        // getLocalPermissionType(getPermissionType(117)) returns 117.
        if (permissionType == PermissionType.FILE)
            return 0;
        if (permissionType == PermissionType.JOB)
            return 1;
        if (permissionType == PermissionType.BQY)
            return 2;
        if (permissionType == PermissionType.EMPTY)
            return 6;
        if (permissionType == PermissionType.PHYSICAL_RESOURCE)
            return 7;
        if (permissionType == PermissionType.CALENDAR)
            return 8;
        if (permissionType == PermissionType.PUBLIC_EVENTS)
            return 9;
        if (permissionType == PermissionType.PUBLIC_PARAMETERS)
            return 10;
        if (permissionType == PermissionType.SQR_JOB)
            return 11;
        if (permissionType == PermissionType.GENERIC_JOB)
            return 12;
        if (permissionType == PermissionType.FOLDER)
            return 13;

        if (permissionType == PermissionType.ADAPTIVE_STATE_LIST)
            return 100;
        if (permissionType == PermissionType.FILE_LIST)
            return 101;
        if (permissionType == PermissionType.JOB_LIST)
            return 102;
        if (permissionType == PermissionType.BQY_JOB_OUTPUT_LIST)
            return 107;
        if (permissionType == PermissionType.EMPTY_LIST)
            return 106;
        if (permissionType == PermissionType.PHYSICAL_RESOURCE_LIST)
            return 109;
        if (permissionType == PermissionType.CALENDAR_LIST)
            return 108;
        if (permissionType == PermissionType.PUBLIC_EVENTS_LIST)
            return 110;
        if (permissionType == PermissionType.PUBLIC_PARAMETERS_LIST)
            return 111;
        if (permissionType == PermissionType.PUSHED_LIST)
            return 112;
        if (permissionType == PermissionType.SQR_JOB_LIST)
            return 113;
        if (permissionType == PermissionType.GENERIC_JOB_LIST)
            return 114;
        if (permissionType == PermissionType.SQR_JOB_OUTPUT_LIST)
            return 115;
        if (permissionType == PermissionType.GENERIC_JOB_OUTPUT_LIST)
            return 116;
        if (permissionType == PermissionType.FOLDER_LIST)
            return 117;

        if (permissionType == PermissionType.BQY_TEMPLATE)
            return 200;
        if (permissionType == PermissionType.SQR_OUTPUT_TEMPLATE)
            return 207;
        if (permissionType == PermissionType.GENERIC_OUTPUT_TEMPLATE)
            return 208;

        // Null or unlisted types give 6, EMPTY's code. So
        // getPermissionType(getLocalPermissionType(x)) is EMPTY for any such x.
        return 6;
    }

    /*
     * Gives the resource the named role on the object's instance permission
     */
    public static void addPermission(Session session, RMBase object, RMResource resource, String roleName) throws ReportMartException
    {
        //Get Object's Instance Permission and add the resource to the permission with the role name specified
        InstancePermission objectPermission = object.getInstancePermission();
        // Reuses the resource's existing accessor on this permission when one is found, instead of
        // creating a second accessor for the same access id.
        RoleAccessor accessor = getRoleAccessor(objectPermission, resource);

        // A new accessor is only built here, not attached; it is added to the permission further
        // down.
        if (accessor == null)
            accessor = session.getAuthorization().createRoleAccessor(resource);

        // Returns before any change, and without calling update, when roleName is already the
        // accessor's system or adaptive-state role.
        if (existsRole(accessor, roleName))
            return;

        //Based on roleName (owner, none, fullcontrol..) set the role to the roleAccessor
        accessor.addSystemRole(session.getAuthorization().getRoleByName(roleName));

        // Added to the permission after the system role is set. The update call that follows
        // persists the permission.
        objectPermission.addRoleAccessor(accessor);

        //Call InstancePermission update
        objectPermission.update();
    }

    /*
     * Returns the role accessor of the permission that belongs to the resource, or null
     */
    public static RoleAccessor getRoleAccessor(InstancePermission objectPermission, RMResource resource) throws ReportMartException
    {
        // A null or empty accessor list means there is no match.
        QueryVector qv = objectPermission.getRoleAccessorList();
        if ((qv == null) || (qv.size() == 0))
            return null;

        for (int i = 0; i < qv.size(); i++)
        {
            RoleAccessor ra1 = (RoleAccessor) (qv.elementAt(i));
            // Matches by access id, since getAccessor returns a fresh wrapper (or null for an
            // accessor that is no user, group or role).
            RMResource accessor = ra1.getAccessor();
            // The first accessor whose access id equals the resource's wins, and resource must be
            // non-null.
            if (accessor != null && resource.getAccessId().equals(accessor.getAccessId()))
                return ra1;
        }

        return null;
    }

    /*
     * Check if the inputted role name is already been there or not
     */
    public static boolean existsRole(RoleAccessor accessor, String roleName) throws ReportMartException
    {
        //If no roles associated with them, return false
        Role r1 = accessor.getSystemRole();
        // Both the system role and the adaptive-state role are checked. Names are compared
        // exactly, so the comparison is case-sensitive.
        Role r2 = accessor.getAdaptiveStateRole();
        if (r1 == null && r2 == null)
            return false;

        //from here on, r1 or r2 is not null
        if (r1 != null && r1.getName().equals(roleName))
            return true;
        if (r2 != null && r2.getName().equals(roleName))
            return true;

        return false;
    }

    /*
     * Adds a role accessor for the resource to the object's instance permission if it has none yet
     */
    public static RoleAccessor addRoleAccessor(Session session, RMBase object, RMResource resource) throws ReportMartException
    {
        //Get Object's Instance Permission and add the resource to the permission with default role
        InstancePermission objectPermission = object.getInstancePermission();
        // Unlike addPermission, no role is set on a new accessor. An existing accessor is returned
        // unchanged, and in that case nothing is updated.
        RoleAccessor accessor = getRoleAccessor(objectPermission, resource);
        if (accessor == null)
        {
            accessor = session.getAuthorization().createRoleAccessor(resource);
            objectPermission.addRoleAccessor(accessor);
            objectPermission.update();
        }

        return accessor;
    }

    /*
     * Removes the resource's role accessor from the object's instance permission
     */
    public static void RemoveRoleAccessor(RMBase object, RMResource resource) throws ReportMartException
    {
        //Get Object's Instance Permission and remove the resource (roleAccessor) from the permission
        InstancePermission objectPermission = object.getInstancePermission();
        // A resource with no accessor on the permission is a no-op, with no update call.
        RoleAccessor accessor = getRoleAccessor(objectPermission, resource);
        if (accessor == null)
            return;
        objectPermission.removeRoleAccessor(accessor);
        objectPermission.update();
    }

    /*
     * Adds a role accessor for the business role to the object's instance permission
     */
    public static RoleAccessor addBusinessRole(Session session, RMBase object, Uuid roleUuid) throws ReportMartException
    {
        //Get Object's Instance Permission and add the roleUUID to the permission with this business role
        InstancePermission objectPermission = object.getInstancePermission();
        RoleAccessor accessor = null;
        // The role is fetched fresh by UUID and then serves both as the resource to match and as
        // the resource to build an accessor for.
        Role impl = session.getAuthorization().getRoleByUuid((roleUuid));
        accessor = getRoleAccessor(objectPermission, impl);
        //dont do anything if the role in question already exists.
        if (accessor == null)
        {
            accessor = session.getAuthorization().createRoleAccessor(impl);
            objectPermission.addRoleAccessor(accessor);
            objectPermission.update();
        }
        return accessor;
    }

    /*
     * Checks whether the user has the role; errors are rethrown as ReportMartException
     */
    public static boolean hasRole(User user, Uuid role) throws ReportMartException
    {
        boolean bAccess = false;
        try
        {
            // The user must be a UserImpl. Its subject checks the role by UUID, and a
            // BaseException from that check is wrapped.
            bAccess = ((UserImpl) user).getSubject().checkRole(role);
        }
        catch (BaseException b)
        {
            throw new ReportMartException(b);
        }

        return bAccess;
    }

    /*
     * Requires full control on the object and the content publisher role
     */
    public static boolean checkModifyAccessControlPermission(Client client, Uuid uuid) throws ReportMartException
    {
        try
        {
            // Both checks must pass: the client holds the full-control system role on the object's
            // permission, and the client itself has the content publisher role. Because of &&, the
            // second check is skipped when the first fails.
            return AuthorizationHelper.getPermission(client, uuid).checkSystemRole(client, RoleDef.FULL_CONTROL)
                    && client.checkRole(RoleDef.CONTENT_PUBLISHER);
        }
        catch (BaseException e)
        {
            throw new ReportMartException(e);
        }
    }

    /*
     * Temporarily returns an empty roles vector.
     */
    public QueryVector listInactiveRoles() throws ReportMartException
    {
        // Always returns a new, empty vector.
        return new QueryVectorImpl();
    }

    /*
     * Change the ownership of a resource
     */
    public static void changeOwner(Session session, User user, RMBase object) throws ReportMartException
    {
        try
        {
            // Passes the client's request context, the object's access id and the user's instance
            // identifier to the resource creator. The user must be a UserImpl.
            session.getAuthorization().getAuthorizationService().getResourceCreator().changeOwner(session.getClient().getRequestContext(),
                    object.getAccessId(), ((UserImpl) user).getInstanceIdentifier());
        }
        catch (BaseException e)
        {
            throw new ReportMartException(e);
        }
    }

    /**
     * Returns the role with exactly the given name.
     * @param role_name: The name of the role
     * @return Role Returns the role, or null if none matches
     * @throws ReportMartException on any type of error condition
     */
    public Role getRole(String role_name) throws ReportMartException
    {
        // Exact-case lookup. It makes the same call as getActiveInactiveRole, with filter 0 and
        // matchCase true.
        return this.getRole(role_name, (byte) 0, true);
    }

    /*
     * Returns the first role whose name matches, ignoring case.
     */
    public Role getRoleIgnoreCase(String role_name) throws ReportMartException
    {
        // Case-insensitive lookup that takes the first result the service returns.
        return this.getRole(role_name, (byte) 0, false);
    }

    /*
     * This method returns null at all the time.
     */
    public Role getInactiveRole(String role_name) throws ReportMartException
    {
        return null;
    }

    /*
     * This method returns null at all the time.
     */
    public Role getInactiveRoleIgnoreCase(String role_name) throws ReportMartException
    {
        return null;
    }

    public Role getActiveInactiveRole(String role_name) throws ReportMartException
    {
        // Identical to getRole(String).
        return this.getRole(role_name, (byte) 0, true);
    }

    public Role getActiveInactiveRoleIgnoreCase(String role_name) throws ReportMartException
    {
        // Identical to getRoleIgnoreCase.
        return this.getRole(role_name, (byte) 0, false);
    }

    /**
     * This method was created to factor out some common code. This method is only used internally by the 4 above methods..
     * @param role_name
     * @param activeTypefilter: the active type filter of the search
     * @param matchCase: indiciates if the search is matchcase or not. 
     * @return Role Returns the role, or null if none matches
     * @throws ReportMartException on any type of error condition
     */
    protected Role getRole(String role_name, byte activeTypefilter, boolean matchCase) throws ReportMartException
    {
        // Null or blank names are rejected with PARM_NULL. The assignment inside the condition
        // also leaves role_name trimmed for the search below.
        if ((role_name == null) || ((role_name = role_name.trim()).length() == 0))
            throw new ReportMartException("PARM_NULL", new String[] { "name" });

        Role role = null;
        try
        {
            RoleSearchCriteria rsc = new RoleSearchCriteria();
            // Searches all classifications with the trimmed name and the given active-type filter,
            // using minimal prefetch.
            rsc.setSearchString(role_name);
            rsc.setStringSearchType((byte) 0);
            rsc.setActiveType(activeTypefilter);
            rsc.setRoleClassification(RoleSearchCriteria.ALL_ROLES);
            com.brio.one.services.authorization.Role[] aRole = getAuthorizationService().getRoleLocator().getAllRoles(rsc,
                    PrefetchAdvice.MINIMAL);

            // With matchCase, selectRole filters the service results by exact name. For example,
            // if the service returns "admin" and "Admin" for a search of "Admin", the "Admin" role
            // is chosen.
            if (matchCase)
            {
                com.brio.one.services.authorization.Role internalRole = selectRole(role_name, aRole);
                if (internalRole != null)
                    role = new RoleImpl(m_session, internalRole);
            }
            else
            {
                // Without matchCase, only aRole[0] is considered. If that entry is null, the
                // method returns null even when later entries exist.
                if ((aRole != null) && (aRole.length != 0) && (aRole[0] != null))
                {
                    role = new RoleImpl(m_session, aRole[0]);
                    if (aRole.length > 1)
                        log.info("Case insensitive search returned " + aRole.length + " roles. Only the first one is taken.");
                }
            }
        }
        catch (ReportMartException rme)
        {
            // A ReportMartException is rethrown unchanged so that its message key survives. Any
            // other exception becomes REP_012 with the role name, and the caught exception is not
            // passed along.
            throw rme;
        }
        catch (Exception ex)
        {
            throw new ReportMartException("REP_012", new String[] { "role", role_name });
        }
        return role;
    }

    protected com.brio.one.services.authorization.Role selectRole(String search, com.brio.one.services.authorization.Role[] roles)
            throws ReportMartException
    {
        // Null or empty input gives null.
        if ((roles == null) || (roles.length == 0))
            return null;
        try
        {
            int count = roles.length;
            for (int i = 0; i < count; i++)
            {
                // Exact, case-sensitive comparison, where the first of several equal names wins. A
                // null entry causes an exception, which the catch below wraps.
                if (search.equals(roles[i].getName()))
                    return roles[i];
            }
            return null;
        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
    }

    CSSManager getCSSManager() throws ReportMartException
    {
        // The session must be an AASessionImpl, or the cast throws ClassCastException.
        return ((AASessionImpl) m_session).getCSSManager();
    }

    public ProvisioningManager getProvisionManager() throws ReportMartException
    {
        // The same cast requirement as getCSSManager applies.
        return ((AASessionImpl) m_session).getProvisioningManager();
    }

    void dumpCache()
    {
        // Prints each cache key, which is a role name, to standard output. The keys are read
        // without the lock that initRolesCache takes.
        Enumeration e = m_allRoles.keys();
        while (e.hasMoreElements())
            System.out.println(e.nextElement());
    }
}
