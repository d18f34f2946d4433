/*
 * call sends an operation name and its arguments through the client as a Request, passing
 * BaseException and runtime exceptions on and wrapping other failures in BaseException (callCSS
 * turns these into CSSException), then attaches each Attachable record of the answer to that
 * client. run answers authSystems and systemConfiguration without a caller, then needs a logged-in
 * user and dispatches by name, handing other names to css, which throws for any it does not know.
 * Role checks use closure to add every contained role, and each operation that changes role
 * holdings or group membership ends with refresh, which rewrites every user's computed role list.
 */
package com.garsaza.transformer;

import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import com.brio.one.common.BaseException;
import com.brio.one.common.SearchCriteria;
import com.brio.one.common.UnauthorizedException;
import com.brio.one.common.Uuid;
import com.brio.one.services.authentication.AuthenticationConst;
import com.brio.one.services.authentication.AuthenticationSystem;
import com.brio.one.services.authentication.Unnamed_AuthenticationService_getConfiguration;
import com.brio.one.services.authentication.Unnamed_AuthenticationSystem_getCapabilities;
import com.brio.one.services.authentication.proxy.SubjectGroupProxy;
import com.brio.one.services.authentication.proxy.SubjectProxy;
import com.brio.one.services.authorization.PermissionType;
import com.brio.one.services.authorization.RoleMask;
import com.brio.one.services.authorization.RoleSearchCriteria;
import com.brio.one.services.authorization.config.RoleDef;
import com.brio.one.services.authorization.info.AccessorInfo;
import com.brio.one.services.authorization.info.ObjectPermissionInfo;
import com.brio.one.services.authorization.proxy.RoleProxy;
import com.hyperion.css.CSSException;
import com.hyperion.css.StandInCSS;

/**
 * Part of the stand-in server that replaces the report repository server: the directory of users,
 * groups and roles, and the permissions and masks they hold. Users are the store's users (the
 * ones login checks); groups, roles, permissions and masks are in the store's tables. The
 * client-side stand-ins (locators, services, the shared security services) send a
 * {@link Request} naming an operation; it runs here under the store's lock.
 * <p>
 * Rules: changes of the directory need the administrator role (a user may set its own password
 * and properties); a permission or an owner is changed by the administrator or by a user with full
 * control of the object. The owner of an object and the administrator and content managers have
 * full control of every object.
 */
public class StandInDirectory
{
    /** The provider of the server's own users and groups (name@provider searches). */
    public static final String NATIVE_PROVIDER = "Native Directory";
    /** The server's one authentication system. */
    public static final String DEFAULT_SYSTEM = "default_system";

    private static final String GROUPS = "directory.groups";
    private static final String ROLES = "directory.roles";
    private static final String PERMISSIONS = "directory.permissions";
    private static final String MASKS = "directory.masks";
    private static final String SETTINGS = "directory.settings";

    /**
     * A copy of a directory record that asks the server through the client it came with.
     */
    public interface Attachable
    {
        public void attach(com.brio.one.client.Client client);
    }

    /**
     * One directory operation, run in the server for the calling session.
     */
    public static class Request implements StandInRequest
    {
        private final String m_op;
        private final Object[] m_args;

        public Request(String op, Object[] args)
        {
            m_op = op;
            m_args = args;
        }

        public Object run(StandInSession session) throws Exception
        {
            return StandInDirectory.run(session, m_op, m_args);
        }
    }

    /**
     * Client side: runs the operation in the server through the client; the records that come
     * back are attached to the client.
     */
    public static Object call(com.brio.one.client.Client client, String op, Object[] args) throws BaseException
    {
        if (client == null)
            throw new BaseException("stand-in: " + op + " needs a copy that came through a client");
        Object rc;
        try
        {
            rc = client.call(new Request(op, args));
        }
        catch (BaseException e)
        {
            throw e;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new BaseException(e.getMessage());
        }
        Object[] all = rc instanceof Object[] ? (Object[]) rc : new Object[] {rc};
        for (int i = 0; i < all.length; i++)
        {
            if (all[i] instanceof Attachable)
                ((Attachable) all[i]).attach(client);
        }
        return rc;
    }

    /**
     * Client side: as call, for the shared security services, whose errors are CSSExceptions.
     */
    public static Object callCSS(com.brio.one.client.Client client, String op, Object[] args) throws CSSException
    {
        try
        {
            return call(client, op, args);
        }
        catch (BaseException e)
        {
            throw new CSSException(e.getMessage());
        }
    }

