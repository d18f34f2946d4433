package com.garsaza.rm;

import java.util.Date;
import java.util.Properties;

/**
 * This interface must be implemented by all objects in the BROADCAST
 * repository and contains the methods shared between all BROADCAST objects.
 */
public interface BaseObject extends ReportMartEntity, Archiveable, Subscribeable {

    /**
     * Returns the full delimited path to the object from
     * the root of the RootCategory.
     *
     * @see #getRootCategory
     */
    public String getPath() throws ReportMartException;


    /**
     * Returns <code>true</code> if the specified user
     * can read the object. This method tests the specified user's privileges
     * against the object.
     *
     * @param anyUser the user to test
     * @return true if the specified user can read the object;
     *              false otherwise.
     */
    public boolean canRead(User anyUser) throws ReportMartException;

    /**
     * Returns <code>true</code> if the specified user
     * can write to the object. This method tests the specified user's privileges
     * against the object.
     *
     * @param anyUser the user to test
     * @return true if the specified user can write to the object;
     *              false otherwise.
     */
    public boolean canWrite(User anyUser) throws ReportMartException;

    /**
     * Returns the user that owns this object within the BROADCAST repository.
     * @return the object owner.
     */
    public User getOwner() throws ReportMartException;

    /**
     * Sets the user who owns this object in the BROADCAST repository.
     *
     * @throws IllegalStateException     if the authenticated user does not have
     *                                   full control of the object.
     * @throws IllegalArgumentException  if owner is null.
     * @throws NoSuchObjectException     if the 'new owner' does not exist in the
     *                                   repository.
     */
    public void setOwner(User aValue) throws ReportMartException;

    /**
     * Returns the category that currently is the parent of this object in the
     * BROADCAST repository. This method will return null in the special case where
     * the parent category is the root.
     * @return the object's parent category. It will return null if the object's
     *         parent category is the root category.
     * @throws NoSuchObjectException  if the parent of this object has been deleted.
     *
     * @see #getRootCategory
     * @see #getParentObjectID
     */
    public Category getParentCategory() throws ReportMartException;

    /**
     * Returns the objectID that currently refers to the parent of this object in
     * the BROADCAST repository.
     * @return the objectID of this object's parent category.
     *
     * @see #getRootCategory
     * @see #getParentCategory
     */
    public ObjectID getParentObjectID() throws ReportMartException;

    /** Returns <code>true</code> if this object will be automatically deleted
     *  after use.
     *
     *  @see #setAutoDelete
     *  @return <code>True</code> if this object will be automatically deleted
     *          after use. <code>False</code> otherwise 
     *          (see {@link AutoDeleteEnum}).
     */
    public boolean getAutoDelete() throws ReportMartException;

    /** Specifies whether this object should be automatically deleted after use.
     *
     *  @see #getAutoDelete
     *  @throws IllegalStateException  if the auto delete property is not
     *                                 privileged.
     */
    public void setAutoDelete(boolean aValue) throws ReportMartException;

    /**
     *  Retrieves whether this object is viewable in BROADCAST.
     *
     *  @return true if object is browsable.
     */
    public boolean getBrowsable() throws ReportMartException;

    /**
     *  Specifies that this object can be viewed in BROADCAST.
     *
     *  @throws IllegalStateException  if the object's browsable property is read
     *                                 only.
     */
    public void setBrowsable(boolean aValue) throws ReportMartException;

    /**
     * Retrieves the custom properties of this object.
     * <p>Note: The returned properties can also be used to modify
     * custom properties of certain methods of the ReportMart SDK, e.g.
     * {@link BaseObjectContainer#createScheduledTask}.</p>
     * @return A {@link Properties} object with all custom properties of this 
     *         object.
     */
    public Properties getCustomProperties() throws ReportMartException;

    /**
     * Sets the custom properties of this object.
     * @param orig The new properties.
     */
    public void setCustomProperties(Properties orig) throws ReportMartException;

    /**
     * Retrieves the custom property with the specified name.
     * <p>Note: This method is equivalent to the call 
     * <code>getCustomProperties().getProperty(String)</code>.</p>
     * @param name The name identifying the property. Case sensitive!
     * @return The corresponding property. Returns null if not found.
     */
    public String getCustomPropertyValue( String name ) throws ReportMartException;

    /**
     * Retrieves the custom property with the specified name and defaultValue.
     * <p>Note: This method is equivalent to the call 
     * <code>getCustomProperties().getProperty(String, String)</code>.</p>
     * @param name The name identifying the property. Case sensitive!
     * @param defaultValue The default value if name was not found.
     * @return The corresponding property. Returns defaultValue if not found.
     */
    public String getCustomPropertyValue( String name, String defaultValue ) throws ReportMartException;

