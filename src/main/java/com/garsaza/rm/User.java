package com.garsaza.rm;

import java.util.Date;
import java.util.Properties;

/**
 * This interface represents operations that can be performed over a ReportMart User.
 * User name, password, privileges etc, information is accessed and modified through
 * this interface.
 */
public interface User extends ReportMartEntity, GroupMember, RMResource
{
    /** position flags */
    public static final int TOP = 0;
    /**
     * TOP and BOTTOM are the values setHeadlinesPosition documents. They reuse 0 and 1, the same
     * values as LEFT and RIGHT.
     */
    public static final int BOTTOM = 1;
    /**
     * LEFT equals TOP and RIGHT equals BOTTOM, so a stored flag alone cannot tell a horizontal
     * placement from a vertical one. Passing LEFT to setHeadlinesPosition is the same call as
     * passing TOP.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    /**
     * Write counterpart of getDefaultCategory. Unlike the getter, this declares
     * ReportMartException, so storing the category can fail where reading the object cannot.
     */
    public void setDefaultCategory(Category category) throws ReportMartException;

    /**
     * Declares no checked exception, unlike getDefaultCategoryPath, so callers can read the
     * category object without a try block.
     */
    public Category getDefaultCategory();
    /**
     * Read counterpart of setUserLocaleLanguage. Declared to throw, so reading the language can
     * fail like the other stored user settings.
     */
    public String getUserLocaleLanguage() throws ReportMartException;

    /**
     * The parameter is named locale, but the value is the one read back through
     * getUserLocaleLanguage. Its accepted format is left to the implementation.
     */
    public void setUserLocaleLanguage(String locale) throws ReportMartException;

    /**
     * Path form of the default category. It may throw even though getDefaultCategory does not, so
     * callers that need only the object should prefer that getter.
     */
    public String getDefaultCategoryPath() throws ReportMartException;


    /**
      * Sets the name of the object. It should be unique across the user
      * container. If there is an another user with the name specified
      * the call would fail
      * @param name name of the user to be set
      * @exception ReportMartException can throw this error
      * 1. If there is an another user with the name specified
      */
    @Override
    public void setName(String name) throws ReportMartException;

    /**
      * Sets the first name of the user
      * @param firstName name of the user to be set
     *
     * @exception ReportMartException can throw this error
      */
    public void setFirstName(String firstName) throws ReportMartException;

    /**
      * Returns the first name of the user. It can be null if no
      * first name has been specified during creation
      * @return first name of the user. null if no first name has been specified.
      * @exception ReportMartException can throw this error
      */
    public String getFirstName() throws ReportMartException;

    /**
      * Sets the last name of the user
      * @param lastName last name of the user to be set
      * @exception ReportMartException can throw this error
      */
    public void setLastName(String lastName) throws ReportMartException;

    /**
      * Returns the last name of the user. It can be null if no
      * last name has been specified during creation
      * @return last name of the user. null if no last name has been specified.
      * @exception ReportMartException can throw this error
      */
    public String getLastName() throws ReportMartException;

    /**
      * Returns the default group to which the user belongs. 
      * @exception ReportMartException can throw this error
      */
    public Group getDefaultGroup() throws ReportMartException;

    /**
      * sets the default group to which the user belongs  
      * @exception ReportMartException can throw this error
      */
    public void setDefaultGroup(Group group) throws ReportMartException;

    /**
      * Add the user to the specified group. After this call, the user belongs 
      * to both the default group and the group set by this call.
      * @param group group to which the user is added. Cannot be null.
      * @exception ReportMartException can throw this error 
      */

    public void addGroup(Group group) throws ReportMartException; 
    /**
     * Get a QueryVector of all groups that this user belongs to
     * @return  all the group objects that this user belongs to
     */
    public QueryVector getGroups();
                                            
    /**
      * Return true if this user belongs to the specified group   
      * or any ancestor(of this group)
      * @param group group to check. Cannot be null.
      * @return true if the user belongs to the specified group.false otherwise.
      * @exception ReportMartException can throw this error
      */                                            
    public boolean isMemberOf(Group group) throws ReportMartException;

