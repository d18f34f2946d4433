package com.garsaza.transformer;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import com.brio.one.common.Uuid;
import com.brio.one.services.authentication.proxy.SubjectProxy;
import com.garsaza.transformer.distribution.DistributionDestination;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionParameter;
import com.garsaza.transformer.distribution.DistributionType;
import com.garsaza.transformer.distribution.InterestLogEntry;
import com.garsaza.transformer.distribution.SchedulerLogEntry;
import com.garsaza.transformer.scheduling.AbsoluteTimeEvent;
import com.garsaza.transformer.scheduling.CalendarYear;
import com.garsaza.transformer.scheduling.CustomCalendar;
import com.garsaza.transformer.scheduling.ExecutionEnvironment;
import com.garsaza.transformer.scheduling.ExternallyTriggeredEvent;
import com.garsaza.transformer.scheduling.JobDefinition;
import com.garsaza.transformer.scheduling.JobDefinitionVector;
import com.garsaza.transformer.scheduling.RecurringTimeEvent;
import com.garsaza.transformer.scheduling.ScheduledTask;
import com.garsaza.transformer.scheduling.Task;
import com.garsaza.transformer.scheduling.TimeEvent;
import com.garsaza.transformer.utils.CalendarUtil;

/**
 * Part of the stand-in server that replaces the report repository server: the scheduler, the
 * subscriptions and the distribution of outputs.
 * <p>
 * Events, calendars, tasks, scheduled tasks, subscriptions and sent distribution messages are
 * stored objects; listings give them in the order they were first stored. When an externally
 * triggered event is triggered, or a clock thread finds that the time of an absolute or recurring
 * event has come, each scheduled task on the event runs: the jobs of its task run on the job
 * engine as the user of the task's execution environment, the run is logged in that user's
 * interest log (where job status is read), and the task's distribution message is distributed:
 * each "schedulelog" destination gets the run in its user's log, and a sent copy of the message
 * is stored with the outputs it carries. No mail leaves the server.
 * <p>
 * Every user may see and change what they own; the administrator may see and change everything.
 */
public class StandInScheduler
{
    /** The distribution types, in the order of their ids. */
    public static final String ASYNC_JOB_LOG = "asyncjoblog";
    public static final String SMTP = "smtp";
    public static final String SCHEDULE_LOG = "schedulelog";
    public static final String FTP = "ftp";
    public static final String OUTPUT_DIRECTORY = "outDirDistType";
    private static final String[] DISTRIBUTION_TYPES = { ASYNC_JOB_LOG, SMTP, SCHEDULE_LOG, FTP, OUTPUT_DIRECTORY };

    /** The names of the store's tables this area keeps. */
    private static final String TYPES = "distributionTypes";
    private static final String STATE = "scheduler";
    private static final String ORDER = "schedulerOrder";

    /** How often the clock looks for events whose time has come, in milliseconds. */
    private static final long TICK = 1000;

