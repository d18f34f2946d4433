/*
 * Wraps an authorization ResourceMask and turns the mask's accessors into RoleAccessorImpl objects
 * that share this wrapper's session. Each grantee passed in (User, Group or Role) is first reduced
 * to its internal subject, subject group or role, which is the object the mask works with. Create,
 * get and set calls go through getInternalResourceMask, and every BaseException from the mask is
 * rethrown as a ReportMartException.
 */
package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.services.BusinessObject;
import com.brio.one.services.authorization.Accessor;
import com.brio.one.services.authorization.ResourceMask;
import com.brio.one.services.authorization.utils.AuthPrintHelper;

public class RMResourceMaskImpl
    implements RMResourceMask {

    private ResourceMask m_mask;
    private Session m_session;

    /**
     * Neither argument is checked here; listRoleAccessors tests for a null mask and returns an
     * empty result.
     */
    public RMResourceMaskImpl(Session session, ResourceMask mask) {
        m_session = session;
        m_mask = mask;
    }

    /**
     * Creates a new object role accessor between the grantee/user and an object.
     * The object role accessor describes the access, defined by a role, a grantee
     * or user has on an object.
     *
     * @param grantee An AssignableGrantee (or a grantee)
     * @return a RoleAccessor object describing the access the grantee has on the object
     */
    public RoleAccessor createRoleAccessor(RMResource grantee) throws
        ReportMartException {
        Accessor accessor = null;
        Object grantee_or_user;
        // Tests run in order User, Group, Role, and each branch casts to the matching Impl class.
        // Any other resource type is rejected before the mask is touched.
        if (grantee instanceof User)
            grantee_or_user = ( (UserImpl) grantee).getSubject();
        else if (grantee instanceof Group)
            grantee_or_user = ( (GroupImpl) grantee).getSubjectGroup();
        else if (grantee instanceof Role)
            grantee_or_user = ( (RoleImpl) grantee).getInternalRole();
        else
            throw new ReportMartException("Not a valid RoleAccessor object");


        try {
            // The internal object is passed to the mask as a BusinessObject, and the mask builds
            // the new accessor from it.
            accessor = getInternalResourceMask().createAccessor((BusinessObject) grantee_or_user);
        }
        catch (BaseException ex) {
            throw new ReportMartException(ex);
        }

        // A null accessor from the mask gives a null result rather than a wrapper around null.
        return (accessor != null) ? new RoleAccessorImpl(m_session, accessor) : null;
    }

    /**
     * Maps the grantee exactly as createRoleAccessor does, but looks up an accessor that already
     * exists; null means the grantee has none on this mask.
     */
    public RoleAccessor getRoleAccessor(RMResource grantee) throws
        ReportMartException {
        Accessor accessor = null;

        Object grantee_or_user;
        if (grantee instanceof User)
            grantee_or_user = ( (UserImpl) grantee).getSubject();
        else if (grantee instanceof Group)
            grantee_or_user = ( (GroupImpl) grantee).getSubjectGroup();
        else if (grantee instanceof Role)
            grantee_or_user = ( (RoleImpl) grantee).getInternalRole();
        else
            throw new ReportMartException("Not a valid RoleAccessor object");


        try {
            accessor = getInternalResourceMask().getAccessor((BusinessObject) grantee_or_user);
        }
        catch (BaseException ex) {
            throw new ReportMartException(ex);
        }

        return (accessor != null) ? new RoleAccessorImpl(m_session, accessor) : null;

    }

    /**
     * Always returns a vector: it is empty when the mask or its accessor list is null, and
     * otherwise holds one wrapper per accessor in the mask's order.
     */
    public QueryVector listRoleAccessors() throws ReportMartException {
        QueryVectorImpl accessors = new QueryVectorImpl();

        ResourceMask mask = getInternalResourceMask();
        if (mask == null)
            return accessors;

        Accessor list[] = mask.getAccessorList();
        if (list == null)
            return accessors;

        for (int i = 0; i < (list.length); i++) {
            accessors.addElement(new RoleAccessorImpl(m_session, list[i]));
        }
        return accessors;
    }

    /**
     * A null array leaves the mask unchanged, but a zero-length array is passed through. Each
     * element must be a RoleAccessorImpl, because its internal accessor is unwrapped and the whole
     * list is handed to the mask in a single call.
     */
    public void setRoleAccessors(RoleAccessor[] accessors) throws
        ReportMartException {
        if (accessors == null)
            return;
        Accessor [] aa = new Accessor[accessors.length];
        for (int i = 0; i < accessors.length; i++) {
        	aa[i] = ((RoleAccessorImpl)accessors[i]).getInternalAccessor();
        }
        getInternalResourceMask().setAccessorList(aa);
    }

    public int getPermissionType() throws ReportMartException {
        // Looks up the mask's resource type id and converts it through AuthorizationImpl into this
        // package's permission type.
        return AuthorizationImpl.getLocalPermissionType(getInternalResourceMask().
            getResourceTypeId());
    }


    public ResourceMask getInternalResourceMask() {
        return m_mask;
    }

    public String print() throws ReportMartException {
        try {
            // Text is rendered by the helper using the session's client.
            return AuthPrintHelper.print(m_session.getClient(), getInternalResourceMask());
        }
        catch (BaseException ex) {
            throw new ReportMartException(ex);
        }
    }

}
