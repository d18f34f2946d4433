package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.common.InstanceIdentifier;
import com.brio.one.common.PrefetchAdvice;
import com.brio.one.common.UnauthorizedException;
import com.brio.one.common.Uuid;
import com.brio.one.component.property.Property;
import com.brio.one.component.property.PropertyDefinition;
import com.brio.one.component.property.PropertyManager;
import com.brio.one.component.property.ScalarProperty;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.Domain;
import com.brio.one.services.authentication.Subject;
import com.brio.one.services.authentication.SubjectGroup;
import com.brio.one.services.authentication.SubjectLocator;
import com.brio.one.services.authentication.SubjectUtility;
import com.brio.one.services.authentication.proxy.SubjectProxy;
import com.brio.one.services.authorization.AuthorizationService;
import com.brio.one.services.authorization.NamedRole;
import com.brio.one.services.authorization.RoleMask;
import com.brio.one.services.authorization.config.RoleDef;
import com.brio.one.services.authorization.config.SystemRoles;
import com.brio.one.services.portal.PortalConst;
import com.brio.one.utils.SimpleUtility;
import com.hyperion.css.CSSException;
import com.hyperion.css.common.CSSNativeUserIF;
import com.hyperion.css.common.CSSPrincipalIF;
import com.hyperion.css.common.CSSUserIF;
import com.garsaza.transformer.Attribute;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.UserAttribute;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class represents the user
 * 
 */
