/*
 * Runs SQR jobs end to end through the SDK against a StandInServer started in this process.
 * loadJob starts the server once, logs in as admin and loads the shared job sales from a temporary
 * program with two inputs, Region and Year. The tests run it directly, in the background and
 * through a scheduled task fired by an external event, and load further programs from files and
 * from bytes. They also check the errors for a run with no values and for a replace tried by a
 * second user. The server, session and repository persist across tests, so every job one test
 * loads is still stored for the later ones.
 */
package com.garsaza.rm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.garsaza.transformer.AsyncJobHandle;
import com.garsaza.transformer.StandInServer;

/**
 * SQR jobs loaded from a local program file and run by the stand-in server's job engine.
 */
public class JobEngineTest
{
    /**
     * Shared by every test; set up once in loadJob and shut down in stopServer, session first and
     * then the server.
     */
    private static StandInServer s_server;
    private static Session s_session;
    /**
     * Its program declares Region before Year, so each run passes its values in that order, for
     * example {"east", "2024"}.
     */
    private static SQRJob s_job;

    @BeforeClass
    public static void loadJob() throws Exception
    {
        // Port 0 lets the server take any free port, which getPort then reports for the login.
        s_server = new StandInServer(0).start();
        s_session = SessionFactory.getInstance("admin", "admin", "localhost", s_server.getPort());
        // the loader names the job after the file
        File program = new File(Files.createTempDirectory("jobs").toFile(), "sales.sqr");
        program.deleteOnExit();
        // File.deleteOnExit deletes in reverse order of registration, so the file goes before its
        // folder and the folder is empty when its turn comes.
        program.getParentFile().deleteOnExit();
        Files.write(program.toPath(), ("begin-program\n"
            + "  input $region 'Region' values=east,west\n"
            + "  input $year 'Year'\n"
            + "end-program\n").getBytes(StandardCharsets.UTF_8));
        // Stored in the root category, so the job is found again below as /sales.
        s_job = s_session.getRepository().loadSQRProgram("/", "sales", program.getPath(), "plain");
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        s_session.close();
        s_server.stop();
    }

    @Test
    public void runWithTwoValuesNamesBoth() throws Exception
    {
        // The returned output is cast to SQRJobOutput; its first object is a DataObject with the
        // run's text and its second an SPFSet.
        SQRJobOutput output = (SQRJobOutput) s_job.execute(new String[] { "east", "2024" });
        BaseObject[] objects = output.getOutputObjects();
        InputStream in = ((DataObject) objects[0]).getData();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        // The stream is closed here only after the whole text has been read.
        in.close();
        // Passing the text as the message shows the whole output if any of the three words is
        // missing.
        assertTrue(text, text.contains("sales") && text.contains("east") && text.contains("2024"));
        assertTrue(objects[1] instanceof SPFSet);
        // the outputs share the job's name; getJob still finds the job
        assertEquals(s_job.getObjectID().toString(), s_session.getRepository().getJob("/sales").getObjectID().toString());
    }

    @Test
    public void subscribingToAnOutputSubscribesToItsJob() throws Exception
    {
        Scheduler scheduler = s_session.getScheduler();
        JobOutput output = (JobOutput) s_job.execute(new String[] { "east", "2023" });
        // The subscription is made on the output of this run, not on the job.
        output.subscribe("sales outputs", "", false, s_session.getRepository().getCategory("/"),
            scheduler.createEmailDistribution(new String[] { "admin@example.com" }, "new"));
        // The first subscription listed for the admin user is taken, and its subscribed ID must be
        // the job's.
        JobOutputSubscription s = (JobOutputSubscription) scheduler.listSubscriptions(s_session.getUser()).elementAt(0);
        assertEquals(s_job.getObjectID().toString(), s.getSubscribedObjectID().toString());
    }

