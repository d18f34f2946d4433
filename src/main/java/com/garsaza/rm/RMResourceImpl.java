package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.services.Resource;

/**
 * RMResource implementation base class
 * to handle access/security.
 *
 */
public abstract class RMResourceImpl
    extends RMBaseImpl
    implements RMResource {
    /** Internal generic Resource object **/
    protected Resource m_resource;

    /**
     * m_resource stays null here, so every method using getInternalResource throws until a
     * subclass assigns it.
     */
    protected RMResourceImpl(String objid) {
        super(objid);
    }


    protected RMResourceImpl(Resource resource)
        throws ReportMartException {
        // init runs before super as its argument. It rejects a null resource and supplies the
        // object id from the resource identifier.
        super(init(resource));
        m_resource = resource;

    }

    protected static String init(Resource resource)
        throws ReportMartException {

        if (resource == null) {
            // "resource" is passed as the argument naming the null parameter.
            throw new ReportMartException("PARM_NULL", new String[] {
                                          "resource"});
        }
        try {
            return resource.getIdentifier().toString();
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }

    }




    /**
     * Returns the description of a resource.
     *
     */
    public String getDescription() throws ReportMartException {
        try {
            return getInternalResource().getDescription();
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    /**
     * Sets the description of a resource.
     *
     */
    public void setDescription(String description) throws ReportMartException {
        try {
            getInternalResource().setDescription(description);
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }


     /**
     * Returns the name of a resource.
     *
     */
    public String getName() {
        // Unlike the other accessors, this swallows every failure, including an uninitialized
        // resource, and returns null.
        try {
            return getInternalResource().getName();
        } catch (Exception be) {
            return null;
        }
    }

    /**
     * Sets the name of a resource.
     *
     */
    public void setName(String name) throws ReportMartException {
        try {
            getInternalResource().setName(name);
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }



    /**
     *  Checks if the object has the ReportMart specified role for
     *  the session user
     *
     */
    public boolean checkSystemRole(Role role) throws ReportMartException {
        try {
            // role must be non-null. Only the identifier of its internal role is passed on.
            return getInternalResource().checkSystemRole(
                   role.getInternalRole().getIdentifier());
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }
    /**
     * This method is used to return a reference to resource's custom
     * permission object. The default implementation throws an exception.
     * Override in derived classes to return actual instance
     * permissions.
     *
     */
    public InstancePermission getInstancePermission() throws ReportMartException {
        // Overrides the base class default, which returns null, with a throwing one.
        throw new ReportMartException("Superclass method invoked");
    }

    /**
     * This method is used to set the resource's custom permission object.
     * Override in derived classes
     *
     */
    public void setInstancePermission(InstancePermission instancePermission) throws ReportMartException {
        try {
            // A null instancePermission raises NullPointerException, not ReportMartException.
            getInternalResource().setPermission(instancePermission.getInternalPermission());
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    public Resource getInternalResource() throws ReportMartException {
      	if (m_resource == null) {
      		throw new ReportMartException("Not properly Initialized!!");
      	}
        return m_resource;
    }
}
