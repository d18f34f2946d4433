package com.garsaza.rm;

import com.brio.one.common.Uuid;
import com.brio.one.mgmt.logging.Log;
import com.garsaza.transformer.AsyncJobHandle;
import com.garsaza.transformer.Command;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.ListAsyncJobsCommand;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.MiniUserVector;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.UUIDVector;
import com.garsaza.transformer.distribution.InterestLogEntry;
import com.garsaza.transformer.distribution.InterestLogEntryVector;
import com.garsaza.transformer.distribution.InterestLogQuery;
import com.garsaza.transformer.distribution.QueryInterestLogCommand;
import com.garsaza.transformer.distribution.SuperInterestLogQuery;
import com.garsaza.transformer.distribution.SuperQueryInterestLogCommand;
import com.garsaza.transformer.scheduling.ExternallyTriggeredEventVector;
import com.garsaza.transformer.scheduling.GetScheduledTaskCommand;
import com.garsaza.transformer.scheduling.GetTaskCommand;
import com.garsaza.transformer.scheduling.ListAbsoluteTimeEventsCommand;
import com.garsaza.transformer.scheduling.ListCustomCalendarsCommand;
import com.garsaza.transformer.scheduling.ListExternallyTriggeredEventsCommand;
import com.garsaza.transformer.scheduling.ListRecurringTimeEventsCommand;
import com.garsaza.transformer.scheduling.ListScheduledTasksCommand;
import com.garsaza.transformer.scheduling.ListTasksCommand;
import com.garsaza.transformer.scheduling.RecurringTimeEventVector;
import com.garsaza.transformer.scheduling.SuperListScheduledTasksCommand;
import com.garsaza.transformer.scheduling.TaskVector;
import com.garsaza.transformer.subscription.FolderSubscription;
import com.garsaza.transformer.subscription.ItemSubscription;
import com.garsaza.transformer.subscription.ListSubscriptionsCommand;
import com.garsaza.transformer.subscription.ProgramOutputSubscription;

import java.util.Date;
import java.util.Vector;

/**
 * Provides the top level interface to the report mart scheduling system.
 * 
 */
public class SchedulerImpl extends RMBaseImpl implements Scheduler
{
    private static final Log log = LoggerHelper.getLogger(SchedulerImpl.class);
    /**
     * Every command in this class is submitted through this session, so list results are limited
     * to what its user may see.
     */
    private SessionImpl m_session;
    public String defaultCalender;

    static int[] s_dummySchedEvery = null;

    /**
     * This is a one-element array holding -1, which the schedule docs use to mean "parameter not
     * used". It is passed by reference from several methods, so its contents must stay unchanged.
     */
    static int[] s_dummySchedEmpty = new int[]
    { -1 };

    /**
     * Creates a new instance of SchedulerImpl
     */
    SchedulerImpl(SessionImpl session) throws ReportMartException
    {
        m_session = session;
    }

    /**
    * Not supported for the scheduler.
    * @exception XMLGenerationException always
    */
    public ObjectID getObjectID()
    {
        throw new XMLGenerationException("SCHED_010");
    }

    /**
     * Disable the creation of notifications on Transformer messages. 
     * <p>Although this domain level statetment will receive execution
     * percolations as before, they will not be published to the DistributionQueue</p>
     * @throws ReportMartException for peer to peer comunication 
     * exceptions.
     * 
     */
    public void disablePublishingNotifications() throws ReportMartException
    {
        DomainDescriptor dd = m_session.getDomainDescriptor();

        // update runs only when the flag actually changes, which avoids a write when publishing is
        // already off. The flag belongs to the domain descriptor, so it affects the whole domain,
        // not just this session.
        if (dd.getPublishEventsEnabled() == true)
        {
            dd.setPublishEventsEnabled(false);
            dd.update();
        }
    }

    /**
     * Enable the creation of notifications on Transformer messages.  
     * @throws ReportMartException for peer to peer comunication 
     * exceptions.
     * 
     */
    public void enablePublishingNotifications() throws ReportMartException
    {
        DomainDescriptor dd = m_session.getDomainDescriptor();

        // This mirrors disablePublishingNotifications: set first, then persist with update, and
        // only when the flag changes.
        if (dd.getPublishEventsEnabled() == false)
        {
            dd.setPublishEventsEnabled(true);
            dd.update();
        }
    }

    /**
     * Returns a boolean flag indicating whether the execution
     * of SRI's within this domain will result in the creation
     * of notifications of the Transformer messages.
     * @return boolean, True if enabled, false otherwise.
     * @throws ReportMartException for peer to peer comunication 
     * exceptions.
     * 
     */
    public boolean isPublishingEnabled() throws ReportMartException
    {
        // Each call fetches the descriptor again through the session, so the value reflects the
        // latest read, not a cached flag.
        DomainDescriptor dd = m_session.getDomainDescriptor();

        return dd.getPublishEventsEnabled();
    }

    /**
     * Retrieves a RecurringEvent by name for the specified user.
     * @param eventName String, The name of the RecurringEvent to 
     * retrieve.
     * @param user User, The user who owns the RecurringEvent.  null
     * implies that only a name match will be performed.
     * @return RecurringEvent, The requested RecurringEvent.
     * @throws ReportMartException for peer to peer comunication 
     * exceptions or if no such RecurringEvent could be found.
     * 
     */
    public Event getRecurringEvent(String eventName, User user) throws ReportMartException
    {
        return getRecurringEvent(eventName, user, null);
    }

    /**
     * Retrieves a RecurringEvent by name.  The group is not used; the first
     * RecurringEvent with a matching name is returned.
     * @param eventName String, The name of the RecurringEvent to retrieve.
     * @param group Group, not used.
     * @return RecurringEvent, The requested RecurringEvent.
     * @throws ReportMartException for peer to peer comunication 
     * exceptions or if no such RecurringEvent could be found.
     * 
     */
    public Event getRecurringEvent(String eventName, Group group) throws ReportMartException
    {
        // The group is ignored and the match is by name alone, so this can return an event owned
        // by anyone.
        return getRecurringEvent(eventName);
    }

    /**
     * Retrieves a RecurringEvent by name for the specified user.
     * @param eventName String, The name of the event to retrieve.
     * @param user User, The user who owns the event.  null
     * implies that only a name match will be performed.
     * @param group Group, not used.
     * @return RecurringEvent, The requested RecurringEvent.
     * @throws ReportMartException for peer to peer comunication 
     * exceptions or if no such RecurringEvent could be found.
     * 
     */
    public Event getRecurringEvent(String eventName, User user, Group group) throws ReportMartException
    {
        try
        {
            ListRecurringTimeEventsCommand cmd = new ListRecurringTimeEventsCommand();

            ResultVector eRv = (ResultVector) m_session.submit(cmd);

            // An empty server list fails with SCHED_011, while a non-empty list with no match
            // fails with SCHED_012 below. Callers can tell "no recurring events at all" from "no
            // event of that name".
            if (eRv.size() == 0)
            {
                throw new ReportMartException("SCHED_011");
            }

            for (int i = 0; i < eRv.size(); i++)
            {
                com.garsaza.transformer.scheduling.RecurringTimeEvent sev = (com.garsaza.transformer.scheduling.RecurringTimeEvent) eRv.elementAt(i);

                // The name match ignores case. The owner match below compares full names with
                // case-sensitive equals, and each event whose name matches costs one extra lookup
                // to load its owner.
                if (sev.getName().equalsIgnoreCase(eventName))
                {
                    Uuid ownerUuid = sev.getOwnerId();
                    User userImpl = UserImpl.getUserByUuid(m_session, ownerUuid);

                    String fullname = userImpl.getName();

                    // A null user accepts the first event with a matching name whatever its owner.
                    // Otherwise scanning continues past same-named events owned by others.
                    if ((user == null) || (fullname.equals(user.getName())))
                    {
                        return new RecurringTimeEventImpl(m_session, sev);
                    }
                }
            }
        } catch (Exception e)
        {
            // A ReportMartException is rethrown unchanged so its code survives. Any other failure,
            // including a failed cast of a result element, is wrapped once.
            if (e instanceof ReportMartException)
            {
                throw (ReportMartException) e;
            } else
            {
                throw new ReportMartException(e);
            }
        }

        // This is reached only when the list was non-empty and no event matched both name and
        // owner.
        throw new ReportMartException("SCHED_012", new Object[]
                {
                    "Event", eventName
                });
    }

    /**
     * Retrieves a RecurringEvent by name.
     * Multiple users may create RecurringEvents with a
     * RecurringEvent by the same name, in which case the first
     * occurrence of the name will be returned.
     * @param eventName String, The name of the RecurringEvent to retrieve.
     * @return RecurringEvent, The requested RecurringEvent.
     * @throws ReportMartException for peer to peer comunication
     * exceptions or if no such RecurringEvent could be found.
     *
     */
    public Event getRecurringEvent(String eventName) throws ReportMartException
    {
        try
        {
            ListRecurringTimeEventsCommand cmd = new ListRecurringTimeEventsCommand();

            ResultVector eRv = (ResultVector) m_session.submit(cmd);

            // The same SCHED_011 versus SCHED_012 split applies as in the three-argument lookup.
            if (eRv.size() == 0)
            {
                throw new ReportMartException("SCHED_011");
            }

            for (int i = 0; i < eRv.size(); i++)
            {
                com.garsaza.transformer.scheduling.RecurringTimeEvent sev = (com.garsaza.transformer.scheduling.RecurringTimeEvent) eRv.elementAt(i);

                // This returns the first event in server order whose name matches ignoring case.
                // Same-named events owned by other users are never reached.
                if (sev.getName().equalsIgnoreCase(eventName))
                {
                    return new RecurringTimeEventImpl(m_session, sev);
                }
            }
        } catch (Exception e)
        {
            if (e instanceof ReportMartException)
            {
                throw (ReportMartException) e;
            } else
            {
                throw new ReportMartException(e);
            }
        }

        throw new ReportMartException("SCHED_012", new Object[]
                {
                    "Event", eventName
                });
    }