    @Test
    public void aScheduledTaskGivesItsAskValuesToTheProgram() throws Exception
    {
        File program = new File(Files.createTempDirectory("jobs").toFile(), "yearly.sqr");
        program.deleteOnExit();
        // This program uses an ask line rather than input, so its value comes from the
        // AskParameter named Year in the parameter list.
        Files.write(program.toPath(), "ask $year 'Year'\n".getBytes(StandardCharsets.UTF_8));
        SQRJob job = s_session.getRepository().loadSQRProgram("/", "yearly", program.getPath(), "plain");
        Scheduler scheduler = s_session.getScheduler();
        Vector asks = new Vector();
        asks.addElement(new AskParameter(s_session, "Year", "2031"));
        ParameterList list = scheduler.createParameterList("yearly run", "", false, job, null, asks, 2);
        ExternallyTriggeredEvent event = (ExternallyTriggeredEvent) scheduler.createExternallyTriggeredEvent("closed", "",
            false);
        // The task is tied to the event, so nothing runs until triggerETE.
        scheduler.scheduleTask("after closing", "", list, null, event, 0, false, false);
        event.triggerETE();
        // A window from the epoch up to now takes in every scheduled run; the first one listed is
        // checked.
        ExecutionStatus run = scheduler.listJobStatus(new Date(0), new Date(), ExecutionStatus.SCHEDULED_JOB)[0];
        // getStatus is false for a run that succeeded; otherwise the run's error message becomes
        // the failure message.
        assertFalse(run.getErrorMessage(), run.getStatus());
        InputStream in = ((DataObject) run.getJobOutput().getOutputObjects()[0]).getData();
        assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("2031"));
        in.close();
    }

    @Test
    public void backgroundRunGoesFromRunningToDone() throws Exception
    {
        AsynchronousJobHandle handle = s_job.executeBackground(new String[] { "west", "2025" }, null, null, null, null);
        // The state is read straight after executeBackground returns, before
        // waitForAsynchronousJob blocks until the run is DONE.
        assertEquals(AsyncJobHandle.RUNNING, handle.getCurrentState());
        handle.waitForAsynchronousJob();
        assertEquals(AsyncJobHandle.DONE, handle.getCurrentState());
        // The finished run's status is looked up by the handle's ID.
        assertFalse(s_job.getJobStatus(handle.getHandleID()).getStatus());
    }

    @Test
    public void secondProgramLoads() throws Exception
    {
        // the loader reads the names of the programs already stored
        File other = new File(Files.createTempDirectory("jobs").toFile(), "other.sqr");
        other.deleteOnExit();
        Files.write(other.toPath(), "input $x 'X'\n".getBytes(StandardCharsets.UTF_8));
        assertEquals("other", s_session.getRepository().loadSQRProgram("/", "other", other.getPath(), "plain").getName());
    }

    @Test
    public void inputWithoutLabelKeepsTheNextInput() throws Exception
    {
        // the input on the line after an input without a label is a parameter too
        File program = new File(Files.createTempDirectory("jobs").toFile(), "regions.sqr");
        program.deleteOnExit();
        // The first input has no label; the output must still carry the label Year and the value
        // 2024 of the input after it.
        Files.write(program.toPath(), "input $region\ninput $year 'Year'\n".getBytes(StandardCharsets.UTF_8));
        SQRJob job = s_session.getRepository().loadSQRProgram("/", "regions", program.getPath(), "plain");
        InputStream in = ((DataObject) job.execute(new String[] { "east", "2024" }).getOutputObjects()[0]).getData();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        in.close();
        assertTrue(text, text.contains("Year") && text.contains("2024"));
    }

    @Test
    public void loadFromBytesLeavesSameNamedFileInWorkingFolder() throws Exception
    {
        // A file of the same name in the working folder, holding mine, so the check below can tell
        // whether loading from bytes wrote over it.
        File own = new File("weekly.sqr");
        Files.write(own.toPath(), "mine".getBytes(StandardCharsets.UTF_8));
        try
        {
            // The byte overload is reached through RepositoryImpl; the name given ends in .sqr,
            // and the job keeps only weekly.
            SQRJob job = ((RepositoryImpl) s_session.getRepository()).loadSQRProgram("/", "weekly.sqr",
                "input $week 'Week'\n".getBytes(StandardCharsets.UTF_8), "plain", null);
            assertEquals("weekly", job.getName());
            assertEquals("mine", new String(Files.readAllBytes(own.toPath()), StandardCharsets.UTF_8));
        }
        finally
        {
            // Removed in finally, so the working folder is cleaned even when an assertion fails.
            own.delete();
        }
    }

    @Test
    public void runWithoutRequiredValueFails() throws Exception
    {
        // The stored sales job is fetched again by its path.
        SQRJob job = s_session.getRepository().getSQRJob("/sales");
        try
        {
            job.execute();
            fail("a run without a value for Region must fail");
        }
        catch (ReportMartException e)
        {
            // The expected text is built the same way as the error: the PARM_NULL resource
            // formatted with Region, the first declared input.
            assertEquals(ResourceManager.formatString(RM.getResourceManager().getString("PARM_NULL"),
                new Object[] { "Region" }), e.getMessage());
        }
    }

    @Test
    public void anSPFSetRunGivesTheFormatsAskedFor() throws Exception
    {
        File program = new File(Files.createTempDirectory("jobs").toFile(), "formats.sqr");
        program.deleteOnExit();
        Files.write(program.toPath(), "begin-program\nend-program\n".getBytes(StandardCharsets.UTF_8));
        SQRJob job = s_session.getRepository().loadSQRProgram("/", "formats", program.getPath(), "plain");
        // rerunning the output's versioned set gives a plain set, whose execute runs the job
        SPFSet set = ((SQRJobOutput) job.execute()).getSPFSets()[0].execute(job, false, true, false, false);
        // A second run with a different set of flags; the checks expect a PostScript result and no
        // HTML objects.
        SPFSet run = set.execute(job, true, false, false, false);
        assertTrue(run.getPostScript() != null);
        assertEquals(0, run.getHTMLObjects().length);
    }

    @Test
    public void aReplaceRefusedToAnotherUserIsAnError() throws Exception
    {
        File program = new File(Files.createTempDirectory("jobs").toFile(), "locked.sqr");
        program.deleteOnExit();
        // The program's one line is the security setting that the failure message below refers to.
        Files.write(program.toPath(), "security set\n".getBytes(StandardCharsets.UTF_8));
        s_session.getRepository().loadSQRProgram("/", "locked", program.getPath(), "plain");
        s_session.getAuthentication().addUser("rick", "pw");
        // A second session on the same server, logged in as the user just added.
        Session rick = SessionFactory.getInstance("rick", "pw", "localhost", s_server.getPort());
        try
        {
            // The second user fetches the admin's job and tries to replace its contents from the
            // same file.
            rick.getRepository().getSQRJob("/locked").replaceContentsFromFile(program.getPath());
            fail("the owner's secure program was replaced by another user");
        }
        catch (ReportMartException e)
        {
            // Only the end of the message is compared with the SEC_012 resource text, since any
            // text before it is not checked.
            assertTrue(e.getMessage(), e.getMessage().endsWith(RM.getResourceManager().getString("SEC_012")));
        }
        finally
        {
            rick.close();
        }
    }
}