    /**
     * Puts into a new store what the server holds from the start: the predefined roles, the World
     * group (also the group of the root folder), the administrator (with the administrator role),
     * the authentication system and the settings.
     */
    static void seed(StandInStore store)
    {
        Object[][] userRoles = {
            {RoleDef.GLOBAL_ADMINISTRATOR, "Global Administrator", new Uuid[] {RoleDef.ADMINISTRATOR}},
            {RoleDef.ADMINISTRATOR, "Administrator", new Uuid[] {RoleDef.CONTENT_ADMINISTRATOR, RoleDef.JOB_ADMINISTRATOR,
                RoleDef.SCHEDULER_ADMINISTRATOR, RoleDef.DATASOURCE_MANAGER, RoleDef.PERSONAL_PAGE_PUBLISHER,
                RoleDef.PERSONAL_PARAMETER_CREATOR, RoleDef.TRUSTED_APPLICATION, RoleDef.REPORT_DESIGNER,
                RoleDef.SMARTFORM_PUBLISHER, RoleDef.ANALYZER}},
            {RoleDef.CONTENT_ADMINISTRATOR, "Content Manager", new Uuid[] {RoleDef.CONTENT_PUBLISHER, RoleDef.FAVORITES_MANAGER, RoleDef.DATA_EDITOR}},
            {RoleDef.CONTENT_PUBLISHER, "Content Publisher", new Uuid[] {RoleDef.EXPLORER}},
            {RoleDef.JOB_ADMINISTRATOR, "Job Manager", new Uuid[] {RoleDef.JOB_PUBLISHER, RoleDef.SCHEDULER}},
            {RoleDef.JOB_PUBLISHER, "Job Publisher", new Uuid[] {RoleDef.JOB_RUNNER, RoleDef.CONTENT_PUBLISHER}},
            {RoleDef.JOB_RUNNER, "Job Runner", new Uuid[] {RoleDef.VIEWER}},
            {RoleDef.SCHEDULER_ADMINISTRATOR, "Schedule Manager", new Uuid[] {RoleDef.SCHEDULER}},
            {RoleDef.SCHEDULER, "Scheduler", new Uuid[] {RoleDef.JOB_RUNNER}},
            {RoleDef.DATASOURCE_MANAGER, "Data Source Manager", new Uuid[0]},
            {RoleDef.DATA_EDITOR, "Data Editor", new Uuid[0]},
            {RoleDef.EXPLORER, "Explorer", new Uuid[] {RoleDef.VIEWER}},
            {RoleDef.REPORT_DESIGNER, "Report Designer", new Uuid[] {RoleDef.EXPLORER}},
            {RoleDef.ANALYZER, "Analyzer", new Uuid[] {RoleDef.DYNAMIC_VIEWER}},
            {RoleDef.DYNAMIC_VIEWER, "Dynamic Viewer", new Uuid[] {RoleDef.VIEWER}},
            {RoleDef.VIEWER, "Viewer", new Uuid[] {RoleDef.INTELLIGENCE_VIEWER, RoleDef.IHTML_VIEWER, RoleDef.IR_PLUGIN_VIEWER}},
            {RoleDef.INTELLIGENCE_VIEWER, "Interactive Reporting Viewer", new Uuid[0]},
            {RoleDef.IHTML_VIEWER, "Interactive Reporting Web Viewer", new Uuid[0]},
            {RoleDef.IR_PLUGIN_VIEWER, "Interactive Reporting Plug-in Viewer", new Uuid[0]},
            {RoleDef.FAVORITES_MANAGER, "Favorites Manager", new Uuid[0]},
            {RoleDef.PERSONAL_PAGE_PUBLISHER, "Personal Page Publisher", new Uuid[] {RoleDef.PERSONAL_PAGE}},
            {RoleDef.PERSONAL_PAGE, "Personal Page Editor", new Uuid[0]},
            {RoleDef.PERSONAL_PARAMETER_CREATOR, "Personal Parameter Creator", new Uuid[0]},
            {RoleDef.SMARTFORM_PUBLISHER, "Smartform Publisher", new Uuid[0]},
            {RoleDef.TRUSTED_APPLICATION, "Trusted Application", new Uuid[0]},
        };
        for (int i = 0; i < userRoles.length; i++)
            addRole(store, (Uuid) userRoles[i][0], (String) userRoles[i][1], RoleProxy.USER_ROLE, false, (Uuid[]) userRoles[i][2], new PermissionType[0]);

        PermissionType[] basic = {PermissionType.FILE, PermissionType.FILE_LIST, PermissionType.FOLDER, PermissionType.FOLDER_LIST,
            PermissionType.CALENDAR, PermissionType.CALENDAR_LIST, PermissionType.PUBLIC_EVENTS, PermissionType.PUBLIC_EVENTS_LIST,
            PermissionType.PUBLIC_PARAMETERS, PermissionType.PUBLIC_PARAMETERS_LIST, PermissionType.PHYSICAL_RESOURCE,
            PermissionType.PHYSICAL_RESOURCE_LIST, PermissionType.SQR_JOB_OUTPUT_LIST, PermissionType.GENERIC_JOB_OUTPUT_LIST,
            PermissionType.SQR_OUTPUT_TEMPLATE, PermissionType.GENERIC_OUTPUT_TEMPLATE};
        PermissionType[] jobs = {PermissionType.JOB, PermissionType.JOB_LIST, PermissionType.SQR_JOB, PermissionType.SQR_JOB_LIST,
            PermissionType.GENERIC_JOB, PermissionType.GENERIC_JOB_LIST};
        PermissionType[] bqy = {PermissionType.BQY, PermissionType.BQY_TEMPLATE, PermissionType.BQY_JOB_OUTPUT_LIST};
        PermissionType[] adaptive = {PermissionType.BQY, PermissionType.BQY_TEMPLATE, PermissionType.BQY_JOB_OUTPUT_LIST,
            PermissionType.ADAPTIVE_STATE_LIST};
        Object[][] accessRoles = {
            {RoleDef.NO_ACCESS, "No Access", new Uuid[0], join(join(basic, jobs), bqy)},
            {RoleDef.VIEW, "View", new Uuid[0], join(basic, jobs)},
            {RoleDef.MODIFY, "Modify", new Uuid[] {RoleDef.VIEW}, join(basic, jobs)},
            {RoleDef.RUN, "Run", new Uuid[] {RoleDef.VIEW}, jobs},
            {RoleDef.MODIFY_AND_RUN, "Modify and Run", new Uuid[] {RoleDef.MODIFY, RoleDef.RUN}, jobs},
            {RoleDef.FULL_CONTROL, "Full Control", new Uuid[] {RoleDef.MODIFY_AND_RUN, RoleDef.JOB_OUTPUT}, join(join(basic, jobs), bqy)},
            {RoleDef.JOB_OUTPUT, "Modify Output", new Uuid[] {RoleDef.VIEW}, new PermissionType[] {PermissionType.SQR_JOB_OUTPUT_LIST, PermissionType.GENERIC_JOB_OUTPUT_LIST}},
            {RoleDef.PUSHED, "Pushed", new Uuid[0], new PermissionType[] {PermissionType.PUSHED_LIST}},
        };
        for (int i = 0; i < accessRoles.length; i++)
            addRole(store, (Uuid) accessRoles[i][0], (String) accessRoles[i][1], RoleProxy.ACCESS_ROLE, false, (Uuid[]) accessRoles[i][2], (PermissionType[]) accessRoles[i][3]);
        Object[][] adaptiveRoles = {
            {RoleDef.VIEW_BQY, "View Only", new Uuid[] {RoleDef.VIEW}},
            {RoleDef.VIEW_AND_PROCESS, "View and Process", new Uuid[] {RoleDef.VIEW_BQY}},
            {RoleDef.ANALYZE, "Analyze", new Uuid[] {RoleDef.VIEW_BQY}},
            {RoleDef.ANALYZE_AND_PROCESS, "Analyze and Process", new Uuid[] {RoleDef.ANALYZE, RoleDef.VIEW_AND_PROCESS}},
            {RoleDef.ANALYZE_AND_QUERY, "Query and Analyze", new Uuid[] {RoleDef.ANALYZE_AND_PROCESS}},
            {RoleDef.DATAMODEL, "Datamodel and Analyze", new Uuid[] {RoleDef.ANALYZE_AND_QUERY}},
            {RoleDef.FULL_CONTROL_DATAMODEL, "Full Control (Datamodel)", new Uuid[] {RoleDef.DATAMODEL}},
        };
        for (int i = 0; i < adaptiveRoles.length; i++)
            addRole(store, (Uuid) adaptiveRoles[i][0], (String) adaptiveRoles[i][1], RoleProxy.ACCESS_ROLE, true, (Uuid[]) adaptiveRoles[i][2], adaptive);

        SubjectProxy admin = new SubjectProxy(StandInStore.ADMIN_NAME, AuthenticationConst.ADMINISTRATOR_UUID);
        admin.setAttributes(null, "System", "Administrator", null, "The administrator");
        admin.roleIds().addElement(RoleDef.ADMINISTRATOR.toString());
        store.addUser(admin, StandInStore.ADMIN_PASSWORD);
        SubjectGroupProxy world = new SubjectGroupProxy(AuthenticationConst.WORLD_GROUP_UUID, "World", "Every user");
        world.userIds().addElement(admin.getIdentifier().toString());
        store.table(GROUPS).put(world.getIdentifier().toString(), world);
        store.getRootFolder().setGroup(new Group(world.getName()));

        Hashtable settings = store.table(SETTINGS);
        settings.put("authSystems", new AuthenticationSystem[] {new AuthenticationSystem(DEFAULT_SYSTEM,
            AuthenticationSystem.SCHEME_NAME_PASSWORD, true, true,
            new Unnamed_AuthenticationSystem_getCapabilities(true, true, false, true, true, true, true))});
        settings.put("authConfig", new Unnamed_AuthenticationService_getConfiguration(false, false, false, new String[0]));
        settings.put("locale", java.util.Locale.getDefault());
        Hashtable definitions = new Hashtable();
        definitions.put("CATEGORY_PROPERTY_DEFN_UUID", com.brio.one.services.portal.PortalConst.M_CATEGORY);
        settings.put("definitions.", definitions);
        definitions = new Hashtable();
        definitions.put("CATEGORY_PROPERTY_DEFN_UUID", "com.hyperion.tools.cds.repository.bpm.mode.DefaultExplorerFolder");
        settings.put("definitions.AVALANCHE_APPLICATION_PREFS_UUID", definitions);
        refresh(store);
    }