    /**
     * Creates a new recurring event.
     * <p>In order for this event to be usefull, it must be associated with a task 
     * and a set of distribution information.  After creating a new 
     * event, use <code>getParameterList</code>,<code>scheduleTask</code> to schedule the 
     * execution of the job specified in the ParameterList</p>
     * @param name String, name of the new event being created.
     * @param description String, a description of this event.
     * @param times SchedTime[], an array of SchedTime objects that define 
     * the desired schedule.
     * @param enabled boolean flag.
     * @param startDate Date, when this task should begin.
     * @param endDate Date, when this task should end.
     * @param interval int, the time between runs. 
     * @return Event, a handle to the object that was created.
     * @throws ReportMartException for peer to peer comunication 
     * exceptions.
     * 
     */
    public Event createRecurringEvent(String name, String description, SchedTime[] times,
            boolean enabled, Date startDate, Date endDate, int interval)
            throws ReportMartException
    {
        // A null external event creates a purely time-driven recurring event.
        return new RecurringTimeEventImpl(m_session, name, description, times, enabled, startDate, endDate,
                interval, null);
    }

    /**
     * Creates a new recurring event.
     * <p>In order for this event to be usefull, it must be associated with a task 
     * and a set of distribution information.  After creating a new 
     * event, use <code>getParameterList</code>,<code>scheduleTask</code> to schedule the 
     * execution of the job specified in the parameterList</p>
     * @param name String, name of the new event being created.
     * @param description String, a description of this event.
     * @param times SchedTime[], an array of SchedTime objects that define 
     * the desired schedule.
     * @param enabled boolean flag.
     * @param startDate Date, when this task should begin.
     * @param endDate Date, when this task should end.
     * @param interval int, the time between runs.
     * @param event ExternallyTriggerdEvent the external event that 
     * triggers this
     * @return Event, a handle to the object that was created.
     * @throws ReportMartException for peer to peer comunication 
     * exceptions.
     * 
     */
    public Event createRecurringEvent(String name, String description, SchedTime[] times,
            boolean enabled, Date startDate, Date endDate, int interval, ExternallyTriggeredEvent event)
            throws ReportMartException
    {
        return new RecurringTimeEventImpl(m_session, name, description, times, enabled, startDate, endDate,
                interval, event);
    }

    /**
     * Deletes the first RecurringEvent with the given name.
     * @param eventName String, The name of the Event to delete.
     * @throws ReportMartException for peer to peer comunication 
     * exceptions.
     * 
     */
    public void deleteRecurringEvent(String eventName) throws ReportMartException
    {
        // getRecurringEvent throws when nothing matches, so delete is never called on null. Only
        // the first name match is deleted.
        Event sev = getRecurringEvent(eventName);

        sev.delete();
    }

    /**
     * Deletes the RecurringEvent with the given name owned by the specified user.
     * @param eventName String, The name of the RecurringEvent to delete.
     * @param user User, The user who ownes the RecurringEvent; null deletes the first name match.
     * @throws ReportMartException for peer to peer comunication 
     * exceptions.
     * 
     */
    public void deleteRecurringEvent(String eventName, User user) throws ReportMartException
    {
        Event sev = getRecurringEvent(eventName, user);

        sev.delete();
    }

    /**
     * Deletes the RecurringEvent for the specified group.
     * @param eventName String, The name of the Event to delete.
     * @param group Group, The group to which the Event belongs.
     * @throws ReportMartException for peer to peer comunication 
     * exceptions.
     * 
     */
    public void deleteRecurringEvent(String eventName, Group group) throws ReportMartException
    {
        // The group overload is name-only as well, so this deletes the first name match.
        Event sev = getRecurringEvent(eventName, group);

        sev.delete();
    }

    /**
     * Deletes the RecurringEvent for the specified user and group.
     * @param eventName String, The name of the RecurringEvent to delete.
     * @param user User, The user who ownes the RecurringEvent.
     * @param group Group, The group to which the RecurringEvent belongs.
     * @throws ReportMartException for peer to peer comunication
     * exceptions.
     *
     */
    public void deleteRecurringEvent(String eventName, User user, Group group)
            throws ReportMartException
    {
        // This deletes only the event whose owner's full name equals user's, or the first name
        // match when user is null.
        Event sev = getRecurringEvent(eventName, user, group);

        sev.delete();
    }

    /**
     * Creates an event that occurs at a particular time and date. 
     * @param name String, name of the new event being created.
     * @param enabled boolean, a true indicating that schedule information
     * should be computed, a false indicating that no computation should be done.
     * @param date java.util.Date, the time and date on which this this time event
     * should trip.
     * @param user The owner of the event, or null.
     * @return Event, the new scheduler event.
     * @throws ReportMartException for peer to peer comunication
     * exceptions.
     */
    public Event createAbsoluteEvent(String name, boolean enabled, java.util.Date date, User user)
            throws ReportMartException
    {
        Event ate = new AbsoluteTimeEventImpl(m_session, name, enabled, date);

        // The owner is applied after construction and persisted by update. With a null user, the
        // event keeps whatever owner the constructor gave it.
        if ((ate != null) && (user != null))
        {
            ate.setOwner(user);
            ate.update();
        }

        return ate;
    }

    /**
     * Creates an event that occurs at a particular time and date. 
     * @param name String, name of the new event being created.
     * @param enabled boolean, a true indicating that schedule information
     * should be computed, a false indicating that no computation should be done.
     * @param date java.util.Date, the time and date on which this this time event
     * should trip.
     * @return Event, the new scheduler event.
     * @throws ReportMartException for peer to peer comunication
     * exceptions.
     */
    public Event createAbsoluteEvent(String name, boolean enabled, java.util.Date date)
            throws ReportMartException
    {
        return createAbsoluteEvent(name, enabled, date, null);
    }

    /**
     * Retrieves a list of all available recurring events for the current user, 
     * subject to security policy.
     * @exception ReportMartException for potential transformer exceptions
     * @return QueryVector a list of <code>RecurringEvent</code> objects
     * @see RecurringEvent
     */
    public QueryVector listRecurringEvents() throws ReportMartException
    {
        QueryVectorImpl qv = new QueryVectorImpl();

        try
        {
            ListRecurringTimeEventsCommand tCmd = new ListRecurringTimeEventsCommand();

            ResultVector tRv = (ResultVector) m_session.submit(tCmd);

            // An empty result returns the empty vector early. A non-empty one yields one wrapper
            // per element in server order, and the result is never null.
            if (tRv.size() == 0)
            {
                return qv;
            }

            for (int i = 0; i < tRv.size(); i++)
            {
                com.garsaza.transformer.scheduling.RecurringTimeEvent ti = (com.garsaza.transformer.scheduling.RecurringTimeEvent) tRv.elementAt(i);

                RecurringTimeEventImpl sti = new RecurringTimeEventImpl(m_session, ti);

                qv.addElement(sti);
            }
        } catch (Exception e)
        {
            if (e instanceof ReportMartException)
            {
                throw (ReportMartException) e;
            } else
            {
                throw new ReportMartException(e);
            }
        }

        return qv;
    }

    /**
     * Retrieves a list of all available recurring events the specified user 
     * has read privilege on.
     * @param user User, the user whose read access is checked.
     * @exception ReportMartException for potential transformer exceptions
     * @return QueryVector a list of <code>RecurringEvent</code> objects
     * @see RecurringEvent
     */
    public QueryVector listRecurringEvents(User user) throws ReportMartException
    {
        QueryVectorImpl retQv = new QueryVectorImpl();
        QueryVector qv = listRecurringEvents();

        // This fetches everything the session can see and keeps only those the given user can
        // read, in the same order. It costs one canRead call per event.
        for (int i = 0; i < qv.size(); i++)
        {
            RecurringEvent evt = (RecurringEvent) qv.elementAt(i);

            if (evt.canRead(user))
            {
                retQv.addElement(evt);
            }
        }

        return retQv;
    }

    /**
     * Retrieves a list of all available absolute events for the current user, 
     * subject to security policy.
     * @exception ReportMartException for potential transformer exceptions
     * @return QueryVector a list of <code>AbsoluteEvent</code> objects
     * @see AbsoluteEvent
     */
    public QueryVector listAbsoluteEvents() throws ReportMartException
    {
        QueryVectorImpl qv = new QueryVectorImpl();

        try
        {
            ListAbsoluteTimeEventsCommand tCmd = new ListAbsoluteTimeEventsCommand();

            ResultVector tRv = (ResultVector) m_session.submit(tCmd);

            // An empty reply returns the empty vector, so callers get an empty list and never
            // null.
            if (tRv.size() == 0)
            {
                return qv;
            }

            for (int i = 0; i < tRv.size(); i++)
            {
                com.garsaza.transformer.scheduling.AbsoluteTimeEvent ti = (com.garsaza.transformer.scheduling.AbsoluteTimeEvent) tRv.elementAt(i);

                AbsoluteTimeEventImpl sti = new AbsoluteTimeEventImpl(m_session, ti);

                qv.addElement(sti);
            }
        } catch (Exception e)
        {
            if (e instanceof ReportMartException)
            {
                throw (ReportMartException) e;
            } else
            {
                throw new ReportMartException(e);
            }
        }

        return qv;
    }

    /**
     * Retrieves a list of all available absolute events the specified user 
     * has read privilege on.
     * @param user User, the user whose read access is checked.
     * @exception ReportMartException for potential transformer exceptions
     * @return QueryVector a list of <code>AbsoluteEvent</code> objects
     * @see AbsoluteEvent
     */
    public QueryVector listAbsoluteEvents(User user) throws ReportMartException
    {
        QueryVectorImpl retQv = new QueryVectorImpl();
        QueryVector qv = listAbsoluteEvents();

        // This uses the same client-side read filter as for recurring events, with one canRead
        // call per event.
        for (int i = 0; i < qv.size(); i++)
        {
            AbsoluteEvent evt = (AbsoluteEvent) qv.elementAt(i);

            if (evt.canRead(user))
            {
                retQv.addElement(evt);
            }
        }

        return retQv;
    }

    /** 
     * Creates an externally triggered event.
     * <p>This method does not schedule the externall event
     * for execution.  Use method <code>scheduleTask</code>
     * to assign a job list to the event.</p>
     * @param name String, name of the new event being created.
     * @param description String, a description of this event.
     * @param enabled boolean, a true indicating that schedule information
     * should be computed, a false indicating that no computation should be done.
     * @return ExternallyTriggeredEvent, the new event handle.
     * @throws ReportMartException for peer to peer comunication 
     * exceptions.
     * 
     */
    public Event createExternallyTriggeredEvent(String name, String description, boolean enabled)
            throws ReportMartException
    {
        return new ExternallyTriggeredEventImpl(m_session, name, description, enabled);
    }

