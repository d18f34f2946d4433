/*
 * Declares an event fixed to a date, with accessors for its date, hold flag, deletion date and
 * status, each of which may throw ReportMartException.
 */
package com.garsaza.rm;

import java.util.Date;

public
interface AbsoluteEvent
extends Event
{
    public boolean getHold( ) throws ReportMartException;
    public void setHold( boolean val ) throws ReportMartException;
    public Date getDate() throws ReportMartException;
    public void setDate(Date d) throws ReportMartException;
    /**
     * Returns the deletion date assigned to the scheduled event
     */
    public Date getDeletionDate() throws ReportMartException;
    public boolean getStatus()
    throws ReportMartException;
}
