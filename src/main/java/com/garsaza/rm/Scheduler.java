package com.garsaza.rm;

import java.util.Date;
import java.util.Vector;

/**
 * A <code>Scheduler</code> object is used to create, retrieve, delete, and list scheduler objects such as
 * events, tasks, parameter lists, schedules, scheduled tasks, subscriptions, and custom calendars, as well as
 * to list job status.
 * 
 * <p>Events are of three types: recurring time, absolute time, and externally triggered.</p>
 */
public interface Scheduler extends RMBase 
{
    /**
     * Disables the generation of publishing notifications on newly scheduled tasks.
     * 
     * @throws ReportMartException if there is a problem disabling the notifications.
     */
    
    void disablePublishingNotifications()
        throws ReportMartException;

    /**
     * Enables the generation of publishing notifications on newly scheduled tasks.
     * 
     * @throws ReportMartException
     *             if there is a problem enabling the notifications.
     */

    void enablePublishingNotifications()
        throws ReportMartException;

    /**
     * Indicates if publishing notifications are enabled. This flag is set or unset using <code>enablePublishingNotifications()</code> or
     * <code>disablePublishingNotifications()</code>.
     * 
     * @return true if publishing notifications are enabled, otherwise false.
     * @throws ReportMartException if there is a problem determining if publish notifications are enabled.
     */
    boolean isPublishingEnabled()
        throws ReportMartException;
        
    /**
     * Creates a recurring time event with the specified information.
     * 
     * @param name the name of the event
     * @param description the description of the event
     * @param schedTimes the scheduled times of the event
     * @param enabled whether the event is enabled or not
     * @param startDate the date on which the event will first be triggered
     * @param endDate the date on which the event will no longer be triggered
     * @param options any options you want to set for the event
     * @return an object of type <code>Event</code> that encapsulates the newly-created event.
     */
    public Event createRecurringEvent(String name, String description, SchedTime[] schedTimes, boolean enabled, Date startDate, Date endDate,
            int options) throws ReportMartException;

    /**
     * Creates a recurring time event with the specified information and an associated trigger event.
     * 
     * @param name the name of the event
     * @param description the description of the event
     * @param schedTimes the scheduled times of the event
     * @param enabled whether the event is enabled or not
     * @param startDate the date on which the event will first be triggered
     * @param endDate the date on which the event will no longer be triggered
     * @param options any options you want to set for the event
     * @param triggerEvent the associated trigger event
     * @return an object of type Event that encapsulates the newly-created event
     */
    Event createRecurringEvent(String name, String description, SchedTime[] schedTimes, boolean enabled, Date startDate, Date endDate,
            int options, ExternallyTriggeredEvent triggerEvent) throws ReportMartException;

    /**
     * Retrieves a recurring time event, based on the specified name.
     * 
     * @param name the name of the event to retrieve
     * @return the requested Event
     */
    Event getRecurringEvent(String name) throws ReportMartException;

    /**
     * Retrieves a recurring time event, based on the specified name qualified by an owner.
     * 
     * @param name of the event to retrieve
     * @param actUserOwner actual user that owns the requested event
     * @return the requested Event
     */
    Event getRecurringEvent(String name, User actUserOwner) throws ReportMartException;

    /**
     * Retrieves a recurring time event, based on the specified name qualified by a group.
     * 
     * @param name of the event to retrieve
     * @param actGroupOwner actual group that owns the requested event
     * @return the requested Event
     */
    Event getRecurringEvent(String name, Group actGroupOwner) throws ReportMartException;

    /**
     * Retrieves a recurring time event, based on the specified name qualified by both an owner and a group.
     * 
     * @param name of the event to retrieve
     * @param actUserOwner actual user that owns the requested event
     * @param actGroupOwner actual group that owns the requested event
     * @return the requested Event
     */
    Event getRecurringEvent(String name, User actUserOwner, Group actGroupOwner) throws ReportMartException;