    /**
     * Retrieves a list of the <code>ExternallyTriggeredEvent</code>
     * objects accessible by this user.
     * @return QueryVector, a list of <code>ExternallyTriggeredEvent</code>
     * objects.
     * @throws ReportMartException for peer to peer comunication 
     * exceptions.
     */
    public QueryVector listExternallyTriggeredEvents() throws ReportMartException
    {
        QueryVectorImpl qv = new QueryVectorImpl();

        try
        {
            ListExternallyTriggeredEventsCommand etCmd = new ListExternallyTriggeredEventsCommand();

            ResultVector etRv = (ResultVector) m_session.submit(etCmd);

            // An empty reply returns the empty vector and never null.
            if (etRv.size() == 0)
            {
                return qv;
            }

            for (int i = 0; i < etRv.size(); i++)
            {
                com.garsaza.transformer.scheduling.ExternallyTriggeredEvent ete = (com.garsaza.transformer.scheduling.ExternallyTriggeredEvent) etRv.elementAt(i);

                ExternallyTriggeredEventImpl etei = new ExternallyTriggeredEventImpl(m_session, ete);

                qv.addElement(etei);
            }
        } catch (Exception e)
        {
            if (e instanceof ReportMartException)
            {
                throw (ReportMartException) e;
            } else
            {
                throw new ReportMartException(e);
            }
        }

        return qv;
    }

    /**
     * Retrieves a list of all available externally triggered events the specified user 
     * has read privilege on.
     * @param user User, the user whose read access is checked.
     * @exception ReportMartException for potential transformer exceptions
     * @return QueryVector a list of <code>ExternallyTriggeredEvent</code> objects
     * @see ExternallyTriggeredEvent
     */
    public QueryVector listExternallyTriggeredEvents(User user) throws ReportMartException
    {
        QueryVectorImpl retQv = new QueryVectorImpl();
        QueryVector qv = listExternallyTriggeredEvents();

        // This uses the same client-side read filter, with one canRead call per externally
        // triggered event.
        for (int i = 0; i < qv.size(); i++)
        {
            ExternallyTriggeredEvent evt = (ExternallyTriggeredEvent) qv.elementAt(i);

            if (evt.canRead(user))
            {
                retQv.addElement(evt);
            }
        }

        return retQv;
    }

    /**
     * Returns the reference to the externally triggered event for the 
     * name, if one exists.
     * @param name String, the name of the event for which the caller is
     * requesting a reference.
     * @return ExternallyTriggeredEvent, reference to the event or null
     * @throws ReportMartException for peer to peer comunication exceptions.
     */
    public Event getExternallyTriggeredEvent(String name) throws ReportMartException
    {
        try
        {
            ListExternallyTriggeredEventsCommand etCmd = new ListExternallyTriggeredEventsCommand();

            ResultVector etRv = (ResultVector) m_session.submit(etCmd);

            // Unlike the recurring lookups, an empty list or an unmatched name yields null instead
            // of an exception.
            if (etRv.size() == 0)
            {
                return null;
            }

            for (int i = 0; i < etRv.size(); i++)
            {
                com.garsaza.transformer.scheduling.ExternallyTriggeredEvent ete = (com.garsaza.transformer.scheduling.ExternallyTriggeredEvent) etRv.elementAt(i);

                // The name match ignores case and the first match in server order wins.
                if (ete.getName().equalsIgnoreCase(name))
                {
                    return new ExternallyTriggeredEventImpl(m_session, ete);
                }
            }
        } catch (Exception e)
        {
            if (e instanceof ReportMartException)
            {
                throw (ReportMartException) e;
            } else
            {
                throw new ReportMartException(e);
            }
        }

        return null;
    }

    /**
     * Deletes the externally triggered event from the repository.
     * <B>WARNING: </B> This method should be used with care.
     * @param name String, the name of the event to
     * delete from the repository.
     */
    public void deleteExternallyTriggeredEvent(String name) throws ReportMartException
    {
        Event ete = getExternallyTriggeredEvent(name);

        if (ete == null)
        {
            throw new ReportMartException("SCHED_012", new Object[]
                    {
                        "Event", name
                    });
        }

        ete.delete();
    }

    /**
     * Creates a new parameterList.
     * <P>This method creates a <code>ParameterList</code> for a job and lists of
     * load and transform parameters.  In order to add a ParameterList to 
     * a schedulable event make a call to <code>addTaskAssignment</code>
     * with the target event as an argument.</P>
     * @param name String, the name of the task to be created
     * @param description String, a short decription of the ParameterList
     * @param enabled boolean, if true the ParameterList is enabled otherwise false
     * @param job Job, the job to be configured.
     * @param loadParms Vector, are extractor parameters of the form <i>parmName</i>=<i>parmValue</i> 
     * @return <code>ParameterList</code>, the new task in handle form
     * @throws ReportMartException for peer to peer comunication exceptions
     * 
     */
    public ParameterList createParameterList(String name, String description, boolean enabled, Job job,
            Vector loadParms) throws ReportMartException
    {
        // The type defaults to 2, which the type docs describe as DMI.
        return createParameterList(name, description, enabled, job, loadParms, 2);
    }

    /**
     * Creates a new parameterList to schedule a BQY
     * <P>This method creates a <code>ParameterList</code> for a job.
     * In order to add a ParameterList to a schedulable event make a 
     * call to <code>addTaksAssignment</code> with the target event as
     * an argument.</P>
     * @param name String, the name of the task to be created
     * @param description String, a short decription of the ParameterList
     * @param enabled boolean, if true the Job is enabled otherwise false
     * @param job Job, the job to be configured.
     * @param actionList BQYJobActionList the BQY job action instructions 
     * @param cycleList BQYJobCyclelist the BQY job cycle instructions
     * @param loadVars Vector, are extractor parameters of the form <i>parmName</i>=<i>parmValue</i> 
     * @param type the type of the parameter list
     * @return <code>ParameterList</code>, the new task in handle form
     * @throws ReportMartException for peer to peer comunication exceptions
     * 
     */
    public ParameterList createParameterList(String name, String description, boolean enabled, BQYJob job,
            BQYJobActionList actionList, BQYJobCycleList cycleList, Vector loadVars, int type)
            throws ReportMartException
    {
        return new ParameterListImpl(m_session, name, description, enabled, job, actionList, cycleList, loadVars,
                type);
    }

    /**
     * Creates a new parameterList to schedule an SQR
     * <P>This method creates a <code>ParameterList</code>
     * for a job.  In order to add a ParameterList to a schedulable
     * event make a call to <code>addTaskAssignment</code> with the
     * target event as an argument.</P>
     * @param name String, the name of the task to be created
     * @param description String, a short decription of the Job
     * @param enabled boolean, if true the ParameterList is enabled otherwise false
     * @param job Job, the job to be configured.
     * @param cmdLineVars Vector, the command line variables
     * @param parms Vector, are extractor parameters of the form <i>parmName</i>=<i>parmValue</i> 
     * @return <code>ParameterList</code>, the new task in handle form
     * @throws ReportMartException for peer to peer comunication exceptions
     * 
     */
    public ParameterList createParameterList(String name, String description, boolean enabled, SQRJob job,
            Vector cmdLineVars, Vector parms) throws ReportMartException
    {
        // The SQR variant also fixes type 2 when no type is given.
        return new ParameterListImpl(m_session, name, description, enabled, job, cmdLineVars, parms, 2);
    }

    /**
     * Creates a new ParameterList.
     * <P>This method creates a parameterList for an job and a list of
     * extractor parameters.  In order to add a ParameterList to 
     * a schedulable event make a call to <code>addTaskAssignment</code>
     * with the target event as an argument.</P>
     * @param name String, the name of the task to be created
     * @param description String, a short decription of the Job
     * @param enabled boolean, flag indicating whether the job is enabled.
     * @param job Job, the job to be configured.
     * @param loadParms Vector, <i>parmName</i>=<i>parmValue</i> pair string
     * @param type type implies the interface to be used to get information 2 implies DMI 3 implies JDBC
     * @return <code>ParameterList</code>, the new task in handle form
     * @throws ReportMartException for peer to peer comunication exceptions
     * 
     */
    public ParameterList createParameterList(String name, String description, boolean enabled, Job job,
            Vector loadParms, int type) throws ReportMartException
    {
        // For a plain Job, the load parameters fill the first vector slot and the second slot is
        // null.
        return new ParameterListImpl(m_session, name, description, enabled, job, loadParms, null, type);
    }

    /**
     * Creates a new ParameterList.
     * <P>This method creates a ParameterList for an SQR job and lists
     * of transform and load parameters.  In order to add a ParameterList
     * to a schedulable event make a call to <code>addTaskAssignment</code>
     * with the target event as an argument.</P>
     * @param name String, the name of the task to be created
     * @param description String, a short decription of the Job
     * @param enabled boolean, flag indicating whether the job is enabled.
     * @param job Job, the job to be configured.
     * @param cmdLineVars Vector, <i>parmName</i>=<i>parmValue</i> pair string for each command line variable
     * @param parms Vector, <i>parmName</i>=<i>parmValue</i> pair string
     * @param type type implies the interface to be used to get information 2 implies DMI 3 implies JDBC
     * @return <code>ParameterList</code>, the new task in handle form
     * @throws ReportMartException for peer to peer comunication exceptions
     * 
     */
    public ParameterList createParameterList(String name, String description, boolean enabled, SQRJob job,
            Vector cmdLineVars, Vector parms, int type) throws ReportMartException
    {
        return new ParameterListImpl(m_session, name, description, enabled, job, cmdLineVars, parms, type);
    }

    /**
     * Creates a new ParameterList.
     * <p>This method creates a ParameterList for a Link
     * and a list of extractor parameters.</p>
     * @param name String, the name of the task to be created
     * @param description String, a short decription of the Job
     * @param enabled boolean, flag indicating whether the job is enabled.
     * @param link Link, the transform to be configured.
     * @param loadParms Vector, an array of <i>parmName</i>=<i>parmValue</i> pairs
     * @param type type implies the interface to be used to get information 2 implies DMI 3 implies JDBC
     * @return <code>ParameterList</code>, the new task in handle form
     * @throws ReportMartException for peer to peer comunication exceptions
     * 
     */
    public ParameterList createParameterList(String name, String description, boolean enabled, Link link,
            Vector loadParms, int type) throws ReportMartException
    {
        return new ParameterListImpl(m_session, name, description, enabled, link, loadParms, type);
    }

