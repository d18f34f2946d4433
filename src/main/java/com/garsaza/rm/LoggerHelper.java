/*
 * Returns logging Log instances tagged with the component id "EPMSDK", looked up by name or by
 * class name.
 */
package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;

public class LoggerHelper 
{
	public static final String COMPONENT_ID = "EPMSDK";

	public static Log getLogger(String name)
	{
		// The second argument to Log.getLog is passed as null.
		Log log = Log.getLog(name, null, COMPONENT_ID);
		return (log);
	}

	public static Log getLogger(Class cls)
	{
		return (getLogger(cls.getName()));
	}
}