    /**
     * Puts into a new store what the server holds from the start: the domain's publisher ratings
     * (0 unrated, 1 normal, 2 high) that subscriptions are rated with, the distribution types, and
     * the default calendar (the current calendar year, in months and quarters, with Saturday and
     * Sunday off).
     */
    static void seed(StandInStore store)
    {
        store.getDomain().getPublisherRatings().setAllPublisherRatings(new PublisherRating[] {
            new PublisherRating(0, "Unrated", "Not rated"), new PublisherRating(1, "Normal", "Normal importance"),
            new PublisherRating(2, "High", "High importance") });
        Hashtable types = store.table(TYPES);
        for (int i = 0; i < DISTRIBUTION_TYPES.length; i++)
        {
            DistributionParameter address = new DistributionParameter(DistributionDestination.ADDRESS,
                "where the output goes", i, true);
            types.put(DISTRIBUTION_TYPES[i], new DistributionType(DISTRIBUTION_TYPES[i],
                new DistributionParameter[] { address }));
        }
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        Date[] starts = new Date[12];
        Date[] ends = new Date[12];
        for (int month = 0; month < 12; month++)
        {
            c.clear();
            c.set(year, month, 1);
            starts[month] = c.getTime();
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            ends[month] = c.getTime();
        }
        Date[] quarterStarts = { starts[0], starts[3], starts[6], starts[9] };
        Date[] quarterEnds = { ends[2], ends[5], ends[8], ends[11] };
        try
        {
            CalendarYear calendarYear = new CalendarYear(year, quarterStarts, quarterEnds, starts, ends, null, null);
            put(store, new CustomCalendar(CalendarUtil.getDefaultCalendarName(), "The calendar year", 0,
                new int[] { Calendar.SUNDAY - 1, Calendar.SATURDAY - 1 }, null, null, Calendar.SUNDAY - 1,
                calendarYear));
        }
        catch (BadParameterException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * Stores the object; the first time, it goes to the end of the listing order. Storing a time
     * event starts the clock.
     */
    public static void put(StandInStore store, Persistent object)
    {
        store.put(object);
        Hashtable order = store.table(ORDER);
        String id = object.getIdentifier().toString();
        if (!order.containsKey(id))
            order.put(id, Integer.valueOf(order.size()));
        if (object instanceof TimeEvent)
            startClock(store);
    }

    /**
     * The stored objects of a class, in the order they were first stored.
     */
    public static Vector listed(StandInStore store, Class type)
    {
        final Hashtable order = store.table(ORDER);
        Vector rc = store.list(type);
        Collections.sort(rc, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                return rank(a) < rank(b) ? -1 : (rank(a) == rank(b) ? 0 : 1);
            }

            private int rank(Object o)
            {
                Integer i = (Integer) order.get(((Persistent) o).getIdentifier().toString());
                return i == null ? Integer.MAX_VALUE : i.intValue();
            }
        });
        return rc;
    }

    // ------------------------------------------------------------------ users

    /**
     * @return the identifier of the session's user
     */
    public static Uuid userId(StandInSession session)
    {
        SubjectProxy user = session.getStore().getUser(session.getUserName());
        return user == null ? null : user.getIdentifier();
    }

    /**
     * @return the name of the user of that identifier, or null
     */
    public static String userName(StandInStore store, Uuid id)
    {
        Vector users = store.listUsers();
        for (int i = 0; id != null && i < users.size(); i++)
        {
            SubjectProxy user = (SubjectProxy) users.elementAt(i);
            if (id.equals(user.getIdentifier()))
                return user.getName();
        }
        return null;
    }

    /**
     * @return the user of that name as the server describes it to clients, or null
     */
    public static User user(StandInStore store, String name)
    {
        SubjectProxy user = store.getUser(name);
        return user == null ? null : new User(user, true);
    }

    public static User user(StandInSession session)
    {
        return user(session.getStore(), session.getUserName());
    }

    /**
     * True when the session's user is the administrator.
     */
    public static boolean isAdmin(StandInSession session)
    {
        return StandInStore.ADMIN_NAME.equals(session.getUserName());
    }

    /**
     * True when the session's user may change an object of that owner.
     */
    public static boolean mayChange(StandInSession session, Uuid ownerId)
    {
        return isAdmin(session) || (ownerId != null && ownerId.equals(userId(session)));
    }