    /**
     * Retrieves a ParameterList by name.
     * @param paramListName String, The name of the <code>ParameterList</code> to be retrieved.
     * @return ParameterList, The requested ParameterList.
     * @throws ReportMartException for peer to peer communication exceptions
     * or if no such ParameterList could be found.
     * 
     */
    public Task getTask(String paramListName) throws ReportMartException
    {
        return getParameterList(paramListName);
    }

    /**
     * Retrieves a ParameterList for the specified user.
     * Multiple users may create <code>ParameterList</code>s with a ParameterList
     * by the same name, in which case the first occurrence of the name will be 
     * returned.
     * @param taskName String, The name of the ParameterList to be retrieved.
     * @param user User, The user who owns the ParameterList.  null implies that only a 
     * ParameterList name match will be performed.
     * @return ParameterList, The requested ParameterList.
     * @throws ReportMartException for peer to peer communication exceptions
     * or if no such ParameterList could be found.
     * 
     */
    public Task getTask(String taskName, User user) throws ReportMartException
    {
        return getParameterList(taskName, user);
    }

    /**
     * Retrieves a ParameterList for the specified user.
     * Multiple users may create <code>ParameterList</code>s with a ParameterList
     * by the same name, in which case the first occurrence of the name will be 
     * returned.
     * @param paramListName String, The name of the ParameterList to be retrieved.
     * @param user User, The user who owns the ParameterList.  null implies that only a 
     * ParameterList name match will be performed.
     * @return ParameterList, The requested ParameterList.
     * @throws ReportMartException for peer to peer communication exceptions
     * or if no such ParameterList could be found.
     * 
     */
    public ParameterList getParameterList(String paramListName, User user) throws ReportMartException
    {
        try
        {

            // Every task is fetched and the match is done here, so each lookup costs one
            // ListTasksCommand plus one getOwner call per candidate whose name matches.
            QueryVector qv = listParameterLists();

            for (int i = 0; i < qv.size(); i++)
            {
                ParameterList pl = (ParameterList) qv.elementAt(i);

                // Entries with a null name are skipped before the case-insensitive name test. A
                // null user matches any owner. Otherwise the owner's name must equal the user's
                // name exactly, compared case-sensitively.
                if ((pl.getName() != null) && (pl.getName().equalsIgnoreCase(paramListName)) &&
                        ((user == null) || (user != null && pl.getOwner().getName().equals(user.getName()))))
                {

                    return pl;
                }
            }
        } catch (Exception e)
        {
            if (e instanceof ReportMartException)
            {
                throw (ReportMartException) e;
            } else
            {
                throw new ReportMartException(e);
            }
        }

        throw new ReportMartException("SCHED_012", new Object[]
                {
                    "Task", paramListName
                });
    }

    /**
     * Retrieves a ParameterList by name; the group is not used in the match.
     * @param name String, The name of the ParameterList to be retrieved.
     * @param group Group, The group to which the object being requested belongs.
     * @return <code>ParameterList</code>, The requested ParameterList.
     * @throws ReportMartException for peer to peer communication exceptions
     * or if no such ParameterList could be found.
     * 
     */
    public Task getTask(String name, Group group) throws ReportMartException
    {
        // A null user turns this into a name-only match, and the group plays no part.
        return getParameterList(name, null, group);
    }

    /**
     * Retrieves a ParameterList by name; the group is not used in the match.
     * @param name String, The name of the ParameterList to be retrieved.
     * @param group Group, not used.
     * @return <code>ParameterList</code>, The requested ParameterList.
     * @throws ReportMartException for peer to peer communication exceptions
     * or if no such ParameterList could be found.
     * 
     */
    public ParameterList getParameterList(String name, Group group) throws ReportMartException
    {
        return getParameterList(name);
    }

    /**
     * Retrieves a ParameterList by name; the user and group are not used in the match.
     * @param paramListName String, The name of the ParameterList to be
     * retrieved.
     * @param user User, not used.
     * @param group Group, not used.
     * @return ParameterList, The requested ParameterList.
     * @throws ReportMartException for peer to peer communication
     * exceptions or if no such ParameterList could be found.
     *
     */
    public Task getTask(String paramListName, User user, Group group) throws ReportMartException
    {
        return getParameterList(paramListName);
    }

    /** 
     * @param paramListName String, The name of the ParameterList to be
     * retrieved.
     * @param user User, The user who owns the ParameterList.  Null implies that only a
     * ParameterList name match will be performed.
     * @param group Group, not used.
     * @return ParameterList, The requested ParameterList.
     * @throws ReportMartException for peer to peer communication
     * exceptions or if no such ParameterList could be found.
     *
     */
    public ParameterList getParameterList(String paramListName, User user, Group group) throws ReportMartException
    {
        return getParameterList(paramListName, user);
    }

    /**
     * Get the parameterList using an object ID.
     * @param id String, object identifier.
     * @return ParameterList, the parameter list.
     * @exception ReportMartException thrown on exceptions
     */
    public ParameterList getParameterListByID(String id) throws ReportMartException
    {
        try
        {
            // The null check sits inside the try, so its exception goes through the rethrow branch
            // unchanged.
            if (id == null)
            {
                throw new ReportMartException("Object Id cannot be null");
            }

            GetTaskCommand gjc = new GetTaskCommand(id);
            com.garsaza.transformer.scheduling.Task task = (com.garsaza.transformer.scheduling.Task) m_session.submit(gjc);

            return new ParameterListImpl(m_session, task);
        } catch (Exception e)
        {
            if (e instanceof ReportMartException)
            {
                throw (ReportMartException) e;
            } else
            {
                // Failures that are not ReportMartException are rethrown with the message text
                // only.
                throw new ReportMartException(e.getMessage());
            }
        }
    }

    /**
     * Retrieves a ParameterList by name.
     * Multiple users may create ParameterLists with a
     * ParameterList by the same name, in which case the first
     * occurrence of the name will be returned.
     * @param paramListName String, The name of the ParameterList to be retrieved.
     * @return ParameterList, The requested ParameterList.
     * @throws ReportMartException for peer to peer communication exceptions
     * or if no such ParameterList could be found.
     * 
     */
    public ParameterList getParameterList(String paramListName) throws ReportMartException
    {
        try
        {
            QueryVector qv = listParameterLists();

            for (int i = 0; i < qv.size(); i++)
            {
                ParameterList pl = (ParameterList) qv.elementAt(i);

                // The first name match ignoring case wins, and entries without a name are skipped.
                if (pl.getName() != null && pl.getName().equalsIgnoreCase(paramListName))
                {
                    return pl;
                }
            }
        } catch (Exception e)
        {
            if (e instanceof ReportMartException)
            {
                throw (ReportMartException) e;
            } else
            {
                throw new ReportMartException(e);
            }
        }

        throw new ReportMartException("SCHED_012", new Object[]
                {
                    "Task", paramListName
                });
    }

    /**
     * Retrieves a list of the existing tasks for the currently
     * logged in user, subject to security policy.
     * @return QueryVector, containing <code>ParameterList</code> 
     * handles to scheduling tasks defined for this user.
     * @throws ReportMartException for peer to peer communication exceptions. 
     */
    public QueryVector listTasks() throws ReportMartException
    {
        return listParameterLists();
    }

    /**
     * Retrieves a list of the existing parameterList for the currently
     * logged in user, subject to security policy.
     * @return QueryVector, containing <code>ParameterList</code> 
     * handles to scheduling tasks defined for this user.
     * @throws ReportMartException for peer to peer communication exceptions. 
     */
    public QueryVector listParameterLists() throws ReportMartException
    {
        QueryVectorImpl qv = new QueryVectorImpl();

        try
        {
            ListTasksCommand tCmd = new ListTasksCommand();

            ResultVector tRv = (ResultVector) m_session.submit(tCmd);

            // An empty reply returns the empty vector, and otherwise there is one
            // ParameterListImpl per task in server order.
            if (tRv.size() == 0)
            {
                return qv;
            }

            for (int i = 0; i < tRv.size(); i++)
            {
                com.garsaza.transformer.scheduling.Task ti = (com.garsaza.transformer.scheduling.Task) tRv.elementAt(i);

                ParameterListImpl pli = new ParameterListImpl(m_session, ti);

                qv.addElement(pli);
            }
        } catch (Exception e)
        {
            if (e instanceof ReportMartException)
            {
                throw (ReportMartException) e;
            } else
            {
                throw new ReportMartException(e);
            }
        }

        return qv;
    }

    /**
     * Retrieves a list of parameterList for a job, subject to security
     * policy.
     * @param job a <code>Job</code> handle
     * @return QueryVector, containing parameterList handles.
     * @throws ReportMartException for peer to peer communication exceptions. 
     */
    public QueryVector listParameterLists(Job job) throws ReportMartException
    {
        // The job must be a JobImpl. The cast sits outside the try, so any other Job
        // implementation fails with an unwrapped ClassCastException.
        ControlledContainer cc = ((JobImpl) job).getFullContainer();
        QueryVectorImpl retval = new QueryVectorImpl();

        try
        {
            ListTasksCommand etCmd = new ListTasksCommand(cc);

            ResultVector etRv = (ResultVector) m_session.submit(etCmd);

            if (etRv.size() == 0)
            {
                return retval;
            }

            for (int i = 0; i < etRv.size(); i++)
            {
                com.garsaza.transformer.scheduling.Task eti = (com.garsaza.transformer.scheduling.Task) etRv.elementAt(i);

                ParameterListImpl evti = new ParameterListImpl(m_session, eti);

                retval.addElement(evti);
            }
        } catch (Exception e)
        {
            if (e instanceof ReportMartException)
            {
                throw (ReportMartException) e;
            } else
            {
                throw new ReportMartException(e);
            }
        }

        return retval;
    }

    /**
     * Retrieves a list of tasks for an SQR job, subject to security
     * policy.
     * @param job a <code>SQRJob</code> handle
     * @return QueryVector, containing <code>ParameterList</code> 
     * handles.
     * @throws ReportMartException for peer to peer communication exceptions. 
     */
    public QueryVector listTasks(SQRJob job) throws ReportMartException
    {
        // The cast picks the Job overload directly instead of going through
        // listParameterLists(SQRJob), which would end in the same call anyway.
        return listParameterLists((Job) job);
    }

    /**
     * Retrieves a list of parameterList for an SQR job, subject to security
     * policy.
     * @param job a <code>SQRJob</code> handle
     * @return QueryVector, containing <code>ParameterList</code> 
     * handles.
     * @throws ReportMartException for peer to peer communication exceptions. 
     */
    public QueryVector listParameterLists(SQRJob job) throws ReportMartException
    {
        // The cast to Job is what selects the Job overload. Without it, this call would resolve
        // back to this same SQRJob method and recurse until the stack overflows.
        return listParameterLists((Job) job);
    }

