package com.garsaza.transformer.scheduling;

import java.util.Vector;

import com.brio.one.common.Uuid;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.SchedulerCommand,
 * which is not shipped with this project: a command of the scheduler that makes, changes or
 * removes an event, or lists or runs what the scheduler holds. It also holds what the stand-in's
 * scheduling commands share.
 */
public abstract class SchedulerCommand
    extends com.garsaza.transformer.Command
{
    /**
     * @return the stored copy of the object, which must be of the type
     */
    static Persistent stored(StandInSession session, Persistent object, Class type) throws TransformerException
    {
        Persistent rc = object == null ? null : session.getStore().get(object.getIdentifier().toString());
        if (!type.isInstance(rc))
            throw new TransformerException("no such " + type.getName().substring(type.getName().lastIndexOf('.') + 1));
        return rc;
    }

    /**
     * Throws unless the session's user may change an object of that owner.
     */
    static void mustChange(StandInSession session, Uuid ownerId) throws TransformerException
    {
        if (!StandInScheduler.mayChange(session, ownerId))
            throw new TransformerException("only the owner may change or delete it");
    }

    /**
     * True when the session's user may see the event, task or scheduled task.
     */
    static boolean mayRead(StandInSession session, Object object)
    {
        User user = StandInScheduler.user(session);
        if (StandInScheduler.isAdmin(session))
            return true;
        if (object instanceof Event)
            return ((Event) object).canRead(user);
        if (object instanceof Task)
            return ((Task) object).canRead(user);
        return object instanceof ScheduledTask && ((ScheduledTask) object).canRead(user);
    }

    /**
     * The stored objects of the type that the session's user may see, in the order they were
     * first stored.
     */
    static Vector readable(StandInSession session, Class type)
    {
        Vector all = StandInScheduler.listed(session.getStore(), type);
        Vector rc = new Vector();
        for (int i = 0; i < all.size(); i++)
        {
            if (mayRead(session, all.elementAt(i)))
                rc.addElement(fresh(session, all.elementAt(i)));
        }
        return rc;
    }

    /**
     * A scheduled task pointed at the current copies of its task and event; other objects as they
     * are.
     */
    static Object fresh(StandInSession session, Object object)
    {
        if (!(object instanceof ScheduledTask))
            return object;
        ScheduledTask st = (ScheduledTask) object;
        Object task = st.getTask() == null ? null : session.getStore().get(st.getTask().getIdentifier().toString());
        Object event = st.getEvent() == null ? null : session.getStore().get(st.getEvent().getIdentifier().toString());
        st.refer(task instanceof Task ? (Task) task : st.getTask(), event instanceof Event ? (Event) event : st
            .getEvent());
        return st;
    }

    /**
     * Throws when a scheduled task uses the task or event.
     */
    static void mustBeUnused(StandInSession session, Persistent object) throws TransformerException
    {
        Vector tasks = session.getStore().list(ScheduledTask.class);
        for (int i = 0; i < tasks.size(); i++)
        {
            ScheduledTask st = (ScheduledTask) tasks.elementAt(i);
            if ((st.getTask() != null && st.getTask().getIdentifier().equals(object.getIdentifier()))
                || (st.getEvent() != null && st.getEvent().getIdentifier().equals(object.getIdentifier())))
                throw new TransformerException("the scheduled task " + st.getName() + " uses it");
        }
    }
}