    /**
     * Deletes a recurring time event with the specified name.
     * 
     * @param name the name of the event to delete
     */
    void deleteRecurringEvent(String name)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Deletes a recurring time event with the specified name, qualified by an owner.
     * 
     * @param name the name of the event to delete
     * @param actUserOwner actual user the requested event(s) should be owned by
     */
    void deleteRecurringEvent(String name, User actUserOwner)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Deletes a recurring time event with the specified name, qualified by a group.
     * 
     * @param name the name of the event to delete
     * @param actGroupOwner actual group the requested event(s) should be owned by
     */
    void deleteRecurringEvent(String name, Group actGroupOwner)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Deletes a recurring time event with the specified name, qualified by both an owner and a group.
     * 
     * @param name the name of the event to delete
     * @param actUserOwner actual user the requested event(s) should be owned by
     * @param actGroupOwner actual group the requested event(s) should be owned by
     */
    void deleteRecurringEvent(String name, User actUserOwner, Group actGroupOwner)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Gets a <code>QueryVector</code> object containing all recurring time events.
     * 
     * @return the <code>QueryVector</code> object containing the recurring time events
     */
    QueryVector listRecurringEvents()
        throws ReportMartException;

    /**
     * Gets a <code>QueryVector</code> object containing all recurring time events under the specified owner.
     * 
     * @param user the owner of the events
     * @return a <code>QueryVector</code> object containing the recurring time events under the specified owner
     */
    QueryVector listRecurringEvents(User user)
        throws ReportMartException;

    /**
     * Gets a <code>QueryVector</code> object containing all absolute time events.
     * 
     * @return a <code>QueryVector</code> object containing the absolute time events
     */
    QueryVector listAbsoluteEvents()
        throws ReportMartException;

    /**
     * Gets a <code>QueryVector</code> object containing all absolute time events owned by the user.
     * 
     * @param user the owner of the events
     * @return a <code>QueryVector</code> object containing the absolute time events
     */
    QueryVector listAbsoluteEvents(User user)
        throws ReportMartException;

    /**
     * Creates an absolute time event with the specified name and enabled status.
     * 
     * @param name the new event's name
     * @param enabled whether the event is enabled or not
     * @param eventDate the date on which the event will occur
     * @return an object of type <code>Event</code> that encapsulates the newly-created event
     */
    Event createAbsoluteEvent(String name, boolean enabled, Date eventDate)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Creates an absolute time event with the specified name for the specified user.
     * 
     * @param name the new event's name
     * @param enabled whether the event is enabled or not
     * @param eventDate the date on which the event will occur
     * @param user the user who will use the event
     * @return an object of type <code>Event</code> that encapsulates the newly-created event
     */
    Event createAbsoluteEvent(String name, boolean enabled, Date eventDate, User user)
      throws com.garsaza.rm.ReportMartException;

    
    /**
     * Creates an externally triggered event with the specified name, description and enabled status.
     * 
     * @param name the new event's name
     * @param description the description of the event
     * @param enabled whether the event is enabled or not
     * @return an object of type <code>Event</code> that encapsulates the newly-created event
     */
    Event createExternallyTriggeredEvent(String name, String description, boolean enabled)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Gets a <code>QueryVector</code> object containing all externally triggered events.
     * 
     * @return the <code>QueryVector</code> object containing the externally triggered events
     */
    QueryVector listExternallyTriggeredEvents()
        throws ReportMartException;

    /**
     * Gets a <code>QueryVector</code> object containing all externally triggered events under the specified owner.
     * 
     * @param user the owner of the events
     * @return the <code>QueryVector</code> object containing the externally triggered events under the specified owner
     */
    QueryVector listExternallyTriggeredEvents(User user)
        throws ReportMartException;

    /**
     * Retrieves an externally triggered event, based on the specified name.
     * 
     * @param name of the external event to retrieve
     * @return the requested external event
     */
    Event getExternallyTriggeredEvent(String name)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Deletes an externally triggered event with the specified name.
     * 
     * @param name the name of the event to delete
     */
    void deleteExternallyTriggeredEvent(String name)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Retrieves an object of type Task, based on the specified name.
     * 
     * @param name the name of the task to retrieve
     * @return an object of type Task that encapsulates the task you seek
     */
    Task getTask(String name)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Retrieves an object of type Task, based on the specified name qualified by an owner.
     * 
     * @param name of the task to retrieve
     * @param actUserOwner
     *            actual user that owns the requested task
     * @return an object of type Task that encapsulates the task you seek
     */
    Task getTask(String name, User actUserOwner)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Retrieves an object of type Task, based on the specified name qualified by a group.
     * 
     * @param name of the task to retrieve
     * @param actGroupOwner
     *            actual group that owns the requested task
     * @return an object of type Task that encapsulates the task you seek
     */
    Task getTask(String name, Group actGroupOwner)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Retrieves an object of type Task, based on the specified name qualified by both an owner and a group.
     * 
     * @param name of the task to retrieve
     * @param actUserOwner
     *            actual user that owns the requested task
     * @param actGroupOwner
     *            actual group that owns the requested task
     * @return an object of type Task that encapsulates the task you seek
     */
    Task getTask(String name, User actUserOwner, Group actGroupOwner)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Lists all Task objects.
     */
    QueryVector listTasks()
      throws com.garsaza.rm.ReportMartException;

