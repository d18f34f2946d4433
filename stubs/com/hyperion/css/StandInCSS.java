package com.hyperion.css;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import com.garsaza.transformer.StandInDirectory;
import com.hyperion.css.common.CSSGroupIF;
import com.hyperion.css.common.CSSNativeGroupIF;
import com.hyperion.css.common.CSSNativeRoleIF;
import com.hyperion.css.common.CSSNativeUserIF;
import com.hyperion.css.common.CSSPrincipalIF;
import com.hyperion.css.common.CSSRoleIF;
import com.hyperion.css.common.CSSUserIF;

/**
 * Stand-in for the shared security services of the outside library (the code sees them as
 * CSSAPIIF, CSSDirectoryManagementAPIIF and CSSUserProvisioningAPIIF): they are the stand-in
 * server's directory, the one store of users, groups and roles that login checks. Each call goes
 * to the server through the client of the principal it is made as. Identities are the
 * identifiers of the users, groups and roles.
 */
public class StandInCSS implements CSSAPIIF, CSSDirectoryManagementAPIIF, CSSUserProvisioningAPIIF
{
    /**
     * Refused: the stand-in recreates no principal from a token; a session supplies its
     * principal (SessionProxy.getCSSPrincipalIF).
     */
    public CSSUserIF authenticateToken(Map context, String token) throws CSSException
    {
        throw new CSSException("stand-in: token authentication goes through the session's principal");
    }

    public CSSDirectoryManagementAPIIF getDirectoryManagementAPI(Map context)
    {
        return this;
    }

    public CSSUserProvisioningAPIIF getUserProvisioningAPI(Map context)
    {
        return this;
    }

    public CSSGroupIF[] getGroups(Map context, CSSPrincipalIF principal, String search) throws CSSException
    {
        return (CSSGroupIF[]) array(call(principal, "cssGroups", new Object[] {search}), new Group[0]);
    }

    public CSSUserIF[] getUsers(Map context, CSSPrincipalIF principal, String search) throws CSSException
    {
        return (CSSUserIF[]) array(call(principal, "cssUsers", new Object[] {search}), new User[0]);
    }

    public void activateNativeUsers(java.util.HashMap context, CSSPrincipalIF principal, String[] identities) throws CSSException
    {
        call(principal, "cssActivateUsers", new Object[] {identities, Boolean.TRUE});
    }

    public void deactivateNativeUsers(java.util.HashMap context, CSSPrincipalIF principal, String[] identities) throws CSSException
    {
        call(principal, "cssActivateUsers", new Object[] {identities, Boolean.FALSE});
    }

    public void addNativeGroup(Map context, CSSPrincipalIF principal, CSSNativeGroupIF group) throws CSSException
    {
        ((Group) group).copy((Group) call(principal, "cssAddGroup", new Object[] {group}));
    }

    public void addNativeRole(Map context, CSSPrincipalIF principal, CSSNativeRoleIF role) throws CSSException
    {
        ((Role) role).copy((Role) call(principal, "cssAddRole", new Object[] {role}));
    }

    public void addNativeUser(Map context, CSSPrincipalIF principal, CSSNativeUserIF user) throws CSSException
    {
        ((User) user).copy((User) call(principal, "cssAddUser", new Object[] {user}));
    }

    public void deleteNativeGroups(Map context, CSSPrincipalIF principal, String[] identities) throws CSSException
    {
        call(principal, "cssDelete", new Object[] {identities, "group"});
    }

    public void deleteNativeRoles(java.util.HashMap context, CSSPrincipalIF principal, String[] identities) throws CSSException
    {
        call(principal, "cssDelete", new Object[] {identities, "role"});
    }

    public void deleteNativeUsers(Map context, CSSPrincipalIF principal, String[] identities) throws CSSException
    {
        call(principal, "cssDelete", new Object[] {identities, "user"});
    }

    public CSSNativeGroupIF getNativeGroupInstance(Map context, CSSPrincipalIF principal)
    {
        return new Group(null, null, null);
    }

