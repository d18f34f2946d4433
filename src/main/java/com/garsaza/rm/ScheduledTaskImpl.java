/*
 * Adapts one scheduler task record into the ReportMart ScheduledTask API, keeping the record as
 * the base class's persistent object and talking to the server through the session's submit
 * commands. Creation checks its arguments, fills in defaults, builds an execution environment and
 * submits a create command. The result is then wrapped, and refetched if it arrived without an
 * environment. Setters change only the local record and raise a props-changed flag, and update()
 * sends them in one change command. delete() submits a delete command and marks the object
 * deleted, after which most accessors throw SCHED_006.
 */
package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.authorization.utils.AuthorizationHelper;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.FolderInf;
import com.garsaza.transformer.ListWebsqribeServletsCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionHeader;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.scheduling.ChangeScheduledTaskPropertiesCommand;
import com.garsaza.transformer.scheduling.CreateScheduledTaskCommand;
import com.garsaza.transformer.scheduling.DeleteScheduledTaskCommand;
import com.garsaza.transformer.scheduling.ExecutionEnvironment;
import com.garsaza.transformer.scheduling.GetScheduledTaskCommand;

import java.util.Date;

/**
 * Two flag bits in the shared m_flags record pending edits and deletion. Every accessor for the
 * record goes through the base class's getPersistent() and casts it to the transformer task type.
 */
