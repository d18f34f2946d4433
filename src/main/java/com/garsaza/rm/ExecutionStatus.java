/*
 * Declares read-only access to the record of one job run: its error text, output, status, user,
 * start and stop times and job name.
 */
package com.garsaza.rm;

import java.util.Date;

public interface ExecutionStatus
{
	public final int ASYNC_JOB = 1;

	public final int SCHEDULED_JOB = 4;

	/**
	 * ALL_JOB ORs the bits 1, 2 and 4 into 7, so it covers both ASYNC_JOB and SCHEDULED_JOB.
	 */
	public final int ALL_JOB = (0x0001 | 0x0002 | 0x0004);

	public String getErrorMessage() throws ReportMartException;

	public JobOutput getJobOutput() throws ReportMartException;

	public boolean getStatus() throws ReportMartException;

	public String getUser() throws ReportMartException;

	public Date getStartTime() throws ReportMartException;

	public Date getStopTime() throws ReportMartException;

	public String getJobName() throws ReportMartException;

}