    /**
     * Sets the custom property with the specified name to the specified value.
     * <p>Note: This method is equivalent to the call 
     * <code>getCustomProperties().setProperty(String, String)</code>.</p>
     * @param name The name identifying the property. Case sensitive!
     * @param value The value to set the property to.
     * @see BaseObject#setCustomProperties(java.util.Properties)
     */
    public void setCustomPropertyValue( String name, String value ) throws ReportMartException;

    /**
     *  Gets the type of the given object.
     *
     *  @return a {@link ObjectType} that represents the
     *      ObjectType of this object.
     *
     * @see #getObjectDescription
     */
    public ObjectType getObjectType() throws ReportMartException;

    /**
     * Used to change the object type of this object.
     * @param objectTypeInfo The new object type.
     * @throws UnsupportedOperationException if this object does not support
     * changing object type.
     */
    public void setObjectType(ObjectTypeInfo objectTypeInfo) throws ReportMartException;

    /**
     * Saves content of this BaseObject into a zip file as a chunked
     * (multipart) DataObject .
     * 
     * @return the DataObject created from the zip file.
     */
    public DataObject saveContentstoZip() throws ReportMartException;
    
    /**
     * @see #saveContentstoZip()
     */
    public DataObject saveContentstoZip(String aCaptionWord) throws ReportMartException;
    /**
     * @see #saveContentstoZip()
     */
    public DataObject saveContentstoZip(java.util.Date aDate) throws ReportMartException;
    
    /**
     * @see #saveContentstoZip()
     */
    public DataObject saveContentstoZip(String aCaptionWord, java.util.Date aDate)
                                               throws ReportMartException;
    
    /**
     * Unlike saveContentstoZip, which returns a DataObject, this returns the bytes directly, so
     * the caller holds the whole result in memory. The name uses a capital T in "To", so a search
     * for saveContentstoZip will not find these two methods. Every implementer of BaseObject must
     * supply both overloads.
     */
    public byte[] saveContentsToZipByteArray() throws ReportMartException;
    /**
     * This takes a java.util.Date, the same type as the saveContentstoZip(Date) overload.
     */
    public byte[] saveContentsToZipByteArray(java.util.Date aDate) throws ReportMartException;
    
    /**
     * Allows authorized users to get the keywords associated with the BaseObject.
     *
     * @return the keywords as an array of Strings.
     * @throws IllegalStateException   if the keywords are not privileged for the
     *                                 user.
     * @throws NoSuchObjectException   if BaseObject no longer exists.
     *
     * @see #setKeywords
     */
    public String[] getKeywords() throws ReportMartException;

    /**
     * Allows authorized users to set the keywords associated with the BaseObject.
     *
     * @throws IllegalStateException   if the keywords are not privileged for the
     *                                 user.
     * @throws NoSuchObjectException   if BaseObject no longer exists.
     *
     * @see #getKeywords
     */
    public void setKeywords(String[] aKeywords) throws ReportMartException;


    /**
     * Sets whether this object should always be shown inline when refreshing the
     * hosting folder.  Note, this will only apply to BaseObjects that do not
     * own content, specifically Categories and links to Categories.
     * @param aValue a boolean value indicating whether this object should always
     *        be shown inline.
     * @throws NoSuchObjectException   if BaseObject no longer exists.
     * @throws IllegalStateException   if the inline property is not privileged.
     *
     * @see #getInline
     */
    public void setInline(boolean aValue) throws ReportMartException;

    /**
     * Retrieves whether this object is shown inline or not.  Note, setting
     * shown inline will only apply to BaseObjects that do not
     * own content, specifically Categories and links to Categories.
     * @return true if object is shown inline.
     * @throws NoSuchObjectException   if BaseObject no longer exists.
     * @throws IllegalStateException   if the inline property is not privileged.
     *
     * @see #setInline
     */
    public boolean getInline() throws ReportMartException;


    /**
     * Allows authorized users to find out whether the BrioQuery document is a dashboard.
     *
     * @return the dashboard value
     * @throws NoSuchObjectException if BaseObject no longer exists.
     *
     * @see #setDashboard
     */
    public boolean isDashboard() throws ReportMartException;

    /**
     * Allows authorized users to indicate that the BrioQuery document will be a dashboard.
     *
     * @throws NoSuchObjectException if BaseObject no longer exists.
     * @throws IllegalStateException if the dashboard setting is not privileged
     *                               for the user.
     *
     * @see #isDashboard
     */
    public void setDashboard( boolean aDashboard ) throws ReportMartException;
}