public class ScheduledTaskImpl extends RMBaseImpl implements ScheduledTask,
        Updateable {

    /**
     * Raised by each setter that edits the local record, tested and cleared by update(). It is
     * never cleared by a getter.
     */
    protected static final int FLAG_TPROPS_CHANGED = 0x02;

    /**
     * Raised only by delete(), and it is never cleared. Once set, the guarded getters and setters
     * throw SCHED_006 and update() sends nothing.
     */
    protected static final int FLAG_TASK_DELETED = 0x04;

    /**
     * Names the highest flag bit this class uses.
     */
    protected static final int FLAG_LAST = FLAG_TASK_DELETED;

    private static Log log =
            LoggerHelper.getLogger(ScheduledTaskImpl.class);

    private static int s_sequence = 0;

    /**
     * Used to submit server commands and handed to every wrapper object this class creates, such
     * as events, parameter lists and distribution info.
     */
    protected SessionImpl m_session;

    boolean isPropsChanged() {
        return m_flags.isSet(FLAG_TPROPS_CHANGED);
    }

    void setPropsChanged() {
        m_flags.set(FLAG_TPROPS_CHANGED);
    }

    void clearPropsChanged() {
        m_flags.clear(FLAG_TPROPS_CHANGED);
    }

    protected boolean isTaskDeleted() {
        return m_flags.isSet(FLAG_TASK_DELETED);
    }

    protected void setTaskDeleted() {
        m_flags.set(FLAG_TASK_DELETED);
    }

    private ScheduledTaskImpl(Session session) throws ReportMartException {
        this((SessionImpl) session, null);
    }

    /**
     * Wraps an existing record. If the record has no execution environment, it is fetched again by
     * its identifier and the fetched copy replaces it as the persistent object, so the wrapper
     * holds the server's full version.
     */
    ScheduledTaskImpl(SessionImpl session,
            com.garsaza.transformer.scheduling.ScheduledTask internalTask) throws ReportMartException {
        super(internalTask);
        m_session = session;
        if (internalTask.getExecutionEnvironment() == null) {
            com.garsaza.transformer.scheduling.ScheduledTask fetchedTask =
                    (com.garsaza.transformer.scheduling.ScheduledTask) m_session.submit(new GetScheduledTaskCommand(
                            internalTask.getIdentifier().toString()));
            setPersistent(fetchedTask);
        }
    }

    /**
     * Passes a null output folder and null DB credentials, so the environment is built on the
     * session's active category.
     */
    ScheduledTaskImpl(SessionImpl session, String name, String description,
            ParameterList paramList, DistributionInfo dInfo, Event taskEvent,
            int priority, boolean hold, boolean runAlways)
            throws ReportMartException {
        this(session, createScheduledTask(session, name, description, null,
                paramList, dInfo, taskEvent, priority, hold, runAlways, null,
                null));
    }

    ScheduledTaskImpl(SessionImpl session, String name, String description,
            Category outputFolder, ParameterList paramList, DistributionInfo dInfo,
            Event taskEvent, int priority, boolean hold, boolean runAlways,
            String dbuser, String dbpasswd) throws ReportMartException {
        this(session, createScheduledTask(session, name, description,
                outputFolder, paramList, dInfo, taskEvent, priority, hold,
                runAlways, dbuser, dbpasswd));
    }

    /**
     * Checks run in a fixed order: name (SCHED_003), then parameter list (SCHED_002), then event
     * (SCHED_005). After that the server create command is built. Any exception from the folder
     * update, the environment build or the submit is wrapped in a ReportMartException.
     */
    private static com.garsaza.transformer.scheduling.ScheduledTask createScheduledTask(SessionImpl session,
            String name, String description, Category outputFolder,
            ParameterList paramList, DistributionInfo dInfo, Event taskEvent,
            int priority, boolean hold, boolean runAlways, String dbuser,
            String dbpasswd) throws ReportMartException {
        com.garsaza.transformer.scheduling.ScheduledTask task = null;
        if (name == null) {
            throw new ReportMartException("SCHED_003");
        }
        if (paramList == null) {
            throw new ReportMartException("SCHED_002");
        }
        if (taskEvent == null) {
            throw new ReportMartException("SCHED_005");
        }
        // Only zero is remapped. For example, priority 0 is sent as -2, while 5 or -1 pass through
        // unchanged.
        if (priority == 0) {
            priority = -2;
        }
        int maxTries = -1;
        // Without distribution info, an empty message with a fresh header is sent. Otherwise the
        // wrapper's own internal message is used.
        DistributionMessage dMessage = (dInfo == null)
                ? new DistributionMessage(new DistributionHeader())
                : ((DistributionInfoImpl) dInfo).__getInternalDistributionMessage();
        try {
            com.garsaza.transformer.scheduling.Task internalTask = ((ParameterListImpl) paramList).__getInternalTask();
            // The given output folder is written into the parameter list, and saved at once, only
            // when the list's task has no output folder yet (a null UUID). An output folder
            // already on the list is kept.
            if ((outputFolder != null) && Uuid.isNullUuid(internalTask.getOutputFolderId())) {
                paramList.setOutputCategory(outputFolder);
                paramList.update();
            }
            // The same outputFolder also picks the environment's folder, falling back to the
            // session's active category when it is null.
            ExecutionEnvironment execEnv = createDefaultEnvironment(session, outputFolder,
                    dbuser, dbpasswd);
            // The servlet argument comes from a separate list command, so creating a task costs
            // two server round trips plus any parameter-list update.
            task = (com.garsaza.transformer.scheduling.ScheduledTask) session.submit(new CreateScheduledTaskCommand(name,
                    description, internalTask,
                    ((EventImpl) taskEvent).__getInternalEvent(), priority, hold,
                    runAlways, dMessage, getWebsqribeServlet(session), execEnv,
                    maxTries));
        } catch (Exception e) {
            throw new ReportMartException(e);
        }
        return task;
    }

    private static void dumpEnvironment(ExecutionEnvironment env) {
        if (env == null) return;
        try {
            System.err.println(
                    "env.name: " + env.getSubjectId().toString());
            FolderInf fi = env.getFolder();
            System.err.println(
                    "env.folder: " + ((fi != null) ? fi.getName() : null));
            System.err.println("env.group: " + env.getGroup().getName());
            System.err.println("env.dbuser: " + env.getDBUsername());
        } catch (Throwable t) {
        }
    }

    /**
     * Asks the server for the servlet list through the session.
     */
    private static WebsqribeServlet getWebsqribeServlet(SessionImpl session) {
        WebsqribeServlet servlet = null;
        try {
            ResultVector serv_list = (ResultVector)
                    session.submit(new ListWebsqribeServletsCommand());
            // Every listed servlet overwrites the last, so the result is the final entry. It is
            // null when the list is empty; a failed lookup is rethrown unchecked to the caller.
            for (int i = 0; i < serv_list.size(); i++) {
                servlet = (WebsqribeServlet) serv_list.elementAt(i);
            }
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
        return servlet;
    }


    /**
     * Like most accessors here, this checks the deleted flag first and then reads straight from
     * the local record without contacting the server.
     */
    public String getName() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getName();
    }

    /**
     * Renames only the local record. The new name reaches the server when update() is called.
     */
    public void setName(String name) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setName(name);
        setPropsChanged();
    }

    public boolean getHold() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getHold();
    }

    public void setHold(boolean hold) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setHold(hold);
        setPropsChanged();
    }

    public String getDescription() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getDescription();
    }

    public void setDescription(String description)
            throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setDescription(description);
        setPropsChanged();
    }

    /**
     * The deleted check happens inside getOwnerId(), so a deleted task throws SCHED_006 before any
     * user lookup.
     */
    public User getOwner() throws ReportMartException {
        return UserImpl.getUserByUuid(m_session, getOwnerId());
    }

    public Uuid getOwnerId() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getOwnerId();
    }

    /**
     * The owner's object ID is copied through its string form into a new Uuid. A null newOwner
     * fails with a NullPointerException before the flag is set.
     */
    public void setOwner(User newOwner) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        String userid = newOwner.getObjectID().toString();
        ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setOwnerId(new Uuid(userid));
        setPropsChanged();
    }

    /**
     * Gives other code the raw transformer task, with the same deleted check as the public
     * getters.
     */
    private com.garsaza.transformer.scheduling.ScheduledTask __getInternalTask() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent());
    }


    /**
     * Sends the whole local record in one change command only when a setter has run and the task
     * is not deleted. The finally block clears the flag even when the submit fails, so a failed
     * update is not retried unless another setter raises the flag again.
     */
    public void update() throws ReportMartException {
        if (isPropsChanged()) {
            if (!isTaskDeleted()) {
                try {
                    m_session.submit(new ChangeScheduledTaskPropertiesCommand(
                            (com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()));
                } catch (Exception e) {
                    throw new ReportMartException(e);
                } finally {
                    clearPropsChanged();
                }
            }
        }
    }


    /**
     * The finally block drops the persistent record and marks the task deleted whether the delete
     * command succeeds or throws. In both cases this wrapper is unusable for the guarded accessors
     * afterwards.
     */
    public void delete() throws ReportMartException {
        try {
            m_session.submit(new DeleteScheduledTaskCommand(
                    (com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()));
        } catch (Exception e) {
            throw new ReportMartException(e);
        } finally {
            setPersistent(null);
            setTaskDeleted();
        }
    }

    public int getOutputTTL() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getOutputTTL();
    }

    public void setOutputTTL(int outputTTL) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setOutputTTL(outputTTL);
        setPropsChanged();
    }

    /**
     * Maps to the record's getLastRun(). It can be null if the record has never run, depending on
     * the record.
     */
    public Date getLastRunDate() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getLastRun();
    }


    /**
     * The three instanceof tests are separate ifs, so the last matching type decides the wrapper.
     * A null event, or any other event type, gives a null result.
     */
    public Event getEvent() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        com.garsaza.transformer.Event internalEvent = ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getEvent();
        EventImpl evt = null;
        if (internalEvent instanceof com.garsaza.transformer.scheduling.AbsoluteTimeEvent) {
            evt = new AbsoluteTimeEventImpl(m_session, (com.garsaza.transformer.scheduling.AbsoluteTimeEvent) internalEvent);
        }
        if (internalEvent instanceof com.garsaza.transformer.scheduling.RecurringTimeEvent) {
            evt = new RecurringTimeEventImpl(m_session, (com.garsaza.transformer.scheduling.RecurringTimeEvent) internalEvent);
        }
        if (internalEvent instanceof com.garsaza.transformer.scheduling.ExternallyTriggeredEvent) {
            evt = new ExternallyTriggeredEventImpl(m_session, (com.garsaza.transformer.scheduling.ExternallyTriggeredEvent) internalEvent);
        }
        return evt;
    }

    /**
     * Casting to EventImpl can fail for other Event implementations. The catch for Exception turns
     * that into a ReportMartException, and in that case the flag is not raised.
     */
    public void setEvent(Event internalEvent) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        try {
            ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setEvent(((EventImpl) internalEvent).__getInternalEvent());
            setPropsChanged();
        } catch (Exception e) {
            throw new ReportMartException(e);
        }
    }

    public boolean getRunAlways() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getRunAlways();
    }

    public void setRunAlways(boolean runAlways) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setRunAlways(runAlways);
        setPropsChanged();
    }

    public String getStatus() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getStatus();
    }

    public int getPriority() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getPriority();
    }

    /**
     * A value the record rejects with BadParameterException becomes a plain ReportMartException,
     * and the flag is not raised. The zero-to-minus-two mapping in creation is not applied here.
     */
    public void setPriority(int priority) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        try {
            ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setPriority(priority);
        } catch (BadParameterException bpe) {
            throw new ReportMartException("Bad Parameter for Priority");
        }
        setPropsChanged();
    }

    public int getMaxTimesRun() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getMaxTimesRun();
    }

    public void setMaxTimesRun(int count) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setMaxTimesRun(count);
        setPropsChanged();
    }

    /**
     * Refuses while an XML context is active; otherwise it is the same as getParameterList().
     */
    public com.garsaza.rm.Task getTask() throws ReportMartException {
        if (inXML()) throw new XMLGenerationException();
        return getParameterList();
    }

    /**
     * Each call builds a new ParameterListImpl around the record's current task, so edits through
     * one wrapper are not seen by earlier wrappers.
     */
    public com.garsaza.rm.ParameterList getParameterList() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return new ParameterListImpl(m_session, ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getTask());
    }

    /**
     * The argument must also be a ParameterList, or the cast throws a ClassCastException. The
     * deleted check is done in setParameterList().
     */
    public void setTask(com.garsaza.rm.Task internalTask) throws ReportMartException {
        setParameterList((ParameterList)internalTask);
    }

    /**
     * Stores the parameter list's internal task on the record. It is sent on the next update().
     */
    public void setParameterList(com.garsaza.rm.ParameterList internalTask) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setTask(((ParameterListImpl) internalTask).__getInternalTask());
        setPropsChanged();
    }

    /**
     * Builds a new wrapper on each call around the record's distribution target.
     */
    public DistributionInfo getDistributionInfo() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return new DistributionInfoImpl(m_session, ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getDistributionTarget());
    }

    /**
     * The argument must be a DistributionInfoImpl, since its internal message is stored directly
     * on the record.
     */
    public void setDistributionInfo(DistributionInfo dInfo) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setDistributionTarget(((DistributionInfoImpl) dInfo).__getInternalDistributionMessage());
        setPropsChanged();
    }

    /**
     * Maps to the record's getTimesRan() counter.
     */
    public int getRunCount() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getTimesRan();
    }


    /**
     * A null folder falls back to the session's active category, whose container must be a
     * FolderInf. Null DB username and password pass through as they are.
     */
    private static ExecutionEnvironment createDefaultEnvironment(Session session, Category outputFolder,
            String dbUsername, String dbPassword) throws ReportMartException {
        if (outputFolder == null)
            outputFolder = session.getActiveCategory();
        ExecutionEnvironment execEnv;
        execEnv = new ExecutionEnvironment(
                (FolderInf) ((CategoryImpl) outputFolder).getContainer(),
                dbUsername, dbPassword);

        // The task runs as the session's current user.
        execEnv.setSubjectId(new Uuid(session.getUser().getUUID()));
        return execEnv;
    }

    public User getUser() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        // The execution subject is not resolved to a user; always null.
        ExecutionEnvironment execEnv =
                ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent())
                        .getExecutionEnvironment();
        return (execEnv == null) ? null : null;
    }

    /**
     * When the record has no environment, installs a default one built from the session's active
     * category and current user, with no DB credentials. With an environment present, it only
     * raises the flag, so the next update() resends the record unchanged.
     */
    public void setUser(User user) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        if (((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getExecutionEnvironment() == null) {
            try {
                ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setExecutionEnvironment(
                        createDefaultEnvironment(m_session, null, null, null));
                setPropsChanged();
            } catch (Throwable ce) {
                throw new ReportMartException(ce);
            }
        } else {
            setPropsChanged();
        }
    }

    /**
     * Reads the output category through a new parameter-list wrapper. Deleted tasks throw here
     * before that wrapper is built.
     */
    public Category getCategory() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return getParameterList().getOutputCategory();
    }

    /**
     * Sets the output category only while none is set, and saves it at once through the parameter
     * list's own update() rather than this task's update(). If a category already exists, it only
     * logs a warning. The deleted check comes from getCategory().
     */
    public void setCategory(Category outputFolder) throws ReportMartException {
        if (getCategory() == null) {
            ParameterList paramList = getParameterList();
            if (paramList != null) {
                paramList.setOutputCategory(outputFolder);
                paramList.update();
            }
        } else {
            log.warn("The folder/category  for the output cannot be overridden here.");
        }
    }

    /**
     * Resolves the environment's group by name through the session's authentication service.
     * Without an environment, the result is null.
     */
    public Group getGroup() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        ExecutionEnvironment execEnv =
                ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent())
                        .getExecutionEnvironment();
        return (execEnv == null) ? null :
                m_session.getAuthentication().getGroup(execEnv.getGroup().getName());
    }

    /**
     * Works like setUser(): it ensures a default environment exists and raises the flag. The group
     * argument is not stored on the record by this method.
     */
    public void setGroup(Group group) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        if (((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).getExecutionEnvironment() == null) {
            try {
                ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setExecutionEnvironment(
                        createDefaultEnvironment(m_session, null, null, null));
                setPropsChanged();
            } catch (Throwable ce) {
                throw new ReportMartException(ce);
            }
        } else {
            setPropsChanged();
        }
    }

    /**
     * Always returns the same masked text; the stored password is never read back.
     */
    public String getDBPassword() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        return "********";
    }

    /**
     * With no environment, it creates a default one that carries only this password. Otherwise it
     * changes the password on the existing environment. Both paths raise the flag for update().
     */
    public void setDBPassword(String password) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        ExecutionEnvironment execEnv =
                ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent())
                        .getExecutionEnvironment();
        if (execEnv == null) {
            try {
                ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setExecutionEnvironment(
                        createDefaultEnvironment(m_session, null, null, password));
                setPropsChanged();
            } catch (Throwable ce) {
                throw new ReportMartException(ce);
            }
        } else {
            execEnv.setDBPassword(password);
            setPropsChanged();
        }
    }

    /**
     * Null when the record has no execution environment.
     */
    public String getDBUserName() throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        ExecutionEnvironment execEnv =
                ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent())
                        .getExecutionEnvironment();
        return (execEnv == null) ? null : execEnv.getDBUsername();
    }

    /**
     * Mirrors setDBPassword(): a new default environment carries only this username, or the
     * existing one is changed in place.
     */
    public void setDBUserName(String username) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        ExecutionEnvironment execEnv =
                ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent())
                        .getExecutionEnvironment();
        if (execEnv == null) {
            try {
                ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).setExecutionEnvironment(
                        createDefaultEnvironment(m_session, null, username, null));
                setPropsChanged();
            } catch (Throwable ce) {
                throw new ReportMartException(ce);
            }
        } else {
            execEnv.setDBUsername(username);
            setPropsChanged();
        }
    }

    /**
     * Asks the authorization helper for the permission on this object's access id, using the
     * session's client. BaseException becomes a ReportMartException whose text includes the
     * cause's message. There is no deleted check here.
     */
    public InstancePermission getInstancePermission()
            throws ReportMartException {
        try {
            return new InstancePermissionImpl(m_session,
                    AuthorizationHelper.getPermission(
                            m_session.getClient(), getAccessId()));
        } catch (BaseException be) {
            throw new ReportMartException("Error in getting" +
                    " InstancePermission for the object..." + be.getMessage());
        }
    }

    /**
     * Registers the base class's methods first and then this class's for XML generation.
     */
    public void extractMethods(XMLContext ctx) {
        super.extractMethods(ctx);
        ctx.extractMethods(ScheduledTaskImpl.class);
    }


    /**
     * Delegates printing with the given indent to the record. Unlike the getters, it has no
     * deleted check.
     */
    public void print(int indent) throws ReportMartException {
        ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).print(indent);
    }

    /**
     * Stand-alone entry point that opens a session from four arguments, the fourth parsed as an
     * int, and runs only the servlet lookup. Any failure is printed rather than thrown.
     */
    public static void main(String[] args) {
        try {
            SessionImpl session = (SessionImpl)
                    SessionFactory.getInstance(args[0], args[1], args[2],
                            (new Integer(args[3])).intValue());
            ScheduledTaskImpl.getWebsqribeServlet(session);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * A null user means the session's current user. The read check itself is done by the record on
     * the user's internal form, so the user must be a UserImpl.
     */
    public boolean canRead(User user) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        if (user == null) user = m_session.getUser();
        return ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).canRead(
                ((UserImpl) user).__getInternalUser());
    }

    /**
     * Same as canRead(): it falls back to the session's current user when the user is null, and
     * the record performs the write check.
     */
    public boolean canWrite(User user) throws ReportMartException {
        if (isTaskDeleted()) {
            throw new ReportMartException("SCHED_006");
        }
        if (user == null) user = m_session.getUser();
        return ((com.garsaza.transformer.scheduling.ScheduledTask) getPersistent()).canWrite(((UserImpl) user).__getInternalUser());
    }
}