    /**
     * Retrieves a list of tasks the user can read.
     * @param user The <code>User</code> handle
     * @return QueryVector, containing <code>ParameterList</code> 
     * handles.
     * @throws ReportMartException for peer to peer communication exceptions. 
     */
    public QueryVector listTasks(User user) throws ReportMartException
    {
        return listParameterLists(user);
    }

    /**
     * Retrieves a list of tasks the user can read.
     * @param user The <code>User</code> handle
     * @return QueryVector, containing <code>ParameterList</code> 
     * handles.
     * @throws ReportMartException for peer to peer communication exceptions. 
     */
    public QueryVector listParameterLists(User user) throws ReportMartException
    {
        // This is filtered client-side: one ListTasksCommand, then one canRead check per task,
        // with order preserved.
        QueryVector qv = listTasks();
        QueryVectorImpl ret_qv = new QueryVectorImpl();

        for (int i = 0; i < qv.size(); i++)
        {
            ParameterList pl = (ParameterList) qv.elementAt(i);

            if (pl.canRead(user))
            {
                ret_qv.addElement(pl);
            }
        }

        return ret_qv;
    }

    /**
     * Creates a "DayOfMonth" schedule for a scheduled event.  A new calculation
     * date/time will be computed by picking one of the months and one of the
     * days of that month.
     * @param name String, the name of the event.
     * @param interval a time interval
     * @param startDate Date, when this time event goes live
     * @param endDate Date, when this time event expires else null
     * @param daysOfMonth an array of one based counting numbers, +1 for first
     * day of the month.  <i>-1, indicates that this parameter is not
     * used in the <code>Schedule.</code> 
     * @param months an array of zero based counting numbers, 0 for
     * January.  <i>-1, indicates that this parameter is not
     * used in the <code>Schedule.</code> 
     * @param hours an array of zero based counting numbers, 0 for midnight
     * through 11 pm.  <i>-1, indicates that this parameter is not used in 
     * the <code>Schedule.</code> 
     * @param minutes the minutes value of the schedule.
     * @return <code>SchedTime</code>, the newly created
     * <code>SchedTime</code>.
     * @throws ReportMartException for peer to peer communication exceptions.
     * 
     * 
     */
    public SchedTime createScheduleDOP(String name, int interval, java.util.Date startDate, java.util.Date endDate,
            int[] daysOfMonth, int[] months, int[] hours, int minutes)
            throws ReportMartException
    {
        return new SchedTimeDOPImpl(name, interval, startDate, endDate, daysOfMonth, months, hours, minutes);
    }

    /**
     * Creates a "DayOfWeek_WeekOfMonth" schedule for a scheduled event.  The new
     * calculation date/time will be computed by picking one of the weeks of a
     * month, and then one of the calendar days of that week in the set.
     * @param name String, the name of the event.
     * @param interval a time interval
     * @param startDate Date, when this time event goes live
     * @param endDate Date, when this time event expires else null
     * @param daysOfWeek an array of one based counting numbers, +1 for the first
     * day of the week. (Sunday)  <i>-1, indicates that this parameter is not
     * used in the <code>Schedule.</code> 
     * @param weeks an array of weeks.
     * <i>-1, indicates that this parameter is not used in the <code>Schedule.</code> 
     * @param hours an array of zero based counting numbers, 0 for midnight
     * through 11 pm.  <i>-1, indicates that this parameter is not used in 
     * the <code>Schedule.</code> 
     * @param minutes an array of zero based counting numbers 0 to 59.  
     * <i>-1, indicates that this parameter is not used in the <code>Schedule.</code> 
     * @return <code>SchedTime</code>, the newly created
     * <code>SchedTime</code>.
     * @throws ReportMartException for peer to peer communication exceptions.
     * 
     * 
     */
    public SchedTime createScheduleDOW_WOP(String name, int interval, java.util.Date startDate, java.util.Date endDate,
            int[] daysOfWeek, int[] weeks, int[] hours, int[] minutes)
            throws ReportMartException
    {
        return new SchedTimeDOW_WOPImpl(name, interval, startDate, endDate, daysOfWeek, weeks, hours, minutes);
    }

    /**
     * Creates a schedule for the scheduler.  The parameters are
     * used in conjunction with the current year to determine what
     * dates and times in the future that this schedule applies to.  
     * @param name String, the name of the event.
     * @param interval a time interval
     * @param startDate Date, when this time event goes live
     * @param endDate Date, when this time event expires else null
     * @param daysOfMonth an array of one based counting numbers, +1 for first
     * day of the month.  <i>-1, indicates that this parameter is not
     * used in the <code>Schedule.</code> 
     * @param num a one based counting numbers.  1, 2, 3, .....
     * @param unit a counting numbers 0 for days, 1 for weeks, 2 
     * for months and -1 implies that this time in hours, minutes then 
     * seconds.
     * @return <code>SchedTime</code>, the newly created
     * <code>SchedTime</code>.
     * @throws ReportMartException for peer to peer communication exceptions.
     * 
     */
    public SchedTime createScheduleEvery(String name, int interval, java.util.Date startDate, java.util.Date endDate,
            int[] daysOfMonth, int num, int unit) throws ReportMartException
    {
        return new SchedTimeEveryImpl(name, interval, startDate, endDate, daysOfMonth, num, unit);
    }

    /**
     * Creates a schedule that fires on the <i>first</i> week day of every quarter.  The day of the year 
     * is dependent on previous leap years.
     * <p>If <i>dow</i> is "5,6,7,1,2" then the event fires on the <i>first Friday</i>
     * of every quarter.</p>
     * @param name String, the name of the event.
     * @param interval a time interval
     * @param startDate Date, when this time event goes live
     * @param endDate Date, when this time event expires else null
     * @param dow an array of zero based numbers.
     * @param hours an array of zero based numbers.
     * @param type of the schedule, see the SchedTimeFirstOfTypeImp for types
     * @param startYear the first year of the schedule.
     * @param endYear the last year of the schedule.
     * @return <code>SchedTime</code>, the newly created
     * <code>SchedTime</code>.
     * @throws ReportMartException for peer to peer communication exceptions.
     * 
     * 
     */
    public SchedTime createScheduleFirstOfType(String name, int interval, java.util.Date startDate,
            java.util.Date endDate, int[] dow, int[] hours, int type, int startYear, int endYear)
            throws ReportMartException
    {
        return new SchedTimeFirstOfTypeImpl(name, interval, startDate, endDate, dow, hours, type, startYear, endYear);
    }

    /**
     * Creates a schedule that fires on the <i>last</i> week day of every quarter.  The day of the year 
     * is dependent on previous leap years.
     * <p>If <i>dow</i> is "5,6,7,1,2" then the event fires on the <i>last Friday</i>
     * of every quarter.</p>
     * @param name String, the name of the event.
     * @param interval a time interval
     * @param startDate Date, when this time event goes live
     * @param endDate Date, when this time event expires else null
     * @param dow an array of zero based numbers.
     * @param hours an array of zero based numbers.
     * @param type of the schedule, see the SchedTimeLastOfTypeImp for types
     * @param startYear the first year of the schedule.
     * @param endYear the last year of the schedule.
     * @return <code>SchedTime</code>, the newly created
     * <code>SchedTime</code>.
     * @throws ReportMartException for peer to peer communication exceptions.
     * 
     * 
     */
    public SchedTime createScheduleLastOfType(String name, int interval, java.util.Date startDate,
            java.util.Date endDate, int[] dow, int[] hours, int type, int startYear, int endYear)
            throws ReportMartException
    {
        return new SchedTimeLastOfTypeImpl(name, interval, startDate, endDate, dow, hours, type, startYear, endYear);
    }

    /**
     * Creates a schedule for the scheduler.  The parameters specify 
     * under what timing circumstances the schedule will trip the events
     * to which it's attached to. 
     * @param name String, the name of the event.
     * @param interval a time interval
     * @param startDate Date, when this schedule goes live
     * @param endDate Date, when this schedule expires 
     * @param daysOfMonth an array of one based counting numbers, +1 for first
     * day of the month.  <i>-1, indicates that this parameter is not
     * used in the <code>Schedule.</code> 
     * @param num a one based counting numbers.  1, 2, 3, .....
     * @param unit a counting numbers 0 for hours, 1 for minutes, 2 
     * for seconds and -1 implies that this time in hours, minutes then 
     * seconds.
     * @param hours an array of integers from 0 to 23, <i>-1</i> implies that
     * all hours are valid.
     * @return <code>SchedTime</code>, the newly created
     * <code>SchedTime</code>.
     * @throws ReportMartException for peer to peer communication exceptions.
     * 
     */
    public SchedTime createSchedulePeriodly(String name, int interval, java.util.Date startDate,
            java.util.Date endDate, int[] daysOfMonth, int num, int unit, int[] hours)
            throws ReportMartException
    {
        return new SchedTimePeriodlyImpl(name, interval, startDate, endDate, daysOfMonth, num, unit, hours);
    }

    /**
     * Creates a weekly schedule for the scheduler.
     * @param name String, the name of the event.
     * @param interval a time interval
     * @param startDate Date, when this schedule goes live
     * @param endDate Date, when this schedule expires 
     * @param hours an array of integers from 0 to 23, <i>-1</i> implies that
     * all hours are valid.
     * @param num a one based counting numbers.  1, 2, 3, .....
     * @param unit a counting numbers 0 for days, 1 for weeks, 2 for months
     * @return <code>SchedTime</code>, the newly created
     * <code>SchedTime</code>.
     * @throws ReportMartException for peer to peer communication exceptions.
     */
    public SchedTime createScheduleWeekly(String name, int interval, java.util.Date startDate,
            java.util.Date endDate, int[] hours, int num, int unit)
            throws ReportMartException
    {
        return new SchedTimeWeeklyImpl(name, interval, startDate, endDate, hours, num, unit);
    }