    /**
     * Lists Task objects that use the specified job.
     *  
     * @param job a job object
     */
    QueryVector listTasks(SQRJob job)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Lists Task objects owned by a user.
     * 
     * @param actUserOwner the user whose tasks are desired
     */
    QueryVector listTasks(User actUserOwner)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Creates a ParameterList.
     * 
     * @param name of the parameter list
     * @param description of the parameter list
     * @param enabled is true for enabled and false for disabled
     * @param activeJob is the associated job
     * @param parameterNames the parameter names contained in the list
     * @return the created ParameterList object
     */
    ParameterList createParameterList(String name, String description, boolean enabled, Job activeJob,
            Vector parameterNames) throws ReportMartException;

    /**
     * Creates a ParameterList.
     * 
     * @param name of the parameter list
     * @param description of the parameter list
     * @param enabled is true for enabled and false for disabled
     * @param activeJob is the associated SQR job
     * @param parameterNames the parameter names contained in the list
     * @param parameterValues the values for the parameter names
     * @return the created ParameterList object
     */
    ParameterList createParameterList(String name, String description, boolean enabled, SQRJob activeJob,
            Vector parameterNames, Vector parameterValues) throws ReportMartException;

    /**
     * Creates a ParameterList.
     * 
     * @param name of the parameter list
     * @param description of the parameter list
     * @param enabled is true for enabled and false for disabled
     * @param activeJob is the associated job
     * @param parameterNames the parameter names contained in the list
     * @param options the options for the parameter list
     * @return the created ParameterList object
     */
    ParameterList createParameterList(String name, String description, boolean enabled, Job activeJob,
            Vector parameterNames, int options) throws ReportMartException;

    /**
     * Creates a ParameterList.
     * 
     * @param name of the parameter list
     * @param description of the parameter list
     * @param enabled is true for enabled and false for disabled
     * @param activeJob is the associated SQR job
     * @param parameterNames the parameter names contained in the list
     * @param parameterValues the values for the parameter names
     * @param options the options for the parameter list
     * @return the created ParameterList object
     */
    ParameterList createParameterList(String name, String description, boolean enabled, SQRJob activeJob,
            Vector parameterNames, Vector parameterValues, int options) throws ReportMartException;

    /**
     * Creates a ParameterList for a BQY job.
     * 
     * @param name of the parameter list
     * @param description of the parameter list
     * @param enabled is true for enabled and false for disabled
     * @param activeJob is the associated BQY job
     * @param actions the job actions
     * @param cycles the job cycles
     * @param parameterValues the parameter values
     * @param options the options for the parameter list
     * @return ParameterList object
     * @throws ReportMartException if there is an error in creating the parameter list
     */
   ParameterList createParameterList(String name, String description,
            boolean enabled, BQYJob activeJob, BQYJobActionList actions,
            BQYJobCycleList cycles, Vector parameterValues, int options)
            throws ReportMartException;

    /**
     * Creates a ParameterList for a link.
     * 
     * @param name of the parameter list
     * @param description of the parameter list
     * @param enabled is true for enabled and false for disabled
     * @param link is the link
     * @param values the parameter values
     * @param options the options for the parameter list
     * @return the created ParameterList object
     */
    ParameterList createParameterList(String name, String description, boolean enabled, Link link,
            Vector values, int options) throws ReportMartException;

    /**
     * Retrieves an object of type ParameterList, based on the specified ID.
     * 
     * @param identifier of the parameter list to retrieve
     * @return an Object of type ParameterList
     * @throws ReportMartException if there is an error in finding a matching parameter list
     */
    ParameterList getParameterListByID(String identifier) throws ReportMartException;

    /**
     * Retrieves an object of type ParameterList, based on the specified name.
     * 
     * @param parameterList name of the parameter list to retrieve
     * @return an Object of type ParameterList
     * @throws ReportMartException if there is an error in finding a matching parameter list
     */
    ParameterList getParameterList(String parameterList) throws ReportMartException;