    public CSSNativeRoleIF getNativeRoleInstance(Map context, CSSPrincipalIF principal, String providerName)
    {
        return new Role(null, null, null);
    }

    public CSSNativeUserIF getNativeUserInstance(Map context, CSSPrincipalIF principal)
    {
        return new User(null, null, true);
    }

    public void setPassword(Map context, CSSPrincipalIF principal, String identity, String password) throws CSSException
    {
        call(principal, "cssSetPassword", new Object[] {identity, password});
    }

    public void updateNativeGroup(Map context, CSSPrincipalIF principal, CSSNativeGroupIF group) throws CSSException
    {
        ((Group) group).copy((Group) call(principal, "cssUpdateGroup", new Object[] {group}));
    }

    public void updateNativeRole(java.util.HashMap context, CSSPrincipalIF principal, CSSNativeRoleIF role) throws CSSException
    {
        ((Role) role).copy((Role) call(principal, "cssUpdateRole", new Object[] {role}));
    }

    public void updateNativeUser(Map context, CSSPrincipalIF principal, CSSNativeUserIF user) throws CSSException
    {
        ((User) user).copy((User) call(principal, "cssUpdateUser", new Object[] {user}));
    }

    public CSSGroupIF[] getAllProvisionedGroupsInApp(Map context, CSSPrincipalIF principal, String search, String accessType, String applicationId) throws CSSException
    {
        return getGroups(context, principal, search);
    }

    /**
     * As for groups, accessType and applicationId are ignored, so every user the search matches
     * comes back rather than only those provisioned to the application.
     */
    public CSSUserIF[] getAllProvisionedUsersInApp(Map context, CSSPrincipalIF principal, String search, String accessType, String applicationId) throws CSSException
    {
        return getUsers(context, principal, search);
    }

    public CSSGroupIF getGroupByIdentity(Map context, CSSPrincipalIF principal, String identity, String applicationId) throws CSSException
    {
        return (CSSGroupIF) call(principal, "cssGroup", new Object[] {identity});
    }

    public CSSRoleIF getRoleByIdentity(Map context, CSSPrincipalIF principal, String identity) throws CSSException
    {
        return (CSSRoleIF) call(principal, "cssRole", new Object[] {identity});
    }

    /**
     * @return the roles that can be given to users and groups (the predefined user roles and the
     *         business roles)
     */
    public CSSRoleIF[] getRoles(Map context, CSSPrincipalIF principal, String search, String accessType, String applicationId) throws CSSException
    {
        return (CSSRoleIF[]) array(call(principal, "cssRoles", new Object[] {search}), new Role[0]);
    }

    public CSSUserIF getUserByIdentity(Map context, CSSPrincipalIF principal, String identity, String applicationId) throws CSSException
    {
        return (CSSUserIF) call(principal, "cssUser", new Object[] {identity});
    }

    public void setRolesList(Map context, CSSPrincipalIF principal, String identity, String[] roles, String applicationId, boolean add) throws CSSException
    {
        call(principal, "cssSetRoles", new Object[] {identity, roles, Boolean.valueOf(add)});
    }

    private static Object[] array(Object rc, Object[] type)
    {
        Object[] from = (Object[]) rc;
        Object[] to = (Object[]) java.lang.reflect.Array.newInstance(type.getClass().getComponentType(), from.length);
        System.arraycopy(from, 0, to, 0, from.length);
        return to;
    }

    /**
     * Runs one directory call in the server as the principal; the users, groups and roles it
     * returns keep the principal.
     */
    static Object call(CSSPrincipalIF principal, String op, Object[] args) throws CSSException
    {
        if (!(principal instanceof Principal))
            throw new CSSException("no principal of a stand-in session given");
        Object rc = StandInDirectory.callCSS(((Principal) principal).m_client, op, args);
        // A single returned entry is wrapped so that the same loop stamps the principal on single
        // results and on arrays alike.
        Object[] all = rc instanceof Object[] ? (Object[]) rc : new Object[] {rc};
        for (int i = 0; i < all.length; i++)
        {
            if (all[i] instanceof Entry)
                ((Entry) all[i]).m_principal = principal;
        }
        return rc;
    }