    /**
     * Creates a quarterly schedule for the scheduler.  The parameters specify 
     * under what timing circumstances the schedule will trip the events
     * to which it's attached to. 
     * @param name String, the name of the event.
     * @param interval a time interval
     * @param startDate Date, when this schedule goes live
     * @param endDate Date, when this schedule expires 
     * @param hours an array of integers from 0 to 23, <i>-1</i> implies that
     * all hours are valid.
     * @param num a one based counting numbers.  1, 2, 3, .....
     * @param unit a counting numbers 0 for days, 1 for weeks, 2 for months
     * @return <code>SchedTime</code>, the newly created
     * <code>SchedTime</code>.
     * @throws ReportMartException for peer to peer communication exceptions.
     * 
     */
    public SchedTime createScheduleQuarterly(String name, int interval, java.util.Date startDate,
            java.util.Date endDate, int[] hours, int num, int unit)
            throws ReportMartException
    {
        return new SchedTimeQuarterlyImpl(name, interval, startDate, endDate, hours, num, unit);
    }

    /**
     * Creates a schedule on the default calendar and returns its first sched time.
     * @param interval a time interval
     * @param startDate Date, when this schedule goes live
     * @param endDate Date, when this schedule expires
     * @param period the period of the sched time.
     * @return the first <code>SchedTime</code> of the schedule.
     * @throws ReportMartException
     */
    public SchedTime createSchedule(int interval, Date startDate, Date endDate, int period) throws ReportMartException
    {
        // getDefaultCalendar costs a ListCustomCalendarsCommand round trip on every call. Only the
        // first SchedTime of the built schedule is returned, and any further ones are dropped.
        SchedTime sched = new ScheduleAAImpl(getDefaultCalendar(), interval, startDate, endDate, period)
                .getSchedules()[0];
        return sched;
    }

    /**
     *  Creates a schedule starting now on the default calendar, with all
     *  days, hours, minutes, weeks and months left unspecified.
     * @param interval the minutes for the sched time.
     * @return the <code>Schedule</code>.
     * @throws ReportMartException
     */
    public Schedule createSchedule(int interval) throws ReportMartException
    {
        // The same shared static array is passed as every one of the five unspecified fields.
        // Nothing it reaches may modify it, because a change would leak into every schedule built
        // afterwards by this and the other default overload.
        return createSchedule(new Date(), interval, s_dummySchedEmpty, s_dummySchedEmpty, s_dummySchedEmpty,
                s_dummySchedEmpty, s_dummySchedEmpty);
    }

    /**
     *  Creates a schedule that takes minute interval as a parameter.
     * @param interval the minutes for the sched time.
     * @return the first <code>SchedTime</code> of the schedule.
     * @throws ReportMartException
     */
    public SchedTime createScheduleAA(int interval) throws ReportMartException
    {
        // No calendar is looked up here, unlike the other ScheduleAAImpl call, and only the first
        // SchedTime is returned.
        SchedTime sched = new ScheduleAAImpl(interval).getSchedules()[0];
        return sched;
    }

    /**
     *  Creates a schedule on the default calendar, with all days, hours,
     *  minutes, weeks and months left unspecified.
     * @param startDate the date when the sched time needs to start
     * @param interval the minutes for the sched time.
     * @return the <code>Schedule</code>.
     * @throws ReportMartException
     */
    public Schedule createSchedule(Date startDate, int interval) throws ReportMartException
    {
        return createSchedule(startDate, interval, s_dummySchedEmpty, s_dummySchedEmpty, s_dummySchedEmpty,
                s_dummySchedEmpty, s_dummySchedEmpty);

    }

    /**
     * Create the sched times by using the calendar name
     * @param calName The name of the calendar
     * @param interval The minutes for the sched time.
     * @param startDate Date, when this schedule goes live
     * @param endDate Date, when this schedule expires
     * @param days array of days.
     * @return The <code>SchedTime</code>s.
     * @throws ReportMartException
     */
    public SchedTime[] createSchedule(String calName, int interval, java.util.Date startDate,
            java.util.Date endDate, int[] days) throws ReportMartException
    {
        // Every SchedTime produced for the named calendar is returned, not just the first.
        SchedTime[] scheds = new ScheduleAAImpl(calName, interval, startDate, endDate, days).getSchedules();
        return scheds;
    }

    /**
     * Creates a schedule for the scheduler on the default calendar.
     * @param startDate Date, when this schedule goes live
     * @param hour a time interval
     * @param hours array of hours
     * @param minutes array of minutes
     * @param days array of days
     * @param weeks array of weeks
     * @param months array of months
     * @return <code>Schedule</code>, the newly created
     * <code>Schedule</code>.
     * @throws ReportMartException for peer to peer communication exceptions.
     * 
     */
    public Schedule createSchedule(Date startDate, int hour, int[] hours, int[] minutes, int[] days, int[] weeks,
            int[] months)
            throws ReportMartException
    {
        // This also performs the default calendar lookup, so each call submits a
        // ListCustomCalendarsCommand before the schedule is built.
        Schedule sched = new ScheduleImpl(getDefaultCalendar(), startDate, hour, hours, minutes, days, weeks, months);
        return sched;
    }

    /**
     *  Returns null always.
     * @return null, Always null.
     * @throws ReportMartException for peer to peer communication exceptions.
     */
    public QueryVector listSchedules() throws ReportMartException
    {
        return null;
    }

    /**
     * Schedules a parameter list for execution on an event.
     * @param name String, the name of the scheduled task
     * @param description String, a short description of the scheduled task
     * @param parameterList ParameterList, a job list
     * @return ScheduledTask, the sched task object
     * @throws ReportMartException for peer-to-peer communication exceptions
     * 
     */
    public ScheduledTask scheduleTask(String name, String description, ParameterList parameterList,
            DistributionInfo dist, Event event, int priority, boolean criticalEvents, boolean suspend)
            throws ReportMartException
    {
        return new ScheduledTaskImpl(m_session, name, description, parameterList, dist, event, priority,
                criticalEvents, suspend);
    }

    /**
     * Schedules a parameter list for execution on an event.
     * @param name String, the name of the scheduled task
     * @param description String, a short description of the scheduled task
     * @param category Category, the category tha the object bellongs to
     * @param parameterList ParameterList, a job list
     * @return ScheduledTask, the sched task object
     * @throws ReportMartException for peer-to-peer communication exceptions
     * 
     */
    public ScheduledTask scheduleTask(String name, String description, Category category, ParameterList parameterList,
            DistributionInfo dist, Event event, int priority, boolean criticalEvents, boolean suspend, String emailDist,
            String rowLimit) throws ReportMartException
    {
        return new ScheduledTaskImpl(m_session, name, description, category, parameterList, dist, event, priority,
                criticalEvents, suspend, emailDist, rowLimit);
    }

    /**
     * schedules a job on behalf of a user
     * @param name String, the name of the scheduled task
     * @param description String, a short description of the scheduled task
     * @param user User, the owner to set on the task, or null
     * @param parameterList ParameterList, a job list
     * @return ScheduledTask, the sched task
     * @throws ReportMartException for peer to peer communication exceptions.
     * 
     */
    public ScheduledTask scheduleTask(String name, String description, User user, ParameterList parameterList,
            DistributionInfo dist, Event event, int priority, boolean criticalEvents, boolean suspend)
            throws ReportMartException
    {
        ScheduledTask schedTask = new ScheduledTaskImpl(m_session, name, description, parameterList, dist, event,
                priority, criticalEvents, suspend);

        // With a null user, the task keeps the owner set at construction. Otherwise a second write
        // stores the new owner.
        if ((schedTask != null) && (user != null))
        {
            schedTask.setOwner(user);
            schedTask.update();
        }

        return schedTask;
    }

    /**
     * schedules a job; the owner, creator and group are not used
     * @param name String, the name of the scheduled task
     * @param description String, a short description of the scheduled task
     * @param owner User, not used
     * @param createdBy User, not used
     * @param group Group, not used
     * @param category Category, the category tha the object bellongs to
     * @param parameterList ParameterList, a job list
     * @return ScheduledTask, the sched task object
     * @throws ReportMartException for peer to peer communication exceptions.
     * 
     */
    public ScheduledTask scheduleTask(String name, String description, User owner, User createdBy, Group group,
            Category category, ParameterList parameterList, DistributionInfo dist, Event event, int priority,
            boolean criticalEvents, boolean suspend, String emailDist, String rowLimit) throws ReportMartException
    {
        // owner, createdBy and group are not passed on. This builds the same task as the category
        // overload without them.
        return new ScheduledTaskImpl(m_session, name, description, category, parameterList, dist, event, priority,
                criticalEvents, suspend, emailDist, rowLimit);
    }

    /**
     * List the scheduled tasks that are related to the parameterList
     * @param parameterList the job list.
     * @return QueryVector a vector of scheduled tasks
     * @throws ReportMartException
     */
    public QueryVector listScheduledTasks(ParameterList parameterList) throws ReportMartException
    {
        QueryVectorImpl retval = new QueryVectorImpl();

        Job[] jobs = parameterList.getJobs();
        // A parameter list with no jobs array gives an empty vector rather than an exception.
        if (jobs != null)
        {
            for (int i = 0; i < jobs.length; i++)
            {
                // Each job costs one ListScheduledTasksCommand round trip, and each element of
                // jobs must be a JobImpl for the cast to succeed.
                QueryVector qv = listScheduledTasks(((JobImpl) jobs[i]).getFullContainer());

                // With exactly one job, that job's list is returned as is instead of being copied
                // into retval. With two or more jobs, the lists are appended in job order with no
                // removal of duplicates. A scheduled task reached through two jobs appears twice.
                // For example, jobs A and B with 2 and 3 tasks give 5 entries.
                if (jobs.length == 1)
                    return qv;

                for (int j = 0; j < qv.size(); j++)
                {
                    retval.addElement(qv.elementAt(j));
                }
            }
        }
        return retval;
    }

    /**
     * List the records for all the <code>ScheduledTasks</code> through all the job lists 
     *  the <code>Job</code> is listed
     * @param job a <code>Job</code> handle
     * @return QueryVector, containing <code>ScheduledTask</code>s.
     * @throws ReportMartException for peer to peer communication exceptions. 
     */
    public QueryVector listAllScheduledTasks(Job job) throws ReportMartException
    {
        return internalListScheduledTasks(new SuperListScheduledTasksCommand(
                ((JobImpl) job).getFullContainer()));
    }