    /**
     * Retrieves an object of type ParameterList, based on the specified name qualified by an owner.
     * 
     * @param parameterListName name of the parameter list to retrieve
     * @param actUserOwner actual user the parameter list should be owned by
     * @return an Object of type ParameterList
     * @throws ReportMartException if there is an error in finding a matching parameter list
     */
    ParameterList getParameterList(String parameterListName, User actUserOwner)
            throws ReportMartException;

    /**
     * Retrieves an object of type ParameterList, based on the specified name qualified by a group.
     * 
     * @param parameterListName name of the parameter list to retrieve
     * @param actGroupOwner actual group the parameter list should be owned by
     * @return an Object of type ParameterList
     * @throws ReportMartException if there is an error in finding a matching parameter list
     */
    ParameterList getParameterList(String parameterListName, Group actGroupOwner)
            throws ReportMartException;

    /**
     * Retrieves an object of type ParameterList, based on the specified name qualified by both an owner and a group.
     * 
     * @param parameterListName name of the parameter list to retrieve
     * @param actUserOwner actual user the parameter list should be owned by
     * @param actGroupOwner actual group the parameter list should be owned by
     * @return an Object of type ParameterList
     * @throws ReportMartException if there is an error in finding a matching parameter list
     */
    ParameterList getParameterList(String parameterListName, User actUserOwner,
            Group actGroupOwner) throws ReportMartException;

    /**
     * Gets a QueryVector object containing all ParameterList objects owned by a user.
     * 
     * @param actUserOwner actual user the parameter lists to list should be owned by
     * @return the QueryVector of ParameterList objects
     * @throws ReportMartException if there is an error in retrieving the list
     */
    QueryVector listParameterLists(User actUserOwner) throws ReportMartException;
    
    /**
     * Gets a QueryVector object containing all ParameterList objects for a job.
     * 
     * @param job all ParameterList objects for this job will be included in the list
     * @return the QueryVector of ParameterList objects
     * @throws ReportMartException if there is an error in retrieving the list
     */
    QueryVector listParameterLists(Job job) throws ReportMartException;

    /**
     * Gets a QueryVector object containing all ParameterList objects for an SQRJob.
     * 
     * @param SQRJob all ParameterList objects for this SQRJob will be included in the list
     * @return the QueryVector of ParameterList objects
     * @throws ReportMartException if there is an error in retrieving the list
     */
    QueryVector listParameterLists(SQRJob SQRJob) throws ReportMartException;

    /**
     * Gets a QueryVector object containing all ParameterList objects.
     * 
     * @return the QueryVector of ParameterList objects
     * @throws ReportMartException if there is an error in retrieving the list
     */
    QueryVector listParameterLists() throws ReportMartException;

    /**
     * Creates a DistributionInfo object for an e-mail distribution to the specified recipients.
     * 
     * @param recipients the recipients of the distribution
     * @param notificationText the notification text of the distribution
     * @return the created DistributionInfo object
     */
    DistributionInfo createEmailDistribution(String[] recipients, String notificationText)
            throws ReportMartException;

    /**
     * Lists scheduled tasks associated with a job.
     * 
     * @param job the job to use for the listing
     * @return a QueryVector containing the ScheduledTask objects that have the specified job
     * @throws ReportMartException if there is an error in listing the tasks
     */
    QueryVector listAllScheduledTasks(Job job) throws ReportMartException;

    /**
     * Lists scheduled tasks for a ParameterList.
     * 
     * @param parameterList the object specifying the desired scheduled tasks
     * @return a QueryVector containing the ScheduledTask objects that use the specified ParameterList
     * @throws ReportMartException if there is an error in listing the tasks
     */
    QueryVector listAllScheduledTasks(ParameterList parameterList) throws ReportMartException;

    /**
     * Lists scheduled tasks owned by a user.
     * 
     * @param actUserID the user specifying the desired scheduled tasks
     * @return a QueryVector containing the ScheduledTask objects owned by the specified user
     * @throws ReportMartException if there is an error in listing the tasks
     */
    QueryVector listAllScheduledTasks(User actUserID) throws ReportMartException;

