/*
 * Wraps a RoleMask from the authorization service together with the session it came from. The
 * create and remove methods convert the int permission type through
 * AuthorizationImpl.getPermissionType and act on the local RoleMask. Each returned ResourceMask is
 * wrapped in an RMResourceMaskImpl bound to the same session. Changes stay local until update
 * sends the whole role mask to the authorization service reached through the session. print
 * formats the mask with AuthPrintHelper using the session's client.
 */
package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.services.authorization.PermissionType;
import com.brio.one.services.authorization.ResourceMask;
import com.brio.one.services.authorization.RoleMask;
import com.brio.one.services.authorization.utils.AuthPrintHelper;

public class PublishMaskImpl implements PublishMask{
    private RoleMask m_mask;
    private Session m_session;
    /**
     * Only createRMResourceMask and the two removeResourceMask methods set this flag; update
     * clears it.
     */
    private boolean modified=false;
    public PublishMaskImpl(Session session,RoleMask mask){
        m_session=session;
        m_mask=mask;
    }
    /**
     * The flag is set after the permission type is converted, so a failing conversion leaves it
     * unchanged.
     */
    public RMResourceMask createRMResourceMask(int permissionType)throws ReportMartException{
        PermissionType pt=AuthorizationImpl.getPermissionType(permissionType);
        modified=true;
        return new RMResourceMaskImpl(m_session,getInternalRoleMask().createResourceMask(pt));
    }
    //convert the array to query Vector
    public QueryVector listResourceMasks()throws ReportMartException{
    	// A null list from the role mask yields an empty vector rather than null.
    	ResourceMask array[]=getInternalRoleMask().getResourceMaskList();
        QueryVectorImpl qv=new QueryVectorImpl();
        if(array==null) return qv;
        for(int i=0;i<array.length;i++){
            qv.addElement(new RMResourceMaskImpl(m_session,array[i]));
        }
        return qv;
    }
    public RMResourceMask getResourceMask(int permissionType) throws ReportMartException{
		PermissionType pt=AuthorizationImpl.getPermissionType(permissionType);
		ResourceMask rmask=this.getInternalRoleMask().getResourceMask(pt);
        // Returns null, not an empty wrapper, when no mask exists for that permission type.
        if(rmask==null)return null;
        return new RMResourceMaskImpl(m_session,rmask);
    }

    /**
     * The flag is set even if removal returns false, so a later update still sends the role mask.
     */
    public boolean removeResourceMask(int permissionType) throws ReportMartException{
        PermissionType pt=AuthorizationImpl.getPermissionType(permissionType);
        modified=true;
		return this.getInternalRoleMask().removeResourceMask(pt);
    }

    public boolean removeResourceMask(RMResourceMask rmResourceMask) throws ReportMartException{
        modified=true;
		return this.getInternalRoleMask().removeResourceMask(rmResourceMask.getInternalResourceMask());
    }

    public RoleMask getInternalRoleMask(){
        return m_mask;
    }
    /**
     * The flag is cleared only after setRoleMask returns, so after a BaseException, which arrives
     * wrapped, another update call resends the mask.
     */
    public void update() throws ReportMartException{
        try{
            if(modified){
        	  this.m_session.getAuthorization().getAuthorizationService().setRoleMask(getInternalRoleMask());
        	  modified=false;
            }
        }catch(BaseException be){throw new ReportMartException(be);}
    }
	public String print() throws ReportMartException
	{
		try{
			return AuthPrintHelper.print(m_session.getClient(), getInternalRoleMask());
		}catch(BaseException e){throw new ReportMartException(e);}
	}

    public Session getSession(){
        return m_session;
    }
}
