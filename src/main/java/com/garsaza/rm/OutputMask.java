package com.garsaza.rm;

import com.brio.one.services.authorization.RoleMask;

/**
 * Provides functions to list, add and remove MaskForFile which determines the
 * access privileges to ReportFile,QueryFile,PackageFile and PackageBuildFile
 *    <p>
 *  Internal usage only. Represents mask to configure output access privileges.
 */
public interface OutputMask
{
    /**
     * Simple access permission
     */
    public final static int FILE = 0;
    /**
     * Scheduling and DisributionLists permission on Package type
     */
    public final static int JOB = 1;
    /**
     * Scheduling permission on package build
     */
    public final static int BQY_JOB = 2;

    /**
     * Create MaskForFile with specified mask
     *
     * @param mask Mask for ReportMartConstants.BQY_JOB,ReportMartConstants.JOB,ReportMartConstants.FILE .
     * @return MaskForFile "RMResourceMask"
     * @exception ReportMartException
     */
    RMResourceMask createRMResourceMask(int mask) throws ReportMartException;

    /**
     * List all the specified MaskForFile in the RoleMask Object
     * @return QueryVector of the RMResourceMask objects
     * @exception ReportMartException
     */
    public QueryVector listResourceMasks() throws ReportMartException;

    /**
     * Returns the specified MaskForFile in the RoleMask Object
     * @param mask Mask for ReportMartConstants.BQY_JOB,ReportMartConstants.JOB,ReportMartConstants.FILE .
     * @return Equivalent to the mask supplied.
     * @exception ReportMartException
     */
    RMResourceMask getResourceMask( int mask )
        throws ReportMartException;

    /**
     * Removes the specified MaskForFile from the RoleMask Object
     * @param mask Mask for ReportMartConstants.BQY_JOB,ReportMartConstants.JOB,ReportMartConstants.FILE .
     * @return If successfully removed return true else false
     * @exception ReportMartException
     */
    boolean removeResourceMask( int mask )
        throws ReportMartException;

    /**
     * Removes the specified RMResourceMask from the RoleMask Object
     * @param resourceMask The mask to be removed
     * @return If successfully removed return true else false
     * @exception ReportMartException
     */
    boolean removeResourceMask( RMResourceMask resourceMask )
        throws ReportMartException;

    /**
     * Returns the internal datatype of the RoleMask.
     *
     * @return RoleMask Object of the role specified for the Mask.
     */
    RoleMask getInternalRoleMask();

     /**
     * Save RoleMask through the authorization service
     * @exception ReportMartException
     */
    void update() throws ReportMartException;
}