    /**
      * remove the user from the specified group. After this call, the user belongs 
      * only to the default group (but does not belong to the specified group) 
      * @param group group from which the user is removed. Cannot be null and should not
      * contain the default group of this user as the argument
      * @exception ReportMartException can throw this error
      * 1. If the specified group contains the default group of this user as the argument
      */
    public void removeGroup(Group group) throws ReportMartException;

    /**
      * Sets the privileges of the user for being able to execute a program/container version 
      * @param enable          set it to true to give execute privilege, false otherwise
      * @exception ReportMartException can throw this error
      */
    public void setExecutePrivilege(boolean enable) throws ReportMartException;

    /**
      * Returns the privileges of the user for being able to execute a
      * program/container version. The container version execution is
      * allowed/denied based on this flag and also instance permissions
      * set on the version for which execution is sought.
      * @return  Execute privilege
      */
    public boolean getExecutePrivilege();

    /**
      * Sets the email address of the user
      * @param emailAddress     set the email address
      * @exception ReportMartException can throw this error
      */
    public void setEmailAddress(String emailAddress) throws ReportMartException;

    /**
      * Returns the email address of the User.
      * <BR> It can be null if no
      * email address has been specified during creation
      * @return email address of the user. null if no email address has been specified.
      * @exception ReportMartException can throw this error
      */
    public String getEmailAddress() throws ReportMartException;

    /**
      * Sets custom properties of the User.
      * @param custProps set custom properties for a user
      * @exception ReportMartException can throw this error
      * @see #getCustomProperties
      */
    public void setCustomProperties(String[][] custProps) throws ReportMartException;

    /**
      * Sets custom properties of the User.
      * @param custProps set custom properties for a user
      * @exception ReportMartException can throw this error
      * @see #getCustomProperties
      */
    public void setCustomProperties(Properties custProps) throws ReportMartException;

    /**
      * Returns custom properties of the User.<BR>
      * Note that getProperties() method needs be used to return all
      * properties including the CustomProperties object specified through
      * setCustomProperties() method. Refer to the getProperties() method
      * in the ObjectProperties class for more details on the properties returned.
      * @return Properties object containing user defined/specified properties for the user
      * @exception ReportMartException can throw this error
      * @see #setCustomProperties
      */
    public Properties getCustomProperties() throws ReportMartException;

    /**
      * Loads users from a delimited flat file.
      * @param delimitedFile The data file
     *
     * @exception ReportMartException can throw this error
      */
    public void loadUsers(String delimitedFile) throws ReportMartException;

    /**
      * Returns the flag specifying whether this user is a super user
      * @return This flag is true if the user is a super user
      */
    public boolean isSuperUser();

    /**
      * Sets the flag specifying whether this user is a super user
      * @see #isSuperUser
      * @param superUser Set the super user flag
      * @exception ReportMartException can throw this error
      */
    public void setSuperUser(boolean superUser) throws ReportMartException;
    /**
      * Add a favorite to this user's Favorites list.<br>
      * Duplicates favorites are not allowed in the list (The users own 
      * ownership is checked for duplicate detection).
      * Two favorites are considered the same if the underlying 
      * favorite object is the same for a user, that is, two favorite objects 
      * are equal if the favorite underlying object, that is the "same" field 
      *  <BR> you should specify the category as well so we can trace 
      *  it to the group.
      * If a duplicate is found, it is not added.
      * <P>
      * @param favorite Favorite object to be added as favorite
      * @exception ReportMartException can throw this error
     */
    public void addFavorite(FavoriteItem favorite) throws ReportMartException;

    /**
      * Add a object as a favorite to the current user as favorites by specifying
      * the attributes of the favorite item.
      *
      * <P>
      * @param favoriteCategory Category for the favorite
      * @param dependency       Set dependency in the favorite object
      * @param dropDownMember   Specify a drop down member for the favorite
      * @param dropDownPos      Specify the drop down position
      * @param desc the description to be attached to the favorite
      * @exception ReportMartException can throw this error
      */
    public void addFavorite(Category favoriteCategory, boolean dependency, boolean dropDownMember,
      int dropDownPos, String desc) throws ReportMartException;

    /**
      * Removes favorite from this user's favorites list.
      * @param favorite Favorite object to be removed
     *
     * @exception ReportMartException can throw this error
      */
    public void removeFavorite(FavoriteItem favorite) throws ReportMartException;