    /**
     * The principal of a client's session: calls made as it run in the server as that session's
     * user.
     */
    public static class Principal implements CSSPrincipalIF
    {
        private final transient com.brio.one.client.Client m_client;

        public Principal(com.brio.one.client.Client client)
        {
            m_client = client;
        }
    }

    /**
     * A user, group or role as a copy of the server's record: its identity, name and description,
     * and the changes made to it since it was read.
     */
    public abstract static class Entry implements java.io.Serializable
    {
        protected String m_identity;
        protected String m_name;
        protected String m_description;
        /** Changed attributes (name, description, ...) by attribute name. */
        protected Hashtable m_changes = new Hashtable();
        /** Pending changes of the member (or contained-role) lists, by list name. */
        protected Hashtable m_lists = new Hashtable();
        protected transient CSSPrincipalIF m_principal;

        Entry(String identity, String name, String description)
        {
            m_identity = identity;
            m_name = name;
            m_description = description;
        }

        public String getIdentity()
        {
            return m_identity;
        }

        public String getName()
        {
            return m_name;
        }

        public String getDescription()
        {
            return m_description;
        }

        public void setName(String name)
        {
            m_name = name;
            change("name", name);
        }

        public void setDescription(String description)
        {
            m_description = description;
            change("description", description);
        }

        protected void change(String attribute, String value)
        {
            m_changes.put(attribute, value == null ? "" : value);
        }

        /**
         * Server side: the changed attributes.
         */
        public Hashtable changes()
        {
            return m_changes;
        }

        /**
         * Records a change of a list: "set" gives the whole new list, "add" and "remove" entries
         * to add or remove.
         */
        protected void list(String list, String how, String[] ids)
        {
            Hashtable changes = (Hashtable) m_lists.get(list);
            // A "set" discards every earlier pending change of that list, because it replaces the
            // whole list. "add" and "remove" instead accumulate onto what is already pending.
            if (changes == null || how.equals("set"))
            {
                changes = new Hashtable();
                m_lists.put(list, changes);
            }
            Vector v = (Vector) changes.get(how);
            if (v == null)
            {
                v = new Vector();
                changes.put(how, v);
            }
            for (int i = 0; ids != null && i < ids.length; i++)
            {
                if (ids[i] != null)
                    v.addElement(ids[i]);
            }
        }

        /**
         * Server side: the pending changes of a list ("set", "add", "remove" to Vectors of
         * identities), or null.
         */
        public Hashtable listChanges(String list)
        {
            return (Hashtable) m_lists.get(list);
        }

        protected String[] live(String op, Object[] args) throws CSSException
        {
            return (String[]) call(m_principal, op, args);
        }

        void copy(Entry from)
        {
            m_identity = from.m_identity;
            m_name = from.m_name;
            m_description = from.m_description;
            m_changes.clear();
            m_lists.clear();
        }
    }

    /**
     * A user of the shared security services.
     */
    public static class User extends Entry implements CSSNativeUserIF
    {
        private String m_firstName;
        private String m_lastName;
        private String m_email;
        private boolean m_active;
        private String[] m_allGroups = new String[0];

        public User(String identity, String loginName, boolean active)
        {
            super(identity, loginName, null);
            m_active = active;
        }

        /**
         * Server side: the attributes as the server holds them.
         */
        public void setRecord(String firstName, String lastName, String email, String description, String[] allGroups)
        {
            m_firstName = firstName;
            m_lastName = lastName;
            m_email = email;
            m_description = description;
            m_allGroups = allGroups;
        }

        public String[] getGroupsList()
        {
            // The list returned here is the one held when the record was read, not a live query;
            // the three-argument overload asks the server.
            return (String[]) m_allGroups.clone();
        }

        public String[] getGroupsList(CSSPrincipalIF principal, String applicationId, boolean directOnly) throws CSSException
        {
            m_principal = principal;
            return live("cssGroupsOf", new Object[] {m_identity, Boolean.valueOf(directOnly)});
        }

