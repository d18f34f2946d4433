package com.garsaza.rm;

import com.garsaza.transformer.Identifier;

/**
 * The JobCycle object represents the description of a JobCycle and the 
 * JobSchedules for the cycle.
 *
 * There is always at least one JobCycle object associated with every 
 * Job object, this is the default cycle as it can be called. This
 * is a cycle object that has a 'null' value for the name of the cycle.
 * Additional cycles can be added if desired after the object is in
 * the repository. They will be identified in the logs and scheduled
 * messages coming from the server by labels you provide.
 *
 * Each cycle also has information about the jobschedule for the 
 * cycles.
 *  
 * Methods:
 *      
 *      public                           BQYJobCycle()
 *      public                           BQYJobCycle(JobCycle jobcycle)
 *      public                           BQYJobCycle(Identifier jobactionid, Identifier boqdocid, String cyclename)
 *
 */

public class BQYJobCycle extends JobCycleImpl
{
    private com.garsaza.transformer.JobCycle m_cycle;

    /**
	 * Creates a new BQYJobCycle object.
	 */

	public BQYJobCycle() 
	{
	}

	/**
	 * Creates e new BQYJobCycle object given an internal JobCycle object.
	 */
	public BQYJobCycle(com.garsaza.transformer.JobCycle jobcycle)
	{
        // Wraps the given internal cycle through the superclass.
        super(jobcycle);
	}

    public BQYJobCycle(Identifier jobactionid, Identifier boqdocid, String cyclename)
    {
        // Identifies the cycle by job action ID, document ID and name. A null name marks the
        // default cycle.
        super(jobactionid, boqdocid, cyclename);
    }

}
