package com.garsaza.rm;

/**
 * ReportMart Resource common interface
 * Provide common behaviors to objects that use the Access and Security mechanism.
 *
 */
public interface RMResource extends RMBase, NamedObject, Updateable {

    /**
     * Returns the description of a resource.
     *
     */
    String getDescription() throws ReportMartException;

    /**
     * Sets the description of a resource.
     *
     */
    void setDescription(String description) throws ReportMartException;

     /**
     * Sets the name of a resource.
     *
     */
    void setName(String name) throws ReportMartException;


    /**
     *  Checks if the object has the ReportMart specified role for
     *  the session user
     *
     */
    boolean checkSystemRole(Role role) throws ReportMartException;

    /**
     * This method is used to return a reference to resource's custom
     * permission object
     *
     */
    InstancePermission getInstancePermission() throws ReportMartException;


    /**
     * This method is used to set the resource's custom permission object
     *
     */
    void setInstancePermission(InstancePermission permission) throws ReportMartException;

}