    private static PermissionType[] join(PermissionType[] a, PermissionType[] b)
    {
        PermissionType[] rc = new PermissionType[a.length + b.length];
        System.arraycopy(a, 0, rc, 0, a.length);
        System.arraycopy(b, 0, rc, a.length, b.length);
        return rc;
    }

    private static void addRole(StandInStore store, Uuid id, String name, int kind, boolean adaptive, Uuid[] contained, PermissionType[] types)
    {
        RoleProxy role = new RoleProxy(id, name, null, kind, adaptive);
        for (int i = 0; i < contained.length; i++)
            role.containedIds().addElement(contained[i].toString());
        for (int i = 0; i < types.length; i++)
            role.permissionTypes().addElement(types[i].getInternalName());
        store.table(ROLES).put(id.toString(), role);
    }

    // ------------------------------------------------------------------ answers for other areas
    // (server-side checks of other stand-ins, such as who may read a task, can ask these)

    /**
     * True when the user holds the role (directly, through its groups, or contained in another).
     */
    public static boolean hasRole(StandInStore store, String userName, Uuid role)
    {
        SubjectProxy user = store.getUser(userName);
        return user != null && userRoles(store, user).contains(role.toString());
    }

    /**
     * True when the user holds the access role (RoleDef.VIEW, MODIFY, FULL_CONTROL, ...) on the
     * object, by the object's stored permission and owner.
     */
    public static boolean hasObjectRole(StandInStore store, String userName, String objectId, Uuid role)
    {
        SubjectProxy user = store.getUser(userName);
        return user != null && objectRoles(store, user, objectId).contains(role.toString());
    }

    // ------------------------------------------------------------------ the operations

    private static Object run(StandInSession session, String op, Object[] a) throws Exception
    {
        StandInStore s = session.getStore();
        Hashtable settings = s.table(SETTINGS);
        switch (op)
        {
            case "authSystems":
                return settings.get("authSystems");
            case "systemConfiguration":
                return new com.brio.one.config.SystemConfiguration("localhost", session.getServer().getPort(), "stand-in",
                    "http://localhost:" + session.getServer().getPort() + "/css/config");
            default:
                break;
        }
        SubjectProxy caller = caller(session);
        switch (op)
        {
            case "subject":
                return user(s, a[0]);
            case "subjects":
                return subjects(s, (SearchCriteria) a[0]);
            case "group":
                return group(s, a[0]);
            case "groups":
                return groups(s, (SearchCriteria) a[0]);
            case "groupsOfUser":
                return groupsOf(s, ((SubjectProxy) found(user(s, a[0]), a[0])).getIdentifier().toString(), ((Boolean) a[1]).booleanValue()).toArray();
            case "members":
                return members(s, (SubjectGroupProxy) found(group(s, a[0]), a[0]), ((Integer) a[1]).intValue());
            case "activateGroup":
                found(group(s, a[0]), a[0]);
                if (!((Boolean) a[1]).booleanValue())
                    throw new BaseException("groups of " + DEFAULT_SYSTEM + " cannot be deactivated");
                return null;
            case "addRole":
                return addUserRole(s, caller, (Uuid) a[0], (Uuid) a[1], ((Boolean) a[2]).booleanValue());
            case "checkRole":
                return Boolean.valueOf(holderRoles(s, a[0] == null ? caller.getIdentifier() : a[0]).contains(a[1].toString()));
            case "propertyManager":
                return propertyManager(s, caller, (Uuid) a[0], (String) a[1]);
            case "setProperties":
                setProperties(s, caller, (Uuid) a[0], (String) a[1], (HashMap) a[2]);
                return null;
            case "permission":
                return permission(s, a[0].toString());
            case "setPermission":
                setPermission(s, caller, a[0].toString(), (ObjectPermissionInfo) a[1]);
                return null;
            case "deletePermission":
                requireControl(s, caller, a[0].toString(), "deleting a permission");
                s.table(PERMISSIONS).remove(a[0].toString());
                return null;
            case "objectRoles":
                return roles(s, objectRoles(s, caller, a[0].toString()));
            case "changeOwner":
                return changeOwner(s, caller, a[0].toString(), (Uuid) a[1]);
            case "roleMask":
                return roleMask(s, a[0].toString());
            case "setRoleMask":
                setRoleMask(s, caller, (RoleMask) a[0]);
                return null;
            case "resolve":
                return resolve(s, (String) a[0]);
            case "rolesById":
                return roles(s, new Vector(java.util.Arrays.asList((Object[]) a[0])));
            case "roles":
                return roles(s, (RoleSearchCriteria) a[0]);
            case "role":
                return role(s, a[0]);
            case "containedRoles":
                return roles(s, ((RoleProxy) found(role(s, a[0]), a[0])).containedIds());
            case "accessRoles":
                return accessRoles(s, (String) a[0]);
            case "setField":
                setField(s, caller, (Uuid) a[0], (String) a[1], (String) a[2]);
                return null;
            case "authSystem":
                return ((Object[]) settings.get("authSystems"))[0];
            case "updateAuthSystem":
                updateAuthSystem(s, caller, (AuthenticationSystem) a[0]);
                return null;
            case "authConfig":
                return settings.get("authConfig");
            case "globalProperties":
                return new com.brio.one.client.GlobalProperties((java.util.Locale) settings.get("locale"));
            default:
                return css(s, caller, op, a);
        }
    }

