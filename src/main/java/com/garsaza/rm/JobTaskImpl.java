package com.garsaza.rm;

import java.util.Vector;

/**
 * Parameter list built for running a job, with its runtime parameters.
 */
public class JobTaskImpl  extends ParameterListImpl {
    /**
     * Constructor for object based job task
     * @param job - job to be executed
     * @param parameterList - list of runtime parameters and values to be used when running
     * @exception ReportMartException if an error occurs building the job task.
     */
    JobTaskImpl(Session s,String name, String description, boolean onlyExecuteOnce, Job job, Vector parameterList) throws ReportMartException {
        // Passes null and 2 to the superclass. The second constructor passes the same values and
        // does not forward user or group.
        super(s,name, description, onlyExecuteOnce, job, parameterList,null,2);
    }

    /**
     * Constructor for object based job task; user and group are not used.
     * @param job - job to be executed
     * @param parameterList - list of runtime parameters and values to be used when running
     * @exception ReportMartException if an error occurs building the job task.
     */
    JobTaskImpl(Session s, String name, String description, boolean onlyExecuteOnce, User user, Group group, Job job, Vector parameterList) throws ReportMartException {
        super(s, name, description, onlyExecuteOnce, job, parameterList,null,2);
    }

}
