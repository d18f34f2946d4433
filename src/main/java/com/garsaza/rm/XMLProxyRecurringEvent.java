/*
 * Holds a recurring time event read from XML: the setters record the name, hold flag, begin date
 * and a schedule proxy. createObject copies that schedule into one built by the session's
 * scheduler, derives the sched times from it and creates the real event from the recorded values
 * together with the inherited description and end date. processSecond then applies the hold flag
 * and begin date to that event.
 */
package com.garsaza.rm;

import java.util.Date;
import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyRecurringEvent extends XMLProxyEvent implements RecurringEvent {

  private static final Hashtable s_methodTable =
    checkMethodTable( XMLProxyRecurringEvent.class,
                      new String[][]  {  
                          {"name",         "setName"   },
                          {"schedule",     "setSchedule"   },
                          {"begindate",    "setBeginDate"   },
                          }
                    );

  private static int s_sequence=0;
  boolean  m_hold=false;
  /**
   * The dates default to the moment the proxy is built, so an event without a begindate element
   * begins at import time.
   */
  java.util.Date m_begin = new java.util.Date();
  java.util.Date m_runAfter = new java.util.Date();
  SchedTime[]   m_scheds;
  Schedule   m_sched;
  java.util.Date m_nextRun = new java.util.Date();
 

public XMLProxyRecurringEvent(String idref, Attributes attr, ImportPolicy ipol)
{
  super("$RecEvent:"+ (++s_sequence),idref, attr, ipol, s_methodTable);
}


protected XMLProxyRecurringEvent(String id, String idref, Attributes attr, ImportPolicy ipol, Hashtable table)
{
  super(id, idref, attr, ipol, mergeTables(s_methodTable,table));
}

void setDummy( XMLProxyRoot topdummy ) {
  // do nothing
}


protected boolean isReferenceable() {
  return true;
}

protected String getType() {
  return "RecurringTimeEvent";
}
protected String getHandle() {
  return getName();
}

public String getName()
{
  return m_name;
}

public void setName(String name)
{
  m_name = name;
}
void setName( XMLProxyRoot name ) {
  // The name entry in the table leads here, so the element's text replaces the name, and a null
  // element clears it.
  setName( name != null ? name.toString() : (String)null);
}
  


public boolean getHold() throws ReportMartException
{
  return m_hold;
}

public void setHold(boolean hold) throws com.garsaza.rm.ReportMartException
{
  m_hold = hold;
}
  void setHold( XMLProxyRoot hold) throws com.garsaza.rm.ReportMartException {
    setHold( hold != null ? (new Boolean(hold.toString())).booleanValue() :  false );
  }
  

public Date getBeginDate() throws ReportMartException
{
  return m_begin;
}
  

public void setBeginDate(java.util.Date start) throws com.garsaza.rm.ReportMartException
{
  m_begin = start;
}
  void setBeginDate( XMLProxyRoot start) throws com.garsaza.rm.ReportMartException {
    // A missing element sets the begin date to null, and processSecond then leaves the real
    // event's begin date alone.
    setBeginDate(start!= null ? XML.parseDate(start.toString()) : (java.util.Date)null );
  }
  

/**
 * Only stores the date and returns the same reference.
 */
public Date setRunAfter(java.util.Date startTime) throws ReportMartException
{
  m_runAfter = startTime;
  return m_runAfter;
}


public Schedule getSchedule() throws ReportMartException
{
  return m_sched;
}

public SchedTime[] getScheduleAA() throws ReportMartException
{
  return m_scheds;
}

public void setSchedule(com.garsaza.rm.Schedule sched) throws com.garsaza.rm.ReportMartException
{
  m_sched = sched;
}
void setSchedule( XMLProxyRoot sched) throws com.garsaza.rm.ReportMartException {
  // The value must be a proxy implementing Schedule; otherwise the cast throws ClassCastException.
  setSchedule( (Schedule)sched );
}

public Date getNextRunTime() throws ReportMartException
{
   return m_nextRun;
}

public void setNextRunTime(java.util.Date date) throws com.garsaza.rm.ReportMartException
{ 
  m_nextRun = date;
}

  protected RMBase createObject(Session sess) throws ReportMartException {
    // The parsed schedule becomes the sched times; without one the scheduler's default is used.
    Schedule sched = createSchedule( sess.getScheduler() );
    // Without a schedule m_scheds keeps what it held before, which is null unless an earlier call
    // set it.
    if( sched != null ) m_scheds = ScheduleAAImpl.getSchedules( ((ScheduleImpl)sched).getInternalSchedules() );
    return sess.getScheduler().createRecurringEvent( getName(), getDescription(), getScheduleAA(),
                                                   getHold(), getBeginDate(), getEndDate(),
                                                   2
                                                 );
  }

  /**
   * Builds a new schedule in the given scheduler from the parsed one's start time, interval and
   * calendar fields; returns null when no schedule element was read.
   */
  Schedule createSchedule(Scheduler sched) throws ReportMartException {
    if( m_sched == null ) return null;
    else                       
    return sched.createSchedule( m_sched.getStartTime(), m_sched.getInterval(), m_sched.getDaysOfWeek(),
                                 m_sched.getWeeksOfMonth(), m_sched.getDaysOfMonth(),  m_sched.getMonths(), m_sched.getYears() ); 
  }

  protected void processSecond( Session sess ) throws ReportMartException {
    // Hold is only ever turned on here; a false hold leaves the real event's setting as it was
    // created.
    if( getHold() ) ((RecurringTimeEvent)m_realObject).setHold( true );
    java.util.Date startTime = getBeginDate();
    if( startTime != null ) {
      ((RecurringTimeEvent)m_realObject).setBeginDate( startTime );
    }
    super.processSecond(sess);
  }

  public void extractMethods(XMLContext ctx ) {
    super.extractMethods( ctx );
    ctx.extractMethods(XMLProxyRecurringEvent.class);
  }

}
