/*
 * Exercises the Scheduler of an admin session against a StandInServer started once for the class.
 * The tests run a task when its externally triggered event fires, store a changed absolute event,
 * check calendar names on created schedules, list a category subscription, and check the errors
 * for updating a deleted event and for a task without a parameter list. loadJob writes a program
 * with no inputs to a fresh temporary folder and loads it into the root category, so a parameter
 * list needs no values. Server state persists across tests; one test only creates subscriptions
 * and one absolute events, which the counts and elementAt(0) checks take as given.
 */
package com.garsaza.rm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.garsaza.transformer.StandInServer;

/**
 * Scheduled tasks, subscriptions and distribution on the stand-in server started in this process.
 */
public class SchedulerTest
{
    private static StandInServer s_server;
    private static Session s_session;
    /**
     * The scheduler of the shared session, used by every test.
     */
    private static Scheduler s_scheduler;

    @BeforeClass
    public static void startServer() throws Exception
    {
        s_server = new StandInServer(0).start();
        s_session = SessionFactory.getInstance("admin", "admin", "localhost", s_server.getPort());
        s_scheduler = s_session.getScheduler();
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        s_session.close();
        s_server.stop();
    }

    /**
     * An SQR job, without input values, loaded from a program file of that name.
     */
    private static SQRJob loadJob(String name) throws Exception
    {
        File program = new File(Files.createTempDirectory("scheduler").toFile(), name + ".sqr");
        program.deleteOnExit();
        // The file is registered before its folder, so on exit it is deleted first and the folder
        // is then empty.
        program.getParentFile().deleteOnExit();
        Files.write(program.toPath(), "begin-program\nend-program\n".getBytes(StandardCharsets.UTF_8));
        return s_session.getRepository().loadSQRProgram("/", name, program.getPath(), "plain");
    }

    @Test
    public void triggeringAnEventRunsItsTaskOnce() throws Exception
    {
        // Lower bound of the run listing below, taken before the job is loaded so that this test's
        // run falls after it.
        Date before = new Date(System.currentTimeMillis() - 1000);
        SQRJob job = loadJob("nightly");
        // The job has no inputs, so no ask values are given.
        ParameterList list = s_scheduler.createParameterList("nightly run", "", false, job, null, null, 2);
        ExternallyTriggeredEvent event = (ExternallyTriggeredEvent) s_scheduler.createExternallyTriggeredEvent(
            "data loaded", "", false);
        ScheduledTask task = s_scheduler.scheduleTask("after load", "", list, null, event, 0, false, false);

        // The checks below read the run straight after triggerETE returns, with no wait, so the
        // run is expected to be finished by then.
        event.triggerETE();

        // The task is fetched again by its UUID string, so the count comes from the server.
        assertEquals(1, s_scheduler.getScheduledTaskByUuid(task.getObjectID().toString()).getRunCount());
        ExecutionStatus[] runs = s_scheduler.listJobStatus(before, new Date(), ExecutionStatus.SCHEDULED_JOB);
        assertEquals(1, runs.length);
        // A run is listed under the task's name, not the job's name nightly.
        assertEquals("after load", runs[0].getJobName());
        assertFalse(runs[0].getErrorMessage(), runs[0].getStatus());
        assertNotNull(runs[0].getJobOutput());
    }

    @Test
    public void aChangedAbsoluteEventIsStored() throws Exception
    {
        // Milliseconds since the epoch; this instant is later than the one the event is created
        // with.
        Date when = new Date(4102444800000L);
        AbsoluteTimeEvent event = (AbsoluteTimeEvent) s_scheduler.createAbsoluteEvent("later", false, new Date(4070908800000L));
        event.setDate(when);
        // setDate changes only this object until update; the listing then reads the stored date.
        event.update();
        assertEquals(when, ((AbsoluteTimeEvent) s_scheduler.listAbsoluteEvents().elementAt(0)).getDate());
    }

    @Test
    public void schedulesOfSeveralModesKeepTheirCalendar() throws Exception
    {
        // Two entries in the int array give the two schedule times checked below, each with the
        // calendar name passed in.
        SchedTime[] times = s_scheduler.createSchedule("Fiscal", 60, new Date(), new Date(), new int[] { 3, 1 });
        assertEquals("Fiscal", times[0].getCalendarName());
        assertEquals("Fiscal", times[1].getCalendarName());
    }

    @Test
    public void aCategorySubscriptionIsListedForItsUser() throws Exception
    {
        Category category = s_session.getRepository().addCategory("/reports");
        DistributionInfo mail = s_scheduler.createEmailDistribution(new String[] { "admin@example.com" }, "new reports");
        category.subscribe("watch reports", "", true, false, mail);

        QueryVector subscriptions = s_scheduler.listSubscriptions(s_session.getUser());
        assertEquals(1, subscriptions.size());
        CategorySubscription s = (CategorySubscription) subscriptions.elementAt(0);
        assertEquals("watch reports", s.getName());
        // The subscribed ID is the category's own.
        assertEquals(category.getObjectID().toString(), s.getSubscribedObjectID().toString());
    }

    @Test
    public void changingAnEventDeletedMeanwhileFails() throws Exception
    {
        Event event = s_scheduler.createExternallyTriggeredEvent("one-off", "", false);
        // The event is deleted on the server by name while this Event object stays in memory.
        s_scheduler.deleteExternallyTriggeredEvent("one-off");
        event.setDescription("kept?");
        try
        {
            // update sends the local change and is expected to be refused, since the event no
            // longer exists.
            event.update();
            fail("the change to a deleted event was reported as stored");
        }
        catch (ReportMartException e)
        {
            // expected: the server refused the change
        }
    }

    @Test
    public void aTaskWithoutParameterListIsRefused() throws Exception
    {
        Event event = s_scheduler.createExternallyTriggeredEvent("never", "", false);
        try
        {
            // A null parameter list is refused with the exact message checked below.
            s_scheduler.scheduleTask("orphan", "", null, null, event, 0, false, false);
            fail("scheduled without a parameter list");
        }
        catch (ReportMartException e)
        {
            assertEquals("Scheduled task needs a parameter list", e.getMessage());
        }
    }
}
