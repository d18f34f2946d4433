/*
 * Adapts an authorization RoleMask to the OutputMask interface, converting int resource codes to
 * PermissionType values through AuthorizationImpl and wrapping each ResourceMask as an
 * RMResourceMaskImpl with the same session. Create and remove calls change the RoleMask in memory
 * and set the modified flag. Update writes the whole RoleMask through the authorization service
 * only while that flag is set, then clears it.
 */
package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.services.authorization.PermissionType;
import com.brio.one.services.authorization.ResourceMask;
import com.brio.one.services.authorization.RoleMask;
import com.brio.one.services.authorization.utils.AuthPrintHelper;

public class OutputMaskImpl implements OutputMask
{
    private RoleMask m_mask;
    private Session m_session;
    /**
     * Tracks unsaved changes to m_mask. It is set before each create or remove call runs, so even
     * a remove that returns false or throws leaves it set, and the next update still saves.
     */
    private boolean modified = false;

    public OutputMaskImpl(Session session, RoleMask mask)
    {
        m_session = session;
        m_mask = mask;
    }

    public RMResourceMask createRMResourceMask(int resource) throws ReportMartException
    {
        PermissionType permType = getPermType(resource);
        modified = true;
        return new RMResourceMaskImpl( m_session, getInternalRoleMask().createResourceMask(permType) );
    }

    public QueryVector listResourceMasks() throws ReportMartException
    {
        ResourceMask[] list = 
                    getInternalRoleMask().getResourceMaskList();

        QueryVectorImpl qvector = new QueryVectorImpl();
        // A null list from the RoleMask gives an empty vector rather than null.
        if (list == null)
            return qvector;
        for (int i = 0; i < list.length; i++) {
            qvector.addElement(new RMResourceMaskImpl( m_session, list[i] ));
        }
        return qvector;
    }

    /**
     * Lookups leave modified unchanged, so edits made only through the returned mask are not sent
     * by update unless a create or remove has also set the flag.
     */
    public RMResourceMask getResourceMask(int resource) throws ReportMartException
    {
        PermissionType permType = getPermType(resource);
        return new RMResourceMaskImpl( m_session, getInternalRoleMask().getResourceMask(permType) );
    }

    public boolean removeResourceMask(int resource) throws ReportMartException
    {
        PermissionType permType = getPermType(resource);
        modified = true;
        return getInternalRoleMask().removeResourceMask(permType);
    }

    public boolean removeResourceMask(RMResourceMask resourceMask) throws ReportMartException
    {
        modified = true;
        return getInternalRoleMask().removeResourceMask( resourceMask.getInternalResourceMask() );
    }

    public com.brio.one.services.authorization.RoleMask getInternalRoleMask()
    {
        return m_mask;
    }

    public void update() throws ReportMartException
    {
        try{
            if(modified){
                m_session.getAuthorization().getAuthorizationService().setRoleMask( getInternalRoleMask() );
                // Cleared only after setRoleMask returns; if it throws, the flag stays set and a
                // later update tries again.
                modified = false;
            }
        }
        catch(BaseException e){
            throw new ReportMartException(e);
        }
    }

    private PermissionType getPermType(int resource)
        throws ReportMartException
    {
        return AuthorizationImpl.getPermissionType(resource);
    }

    public String print() throws ReportMartException
    {
        try{
            return AuthPrintHelper.print(m_session.getClient(), getInternalRoleMask());
        }
        catch(BaseException e){
                throw new ReportMartException(e);
        }
    }

    public Session getSession()
    {
        return m_session;
    }
}
