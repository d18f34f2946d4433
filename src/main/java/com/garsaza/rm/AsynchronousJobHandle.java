package com.garsaza.rm;

import java.util.Date;

/**
 * This interface is used to perform job-related operations with the current
 * job.
 */
public interface AsynchronousJobHandle
{
	/**
	 * Gets the job name.
	 * @return the job name
	 * @throws ReportMartException if an error occurs
	 */
	String getJobName() throws ReportMartException;

	/**
	 * Gets the job handle ID.
	 * @return the handle ID
	 * @throws ReportMartException if an error occurs
	 */
	String getHandleID() throws ReportMartException;

	/**
	 * Gets the job state.
	 * @return the job state
	 * @throws ReportMartException if an error occurs
	 */
	int getCurrentState() throws ReportMartException;

	/**
	 * Terminates the asynchronous job.
	 * @throws ReportMartException if an error occurs
	 */
	void terminateAsynchronousJob() throws ReportMartException;

	/**
	 * Waits for completion of asynchronous job.
	 * @return int the job state after wait is complete
	 * @throws ReportMartException if an error occurs
	 */
	int waitForAsynchronousJob() throws ReportMartException;

	/**
	 * Gets the schedule name.
	 * @return the name of the schedule
	 * @throws ReportMartException if an error occurs in the getScheduleName process or the execution of the process.
	 */
	public String getScheduleName() throws ReportMartException;

	/**
	 * Retrieves path of the category to store the job's output.
	 * @return String category path or null
	 * @throws ReportMartException if an error occurs
	 */
	public String getCategoryPath() throws ReportMartException;
   
    /**
     * Retrieves the start date/time for the job or null if has not been started.
	 * @throws ReportMartException if an error occurs
     */
    public Date   getStartTime() throws ReportMartException;
}