    /**
      * Removes all content from this user's Favorites list.
      * @exception ReportMartException can throw this error
      */
    public void clearFavorites() throws ReportMartException;

    /**
      * Lists favorites of this user.
      * @return QueryVector objects representing the favorites of this user.
      * @exception ReportMartException can throw this error
      */
    public QueryVector listFavorites() throws ReportMartException;

    /**
      * Clear all headlines of this user.
      * @exception ReportMartException can throw this error
      */
    public void clearHeadlines() throws ReportMartException;
    /**
      * Sets the position of headline of this user.
      * <P>
      * @param posFlag set the flag specifying the position of headline at top (TOP) or bottom(BOTTOM).
      * @exception ReportMartException can throw this error
      */
    public void setHeadlinesPosition(int posFlag) throws ReportMartException;

    /**
      * Adds a headline for the specified object
      * <P>
      * @param position Integer representing the headline's position in
      * a list of headlines. Use -1 to append new headline to the existing
      * list.Position starts from 0.
      * @param type Type of the object of this headline
      * @param showTime Boolean, true causes the time to be shown at the head of headline
      * @param object the object of the headline
      * @exception ReportMartException can throw this error
      */
    public void addHeadline(int position, int type, BaseObject object, boolean showTime)
      throws ReportMartException;

    /**
      * Adds a headline for the specified object
      * <P>
      * @param position Integer representing the headline's position in
      * a list of headlines. Use -1 to append new headline to the existing
      * list.Position starts from 0.
      * @param showTime Boolean, true causes the time to be shown at the head of headline
      * @param object the object of the headline
      * @exception ReportMartException can throw this error
     */
    public void addHeadline(int position, BaseObject object, boolean showTime)
      throws ReportMartException;

    /**
      * Adds a bookmark with the specified title, URL and properties
      * @param url URL that is to be accessed from the bookmark
     *
     * @param position Specifies the position of the new bookmark in the list.
     *        Position starts from 0.
     * @exception ReportMartException can throw this error
     */
    public void addBookmark(int position, int type, String name, String url)
      throws ReportMartException;
    /**
     * Add the given url to the user's bookmark list at the specified position
     */
    public void addBookmark(int position, String name, String url)
      throws ReportMartException;

    /**
     * Object bookmark with an explicit type and no name. Positions count from 0, as the documented
     * overloads state.
     */
    public void addBookmark(int pos, int type, BaseObject object)
      throws ReportMartException;
    /**
     * Add the given object to the user's bookmark list at the specified position
     */
    public void addBookmark(int pos, BaseObject object)
      throws ReportMartException;

    /**
      * Adds a bookmark with the specified title, URL and properties
      * @param name the name/description to be attached to the bookmark
      * @param target TARGET with which the URL is to be opened on bookmark
     *
     * @param url URL that is to be accessed from the bookmark
     * @param position Specifies the position of the new bookmark in the list.
     *        Position starts from 0.
     * @exception ReportMartException can throw this error
     */
    public void addBookmark(int position, int type, String name, String url, String target)
      throws ReportMartException;
    /**
     * Add the given url to the user's bookmark list at the specified position
     *
     */
    public void addBookmark(int position, String name, String url, String target)
      throws ReportMartException;

    /**
      * add the given object as a bookmark at the specified position
      * @param pos Position of the bookmark in the current list.
      *    The first position is 0
      * @param name name/description to be attached to the bookmark
      * @param object the object to be bookmarked
      * @exception ReportMartException can throw this error
      */
    public void addBookmark(int pos, int type, String name, BaseObject object)
      throws ReportMartException;
    /**
      * add the given object as a bookmark at the specified position
      * @param pos Position of the bookmark in the current list.
      *    The first position is 0
      * @param name name/description to be attached to the bookmark
      * @param object the object to be bookmarked
      * @exception ReportMartException can throw this error
      */
    public void addBookmark(int pos, String name, BaseObject object)
      throws ReportMartException;
    /**
     * Overload that carries both a URL and an object. pos counts from 0, as in the other
     * addBookmark overloads.
     */
    public void addBookmark(int pos, String name, String url, BaseObject object)
      throws ReportMartException;


