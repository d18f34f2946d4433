/*
 * Instance permission for BQY job output that refuses to save unless every role accessor has an
 * adaptive state role set; when all do, saving is left to the parent class.
 */
package com.garsaza.rm;

public class BQYJobOutputInstancePermissionImpl extends com.garsaza.rm.InstancePermissionImpl implements com.garsaza.rm.Message
{

	public BQYJobOutputInstancePermissionImpl(com.garsaza.rm.Session session, com.brio.one.services.authorization.ObjectPermission accessRights )
	{
		super(session,accessRights);
	}//Constructor

	private static com.brio.one.mgmt.logging.Log log = com.garsaza.rm.LoggerHelper.getLogger(com.garsaza.rm.BQYJobOutputInstancePermissionImpl.class);
    
    public void update() throws com.garsaza.rm.ReportMartException
    {
    	com.garsaza.rm.QueryVector roleAccessorList = getRoleAccessorList();
    	// The first accessor without an adaptive state role stops the loop and throws
    	// BQYJOBOUTPUT_PERMISSION_002 before super.update runs, so nothing is saved; an empty
    	// accessor list goes straight to super.update.
    	for(int i = 0, n = roleAccessorList.size(); i < n; i++)    		
    	{
    		if(((com.garsaza.rm.RoleAccessor)roleAccessorList.elementAt(i)).getAdaptiveStateRole() == null)
    		{
    			log.info("Adaptive state role for BQY job output is not set.");
	    		throw new com.garsaza.rm.ReportMartException(
	        						"BQYJOBOUTPUT_PERMISSION_002",
	        						(java.lang.String[])null);    			
    		}	
    	}
    	super.update();
    }//update()

}
