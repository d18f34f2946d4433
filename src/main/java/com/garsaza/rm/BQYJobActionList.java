package com.garsaza.rm;

import com.garsaza.transformer.JobActionList;

/**
 * The JobActionList object represents a list of BQYJobAction objects.
 *
 * Methods:
 *
 *  public                           BQYJobActionList() 
 *  public                           BQYJobActionList(JobActionList m_actionlist)
 *  public                           BQYJobActionList(JobAction[] actions)
 *  public     JobActionList         internalActionList()
 *  public                           size()
 *  public     BQYJobAction          elementAt(int index)
 *  public                           removeAllElements()
 *  public                           addElement(BQYJobAction action)
 *  public                           addElements(BQYJobAction[] actions)
 *  public                           addElements(BQYJobActionList list)
 *  public     BQYJobActionlist      getActionsByCycleNumber(int index)
 *  public                           print() 
 * 
 */

public class BQYJobActionList
{
  /**
   * All list state lives here. Wrappers are created on read and unwrapped on add.
   */
  private JobActionList m_actionlist;
  
  // TODO : Consider creating and keeping an internal vector of BQYJobActions. Cleaner.
  
  /**
	 * Creates an empty BQYJobActionList object.
	 */
	public BQYJobActionList()
	{
		this(new JobActionList());		
	}
	
	/**
	 * Creates a BQYJobActionList object given an internal JobActionList object.
	 */
	public BQYJobActionList(JobActionList actionlist)
	{
		// The given list is kept as is, not copied, so changes through either reference show in
		// both.
		m_actionlist = actionlist;
	}
	
	/**
	 * Creates a BQYJobActionList object given an array of internal JobAction objects.
	 */
	public BQYJobActionList(com.garsaza.transformer.JobAction [] jobactions)
	{
		this();
		// Actions are appended in array order; an empty array gives an empty list.
		for (int i = 0; i < jobactions.length; i++)
			internalActionList().addElement(jobactions[i]);
	}
	
	/**
	 * Returns the internal representation of the JobActionList object.
	 *
	 */
	public JobActionList internalActionList()
	{
		return m_actionlist;
	}
	
	/**
	 * Returns the number of BQYJobAction objects in the list.
	 *
	 */
	public int size()
	{
		return internalActionList().size();
	}
	
	/**
	 * Returns the BQYJobAction at the given index in the list.
	 */
	public BQYJobAction elementAt(int inx)
	{
		// Builds a new wrapper on every call, so two reads of the same index are never ==.
		return new BQYJobAction(internalActionList().elementAt(inx));
	}
	
	/**
	 * Removes all elements from the list.
	 */
	public void removeAllElements()
	{
		internalActionList().removeAllElements();
	}
	
	/**
	 * Adds the given BQYJobAction object to the list.
	 */
	public void addElement(BQYJobAction jobaction)
	{
		internalActionList().addElement(jobaction.__getTAPIJobAction());
	}
	
	/**
	 * Adds all of the BQYJobAction objects contained in the 
	 * array passed in to the list.
	 */
	public void addElements(BQYJobAction[] jobactions)
	{
		for (int i = 0; i < jobactions.length; i++)
			internalActionList().addElement(jobactions[i].__getTAPIJobAction());
	}
	
	/**
	 * Adds all the BQYJobAction objects contained in the
	 * BQYJobActionList to the list.
	 */
	public void addElements(BQYJobActionList jobactlist)
	{
		for (int i = 0; i < jobactlist.size(); i++)
			internalActionList().addElement(jobactlist.elementAt(i).__getTAPIJobAction());
	}
	
	/**
	 * Returns a subset of the BQYJobAction objects contained in the
	 * list.
	 *
	 * @param  cycleinx The cycle index of the BQYJobAction objects to 
     * return in the subset list.
	 * @return BQYJobActionList
	 */
	public BQYJobActionList getActionsByCycleNumber(int cycleinx)
	{
		// The subset comes back wrapped in a new BQYJobActionList.
		return new BQYJobActionList(internalActionList().getActionsByCycleNumber(cycleinx));
	}
	
	/**
	 * Prints the contents of the BQYJobActionList object to 
	 * standard output.
	 */
	public void print()
	{
		internalActionList().print(1);
	}
}