    /**
     * Object bookmark with a type, a name and a target. The target plays the same role as the
     * TARGET parameter of the URL overload.
     */
    public void addBookmark(int pos, int type, String name, String target, BaseObject object)
      throws ReportMartException;


    /**
     * The six accessors from here on hold per-user exception display settings: two boolean flags
     * and one string.
     */
    public void setShowAllExceptions(boolean showAllExceptions)
      throws ReportMartException;

    /**
     * Read counterpart of setShowAllExceptions.
     */
    public boolean getShowAllExceptions() throws ReportMartException;

    /**
     * Second boolean display flag. It is independent of setShowAllExceptions; neither setter is
     * declared in terms of the other.
     */
    public void setEnableExceptionText(boolean enableExceptionText)
      throws ReportMartException;

    /**
     * Read counterpart of setEnableExceptionText.
     */
    public boolean getEnableExceptionText() throws ReportMartException;

    /**
     * The parameter is named exceptionText, but the value set here is the one returned by
     * getExceptionIcon.
     */
    public void setExceptionIcon(String exceptionText) throws ReportMartException;

    /**
     * Read counterpart of setExceptionIcon.
     */
    public String getExceptionIcon() throws ReportMartException;

    /* gets the Subscription objects of user */
    public Subscription[] getSubscriptions()  throws ReportMartException;
    /**
     * Active flag for the user. isActive reads it back, and both calls may throw.
     */
    public void setActive(boolean active)  throws ReportMartException;
    public boolean isActive() throws ReportMartException;
    /**
     * Adds a single role. addRoles below takes several in one call.
     */
    public void addRole(Role role) throws ReportMartException;
    /**
     * Array form of addRole.
     */
    public void addRoles(Role[] roles) throws ReportMartException;
    /**
     * Removes a single role. No bulk removal is declared in this interface.
     */
    public void removeRole(Role role) throws ReportMartException;
    /**
     * Returns the roles as a QueryVector, the same collection type getGroups and listFavorites
     * use.
     */
    public QueryVector getRoles() throws ReportMartException;
    /**
     * Single-role membership test. It throws ReportMartException, unlike isSuperUser.
     */
    public boolean hasRole(Role role) throws ReportMartException;
    /**
     * Full name has its own accessor pair, declared apart from the first-name and last-name pairs
     * above.
     */
    public void setFullName(String fullname) throws ReportMartException;
    /**
     * Read counterpart of setFullName.
     */
    public String getFullName() throws ReportMartException;

    /**
      * returns a PublishMask for this user. The mask specifies what the user
      * can schedule to run and can publish to enabling the user to enforce
      * publishing rules.
      * @exception ReportMartException can throw this error
      */
    public PublishMask getPublishingMask() throws ReportMartException;    
    
    /**
     * Read-only here: this interface declares no setter for the authentication system.
     */
    public String getAuthenticationSystem() throws ReportMartException;

    /**
     * Stores a separate username and password for this user. onLogin is the flag later reported by
     * isUseUserSpecifiedCredentials. The interface exposes the username but declares no getter for
     * the password.
     */
    public void setUserSpecifiedProperties(String username, String password, boolean onLogin)
      throws ReportMartException;
    /*
     * returns the user specified username, if there is one. If there is none, returns
     * null string
     */
    public String getUserSpecifiedUsername() throws ReportMartException;
    /*
     * returns true if userSpecified password specified for this user is to be
     * used on login.This method resturns false if "use userspecified credentials at login"
     * attribute is not set for this object
     */
    public boolean isUseUserSpecifiedCredentials() throws ReportMartException;

    /**
     * Restated from a parent interface. Reading the expiration declares no checked exception,
     * while setting it does.
     */
    @Override
    public Date getExpiration();

    /**
     * Restated from a parent interface so that User declares ReportMartException on the setter.
     */
    @Override
    public void setExpiration(Date expiration) throws ReportMartException;

    /**
     * Restated from a parent interface with the same ReportMartException contract.
     */
    @Override
    public InstancePermission getInstancePermission() throws ReportMartException;

    /**
     * Write counterpart of getInstancePermission, restated from a parent interface.
     */
    @Override
    public void setInstancePermission(InstancePermission permission) throws ReportMartException;
}
