/*
 * Wraps an absolute time event from the transformer layer: either one loaded from the database or
 * a new one created by submitting a CreateAbsoluteTimeEventCommand through createEvent. Every
 * accessor first calls isEventDeleted and throws ReportMartException if the event is deleted;
 * otherwise it reads or writes the persistent object.
 */
package com.garsaza.rm;

import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.scheduling.CreateAbsoluteTimeEventCommand;
import com.garsaza.transformer.scheduling.TimeEvent;

import java.util.Date;

public class
AbsoluteEventImpl
extends EventImpl
implements AbsoluteEvent
{
    /**
     * used when instantiating from db
     */
    AbsoluteEventImpl(SessionImpl session, com.garsaza.transformer.scheduling.AbsoluteTimeEvent persistent)
    throws ReportMartException
    {
        super(session,persistent);
    }

    /**
     * The event is created on the server before the superclass constructor runs, so a failed
     * creation leaves no wrapper.
     */
    AbsoluteEventImpl(SessionImpl session, String name, boolean hold, Date d, User user)
    throws ReportMartException
    {
        super(session,createAbsoluteEvent(session, name, hold, d,user));
    }

    /**
     * A TransformerException from submitting the creation command is rethrown as
     * ReportMartException.
     */
    static com.garsaza.transformer.Event
    createAbsoluteEvent( SessionImpl session, String name, boolean hold, Date d, User user )
    throws ReportMartException
    {
        Object t=null;
        try {
            return createEvent( session, new CreateAbsoluteTimeEventCommand(name,hold, d) );
        } catch(TransformerException te) { throw new ReportMartException(te); }
    }

    /**
     * Hold is reached through the TimeEvent view of the persistent object.
     */
    public boolean getHold( ) throws ReportMartException
    {
        if ( ! isEventDeleted() )
            return ((TimeEvent)(Object)getPersistent()).getHold( );
        else
            throw new ReportMartException("event is deleted");
    }

    public void setHold( boolean val ) throws ReportMartException
    {
        if ( ! isEventDeleted() )
            ((TimeEvent)(Object)getPersistent()).setHold(val);
        else
            throw new ReportMartException("event is deleted");
    }

    /**
     * The date, deletion date and status go through the AbsoluteTimeEvent view of the persistent
     * object.
     */
    public Date getDate() throws ReportMartException
    {
        if ( ! isEventDeleted() )
            return ((com.garsaza.transformer.scheduling.AbsoluteTimeEvent)m_persistent).getDate();
        else
            throw new ReportMartException("event is deleted");
    }

    public void setDate(Date d)
    throws ReportMartException
    {
        if ( ! isEventDeleted() )
            ((com.garsaza.transformer.scheduling.AbsoluteTimeEvent)m_persistent).setDate(d);
        else
            throw new ReportMartException("event is deleted");
    }

    /**
     * Returns the deletion date assigned to the scheduled event
     */
    public Date getDeletionDate()
    throws ReportMartException
    {
        if ( ! isEventDeleted() )
            return ((com.garsaza.transformer.scheduling.AbsoluteTimeEvent)m_persistent).getDeletionDate();
        else
            throw new ReportMartException("event is deleted");
    }

    /**
     * Returns the value of the persistent event's getEventStatus.
     */
    public boolean getStatus()
    throws ReportMartException
    {
        if ( ! isEventDeleted() )
            return ((com.garsaza.transformer.scheduling.AbsoluteTimeEvent)m_persistent).getEventStatus();
        else
            throw new ReportMartException("event is deleted");
    }
}
