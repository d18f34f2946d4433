/*
 * Checks that an RMScript run can set up the directory and that the server keeps the result: each
 * test starts a StandInServer, writes a script to a temporary file that logs in as admin against
 * that server's port, and runs it through RMScript.run. A second check then opens SDK sessions
 * against the same port and reads users, groups and rights back. Every server, and every session a
 * test opens, is closed in a finally block so a failed assertion does not leave a listener behind
 * for the next test.
 */
package com.garsaza.RMScript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.garsaza.rm.Authentication;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;
import com.garsaza.rm.SessionFactory;
import com.garsaza.transformer.StandInServer;

/**
 * An administrator's script that sets up users and groups, run against the stand-in server
 * started in this process; then the users it left log in through the SDK.
 */
public class DirectoryScriptTest
{
    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    @Test
    public void anAdminScriptSetsUpUsersThatCanLogIn() throws Exception
    {
        // The port is read back from the started server and written into the script's login, so
        // the script and the later sessions reach this server and no fixed port.
        StandInServer server = new StandInServer(0).start();
        int port = server.getPort();
        File script = m_dir.newFile("users.rms");
        FileWriter w = new FileWriter(script);
        // Order matters: the group must exist before users are created in it, and join_group runs
        // as the logged-in admin, which the membership check below relies on.
        w.write("login -host \"localhost\" -port \"" + port + "\" \"admin\", \"admin\";\n"
            + "create_group \"sales\";\n"
            + "create_user \"bob\", \"pw1\", \"sales\";\n"
            + "create_user \"ann\", \"pw2\", \"sales\";\n"
            + "list_users;\n"
            + "join_group \"sales\";\n"
            + "delete_user \"ann\";\n");
        w.close();
        PrintStream out = System.out;
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // System.out is swapped for a buffer with autoflush so that list_users' output can be
        // searched after the run.
        System.setOut(new PrintStream(o, true));
        int rc;
        try
        {
            rc = RMScript.run(new String[] {script.getPath()});
        }
        finally
        {
            // Restored in finally so that a run that throws does not leave later tests printing
            // into this buffer.
            System.setOut(out);
        }
        assertEquals(0, rc);
        // Carriage returns are stripped so the match holds for either line ending; ann is listed
        // before bob, each with group sales and false, and ann is still present because list_users
        // runs before delete_user.
        assertTrue(o.toString(), o.toString().replace("\r", "").contains("\nann   sales false\nbob   sales false\n"));

        Session admin = SessionFactory.getInstance("admin", "admin", "localhost", port);
        Session bob = SessionFactory.getInstance("bob", "pw1", "localhost", port);
        try
        {
            Authentication a = admin.getAuthentication();
            assertTrue(a.getGroup("sales").isMemberOf(a.getUser("admin")));
            // Two users remain: admin and bob, since ann was deleted by the last script line.
            assertEquals(2, a.listUsers().size());
            assertFalse(bob.isSuperUser());
            try
            {
                // pw2 was ann's password, so bob must be refused with it even though ann is gone.
                SessionFactory.getInstance("bob", "pw2", "localhost", port);
                fail("a wrong password was taken");
            }
            catch (ReportMartException e)
            {
                assertTrue(e.getMessage(), e.getMessage().contains("wrong user name or password"));
            }
            try
            {
                // Bob is not a super-user, so asking for admin's subscriptions must be refused
                // with the exact scheduler message.
                bob.getScheduler().listSubscriptions(bob.getAuthentication().getUser("admin"));
                fail("a plain user listed another user's subscriptions");
            }
            catch (ReportMartException e)
            {
                assertEquals("getSubscriptions requires super-user rights", e.getMessage());
            }
        }
        finally
        {
            bob.close();
            admin.close();
            server.stop();
        }
    }

    @Test
    public void theFlagsOfCreateUserGiveTheirRights() throws Exception
    {
        StandInServer server = new StandInServer(0).start();
        File script = m_dir.newFile("flags.rms");
        FileWriter w = new FileWriter(script);
        w.write("login -host \"localhost\" -port \"" + server.getPort() + "\" \"admin\", \"admin\";\n"
            + "create_group \"ops\";\n"
            + "create_user -priv \"carl\", \"pw3\", \"ops\";\n"
            + "create_user -no_exec \"dora\", \"pw4\", \"ops\";\n");
        w.close();
        // Null until the session opens, so the finally block can tell whether there is a session
        // to close.
        Session admin = null;
        try
        {
            assertEquals(0, RMScript.run(new String[] {script.getPath()}));
            admin = SessionFactory.getInstance("admin", "admin", "localhost", server.getPort());
            Authentication a = admin.getAuthentication();
            // Carl was created with -priv and comes back a super-user; dora, created with
            // -no_exec, is neither a super-user nor allowed to execute.
            assertTrue(a.getUser("carl").isSuperUser());
            assertFalse(a.getUser("dora").isSuperUser());
            assertFalse(a.getUser("dora").getExecutePrivilege());
        }
        finally
        {
            if (admin != null)
                admin.close();
            server.stop();
        }
    }
}
