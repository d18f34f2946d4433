/*
 * Extends task information with the task's group, per-user read, write and execute checks, its
 * jobs and job definitions, a sequential-run flag, a view-type code and the underlying scheduling
 * task; every method may throw ReportMartException.
 */
package com.garsaza.rm;

/**
 This class represents a job's schedule and other information.
*/
public interface Task extends TaskInfo {
    /**
     * Three distinct task-kind codes, numbered one through three.
     */
    public static final int PUBLIC_TASK = 1;
    public static final int PERSONAL_TASK = 2;
    public static final int UNNAMED_TASK = 3;

    public Group getGroup() throws ReportMartException;

    public void setGroup(Group group) throws ReportMartException;

    public boolean canRead(User user) throws ReportMartException;
    public boolean canWrite(User user) throws ReportMartException;
    public boolean canExecute(User user) throws ReportMartException;

    public Job[] getJobs() throws ReportMartException;

    public boolean getSequential() throws ReportMartException;
    public void setSequential(boolean sequential)
            throws ReportMartException;

    public int getViewType() throws ReportMartException;

    public QueryVector getJobDefinitions()
            throws ReportMartException;

    public com.garsaza.transformer.scheduling.Task getInternalTask()
            throws ReportMartException;
}
