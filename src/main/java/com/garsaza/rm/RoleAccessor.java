package com.garsaza.rm;

import com.brio.one.services.authorization.Accessor;

/**
 * Represents the accessor of Roles.
 * 
 */
public interface RoleAccessor {

	
	/**
	 * Add a system role to this resource.
	 * @param   role    specified role
	 * @exception ReportMartException if an error occurs
	 */
	public void addSystemRole(Role role) throws ReportMartException;
	
	/**
	 * Remove a  system role  from this resource.
	 * @param   role    specified role
	 * @exception ReportMartException if an error occurs
	 */
	public void removeSystemRole(Role role) throws ReportMartException;	
			
	/**
	 * Retrieves all the roles associated with this resource.
     * @return all the roles associated with this resource
     * @exception ReportMartException if an error occurs
     */
	public QueryVector getRoles() throws ReportMartException;	
	
	/**
	 * Retrieves the System Role associated with this resource.
     * @return the system role associated with this resource 
     * @exception ReportMartException if an error occurs
     */
	public Role getSystemRole() throws ReportMartException;
	
	/**
	 * Sets a system role associated with this resource.
     * For any resource only one system role can be associated.
     * This should not be an AdaptiveStateRole
     * @param role to be associated 
     * @exception ReportMartException if an error occurs.
     */
	public void setSystemRole(Role role) throws ReportMartException;
	
	/**
	 * Retrieves the Adaptive State Role associated with this resource.
     * @return the adaptive state role associated with this resource 
     * @exception ReportMartException if an error occurs
     */
	public Role getAdaptiveStateRole() throws ReportMartException;
	
	/**
	 * Sets the Adaptive State Role associated with this resource.
     * For any resource only one Adaptive State role can be associated.
     * This should be an AdaptiveStateRole
     * @param role to be associated 
     * @exception ReportMartException if an error occurs.
     */
	public void setAdaptiveStateRole(Role role) throws ReportMartException;	
	
	/**
	 * Retrieves the associated Accessor on which this resource is defined.
     * @return the accessor  
     * @exception ReportMartException if an error occurs.
     */	
	public RMResource getAccessor() throws ReportMartException;
	
	/**
	 * Retrieves the associated accessor on which this resource is defined.
     * @return the accessor 
     * @exception ReportMartException if an error occurs.
     */	
	public Accessor getInternalAccessor() throws ReportMartException;

	/**
	 * Retrieves the name of the accessor on which this resource is defined.
	 * @return name of the accessor 
	 * @exception ReportMartException if an error occurs.
     */
	public String getName() throws ReportMartException;

}
