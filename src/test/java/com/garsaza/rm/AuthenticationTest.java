/*
 * Exercises users and groups through one admin session's Authentication against a StandInServer
 * that the whole class shares. The server and session are created once before all tests and closed
 * after them, so state left by one test is seen by the others. For that reason each test removes
 * the users it adds, and the user and group counts asserted in the first test depend on that
 * cleanup.
 */
package com.garsaza.rm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.garsaza.transformer.StandInServer;

/**
 * Users and groups through the session's Authentication, on the stand-in server started in this
 * process.
 */
public class AuthenticationTest
{
    private static StandInServer s_server;
    private static Session s_session;
    private static Authentication s_authen;

    @BeforeClass
    public static void startServer() throws Exception
    {
        s_server = new StandInServer(0).start();
        s_session = SessionFactory.getInstance("admin", "admin", "localhost", s_server.getPort());
        s_authen = s_session.getAuthentication();
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        s_session.close();
        s_server.stop();
    }

    @Test
    public void usersAndGroupsAreKeptByTheServer() throws Exception
    {
        Group sales = s_authen.addGroup("sales");
        User bob = s_authen.addUser("bob", "pw", "Bob Smith", "desc", new String[] {"sales"}, null, "bob@example.com");
        Group west = s_authen.addGroup("west");
        // A group can be a member of another group; the change reaches the server only when update
        // is called.
        sales.addMember(west);
        sales.update();

        sales = s_authen.getGroup("sales");
        // Looking up "BOB" with getUserIgnoreCase still finds bob.
        assertTrue(sales.isMemberOf(s_authen.getUserIgnoreCase("BOB")));
        assertEquals("west", ((GroupImpl) sales).listGroupNames()[0]);
        assertEquals("sales", bob.getGroup().getName());
        assertEquals("Bob Smith", s_authen.getUser("bob").getFullName());
        // Three groups: sales, west and the one group the server already holds.
        assertEquals(3, s_authen.listGroups().size());

        ((AuthenticationImpl) s_authen).deactivateUser(bob);
        assertEquals("bob", ((User) s_authen.listInactiveUsers().elementAt(0)).getName());
        s_authen.removeUser(s_authen.getInactiveUser("bob"));
        s_authen.removeGroup(west);
        // Only admin should remain, which holds only if the other tests removed their own users.
        assertEquals(1, s_authen.listUsers().size());
        try
        {
            s_authen.getUser("bob");
            fail("a removed user was found");
        }
        catch (ReportMartException e)
        {
            assertEquals("user named bob not found", e.getMessage());
        }
    }

    @Test
    public void aUserAddedWithADescriptionKeepsIt() throws Exception
    {
        s_authen.addUser("dora", "secret", "Dora Lee", "night shift");
        try
        {
            assertEquals("night shift", s_authen.getUser("dora").getDescription());
        }
        finally
        {
            // Removed in finally so that the shared server's user count stays right for the other
            // tests.
            s_authen.removeUser(s_authen.getUser("dora"));
        }
    }

    @Test
    public void theServerListsItsDefaultSystem() throws Exception
    {
        assertArrayEquals(new String[] {"default_system"}, s_authen.listAuthenticationSystems());
        assertEquals("default_system", s_authen.getDefaultAuthenticationSystem());
    }

    @Test
    public void aPlainUserCannotChangeTheDirectory() throws Exception
    {
        s_authen.addUser("carl", "secret");
        // Carl logs in with his own session, so the group request runs without super-user rights.
        Session carl = SessionFactory.getInstance("carl", "secret", "localhost", s_server.getPort());
        try
        {
            assertFalse(carl.isSuperUser());
            carl.getAuthentication().addGroup("mine");
            fail("a plain user added a group");
        }
        catch (ReportMartException e)
        {
            // endsWith is used because the message may carry a prefix before the refusal text.
            assertTrue(e.getMessage(), e.getMessage().endsWith("adding a group requires super-user rights"));
        }
        finally
        {
            // Carl's session is closed before admin removes carl.
            carl.close();
            s_authen.removeUser(s_authen.getUser("carl"));
        }
    }
}