        public String getLoginName()
        {
            return m_name;
        }

        public CSSPrincipalIF getPrincipal()
        {
            return m_principal;
        }

        public String[] getRolesList(CSSPrincipalIF principal, String applicationId, boolean indirect) throws CSSException
        {
            m_principal = principal;
            return live("cssRolesOf", new Object[] {m_identity, Boolean.valueOf(indirect)});
        }

        public boolean isActive()
        {
            return m_active;
        }

        public String getFirstName()
        {
            return m_firstName;
        }

        public String getLastName()
        {
            return m_lastName;
        }

        public String getEmailAddress()
        {
            return m_email;
        }

        public void setEmailAddress(String email)
        {
            m_email = email;
            change("email", email);
        }

        public void setFirstName(String firstName)
        {
            m_firstName = firstName;
            change("firstName", firstName);
        }

        public void setLastName(String lastName)
        {
            m_lastName = lastName;
            change("lastName", lastName);
        }

        public void setLoginName(String loginName)
        {
            setName(loginName);
        }

        public void setPassword(String password)
        {
            // The password is held only as a pending change, and the field keeps no copy, so it
            // reaches the server only with the next add or update of this user.
            change("password", password);
        }

        public void setGroupsList(String[] groups, boolean add) throws CSSException
        {
            list("groups", add ? "add" : "set", groups);
        }

        void copy(Entry from)
        {
            super.copy(from);
            User u = (User) from;
            setRecord(u.m_firstName, u.m_lastName, u.m_email, u.m_description, u.m_allGroups);
            m_active = u.m_active;
        }

        public String toString()
        {
            return "CSS user " + m_name + " (" + m_identity + ")";
        }
    }

    /**
     * A group of the shared security services.
     */
    public static class Group extends Entry implements CSSNativeGroupIF
    {
        public Group(String identity, String name, String description)
        {
            super(identity, name, description);
        }

        public String[] getGroupList(CSSPrincipalIF principal, boolean directOnly) throws CSSException
        {
            m_principal = principal;
            return live("cssGroupMembers", new Object[] {m_identity, "groups", Boolean.valueOf(directOnly)});
        }

        public String[] getUsersList(CSSPrincipalIF principal, boolean directOnly) throws CSSException
        {
            m_principal = principal;
            return live("cssGroupMembers", new Object[] {m_identity, "users", Boolean.valueOf(directOnly)});
        }

        public String[] getRolesList(CSSPrincipalIF principal, String applicationId, boolean indirect) throws CSSException
        {
            m_principal = principal;
            return live("cssRolesOf", new Object[] {m_identity, Boolean.valueOf(indirect)});
        }

        public void removeGroupList(CSSPrincipalIF principal, String[] groups) throws CSSException
        {
            list("groups", "remove", groups);
        }

        public void removeUserList(CSSPrincipalIF principal, String[] users) throws CSSException
        {
            list("users", "remove", users);
        }

        public void setGroupList(String[] groups, boolean add) throws CSSException
        {
            list("groups", add ? "add" : "set", groups);
        }

        public void setUserList(String[] users, boolean add) throws CSSException
        {
            list("users", add ? "add" : "set", users);
        }

        public String toString()
        {
            return "CSS group " + m_name + " (" + m_identity + ")";
        }
    }

    /**
     * A role of the shared security services.
     */
    public static class Role extends Entry implements CSSNativeRoleIF
    {
        public Role(String identity, String name, String description)
        {
            super(identity, name, description);
        }

        public String[] getRoleTree(CSSPrincipalIF principal, boolean directOnly) throws CSSException
        {
            m_principal = principal;
            return live("cssRoleTree", new Object[] {m_identity, Boolean.valueOf(directOnly)});
        }

        public void setRoleTree(String[] roles, boolean add) throws CSSException
        {
            list("roles", add ? "add" : "set", roles);
        }

        public String toString()
        {
            return "CSS role " + m_name + " (" + m_identity + ")";
        }
    }
}
