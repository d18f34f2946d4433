/*
 * Holds the hold flag, trigger date, deletion date and status of an absolute time event read from
 * XML, then turns them into a scheduler event. Names found in the document map to setters through
 * the method table, and the XMLProxyRoot setter overloads convert the parsed text. Once a session
 * exists, createObject builds the real event and processSecond pushes hold and date onto it.
 */
package com.garsaza.rm;

import java.util.Date;
import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyAbsoluteEvent extends XMLProxyEvent implements AbsoluteEvent {

	/**
	 * Maps the XML names date, deletiondate and status to the setters that receive their values.
	 */
	private static final Hashtable s_methodTable;
    static private int s_sequence = 0;

	static {

		String[][] properties = {
									{"date", 			"setDate"},
									{"deletiondate", 	"setDeletionDate"},
									{"status", 			"setStatus"},
								};

		s_methodTable = checkMethodTable(XMLProxyAbsoluteEvent.class, properties);
	}

    boolean m_hold = false;
    /**
     * m_date starts as the construction time, so an event whose XML sets no date is scheduled for
     * the moment its proxy was built.
     */
    Date 	m_date = new Date(), m_delDate;
    boolean m_status;

	public XMLProxyAbsoluteEvent(String tag, Attributes attrs, ImportPolicy resolver) {

		// Each proxy built from XML gets a generated id; the counter is pre-incremented, so the
		// first is "$AbsEvent:1".
		super("$AbsEvent:" + ++s_sequence, tag, attrs, resolver, s_methodTable);
	}

	protected XMLProxyAbsoluteEvent(String id, String tag, Attributes attrs, ImportPolicy resolver, Hashtable table) {

		// Subclasses pass their own table, merged with this one, and supply their own id, so the
		// counter is not advanced.
		super(id, tag, attrs, resolver, mergeTables(s_methodTable, table));
	}

	protected boolean isReferenceable() { return true; }

	protected String getType() { return "AbsoluteTimeEvent"; }

	/**
	 * Falls back to the fixed word absevent when the real object or its id cannot be read, for
	 * example before the object exists.
	 */
	protected String getHandle() {

		try {

			return "'" + m_realObject.getObjectID().toString() + "'";
		}
		catch (Throwable e) {

			return "absevent";
		}
	}

    public boolean getHold() throws ReportMartException { return m_hold; }
    public void setHold(boolean hold) throws ReportMartException { m_hold = hold; }
    void setHold(XMLProxyRoot hold) throws ReportMartException {

    	// Boolean parsing ignores case: "TRUE" gives true, while any other text or a missing value
    	// gives false.
    	setHold((hold != null)? new Boolean(hold.toString()).booleanValue() : false);
    }

    public Date getDate() throws ReportMartException { return m_date; }
    public void setDate(Date date) throws ReportMartException { m_date = date; }
    void setDate(XMLProxyRoot date) throws ReportMartException {

    	setDate((date != null)? XML.parseDate(date.toString()) : null);
    }

    public Date getDeletionDate() throws ReportMartException { return m_delDate; }
    public void setDeletionDate(Date del) throws ReportMartException { m_delDate = del; }
    void setDeletionDate(XMLProxyRoot date) throws ReportMartException

    	{setDeletionDate((date != null)? XML.parseDate(date.toString()) : null);}

	public boolean getStatus() throws ReportMartException {

		return m_status;
	}

	void setStatus(XMLProxyRoot status) throws ReportMartException {

		m_status = (status != null)? new Boolean(status.toString()).booleanValue() : false;
	}

    protected RMBase fetchObject(Session session) throws ReportMartException {

		return session.getRepository().getObjectByID(getObjectID());
	}

    protected RMBase createObject(Session session) throws ReportMartException {

		// Description, hold, date and owner are the values passed to the scheduler here.
		return session.getScheduler().createAbsoluteEvent(	getDescription(), getHold(),
															getDate(), 	getOwner());
	}

    protected void processSecond(Session session) throws ReportMartException {

    	((AbsoluteTimeEventImpl) m_realObject).setHold(getHold());
    	((AbsoluteTimeEventImpl) m_realObject).setDate(getDate());
    	super.processSecond(session);
	}

    public void extractMethods(XMLContext context) {

    	super.extractMethods(context);
    	context.extractMethods(XMLProxyAbsoluteEvent.class);
	}
}

/* end of file */