    /**
     * Lists scheduled tasks for an externally triggered event.
     * 
     * @param externallyTriggeredEvent the event whose scheduled tasks should be listed
     * @return a QueryVector of the ScheduledTask objects for the event
     * @throws ReportMartException if there is an error in listing the tasks
     */
    QueryVector listAllScheduledTasks(ExternallyTriggeredEvent externallyTriggeredEvent)
            throws ReportMartException;

    /**
     * Lists scheduled tasks for a recurring time event.
     * 
     * @param recurringTimeEvent the event whose scheduled tasks should be listed
     * @return a QueryVector of the ScheduledTask objects for the event
     * @throws ReportMartException if there is an error in listing the tasks
     */
    QueryVector listAllScheduledTasks(RecurringTimeEvent recurringTimeEvent) throws ReportMartException;

    /* Schedule methods */

    /**
     * Creates a SchedTime object for recurrences on particular days of the month.
     * 
     * @param scheduleName the name of the schedule to be created
     * @param when the schedule option
     * @param startingDate the date to begin recurring events of the schedule
     * @param endingDate the date to end recurring events of the schedule
     * @param months which months should have schedules created for them
     * @param days which days within a month should have schedules created for them
     * @param hours which hours within a day should have schedules created for them
     * @param minutes the minute within an hour
     * @return the SchedTime object created
     */
    SchedTime createScheduleDOP(String scheduleName, int when, Date startingDate, Date endingDate, int[] months,
            int[] days, int[] hours, int minutes) throws ReportMartException;

    /**
     * Creates a SchedTime object for recurrences on particular days of particular weeks.
     * 
     * @param scheduleName the name of the schedule to be created
     * @param when the schedule option
     * @param startingDate the date to begin recurring events of the schedule
     * @param endingDate the date to end recurring events of the schedule
     * @param months which months should have schedules created for them
     * @param weeks which weeks within a month should have schedules created for them
     * @param days which days within a week should have schedules created for them
     * @param hours which hours within a day should have schedules created for them
     * @return the SchedTime object created
     */
    SchedTime createScheduleDOW_WOP(String scheduleName, int when, Date startingDate, Date endingDate, int[] months,
            int[] weeks, int[] days, int[] hours) throws ReportMartException;

    /**
     * Creates a SchedTime object for recurrences every interval.
     * 
     * @param scheduleName the name of the schedule to be created
     * @param when the schedule option
     * @param startingDate the date to begin recurring events of the schedule
     * @param endingDate the date to end recurring events of the schedule
     * @param months which months should have schedules created for them
     * @param interval how often the schedule should recur
     * @param timePeriod the time period of the interval
     * @return the SchedTime object created
     */
    SchedTime createScheduleEvery(String scheduleName, int when, Date startingDate, Date endingDate, int[] months,
            int interval, int timePeriod) throws ReportMartException;

    /**
     * Creates a SchedTime object for the first day of a type within a month.
     * 
     * @param scheduleName the name of the schedule to be created
     * @param when the schedule option
     * @param startingDate the date to begin recurring events of the schedule
     * @param endingDate the date to end recurring events of the schedule
     * @param months which months should have schedules created for them
     * @param weeks which weeks within a month should have schedules created for them
     * @param typeday which type of day should be used to calculate the schedule
     * @param hour the hour within a day
     * @param minute the minute within an hour
     * @return the SchedTime object created
     */
    SchedTime createScheduleFirstOfType(String scheduleName, int when, Date startingDate, Date endingDate,
            int[] months, int[] weeks, int typeday, int hour, int minute) throws ReportMartException;

    /**
     * Creates a SchedTime object for the last day of a type within a month.
     * 
     * @return the SchedTime object created
     */
    SchedTime createScheduleLastOfType(String scheduleName, int when, Date startingDate, Date endingDate,
            int[] months, int[] weeks, int typeday, int hour, int minute) throws ReportMartException;

    /**
     * Creates a SchedTime object for periodic recurrences.
     * 
     * @param scheduleName the name of the schedule to be created
     * @param when the schedule option
     * @param startingDate the date to begin recurring events of the schedule
     * @param endingDate the date to end recurring events of the schedule
     * @param months which months should have schedules created for them
     * @param timePeriod the time period of the interval
     * @param interval how often the schedule should recur
     * @param days which days should have schedules created for them
     * @return the SchedTime object created
     */
    SchedTime createSchedulePeriodly(String scheduleName, int when, Date startingDate, Date endingDate,
            int[] months, int timePeriod, int interval, int[] days) throws ReportMartException;