    /**
     * True when one of the users (each named by name or identifier) is the user of that identifier.
     */
    public static boolean names(StandInStore store, MiniUser[] users, Uuid id)
    {
        String name = userName(store, id);
        for (int i = 0; id != null && i < users.length; i++)
        {
            if (users[i] != null && (id.toString().equals(users[i].getName()) || (name != null && name.equals(users[i]
                .getName()))))
                return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ distribution and logs

    /**
     * @return the distribution type of that name, or null
     */
    public static DistributionType distributionType(StandInStore store, String name)
    {
        return name == null ? null : (DistributionType) store.table(TYPES).get(name);
    }

    /**
     * The interest log of every user, oldest entry first.
     */
    public static Vector interestLog(StandInStore store)
    {
        Hashtable state = store.table(STATE);
        Vector rc = (Vector) state.get("interestLog");
        if (rc == null)
        {
            rc = new Vector();
            state.put("interestLog", rc);
        }
        return rc;
    }

    /**
     * Adds an entry to the interest log; the job engine logs async runs here.
     */
    public static void log(StandInStore store, InterestLogEntry entry)
    {
        interestLog(store).addElement(entry);
    }

    /**
     * Sends a message: stores a sent copy of it, for the event, carrying the objects (identifiers)
     * besides those of its smart cut.
     */
    public static void send(StandInStore store, DistributionMessage message, String eventName, Vector objectIds)
    {
        put(store, message.sentCopy(eventName, objectIds));
    }

    // ------------------------------------------------------------------ running scheduled tasks

    /**
     * Runs each scheduled task on the event, in the order they were scheduled.
     */
    public static void fire(StandInStore store, Event event)
    {
        Vector tasks = listed(store, ScheduledTask.class);
        for (int i = 0; i < tasks.size(); i++)
        {
            ScheduledTask task = (ScheduledTask) tasks.elementAt(i);
            if (task.getEvent() != null && task.getEvent().getIdentifier().equals(event.getIdentifier()))
                run(store, task);
        }
    }

    /**
     * Runs the jobs of the scheduled task's task, unless one of them is held or the task has run
     * its maximum number of times. A job is a program, or a link to one; the job engine runs
     * programs only. A sequential task stops at the first job that fails. Outputs go to the task's
     * output folder when it has one.
     */
    static void run(StandInStore store, ScheduledTask scheduled)
    {
        Task task = scheduled.getTask() == null ? null : (Task) store.get(scheduled.getTask().getIdentifier()
            .toString());
        if (task == null || task.getHold() || !scheduled.isRunnable())
            return;
        String user = runAs(store, scheduled);
        Date start = new Date();
        Vector outputs = new Vector();
        String error = user == null ? "the user the task runs as does not exist" : null;
        JobDefinitionVector jobs = task.getJobDefinitionVector();
        for (int i = 0; user != null && i < jobs.size() && (error == null || !task.getSequential()); i++)
        {
            JobDefinition job = jobs.elementAt(i);
            try
            {
                Persistent program = store.get(job.getJobUUID());
                if (program instanceof Link)
                    program = store.get(String.valueOf(((Link) program).getReferencedContainer()));
                if (!(program instanceof Program))
                    throw new TransformerException("the job " + job.getName() + " is not a program");
                Persistent output = StandInJobEngine.runProgram(store, user, (Program) program,
                    job.getInputParameters(), job.getAskValues());
                if (output != null)
                {
                    file(store, output, task.getOutputFolderId());
                    outputs.addElement(output.getIdentifier().toString());
                }
            }
            catch (Exception e)
            {
                error = e.getMessage() == null ? e.toString() : e.getMessage();
            }
        }
        Date stop = new Date();
        scheduled.ran(start, error != null);
        String output = outputs.isEmpty() ? null : (String) outputs.firstElement();
        String logUser = user != null ? user : userName(store, scheduled.getOwnerId());
        String id = scheduled.getIdentifier().toString();
        if (logUser != null)
            log(store, new SchedulerLogEntry(id, scheduled.getName(), user(store, logUser), error != null, error, output,
                start, stop));
        DistributionMessage message = scheduled.getDistributionTarget();
        if (message == null || message.getHeader() == null || !message.getHeader().getDestinations().hasMoreElements())
            return;
        for (Enumeration e = message.getHeader().getDestinations(); e.hasMoreElements();)
        {
            DistributionDestination to = (DistributionDestination) e.nextElement();
            Object address = to.getAddress() == null ? null : to.getAddress().getValue();
            if (SCHEDULE_LOG.equals(to.getDistributionType().getName()) && address != null
                && !address.equals(logUser) && store.getUser(address.toString()) != null)
                log(store, new SchedulerLogEntry(id, scheduled.getName(), user(store, address.toString()),
                    error != null, error, output, start, stop));
        }
        send(store, message, scheduled.getName(), outputs);
    }

    /**
     * The name of the user the task runs as: the user of its execution environment, else its owner.
     */
    private static String runAs(StandInStore store, ScheduledTask scheduled)
    {
        ExecutionEnvironment environment = scheduled.getExecutionEnvironment();
        if (environment != null && environment.getSubjectId() instanceof Uuid)
        {
            String name = userName(store, (Uuid) environment.getSubjectId());
            if (name != null)
                return name;
        }
        return userName(store, scheduled.getOwnerId());
    }

    /**
     * Moves the output to the folder, when the identifier is of a stored folder.
     */
    private static void file(StandInStore store, Persistent output, Uuid folderId)
    {
        if (Uuid.isNullUuid(folderId) || !(store.get(folderId.toString()) instanceof Folder)
            || !(output instanceof ControlledContainer))
            return;
        ((ControlledContainer) output).setParentFolder(Identifier.createIdentifier(folderId));
        store.put(output);
    }

    // ------------------------------------------------------------------ the clock

    /**
     * Starts the store's clock thread, once. The thread holds the store only weakly, so it ends
     * when the store is gone; it works holding the store's lock.
     */
    static void startClock(StandInStore store)
    {
        Hashtable state = store.table(STATE);
        if (state.get("clock") != null)
            return;
        final WeakReference ref = new WeakReference(store);
        Thread clock = new Thread(new Runnable()
        {
            public void run()
            {
                while (true)
                {
                    try
                    {
                        Thread.sleep(TICK);
                    }
                    catch (InterruptedException e)
                    {
                        return;
                    }
                    StandInStore s = (StandInStore) ref.get();
                    if (s == null)
                        return;
                    synchronized (s)
                    {
                        tick(s, new Date());
                    }
                }
            }
        }, "stand-in scheduler clock");
        clock.setDaemon(true);
        state.put("clock", clock);
        clock.start();
    }

    /**
     * Fires every absolute event whose date has come and that has not fired, and every recurring
     * event whose next run time has come, then sets its next run time.
     */
    static void tick(StandInStore store, Date now)
    {
        Vector absolute = listed(store, AbsoluteTimeEvent.class);
        for (int i = 0; i < absolute.size(); i++)
        {
            AbsoluteTimeEvent event = (AbsoluteTimeEvent) absolute.elementAt(i);
            if (!event.getEventStatus() && !event.getHold() && event.getDate() != null && !event.getDate().after(now))
            {
                event.fired(now);
                fire(store, event);
            }
        }
        Vector recurring = listed(store, RecurringTimeEvent.class);
        for (int i = 0; i < recurring.size(); i++)
        {
            RecurringTimeEvent event = (RecurringTimeEvent) recurring.elementAt(i);
            if (!event.getHold() && event.getNextRunTime() != null && !event.getNextRunTime().after(now))
            {
                if (triggered(store, event))
                {
                    event.setLastRunTime(now);
                    fire(store, event);
                }
                event.CalculateNextRunAfter(now);
            }
        }
    }

    /**
     * True when the recurring event waits for no externally triggered event, or that event was
     * triggered since the recurring event last fired.
     */
    private static boolean triggered(StandInStore store, RecurringTimeEvent event)
    {
        if (event.getTrigger() == null)
            return true;
        Object trigger = store.get(event.getTrigger().getIdentifier().toString());
        if (!(trigger instanceof ExternallyTriggeredEvent))
            return true;
        Date when = ((ExternallyTriggeredEvent) trigger).getTriggerDate();
        return when != null && (event.getLastRunTime() == null || when.after(event.getLastRunTime()));
    }
}
