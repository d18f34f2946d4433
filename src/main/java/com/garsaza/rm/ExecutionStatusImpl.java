/*
 * Answers ExecutionStatus queries from one interest log entry given at construction. Fields common
 * to all entries are read directly. For output and times, the methods branch on whether the entry
 * is an async-job or a scheduler log entry, and throw for entries of neither kind. The session
 * serves only to fetch the output object from the repository.
 */
package com.garsaza.rm;

import com.garsaza.transformer.distribution.AsyncJobLogEntry;
import com.garsaza.transformer.distribution.InterestLogEntry;
import com.garsaza.transformer.distribution.SchedulerLogEntry;

import java.util.Date;

public class ExecutionStatusImpl implements ExecutionStatus
{
	private Session m_session = null;

	private InterestLogEntry m_ilog = null;

	public ExecutionStatusImpl(Session sess, InterestLogEntry ilog)
			throws ReportMartException
	{
		m_session = sess;
		m_ilog = ilog;
	}

	InterestLogEntry getInternalLogEntry() throws ReportMartException
	{
		return m_ilog;
	}

	public String getErrorMessage() throws ReportMartException
	{
		return getInternalLogEntry().getErrorMessage();
	}

	public JobOutput getJobOutput() throws ReportMartException
	{
		InterestLogEntry ilog = this.getInternalLogEntry();
		String uuid = null;
		// Both entry kinds carry an output container UUID. If the entry is of neither kind, or its
		// UUID is null, this throws. Otherwise the UUID becomes an ObjectID that the repository
		// resolves, and the result is cast to JobOutput.
		if (ilog instanceof AsyncJobLogEntry)
			uuid = ((AsyncJobLogEntry) ilog).getOutputContainerUUID();
		if (ilog instanceof SchedulerLogEntry)
			uuid = ((SchedulerLogEntry) ilog).getOutputContainerUUID();
		if (uuid == null)
			throw new ReportMartException("Error is getting output");
		ObjectID objid = new ObjectID(uuid);
		return (JobOutput) m_session.getRepository().getObjectByID(objid);
	}

	public boolean getStatus() throws ReportMartException
	{
		// Returns the entry's failure status as is, without inverting it.
		return getInternalLogEntry().getFailureStatus();
	}

	public String getUser() throws ReportMartException
	{
		return getInternalLogEntry().getUser().getName();
	}

	public Date getStartTime() throws ReportMartException
	{
		InterestLogEntry ilog = this.getInternalLogEntry();
		if (ilog instanceof AsyncJobLogEntry)
			return ((AsyncJobLogEntry) ilog).getStartTime();
		if (ilog instanceof SchedulerLogEntry)
			return ((SchedulerLogEntry) ilog).getStartTime();
		throw new ReportMartException("Error is start time");
	}

	public Date getStopTime() throws ReportMartException
	{
		InterestLogEntry ilog = this.getInternalLogEntry();
		if (ilog instanceof AsyncJobLogEntry)
			return ((AsyncJobLogEntry) ilog).getStopTime();
		if (ilog instanceof SchedulerLogEntry)
			return ((SchedulerLogEntry) ilog).getStopTime();
		throw new ReportMartException("Error is stop time");
	}

	public String getJobName() throws ReportMartException
	{
		return getInternalLogEntry().getEventName();
	}
}
