package com.garsaza.rm.testdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garsaza.transformer.StandInServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the menu program TestOneApi from run scripts against the stand-in server.
 * <p>
 * The program runs in its own JVM, as from the command line: with abort_qa a script error ends
 * the JVM, at the end of a script that leaves a menu open every menu is left, and the program
 * sends standard output and error to its output file and keeps its session in static fields. The
 * JVM is killed if it runs too long.
 */
public class TestOneApiTest
{
    private static StandInServer s_server;

    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    /** The exit code of the last run. */
    private int m_exit;

    /** Whether the next run gets abort_qa. */
    private boolean m_abort = true;

    /** A server of the running test's own, stopped after it; null when it uses the shared one. */
    private StandInServer m_server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        s_server = new StandInServer(0).start();
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        s_server.stop();
    }

    @After
    public void stopOwnServer() throws Exception
    {
        if (m_server != null)
            m_server.stop();
    }

    /**
     * A first script connects; a second one, on the same session, makes a user in the User Menu,
     * loads a document and a query document into a new category, lists the category, opens the
     * query document's property menu and the user publish mask menu, and leaves every menu.
     */
    @Test(timeout = 120000)
    public void scriptsRunEveryMenu() throws Exception
    {
        File notes = write("notes.txt", "Quarterly sales notes");
        File bqy = write("sales.bqy", "section name=Sales^type=query", "limit section=Sales^name=Region");
        File connect = write("connect.txt",
            "! connect as the administrator",
            "Connection Menu", "Create Connection / User, pwd, one GSM",
            "admin", "admin", "localhost", "" + s_server.getPort(),
            "Exit", "Exit");
        File work = write("work.txt",
            "User Menu",
            "Create New User", "testowner", "secret", "Test Owner", "Owner of published documents", "owner@example.com",
            "List All Users",
            "Exit",
            "Repository Menu",
            "Category/Folder Menu",
            "Create a new Folder / Category to the Repository", "/Sales",
            "Get / Set Active Category", "1", "1",
            "Exit",
            "DataObject Menu",
            "Create a new DataObject to the Repository", "Notes", "/Sales", "0", notes.getPath(), "Sales notes",
            "1", "0", "0", "0",
            "Exit",
            "OCE/BQY Document and BQYJob Menu",
            "Publish a new BQY Document in the Repository", "", "Sales Doc", "Sales query document", bqy.getPath(),
            "", "", "",
            "Add new Query Database Connectivity element to list", "Query", "Sales", "", "", "",
            "Done", "0",
            "Change Properties of a BQY Document", "1",
            "Show the BQYDocument Object",
            "Exit",
            "Exit",
            "Category/Folder Menu",
            "List the Children of a Category", "1", "1", "0",
            "Exit",
            "Exit",
            "Authorization Menu",
            "User's Publishing Mask Menu", "0",
            "Create a RMResourceMask object that will be associated with this Publishing Mask", "2",
            "List all RMResourceMask associated with this Publishing Mask",
            "Exit",
            "Exit",
            "Exit");

        String out = run(connect.getPath() + "," + work.getPath());

        assertEquals(out, 0, m_exit);
        assertFalse(out, out.contains("Exception"));
        assertTrue(out, out.contains("Connected  "));
        assertTrue(out, out.contains("testowner  is created\n\n\n\t0) None\n\t1) admin\n\t2) testowner\n"));
        assertTrue(out, out.contains("Folder Sales ("));
        assertTrue(out, out.contains("DataContainer Notes ("));
        assertTrue(out, out.contains("Owner After\ttestowner"));
        assertTrue(out, out.contains("\t1) Notes\n\t2) Sales Doc\n"));
        assertTrue(out, out.contains("Client File Name:                      sales.bqy"));
        assertTrue(out, out.contains("Number of RMResourceMask objects:  1\n1) Permission Type:  2"));
    }

    /**
     * A label the menu does not offer is a script error; with abort_qa it ends the program.
     */
    @Test(timeout = 60000)
    public void wrongLabelIsAScriptError() throws Exception
    {
        File script = write("wrong.txt", "Connection Menu", "Connect", "Exit", "Exit");

        String out = run(script.getPath());

        assertEquals(out, 1, m_exit);
        assertTrue(out, out.contains("Test Script Error: " + script.getPath() + ":2: Invalid menu selection: Connect"));
    }

    /**
     * A scheduled task whose event alone is changed in its property menu keeps the new event after
     * the update entry.
     */
    @Test(timeout = 120000)
    public void changedEventOfScheduledTaskIsSaved() throws Exception
    {
        StandInServer server = m_server = new StandInServer(0).start();
        File sqr = write("nightly.sqr", "report nightly");
        File connect = write("connect.txt", login("admin", "admin", server), "Exit");
        File work = write("work.txt",
            "Job/SQRJob and Job Factory Menu",
            "Create an SQRJob/SQRProgram in the Portal", sqr.getPath(), "nightly", "plain", "/",
            "", "", "", "", "", "", "", "", "",
            "Exit",
            "Scheduling Menu",
            recurringEvent("first"),
            recurringEvent("second"),
            "Create Task (ParameterList in ONE/Admin)", "task", "nightly task", "", "2", "/", "", "nightly",
            "0", "0", "",
            "Create Scheduled Task", "run", "nightly run", "", "", "0", "", "1", "1", "", "1", "0",
            "Change Scheduled Task Properties", "", "1",
            "View Current Event for the ScheduledTask and Modify ", "1", "", "", "2",
            "Execute Command: Updates in the Portal ",
            "Exit",
            "Change Scheduled Task Properties", "", "1",
            "View Current Event for the ScheduledTask and Modify ", "0",
            "Exit",
            "Exit",
            "Exit");

        String out = run(connect.getPath() + "," + work.getPath());

        assertEquals(out, 0, m_exit);
        assertFalse(out, out.contains("Exception"));
        assertTrue(out, out.contains("1) run\n\n\nRecurringTimeEvent second ("));
    }

    /**
     * A task got by its name and a group, with no owner, is printed.
     */
    @Test(timeout = 120000)
    public void taskIsGotByNameAndGroup() throws Exception
    {
        StandInServer server = m_server = new StandInServer(0).start();
        File sqr = write("nightly.sqr", "report nightly");
        File connect = write("connect.txt", login("admin", "admin", server), "Exit");
        File work = write("work.txt",
            "Job/SQRJob and Job Factory Menu",
            "Create an SQRJob/SQRProgram in the Portal", sqr.getPath(), "nightly", "plain", "/",
            "", "", "", "", "", "", "", "", "",
            "Exit",
            "Scheduling Menu",
            "Create Task (ParameterList in ONE/Admin)", "task", "nightly task", "", "2", "/", "", "nightly",
            "0", "0", "",
            "Get Task", "1", "task", "", "World",
            "Exit",
            "Exit");

        String out = run(connect.getPath() + "," + work.getPath());

        assertEquals(out, 0, m_exit);
        assertFalse(out, out.contains("Exception"));
        // printed once when created and once when got
        assertTrue(out, out.indexOf("Task task (") != out.lastIndexOf("Task task ("));
    }

    /**
     * Deleting a recurring event picked from another owner's listing deletes that owner's event,
     * not an event of the same name created earlier by the current user.
     */
    @Test(timeout = 120000)
    public void recurringEventIsDeletedFromItsOwnersListing() throws Exception
    {
        StandInServer server = m_server = new StandInServer(0).start();
        File connect = write("connect.txt", login("admin", "admin", server), "Exit");
        File work = write("work.txt",
            "User Menu",
            "Create New User", "planner", "secret", "Plan Ner", "Event owner", "planner@example.com",
            "Exit",
            "Scheduling Menu", recurringEvent("nightly"), "Exit",
            login("planner", "secret", server),
            "Scheduling Menu", recurringEvent("nightly"), "Exit",
            login("admin", "admin", server),
            "Scheduling Menu",
            "Delete Recurring Time Event", "0", "planner", "1",
            "List Recurring Time Events", "planner",
            "Get Recurring Time Event", "1", "nightly", "admin", "",
            "Exit",
            "Exit");

        String out = run(connect.getPath() + "," + work.getPath());

        assertEquals(out, 0, m_exit);
        assertFalse(out, out.contains("Exception"));
        assertTrue(out, out.contains("Recurrent Time Event Deleted...   nightly\n0) None\n\n\nRecurringTimeEvent nightly ("));
    }

    /**
     * Listing the job outputs of a folder without recursion shows its own entries only, not the
     * documents of its subfolders.
     */
    @Test(timeout = 120000)
    public void jobOutputsOfAFolderAreListedWithoutRecursion() throws Exception
    {
        StandInServer server = m_server = new StandInServer(0).start();
        File notes = write("deep.txt", "Deep notes");
        File connect = write("connect.txt", login("admin", "admin", server), "Exit");
        File work = write("work.txt",
            "Repository Menu",
            "Category/Folder Menu",
            "Create a new Folder / Category to the Repository", "/Outputs",
            "Create a new Folder / Category to the Repository", "/Outputs/Deep",
            "Exit",
            "DataObject Menu",
            "Create a new DataObject to the Repository", "DeepNotes", "/Outputs/Deep", "0", notes.getPath(),
            "Deep notes", "1", "0", "0", "0",
            "Exit",
            "JobOutput/SQRJobOutput Menu",
            "List JobOutput under a Given Folder", "1", "0", "0",
            "Exit",
            "Exit",
            "Exit");

        String out = run(connect.getPath() + "," + work.getPath());

        assertEquals(out, 0, m_exit);
        assertTrue(out, out.contains("\t0) None\n\t1) Deep\n\n"));
        assertFalse(out, out.contains(") DeepNotes"));
    }

    /**
     * The Connection Menu lines that log in on the given server, ending with its Exit.
     */
    private static String login(String user, String password, StandInServer server)
    {
        return String.join("\n", "Connection Menu", "Create Connection / User, pwd, one GSM",
            user, password, "localhost", "" + server.getPort(), "Exit");
    }

    /**
     * The Scheduling Menu lines that create a recurring event: defaults up to the base schedule,
     * the first createSchedule form, then defaults (DOP mode, no periods, no ETE).
     */
    private static String recurringEvent(String name)
    {
        return String.join("\n", "Create Recurring Time Event", name, name + " event",
            "", "", "", "", "", "", "1", "", "", "", "", "", "", "");
    }

    /**
     * Without abort_qa, a script that ends inside a menu ends the program: every open menu is left.
     */
    @Test(timeout = 60000)
    public void scriptEndingInAMenuEndsTheProgram() throws Exception
    {
        File script = write("open.txt", "Connection Menu");
        m_abort = false;

        String out = run(script.getPath());

        assertEquals(out, 0, m_exit);
        assertTrue(out, out.contains("Test Script Error: " + script.getPath() + ":2: Unexpected end of file"));
    }

    /**
     * An error in the second script of a list is reported with its line in that script.
     */
    @Test(timeout = 60000)
    public void secondScriptErrorGivesItsOwnLine() throws Exception
    {
        File first = write("first.txt", "! leaves at once", "Exit");
        File second = write("second.txt", "Connection Menu", "Connect", "Exit", "Exit");

        String out = run(first.getPath() + "," + second.getPath());

        assertEquals(out, 1, m_exit);
        assertTrue(out, out.contains("Test Script Error: " + second.getPath() + ":2: Invalid menu selection: Connect"));
    }

    private File write(String name, String... lines) throws Exception
    {
        File f = new File(m_dir.getRoot(), name);
        Files.write(f.toPath(), (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * Runs TestOneApi's main with the run scripts; answers its output file and sets m_exit.
     */
    private String run(String scripts) throws Exception
    {
        File out = new File(m_dir.getRoot(), "out.txt");
        String classes = new File(TestOneApi.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", classes, "-Dabort_qa=" + m_abort, "-Drunscript=" + scripts, "-Doutput=" + out.getPath(),
            TestOneApi.class.getName());
        pb.directory(m_dir.getRoot());
        pb.redirectErrorStream(true);
        pb.redirectOutput(new File(m_dir.getRoot(), "console.txt"));
        Process p = pb.start();
        if (!p.waitFor(50, TimeUnit.SECONDS))
        {
            p.destroyForcibly().waitFor();
            fail("TestOneApi did not end:\n" + new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
        }
        m_exit = p.exitValue();
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }
}