    /**
     * Creates a SchedTime object for weekly recurrences.
     * 
     * @param scheduleName the name of the schedule to be created
     * @param when the schedule option
     * @param startingDate the date to begin recurring events of the schedule
     * @param endingDate the date to end recurring events of the schedule
     * @param wdays which days of the week should have schedules created for them
     * @param timePeriod the time period of the interval
     * @param interval how often the schedule should recur
     * @return the SchedTime object created
     */
    SchedTime createScheduleWeekly(String scheduleName, int when, Date startingDate, Date endingDate, int[] wdays,
            int timePeriod, int interval) throws ReportMartException;
    
    /**
     * Creates a SchedTime object for quarterly recurrences.
     * 
     * @param scheduleName the name of the schedule to be created
     * @param when the schedule option
     * @param startingDate the date to begin recurring events of the schedule
     * @param endingDate the date to end recurring events of the schedule
     * @param months which months should have schedules created for them
     * @param timePeriod the time period of the interval
     * @param interval how often the schedule should recur
     * @return the SchedTime object created
     */
    SchedTime createScheduleQuarterly(String scheduleName, int when, Date startingDate, Date endingDate,
            int[] months, int timePeriod, int interval) throws ReportMartException;

    /**
     * Creates a SchedTime object.
     * 
     * @param when the schedule option
     * @param startingDate the date to begin recurring events of the schedule
     * @param endingDate the date to end recurring events of the schedule
     * @param type the schedule type
     * @return the SchedTime object created.
     */
    SchedTime createSchedule(int when, Date startingDate, Date endingDate, int type) throws ReportMartException;

    /**
     * Creates SchedTime objects for the specified months.
     * 
     * @param scheduleName the name of the schedule to be created
     * @param when the schedule option
     * @param startingDate the date to begin recurring events of the schedule
     * @param endingDate the date to end recurring events of the schedule
     * @param months which months should have schedules created for them
     * @return the SchedTime objects created.
     */
    SchedTime[] createSchedule(String scheduleName, int when, Date startingDate, Date endingDate, int[] months)
            throws ReportMartException;

    /**
     * Creates a Schedule object.
     * 
     * @param index the schedule value
     * @return the Schedule object created
     */
    Schedule createSchedule(int index) throws ReportMartException;

    /**
     * Creates a Schedule object.
     * 
     * @param startingDate the date to begin recurring events of the schedule
     * @param timePeriod the time period of the schedule
     * @return the Schedule object created.
     */
    Schedule createSchedule(Date startingDate, int timePeriod) throws ReportMartException;

    /**
     * Creates and returns a schedule conforming to the specified arguments.
     * 
     * @param startingDate the date to begin recurring events of the schedule
     * @param interval how often the schedule should recur
     * @param months which months should have schedules created for them
     * @param days which days should have schedules created for them
     * @param dates which dates within a month should have schedules created for them
     * @param hours which hours should have schedules created for them
     * @param minutes which minutes should have schedules created for them
     * @return the Schedule object created
     */
    Schedule createSchedule(Date startingDate, int interval, int[] months, int[] days, int[] dates, int[] hours,
            int[] minutes) throws ReportMartException;

    /**
     * Gets a QueryVector object containing all existing schedules.
     * 
     * @return the QueryVector of schedules
     */
    QueryVector listSchedules() throws ReportMartException;

    /* Scheduled task methods */

    /**
     * Creates a ScheduledTask record with the specified information.
     * 
     * @param scheduledTaskName the name of the newly-created task
     * @param scheduledTaskDescription the description of the scheduled task
     * @param paramList the parameter list to be used in executing the scheduled task
     * @param distInfo the distribution of the scheduled task
     * @param event the event that schedules the scheduled task for execution
     * @param priority the priority of the scheduled task
     * @param enabled whether the scheduled task is enabled or not
     * @param notifyOnFailure whether a failure message should be sent if the task fails
     * @return the newly-created object
     */
    ScheduledTask scheduleTask(String scheduledTaskName, String scheduledTaskDescription, ParameterList paramList,
            DistributionInfo distInfo, Event event, int priority, boolean enabled, boolean notifyOnFailure)
            throws com.garsaza.rm.ReportMartException;