    /**
     * The operations of the shared security services (identities are identifier strings).
     */
    private static Object css(StandInStore s, SubjectProxy caller, String op, Object[] a) throws Exception
    {
        switch (op)
        {
            case "cssUsers":
                return cssUsers(s, (String) a[0]);
            case "cssGroups":
                return cssGroups(s, (String) a[0]);
            case "cssRoles":
            {
                Vector rc = new Vector();
                for (Iterator i = sorted(s.table(ROLES).values()).iterator(); i.hasNext();)
                {
                    RoleProxy r = (RoleProxy) i.next();
                    if (r.getKind() != RoleProxy.ACCESS_ROLE && criteria((String) a[0]).matches(r.getName()))
                        rc.addElement(cssRole(r));
                }
                return rc.toArray(new StandInCSS.Role[rc.size()]);
            }
            case "cssUser":
                return cssUser(s, (SubjectProxy) cssFound(user(s, a[0]), a[0]));
            case "cssGroup":
                return cssGroup((SubjectGroupProxy) cssFound(group(s, a[0]), a[0]));
            case "cssRole":
                return cssRole((RoleProxy) cssFound(role(s, a[0]), a[0]));
            case "cssAddUser":
                return addUser(s, caller, (StandInCSS.User) a[0]);
            case "cssUpdateUser":
                return updateUser(s, caller, (StandInCSS.User) a[0]);
            case "cssAddGroup":
            case "cssUpdateGroup":
                return saveGroup(s, caller, (StandInCSS.Group) a[0], op.equals("cssAddGroup"));
            case "cssAddRole":
            case "cssUpdateRole":
                return saveRole(s, caller, (StandInCSS.Role) a[0], op.equals("cssAddRole"));
            case "cssDelete":
                delete(s, caller, (String[]) a[0], (String) a[1]);
                return null;
            case "cssActivateUsers":
                requireAdministrator(s, caller, "activating users");
                for (int i = 0; i < ((String[]) a[0]).length; i++)
                    ((SubjectProxy) cssFound(user(s, ((String[]) a[0])[i]), ((String[]) a[0])[i])).setActive(((Boolean) a[1]).booleanValue());
                return null;
            case "cssSetPassword":
            {
                SubjectProxy u = (SubjectProxy) cssFound(user(s, a[0]), a[0]);
                if (u != caller)
                    requireAdministrator(s, caller, "setting the password of another user");
                s.setPassword(u.getName(), (String) a[1]);
                return null;
            }
            case "cssSetRoles":
                setRoles(s, caller, (String) a[0], (String[]) a[1], ((Boolean) a[2]).booleanValue());
                return null;
            case "cssRolesOf":
            {
                Object holder = cssFound(holder(s, (String) a[0]), a[0]);
                Vector rc = new Vector(holder instanceof SubjectProxy ? ((SubjectProxy) holder).roleIds() : ((SubjectGroupProxy) holder).roleIds());
                if (((Boolean) a[1]).booleanValue())
                {
                    Vector groups = holder instanceof SubjectProxy ? groupsOf(s, (String) a[0], true) : ancestors(s, (SubjectGroupProxy) holder);
                    for (int i = 0; i < groups.size(); i++)
                        addAll(rc, ((SubjectGroupProxy) groups.elementAt(i)).roleIds());
                }
                return strings(rc);
            }
            case "cssGroupsOf":
                return ids(groupsOf(s, ((SubjectProxy) cssFound(user(s, a[0]), a[0])).getIdentifier().toString(), !((Boolean) a[1]).booleanValue()));
            case "cssGroupMembers":
            {
                SubjectGroupProxy g = (SubjectGroupProxy) cssFound(group(s, a[0]), a[0]);
                Vector groups = ((Boolean) a[2]).booleanValue() ? new Vector() : descendants(s, g);
                groups.insertElementAt(g, 0);
                Vector rc = new Vector();
                for (int i = 0; i < groups.size(); i++)
                {
                    SubjectGroupProxy m = (SubjectGroupProxy) groups.elementAt(i);
                    addAll(rc, a[1].equals("users") ? m.userIds() : m.groupIds());
                }
                return strings(rc);
            }
            case "cssRoleTree":
            {
                RoleProxy r = (RoleProxy) cssFound(role(s, a[0]), a[0]);
                Vector rc = ((Boolean) a[1]).booleanValue() ? new Vector(r.containedIds()) : closure(s, r.containedIds());
                return strings(rc);
            }
            default:
                throw new BaseException("stand-in directory: unknown operation " + op);
        }
    }

    // ------------------------------------------------------------------ lookups

    private static SubjectProxy caller(StandInSession session) throws UnauthorizedException
    {
        SubjectProxy user = session.getStore().getUser(session.getUserName());
        if (user == null)
            throw new UnauthorizedException("not logged in");
        return user;
    }

    /**
     * The user with that identifier (a Uuid or its string), or else that name; null if none.
     */
    private static SubjectProxy user(StandInStore s, Object key)
    {
        if (key == null)
            return null;
        for (Enumeration e = s.listUsers().elements(); e.hasMoreElements();)
        {
            SubjectProxy u = (SubjectProxy) e.nextElement();
            if (u.getIdentifier().toString().equals(key.toString()))
                return u;
        }
        return key instanceof String ? s.getUser((String) key) : null;
    }

    private static SubjectGroupProxy group(StandInStore s, Object key)
    {
        return (SubjectGroupProxy) byKey(s.table(GROUPS), key);
    }

    private static RoleProxy role(StandInStore s, Object key)
    {
        return (RoleProxy) byKey(s.table(ROLES), key);
    }

    private static Object byKey(Hashtable table, Object key)
    {
        if (key == null)
            return null;
        Object rc = table.get(key.toString());
        if (rc != null || !(key instanceof String))
            return rc;
        for (Iterator i = table.values().iterator(); i.hasNext();)
        {
            com.brio.one.services.Resource r = (com.brio.one.services.Resource) i.next();
            if (key.equals(r.getName()))
                return r;
        }
        return null;
    }

    /**
     * The user or group of that identity, or null.
     */
    private static Object holder(StandInStore s, String identity)
    {
        Object rc = user(s, identity);
        return rc != null ? rc : group(s, identity);
    }

    private static Object resolve(StandInStore s, String id)
    {
        Object rc = holder(s, id);
        return rc != null ? rc : role(s, id);
    }

    private static Object found(Object o, Object key) throws BaseException
    {
        if (o == null)
            throw new BaseException("no user, group or role " + key);
        return o;
    }

    private static Object cssFound(Object o, Object key) throws CSSException
    {
        if (o == null)
            throw new CSSException("no user, group or role with identity " + key);
        return o;
    }

    private static SearchCriteria criteria(String search)
    {
        SearchCriteria c = new SearchCriteria();
        c.setSearchString(search);
        return c;
    }

