/*
 * Wraps the CSS provisioning and directory APIs for one session so that callers can list,
 * provision, re-role and delete users and groups. Construction loads every role visible to the
 * session principal into two lookup maps and builds default role-name lists, so role names can
 * later be turned into CSS identities. Lookups fill several caches as a side effect: login or
 * group names to identities, and identities to authentication subjects or subject groups. The bulk
 * resolvers depend on those caches and fall back to per-identity API calls for misses. Deletes
 * evict the matching entries.
 */
package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.common.PrefetchAdvice;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.authentication.AuthenticationService;
import com.brio.one.services.authentication.Subject;
import com.brio.one.services.authentication.SubjectGroup;
import com.brio.one.utils.SimpleUtility;
import com.brio.one.utils.TimedHashtable;
import com.hyperion.css.CSSAPIIF;
import com.hyperion.css.CSSDirectoryManagementAPIIF;
import com.hyperion.css.CSSException;
import com.hyperion.css.CSSUserProvisioningAPIIF;
import com.hyperion.css.common.CSSGroupIF;
import com.hyperion.css.common.CSSNativeGroupIF;
import com.hyperion.css.common.CSSNativeUserIF;
import com.hyperion.css.common.CSSPrincipalIF;
import com.hyperion.css.common.CSSRoleIF;
import com.hyperion.css.common.CSSUserIF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProvisioningManager {
    private static Log log = LoggerHelper.getLogger(ProvisioningManager.class);
    public static final int CACHE_TTL = 60;

    /**
     * Every role returned by the VIEW query in the constructor; the same objects are indexed by
     * identity and by name in the two maps below.
     */
    CSSRoleIF[] m_roles;
    CSSManager m_cssManager;
    /**
     * Filled by the constructor and extended by getRoleByIdentity on a miss. Roles added later are
     * never put into m_cssRoleByName, so those roles cannot be found by name.
     */
    HashMap m_cssRoleById = new HashMap();
    /**
     * If two roles share a name, the later one in m_roles overwrites the earlier one here, so
     * getRoleIdentityList resolves that name to the later role.
     */
    HashMap m_cssRoleByName = new HashMap();

    /**
     * Role names, not identities. Set by initDefaultRoles, or by the setters. provisionUser and
     * provisionGroup turn them into identities through getRoleIdentityList when no roles are
     * supplied.
     */
    private String[] userDefaultRoles = null;
    private String[] groupDefaultRoles = null;

    /**
     * Cache of CSS Identities by its corresponding name
     */
    HashMap m_groupNameIdentity = new HashMap();

    /**
     * Cache of CSS Identities by its corresponding Login/Screen name
     */
    HashMap m_userNameIdentity = new HashMap();

    /**
     * Cache of AA's Subject by its corresponding CSS Identity
     */
    private TimedHashtable m_subjectByIdentity = new TimedHashtable(1000*60*60);

    /**
     * Cache of AA's SubjectGroup by its corresponding CSS Identity
     */
    private TimedHashtable m_sgroupByIdentity = new TimedHashtable(1000*60*60);

    /**
     * Selectors for the type argument of listMembers. Any value other than these three makes
     * listMembers return an empty vector, because no branch fetches or returns anything.
     */
    public static int USER_ONLY = 1;
    public static int GROUP_ONLY = 2;
    public static int USER_AND_GROUP = 0;

    private Session m_session;

    /**
     * The session is cast to AASessionImpl before the try block. A different session type
     * therefore fails with ClassCastException rather than ReportMartException.
     */
    public ProvisioningManager(Session session) throws ReportMartException {
        m_session = session;
        m_cssManager = ((AASessionImpl)session).getCSSManager();
        try {
            Map ctx = CSSManager.getDefaultContext();
            String applicationId = m_cssManager.getApplicationId();
            CSSPrincipalIF principal = m_cssManager.getPrincipal();
            // Only this context map carries the client locale. Every later call uses a fresh map
            // from getDefaultContext, which has no entries.
            ctx.put("LOCALE", m_session.getClient().getLocale());
            // The "*" pattern with VIEW access returns every role the principal may view in this
            // application. The role maps below hold only these roles at the start.
            m_roles = m_cssManager.getCSSUserProvisioningAPI().getRoles(ctx, principal,  "*", "VIEW", applicationId) ;
            int len = m_roles.length;
            for ( int i = 0; i < len; i++) {
                m_cssRoleById.put(m_roles[i].getIdentity(), m_roles[i]);
                m_cssRoleByName.put(m_roles[i].getName(), m_roles[i]);
            }
            // Runs inside the try, so a ReportMartException from it is wrapped again in another
            // ReportMartException by the catch below.
            initDefaultRoles();
        }
        catch(Exception e) {
            log.error("PrivisioningManager:  " + e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }
    }

    /**
     * Reads the explorer, viewer and personal page editor roles from SystemObjects. Users default
     * to explorer plus personal page editor; groups default to explorer plus viewer.
     */
    private void initDefaultRoles() throws ReportMartException {
        SystemObjects SystemObjects = new SystemObjects(m_session);
        Role explorerRole = SystemObjects.getExplorerRole();
        Role viewerRole = SystemObjects.getViewerRole();
        Role ppesRole = SystemObjects.getPersonalPageEditorRole();
        userDefaultRoles  = new String[]{ explorerRole.getName(), ppesRole.getName() };
        groupDefaultRoles = new String[]{ explorerRole.getName(), viewerRole.getName() };
    }

    /**
     * Get all users for the application having at least "view" access
     * @return an array of CSSUserIF
     */
    public CSSUserIF[] getUsers(Map context, String searchString) throws ReportMartException {
        // A null result from the API is returned as null, not as an empty array. Each returned
        // user's login name is cached against its identity for getUserIdentity.
        CSSUserIF[] cssUsers = null;
        try {
            cssUsers = getUserProvisioningAPI().getAllProvisionedUsersInApp(
                    context, getPrincipal(), searchString, "hyperion.access.type.view" ,getApplicationId());
            if (cssUsers != null) {
                for (int i = 0; i < cssUsers.length; i++) {
                    m_userNameIdentity.put(cssUsers[i].getLoginName(), cssUsers[i].getIdentity());
                }
            }

            return cssUsers;
        } catch (CSSException e) {
            log.error("Error in retrieving users  " + e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);

        }
    }

    /**
     * Get all groups for the application having at least "view" access
     * @return an array of CSSGroupIF
     */
    public CSSGroupIF[] getGroups(Map context, String searchString) throws ReportMartException {
        // Returns null when the API returns null. Otherwise each group's name is cached against
        // its identity, which provisionNativeUser later uses through getGroupIdentity.
        CSSGroupIF[] cssGroups = null;
        try {
            cssGroups = getUserProvisioningAPI().getAllProvisionedGroupsInApp(context,
                    getPrincipal(), searchString, "hyperion.access.type.view", getApplicationId());
            if (cssGroups != null) {
                for (int i = 0; i <cssGroups.length; i++) {
                    m_groupNameIdentity.put(cssGroups[i].getName(), cssGroups[i].getIdentity());
                }
            }
            return cssGroups;
        } catch (CSSException e) {
            log.error("Error in retrieving groups  " + e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);

        }
    }

    /**
     * Replaces roles by calling setRolesList with false as the last argument. addRoles differs
     * only in passing true. removeRole relies on this same false call with a reduced list. An
     * empty identity or an empty role list is logged and ignored without an exception.
     */
    public void setRoles(String userOrGroupID, String[] roles) throws ReportMartException {
        Map ctx = CSSManager.getDefaultContext();
        String applicationId = m_cssManager.getApplicationId();
        CSSPrincipalIF principal = m_cssManager.getPrincipal();
        // The context, application id and principal above are fetched even when this check returns
        // early.
        if (SimpleUtility.isNullOrEmpty(userOrGroupID)) {
            log.error("setRoles(): Null or Empty Identity for the User / Group");
            return ;
        }

        if ( (roles == null) || (roles.length == 0 ))  {
            log.error("setRoles(): No role specified to be set for the User / Group");
            return ;
        }

        try {
            getUserProvisioningAPI().setRolesList(ctx,
                    principal, userOrGroupID, roles, applicationId, false);
        } catch (CSSException e) {
            log.error("setRoles(): Error in setting roles for the User / Group", e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }
    }

    /**
     * A null or empty role name is logged and dropped. Otherwise the name is wrapped in a
     * one-element array for addRoles, which applies the same identity checks.
     */
    public void addRole(String userOrGroupID, String role) throws ReportMartException {

        if (SimpleUtility.isNullOrEmpty(role)) {
            log.error("addRole(): No role specified to be set for the user or group");
            return;
        }
        addRoles(userOrGroupID, new String[] {role});
    }

    public void addRoles(String userOrGroupID, String[] roles) throws ReportMartException {
        Map ctx = CSSManager.getDefaultContext();
        String applicationId = m_cssManager.getApplicationId();
        CSSPrincipalIF principal = m_cssManager.getPrincipal();

        if (SimpleUtility.isNullOrEmpty(userOrGroupID)) {
            log.error("addRoles(): Null or Empty Identity for the user or group");
            return ;
        }

        if ( (roles == null) || (roles.length == 0 ))  {
            log.error("addRoles(): No role specified to be added to the user or group");
            return ;
        }
        try {
            // Same call as setRoles except the last flag is true.
            getUserProvisioningAPI().setRolesList(ctx,
                    principal, userOrGroupID, roles, applicationId, true);
        } catch (CSSException e) {
            log.error("addRoles(): Error in setting roles for the user or group", e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }
    }

    /**
     * Reads the current role list, drops every entry equal to roleID and writes the remainder back
     * through setRolesList with false. For example, roles {a, b, a} with roleID a are written back
     * as {b}.
     */
    public void removeRole(Object userOrGroup, String roleID) throws ReportMartException {
        Map ctx = CSSManager.getDefaultContext();
        String applicationId = m_cssManager.getApplicationId();
        CSSPrincipalIF principal = m_cssManager.getPrincipal();
        CSSUserIF cssUser = null;
        CSSGroupIF cssGroup = null;
        String userOrGroupID = null;

        if (userOrGroup == null){
            log.error("removeRoles(): Null or Empty  user or group object");
            return ;
        }

        if (roleID == null)  {
            log.error("removeRole(): No role specified to be removed for the user or group");
            return ;
        }
        String[] roles = null;
        try {
            // Both instanceof checks run in turn. An object that implements both interfaces ends
            // up with the group's identity and roles, because the group branch runs second.
            if (userOrGroup instanceof CSSUserIF) {
                cssUser = (CSSUserIF) userOrGroup;
                userOrGroupID = cssUser.getIdentity();
                roles = cssUser.getRolesList(principal, applicationId, false);
                roles = removeFromList(roles, roleID);
            }
            if (userOrGroup instanceof CSSGroupIF) {
                cssGroup = (CSSGroupIF) userOrGroup;
                userOrGroupID = cssGroup.getIdentity();
                roles = cssGroup.getRolesList(principal, applicationId, false);
                roles = removeFromList(roles, roleID);
            }
            getUserProvisioningAPI().setRolesList(ctx, principal, userOrGroupID, roles, applicationId, false);
        }
        catch(CSSException e) {
            log.error("removeRole(): Error in removing role from the user or group", e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);

        }
    }


    /**
     * The indirect flag picks the lookup. For a user, true calls the no-argument getGroupsList and
     * false calls the principal and application variant with true. For a group, true passes false
     * to getGroupList and false passes true.
     */
    public QueryVector getGroups(Object userOrGroup, boolean indirect) throws ReportMartException {
        QueryVectorImpl groups = new QueryVectorImpl();
        String applicationId = m_cssManager.getApplicationId();
        CSSPrincipalIF principal = m_cssManager.getPrincipal();
        CSSUserIF cssUser = null;
        CSSGroupIF cssGroup = null;

        if (userOrGroup == null){
            log.error("getGroups(): Null or Empty  user or group object");
            return groups;
        }
        String[] groupIds = null;

        try {
            if (userOrGroup instanceof CSSUserIF) {
                cssUser = (CSSUserIF) userOrGroup;
                if (indirect) {
                    groupIds = cssUser.getGroupsList();
                }  else {
                    groupIds = cssUser.getGroupsList(principal, applicationId, true);
                }
            }
            if (userOrGroup instanceof CSSGroupIF) {
                cssGroup = (CSSGroupIF) userOrGroup;
                if (indirect) {
                    groupIds = cssGroup.getGroupList(principal, false);
                }  else {
                    groupIds = cssGroup.getGroupList(principal, true);
                }
            }

            // Null or empty lookups, and objects that are neither users nor groups, produce the
            // empty vector created above.
            if ((groupIds == null) || (groupIds.length <= 0)) {
                return groups;
            }
            return getGroupsFromCSSIds(groupIds);

        }
        catch(Exception e) {
            log.error("getGroups(): Error in retrieving groups for this user or group", e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }

    }

    /**
     * Fetches user identities, group identities or both according to type, then resolves them
     * through the cache-aware helpers. The indirect flag maps to false and direct to true in the
     * same way as in getGroups(Object, boolean).
     */
    public QueryVector listMembers(CSSGroupIF cssGroup, boolean indirect, int type)
                   throws ReportMartException {

        QueryVector members = new QueryVectorImpl();
        QueryVector userMembers = new QueryVectorImpl();
        QueryVector groupMembers = new QueryVectorImpl();
        CSSPrincipalIF principal = m_cssManager.getPrincipal();

        if (cssGroup == null) {
            log.error("listMembers(): Null or Empty   group object");
            return members;
        }
        String[] groupIds = null;
        String[] userIds = null;
        try {

            if ( (type == USER_ONLY) || (type == USER_AND_GROUP )) {
                if (indirect) {
                    userIds = cssGroup.getUsersList(principal, false);
                }  else {
                    userIds = cssGroup.getUsersList(principal, true);
                }
            }
            if ( ( type == GROUP_ONLY ) || (type == USER_AND_GROUP) )  {
                if (indirect) {
                    groupIds = cssGroup.getGroupList(principal, false);
                }  else {
                    groupIds = cssGroup.getGroupList(principal, true);
                }
            }

            if ((userIds != null) && (userIds.length > 0)) {
                userMembers = getUsersFromCSSIds(userIds);
            }
            if ((groupIds != null) && (groupIds.length > 0)) {
                groupMembers = getGroupsFromCSSIds(groupIds);
            }
            // USER_ONLY and GROUP_ONLY return their resolved vectors directly. The combined case
            // falls through to the return after the try.
            if ( type == USER_ONLY ) {
                return userMembers;
            } else if ( type == GROUP_ONLY ) {
                return groupMembers;
            } else if ( type == USER_AND_GROUP ) {
                // members becomes the same object as userMembers. Group members are appended after
                // all users, so the combined result lists users first.
                members = userMembers;
                int groupMemsize = groupMembers.size();
                for (int i = 0; i < groupMemsize; i++) {
                    ((QueryVectorImpl)members).addElement(groupMembers.elementAt(i));
                }

                userIds = null;
                groupIds = null;
            }

        }
        catch(Exception e) {
            log.error("getGroups(): Error in retrieving groups for this user or group", e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }
        return members;

    }

    /**
     * Resolve CSS identities to users, using cached subjects and users where available.
     * @param cssIds
     * @return the users for the given identities
     * @throws ReportMartException
     */
    QueryVector getUsersFromCSSIds(String[] cssIds) throws ReportMartException {
        // Each identity is resolved in two passes. A hit needs both a cached Subject (stored only
        // by getSubjectByIdentity) and a user found by the subject's name in the authentication
        // user cache; anything else goes to the miss list.
        int cssLen = 0;
        QueryVectorImpl userVector = new QueryVectorImpl();
        ArrayList userList = new ArrayList();
        ArrayList idsList = new ArrayList();

        if (cssIds == null || cssIds.length == 0) {
            return userVector;
        }
        cssLen = cssIds.length;
        User user = null;
        Subject subject = null;
        AuthenticationImpl auth = null;
        String name = null;
        try {
            auth = (AuthenticationImpl)m_session.getAuthentication();
            /* Check AA Subject cache and user cache both */
            for (int i = 0; i < cssLen; i++) {
                subject = (Subject) m_subjectByIdentity.get(cssIds[i]);
                if (subject != null) {
                    name = subject.getName();
                    user = auth.getUserFromCache(name);
                    if (user != null) {
                        userList.add(user);
                        continue;
                    }
                }
                idsList.add(cssIds[i]); //Save identities needing lookup.
            }

            // Misses are fetched one by one through getUserByIdentity and converted in a single
            // convertToPSUsers call. getUserByIdentity returns null on a CSSException, so the
            // array passed on can hold null entries.
            int size = idsList.size();
            if (size > 0) {
                CSSUserIF[] cssUsers = new CSSUserIF[size];
                for (int i = 0; i < size; i++) {
                    cssUsers[i] = getUserByIdentity((String) idsList.get(i));
                }
                userVector = (QueryVectorImpl) auth.convertToPSUsers(cssUsers);
            }

            // Cache hits are appended after the converted misses, so output order differs from
            // input order. For ids {A, B, C} with only B cached, the result is A, C, then B.
            int usersCount = userList.size();
            for (int i = 0; i < usersCount; i++) {
                userVector.addElement(userList.get(i));
            }
        } catch(Exception e) {
            log.error("listMembers(): Error in retrieving members for this User", e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        } finally {
            // Only the two local work lists are cleared. The returned vector is separate and is
            // not affected.
            userList.clear();
            idsList.clear();
        }

        return userVector;
    }

    /**
     * Resolve CSS identities to groups, using cached subject groups and groups where available.
     * @param cssIds
     * @return the groups for the given identities
     * @throws ReportMartException
     */
    QueryVector getGroupsFromCSSIds(String[] cssIds) throws ReportMartException {
        int cssLen = 0;
        // Returned unchanged, and empty, when there are no identities. It is replaced by the
        // converted vector when any identity misses the caches.
        QueryVectorImpl groupVector = new QueryVectorImpl();
        ArrayList groupList = new ArrayList();
        ArrayList idsList = new ArrayList();

        if (cssIds == null || cssIds.length == 0) {
            return groupVector;
        }
        cssLen = cssIds.length;
        Group group = null;
        SubjectGroup sGroup = null;
        AuthenticationImpl auth = null;
        String name = null;
        try {
            auth = (AuthenticationImpl)m_session.getAuthentication();
            /* Check AA SubjectGroup cache and group cache both */
            for (int i = 0; i < cssLen; i++) {
                // A hit needs a SubjectGroup stored by getSubjectGroupByIdentity and a group found
                // under its name in the authentication group cache. Either missing sends the
                // identity to the lookup list.
                sGroup = (SubjectGroup) m_sgroupByIdentity.get(cssIds[i]);
                if (sGroup != null) {
                    name = sGroup.getName();
                    group = auth.getGroupFromCache(name);
                    if (group != null) {
                        groupList.add(group);
                        continue;
                    }
                }
                idsList.add(cssIds[i]); //Save identities needing lookup.
            }

            // Each miss is fetched through getGroupByIdentity, which yields null on a
            // CSSException, and all misses are converted together by convertToPSGroups.
            int size = idsList.size();
            if (size > 0) {
                CSSGroupIF[] cssGroups = new CSSGroupIF[size];
                for (int i = 0; i < size; i++) {
                    cssGroups[i] = getGroupByIdentity((String) idsList.get(i));
                }
                groupVector = (QueryVectorImpl) auth.convertToPSGroups(cssGroups);
            }

            // Cached groups follow the converted ones, so the result order is misses first, then
            // hits.
            int groupsCount = groupList.size();
            for (int i = 0; i < groupsCount; i++) {
                groupVector.addElement(groupList.get(i));
            }
        } catch(Exception e) {
            log.error("listMembers(): Error in retrieving members for this group", e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        } finally {
            groupList.clear();
            idsList.clear();
        }

        return groupVector;
    }

    /**
     * Returns the first slot of a one-element lookup. That slot is null when the name is not among
     * the roles loaded at construction.
     */
    public String getRoleIdentity(String name) {

        String[] cssIds = getRoleIdentityList(new String[]{name});
        if ((cssIds != null) && (cssIds.length > 0) ){
            return cssIds[0];
        }
        return null;
    }

    /**
     * The output array matches the input position for position. An unknown name is logged and
     * leaves null in its slot; for {x, y} with only x known the result is {idX, null}. A null or
     * empty input yields null rather than an empty array.
     */
    public String[] getRoleIdentityList(String[] names) {
        CSSRoleIF role = null;
        if ((names != null) && (names.length > 0) ){
            int len = names.length;
            String[] cssIds = new String[len];
            for (int i = 0; i < len; i++) {
               role = (CSSRoleIF) m_cssRoleByName.get(names[i]);
               if (role != null) {
                    cssIds[i] = role.getIdentity();
               } else {
                    log.error("Role Not found  " +names[i]);
               }
            }
            return cssIds;

        }
        return null;
    }

    /**
     * A CSSException is logged and turned into a null return rather than thrown. The bulk
     * resolvers and their callers must therefore tolerate null users. A success also records the
     * login name against the identity.
     */
    public CSSUserIF getUserByIdentity(String cssID) throws ReportMartException {
        CSSUserIF cssUser = null;

        try {
            cssUser = getUserProvisioningAPI().getUserByIdentity(getDefaultContext(),
                     getPrincipal(), cssID, getApplicationId());
            // A null user from the API would throw NullPointerException here, which the catch does
            // not handle.
            m_userNameIdentity.put(cssUser.getLoginName(), cssID);
            return cssUser;
        } catch (CSSException e) {
            log.error("getUserByIdentity(): Error in retrieving user; ", e.getMessage());
            log.debug(e);
        }
        return null;
    }

    /**
     * Like getUserByIdentity: failures return null, and a success caches the group name against
     * the identity for getGroupIdentity.
     */
    public CSSGroupIF getGroupByIdentity(String cssID) throws ReportMartException {
        CSSGroupIF cssGroup = null;

        try {
            cssGroup = getUserProvisioningAPI().getGroupByIdentity(getDefaultContext(),
                            getPrincipal(), cssID, getApplicationId());
            m_groupNameIdentity.put(cssGroup.getName(), cssID);
            return cssGroup;
        } catch (CSSException e) {
            log.error("getGroupByIdentity(): Error in retrieving user; ", e.getMessage());
            log.debug(e);

        }
        return null;
    }

    /**
     * Checks the role map filled by the constructor before calling the API. A fetched role is
     * stored under the identity it reports, so later calls with that identity are served from the
     * map.
     */
    public CSSRoleIF getRoleByIdentity(String cssID) throws ReportMartException {
        CSSRoleIF cssRole = null;
        try {
            cssRole = (CSSRoleIF) m_cssRoleById.get(cssID);
            if (cssRole != null) {
                return cssRole;
            }
            cssRole = getUserProvisioningAPI().getRoleByIdentity(getDefaultContext(),
                 getPrincipal(), cssID );
            m_cssRoleById.put(cssRole.getIdentity(), cssRole);
            return cssRole;
        } catch (CSSException e) {
            log.error("getRoleByIdentity(): Error in retrieving user; ", e.getMessage());
            log.debug(e);

        }
        return null;
    }

    /**
     * Name to identity goes through m_cssRoleByName, so only roles loaded at construction are
     * found. Their identities are then cache hits in getRoleByIdentity.
     */
    public CSSRoleIF getCSSRoleByName(String name) throws ReportMartException {
        String cssID = getRoleIdentity(name);
        if (cssID == null) {
            return null;
        }
        return getRoleByIdentity(cssID);
    }


    /**
     * Passes true as the last argument, whereas removeRole reads the list with false before
     * writing it back.
     */
    public String[] getRoles(CSSUserIF cssUser) throws ReportMartException {
        try {
            return cssUser.getRolesList(getPrincipal(),
                                 getApplicationId(), true);
        } catch (CSSException e) {
            log.error("getRoles(): Error in retrieving roles for the user: " + cssUser.getLoginName(), e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);

        }
    }

    public String[] getRoles(CSSGroupIF cssGroup) throws ReportMartException {
        try {
            return cssGroup.getRolesList(getPrincipal(),
                                getApplicationId(), true);
        } catch (CSSException e) {
            log.error("getRoles(): Error in retrieving roles for the group: " + cssGroup.getName(), e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);

        }
    }

    /**
     * Provision native user: set its groups and roles and update it in the native directory
     * @param newUser
     * @param groups
     * @param roleNames
     * @return the provisioned user
     * @throws ReportMartException
     */
    public CSSNativeUserIF provisionNativeUser(CSSNativeUserIF newUser,
            String[] groups, String[] roleNames)  throws ReportMartException {

        // Each group name is looked up first in m_groupNameIdentity and then through the session's
        // authentication by name. A name found in neither leaves a null identity in its slot.
        String[] groupIds = null;
        Group group = null;
        if ((groups != null) && (groups.length >0 )) {
            groupIds = new String[groups.length];
            for (int i = 0; i < groups.length; i++) {
                groupIds[i] = getGroupIdentity(groups[i]);
                if (groupIds[i] == null) {
                    // This lookup is outside the try, so its exceptions propagate as they are
                    // rather than being wrapped.
                    group = m_session.getAuthentication().getGroup(groups[i]);
                    if (group != null) {
                        groupIds[i] = ((GroupImpl)group).getCSSIdentity();
                    }
                }
            }

        }
        try {
            // The group list is set on the user object first. This way the updateNativeUser call
            // below receives the user with its groups already in place.
            if (groupIds != null) {
                newUser.setGroupsList(groupIds, false);
            }
            // Null or empty roleNames reach the API as null, because getRoleIdentityList returns
            // null for them. Unlike provisionUser, no default roles are used here.
            getUserProvisioningAPI().setRolesList(getDefaultContext(), getPrincipal(),
                    newUser.getIdentity(), getRoleIdentityList(roleNames),
                    getApplicationId(), true);

            getDirectoryManagementAPI().updateNativeUser(getDefaultContext(),
                                         getPrincipal(), newUser);
            return newUser;
        } catch (CSSException e) {
            log.error("provisionNativeUser(): Error in provisioning user " + newUser.getLoginName(), e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }

    }

    public CSSUserIF provisionUser(CSSUserIF user, String[] roles)  throws ReportMartException {

        try {
            // With no roles given, the user default names (explorer and personal page editor) are
            // used. Names are translated to identities before the additive setRolesList call.
            if ((roles == null) || (roles.length == 0 )) {
                roles = getUserDefaultRoles();
            }
             getUserProvisioningAPI().setRolesList(getDefaultContext(), getPrincipal(),
                    user.getIdentity(), getRoleIdentityList(roles),
                    getApplicationId(), true);
            return user;
        } catch (CSSException e) {
            log.error("provisionUser(): Error in provisioning user " + user.getLoginName(), e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }

    }
    public CSSNativeGroupIF provisionNativeGroup(CSSNativeGroupIF newGroup,
            String[] roleNames)  throws ReportMartException {

        try {
            // No default roles apply here: null or empty roleNames send null identities to
            // setRolesList. The roles are set before the native group is updated in the directory.
            getUserProvisioningAPI().setRolesList(getDefaultContext(), getPrincipal(),
                    newGroup.getIdentity(), getRoleIdentityList(roleNames),
                    getApplicationId(), true);

            getDirectoryManagementAPI().updateNativeGroup(getDefaultContext(),
                                         getPrincipal(), newGroup);
            return newGroup;
        } catch (CSSException e) {
            log.error("provisionNativeGroup(): Error in provisioning group " + newGroup.getName(), e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }

    }

    public CSSGroupIF provisionGroup(CSSGroupIF group, String[] roleNames)  throws ReportMartException {

        try {
            // Falls back to the group default names, explorer and viewer, when no role names are
            // given.
            if ((roleNames == null) || (roleNames.length == 0 )) {
                roleNames = getGroupDefaultRoles();
            }
            getUserProvisioningAPI().setRolesList(getDefaultContext(), getPrincipal(),
                    group.getIdentity(), getRoleIdentityList(roleNames),
                    getApplicationId(), true);
            return group;
        } catch (CSSException e) {
            log.error("provisionGroup(): Error in provisioning Group " + group.getName(), e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }

    }

    /**
     * Answers only from the name cache, so a user never returned by getUsers or getUserByIdentity
     * gives null.
     */
    public String getUserIdentity(String userName) {
        return (String) m_userNameIdentity.get(userName);
    }

    /**
     * Cache-first lookup with a minimal prefetch on a miss. Entries stored here are what let
     * getUsersFromCSSIds skip the CSS API for an identity.
     */
    public Subject getSubjectByIdentity(String identity)
            throws ReportMartException {
        Subject subject = null;
        AuthenticationImpl auth = null;
        subject = (Subject) m_subjectByIdentity.get(identity);
        if (subject != null) {
            return subject;
        }
        auth = (AuthenticationImpl)m_session.getAuthentication();
        AuthenticationService as = auth.getAuthenticationService();
        try {
            subject = as.getSubjectLocator().getSubject(identity,
                    PrefetchAdvice.MINIMAL);
            m_subjectByIdentity.put(identity, subject); //Update cache
            return subject;
        } catch (BaseException e) {
            log.error("getSubjectByIdentity(): Error in retrieving subject ",
                    e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }

    }

    /**
     * Served only from m_groupNameIdentity, with no fallback, so unseen names give null.
     */
    public String getGroupIdentity(String groupName) {

        return (String) m_groupNameIdentity.get(groupName);
    }

    /**
     * Same pattern as getSubjectByIdentity for groups. It is the only method that fills
     * m_sgroupByIdentity, which getGroupsFromCSSIds reads.
     */
    public SubjectGroup getSubjectGroupByIdentity(String identity)
            throws ReportMartException {

        SubjectGroup sgroup = null;
        AuthenticationImpl auth = null;
        sgroup = (SubjectGroup) m_sgroupByIdentity.get(identity);
        if (sgroup != null) {
            return sgroup;
        }
        auth = (AuthenticationImpl)m_session.getAuthentication();
        AuthenticationService as = auth.getAuthenticationService();
        try {
            sgroup = as.getSubjectGroupLocator().getGroup(identity,
                    PrefetchAdvice.MINIMAL);
            m_sgroupByIdentity.put(identity, sgroup); //Update cache
            return sgroup;
        } catch (BaseException e) {
            log.error("getSubjectByIdentity(): Error in retrieving subject group ", e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }

    }

    public boolean deleteGroup(String groupName, String cssIdentity)
            throws ReportMartException {
        try {
            // A null identity returns false without calling the directory. A directory failure
            // throws instead of returning false.
            if (cssIdentity == null) {
                return false;
            }
            getDirectoryManagementAPI().deleteNativeGroups(getDefaultContext(),
                    getPrincipal(), new String[]{cssIdentity});
            /*Remove from all caches*/
            m_sgroupByIdentity.remove(cssIdentity);
            m_groupNameIdentity.remove(groupName);

            return true;
        } catch (CSSException e) {
            log.error("deleteGroup(): Error in deleting group " + groupName, e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }

    }

    public boolean deleteUser(String userName, String cssIdentity)
            throws ReportMartException {
        try {
            // Mirrors deleteGroup: false for a null identity, and the subject and name caches are
            // evicted only after a successful delete.
            if (cssIdentity == null) {
                return false;
            }
            getDirectoryManagementAPI().deleteNativeUsers(getDefaultContext(),
                    getPrincipal(), new String[]{cssIdentity});
            /* Remove from all caches */
            m_subjectByIdentity.remove(cssIdentity);
            m_userNameIdentity.remove(userName);
            return true;
        } catch (CSSException e) {
            log.error("deleteUser(): Error in deleting user " + userName, e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }

    }

    public CSSUserIF getUserByProvider(String userName, String authProvider)
            throws ReportMartException {
        CSSUserIF user = null;
        CSSUserIF[] users = null;
        // Joins the two parts with "@", for example u1 and p1 become u1@p1. Only the first user
        // the CSS API matches is returned, or null when none match.
        String loginName = userName + "@" + authProvider;

        try {
            users = getCSSAPI().getUsers(getDefaultContext(),
                    getPrincipal(), loginName);
            if ((users != null) && (users.length > 0)) {
                user = users[0];
            }
            return user;
        } catch (CSSException e) {
            log.error("getUserByProvider(): Error in retrieving user " + userName, e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }

    }

    public CSSGroupIF getGroupByProvider(String groupName, String authProvider)
            throws ReportMartException {
        CSSGroupIF group = null;
        CSSGroupIF[] groups = null;

        // Built the same way as the login name in getUserByProvider. Only the first match is
        // returned.
        String name = groupName + "@" + authProvider;

        try {
            groups = getCSSAPI().getGroups(getDefaultContext(),
                            getPrincipal(), name);
            if ((groups != null) && (groups.length > 0)) {
                group = groups[0];
            }
            return group;
        } catch (CSSException e) {
            log.error("getGroupByProvider(): Error in retrieving Group " + groupName, e.getMessage());
            log.debug(e);
            throw new ReportMartException(e);
        }

    }

    public CSSDirectoryManagementAPIIF getDirectoryManagementAPI() {
        return m_cssManager.getCSSDirectoryManagementAPI();
    }

    public CSSUserProvisioningAPIIF getUserProvisioningAPI() {
        return m_cssManager.getCSSUserProvisioningAPI();
    }

    public CSSPrincipalIF getPrincipal() throws ReportMartException {
        return m_cssManager.getPrincipal();
    }

    public String getApplicationId() {
        return m_cssManager.getApplicationId();
    }

    public CSSAPIIF getCSSAPI() {
        return m_cssManager.getCSS();
    }

    /**
     * A new empty map on each call, so entries a CSS call adds to its context do not leak into
     * other calls.
     */
    public static Map getDefaultContext() {
        return new HashMap();
    }

    /**
     * A null or empty array is returned as the same reference. Otherwise every element equal to
     * roleID is dropped and the others keep their order in a new array.
     */
    public static String[] removeFromList(String[] roles, String roleID) {
        if ((roles == null) || (roles.length == 0))  {
            return roles;
        }

        int roleCount = roles.length;
         ArrayList rolesList = new ArrayList();;
        for (int i = 0; i < roleCount; i++) {
            if (!roles[i].equals(roleID)) {
                rolesList.add(roles[i]);
            }
        }
        return (String[])rolesList.toArray(new String[]{});
    }
    public String[] getUserDefaultRoles() {
        return userDefaultRoles;
    }

    /**
     * The array is stored as given. Later changes the caller makes to it also change the defaults
     * used by provisionUser.
     */
    public synchronized void setUserDefaultRoles(String[] userDefaultRoles) {
        this.userDefaultRoles = userDefaultRoles;
    }

    public String[] getGroupDefaultRoles() {
        return groupDefaultRoles;
    }

    public synchronized void setGroupDefaultRoles(String[] groupDefaultRoles) {
        this.groupDefaultRoles = groupDefaultRoles;
    }

}
