package com.garsaza.rm;

import com.garsaza.transformer.JobCycleList;

/**
 * The JobCycleList object represents a list of BQYJobCycle objects.
 *
 * Methods:
 *
 *  public                           BQYJobCycleList()
 *  public                           BQYJobCycleList(JobCycleList m_cyclelist)
 *  public     JobCycleList          internalCycleList()
 *  public                           size()
 *  public     BQYJobCycle           elementAt(int o)
 *  public                           removeAllElements()
 *  public                           addElement(BQYJobCycle cycle)
 *  public                           addElements(BQYJobCycle[] cycles)
 *  public                           addElements(BQYJobCycleList list)
 *  public                           cycleNumberFromName(java.lang.String cycleName)
 *  public     java.lang.String      cycleNameFromNumber(int nCycle)
 *  public                           print() 
 * 
 */

public class BQYJobCycleList
{
	private JobCycleList m_cyclelist;
	
	// TODO : Consider keeping a vector of BQYJobCycle internally. It's cleaner.
	
    /**
	 * Creates an empty BQYJobCycleList object.
	 */
	public BQYJobCycleList()
	{
		this(new JobCycleList());
	}
	
	/**
	 * Creates a BQYJObCycleList object given an internal
	 * JobCycleList object.
	 */
	public BQYJobCycleList(JobCycleList jobcycles)
	{		
		// The given list is kept as is, not copied.
		m_cyclelist = jobcycles;
	}

    public BQYJobCycleList(com.garsaza.transformer.JobCycle jobcycles[])
    {
        this();
        // Cycles are appended in array order; an empty array gives an empty list.
        for (int i = 0; i < jobcycles.length; i++)
            internalCycleList().addElement(jobcycles[i]);
    }
	
	/**
	 * Returns the internal representation of the 
	 * BQYJobCycleList object.
	 */
	public JobCycleList internalCycleList()
	{
		return m_cyclelist;
	}
	
	/**
	 * Returns the number of BQYJobCycle objects in the
	 * list.
	 */
	public int size()
	{
		return internalCycleList().size();
	}
	
	/**
	 * Returns the BQYJobCycle object in the list at 
	 * the index passed in.
	 */
	public BQYJobCycle elementAt(int o)
	{
		// Builds a new wrapper on every call.
		return new BQYJobCycle(internalCycleList().elementAt(o));
	}
	
	/**
	 * Removes all BQYJobCycle objects in the list.
	 */
	public void removeAllElements()
	{
		internalCycleList().removeAllElements();	
	}
	
	/**
	 * Adds the BQYJobCycle object passed in to the list.
	 */
	public void addElement(BQYJobCycle cycle)
	{
		internalCycleList().addElement(cycle.__getTAPIJobCycle());
	}
	
	/**
	 * Adds all BQYJobCycle objects in the array to
	 * the list.
	 */
	public void addElements(BQYJobCycle[] cycles)
	{
		for (int i = 0; i < cycles.length; i++)
			internalCycleList().addElement(cycles[i].__getTAPIJobCycle());
	}
	
	/**
	 * Adds all BQYJobCycle objects in the given 
	 * list to the current list.
	 */
	public void addElements(BQYJobCycleList list)
	{
		for (int i = 0; i < list.size(); i++)
			internalCycleList().addElement(list.elementAt(i).__getTAPIJobCycle());
	}
	
	/**
	 * Returns the index of the cycle in this ListCycle object
	 * that has the same name as the cycle name passed in. If
	 * no cycle is found with the same name then cycle number
	 * -1 is returned.
	 */
	public int cycleNumberFromName(java.lang.String name)
	{
        BQYJobCycleList bqyjcl = null;

		int nCycle = -1;
		int i = 0;
		int numCycles = size();
		for (i = 0; i < numCycles; i++)
		{
			String currentCycleName = elementAt(i).getName();
			// Null-named cycles never match, so the default cycle cannot be found by name, and a
			// null argument always returns -1.
			if (currentCycleName != null && currentCycleName.equals(name))
			{
				nCycle = i;
				// With duplicate names, the lowest index wins.
				break;
			}
		}
		
		return nCycle;
	}

	
	 /**
     * Returns the name of the cycle with the cycle index passed in.
     *
     * @param  nCycle The number (position) of the BQYJobCycle object in the
     * list in which we want the name of the cycle.
	 * @return String represntation of cycles name, null if no cycle is found
	 * with matching cycle number.
     */
	 public java.lang.String cycleNameFromNumber(int nCycle)
	 {
	     java.lang.String ret = null;

         // Valid range is 0 to size()-1. Outside it the method returns null, the same as a cycle
         // whose name is null.
         if (nCycle > -1 & nCycle < size())
             ret = elementAt(nCycle).getName();
		 return ret;
	 }
	

    /**
	 * Prints the contents of the BQYJobCycleList object to 
	 * standard output.
	 */
	public void print()
	{
		internalCycleList().print(1);
	}
}
