/*
 * Declares a scheduler event fired from outside. It has a name and a trigger date, can be
 * triggered on demand, and exposes its internal transformer event.
 */
package com.garsaza.rm;

import java.util.Date;

public interface ExternallyTriggeredEvent extends Event {
	public String getName() throws ReportMartException;

	public Date getTriggeredDate() throws ReportMartException;

	public void setTriggeredDate(Date date) throws ReportMartException;

	public void triggerETE() throws ReportMartException;

	public com.garsaza.transformer.scheduling.ExternallyTriggeredEvent getInternalEvent()
			throws ReportMartException;
}
