package com.garsaza.rm;

import com.brio.one.common.Uuid;

/**
 * The AccessControl interface provides access to the access control settings 
 * and the instance permissions.
 * */

public interface AccessControl {
	
	/**
	 * 
	 * Returns an ID for access control settings
	 * */
	Uuid getAccessId() 
	throws ReportMartException;
	
	/**
	 * 
	 * Returns the set of permissions set for an instance
	 * @return The permissions set for the access control specified.
	 * */
	InstancePermission getInstancePermission() 
	throws ReportMartException;
	
}
