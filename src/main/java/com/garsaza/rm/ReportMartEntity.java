package com.garsaza.rm;

import java.util.Date;

/**
 * Common attributes of stored entities. In ReportMartEntityImpl the setters only record changes
 * locally, and update() submits them.
 */
public interface ReportMartEntity extends RMBase,NamedObject,Updateable {

   /**
    * ReportMartEntityImpl returns the name here, which is null when there is no container.
    */
   public String toString();
    /**
     * returns the name of this ReportMartEntity
     */
    public String getName();

    /**
     * sets the name of this ReportMartEntity
     */
    public void setName(String sName) throws ReportMartException;

    /**
     * deletes this ReportMartEntity
     */
    public void delete() throws ReportMartException;

    /**
     * updates changes made to this object
     */
    public void update() throws ReportMartException;

    /**
     * returns the ReportMartEntity's description
     */
    public String getDescription();

    /**
     * sets the ReportMartEntity's description
     */
    public void setDescription(String description) throws ReportMartException;
    
    /**
     * returns the group associated with this object
     */
    public Group getGroup() throws ReportMartException;

    /**
     * sets the group of this object
     */
    public void setGroup(Group group) throws ReportMartException;

    /**
     * gets the expiration date of this object
     */
    public Date getExpiration();

    /**
     * sets this object's expiration date.
     * This method is only valid for a Bundle, User & ResultInst
     */
    public void setExpiration(Date date) throws ReportMartException ;

     /**
     * returns the date this object was created
     */
    public Date getDateCreated();

    /**
     * gets the last accessed time for this object
     */
    public Date getLastAccess() ;

    /**
     * gets the last modified time for this object
     */
    public Date getLastModified() ;

}
