/*
 * Wraps an absolute time event from the transformer layer, created from a database record or by
 * submitting a CreateAbsoluteTimeEventCommand, and also takes part in XML method extraction. The
 * hold accessors check isEventDeleted and go through the persistent object. The date,
 * deletion-date and status accessors instead test flag 4 and go through __getInternalEvent. Both
 * setters call setPropsChanged after writing, so the change is flagged.
 */
package com.garsaza.rm;

import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.scheduling.CreateAbsoluteTimeEventCommand;
import com.garsaza.transformer.scheduling.TimeEvent;

import java.util.Date;

public
class AbsoluteTimeEventImpl
	extends EventImpl
	implements AbsoluteTimeEvent
{
	/**
	 * used when instantiating from db
	 */
	AbsoluteTimeEventImpl( SessionImpl session, com.garsaza.transformer.scheduling.AbsoluteTimeEvent persistent )
		throws ReportMartException
	{
        super(session,persistent);
	}

    AbsoluteTimeEventImpl( SessionImpl session, String name, boolean hold, Date d )
    throws ReportMartException
    {
        // The event is created on the server first, and the superclass then wraps the returned
        // persistent event.
        super(session,createAbsoluteTimeEvent(session, name, hold, d));
    }

    /**
     * Takes a Session rather than a SessionImpl. A TransformerException from the submission is
     * rethrown as ReportMartException.
     */
    private static com.garsaza.transformer.Event
    createAbsoluteTimeEvent( Session session, String name, boolean hold, Date d )
    throws ReportMartException
    {
        Object t=null;
        try {
            return createEvent( session, new CreateAbsoluteTimeEventCommand(name,hold,d) );
        } catch(TransformerException te) { throw new ReportMartException(te); }
    }

    /**
     * Always throws XMLGenerationException with an empty message rather than returning a name.
     */
    public String getName()
    throws ReportMartException
    {
        throw new XMLGenerationException("");
    }
    /////////////////////////////////////////////////////////////////////////////
    // AbsoluteTimeEvent
    /////////////////////////////////////////////////////////////////////////////
    public boolean getHold( ) throws ReportMartException
    {
        if ( ! isEventDeleted() )
            return ((TimeEvent)(Object)getPersistent()).getHold();
        else
            throw new ReportMartException("event is deleted");
    }

    /**
     * setPropsChanged runs only after the write succeeds.
     */
    public void setHold( boolean val ) throws ReportMartException
    {
        if ( ! isEventDeleted() )
            { ((TimeEvent)(Object)getPersistent()).setHold(val); setPropsChanged(); }
        else
            throw new ReportMartException("event is deleted");
    }

    // flag 4 marks a deleted event
    public Date getDate() throws ReportMartException
    {
        if ( m_flags.isSet(4) )
            throw new ReportMartException("event is deleted");
        return ((com.garsaza.transformer.scheduling.AbsoluteTimeEvent)__getInternalEvent()).getDate();
    }
    public void setDate(Date d)
    throws ReportMartException
    {
        if ( m_flags.isSet(4) )
            throw new ReportMartException("event is deleted");
        ((com.garsaza.transformer.scheduling.AbsoluteTimeEvent)__getInternalEvent()).setDate(d);
        setPropsChanged();
    }
    /**
     * Returns the deletion date assigned to the scheduled event
     */
    public Date getDeletionDate()
    throws ReportMartException
    {
        if ( m_flags.isSet(4) )
            throw new ReportMartException("event is deleted");
        return ((com.garsaza.transformer.scheduling.AbsoluteTimeEvent)__getInternalEvent()).getDeletionDate();
    }

    public boolean getStatus()
    throws ReportMartException
    {
        if ( m_flags.isSet(4) )
            throw new ReportMartException("event is deleted");
        return ((com.garsaza.transformer.scheduling.AbsoluteTimeEvent)__getInternalEvent()).getEventStatus();
    }

    /**
     * The superclass registers its methods first, then this class's methods are added to the same
     * context.
     */
    public void extractMethods( XMLContext ctx )
    {
    	super.extractMethods(ctx);
    	ctx.extractMethods( AbsoluteTimeEventImpl.class );
    }

    /**
     * Delegates to the internal event's print without testing the deleted flag.
     */
    public void print()
    throws ReportMartException
    {
        ((com.garsaza.transformer.scheduling.AbsoluteTimeEvent)__getInternalEvent()).print();
    }
}
