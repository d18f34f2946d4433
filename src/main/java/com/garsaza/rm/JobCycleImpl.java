package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.brio.one.services.authorization.utils.AuthorizationHelper;
import com.garsaza.transformer.Identifier;

/**
 * Implementation of the JobCycle ReportMart object.
 */
public class JobCycleImpl extends RMBaseImpl implements JobCycle {
    /**
     * Every accessor reads and writes through this wrapped transformer cycle, so this class keeps
     * no copy of name, folder or identifier.
     */
    private com.garsaza.transformer.JobCycle m_cycle;

    public JobCycleImpl() {
        this(new com.garsaza.transformer.JobCycle());
    }

    public JobCycleImpl(com.garsaza.transformer.JobCycle cycle) {
        m_cycle = cycle;
    }

    /**
     * The identifier is set after construction because the wrapped cycle is built from name and
     * category only.
     */
    public JobCycleImpl(Identifier uuid, Identifier catUUID, String name) {
        this(new com.garsaza.transformer.JobCycle(name, catUUID));
        ((com.garsaza.transformer.JobCycle)__getTAPIJobCycle()).setIdentifier(uuid);
    }

    public com.garsaza.transformer.JobCycle __getTAPIJobCycle() {
        return m_cycle;
    }

    /**
     * @return the ObjectID of the Category object for this JobCycle.
     * @exception ReportMartException if an error occurs accessing the Category.
     */
    public ObjectID getCategory() throws ReportMartException {
        // Any failure, including a null folder UUID, reaches the caller as ReportMartException.
        try {
            return new ObjectID(__getTAPIJobCycle().getFolderUUID().toString());
        } catch (Exception e) {
            throw new ReportMartException(e);
        }
    }

    /**
     * Sets the category object for this JobCycle to be categoryID.
     * @param categoryID - the ObjectID of the Category to be set.
     * @exception ReportMartException if an error occurs setting the Category.
     */
    public void setCategory(ObjectID categoryID) throws ReportMartException {
        try {
            // The category is carried over by its string form. A null categoryID fails inside the
            // try and is wrapped as ReportMartException.
            __getTAPIJobCycle().setFolderUUID(new Identifier(categoryID.toString()));
        } catch (Exception e) {
            throw new ReportMartException(e);
        }
    }

    /**
     * Sets the category object for this JobCycle to be category.
     * @param category - the Category to be set.
     * @exception ReportMartException if an error occurs setting the Category.
     */
    public void setCategory(Category category) throws ReportMartException {
        setCategory(category.getObjectID());
    }

    /**
     * Returns the name of this JobCycle.
     */
    public String getName() {
        return __getTAPIJobCycle().getName();
    }

    /**
     * Sets the name of this JobCycle.
     * @param name - the name to set
     */
    public void setName(String name) {
        // A null name is replaced by an empty string before it reaches the wrapped cycle.
        if(name == null)
            name = "";

        __getTAPIJobCycle().setName(name);
    }

    /**
     * Returns the internal UUID of the job cycle
     * @return UUID of the job cycle.
     */
    public Uuid getUuid() throws ReportMartException {
        return __getTAPIJobCycle().getUuid();
    }

    /**
     * Access checks use the cycle's own UUID as the instance ID, so this returns the same value as
     * getUuid.
     */
    public Uuid getAccessId() throws ReportMartException {
        return __getTAPIJobCycle().getUuid();
    }

    /**
     * Requires a non-null session and a cycle that already has a UUID. BaseException from the
     * lookup is wrapped in ReportMartException.
     */
    public InstancePermission getInstancePermission(Session s) throws ReportMartException {
        if (s == null) {
            throw new ReportMartException("Session not created correctly");
        }
        try {
            Uuid instanceID = getAccessId();
            if (instanceID == null) {
                throw new ReportMartException("Job must be created in the persistent before invoking this method");
            }
            return new InstancePermissionImpl(s, AuthorizationHelper.getPermission(s.getClient(),instanceID));
        } catch (BaseException ex) {
            throw new ReportMartException(ex);
        }
    }

    /**
     * Same preconditions as getInstancePermission, but this reads the role mask for the cycle's
     * UUID from the session's authorization service.
     */
    public OutputMask getOutputMask(Session s) throws ReportMartException {
        if (s == null) {
            throw new ReportMartException("Session not created correctly");
        }
        try {
            Uuid instanceID = getAccessId();
            if (instanceID == null) {
                throw new ReportMartException("BQYJob must be created in the persistent before invoking this method");
            }
            return new OutputMaskImpl(s, s.getAuthorization().getAuthorizationService().getRoleMask(instanceID));
        } catch (BaseException ex) {
            throw new ReportMartException(ex);
        }
    }

    public void update() {
    }

    public void delete() {
    }

}