    /**
     * List the records for all the ScheduledTasks through all the job lists 
     *  the <code>ParameterList</code> is listed
     * @param parameterList a <code>ParameterList</code> handle
     * @return QueryVector, containing <code>ScheduledTask</code>s.
     * @throws ReportMartException for peer to peer communication exceptions. 
     */
    public QueryVector listAllScheduledTasks(ParameterList parameterList) throws ReportMartException
    {
        TaskVector vec = new TaskVector();
        // The command takes a vector, so the single internal task is wrapped in a one-element
        // TaskVector. parameterList must be a ParameterListImpl.
        vec.addElement(((ParameterListImpl) parameterList).__getInternalTask());
        return internalListScheduledTasks(new SuperListScheduledTasksCommand(vec));
    }

    /**
     * List the records for all the ScheduledTasks by the user that are listed
     * @param user The user of interest
     * @return QueryVector, containing <code>ScheduledTask</code>s.
     * @throws ReportMartException for peer to peer communication exceptions. 
     */
    public QueryVector listAllScheduledTasks(User user) throws ReportMartException
    {

        UUIDVector vec = new UUIDVector();
        // Users are matched by the string form of their Uuid, so user must be a UserImpl.
        vec.addElement(((UserImpl) user).getUuid().toString());
        return internalListScheduledTasks(new SuperListScheduledTasksCommand(vec));
    }

    /**
     * List the records for all the ScheduledTasks that are listed
     * @param evt the external event of interest
     * @return QueryVector, containing <code>ScheduledTask</code>s.
     * @throws ReportMartException for peer to peer communication exceptions. 
     */
    public QueryVector listAllScheduledTasks(ExternallyTriggeredEvent evt) throws ReportMartException
    {
        ExternallyTriggeredEventVector vec = new ExternallyTriggeredEventVector();
        // The internal event is wrapped in a one-element vector because the command filters by a
        // vector of events. evt must be an ExternallyTriggeredEventImpl.
        vec.addElement((com.garsaza.transformer.scheduling.ExternallyTriggeredEvent)
                ((ExternallyTriggeredEventImpl) evt).__getInternalEvent());
        return internalListScheduledTasks(new SuperListScheduledTasksCommand(vec));
    }

    /**
     * List the records for all the ScheduledTasks that are listed
     * @param evt the recurring event of interest
     * @return QueryVector, containing <code>ScheduledTask</code>s.
     * @throws ReportMartException for peer to peer communication exceptions. 
     */
    public QueryVector listAllScheduledTasks(RecurringTimeEvent evt) throws ReportMartException
    {
        RecurringTimeEventVector vec = new RecurringTimeEventVector();
        // The internal event is wrapped in a one-element vector because the command filters by a
        // vector of events. evt must be a RecurringTimeEventImpl.
        vec.addElement((com.garsaza.transformer.scheduling.RecurringTimeEvent)
                ((RecurringTimeEventImpl) evt).__getInternalEvent());
        return internalListScheduledTasks(new SuperListScheduledTasksCommand(vec));
    }

    /**
     * List the scheduled tasks that are related to the job list
     * @param job the job list.
     * @return QueryVector a vector of scheduled tasks
     * @throws ReportMartException
     */
    public QueryVector listScheduledTasks(Job job) throws ReportMartException
    {
        return listScheduledTasks(((JobImpl) job).getFullContainer());
    }

    /**
     * List the scheduled tasks that are asociated with the container.
     * @param container the control containter.
     * @return QueryVector a vector of scheduled tasks.
     * @throws ReportMartException
     */
    QueryVector listScheduledTasks(ControlledContainer container) throws ReportMartException
    {
        return internalListScheduledTasks(new ListScheduledTasksCommand(container));
    }

    /**
     * Returnes all the scheduled Tasks owned by all the users
     */
    QueryVector superListScheduledTasks() throws ReportMartException
    {
        // The command is built with no filter argument, unlike the filtered
        // SuperListScheduledTasksCommand calls above.
        return internalListScheduledTasks(new SuperListScheduledTasksCommand());
    }

    /**
     * Submits the listing command and wraps each returned scheduled task.
     */
    QueryVector internalListScheduledTasks(Command cmd) throws ReportMartException
    {
        QueryVectorImpl retval = new QueryVectorImpl();

        try
        {
            ResultVector rv = (ResultVector) m_session.submit(cmd);

            // An empty reply gives an empty vector. Each element must be a scheduling
            // ScheduledTask or the cast fails and is wrapped below.
            if (rv.size() == 0)
            {
                return retval;
            }

            for (int i = 0; i < rv.size(); i++)
            {
                com.garsaza.transformer.scheduling.ScheduledTask sti = (com.garsaza.transformer.scheduling.ScheduledTask) rv.elementAt(i);

                ScheduledTaskImpl scti = new ScheduledTaskImpl(m_session, sti);

                retval.addElement(scti);
            }
        } catch (Exception e)
        {
            if (e instanceof ReportMartException)
            {
                throw (ReportMartException) e;
            } else
            {
                throw new ReportMartException(e);
            }
        }

        return retval;
    }

    /**
    * Get a list of scheduled tasks in the system. 
    * <P><B>Note:</B> the current user, by default, only has visibility of scheduled
    * jobs that he owns. For scheduling administrators all jobs are returned.</P>
    * @exception ReportMartException for potential transformer exceptions
    * @return QueryVector a vector of scheduled tasks visible to the user 
    * executing the request.
    */
    public QueryVector listScheduledTasks() throws ReportMartException
    {
        // The unfiltered ListScheduledTasksCommand is used here, while the user-based overloads go
        // through SuperListScheduledTasksCommand with a Uuid vector.
        return internalListScheduledTasks(new ListScheduledTasksCommand());
    }

    /** 
    * Get a list of scheduled tasks owned by the given user. 
    * @param user the User for whom you want to retrieve ScheduledTasks
    * @exception ReportMartException for potential transformer exceptions
    * @return QueryVector a vector of scheduled tasks
    */
    public QueryVector listScheduledTasks(User user) throws ReportMartException
    {
        // The single user becomes a one-element array, so the same null-or-empty check and Uuid
        // filter apply.
        return listScheduledTasks(new User[]
                {
                    user
                });
    }

    /** 
    * Get a list of scheduled tasks owned by a group of users.
    * @param users the users whose ScheduledTasks are retrieved
    * @exception ReportMartException if no users are given or for potential
    * transformer exceptions
    * @return QueryVector a vector of scheduled tasks
    */
    public QueryVector listScheduledTasks(User[] users) throws ReportMartException
    {
        // A null or empty array is rejected with SCHED_001 before any command is submitted. Every
        // element must be a UserImpl.
        if ((users == null) || (users.length == 0))
        {
            throw new ReportMartException("SCHED_001");
        }

        UUIDVector vec = new UUIDVector();
        for (int i = 0; i < users.length; i++)
        {
            // There is one Uuid string per user in array order, and duplicates are passed through
            // as given.
            vec.addElement(((UserImpl) users[i]).getUuid().toString());
        }

        return internalListScheduledTasks(new SuperListScheduledTasksCommand(vec));
    }

    /**
     * Returns the ScheduledTask for the session user, subject to security policy.
     * @param name The name of the Task to search for.
     * @return ScheduledTask, the scheduled task record.
     * @throws ReportMartException
     */
    public ScheduledTask getScheduledTask(String name) throws ReportMartException
    {
        // This always searches the session user's own tasks.
        ScheduledTask res = getScheduledTask(name, m_session.getUser());
        return res;
    }

    /**
     * Returns the ScheduleTask for a given user 
     * subject to security policy.
     * @param name The name of the Task to search for.
     * @param user the user the scheduled task is assigned to.
    * @exception ReportMartException
    * @return ScheduledTask, the scheduled task.
     */
    public ScheduledTask getScheduledTask(String name, User user) throws ReportMartException
    {
        try
        {
            // Only tasks owned by this user are searched. The first name match ignoring case is
            // returned, and otherwise SCHED_012 is thrown.
            QueryVector qv = listScheduledTasks(new User[]
                    {
                        user
                    });
            for (int i = 0; i < qv.size(); i++)
            {
                ScheduledTask st = (ScheduledTask) qv.elementAt(i);

                if (st.getName().equalsIgnoreCase(name))
                {
                    return st;
                }
            }
        } catch (Exception e)
        {
            if (e instanceof ReportMartException)
            {
                throw (ReportMartException) e;
            } else
            {
                throw new ReportMartException(e);
            }
        }

        throw new ReportMartException("SCHED_012", new Object[]
                {
                    "ScheduledTask", name
                });
    }

    /**
     * Retrieves a ScheduledTask by UUID. 
     * @param uuid The UUID of the task object to search for.
     * @return ScheduledTask, the scheduled task object that 
     * matches the uuid that uniquely identifies it.
     * @throws ReportMartException on failure.
     */
    public ScheduledTask getScheduledTaskByUuid(String uuid) throws ReportMartException
    {
        ScheduledTask result = null;

        // A null uuid throws before any command is sent. The submit below is outside any try, so
        // its exceptions reach the caller as they are.
        if (uuid != null)
        {
            GetScheduledTaskCommand theCmd = new GetScheduledTaskCommand(uuid);
            com.garsaza.transformer.scheduling.ScheduledTask theTask = (com.garsaza.transformer.scheduling.ScheduledTask) m_session.submit(theCmd);
            result = new ScheduledTaskImpl(m_session, theTask);
        } else
            throw new ReportMartException("null UUID");

        return result;
    }

    /**
     * Returns a complete list of subscriptions by all users
     * @return QueryVector, a list of the subscriptions.
     * @throws ReportMartException
     */
    public QueryVector listSubscriptions() throws ReportMartException
    {
        QueryVectorImpl retval = new QueryVectorImpl();

        try
        {
            ListSubscriptionsCommand tCmd = new ListSubscriptionsCommand();

            ResultVector tRv = (ResultVector) m_session.submit(tCmd);

            if (tRv.size() == 0)
            {
                return retval;
            }

            for (int i = 0; i < tRv.size(); i++)
            {
                com.garsaza.transformer.subscription.Subscription ti = (com.garsaza.transformer.subscription.Subscription) tRv.elementAt(i);
                SubscriptionImpl si = null;
                // Each of the three subscription kinds maps to its own wrapper. A subscription of
                // any other type leaves si null, and that null is still added, so the result keeps
                // one slot per server record.
                if (ti instanceof FolderSubscription)
                {
                    si = new CategorySubscriptionImpl(m_session, (FolderSubscription) ti);
                } else if (ti instanceof ItemSubscription)
                {
                    si = new DataSubscriptionImpl(m_session, (ItemSubscription) ti);
                } else if (ti instanceof ProgramOutputSubscription)
                {
                    si = new JobOutputSubscriptionImpl(m_session, (ProgramOutputSubscription) ti);
                }
                retval.addElement(si);
            }
        } catch (Exception e)
        {
            if (e instanceof ReportMartException)
            {
                throw (ReportMartException) e;
            } else
            {
                throw new ReportMartException(e);
            }
        }

        return retval;
    }