    /**
     * Creates a ScheduledTask record with the specified information.
     * 
     * @param scheduledTaskName the name of the newly-created task
     * @param scheduledTaskDescription the description of the scheduled task
     * @param category the category to associate with the scheduled task
     * @param paramList the parameter list to be used in executing the scheduled task
     * @param distInfo the distribution of the scheduled task
     * @param event the event that schedules the scheduled task for execution
     * @param priority the priority of the scheduled task
     * @param enabled whether the scheduled task is enabled or not
     * @param notifyOnFailure whether a failure message should be sent if the task fails
     * @param loadBalancingGroup the load balancing group to be used in executing the scheduled task
     * @param rmServerGroup the server group to be used in executing the scheduled task
     * @return the newly-created object
     */
    ScheduledTask scheduleTask(String scheduledTaskName, String scheduledTaskDescription, Category category,
            ParameterList paramList, DistributionInfo distInfo, Event event, int priority, boolean enabled,
            boolean notifyOnFailure, String loadBalancingGroup, String rmServerGroup)
            throws com.garsaza.rm.ReportMartException;

    /**
     * Creates a ScheduledTask record with the specified information.
     * 
     * @param scheduledTaskName the name of the newly-created task
     * @param scheduledTaskDescription the description of the scheduled task
     * @param actUserOwner the owner of the scheduled task
     * @param paramList the parameter list to be used in executing the scheduled task
     * @param distInfo the distribution of the scheduled task
     * @param event the event that schedules the scheduled task for execution
     * @param priority the priority of the scheduled task
     * @param enabled whether the scheduled task is enabled or not
     * @param notifyOnFailure whether a failure message should be sent if the task fails
     * @return the newly-created object
     */
    ScheduledTask scheduleTask(String scheduledTaskName, String scheduledTaskDescription, User actUserOwner,
            ParameterList paramList, DistributionInfo distInfo, Event event, int priority, boolean enabled,
            boolean notifyOnFailure) throws com.garsaza.rm.ReportMartException;

    /**
     * Creates a ScheduledTask record with the specified information.
     * 
     * @param scheduledTaskName the name of the newly-created task
     * @param scheduledTaskDescription the description of the scheduled task
     * @param actUserOwner the owner of the scheduled task
     * @param actUserID the user to be used to execute the scheduled task
     * @param actGroupID the group to be associated with the scheduled task
     * @param category the category to associate with the scheduled task
     * @param paramList the parameter list to be used in executing the scheduled task
     * @param distInfo the distribution of the scheduled task
     * @param event the event that schedules the scheduled task for execution
     * @param priority the priority of the scheduled task
     * @param enabled whether the scheduled task is enabled or not
     * @param notifyOnFailure whether a failure message should be sent if the task fails
     * @param loadBalancingGroup the load balancing group to be used in executing the scheduled task
     * @param rmServerGroup the server group to be used in executing the scheduled task
     * @return the newly-created object
     */
    ScheduledTask scheduleTask(String scheduledTaskName, String scheduledTaskDescription, User actUserOwner,
            User actUserID, Group actGroupID, Category category, ParameterList paramList, DistributionInfo distInfo, Event event,
            int priority, boolean enabled, boolean notifyOnFailure, String loadBalancingGroup, String rmServerGroup)
            throws com.garsaza.rm.ReportMartException;

    /**
     * Gets a QueryVector of all ScheduledTask objects.
     * 
     * @return the QueryVector of objects of type ScheduledTask
     */
    QueryVector listScheduledTasks() throws ReportMartException;

    /**
     * Gets a QueryVector of ScheduledTask objects associated with a particular job.
     * 
     * @param job the job to use as a search parameter
     * @return the QueryVector of objects of type ScheduledTask
     */
    QueryVector listScheduledTasks(Job job) throws ReportMartException;

    /**
     * Gets a QueryVector of ScheduledTask objects owned by a particular user.
     * 
     * @param user the user to use as a search parameter
     * @return the QueryVector of objects of type ScheduledTask
     */
    QueryVector listScheduledTasks(User user) throws ReportMartException;

    /**
     * Gets a QueryVector of ScheduledTask objects that use a particular parameter list.
     * 
     * @param paramList the parameter list to use as a search parameter
     * @return the QueryVector of objects of type ScheduledTask
     */
    QueryVector listScheduledTasks(ParameterList paramList) throws ReportMartException;

    /**
     * Gets a QueryVector of ScheduledTask objects owned by any of the provided users.
     * 
     * @param user which users to use to find the tasks
     * @return the QueryVector of objects of type ScheduledTask
     */
    QueryVector listScheduledTasks(User[] user)
     throws ReportMartException;

