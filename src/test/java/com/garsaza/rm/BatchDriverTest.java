/*
 * Runs BatchDriver against a StandInServer that the class shares, using control files of verb
 * lines whose key=value pairs are split by "^". A line's id= names it so that later lines can
 * point back at it, as sched=, job= and perm= do. Each test builds a control file or uses the
 * bundled one, runs it through main or through a BatchDriver instance, and then reads the created
 * users, categories, jobs, events, tasks and accessors back through the shared admin session.
 */
package com.garsaza.rm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.garsaza.transformer.StandInServer;

/**
 * BatchDriver's main runs a control file against the stand-in server.
 */
public class BatchDriverTest
{
    private static StandInServer s_server;
    private static Session s_session;

    @BeforeClass
    public static void startServer() throws Exception
    {
        s_server = new StandInServer(0).start();
        s_session = SessionFactory.getInstance("admin", "admin", "localhost", s_server.getPort());
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        s_session.close();
        s_server.stop();
    }

    /**
     * A control file of the given lines, deleted when the JVM ends; answers its path.
     */
    private static String controlFile(String lines) throws Exception
    {
        // A temporary file rather than a folder rule, since the helper is static; deleteOnExit
        // removes it when the JVM ends.
        File ctl = File.createTempFile("batch", ".ctl");
        ctl.deleteOnExit();
        Files.write(ctl.toPath(), lines.getBytes(StandardCharsets.UTF_8));
        return ctl.getPath();
    }

    private static void runBatch(String file) throws Exception
    {
        // Arguments in order: user, password, host, port as text, control file.
        BatchDriver.main(new String[] { "admin", "admin", "localhost", "" + s_server.getPort(), file });
    }

    @Test
    public void controlFileMakesEveryObject() throws Exception
    {
        runBatch("src/test/resources/batch/batch.ctl");
        Authentication authen = s_session.getAuthentication();
        assertTrue(authen.getUser("bob").isMemberOf(authen.getGroup("sales")));
        Repository rep = s_session.getRepository();
        assertEquals("notes.txt", ((NamedObject) rep.getObjectByPath("/Sales/notes.txt")).getName());
        SQRJob job = rep.getSQRJob("/Sales/report");
        Scheduler sched = s_session.getScheduler();
        assertNotNull(sched.getRecurringEvent("nightly"));
        assertEquals(1, sched.listParameterLists(job).size());
        assertEquals(1, sched.listAllScheduledTasks(job).size());
        // a second run keeps the task that the first one scheduled
        runBatch("src/test/resources/batch/batch.ctl");
        assertEquals(1, sched.listAllScheduledTasks(job).size());
    }

    @Test
    public void aJobLineNamingItsOwnerIsNoError() throws Exception
    {
        String ctl = controlFile("category path=/Owned\n"
            + "job name=src/test/resources/batch/report.sqr^path=/Owned^datasource=plain^owner=admin\n");
        // Built directly rather than through main so that m_status can be read after run.
        BatchDriver driver = new BatchDriver(new String[] { "admin", "admin", "localhost", "" + s_server.getPort(), ctl });
        driver.run();
        assertNotNull(s_session.getRepository().getSQRJob("/Owned/report"));
        // 2 data lines and 0 errors match the file's two lines, so owner=admin on the job line was
        // accepted.
        assertTrue(driver.m_status, driver.m_status.endsWith("data: 2, errors: 0"));
    }

    @Test
    public void aScheduleLineKeepsItsDaysAndMonths() throws Exception
    {
        // Each event refers to its schedule through sched= and that schedule's id=.
        String ctl = controlFile("schedule date=2030-01-01 08:00:00+00^interval=0^dom=15^month=5^id=s1\n"
            + "event name=mid-june^sched=s1^id=e1\n"
            + "schedule date=2030-01-01 08:00:00+00^interval=0^dow=2^wom=1^id=s2\n"
            + "event name=first-monday^sched=s2^id=e2\n");
        runBatch(ctl);
        Scheduler sched = s_session.getScheduler();
        SchedTime[] midJune = ((RecurringEvent) sched.getRecurringEvent("mid-june")).getScheduleAA();
        // dom and month come back as the days and periods of a SchedTimeDOP; dow and wom come back
        // as the days and weeks of a SchedTimeDOW_WOP, each with the value given.
        assertEquals(15, ((SchedTimeDOP) midJune[0]).getDaysOfPeriod()[0]);
        assertEquals(5, ((SchedTimeDOP) midJune[0]).getPeriods()[0]);
        SchedTime[] firstMonday = ((RecurringEvent) sched.getRecurringEvent("first-monday")).getScheduleAA();
        assertEquals(2, ((SchedTimeDOW_WOP) firstMonday[0]).getDaysOfWeek()[0]);
        assertEquals(1, ((SchedTimeDOW_WOP) firstMonday[0]).getWeeksOfPeriod()[0]);
    }

    @Test
    public void aTaskLineGivesItsAskValuesAndJobParameters() throws Exception
    {
        String ctl = controlFile("category path=/Parms\n"
            + "job name=src/test/resources/batch/report.sqr^path=/Parms^datasource=plain^id=j\n"
            + "task name=parms-task^job=j^ask=Region:East^parm=Region:East^id=t\n");
        BatchDriver driver = new BatchDriver(new String[] { "admin", "admin", "localhost", "" + s_server.getPort(), ctl });
        driver.run();
        assertTrue(driver.m_status, driver.m_status.endsWith("data: 3, errors: 0"));
        // The null is cast to User to pick that overload of getParameterList.
        ParameterList list = s_session.getScheduler().getParameterList("parms-task", (User) null);
        // One runtime parameter, Region, set from the parm= field.
        Parameter[] parms = ((JobDef) list.getJobDefinitions().elementAt(0)).getRuntimeParameters();
        assertEquals(1, parms.length);
        assertEquals("Region", parms[0].getName());
    }

    @Test
    public void anAccessorLineGivesItsAdaptiveRole() throws Exception
    {
        String ctl = controlFile("user uid=amy^pwd=pw1^fname=Amy^lname=Lee\n"
            + "accessor id=a1^type=user^name=amy^sysrole=View^adaptiverole=Analyze\n"
            + "category path=/Adaptive^perm=a1\n");
        runBatch(ctl);
        QueryVector accessors = s_session.getRepository().getCategoryByPath("/Adaptive").getInstancePermission()
            .getRoleAccessorList();
        // The category may hold other accessors, so the check takes the last one, the accessor
        // added from line a1.
        RoleAccessor amy = (RoleAccessor) accessors.elementAt(accessors.size() - 1);
        assertEquals("amy", amy.getName());
        assertEquals("Analyze", amy.getAdaptiveStateRole().getName());
    }

    @Test
    public void unknownVerbStopsTheRun() throws Exception
    {
        String ctl = controlFile("category path=/Before\nfrobnicate a=b\ncategory path=/After\n");
        runBatch(ctl);
        Repository rep = s_session.getRepository();
        assertNotNull(rep.getCategoryByPath("/Before"));
        try
        {
            // getCategoryByPath throws for a missing path, so reaching fail means /After was
            // created after the unknown verb.
            rep.getCategoryByPath("/After");
            fail("the line after the unknown verb ran");
        }
        catch (ReportMartException e)
        {
            // expected: the run stopped at the unknown verb
        }
    }
}