    /**
     * Returns a list of the subscriptions for the given user
     * @param user
     * @return QueryVector, a list of subscriptions of the user.
     * @throws ReportMartException
     */
    public QueryVector listSubscriptions(User user) throws ReportMartException
    {
        // The mini user Uuid and mini user of user are passed through, so user must be a UserImpl.
        return new QueryVectorImpl(
                SubscriptionImpl.getSubscriptions(m_session, ((UserImpl) user).getMiniUserUuid(),
                        ((UserImpl) user).getMiniUser()));
    }

    /**
     * Get the default calendar, if one exists.
     * @return the name as a <code>String</code>, or null
     */
    public String getDefaultCalendar() throws ReportMartException
    {
        try
        {
            ListCustomCalendarsCommand lcc = new ListCustomCalendarsCommand();
            ResultVector rv = (ResultVector) m_session.submit(lcc);
            // Calendars are scanned in server order and the first one of type 0 wins. If none
            // exists, null is returned, and the createSchedule overloads then pass null as the
            // calendar name.
            for (int i = 0; i < rv.size(); i++)
            {
                com.garsaza.transformer.scheduling.CustomCalendar cc = (com.garsaza.transformer.scheduling.CustomCalendar) rv.elementAt(i);
                // type 0 marks the default calendar
                if (cc.getType() == 0)
                {
                    return cc.getName();
                }
            }
            return null;

        } catch (Exception e)
        {
            // Every failure, including a ReportMartException from submit, is wrapped in a new
            // ReportMartException here. Callers therefore see a wrapper instead of the original
            // code.
            throw new ReportMartException(e);
        }
    }

    /**
     * Creates a calendar year.
     */
    public CalendarYear createCalendarYear(int year, java.util.Date baseDate) throws ReportMartException
    {
        return CalendarYearImpl.getInstance(year, baseDate);
    }

    /**
     * Creates a calendar year.
     */
    public CalendarYear createCalendarYear(int year, java.util.Date[] weekendDays, java.util.Date[] legalHolidays,
            java.util.Date[] exchangeHolidays, java.util.Date[] onDays, java.util.Date[] offDays, java.util.Date[] altWorkDays)
            throws ReportMartException
    {
        return CalendarYearImpl.getInstance(year, weekendDays, legalHolidays, exchangeHolidays, onDays,
                offDays, altWorkDays);
    }

    /**
     * Creates a custom calendar.
     * @param calendarName  specify the name of the calendar.
     * @param calendarDescription specify the description of the calendar.
     * @param baseCalendar  specify the base calendar.
     * @param days the days of the calendar.
     * @param dates the dates of the calendar.
     * @param altDates the alternate dates of the calendar.
     * @param isExpand the expand flag.
     * @param year  specify the year of which the calendar to be created
     * @return <code>CustomCalendar</code>
     */
    public CustomCalendar createCustomCalendar(String calendarName, String calendarDescription, int baseCalendar,
            int[] days, java.util.Date[] dates, java.util.Date[] altDates, int isExpand, CalendarYear year)
            throws ReportMartException
    {
        return CustomCalendarImpl.createCustomCalendar(m_session, calendarName, calendarDescription,
                baseCalendar, days, dates, altDates, isExpand, year);
    }

    /**
     * List the custom calendars.
     * @return QueryVector a vector of CustomCalendars
     * @exception ReportMartException
     */
    public QueryVector listCustomCalendars() throws ReportMartException
    {
        return CustomCalendarImpl.listCustomCalendars(m_session);
    }

    /**
     * Get the calendar based on the name
     * @param name the name of the calendar
     * @return CustomCalendar the calendar.
     */
    public CustomCalendar getCustomCalendar(String name) throws ReportMartException
    {

        // A null name is rejected before the calendar lookup is attempted.
        if (name == null)
        {
            throw new ReportMartException("Must specify the name of the CustomCalendar");
        }

        return CustomCalendarImpl.getCustomCalendars(m_session, name);

    }

    /**
     * Deletes the CustomCalendar
     * @param name the name of the calendar
     */
    public void deleteCustomCalendar(String name) throws ReportMartException
    {
        // The name is checked by getCustomCalendar, so a null name fails before delete.
        CustomCalendar cal = getCustomCalendar(name);
        cal.delete();
    }

    /**
     * Creates an <code>DistributionInfo</code> that uses email
     * @param recepients String[], the e-mail recipients
     * @param message String, a message string associated with the recipients
     * @return DistributionInfo, a new record that holds this information
     * @throws ReportMartException
     */
    public DistributionInfo createEmailDistribution(String[] recepients, String message)
            throws ReportMartException
    {
        return DistributionInfoImpl.createEmailDistribution(m_session, recepients, message);
    }

    /**
     * Returns the list of jobs that ran between two user specified dates
     * and had the given status.
     * @param startDate the start date to search from, i.e, startDate <= iledate
     * @param endDate the end data to search for, i.e., endDate >= iledate
     * @param status the status to look for
     * @return ExecutionStatus[], an array of <code>ExecutionStatus</code> objects
     * @see ExecutionStatus
     * @exception ReportMartException for potential transformer exceptions
     */
    public ExecutionStatus[] listJobStatus(java.util.Date startDate, java.util.Date endDate, int status)
            throws ReportMartException
    {
        // The fourth argument is a fixed 12 on every call. listAllJobStatus builds its query from
        // the user vector instead.
        InterestLogQuery queryParms = new InterestLogQuery(status, startDate, endDate, 12);

        QueryInterestLogCommand queryCmd = new QueryInterestLogCommand(queryParms);

        InterestLogEntryVector ilv = (InterestLogEntryVector) m_session.submit(queryCmd);

        ExecutionStatusImpl[] retval = null;

        // A null reply is turned into an empty array, so callers never receive null. An empty
        // vector also yields a zero-length array through the normal path.
        if (ilv == null)
        {
            return new ExecutionStatusImpl[0];
        }

        // There is one ExecutionStatusImpl per log entry, in the order the server returned them.
        retval = new ExecutionStatusImpl[ilv.size()];

        for (int i = 0; i < ilv.size(); i++)
        {
            InterestLogEntry ile = ilv.elementAt(i);

            retval[i] = new ExecutionStatusImpl(m_session, ile);
        }

        return retval;
    }

    /**
     * Returns the list of jobs that ran between two user specified dates
     * and had the given status, for the given users.
     * @param startDate the start date to search from, i.e, startDate <= iledate
     * @param endDate the end data to search for, i.e., endDate >= iledate
     * @param status the status to look for
     * @param usernames the user names to look for, or null for all users
     * @return ExecutionStatus[], an array of <code>ExecutionStatus</code> objects
     * @see ExecutionStatus
     * @exception ReportMartException for potential transformer exceptions
     */
    public ExecutionStatus[] listAllJobStatus(java.util.Date startDate, java.util.Date endDate, int status, String[] usernames)
            throws ReportMartException
    {

        MiniUserVector vec = new MiniUserVector();
        // A null usernames array sends a null vector to the query, which the method doc describes
        // as all users. An empty array instead sends an empty vector, which is a different
        // request. Each name becomes one MiniUser in array order.
        if (usernames == null)
            vec = null;
        else
        {
            for (int i = 0; i < usernames.length; i++)
            {
                vec.addElement(new MiniUser(usernames[i]));
            }
        }

        SuperInterestLogQuery queryParms = new SuperInterestLogQuery(status, startDate, endDate,
                vec);

        SuperQueryInterestLogCommand queryCmd = new SuperQueryInterestLogCommand(queryParms);

        InterestLogEntryVector ilv = (InterestLogEntryVector) m_session.submit(queryCmd);

        ExecutionStatusImpl[] retval = null;

        // As in listJobStatus, a null reply becomes an empty array, never null.
        if (ilv == null)
        {
            return new ExecutionStatusImpl[0];
        }

        retval = new ExecutionStatusImpl[ilv.size()];

        for (int i = 0; i < ilv.size(); i++)
        {
            InterestLogEntry ile = ilv.elementAt(i);

            retval[i] = new ExecutionStatusImpl(m_session, ile);
        }

        return retval;
    }

    /** 
     * Returns a list of handles to the running asynchronous jobs.
     * @return an array of <code>AsynchronousJobHandle</code> 
     * @exception ReportMartException when the jobs could not be listed.
     */
    public AsynchronousJobHandle[] listAsyncRunningJobs() throws ReportMartException
    {
        AsynchronousJobHandle[] retval = null;
        ResultVector activeJobs = null;

        try
        {
            ListAsyncJobsCommand cmd = new ListAsyncJobsCommand();
            activeJobs = (ResultVector) m_session.submit(cmd);

            // The guard keeps the message concatenation and the size call off the path when debug
            // logging is off.
            if (log.isDebugEnabled())
            {
                log.debug("getActiveJobs", "==> " + activeJobs.size()
                        + " jobs are running");
            }
        } catch (ReportMartException rme)
        {
            log.error("Error in listRunningJobs(): Could not list active job: " + rme.getMessage());
            throw rme;
        }

        // When submit hands back no vector, retval stays null and is returned as null, not as an
        // empty array.
        if (activeJobs != null)
        {
            int sz = activeJobs.size();
            // The array is sized to every returned entry, but count only advances past non-null
            // handles, so skipped entries leave null slots at the end. For example, three results
            // with the middle one null give handles at indexes 0 and 1 and a null at index 2.
            // Callers must therefore tolerate null elements.
            retval = new AsynchronousJobHandle[sz];
            int count = 0;
            for (int i = 0; i < sz; i++)
            {
                // The cast goes through Object so it compiles whatever element type
                // ResultVector.elementAt declares. An element that is not an AsyncJobHandle still
                // fails here at run time with a ClassCastException.
                AsyncJobHandle handle = (AsyncJobHandle) activeJobs.elementAt(i);

                if (handle != null)
                {
                    // Each non-null handle is wrapped with this session, and slots are filled from
                    // index 0 with no gaps between them.
                    retval[count] = new AsynchronousJobHandleImpl(m_session, handle);
                    count++;
                } else
                {
                    log.warn("Null job handle returned for job index: " + i);
                }
            }
        }

        return retval;
    }
}
