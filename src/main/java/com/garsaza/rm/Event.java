/*
 * Declares the contract for a schedulable event. It covers description, run and date properties,
 * owner and group, per-user read and write checks, view type, and delete and update. Every member
 * can throw ReportMartException. In EventImpl, setters change only the local copy until update
 * sends the changes.
 */
package com.garsaza.rm;

import java.util.Date;

public interface Event extends com.garsaza.rm.RMBase
{

	/**
	 * PUBLIC, PERSONAL and UNNAMED are the int constants 1, 2 and 3 that this interface declares
	 * alongside getViewType.
	 */
	int PUBLIC = 1;

	int PERSONAL = 2;

	int UNNAMED = 3;

	java.lang.String getDescription() throws ReportMartException;

	void setDescription(java.lang.String newdesc) throws ReportMartException;

	java.util.Date getLastRunTime() throws ReportMartException;

	void setLastRunTime(java.util.Date lastrun) throws ReportMartException;

	boolean canRead(User u) throws ReportMartException;

	boolean canWrite(User u) throws ReportMartException;

	java.util.Date getCreationDate() throws ReportMartException;

	Group getGroup() throws ReportMartException;

	void setGroup(Group group) throws ReportMartException;

	User getOwner() throws ReportMartException;

	void setOwner(User owner) throws ReportMartException;

	java.util.Date getLastModifiedDate() throws ReportMartException;

	int getViewType() throws ReportMartException;

	void delete() throws ReportMartException;

	/**
	 * EventImpl sends changes here only when a setter has run since the last successful update.
	 */
	void update() throws ReportMartException;

	/**
	 *       Returns the end time of this event.
	 * 
	 * @return int The end time for this instance
	 * @throws ReportMartException
	 */
	int getEndTime() throws ReportMartException;

	java.util.Date getEndDate() throws ReportMartException;

	void setEndDate(Date endDate) throws ReportMartException;

	java.util.Date getBeginDate() throws ReportMartException;

	void setBeginDate(Date startDate) throws ReportMartException;

}
