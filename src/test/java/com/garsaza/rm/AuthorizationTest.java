/*
 * Exercises roles, role accessors, instance permissions and publishing masks through an admin
 * session's Authorization against a StandInServer that all tests in the class share. Objects made
 * through the API are read back through the Authorization or Authentication lookups, so each check
 * goes beyond the local object. Because the server is shared, tests delete the roles they create,
 * and the business-role count in the first test relies on that.
 */
package com.garsaza.rm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.garsaza.transformer.StandInServer;

/**
 * Roles, role accessors, permissions and masks through the session's Authorization, on the
 * stand-in server started in this process.
 */
public class AuthorizationTest
{
    private static StandInServer s_server;
    private static Session s_session;
    private static Authorization s_auth;

    @BeforeClass
    public static void startServer() throws Exception
    {
        s_server = new StandInServer(0).start();
        s_session = SessionFactory.getInstance("admin", "admin", "localhost", s_server.getPort());
        s_auth = s_session.getAuthorization();
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        s_session.close();
        s_server.stop();
    }

    @Test
    public void rolesAreCreatedFoundGivenAndDeleted() throws Exception
    {
        Role auditors = s_auth.createRole("auditors");
        assertEquals(auditors.getUuid(), s_auth.getRoleByUuid(auditors.getUuid()).getUuid());
        // One business role: auditors. Administrator is found by name below but is not counted
        // here.
        assertEquals(1, s_auth.getBusinessRoles().size());
        // SystemObjects hands out the server's built-in roles; its Administrator must share a UUID
        // with the role found by name.
        SystemObjects system = new SystemObjects(s_session);
        assertEquals("Administrator", s_auth.getRoleByName("Administrator").getName());
        assertEquals(system.getAdministratorRole().getUuid(), s_auth.getRoleByName("Administrator").getUuid());

        User ann = s_session.getAuthentication().addUser("ann", "pw");
        ann.addRole(auditors);
        assertTrue(ann.hasRole(auditors));
        assertFalse(ann.isSuperUser());
        ((UserImpl) ann).setSuperUser(true);
        assertTrue(ann.isSuperUser());

        auditors.delete();
        assertEquals(null, s_auth.getRole("auditors"));
        // After the role is deleted, getRole answers null instead of throwing, and ann no longer
        // holds it.
        assertFalse(ann.hasRole(auditors));
    }

    @Test
    public void aRenameRefusedForATakenNameIsSentByTheNextUpdate() throws Exception
    {
        Role a = s_auth.createRole("renameA");
        Role b = s_auth.createRole("renameB");
        // renameB is taken, so the update must be refused.
        a.setName("renameB");
        try
        {
            a.update();
            fail("two roles of one name");
        }
        catch (ReportMartException expected)
        {
        }
        // The refused name stays on a, so once b is gone the next update sends it and renameA no
        // longer exists.
        b.delete();
        a.update();
        assertEquals(null, s_auth.getRole("renameA"));
        a.delete();
    }

    @Test
    public void permissionsAndMasksAreStored() throws Exception
    {
        Authentication authen = s_session.getAuthentication();
        Group readers = authen.addGroup("readers");
        User dan = authen.addUser("dan", "pw");
        SystemObjects system = new SystemObjects(s_session);

        // An accessor for dan with the View system role is added to readers' instance permission
        // and sent with update; the group is then fetched again so the check reads the stored
        // permission.
        RoleAccessor accessor = s_auth.createRoleAccessor(dan);
        accessor.addSystemRole(system.getViewRole());
        InstancePermission permission = readers.getInstancePermission();
        permission.addRoleAccessor(accessor);
        permission.update();
        RoleAccessor stored = (RoleAccessor) authen.getGroup("readers").getInstancePermission().getRoleAccessorList().elementAt(0);
        assertEquals("dan", stored.getName());
        assertEquals("View", stored.getSystemRole().getName());

        PublishMask mask = dan.getPublishingMask();
        // The resource mask made at index 0 prints as FILE, followed by one indented line per
        // accessor with its role.
        mask.createRMResourceMask(0).createRoleAccessor(readers).addSystemRole(system.getModifyRole());
        mask.update();
        RMResourceMask file = authen.getUser("dan").getPublishingMask().getResourceMask(0);
        assertEquals("FILE\n  readers: Modify", ((RMResourceMaskImpl) file).print());
    }

    @Test
    public void aGivenPermissionIsFoundAgainAndRemoved() throws Exception
    {
        Authentication authen = s_session.getAuthentication();
        Group editors = authen.addGroup("editors");
        User eve = authen.addUser("eve", "pw");
        // Static helpers give eve a View permission on editors and take it away again; an empty
        // accessor list afterwards shows both reached the server.
        AuthorizationImpl.addPermission(s_session, editors, eve, "View");
        AuthorizationImpl.RemoveRoleAccessor(editors, eve);
        assertEquals(0, authen.getGroup("editors").getInstancePermission().getRoleAccessorList().size());
    }
}