public class UserImpl extends ReportMartEntityImpl 
  implements User, GroupMember
{
   private static Log log = LoggerHelper.getLogger(UserImpl.class);

   /**
    * Almost every getter goes through m_subject. m_cssUser is resolved lazily from the subject's
    * CSS identity and is needed by setters that change native-user attributes.
    */
   private Subject m_subject;
   private CSSUserIF m_cssUser;
   private Domain domain;
   private com.garsaza.transformer.User tapiUser;
   private PropertyManager m_pm;
   private AuthorizationService authoService;

   /**
    * Bit 0x0004 in m_flags marks subject-level preference changes, such as the default category,
    * to be saved by update(). FLAG_LAST names the highest flag bit this class defines.
    */
   protected static final int FLAG_UPROPS_CHANGED = 0x0004;
   protected static final int FLAG_LAST           = FLAG_UPROPS_CHANGED;
  
   protected boolean isUserPropsChanged() {
      return m_flags.isSet(FLAG_UPROPS_CHANGED);
   }
  
   protected void setUserPropsChanged() {
      m_flags.set(FLAG_UPROPS_CHANGED);
   }
   
   protected void clearUserPropsChanged() {
      m_flags.clear(FLAG_UPROPS_CHANGED);
   }

   /**
    * Creates an Instance of User
    * 
    * @param session
    * @param cssUser
    * @throws ReportMartException
    */
   public UserImpl(Session session, CSSUserIF cssUser) throws
      ReportMartException, BaseException
   {
      m_session = session;
      m_cssUser = cssUser;
   }

   /**
    * Creates an Instance of User
    * 
    * @param session
    * @param subject
    * @param cssUser
    * @throws ReportMartException
    */
   public UserImpl(Session session, Subject subject, CSSUserIF cssUser)
      throws ReportMartException, BaseException
   {
      super(session, new com.garsaza.transformer.User(subject, true));
      m_subject = subject;
      m_cssUser = cssUser;
   }

   /**
    * Creates an Instance of User
    * 
    * @param session
    * @param subject
    * @throws ReportMartException
    */
   public UserImpl(Session session, Subject subject)
      throws ReportMartException, BaseException
   {
      super(session, new com.garsaza.transformer.User(subject, true));
      m_subject = subject;
   }

   /**
    * Creates an Instance of User
    * 
    * @param session
    * @param tapiUser
    * @throws ReportMartException
    */
   UserImpl(Session session, com.garsaza.transformer.User tapiUser)
      throws ReportMartException, BaseException
   {
      // The subject is taken from the transformer user, so both views refer to the same principal.
      super(session, tapiUser);
      m_subject = tapiUser.getSubject();
   }

   public AuthorizationService getAuthorizationService()
      throws ReportMartException
   {
      try
      {
         if (authoService == null)
         {
            return (AuthorizationService) m_session.getAASession().getClient()
        .acquireService(AuthorizationService.type);
         }
      }
      catch (BaseException be)
      {
         throw new ReportMartException(be);
      }
      return this.authoService;
   }

   private PropertyManager getPropertyManager() throws ReportMartException
   {
      try
      {
         // The property manager is fetched once and cached for the object's lifetime.
         if (m_pm == null)
         {            
              m_pm = getSubject().getPropertyManager();
         }
      }
      catch(BaseException be)
      {
         throw new ReportMartException(be);
      }
      return m_pm;
   }

   /**
    * Builds a new transformer user from the subject on every call. It throws when neither the
    * transformer user nor the subject is set.
    */
   public com.garsaza.transformer.User getRMUser()
      throws ReportMartException
   {
      try
      {
         if (tapiUser == null && m_subject == null)
         {
            throw new ReportMartException("Error: No Subject or RM User has been associated");
         }
         return new com.garsaza.transformer.User(getSubject());
      }
      catch (BaseException be)
      {
         throw new ReportMartException(be);
      }
   }

   public  Subject getSubject()
   {
      return m_subject;
   }

   /**
    * Returns the @CSSUser@ for this <code>User</code>
    * 
    * @return CSSUserIF
    */
   public CSSUserIF getCSSUser()
   {
      // Resolved once, by the subject's CSS identity. A missing identity or a lookup failure is
      // logged, and null is returned and retried on the next call. Setters check for null and
      // return silently.
      if (m_cssUser == null)
      {
         String cssI = m_subject.getCSSIdentity();
         if (cssI == null )
         {
            log.error("No provisioned user was found.");
         }
         else
         {
            try
            {
               m_cssUser = getProvisionManager().getUserByIdentity(cssI);
            }
            catch (ReportMartException rme)
            {
              log.error("UserImpl.getCSSUser(): Error in retrieving user; " , rme.getMessage());
            }
         }
      }
      return m_cssUser;
   }

   /**
    * sets the password for the user.
    * 
    * @param String
    * @throws ReportMartException
    */
   public void setPassword(String password) throws ReportMartException
   {
      try
      {
         // The principal is fetched before the user lookup. When the user cannot be located,
         // nothing is changed and no exception is raised.
         CSSPrincipalIF principal = getProvisionManager().getPrincipal();

         if (getCSSUser() == null )
         {
            log.error("User could not be located.");
            return;
         }

         getProvisionManager().getDirectoryManagementAPI().setPassword(
           ProvisioningManager.getDefaultContext(), principal, this.m_cssUser.getIdentity(), password);
         setPropsChanged();
      }
      catch (CSSException e)
      {
         throw new ReportMartException("Error in setting Password..."
            + e.getMessage());
      }
   }   

   /**
    * Sets user name. Applicable only to native users
    * 
    * @param String
    * @throws ReportMartException
    */
   public  void setName(String name) throws ReportMartException
   {
      // A null name is ignored without logging, whereas setEmailAddress logs a null address.
      if (name != null)
      {
        if (getCSSUser() == null )
        {
          log.error("User could not be located.");
          return;
        }
 
        ((CSSNativeUserIF)getCSSUser()).setLoginName(name);
        setPropsChanged();
      }
   }

   /**
    * Returns user name
    * 
    * @return String
    */
   public  String getName()
   {
      try
      {
         return getSubject().getName();
      }
      catch (UnauthorizedException ue)
      {
        log.error("Permission denied !"+ue.getMessage());        
      }

      return null;
  }

  public String getCSSIdentity()
  {
     return getSubject().getCSSIdentity();
  }

  /**
   * Sets a native User Description
   * 
   * @param String
   *           description
   */
  public void setDescription(String description) throws ReportMartException
  {
    if (getCSSUser() == null )
      {
        log.error("User could not be located.");
        return;
      }
    ((CSSNativeUserIF)getCSSUser()).setDescription(description);
    setPropsChanged();
  }

  /**
   * retrieves native User's Description
   * 
   * @return User Description - user description
   */

  public String getDescription()
  {
    try
      {
        return getSubject().getDescription();
      }
    catch(BaseException be)
      {
        log.error("getDescription() - error in retrieving description, "+ be.getMessage());
      }

      return null;
  }

  /**
   * Sets email address of a native user
   * 
   * @param String
   *           address - The email address
   */
  public void setEmailAddress(String address) throws ReportMartException
  {
     if (getCSSUser() == null )
      {
        log.error("User could not be located.");
        return;
      }
    if (address != null)
    {
      ((CSSNativeUserIF)getCSSUser()).setEmailAddress(address);
      setPropsChanged();
    }
    else
    {
      log.error("Email address cannot be set to null");
    }
  }

  /**
   * retrieves users email address
   * 
   * @return String email
   */
  public String getEmailAddress() throws ReportMartException
  {
    try
    {
      return getSubject().getEmailAddress();
    }
    catch(BaseException be)
    {
      log.error("getEmailAddress() - error in retrieving email address, "+be.getMessage());
    }
    return null;
  }

  /**
   * set the default group details
   */
  public void setDefaultGroup(Group group) throws ReportMartException
  {
    System.out.println("Default group can not be changed in 8.0");
    return;
  }

  /**
   * retrives Default Group details
   * 
   * @return Group defaultGroup : The default Group details
   */
  public Group getDefaultGroup() throws ReportMartException
  {
    // Always throws, while setDefaultGroup only prints a message and returns.
    throw new ReportMartException("Since 8.3.0, concept of default group is not supported anymore!");
  }

  /**
   * get the group details
   */
  public Group getGroup() throws ReportMartException
  {
    if (inXML())
      {
        throw new XMLGenerationException();
      }
    
    try
      {
        // The first group returned is used. The call expects the subject to belong to at least one
        // group.
        SubjectGroup []subGrlst = getSubject().getGroups(PrefetchAdvice.MINIMAL);

        // only one group is expected
        return new GroupImpl(m_session, subGrlst[0]);
      }
    catch(BaseException be)
      {
        throw new ReportMartException("Error in getting group..."+be.getMessage());
      }

  }

  /**
   * adds the user to the given group
   * 
   * @param Group
   *           group
   */
  public void setGroup(Group group) throws ReportMartException
  {
     if (group != null)
     {
       // this adds the user to the group
       ((GroupImpl)group).addMember(this);
       setPropsChanged();
     }
  }

  /**
   * adds the user to a group
   * 
   * @param Group
   *           group - The group to which the user is to be added.
   */
  public void addGroup(Group group) throws ReportMartException
  {
    if (getCSSUser() == null )
    {
     log.error("User could not be located.");
     return;
    }
    CSSNativeUserIF userI = (CSSNativeUserIF) getCSSUser();
    try
    {
      String [] grpList = new String [1];
      // Only one group identity is passed, so each call handles a single group.
      grpList[0] = ((GroupImpl)group).getCSSGroup().getIdentity();

      userI.setGroupsList(grpList, true);
    }
    catch (CSSException ce)
    {
      log.error("addGroup(): Error in adding group "+ group.getName(), ce.getMessage());
      throw new ReportMartException(ce);
    }    

    setPropsChanged();
    return;
  }

  /**
   * removes the user from a group
   * 
   * @param Group
   *           group - The group from which the the user is to be removed.
   */
  public void removeGroup(Group group) throws ReportMartException
  {
    // The group is persisted immediately, so no later update() on this user is needed.
    group.removeMember(this);
    group.update();
  }

  /**
   * @param Group
   *          group
   * @return boolean true if the User belongs to the group. false if the user
   *         does not belong to the group.
   */
  public boolean isMemberOf(Group group) throws ReportMartException
  {
     return group.isMemberOf(this);
  }

  /**
   * activate or suspend the User
   * 
   * @param boolean active
   */
  public void setActive(boolean active) throws ReportMartException
  {
    if (active) 
    {
        ((AuthenticationImpl)m_session.
        getAuthentication()).activateUser(this);
    }
    else 
    {
        ((AuthenticationImpl)m_session.
        getAuthentication()).deactivateUser(this);
    }

    setPropsChanged();
  }

  /**
   * is the user active?
   * 
   * @return boolean true - the user is currently active. false - the user is
   *        currently not active.
   */
  public boolean isActive() throws ReportMartException
  {
    try
      {
        return getSubject().isActive();
      }
    catch(BaseException be)
       {
             throw new ReportMartException(be);
       }    
  }

  /**
   * Not supported anymore.
   * 
   * @param String
   *           filename - filename
   * @throws ReportMartException
   */
  public void loadUsers(String filename) throws ReportMartException
  {
     throw new DeprecatedMethodException("UserImpl#loadUsers");
  }

  /**
   * @return the groups of this user
   */
  public QueryVector getGroups()
  {
    QueryVectorImpl vctRoles = new QueryVectorImpl();
    try
    {
      // Each group found is also registered in the authentication cache under its name. Any
      // failure is logged, and the groups collected so far are returned.
      AuthenticationImpl auth =(AuthenticationImpl)m_session.getAuthentication();    
      SubjectGroup[] grpList = getSubject().getGroups(PrefetchAdvice.MINIMAL);
      for (int cnt = 0; cnt < grpList.length; cnt++)
      {
        GroupImpl grp = new GroupImpl(m_session, grpList[cnt] );
        auth.addGroupToCache(grpList[cnt].getName(),grp);
        vctRoles.addElement(grp);
        log.debug("Group "+(cnt+1)+" "+grpList[cnt].getName());
      }
    }
    catch (Exception e)
    {
       log.error("REP_016", new Object[] { "UserImpl#getGroups", e.getMessage() });
    }

    return vctRoles;
  }

  /**
   * Sets the @ShowAllExceptions@ user preference.
   * 
   * @param boolean showAllExceptions
   */
  public void setShowAllExceptions(boolean showAllExceptions)
     throws ReportMartException
  {
   ((SCPManager)checkSCP()).setShowAllExceptions(showAllExceptions);
  }
/**
   * Gets the @ShowAllExceptions@ user preference.
   * 
   * @return boolean @ShowAllExceptions@ user preference.
   */
  public boolean getShowAllExceptions() throws ReportMartException
  {
    return ((SCPManager)checkSCP()).getShowAllExceptions();
  }

  /**
   * The user Favorite...
   * 
   * @param FavoriteItem
   *           favorite - the Favorite to be added.
   */
  public void addFavorite(FavoriteItem favorite) throws ReportMartException
  {
    ((SCPManager)checkSCP()).addFavorite(favorite);
  }

  /**
   * The user Favorite...
   * 
   * @param Category
   *           folderParent - the folder to be added as Favorite.
   */
  public void addFavorite(Category folderParent, boolean bSortor, boolean bFirst, int nLevel, String strFolderName) throws ReportMartException {
	  ((SCPManager)checkSCP()).addFavorite(folderParent, bSortor, bFirst, nLevel, strFolderName);
  }

  

  /**
   * Remove Favorite
   */
  public void removeFavorite(FavoriteItem m_favorite) throws ReportMartException
  {
    ((SCPManager)checkSCP()).removeFavorite(m_favorite);
  }

  
  /**
   * List Favorite
   */
  public QueryVector listFavorites() throws ReportMartException
  {
    return listFavoritesByType(true);
  }
  private QueryVector listFavoritesByType(boolean flag) throws ReportMartException
  {
    return ((SCPManager)checkSCP()).listFavoritesByType(flag);
  }
  
  /**
   * Removes all Favorite items
   */
  public void clearFavorites() throws ReportMartException
  {
    ((SCPManager)checkSCP()).clearFavorites();
  }

  /**
   * add a favorite definition to an existing bookmark
   */
  public void addBookmark(int strdes, int pos, String label,
     String description) throws ReportMartException
  {
    ((SCPManager)checkSCP()).addBookmark(strdes, pos, label, description);  
  }

  /**
   * add an id:default and a namepath:{object path} to a bookmark combination of
   * id - default makes it easier or parsing the structure.
   */
  public void addBookmark(int strdes, String label, String description)
     throws ReportMartException
  {
    ((SCPManager)checkSCP()).addBookmark(strdes, label, description);
  }

  /**
   * add an id:default and an idpath:{object path} to a bookmark
   */
  public void addBookmark(int strdes, int pos, BaseObject object)
     throws ReportMartException
  {
  ((SCPManager)checkSCP()).addBookmark( strdes,  pos, object);
  }

  /**
   * add an id:default and an idpath:{object path} to a bookmark
   */
  public void addBookmark(int strdes, BaseObject object)
     throws ReportMartException
  {
  ((SCPManager)checkSCP()).addBookmark( strdes, object);
  }

  /**
   * add an id:default and a namepath:{object path} to a bookmark
   */
  public void addBookmark(int strdes, int pos, String label,
     String description, String objPath) throws ReportMartException
  {
  ((SCPManager)checkSCP()).addBookmark( strdes,  pos, label, description, objPath);
  }

  /**
   * add an id:default and a namepath:{object path} to a bookmark
   */
  public void addBookmark(int strdes, String label, String description,
     String objPath) throws ReportMartException
  {
  ((SCPManager)checkSCP()).addBookmark( strdes,  label, description, objPath);
  }

  /**
   * add an id:default and an idpath:{object path} to a bookmark
   */
  public void addBookmark(int strdes, int pos, String label, BaseObject object)
     throws ReportMartException
  {
  ((SCPManager)checkSCP()).addBookmark( strdes,  pos,  label, object);
  }

  /**
   * add an id:default and an idpath:{object path} to a bookmark
   */
  public void addBookmark(int strdes, int pos, String label,
     String description, BaseObject object) throws ReportMartException
  {
  ((SCPManager)checkSCP()).addBookmark( strdes,  pos,  label, description, object);
  }

  /**
   * add an id:default and an idpath:{object path} to a bookmark
   */
  public void addBookmark(int strdes, String label, BaseObject object)
     throws ReportMartException
  {
  ((SCPManager)checkSCP()).addBookmark( strdes,  label, object);
  }

  /**
   * add an id:default and an idpath:{object path} to a bookmark
   */
  public void addBookmark(int strdes, String label, String description,
     BaseObject object) throws ReportMartException
  {
  ((SCPManager)checkSCP()).addBookmark( strdes, label, description, object);
  }

  /**
   * Sets the @EnableExceptionText@ user preference.
   * 
   * @param boolean enableExceptionText
   */
  public void setEnableExceptionText(boolean enableExceptionText)
     throws ReportMartException
  {
   ((SCPManager)checkSCP()).setEnableExceptionText(enableExceptionText);
  }

  /**
   * Gets the @EnableExceptionText@ user preference.
   * 
   * @return boolean @EnableExceptionText@ user preference.
   */
  public boolean getEnableExceptionText() throws ReportMartException 
     {
         return ((SCPManager)checkSCP()).getEnableExceptionText();    
     }

  /**
   * Sets the I18N String for the @ExceptionText@ user preference.
   * 
   * @param String
   *           key - the key of the exception
   */
  public void setExceptionIcon(String key) throws ReportMartException
  {
    ((SCPManager)checkSCP()).setExceptionIcon(key);
  }

  /**
   * Gets the I18N String for the @ExceptionText@ user preference.
   * 
   * @return String key - the key of the exception
   */
  public String getExceptionIcon() throws ReportMartException 
     {
         return ((SCPManager)checkSCP()).getExceptionIcon();     
     }

  public Subscription[] getSubscriptions() throws ReportMartException
  {
    if (inXML())
      {
         throw new XMLGenerationException();
      }

    return SubscriptionImpl.getSubscriptions(m_session);
  }

  public void clearHeadlines() throws ReportMartException
  {
    ((SCPManager)checkSCP()).clearHeadlines();
  }

  public void setHeadlinesPosition(int position) throws ReportMartException
  {
    ((SCPManager)checkSCP()).setHeadlinesPosition(position);
  }

  public void addHeadline(int level, int textresource, BaseObject object, boolean event)
    throws ReportMartException
  {
  ((SCPManager)checkSCP()).addHeadline(level, textresource, object, event);
  }

  public void addHeadline(int level, BaseObject object, boolean event) throws ReportMartException
  {
    ((SCPManager)checkSCP()).addHeadline(level, object, event);
  }

  /**
   * deletes the object
   */
  public void delete() throws ReportMartException
  {
    m_session.getAuthentication().removeUser(this);
  }

  /**
   * Ordering matters here. The native-user write runs only when the base props-changed flag is
   * set. Then either the SCP preferences are flushed through updateUser(), which also updates the
   * subject, or the subject alone is updated when only the user-props flag is set. The finally
   * block clears both flags and drops m_scp even when a step throws, so a failed change is not
   * retried by a later update(), and the next checkSCP() rebuilds its cache from the property
   * manager.
   */
  public void update() throws ReportMartException
  {
     try
     {
       if(isPropsChanged())
       {
         // The native directory entry is rewritten with an empty attribute map. This path is
         // reached after setters such as setName, setEmailAddress, setFullName, setPassword or the
         // role toggles have marked the object changed.
         getProvisionManager().getDirectoryManagementAPI().updateNativeUser(new HashMap(), getProvisionManager().getPrincipal(), ((CSSNativeUserIF)getCSSUser()) );
         getCSSUser().getGroupsList();        
       }

       if (m_scp != null && m_scp.isPropsChanged()) {
          updateUser();
       }
       else if (isUserPropsChanged()) {
          getSubject().update(); 
       }
       // The container is reset to a freshly built transformer user, so it reflects the subject as
       // saved above.
       setContainer(__getInternalUser());
     }
     catch(Exception be)
     {
       throw new ReportMartException("Error in Updating User..."+be.getMessage());
     }
     finally
     {
        clearUserPropsChanged();
        clearPropsChanged();
        m_scp = null;
     }

  }

  /**
   * Flushes the cached SCP preferences into the subject's property manager. The manager is
   * persisted first and the subject second.
   */
  protected void updateUser() throws ReportMartException
  {
     try
     {
        PropertyManager pm = getPropertyManager();
        Properties scpProps = checkSCP().getAllProperties();

        Enumeration props = scpProps.propertyNames();

        while(props.hasMoreElements())
        {
           String key = (String)props.nextElement();
           String val = (String)scpProps.getProperty(key);

           // Every SCP key overwrites the stored value of the same name. Keys that checkSCP()
           // skipped are absent from scpProps and are left untouched.
           pm.setProperty(key, val);
           
           if(log.isDebugEnabled())
           {
               log.debug("key: " +key  +"  Value: "+val);
           }
        }

        /* Remove stale SCP properties saved off earlier if not available anymore */
        Map clone = (Map)((HashMap)pm.getProperties()).clone();
        // The pass walks a shallow clone because removeProperty changes the manager's own map
        // while iterating. Only keys starting with "SYS_" that are no longer in the SCP set are
        // removed, so other stored properties survive. The two literal keys checkSCP() skips do
        // not start with "SYS_", so they are never affected.
        for (Iterator iterator = clone.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry pairs = (Map.Entry)iterator.next();

            String key = (String)pairs.getKey();
            Property val = (Property)pairs.getValue();

           /* Ensure that we are dealing with SCP properties and validate that
            * they are no longer valid.
            */
            if (scpProps.getProperty(key) == null && key.startsWith("SYS_")) {

               /* Remove the property */
               pm.removeProperty(val);
               if(log.isDebugEnabled()) {
                  log.debug("removed key: " + key + " Value: "+val);
               }
            }
        }
          
        pm.update();
        
        getSubject().update();
     }
     catch(Exception e)
      {
       // Some exceptions carry no message, so the exception's string form is used to keep the
       // error text meaningful.
       String error = e.getMessage();
       if (error == null)
       {
         error = e.toString();
       }
          throw new ReportMartException("Error in Updating User properties "+error);
        }
  }

  /**
   * Gets the new user object reference @param tapi.User@ reference
   * 
   * @return User@ reference @exception ReportMartException
   */
  public com.garsaza.transformer.User __getInternalUser() throws ReportMartException
  {
    try
      {
        return getRMUser();
      }
     catch(Exception be)
      {
        throw new ReportMartException("Error in Retrieving User.."+be.getMessage());
      }        
  }   

  public  boolean checkSystemRole(Role role) throws ReportMartException
  {
     try
        {
           return getSubject().checkSystemRole(role.getInternalRole().getIdentifier());
        }
     catch(BaseException be)
        {
           throw new ReportMartException("Internal Error in checking Role"+be.getMessage());
        }
  }

   public InstancePermission getInstancePermission() throws ReportMartException
   {
     try
     {
        return  new com.garsaza.rm.InstancePermissionImpl(m_session,
          getSubject().getPermission());
     }
     catch(BaseException be)
     {
        throw new ReportMartException("Internal Error in getting InstancePermission "+be.getMessage());
     }
   }

   public void setInstancePermission(InstancePermission iPerm) throws ReportMartException
   {
     try
     {
            getSubject().setPermission(iPerm.getInternalPermission());
            return;
      }
     catch(BaseException be)
     {
        throw new ReportMartException("Internal Error in setting InstancePermission "+ be.getMessage());
     }

   }

	/**
	 * This method will get the default explorer folder for this user
	 * 
	 * @return
	 *   A Category object representing the default explorer folder if exists
	 *   , null otherwise
	 */
  public Category getDefaultCategory() {
    Category defExpFolder = null;
    PropertyManager propMgr = null;
    try {
    	// Reads from the application-preferences property manager, not the user's own one. A
    	// missing property or value gives null, and any exception is printed and also yields null.
    	propMgr = getSubject().getPropertyManager(PortalConst.AVALANCHE_APPLICATION_PREFS_UUID);
      RepositoryImpl repository = 
        (RepositoryImpl) m_session.getRepository();
      ScalarProperty propDefExplorerPath = (ScalarProperty) propMgr.getProperty("com.hyperion.tools.cds.repository.bpm.mode.DefaultExplorerFolder");
      if(propDefExplorerPath == null) return null;
      Object propValUuid = propDefExplorerPath.getValueAsObject();
      if(propValUuid == null) return null;
      log.debug("getDefaultCategory()  Uuid  "+propValUuid.toString());
      defExpFolder = (Category)repository.getContainerByID(propValUuid.toString());                	
    } catch(Exception e) {
    	e.printStackTrace();
    } 
    return defExpFolder;
  }  

	/**
	 * This method will get the default explorer folder path for this user
	 * 
	 * @return
	 *   A String object representing the path of the default explorer folder if exists
	 *   , empty string otherwise
	 */
    public String getDefaultCategoryPath ( ) throws ReportMartException {
        Category category = getDefaultCategory();
        // An empty string, not null, signals that no default folder is set.
        return ((category == null) ? "" : category.getPath());
    }

  /** 
   * Sets the default explorer folder for this user.
   * @throws ReportMartException 
   * */
  public void setDefaultCategory(Category category) throws ReportMartException {
    PropertyManager itemPm = null;		
    // A null category leaves the current setting unchanged.
    if (category == null) {
    	return;
    }
    if (!(category instanceof CategoryImpl)) {
    	// Categories of another implementation are re-fetched by path to obtain the repository's
    	// own instance and its object ID.
    	category = m_session.getRepository().getCategory(category.getPath());
    }  	
    ScalarProperty strMediaRes = null;
    try {
    	itemPm = getSubject().getPropertyManager(PortalConst.AVALANCHE_APPLICATION_PREFS_UUID);
      String defExpFldProp = "com.hyperion.tools.cds.repository.bpm.mode.DefaultExplorerFolder";
      
      strMediaRes = (ScalarProperty)itemPm.getProperty(defExpFldProp);
      if (strMediaRes == null)
      {
        // When the user has no stored value yet, a property is created from the category property
        // definition's model.
        strMediaRes = (ScalarProperty)(((PropertyDefinition)itemPm.getPropertyDefinitions().get(PortalConst.CATEGORY_PROPERTY_DEFN_UUID)).getPropertyModel());
      }
      strMediaRes.setValue(category.getObjectID().toString());
      itemPm.setProperty(strMediaRes);
      // The preference is saved right away. The flag below additionally asks update() to save the
      // subject.
      itemPm.update();

    } catch(BaseException be) {
      throw new ReportMartException( 
          "Error in setting default category..."+be.getMessage());
    }		    
    setUserPropsChanged();
  }

  public String getUserLocaleLanguage() throws ReportMartException
  {
    ScalarProperty prop = (ScalarProperty) getPropertyManager().getProperty("user.localeLanguage");
    if(prop != null)
    {
    	return prop.getValue();
    }
    else
    {
      // Without a stored locale, the session's default locale is returned.
      return SystemObjects.getDefaultLocale(m_session);
    }
  }

  public void setUserLocaleLanguage(String lang) throws ReportMartException
  {
    try
    {
      PropertyManager pm = getPropertyManager();
      // The locale is saved immediately. setPropsChanged also makes the next update() rewrite the
      // native user.
      pm.setProperty("user.localeLanguage", lang);
      pm.update();    
    }
    catch(BaseException be)
    {
      throw new ReportMartException("Error in setting locale language for the user"+be.getMessage());
    }
    setPropsChanged();    
  }


  /**
   * Retrieves Authentication system.
   * 
   * @return String - the name of the authentication system
   */
  public  String getAuthenticationSystem() throws ReportMartException
  {
    try
      {
         return getSubject().getAuthenticationSystem().getName();        
      }
    catch(BaseException be)
      {
        throw new ReportMartException(be);
      }    
 }

  /**
   * Not supported.
   * 
   * @param sysName
   * @throws ReportMartException always
   */
  public void setAuthenticationSystem(String sysName) throws ReportMartException
  {
     throw new ReportMartException("not Supported since 8.2.0");    
  }

   public Role getRole(Uuid roleID) throws BaseException,ReportMartException
   {
      return m_session.getAuthorization().getRoleByUuid(roleID);
   }

   /** Sets whether the user has admin role */
   public void setSuperUser(boolean bSuper) throws ReportMartException
   {
      Role rm = null;
      Uuid uuid = SystemRoles.ADMINISTRATOR;
      try
      {
        // Returning early when the role already matches avoids a redundant role change and keeps
        // the object from being marked changed.
        if ( bSuper == isSuperUser() )
          return; // no change of role
            
        if ( !bSuper )
          getSubject().removeRole((NamedRole)(getRole(uuid).getInternalRole()));        
        else
          getSubject().addRole((NamedRole)(getRole(uuid).getInternalRole()));
                
        setPropsChanged();
      }
      catch (BaseException be)
      {
         throw new ReportMartException("Error in setting Superuser flag.."
            + be.getMessage());
      }
   }

   /** is this user an admin ? */
   public boolean isSuperUser()
   {
      try
      {
         // Any failure during the check is logged and reported as not an administrator.
         return getSubject().checkRole(SystemRoles.ADMINISTRATOR);     
      }
      catch (Exception a)
      {
         log.error( "Error in superuser falg check..." + a.getMessage());
      }
      return false;
   }
   
   public boolean getExecutePrivilege()
   {
      try
      {
         return getSubject().checkRole(RoleDef.JOB_RUNNER);
      }
      catch (Exception a)
      {
         log.error("Error in superuser flag check..." + a.getMessage());
      }
      return false;
   }
   
   public void setExecutePrivilege(boolean bExecute) throws ReportMartException 
   {
      Role rm = null;
      Uuid uuid = RoleDef.JOB_RUNNER;
      try
      {
         // Same early return as setSuperUser, using the JOB_RUNNER role.
         if ( bExecute == getExecutePrivilege() )
            return; // no change of role      
         if ( !bExecute )
         {
            getSubject().removeRole((NamedRole)(getRole(uuid).getInternalRole()));
            log.debug("JOB_RUNNER Role reset");
         }
         else
         {
            getSubject().addRole((NamedRole)(getRole(uuid).getInternalRole()));
            log.debug("JOB_RUNNER Role set");
         }
         setPropsChanged();
      }
      catch (Exception a)
      {
         throw new ReportMartException("Error in setting Exceution Privilege..."
            + a.getMessage());
      }
   }
   

   /**
    * Adds the given role to this user.
    */
   public void addRole(Role role)
      throws ReportMartException
      {
         if (role == null)
         {
            throw new ReportMartException("Role cannot be null");
         }

         RoleImpl r = (RoleImpl) role;
         String cssI = r.getCSSIdentity();

         getProvisionManager().addRole(getCSSIdentity(), cssI);
      }

   /**
    * Adds the given roles to this user.
    */
   public void addRoles(Role[] roles) throws ReportMartException
   {
      // An empty array is rejected just like null.
      if (roles == null || roles.length == 0)
      {
         throw new ReportMartException("Roles cannot be null");
      }

      String[] cssIds = new String[roles.length];
      for (int j = 0; j < cssIds.length; j++)
      {        
         RoleImpl rimpl = (RoleImpl)roles[j];
         cssIds[j] = rimpl.getCSSIdentity();
      }

      getProvisionManager().addRoles(getCSSIdentity(), cssIds);
   }

   /**
    * @param role
    *           the role to remove
    * @throws ReportMartException
    */
   public void removeRole(Role role) throws ReportMartException
   {

      // A null role is logged and ignored here, whereas addRole throws for null.
      if (role == null)
      {
         log.error("role to be removed is not specified");
         return;
      }

      RoleImpl r = (RoleImpl) role;
      String cssI = r.getCSSIdentity();

      getProvisionManager().removeRole(getCSSUser(), cssI);
   }

   /**
    * @return the collection of Role of which the user is a member
    */
   public QueryVector getRoles() throws ReportMartException
   {
      Uuid []sgArr;
      QueryVectorImpl qVec = new QueryVectorImpl();
      try 
      {      	
         sgArr = ((SubjectProxy) getSubject()).getAllRoles();
         // A subject with no roles yields an empty collection rather than an exception.
         if (sgArr == null)
         {
            return qVec;
         }
         int iSgArrLen = sgArr.length;
         for (int i = 0; i < iSgArrLen; i++)
         {
            Role roleTemp = ((AuthorizationImpl) m_session
               .getAuthorization())
                .getRoleByUuid(sgArr[i]);
            qVec.addElement(roleTemp);
         }
      }
      catch (Exception e)
      {
         log.error("getRoles(): Error in retriving roles ", e.getMessage());
         throw new ReportMartException(e);
      }

      return qVec;
   }

   /**
    * @return true if the user has the given role
    */

   public boolean hasRole(Role role) throws ReportMartException
   {
      Uuid[] sgArr;
      try
      {
         sgArr = ((SubjectProxy) getSubject()).getAllRoles();
         if (sgArr == null)
         {
            return false;
         }
         int iSgArrLen = sgArr.length;
         // Membership is decided by comparing role identifiers, including roles the subject
         // receives indirectly through getAllRoles.
         Uuid roleId = role.getInternalRole().getIdentifier();

         for (int i = 0; i < iSgArrLen; i++)
         {
            if (roleId.equals(sgArr[i]))
            {
               return true;
            }
         }
      }
      catch (Exception e)
      {
         log.error("getRoles(): Error in retriving roles ", e.getMessage());
         throw new ReportMartException(e);
      }
      return false;
   }

   /**
    * set full name
    * 
    * @param fname -
    *           full name
    * @exception ReportMartException@
    */
   public void setFullName(String fname) throws ReportMartException
   {
     // A one-word name sets only the first name, because getLastName returns null for fewer than
     // two tokens, so the existing last name is kept.
     if (getCSSUser() == null )
     {
       log.error("User could not be located.");
       return;
     }
     String firstName = getFirstName(fname);
     if(firstName != null)
       {
         ((CSSNativeUserIF)getCSSUser()).setFirstName(firstName);
       }

     String lastName = getLastName(fname);
     if (lastName != null)
       {
         ((CSSNativeUserIF)getCSSUser()).setLastName(lastName);
       }

     setPropsChanged();    
   }

   public String getFullName() throws ReportMartException
   {
     try
     {
       return getSubject().getFullName();
     }
     catch(BaseException be)
     {
       log.error("Error in retriving Full name for the user.");
       throw new ReportMartException(be);
     }

   }

   public void setFirstName(String firstName) throws ReportMartException
   {
     if (getCSSUser() == null )
     {
       log.error("User could not be located.");
       return;
     }
     ((CSSNativeUserIF)getCSSUser()).setFirstName(firstName);
     setPropsChanged();
   }

   public String getFirstName() throws ReportMartException
   {
     // Both name getters re-split the subject's full name rather than reading the separate native
     // fields.
     String fName = getFullName();

     return getFirstName(fName);
   }

   public void  setLastName(String lastName) throws ReportMartException
   {
     if (getCSSUser() == null )
     {
       log.error("User could not be located.");
       return;
     }
     ((CSSNativeUserIF)getCSSUser()).setLastName(lastName);
     setPropsChanged();
   }

   public String getLastName() throws ReportMartException
   {
     String fName = getFullName();
     return getLastName(fName);
   }


   /**
    * get the publishing mask.
    * @exception ReportMartException if an internal exception occurs.
    * @return com.garsaza.rm.PublishMask
    */
   public PublishMask getPublishingMask() throws ReportMartException
   {
      try
      {
         RoleMask rm = getSubject().getRoleMask();
         // A subject without a role mask gives a null publishing mask.
         if (rm == null)
            return null;
         return new PublishMaskImpl(m_session, rm);
      }
      catch (BaseException ex)
      {
         throw new ReportMartException("Error in gettinging Publishing Mask" +
           ex.getMessage());
      }
   }

  /** This method sets the user specified credentials for the User.
  * 
  * @param String
  *           username
  * @param String
  *           password
  * @param boolean
  *           useCredential
  * @throws ReportMartException
  * @see com.garsaza.rm.User
  */
  public void setUserSpecifiedProperties(String username, String passwd,
      boolean requiredUserSpecCred) throws ReportMartException
   {
    try
    {
      SubjectUtility.setSSOProperties(getSubject(), username, passwd,
        requiredUserSpecCred);
    }
    catch(BaseException be)
    {
      throw new ReportMartException(be);
    }
   }

   /** @return the user specified username */
   public String getUserSpecifiedUsername()throws ReportMartException
   {
     try
     {
         // Element 0 of the credential info array is the user-specified username.
         return SubjectUtility.getUserSpecifiedCredInfo(getSubject())[0];
     }
     catch(BaseException be)
     {
         throw new ReportMartException(be);
     }
   }      

  /** @return boolean  If using userSpecifiedCredentials */
   public boolean isUseUserSpecifiedCredentials() throws ReportMartException
   {
      try
      {
         return SubjectUtility.useUserSpecifiedCredential(getSubject());
     }
     catch(BaseException be)
     {
         throw new ReportMartException(be);
     }
   }

   /**
    * Returns one row per reserved SCP attribute, as {name, value}. The value may first be enriched
    * with the repository path and MIME type of an object it references.
    */
   public String[][] getPersonalization() throws ReportMartException
   {
      Vector vBlobData = checkSCP().getReservedProperties();
      int iSize = vBlobData.size();

      String[][] strFromRec = new String[iSize][];
      
       for(int i=0; i<vBlobData.size(); i++)
       {
          // Every row has exactly two cells, even when the attribute's value cannot be decoded.
          strFromRec[i] = new String[2];  
           
          Attribute att = (Attribute) vBlobData.elementAt(i);
          MultiValuedString mvs = new MultiValuedString(att.getValue());
          mvs.initDecode();
                
          while(mvs.hasMoreNameValuePairs())
          {
            // The names start empty so that a failed read leaves defined values before the loop
            // breaks.
            String name = "", value="";
            try
            {
              name = mvs.nextName();
              value = mvs.nextValue();
            }
            catch (IllegalFormatException ifrExp)
            {
                // entries that are not saved as name-value pairs are not processed
                break;
            }
             
            try
            {
              // Only pairs whose name contains "UUID" are resolved; all other pairs are passed
              // over.
              if(name.indexOf("UUID") == -1)
              {
                continue;
              }
            	// For example, pairs A=x and ITEMUUID=u1: A is skipped, u1 is looked up, and
            	// OBJPATH and OBJTYPE are appended to the same value. The attribute held by the
            	// SCP cache is then re-encoded in place.
            	BaseObject objFromUuid = (BaseObject)((RepositoryImpl)m_session.getRepository()).getObjectByID(value);
                mvs.addNameValuePair("OBJPATH", objFromUuid.getPath());
                mvs.addNameValuePair("OBJTYPE", objFromUuid.getObjectType().getMimeType());
                att.setValue(mvs.getEncodedString());
            }
            catch(Throwable e)
            {
                // objects that cannot be resolved are skipped
                continue;
            }
            // Reached only after a successful enrichment, so at most one referenced object is
            // added per attribute.
            break;
          }
     strFromRec[i][0] = att.getName();
     strFromRec[i][1] = att.getValue();
       }

    return strFromRec;
  }

   /**
    * Set user preference.
    * 
    * @param String 2-D
    *           persapp
    * @throws ReportMartException
    */
   void setPersonalization(final String[][] persapp)
      throws ReportMartException
   {
      ((SCPManager)checkSCP()).setPersonalization(persapp);      
   }

  MiniUser getMiniUser() {
    return new MiniUser(getName());
  }

  MiniUser getMiniUserUuid() throws ReportMartException {
    return new MiniUser(getUuid().toString());
  }

  /**
   * Adds this class's getters to the XML export, after those of the superclasses.
   */
  public void extractMethods(XMLContext ctx) {
    super.extractMethods(ctx);
    ctx.extractMethods(UserImpl.class);
  }

  public void print() throws ReportMartException {
      System.out.println(getSubject().toString());
  }

  /**
   * getUuid and getAccessId both return the subject's identifier.
   */
  public Uuid getUuid () throws ReportMartException
  {
    try
    {
      return getSubject().getIdentifier();
    }
    catch(BaseException be)
    {
      throw new ReportMartException("Error in getting Identifier..."+be.getMessage());
    }
  }
  
  public Uuid getAccessId() throws ReportMartException
  {
    try
    {
      return getSubject().getIdentifier();
    }
    catch(BaseException be)
    {
      throw new ReportMartException("Error in getting AccessID ..."+be.getMessage());
    }
  }

  /**
   * Builds the SCP preference cache once and reuses it until update() sets m_scp back to null.
   * Only scalar properties are copied. The category key, the SSO credential flag and the locale
   * key are left out, because they are handled by their own accessors and must not be rewritten by
   * updateUser().
   */
  SCPManager checkSCP() throws ReportMartException {

      if (m_scp != null) {
         return (SCPManager)m_scp;
      }

      UserAttribute uatt = new UserAttribute();

      PropertyManager pm = getPropertyManager();
      // With no property manager, or no property map, the SCP manager starts from an empty
      // attribute list.
      if (pm != null) {
          HashMap m2 = pm.getProperties();

          if (m2 != null) 
          {
              Iterator it = m2.values().iterator();
              while (it.hasNext()) 
              {
                  Property p = (Property) it.next();
                  if (p instanceof ScalarProperty) 
                  {
                      String key = p.getName();
                      
                      if(key.equals(PortalConst.M_CATEGORY) 
                          || key.equals("SSOUseUserSpecifiedCreden") 
                          || key.equals("user.localeLanguage"))
                      {
                          continue;
                      }
                      String value = ((ScalarProperty) p).getValue();
                      log.debug("key : value ->"+key+ " : "+value);
                      Attribute atr = new Attribute(key, value);
                      uatt.addElement(atr);
                 
                  }
              }
          }
          
      }

      m_scp = new SCPManager(m_session, uatt);
      return (SCPManager)m_scp;
    }
    
    public static User getUserByUuid(final Session session,
        final Uuid userId) throws ReportMartException {
        try {
            // FULL prefetch loads the complete subject, whereas getMinimalUserByUuid uses MINIMAL.
            // A missing subject gives null, not an exception.
            PrefetchAdvice prefetchAdvice = PrefetchAdvice.FULL;
            Subject sub = ((AuthenticationImpl) session.getAuthentication())
                    .getAuthenticationService().getSubjectLocator().getSubject(
                            userId, prefetchAdvice);
            
            if(sub == null) {
                return null;
            }
            return new UserImpl(session, sub);
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    public static User getMinimalUserByUuid(final Session session,
        final Uuid userId) throws ReportMartException {
        try {
            PrefetchAdvice prefetchAdvice = PrefetchAdvice.MINIMAL;
            Subject sub = ((AuthenticationImpl) session.getAuthentication())
                    .getAuthenticationService().getSubjectLocator().getSubject(
                            userId, prefetchAdvice);

            if(sub == null) {
                return null;
            }
            return new UserImpl(session, sub);
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    public static User getUserByCSSIdentity(final Session session,
        final String userId) throws ReportMartException {
        try {
            PrefetchAdvice prefetchAdvice = PrefetchAdvice.MINIMAL;
            SubjectLocator sl = ((AuthenticationImpl) session.getAuthentication())
                    .getAuthenticationService().getSubjectLocator();

            //validate inputs
            if(userId==null || userId.length()==0)
                throw new ReportMartException("Must supply a CSSIdentity");

            Subject sub = sl.getSubject(userId,prefetchAdvice);
            
            if(sub == null) {
                return null;
            }

            // The returned groups are discarded; the call loads the subject's groups before the
            // user is wrapped.
            sub.getAllGroups(prefetchAdvice);

            return new UserImpl(session, sub);
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    public InstanceIdentifier getInstanceIdentifier () throws ReportMartException
    {
        try
        {
            return getSubject().getInstanceIdentifier();
        }        
        catch(BaseException be)
        {
            throw new ReportMartException(be);
        }
    }


    /**
     * Expiration is not tracked: the getter always returns null, and setExpiration ignores its
     * argument.
     */
    public Date getExpiration() {
	return null;
    }

    public void setExpiration( Date date ) throws ReportMartException {
        // no-op
    }

    /**
     * Given fullname, this will return first name. Delimiter must be a space char.
     * @param fname
     * @return first name
     */
    static String getFirstName(String fname)
    {
      String firstName = null;
      if (SimpleUtility.isNullOrEmpty(fname))
      {
        return firstName;
      }

      StringTokenizer tokenizer = new StringTokenizer(fname);
      if (tokenizer.countTokens() > 0)
      {
        return tokenizer.nextToken();
      }
      return firstName;
    }

    /**
     * Given fullname, this will return last name. Delimiter must be a space char.
     * @param fname
     * @return last name
     */
    static String getLastName(String fname)
    {
      String strFullLast = null;
      if (SimpleUtility.isNullOrEmpty(fname))
      {
        return strFullLast;
      }
      StringTokenizer tokenizer = new StringTokenizer(fname);
      int countTokens = tokenizer.countTokens();

      if (countTokens > 1)
      {
        for (int loop = 0; loop < countTokens; loop++)
        {
          strFullLast = tokenizer.nextToken();
        }
        return strFullLast;
      }
      return null;
    }

   /**
    * Get the provision manager for the repository session.
    * 
    * @return ProvisioningManager
    * @throws ReportMartException
    *            if an error occurs locating the ProvisioningManager.
    */
   public ProvisioningManager getProvisionManager() throws ReportMartException
   {
      return ((AASessionImpl)m_session).getProvisioningManager();
   }
   
   /**
    * Retrieves the principal from this connections @CSSSession@ object.
    * 
    * @return @CSSPrincipalIF@ for this @Session@
    * @throws ReportMartException
    *            if an error occurs getting the Principal or the session is
    *            invalid
    */
   private CSSPrincipalIF getPrincipal() throws ReportMartException
   {
	   return ((AASessionImpl)m_session).getCSSManager().getPrincipal();
   }
}