    private static Vector sorted(java.util.Collection records)
    {
        Vector rc = new Vector(records);
        Collections.sort(rc, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                return String.valueOf(name(a)).compareToIgnoreCase(String.valueOf(name(b)));
            }
        });
        return rc;
    }

    private static String name(Object record)
    {
        return record instanceof SubjectProxy ? ((SubjectProxy) record).getName() : ((com.brio.one.services.Resource) record).getName();
    }

    private static String[] strings(Vector v)
    {
        return (String[]) v.toArray(new String[v.size()]);
    }

    private static String[] ids(Vector records)
    {
        Vector rc = new Vector();
        for (int i = 0; i < records.size(); i++)
            rc.addElement(((SubjectGroupProxy) records.elementAt(i)).getIdentifier().toString());
        return strings(rc);
    }

    private static void addAll(Vector to, java.util.Collection from)
    {
        for (Iterator i = from.iterator(); i.hasNext();)
        {
            Object o = i.next();
            if (!to.contains(o))
                to.addElement(o);
        }
    }

    // ------------------------------------------------------------------ users and groups

    private static Object[] subjects(StandInStore s, SearchCriteria c)
    {
        Vector rc = new Vector();
        for (Iterator i = sorted(s.listUsers()).iterator(); i.hasNext();)
        {
            SubjectProxy u = (SubjectProxy) i.next();
            String[] values = {u.getName(), u.getName(), u.getFirstName(), u.getLastName(), u.getEmailAddress(),
                u.getDescription()};
            int at = c.getSearchAttribute();
            if (c.matchesActive(u.isActive()) && c.matches(values[at > 0 && at < values.length ? at : 0]))
                rc.addElement(u);
        }
        return rc.toArray(new SubjectProxy[rc.size()]);
    }

    private static Object[] groups(StandInStore s, SearchCriteria c)
    {
        Vector rc = new Vector();
        for (Iterator i = sorted(s.table(GROUPS).values()).iterator(); i.hasNext();)
        {
            SubjectGroupProxy g = (SubjectGroupProxy) i.next();
            String value = c.getSearchAttribute() == 5 ? g.getDescription() : g.getName();
            if (c.matchesActive(true) && c.matches(value))
                rc.addElement(g);
        }
        return rc.toArray(new SubjectGroupProxy[rc.size()]);
    }

    /**
     * The groups the user is in by name, the World group last; with all, also the groups those
     * are in.
     */
    private static Vector groupsOf(StandInStore s, String userId, boolean all)
    {
        Vector rc = new Vector();
        for (Iterator i = s.table(GROUPS).values().iterator(); i.hasNext();)
        {
            SubjectGroupProxy g = (SubjectGroupProxy) i.next();
            if (g.userIds().contains(userId))
                rc.addElement(g);
        }
        if (all)
        {
            for (int i = 0; i < rc.size(); i++)
                addAll(rc, ancestors(s, (SubjectGroupProxy) rc.elementAt(i)));
        }
        rc = sorted(rc);
        SubjectGroupProxy world = group(s, AuthenticationConst.WORLD_GROUP_UUID);
        if (rc.removeElement(world))
            rc.addElement(world);
        return rc;
    }

    /**
     * The groups that have the group as a member, directly or through other groups.
     */
    private static Vector ancestors(StandInStore s, SubjectGroupProxy group)
    {
        Vector rc = new Vector();
        Vector todo = new Vector();
        todo.addElement(group.getIdentifier().toString());
        while (!todo.isEmpty())
        {
            Object id = todo.remove(0);
            for (Iterator i = s.table(GROUPS).values().iterator(); i.hasNext();)
            {
                SubjectGroupProxy g = (SubjectGroupProxy) i.next();
                if (g.groupIds().contains(id) && !rc.contains(g))
                {
                    rc.addElement(g);
                    todo.addElement(g.getIdentifier().toString());
                }
            }
        }
        return rc;
    }

    /**
     * The member groups of the group, directly or through other groups.
     */
    private static Vector descendants(StandInStore s, SubjectGroupProxy group)
    {
        Vector rc = new Vector();
        for (int i = -1; i < rc.size(); i++)
        {
            SubjectGroupProxy g = i < 0 ? group : (SubjectGroupProxy) rc.elementAt(i);
            for (int j = 0; j < g.groupIds().size(); j++)
            {
                SubjectGroupProxy m = group(s, g.groupIds().elementAt(j));
                if (m != null && m != group && !rc.contains(m))
                    rc.addElement(m);
            }
        }
        return rc;
    }

    /**
     * @param criteria 1 every member (users first), 2 the member groups, 3 the member users
     */
    private static Object[] members(StandInStore s, SubjectGroupProxy g, int criteria)
    {
        Vector users = new Vector();
        Vector groups = new Vector();
        for (int i = 0; criteria != 2 && i < g.userIds().size(); i++)
        {
            Object u = user(s, g.userIds().elementAt(i));
            if (u != null)
                users.addElement(u);
        }
        for (int i = 0; criteria != 3 && i < g.groupIds().size(); i++)
        {
            Object m = group(s, g.groupIds().elementAt(i));
            if (m != null)
                groups.addElement(m);
        }
        Vector rc = sorted(users);
        rc.addAll(sorted(groups));
        return rc.toArray();
    }

    // ------------------------------------------------------------------ roles

    /**
     * The role identifiers and every role they contain, directly or not.
     */
    private static Vector closure(StandInStore s, java.util.Collection roleIds)
    {
        Vector rc = new Vector();
        addAll(rc, roleIds);
        for (int i = 0; i < rc.size(); i++)
        {
            RoleProxy r = role(s, rc.elementAt(i));
            if (r != null)
                addAll(rc, r.containedIds());
        }
        return rc;
    }

    /**
     * Every role the user holds: its own, those of its groups, and the roles they contain.
     */
    private static Vector userRoles(StandInStore s, SubjectProxy u)
    {
        Vector roots = new Vector(u.roleIds());
        Vector groups = groupsOf(s, u.getIdentifier().toString(), true);
        for (int i = 0; i < groups.size(); i++)
            addAll(roots, ((SubjectGroupProxy) groups.elementAt(i)).roleIds());
        return closure(s, roots);
    }

    /**
     * Every role a user, group or role (by identifier) holds.
     */
    private static Vector holderRoles(StandInStore s, Object id) throws BaseException
    {
        Object holder = found(resolve(s, id.toString()), id);
        if (holder instanceof SubjectProxy)
            return userRoles(s, (SubjectProxy) holder);
        if (holder instanceof RoleProxy)
            return closure(s, java.util.Collections.singleton(id.toString()));
        SubjectGroupProxy g = (SubjectGroupProxy) holder;
        Vector roots = new Vector(g.roleIds());
        Vector groups = ancestors(s, g);
        for (int i = 0; i < groups.size(); i++)
            addAll(roots, ((SubjectGroupProxy) groups.elementAt(i)).roleIds());
        return closure(s, roots);
    }

    /**
     * Records in every user record the roles it holds (after any change of the directory).
     */
    private static void refresh(StandInStore s)
    {
        for (Enumeration e = s.listUsers().elements(); e.hasMoreElements();)
        {
            SubjectProxy u = (SubjectProxy) e.nextElement();
            Vector roles = userRoles(s, u);
            Uuid[] all = new Uuid[roles.size()];
            for (int i = 0; i < all.length; i++)
                all[i] = new Uuid((String) roles.elementAt(i));
            u.setAllRoles(all);
        }
    }

    private static Object[] roles(StandInStore s, Vector ids)
    {
        Vector rc = new Vector();
        for (int i = 0; i < ids.size(); i++)
        {
            RoleProxy r = role(s, ids.elementAt(i));
            if (r != null && !rc.contains(r))
                rc.addElement(r);
        }
        return rc.toArray(new RoleProxy[rc.size()]);
    }

    private static Object[] roles(StandInStore s, RoleSearchCriteria c)
    {
        Vector rc = new Vector();
        for (Iterator i = sorted(s.table(ROLES).values()).iterator(); i.hasNext();)
        {
            RoleProxy r = (RoleProxy) i.next();
            boolean business = r.getKind() == RoleProxy.BUSINESS_ROLE;
            if ((RoleSearchCriteria.ALL_ROLES.equals(c.getRoleClassification())
                || RoleSearchCriteria.BUSINESS_ROLES.equals(c.getRoleClassification()) == business)
                && c.matchesActive(true) && c.matches(c.getSearchAttribute() == 5 ? r.getDescription() : r.getName()))
                rc.addElement(r);
        }
        return rc.toArray(new RoleProxy[rc.size()]);
    }

    /**
     * The access roles that apply to objects of the permission type (by internal name), or all of
     * them for null.
     */
    private static Object[] accessRoles(StandInStore s, String type)
    {
        Vector rc = new Vector();
        for (Iterator i = sorted(s.table(ROLES).values()).iterator(); i.hasNext();)
        {
            RoleProxy r = (RoleProxy) i.next();
            if (r.getKind() == RoleProxy.ACCESS_ROLE && (type == null || r.permissionTypes().contains(type)))
                rc.addElement(r);
        }
        return rc.toArray(new RoleProxy[rc.size()]);
    }

    private static Object addUserRole(StandInStore s, SubjectProxy caller, Uuid userId, Uuid roleId, boolean add) throws BaseException
    {
        requireAdministrator(s, caller, add ? "giving a role" : "taking a role");
        SubjectProxy u = (SubjectProxy) found(user(s, userId), userId);
        found(role(s, roleId), roleId);
        u.roleIds().removeElement(roleId.toString());
        if (add)
            u.roleIds().addElement(roleId.toString());
        refresh(s);
        return u;
    }

    private static void setRoles(StandInStore s, SubjectProxy caller, String identity, String[] roleIds, boolean add) throws Exception
    {
        requireAdministrator(s, caller, "setting roles");
        Object holder = cssFound(holder(s, identity), identity);
        Vector roles = holder instanceof SubjectProxy ? ((SubjectProxy) holder).roleIds() : ((SubjectGroupProxy) holder).roleIds();
        Vector given = new Vector();
        for (int i = 0; roleIds != null && i < roleIds.length; i++)
        {
            if (roleIds[i] != null)
                given.addElement(((RoleProxy) cssFound(role(s, roleIds[i]), roleIds[i])).getIdentifier().toString());
        }
        if (!add)
            roles.removeAllElements();
        addAll(roles, given);
        refresh(s);
    }

    private static void setField(StandInStore s, SubjectProxy caller, Uuid id, String field, String value) throws BaseException
    {
        requireAdministrator(s, caller, "changing a " + field);
        Object o = found(resolve(s, id.toString()), id);
        if (o instanceof RoleProxy && ((RoleProxy) o).getKind() != RoleProxy.BUSINESS_ROLE)
            throw new BaseException("Cannot change a System Role");
        boolean name = field.equals("name");
        if (name && (value == null || byKey(s.table(o instanceof RoleProxy ? ROLES : GROUPS), value) != null))
            throw new BaseException("the name " + value + " is missing or taken");
        if (o instanceof RoleProxy)
            ((RoleProxy) o).setAttributes(name ? value : null, name ? null : value);
        else
            ((SubjectGroupProxy) o).setAttributes(name ? value : null, name ? null : value);
    }

    // ------------------------------------------------------------------ permissions and masks

    private static ObjectPermissionInfo permission(StandInStore s, String objectId)
    {
        ObjectPermissionInfo p = (ObjectPermissionInfo) s.table(PERMISSIONS).get(objectId);
        return p != null ? p : new ObjectPermissionInfo(new Uuid(objectId), ownerId(s.get(objectId)));
    }

    /**
     * The owner of a stored event, task or scheduled task; null for other objects.
     */
    private static Uuid ownerId(Object o)
    {
        if (o instanceof Event)
            return ((Event) o).getOwnerId();
        if (o instanceof com.garsaza.transformer.scheduling.Task)
            return ((com.garsaza.transformer.scheduling.Task) o).getOwnerId();
        return o instanceof com.garsaza.transformer.scheduling.ScheduledTask
            ? ((com.garsaza.transformer.scheduling.ScheduledTask) o).getOwnerId() : null;
    }

    /**
     * The access roles the user holds on the object: full control for its owner, the
     * administrator and content managers, and the roles of the permission's accessors that are the
     * user, one of its groups or one of its roles.
     */
    private static Vector objectRoles(StandInStore s, SubjectProxy u, String objectId)
    {
        Vector held = userRoles(s, u);
        Vector ids = new Vector(held);
        ids.addElement(u.getIdentifier().toString());
        Vector groups = groupsOf(s, u.getIdentifier().toString(), true);
        for (int i = 0; i < groups.size(); i++)
            ids.addElement(((SubjectGroupProxy) groups.elementAt(i)).getIdentifier().toString());
        Vector roots = new Vector();
        ObjectPermissionInfo p = permission(s, objectId);
        Object stored = s.get(objectId);
        String owner = p.getOwnerId() != null ? p.getOwnerId().toString()
            : stored instanceof ControlledContainer ? ((ControlledContainer) stored).getOwner() : null;
        if (held.contains(RoleDef.CONTENT_ADMINISTRATOR.toString()) || u.getIdentifier().toString().equals(owner) || u.getName().equals(owner))
        {
            roots.addElement(RoleDef.FULL_CONTROL.toString());
            roots.addElement(RoleDef.FULL_CONTROL_DATAMODEL.toString());
        }
        com.brio.one.services.authorization.Accessor[] accessors = p.getAccessorList();
        for (int i = 0; i < accessors.length; i++)
        {
            if (ids.contains(((AccessorInfo) accessors[i]).getAccessorId()))
                addAll(roots, ((AccessorInfo) accessors[i]).roleIds());
        }
        Vector rc = closure(s, roots);
        for (int i = rc.size() - 1; i >= 0; i--)
        {
            RoleProxy r = role(s, rc.elementAt(i));
            if (r == null || r.getKind() != RoleProxy.ACCESS_ROLE)
                rc.removeElementAt(i);
        }
        return rc;
    }

    private static void requireControl(StandInStore s, SubjectProxy caller, String objectId, String what) throws UnauthorizedException
    {
        if (!objectRoles(s, caller, objectId).contains(RoleDef.FULL_CONTROL.toString()))
            throw new UnauthorizedException(what + " requires full control of the object");
    }

    private static void setPermission(StandInStore s, SubjectProxy caller, String objectId, ObjectPermissionInfo p) throws UnauthorizedException
    {
        requireControl(s, caller, objectId, "changing a permission");
        ObjectPermissionInfo rc = p.copyFor(new Uuid(objectId));
        rc.setOwnerId(permission(s, objectId).getOwnerId());
        s.table(PERMISSIONS).put(objectId, rc);
    }

    private static Object changeOwner(StandInStore s, SubjectProxy caller, String objectId, Uuid owner) throws BaseException
    {
        requireControl(s, caller, objectId, "changing an owner");
        found(user(s, owner), owner);
        ObjectPermissionInfo p = permission(s, objectId).copyFor(new Uuid(objectId));
        p.setOwnerId(owner);
        s.table(PERMISSIONS).put(objectId, p);
        return null;
    }

    private static RoleMask roleMask(StandInStore s, String ownerId)
    {
        RoleMask m = (RoleMask) s.table(MASKS).get(ownerId);
        return m != null ? m : new RoleMask(new Uuid(ownerId));
    }

    private static void setRoleMask(StandInStore s, SubjectProxy caller, RoleMask mask) throws UnauthorizedException
    {
        String owner = mask.getOwnerId().toString();
        if (!owner.equals(caller.getIdentifier().toString()))
            requireControl(s, caller, owner, "changing the masks of another user or object");
        s.table(MASKS).put(owner, mask);
    }

    // ------------------------------------------------------------------ properties and settings

    private static com.brio.one.component.property.PropertyManager propertyManager(StandInStore s, SubjectProxy caller, Uuid userId, String set) throws BaseException
    {
        SubjectProxy u = (SubjectProxy) found(user(s, userId), userId);
        if (u != caller)
            requireAdministrator(s, caller, "reading the properties of another user");
        Hashtable definitions = (Hashtable) s.table(SETTINGS).get("definitions." + set);
        return new com.brio.one.component.property.PropertyManager(u.getIdentifier(), set, u.properties(set), definitions == null ? new Hashtable() : definitions);
    }

    private static void setProperties(StandInStore s, SubjectProxy caller, Uuid userId, String set, HashMap values) throws BaseException
    {
        SubjectProxy u = (SubjectProxy) found(user(s, userId), userId);
        if (u != caller)
            requireAdministrator(s, caller, "changing the properties of another user");
        u.properties(set).clear();
        u.properties(set).putAll(values);
    }

    private static void updateAuthSystem(StandInStore s, SubjectProxy caller, AuthenticationSystem system) throws BaseException
    {
        requireAdministrator(s, caller, "changing an authentication system");
        AuthenticationSystem[] systems = (AuthenticationSystem[]) s.table(SETTINGS).get("authSystems");
        for (int i = 0; i < systems.length; i++)
        {
            if (systems[i].getName().equals(system.getName()))
                systems[i] = system;
            else if (system.isDefault())
                systems[i].setDefault(false);
        }
    }

    private static void requireAdministrator(StandInStore s, SubjectProxy caller, String what) throws UnauthorizedException
    {
        if (!userRoles(s, caller).contains(RoleDef.ADMINISTRATOR.toString()))
            throw new UnauthorizedException(what + " requires super-user rights");
    }

    // ------------------------------------------------------------------ shared security services

    private static SearchCriteria cssCriteria(String search)
    {
        SearchCriteria c = criteria(search);
        c.setActiveType((byte) 2);
        return c;
    }

    /**
     * The name part of name@provider, or null when the provider is not the server's own.
     */
    private static String native_(String search)
    {
        int at = search == null ? -1 : search.lastIndexOf('@');
        if (at < 0)
            return search;
        String provider = search.substring(at + 1);
        return provider.length() == 0 || provider.equals(NATIVE_PROVIDER) ? search.substring(0, at) : null;
    }

    private static Object[] cssUsers(StandInStore s, String search)
    {
        Vector rc = new Vector();
        String name = native_(search);
        if (name != null)
        {
            Object[] users = subjects(s, cssCriteria(name));
            for (int i = 0; i < users.length; i++)
                rc.addElement(cssUser(s, (SubjectProxy) users[i]));
        }
        return rc.toArray(new StandInCSS.User[rc.size()]);
    }

    private static Object[] cssGroups(StandInStore s, String search)
    {
        Vector rc = new Vector();
        String name = native_(search);
        if (name != null)
        {
            Object[] groups = groups(s, cssCriteria(name));
            for (int i = 0; i < groups.length; i++)
                rc.addElement(cssGroup((SubjectGroupProxy) groups[i]));
        }
        return rc.toArray(new StandInCSS.Group[rc.size()]);
    }

    private static StandInCSS.User cssUser(StandInStore s, SubjectProxy u)
    {
        StandInCSS.User rc = new StandInCSS.User(u.getCSSIdentity(), u.getName(), u.isActive());
        rc.setRecord(u.getFirstName(), u.getLastName(), u.getEmailAddress(), u.getDescription(), ids(groupsOf(s, u.getCSSIdentity(), true)));
        return rc;
    }

    private static StandInCSS.Group cssGroup(SubjectGroupProxy g)
    {
        return new StandInCSS.Group(g.getCSSIdentity(), g.getName(), g.getDescription());
    }

    private static StandInCSS.Role cssRole(RoleProxy r)
    {
        return new StandInCSS.Role(r.getIdentifier().toString(), r.getName(), r.getDescription());
    }

    private static String change(StandInCSS.Entry e, String attribute)
    {
        return (String) e.changes().get(attribute);
    }

    private static Object addUser(StandInStore s, SubjectProxy caller, StandInCSS.User cu) throws Exception
    {
        requireAdministrator(s, caller, "adding a user");
        String name = change(cu, "name");
        if (name == null || name.trim().length() == 0)
            throw new CSSException("a user needs a login name");
        if (s.getUser(name) != null)
            throw new CSSException("user " + name + " exists");
        SubjectProxy u = new SubjectProxy(name);
        s.addUser(u, change(cu, "password") == null ? "" : change(cu, "password"));
        group(s, AuthenticationConst.WORLD_GROUP_UUID).userIds().addElement(u.getIdentifier().toString());
        cu.changes().remove("name");
        return updateUser(s, caller, cu, u);
    }

    private static Object updateUser(StandInStore s, SubjectProxy caller, StandInCSS.User cu) throws Exception
    {
        return updateUser(s, caller, cu, (SubjectProxy) cssFound(user(s, cu.getIdentity()), cu.getIdentity()));
    }

    private static Object updateUser(StandInStore s, SubjectProxy caller, StandInCSS.User cu, SubjectProxy u) throws Exception
    {
        if (u != caller || cu.listChanges("groups") != null)
            requireAdministrator(s, caller, "changing a user");
        String name = change(cu, "name");
        if (name != null && !name.equals(u.getName()))
            throw new CSSException("the login name of user " + u.getName() + " cannot be changed");
        u.setAttributes(null, change(cu, "firstName"), change(cu, "lastName"), change(cu, "email"), change(cu, "description"));
        if (change(cu, "password") != null)
            s.setPassword(u.getName(), change(cu, "password"));
        Hashtable groups = cu.listChanges("groups");
        if (groups != null)
        {
            String id = u.getIdentifier().toString();
            Vector wanted = new Vector();
            for (Iterator i = s.table(GROUPS).values().iterator(); i.hasNext();)
            {
                SubjectGroupProxy g = (SubjectGroupProxy) i.next();
                if (g.userIds().contains(id))
                    wanted.addElement(g.getIdentifier().toString());
            }
            apply(s, GROUPS, wanted, groups);
            for (Iterator i = s.table(GROUPS).values().iterator(); i.hasNext();)
            {
                SubjectGroupProxy g = (SubjectGroupProxy) i.next();
                g.userIds().removeElement(id);
                if (wanted.contains(g.getIdentifier().toString()))
                    g.userIds().addElement(id);
            }
        }
        refresh(s);
        return cssUser(s, u);
    }

    /**
     * Applies the changes of a list (set, then add, then remove) to the identifiers; each user
     * (table null), group or role set or added must exist.
     */
    private static void apply(StandInStore s, String table, Vector ids, Hashtable changes) throws CSSException
    {
        String[] hows = {"set", "add", "remove"};
        for (int k = 0; k < hows.length; k++)
        {
            Vector v = (Vector) changes.get(hows[k]);
            if (v == null)
                continue;
            Vector resolved = new Vector();
            for (int i = 0; i < v.size(); i++)
            {
                Object o = table == null ? user(s, v.elementAt(i)) : byKey(s.table(table), v.elementAt(i));
                if (o == null && k < 2)
                    cssFound(o, v.elementAt(i));
                resolved.addElement(o == null ? v.elementAt(i) : idOf(o));
            }
            if (k == 0)
                ids.removeAllElements();
            if (k < 2)
                addAll(ids, resolved);
            else
                ids.removeAll(resolved);
        }
    }

    private static String idOf(Object record)
    {
        if (record instanceof SubjectProxy)
            return ((SubjectProxy) record).getIdentifier().toString();
        return record instanceof SubjectGroupProxy ? ((SubjectGroupProxy) record).getIdentifier().toString()
            : ((RoleProxy) record).getIdentifier().toString();
    }

    private static Object saveGroup(StandInStore s, SubjectProxy caller, StandInCSS.Group cg, boolean add) throws Exception
    {
        requireAdministrator(s, caller, add ? "adding a group" : "changing a group");
        SubjectGroupProxy g;
        String name = change(cg, "name");
        if (name != null && (name.trim().length() == 0 || (group(s, name) != null && (add || !group(s, name).getCSSIdentity().equals(cg.getIdentity())))))
            throw new CSSException("the group name " + name + " is missing or taken");
        if (add)
        {
            if (name == null)
                throw new CSSException("a group needs a name");
            g = new SubjectGroupProxy(Uuid.newUuid(), name, change(cg, "description"));
        }
        else
        {
            g = (SubjectGroupProxy) cssFound(group(s, cg.getIdentity()), cg.getIdentity());
            g.setAttributes(name, change(cg, "description"));
        }
        Vector users = new Vector(g.userIds());
        Vector groups = new Vector(g.groupIds());
        if (cg.listChanges("users") != null)
            apply(s, null, users, cg.listChanges("users"));
        if (cg.listChanges("groups") != null)
            apply(s, GROUPS, groups, cg.listChanges("groups"));
        Vector forbidden = new Vector(java.util.Arrays.asList(ids(ancestors(s, g))));
        forbidden.addElement(g.getIdentifier().toString());
        for (int i = 0; i < groups.size(); i++)
        {
            if (forbidden.contains(groups.elementAt(i)))
                throw new CSSException("group " + g.getName() + " cannot be a member of itself");
        }
        g.userIds().removeAllElements();
        g.userIds().addAll(users);
        g.groupIds().removeAllElements();
        g.groupIds().addAll(groups);
        s.table(GROUPS).put(g.getIdentifier().toString(), g);
        refresh(s);
        return cssGroup(g);
    }

    private static Object saveRole(StandInStore s, SubjectProxy caller, StandInCSS.Role cr, boolean add) throws Exception
    {
        requireAdministrator(s, caller, add ? "adding a role" : "changing a role");
        RoleProxy r;
        String name = change(cr, "name");
        if (name != null && (name.trim().length() == 0 || (role(s, name) != null && (add || !role(s, name).getIdentifier().toString().equals(cr.getIdentity())))))
            throw new CSSException("the role name " + name + " is missing or taken");
        if (add)
        {
            if (name == null)
                throw new CSSException("a role needs a name");
            r = new RoleProxy(Uuid.newUuid(), name, change(cr, "description"), RoleProxy.BUSINESS_ROLE, false);
        }
        else
        {
            r = (RoleProxy) cssFound(role(s, cr.getIdentity()), cr.getIdentity());
            if (r.getKind() != RoleProxy.BUSINESS_ROLE)
                throw new CSSException("Cannot change a System Role");
            r.setAttributes(name, change(cr, "description"));
        }
        if (cr.listChanges("roles") != null)
        {
            Vector contained = new Vector(r.containedIds());
            apply(s, ROLES, contained, cr.listChanges("roles"));
            if (closure(s, contained).contains(r.getIdentifier().toString()))
                throw new CSSException("role " + r.getName() + " cannot contain itself");
            r.containedIds().removeAllElements();
            r.containedIds().addAll(contained);
        }
        s.table(ROLES).put(r.getIdentifier().toString(), r);
        refresh(s);
        return cssRole(r);
    }

    private static void delete(StandInStore s, SubjectProxy caller, String[] ids, String kind) throws Exception
    {
        requireAdministrator(s, caller, "deleting a " + kind);
        for (int i = 0; i < ids.length; i++)
        {
            Object o = cssFound(kind.equals("user") ? user(s, ids[i]) : kind.equals("group") ? (Object) group(s, ids[i]) : role(s, ids[i]), ids[i]);
            String id = idOf(o);
            if (o == caller || id.equals(AuthenticationConst.ADMINISTRATOR_UUID.toString()) || id.equals(AuthenticationConst.WORLD_GROUP_UUID.toString())
                || (o instanceof RoleProxy && ((RoleProxy) o).getKind() != RoleProxy.BUSINESS_ROLE))
                throw new CSSException(o + " cannot be deleted");
            if (o instanceof SubjectProxy)
                s.removeUser(((SubjectProxy) o).getName());
            else
                s.table(o instanceof RoleProxy ? ROLES : GROUPS).remove(id);
            for (Iterator j = s.table(GROUPS).values().iterator(); j.hasNext();)
            {
                SubjectGroupProxy g = (SubjectGroupProxy) j.next();
                g.userIds().removeElement(id);
                g.groupIds().removeElement(id);
                g.roleIds().removeElement(id);
            }
            for (Enumeration e = s.listUsers().elements(); e.hasMoreElements();)
                ((SubjectProxy) e.nextElement()).roleIds().removeElement(id);
            for (Iterator j = s.table(ROLES).values().iterator(); j.hasNext();)
                ((RoleProxy) j.next()).containedIds().removeElement(id);
        }
        refresh(s);
    }
}