    /**
     * Returns the ScheduledTask whose name matches the scheduledTaskName passed in.
     * 
     * @param scheduledTaskName the name of the task to retrieve
     * @return an object of type ScheduledTask that encapsulates the task you seek
     */
    ScheduledTask getScheduledTask(String scheduledTaskName)
            throws com.garsaza.rm.ReportMartException;

    /**
     * Returns the ScheduledTask whose name and owner match the scheduledTaskName and user passed in.
     * 
     * @param scheduledTaskName the name of the task to retrieve
     * @param actUserOwner the user who owns the task to retrieve
     * @return an object of type ScheduledTask that encapsulates the task you seek
     */
    ScheduledTask getScheduledTask(String scheduledTaskName, User actUserOwner)
            throws com.garsaza.rm.ReportMartException;

    /**
     * Returns the ScheduledTask with the given universal unique ID.
     * 
     * @param uuid the universal unique ID of the task
     * @return an object of type ScheduledTask
     */
    ScheduledTask getScheduledTaskByUuid(String uuid)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Gets a QueryVector of all Subscription objects.
     * 
     * @return the QueryVector of objects of type Subscription
     */
    QueryVector listSubscriptions()
      throws com.garsaza.rm.ReportMartException;

    /**
     * Gets a QueryVector of subscriptions for the specified user.
     * 
     * @param user the user to use as a search parameter
     * @return the QueryVector of objects of type Subscription
     */
    QueryVector listSubscriptions(User user)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Creates a CalendarYear object.
     * 
     * @param year the year to be used in the creation of the object
     * @param startingDate the starting date of the year
     * @return the newly created CalendarYear object
     */
    CalendarYear createCalendarYear(int year, Date startingDate) throws ReportMartException;

    /**
     * Creates a CalendarYear object with the specified sets of dates.
     * 
     * @param year the year to be used in the creation of the object
     * @param holidays the holiday dates
     * @param closures the closure dates
     * @param openings the opening dates
     * @param halfDays the half day dates
     * @param events the special event dates
     * @param generalDates the general dates
     * @return the CalendarYear object created
     */
    CalendarYear createCalendarYear(int year, Date[] holidays, Date[] closures, Date[] openings, Date[] halfDays,
            Date[] events, Date[] generalDates) throws ReportMartException;

    /**
     * Creates a CustomCalendar object.
     * 
     * @param name of the custom calendar
     * @param description of the custom calendar
     * @param type the calendar type
     * @return the newly created CustomCalendar object
     */
    CustomCalendar createCustomCalendar(String name, String description, int type, int[] dates, Date[] calendarYear,
            Date[] pages, int activeState, CalendarYear specialDate) throws ReportMartException;

    /**
     * Lists all of the custom calendars.
     * 
     * @return the QueryVector of objects of type CustomCalendar
     */
    QueryVector listCustomCalendars()
      throws com.garsaza.rm.ReportMartException;

    /**
     * Gets the custom calendar with the specified name.
     * 
     * @param name of the desired custom calendar
     * @return the CustomCalendar object
     */
    CustomCalendar getCustomCalendar(String name)
      throws com.garsaza.rm.ReportMartException;

    /**
     * Deletes the custom calendar with the specified name.
     * 
     * @param name of the custom calendar to delete
     */
    void deleteCustomCalendar(String name)
      throws com.garsaza.rm.ReportMartException;

    /* Job Status Methods */

    /**
     * Lists the job execution status for the specified period.
     * 
     * @param fromDate the starting date to list from
     * @param toDate the ending date to list until
     * @param eventType the type of event to list
     * @return array of ExecutionStatus objects
     */
    ExecutionStatus[] listJobStatus(Date fromDate, Date toDate, int eventType) throws ReportMartException;

    /**
     * Lists the job execution status for the specified period, filtered by definitions.
     * 
     * @return array of ExecutionStatus objects
     */
    ExecutionStatus[] listAllJobStatus(Date fromDate, Date toDate, int eventType, String[] definitionFilters) throws ReportMartException;

    /**
     * Lists the asynchronously running jobs.
     * 
     * @return array of AsynchronousJobHandle objects
     */
    AsynchronousJobHandle[] listAsyncRunningJobs() throws ReportMartException;
}
