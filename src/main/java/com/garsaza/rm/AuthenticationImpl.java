package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.common.PrefetchAdvice;
import com.brio.one.common.SearchCriteria;
import com.brio.one.common.Uuid;
import com.brio.one.component.property.PropertyDefinition;
import com.brio.one.component.property.PropertyManager;
import com.brio.one.component.property.PropertyOwner;
import com.brio.one.component.property.ScalarProperty;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.authentication.AuthenticationSearchCriteria;
import com.brio.one.services.authentication.AuthenticationService;
import com.brio.one.services.authentication.AuthenticationServiceUtility;
import com.brio.one.services.authentication.AuthenticationSystem;
import com.brio.one.services.authentication.Subject;
import com.brio.one.services.authentication.SubjectGroup;
import com.brio.one.services.authentication.SubjectGroupLocator;
import com.brio.one.services.authentication.SubjectLocator;
import com.brio.one.services.portal.PortalConst;
import com.brio.one.utils.SimpleUtility;
import com.hyperion.css.CSSDirectoryManagementAPIIF;
import com.hyperion.css.CSSException;
import com.hyperion.css.common.CSSGroupIF;
import com.hyperion.css.common.CSSNativeGroupIF;
import com.hyperion.css.common.CSSNativeUserIF;
import com.hyperion.css.common.CSSPrincipalIF;
import com.hyperion.css.common.CSSUserIF;

import java.util.Enumeration;
import java.util.HashMap;

/**
 * This class implements the Authentication.
 * 
 * 
 * @see Authentication
 * @see Session
 */
public class AuthenticationImpl implements Authentication, Message {
    
    /** Session */
    private Session m_session;

    /** Authentication Service object */
    private AuthenticationService m_authen;

    /** AuthenticationSystem object */
    private AuthenticationSystem m_auth_system;

    /** list of all the groups */
    private Cache m_allGroups;

    /** list of all the users */
    private Cache m_allUsers;

    /** query */
    private Query m_query;
    
    /** logger */
    private static Log log = LoggerHelper.getLogger(AuthenticationImpl.class);

    /**
     * Constructor
     * 
     * @param session
     *            the opened session
     * 
     */
    public AuthenticationImpl(Session session) throws ReportMartException {
        m_session = session;
        try {
            // m_auth_system is not set here. Methods that read it depend on an earlier call to
            // setAuthenticationSystem.
            m_authen =
                (AuthenticationService) m_session.getClient().acquireService(
                    AuthenticationService.type);
            // The caches are built only after the service has been acquired. If acquisition fails,
            // construction ends with the exception and no caches are created.
            initUsersCache();
            initGroupsCache();
        } catch (BaseException be) {
            log.always("Exception occured..  " + be.getMessage());
            // The BaseException is attached as the cause after being logged at "always" level.
            throw new ReportMartException(be);
        }
    }

    /**
     * Get the name of system default authentication system
     * 
     * @return the name of system default authentication system
     */
    public String getDefaultAuthenticationSystem() throws ReportMartException {
        try {
            return SystemObjects.getSystemDefaultAuthenticationSystem(m_session).getName();
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    /**
     * Get the name of this authentication system.
     * 
     * @return the name of this authentication system.
     */
    public String getAuthenticationSystem() throws ReportMartException {
        try {
            return m_auth_system.getName();
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    /**
     * Set the specified authentication system as system default authentication system
     * 
     * @param systemName
     *            the name of authentication system to be used as default
     * @exception ReportMartException
     * @see getDefaultAuthenticationSystem()
     */
    public void setDefaultAuthenticationSystem(String systemName)
        throws ReportMartException {
        setAuthenticationSystem(systemName);
    }

    /**
     * Set authentication system to be used for this Authentication. The authentication system must be registered with
     * the RMEC
     * 
     * @param systemName
     *            the name of authentication system
     * @throws ReportMartException
     *             if the specified authentication system does not exist
     * @exception ReportMartException
     */
    public void setAuthenticationSystem(String systemName)
        throws ReportMartException {
        try {
            // Both fields are replaced together, so later locator calls go through the service
            // bound to the chosen system.
            this.m_auth_system = getAuthSystemByName(systemName);
            this.m_authen =
                AuthenticationServiceUtility.getAuthenticationService(
                    m_session.getClient(), this.m_auth_system);
        } catch (BaseException be) {
            // The message is fixed and the original BaseException is not attached as the cause.
            throw new ReportMartException(
                "Error in setting the  AuthenticationSystem");
        }
    }

    /**
     * @param systemName
     * @throws ReportMartException
     */
    public AuthenticationSystem getAuthSystemByName(String systemName)
        throws ReportMartException {
        return SystemObjects.getAuthenticationSystem(((SessionImpl) m_session).getHost(),
            ((SessionImpl) m_session).getPort(), systemName);
    }

    /**
     * Get the list of authentication systems registered with the RMEC
     * 
     * @return the list of all authentication systems
     * @exception ReportMartException
     */
    public String[] listAuthenticationSystems() throws ReportMartException {
        return SystemObjects.listAuthenticationSystems(((SessionImpl) m_session).getHost(),
            ((SessionImpl) m_session).getPort());
    }

    /**
     * Get the "Create user groups" of this authentication system
     * 
     * @return true, if real groups can be created, false if group information is retrieved from external TIM
     * @exception ReportMartException
     */
    public boolean canCreateGroup() throws ReportMartException {
        return true;
    }

    /**
     * Get the "Create user groups" of the specified authentication system
     * 
     * @param systemName
     *            the name of authentication system
     * @return true, if real groups can be created in the specified authentication system
     * @exception ReportMartException
     *                if the specified authentication system does not exist
     */
    public boolean canCreateGroup(String systemName) throws ReportMartException {
        try {
            AuthenticationSystem authsys = getAuthSystemByName(systemName);
            return authsys.getCapabilities().canCreateGroup();
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    /**
     * Get the "Create users" of this authentication system
     * 
     * @return true, if real users can be created
     * @exception ReportMartException
     */
    public boolean canCreateUser() throws ReportMartException {
        return true;
    }

    /**
     * Get the "Create users" of of the specified authentication system
     * 
     * @param systemName
     *            the name of authentication system
     * @return true, if real users can be created in the specified authentication system
     * @exception ReportMartException
     *                if the specified authentication system does not exist
     */
    public boolean canCreateUser(String systemName)
        throws ReportMartException {
        try {
            AuthenticationSystem authsys = getAuthSystemByName(systemName);
            return authsys.getCapabilities().canCreateSubject();
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    /**
     * Get the "Deactivate user groups" of this authentication system
     * 
     * @return true, if a user group can be deactivated in the authentication system
     * @exception ReportMartException
     */
    public boolean canDeactivateGroup() throws ReportMartException {
        return false;
    }

    /**
     * Get the "Deactivate user groups" of this authentication system
     * 
     * @return true, if a user group can be deactivated in the authentication system
     * @exception ReportMartException
     */
    public boolean canDeactivateGroup(String systemName)
        throws ReportMartException {
        try {
            AuthenticationSystem authsys = getAuthSystemByName(systemName);
            return authsys.getCapabilities().canDeactivateGroup();
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    /**
     * Get the "Deactivate users" of this authentication system
     * 
     * @return true, if a user can be deactivated in the authentication system
     * @exception ReportMartException
     */
    public boolean canDeactivateUser() throws ReportMartException {
        // by default it is supported
        return true;
    }

    /**
     * Get the "Deactivate users" of of the specified authentication system
     * 
     * @param systemName
     *            the name of authentication system
     * @return true, if a user can be deactivated in the authentication system
     * @exception ReportMartException
     *                if the specified authentication system does not exist
     */
    public boolean canDeactivateUser(String systemName)
        throws ReportMartException {
        try {
            AuthenticationSystem authsys = getAuthSystemByName(systemName);
            return authsys.getCapabilities().canDeactivateSubject();
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    /**
     * Get the "Modify group membership" of this authentication system
     * 
     * @return true, if the group membership can be modified in the authentication system
     * @exception ReportMartException
     */
    public boolean canModifyGroupMembership(String systemName)
        throws ReportMartException {

        try {
            // systemName is not read; the answer comes from the system currently held in
            // m_auth_system.
            return m_auth_system.getCapabilities().canModifyGroupMembership();
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    /**
     * Get the "Modify group name" of this authentication system
     * 
     * @return true, if the group name can be modified in the authentication system
     * @exception ReportMartException
     */
    public boolean canModifyGroupName() throws ReportMartException {
        return true;
    }

    /**
     * Get the "Modify group name" of of the specified authentication system
     * 
     * @param systemName
     *            the name of authentication system
     * @return true, if the group name can be modified in the authentication system
     * @exception ReportMartException
     *                if the specified authentication system does not exist
     */
    public boolean canModifyGroupName(String systemName)
        throws ReportMartException {
        try {
            AuthenticationSystem authsys = getAuthSystemByName(systemName);
            return authsys.getCapabilities().canModifyGroupName();
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    /**
     * Get the "Modify user credentials" of this authentication
     * 
     * @return true, if the user credentials can be modified in the authentication system
     * @exception ReportMartException
     */
    public boolean canModifyUserCredentials() throws ReportMartException {
        return true;
    }

    /**
     * Get the "Modify user credentials" of the specified authentication
     * 
     * @param systemName
     *            the name of authentication system
     * @return true, if the user credentials can be modified in the authentication system
     * @exception ReportMartException
     *                if the specified authentication system does not exist
     */
    public boolean canModifyUserCredentials(String systemName)
        throws ReportMartException {
        try {
            AuthenticationSystem authsys = getAuthSystemByName(systemName);
            return authsys.getCapabilities().canModifySubjectCredentials();
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    /**
     * Get the default status of this authentication system
     * 
     * @return true, if the current authentication system is the system default system
     * @exception ReportMartException
     */
    public boolean isDefault() throws ReportMartException {
        // Reads m_auth_system, which only setAuthenticationSystem assigns.
        return m_auth_system.isDefault();
    }

    /**
     * Set the current authentication system to be the default system
     * 
     * @param isDefault
     *            set the default status
     * @exception ReportMartException
     */
    public void setDefault(boolean isDefault) throws ReportMartException {
        try {
            m_auth_system.setDefault(isDefault);
            m_auth_system.update();
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    /**
     * Determine if this authentication system is a system authentication system
     * 
     * @return true, if the authentication system is a system authentication system, false otherwise.
     * @exception ReportMartException
     */
    public boolean isSystem() throws ReportMartException {
        return m_auth_system.isSystem();
    }

    /**
     * This API determines if a user should use the password with which he logged in when logging into a third party
     * system. This API returns false if the auth system being used is not an SSO system.
     * 
     * @return true if a user should use his login password as the password to a thought party system, otherwise false.
     * @exception ReportMartException
     */
    public boolean isUserLoginCredentialOn() throws ReportMartException {
        try {
            // Reads the configuration of m_authen. After setAuthenticationSystem, that is the
            // service of the chosen system.
            return m_authen.getConfiguration().useUserLoginCredentialForPassthrough();
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    /**
     * This API determines if a user can specified values for the username and password fields when logging into a third
     * party system by passthrough. This API returns false if the auth system being used is not an SSO system.
     * 
     * @return true a user can specify username and password to for a third party systems when using passthrough, false
     *         otherwise.
     * @exception ReportMartException
     */
    public boolean isUserSpecifiedCredentialOn() throws ReportMartException {
        try {
            return m_authen.getConfiguration().allowUserToSpecificCredentialForPassthrough();
        } catch (BaseException be) {
            throw new ReportMartException(be);
        }
    }

    /**
     * Whether the auth systme supports security agent.
     * 
     * @return true if security agent is supported, otherwise false
     * @exception ReportMartException
     */
    public boolean supportsSecurityAgent() throws ReportMartException {
        return true;
    }

    /**
     * Check whether the security agent is turned on. The authentication system must support security agent in order to
     * use this feature. Get whether security agent is protected
     * 
     * @return true if SecurityAgent is protected, otherwise false
     * @exception ReportMartException
     */
    public boolean isSecurityAgentProtected() throws ReportMartException {
        try {
            return m_authen.getConfiguration().isSecurityAgentProtected();
        } catch (BaseException e) {
            // The cause is only logged; callers see just code AUTH_SYS_002 with no arguments.
            log.error(e.getMessage());
            throw new ReportMartException("AUTH_SYS_002", (String[]) null);
        }
    }

    /**
     * Get header names from the third party security agent. This is used for single sign on by providing header names
     * from the third party security agent, excluding Username header.
     * 
     * @return the header names from the third party security agent
     * @exception ReportMartException
     */
    public String[] getHeaderNamesFromSecurityAgent()
        throws ReportMartException {
        try {
            return m_authen.getConfiguration().getHeaderNamesFromSecurityAgent();
        } catch (BaseException bine) {
            // The cause is only logged; callers see just code AUTH_SYS_003 with no arguments.
            log.error(bine);
            throw new ReportMartException("AUTH_SYS_003", (String[]) null);
        }
    }

    /**
     * Get authentication system user authentication scheme.
     * 
     * @param systemName
     *            the name of authentication system
     * @return the authentication scheme <br>
     *         <ul>
     *         <li> accept authentication from clients and hosts, Authentication.SCHEME_ACCEPT_ALL <br>
     *         <li> accept only the authentication from clients, Authentication.SCHEME_REJECT_INTERNALLY <br>
     *         <li> accept only the authentication from hosts, Authentication.SCHEME_REJECT_EXTERNALLY <br>
     *         </ul>
     * @exception ReportMartException
     */
    public int getAuthenticationScheme(String systemName)
        throws ReportMartException {
        AuthenticationSystem authsys = getAuthSystemByName(systemName);
        return authsys.getAuthenticationScheme();
    }
    
    /**
     * convenience method to return the authentication service to the
     * authentication transformer object
     * @return the authentication service object
     */
    public AuthenticationService getAuthenticationService() {
        return this.m_authen;
        
    }
    private void initGroupsCache() {
        // Synchronized because activateGroup and deactivateGroup can call this after construction,
        // not only the constructor.
        synchronized(this) {
            // The system property names the Cache implementation; when it is unset, the factory
            // default is used. The key here is "group" (singular), while the users cache reads
            // "oneapi.cache.users.type".
            String property =  System.getProperty("oneapi.cache.group.type",null);
            m_allGroups = (property== null ? CacheFactory.getInstance():CacheFactory.getInstance(property)) ;

            log.info("Groups cache: "+ m_allGroups.getClass().getName());
        }
        
        
    }
    
    private void initUsersCache() {
        synchronized(this) {
            // This property names the Cache implementation for users; when it is unset, the
            // factory default is used.
            String property =  System.getProperty("oneapi.cache.users.type",null);
            m_allUsers =property== null ? CacheFactory.getInstance():CacheFactory.getInstance(property);
            
            log.info("Users cache: "+ m_allUsers.getClass().getName());
        }
        
    }
    
    
    
    void loadAllUsers() throws ReportMartException 
    {
        try
        {
            QueryVector qv = listUsers();
            int size = qv.size();
            UserImpl sgi;
            for(int i=0;i<size;i++)
            {
                // listPSUsers has already cached each user under its subject name. This call
                // stores something new only when sgi.getName() is a different key.
                sgi = (UserImpl) qv.elementAt(i);
                addUserToCache(sgi.getName(),sgi);
            }
        }
        catch(Exception e)
        {
            // Any failure, including a ReportMartException from the listing, is logged as fatal
            // and wrapped in a new ReportMartException.
            log.fatal(e);
            throw new ReportMartException(e);
        } 
    }

 
    UserImpl addUserToCache(String n, UserImpl r)
    throws ReportMartException 
    {
        // Keys are exact strings, with no trimming or case folding here, so "Bob" and "bob" are
        // separate entries. This get is outside the try, so an exception it throws is not wrapped.
        UserImpl u = (UserImpl) m_allUsers.get(n);
        try
        {
            // The first entry wins. An existing entry under the same name is kept, so fresh data
            // for that name reaches the cache only after the old entry is removed.
            if (u == null) 
            {
                // don't overwrite existing one.
                m_allUsers.put(n,(User) r);
                
            }
        }
        catch(Exception e)
        {
            throw new ReportMartException(e);
        } 
        // Returns the argument r, not the cached entry. If a user of that name is already cached,
        // the caller gets a new object that the cache does not hold.
        return  r;
    }
    
    GroupImpl addGroupToCache(String n, GroupImpl r)
    throws ReportMartException 
    {
        // Same rules as the user cache: keys are exact strings, the first entry wins, and the
        // argument is returned even when the cache keeps an older group.
        GroupImpl g = (GroupImpl) m_allGroups.get(n);
        try
        {
            if (g == null) 
            {
                // don't overwrite existing one.
                m_allGroups.put(n,(Group) r);
            }
        }
        catch(Exception e)
        {
            throw new ReportMartException(e);
        } 
        return  r;
    }
    /**
     * Add a new user
     * 
     * @param name
     *            the user name
     * @param password
     *            the user password
     * @return the user who is added
     * @exception ReportMartException
     *                if the user already exists
     */
    public User addUser(String name, String password)
        throws ReportMartException {
            return addUser(name, password, null /* fullName */);
    }

    /**
     * Add a new user
     * 
     * @param name
     *            the user name
     * @param password
     *            the user password
     * @param fullName
     *            the user full name
     * @return the user who is added
     * @exception ReportMartException
     *                1) if the user already exists 2) the name can not contain any characters from the following
     *                character set {, ; / (, / ) } {=}{\[ \ ] :} {, < > + }
     */
    public User addUser(String name, String password, String fullName)
        throws ReportMartException {
        // Description and groups default to null; the casts select the five-argument overload.
        return addUser(name, password, fullName, (String) null, (String[]) null);
    }
    
    /**
     * Add a new user
     * 
     * @param name
     *            the user name
     * @param password
     *            the user password
     * @param fullName
     *            the user full name
     * @param description
     *            the user description
     * @return the user who is added
     * @exception ReportMartException
     *                1) if the user already exists 2) the name can not contain any characters from the following
     *                character set {, ; / (, / ) } {=}{\[ \ ] :} {, < > + }
     */
    public User addUser(String name, String password, String fullName,
        String description) throws ReportMartException {

        return addUser(name, password, fullName, description,
            (String[]) null);

    }


    /**
     * Add a new user
     * 
     * @param name
     *            the user name
     * @param password
     *            the user password
     * @param fullName
     *            the user full name
     * @param description
     *            the user description
     * @param groups
     *            the user assigned groups
     * @return the user who is added
     * @exception ReportMartException
     *                if the user already exists
     */
    public User addUser(String name, String password, String fullName,
        String description, String[] groups) throws ReportMartException {

        // Category and email default to null. A null category leaves the default folder property
        // untouched.
        return addUser(name, password, fullName, description, groups,
            (Category) null, (String) null);

    }


    /**
     * Add a new user
     * 
     * @param name
     *            the user name
     * @param password
     *            the user password
     * @param fullName
     *            the user full name
     * @param description
     *            the user description
     * @param groups
     *            the user assigned groups
     * @param category
     *            the default folder of the user
     * @param email
     *            the user email address
     * @return the user who is added
     * @exception ReportMartException
     *                if the user already exists
     */
    public User addUser(String name, String password, String fullName,
        String description, String[] groups, Category category, String email)
        throws ReportMartException {

        // userType defaults to null and is dropped by the next overload.
        return addUser(name, password, fullName, description, groups,
            category, email, (String) null);

    }


    /**
     * Add a new user
     * 
     * @param name
     *            the user name
     * @param password
     *            the user password
     * @param fullName
     *            the user full name
     * @param description
     *            the user description
     * @param groups
     *            the user assigned groups
     * @param category
     *            the default folder of the user
     * @param email
     *            the user email address
     * @param userType
     *            the user account type
     * @return the user who is added
     * @exception ReportMartException
     */
    public User addUser(String name, String password, String fullName,
        String description, String groups[], Category category, String email,
        String userType) throws ReportMartException {
        // The full name is split into first and last names by UserImpl, and userType is not passed
        // on. The argument order selects the eight-argument overload that takes first and last
        // names.
        return addUser(name, password, UserImpl.getFirstName(fullName),
                        UserImpl.getLastName(fullName), 
                        description,
                        groups,
                        category,
                        email);
    }

    /**
     * Add a new user
     * 
     * @param loginName
     *            the user name
     * @param password
     *            the user password
     * @param fName
     *            the user first name
     * @param lName
     *            the user last name
     * @param description
     *            the user description
     * @param groups
     *            the user assigned groups
     * @param category
     *            the default folder of the user
     * @param emailAddress
     *            the user email address
     * @return the user who is added
     * @exception ReportMartException
     */
    public User addUser(String loginName, String password, 
                        String fName, String lName,
                        String description, String groups[], Category category, String emailAddress)
    throws ReportMartException {

        CSSNativeUserIF cssUser = null;
        Subject subject = null;

        // Only null is rejected here; an empty or blank login name is passed on to the directory.
        if (loginName == null) {                // loginName is mandatory
            throw new ReportMartException("REP_002",
                new String[] { "addUser" });
        }

        // create a new native user
        cssUser = createNativeUser(loginName, password, fName, lName, description,
                                            emailAddress);

        if (cssUser == null) {
            throw new ReportMartException("Failed to create user; possible causes are user exists or incorrect parameters");

        }

        //get the provisionManager instance from Session
        ProvisioningManager pManager = getProvisionManager();
        // From here on, the native user already exists in CSS, and no later failure in this method
        // removes it. Provisioning assigns the given groups plus the current user default roles
        // set through setUserDefaultRoles.
        pManager.provisionNativeUser(cssUser, groups,
            pManager.getUserDefaultRoles());
        pManager.getUserByIdentity(cssUser.getIdentity());

        //convert the user to a security one
        //get the subject instance for this CSS user
        try {
            // The Subject is found through the CSS identity of the new user. setDefaultFolder
            // needs this Subject, so it must be fetched first.
            subject =
                pManager.getSubjectByIdentity(cssUser.getIdentity());
            if(subject== null) 
            {
                // This exception is thrown inside the try, so the catch below wraps it in another
                // ReportMartException.
                throw new ReportMartException("Error in Retrieving the Subject instance");
            }
            // now set the default folder.
            setDefaultFolder(category, subject);
            // return added user
            User user = addUserToCache(loginName, new UserImpl(m_session, subject, cssUser));
            
            return user;
        } catch (Exception e) {
            log.error("exception in creating user, " + e.getMessage());
            throw new ReportMartException(e);
        }

    }

    /**
     * Associate a user from external authentication service.
     * 
     * @param name
     *            the user name
     * @param providerName
     *            The provider to search in. empty string indicates default provider.
     * @return the user name
     * @exception ReportMartException
     */
    public User provisionUser(String name, String providerName, String[] roles)
        throws ReportMartException {

        //check if the user is already provisioned
        ProvisioningManager pManager = getProvisionManager();
        CSSUserIF cssUser =
            pManager.getUserByProvider(name, providerName);
        // A user the provider does not know ends the call with a logged error before anything is
        // provisioned.
        if (cssUser == null) {
            //throw that the user does not exist
            String errorMessage = "User '" + name + "' not found for provisioning.";
            log.error("provisionUser(): " + errorMessage);
            throw new ReportMartException(errorMessage);
        }

        //unwrap the css user and provision it
        cssUser = pManager.provisionUser(cssUser, roles);
        try {
            //get the subject instance corresponding to this user
            Subject sub =
                pManager.getSubjectByIdentity(cssUser.getIdentity());
            // The user is cached under the name argument, not under the CSS login name.
            return addUserToCache(name, new UserImpl(m_session, sub,cssUser));


        } catch (Exception e) {
            log.error("provisionUser(): " + "Error in provisioning user ");
            throw new ReportMartException(e);
        }

    }


    public Group provisionGroup(String name, String providerName,
                               String[] roles) throws ReportMartException {
        //check if the group is already provisioned
        ProvisioningManager pManager = getProvisionManager();
        CSSGroupIF cssGroup = pManager.getGroupByProvider(name, providerName);

        // A group the provider does not know ends the call before anything is provisioned.
        if (cssGroup == null) {
            //throw that the group does not exist
            String errorMessage = "Group '" + name + "' not found for provisioning.";
            log.error("provisionGroup(): " + errorMessage);
            throw new ReportMartException(errorMessage);
        }

        //unwrap the css group and provision it
        cssGroup = pManager.provisionGroup(cssGroup, roles);
        try {
            // The group is cached under the name argument; an existing entry for that name is
            // kept.
            return addGroupToCache(name, new GroupImpl(m_session,cssGroup));
        } catch (Exception e) {
            log.error("provisionGroup(): " + "Error in provisioning group ");
            throw new ReportMartException(e);
        }

    }

    /**
     * This method sets the default folder id for the given user,
     * @param defaultFolder
     * @param subject
     * @throws ReportMartException
     */
    private void setDefaultFolder(Category defaultFolder, Subject subject)
        throws ReportMartException {
        try {
            //get the property manager for the specified user
            PropertyManager propManager =
                ((PropertyOwner) subject).getPropertyManager();
            // The Subject must be a PropertyOwner. If it is not, the cast throws a
            // ClassCastException, which the BaseException handler below does not catch.
            if (propManager == null) {
                throw new ReportMartException("Error: No Property Manager found ");
            }
            // A null category leaves any existing default folder property untouched.
            if (defaultFolder != null) {
                // The category's object ID is carried over into a Uuid through its string form.
                Uuid propValue = new Uuid(defaultFolder.getObjectID().toString());
                ScalarProperty prop =
                    (ScalarProperty) propManager.getProperty(PortalConst.M_CATEGORY);
                // if property is not already set then create the property and set it.
                if (prop == null) {
                    PropertyDefinition propDefObj = (PropertyDefinition) propManager.getPropertyDefinitions().get(PortalConst.CATEGORY_PROPERTY_DEFN_UUID);

                    prop = (ScalarProperty)propDefObj.getPropertyModel();
                }
                prop.setValue(propValue);
                // set the property with the property manager
                propManager.setProperty(prop);
                // now invoke update on the property manager so that the property is persisted to the database
                propManager.update();
            }
        } catch (BaseException e) {
            log.error("Error in setting the default folder for the user");
            throw new ReportMartException(e);
        }
    }

    /**
     * This method is called for creating a new Native User.
     * 
     * @param userName   The login name for the user. Cannot be blank or null
     * @param password   The password for the new user. It can be blank
     * @param firstName  The firstname for this user. can be blank
     * @param lastName   The lastname for this user. can be blank
     * @param description   The decription for this user. can be blank
     * @param email   The email address of the user. can be blank
     * @return the created native user
     * @throws ReportMartException
     */
    private CSSNativeUserIF createNativeUser(String userName, String password,
                                             String firstName, String lastName,
                                             String description, String email) throws ReportMartException {
        CSSDirectoryManagementAPIIF m_directoryMgtAPI = null;
        CSSPrincipalIF auditInfo = null;
        CSSNativeUserIF user = null;
        try {
            auditInfo = getCSSManager().getPrincipal();
            // Get Directory Management service
            m_directoryMgtAPI = getCSSManager().getCSSDirectoryManagementAPI();
            // The instance and the later addNativeUser call use the same default context and the
            // same principal.
            user = m_directoryMgtAPI.getNativeUserInstance(CSSManager.getDefaultContext(), auditInfo);
            user.setLoginName(userName);
            user.setPassword(password);

            // First and last names are set whenever they are non-null, even if empty. Email and
            // description below are set only when non-empty.
            if (firstName != null) {
                user.setFirstName(firstName);
            }

            if (lastName != null) {
                user.setLastName(lastName);
            }

            if (!SimpleUtility.isNullOrEmpty(email)) {
                user.setEmailAddress(email);
            }

            if (!SimpleUtility.isNullOrEmpty(description)) {
                user.setDescription(description);
            }

            if (log.isDebugEnabled())
                log.debug(" Creating the native user " + userName +
                                   " in native provider. ");
            // Now create a native user in css
            m_directoryMgtAPI.addNativeUser(CSSManager.getDefaultContext(),
                                            auditInfo, user);

        } catch (Exception e) {
            log.error("exception in creating user....");
            // Any failure during building or adding is logged and wrapped.
            throw new ReportMartException(e);
        }
        return user;
    }



    // check if these are groups available
    private void validateGroups(String[] groupNames) throws ReportMartException {
        // validate if groups are really there

        if (groupNames.length > 0) {
            for (int i = 0; i < groupNames.length; i++) {
                getGroup(groupNames[i]);
            }
        }
    }

    /**
     * Get the list of all users in the authentication system
     * 
     * @return QueryVector of all users in the authentication system
     * @exception ReportMartException
     */
    public QueryVector listUsers() throws ReportMartException {

        // call listUsers("*") method
        return (listUsers("*"));

    }


    /**
     * Get the list of all groups in the authentication system
     * 
     * @return QueryVector of all groups in the authentication system
     * @exception ReportMartException
     */
    public QueryVector listGroups() throws ReportMartException {
        // call listPSGroups(*,0,0,0) method 
        return listPSGroups("*", 0, 0,(byte)0);
    }

    /**
     * List all active users whose name matches the specified pattern.
     * 
     * @param attribute
     *            :attribute to search on.
     * @param searchType
     *            :type of string search. 
     * 
     * @return QueryVector of the list of all users
     */
    public QueryVector listUsers(String patternUserName, int attribute,
        int searchType) throws ReportMartException {
        // call the private method       
        return listPSUsers(patternUserName, attribute, searchType,(byte)0);
    }
    /**
     * List all active groups whose name matches the specified pattern.
     * 
     * @param attribute
     *            :attribute to search on.
     * @param searchType
     *            :type of string search.
     * 
     * @return QueryVector of all groups
     */
    public QueryVector listGroups(String patternGroupName, int attribute,
        int searchType) throws ReportMartException {

        // invoke the private api listGroups.
        return listPSGroups(patternGroupName, attribute, searchType,(byte)0);
    }

    /**
     * Get the list of all inactive users.
     * 
     * @return QueryVector of the list of all inactive users
     * @exception ReportMartException
     */
    public QueryVector listInactiveUsers() throws ReportMartException {
        // invoke the private api listUsers.
        QueryVector  subjects =listPSUsers("*",0,0,(byte)1);
        return subjects;
    }

    /**
     * Get the list of all inactive groups. Groups cannot be deactivated, so the list is always empty.
     * 
     * @return QueryVector of the list of all inactive groups
     * @exception ReportMartException
     */
    public QueryVector listInactiveGroups() throws ReportMartException
    {
        log.error("Group cannot be deactivated in System 9.0.0");
        return new QueryVectorImpl();
    }
    /**
     * List users with the helper method listSubjects.
     * @param patternUserName
     * @param attribute
     * @param searchType
     * @param activeType
     * @return the list of users
     * @throws ReportMartException
     */
    QueryVector listPSUsers(String patternUserName, int attribute,
                int searchType, byte activeType) throws ReportMartException
        {
              QueryVectorImpl queryVector = new QueryVectorImpl();
              try 
              {
                    
                    //invoke  the private api
                    Subject[] subjects = listSubjects(patternUserName, attribute, searchType, PrefetchAdvice.MINIMAL,activeType);
                  
                    if (subjects == null || subjects.length==0)
                    {
                        // When listSubjects reports no match as null, an empty vector is returned;
                        // this method never returns null.
                        return queryVector;       
                    }
                
                    UserImpl element= null;
                    int size = subjects.length;
                    for (int i = 0; i < size; i++) 
                    {
                         // Null slots in the locator's array are skipped and do not appear in the
                         // vector.
                         if (subjects[i] != null) 
                         {
                               element = new UserImpl(m_session, subjects[i]);
                               // Every listed user is cached, whatever activeType was asked for.
                               // Inactive users listed here can therefore be returned from the
                               // cache later by getUserByName. The vector receives the new element
                               // even when the cache keeps an older one.
                               addUserToCache(subjects[i].getName(), element);
                               queryVector.addElement(element);                             
                         }
                    }
                 }
                 catch(Exception e) 
                 { 
                      log.error("listUsers(): " + "Error in listing subjects, " + e.getMessage());
                      // A ReportMartException passes through unchanged, so its code and arguments
                      // survive; any other exception is wrapped.
                      if(e instanceof ReportMartException)
                      {
                           throw (ReportMartException)e;
                      }else
                      {
                           throw new ReportMartException(e);
                      }
                 }
              
              return queryVector;
        }
    
    /**
     * This method calls the listSubjectGroups method and the returns the list of groups
     * @param patternGroupName
     * @param attribute
     * @param searchType
     * @param activeType
     * @return the list of groups
     * @throws ReportMartException
     */
    QueryVector listPSGroups(String patternGroupName, int attribute, 
            int searchType, byte activeType)
                    throws ReportMartException
    {
        QueryVectorImpl qv = new QueryVectorImpl();
        try
        {
            log.debug("listPSGroups() invoked..");
            SubjectGroup[] gList = listSubjectGroups(patternGroupName, attribute, searchType, PrefetchAdvice.MINIMAL,activeType);
            if (gList == null || gList.length==0) 
            {
                // When listSubjectGroups reports no match as null, an empty vector is returned
                // rather than null.
                return qv;
            }
            log.debug("# of Groups retrieved: " + gList.length);
            GroupImpl gp = null;
            int size = gList.length;
            for (int i = 0; i < size; i++) {
                if (gList[i] != null) 
                {
                    gp = new GroupImpl(m_session, gList[i]);
                    // The first entry per name wins in the cache, while the vector holds the newly
                    // built GroupImpl.
                    addGroupToCache(gList[i].getName(),gp);
                    qv.addElement(gp);
                }
            }
        } catch (Exception e) {
            log.error(e);
            // Unlike listPSUsers, this wraps every exception, including a ReportMartException.
            throw new ReportMartException(e);
        }
        return qv;

    }
    /**
     * List users with the specified user name. Pattern matching is done with string searchType 0.
     * 
     * @param patternUserName
     * @return QueryVector
     * @throws ReportMartException
     *             The expection thrown if the operation fails
     * 
     */
    public QueryVector listUsers(String patternUserName)
        throws ReportMartException 
    {
        // call the private method
        return listPSUsers(patternUserName, 0, 0, (byte)0);
        
    }

    /**
     * Return the search criteria object which is built with the given parameters.
     * @param pattern
     * @param attribute
     * @param searchType
     * @param activeType
     * @return the search criteria
     * @throws ReportMartException
     */
    protected SearchCriteria getCriteria(String pattern, int attribute,
        int searchType, byte activeType) throws ReportMartException {
        // Initialize the search Criteria with the default values
        SearchCriteria searchCriteria = new SearchCriteria();
        searchCriteria.setSearchString(pattern);
        // Both values are narrowed to byte, so values outside -128..127 wrap around; for example,
        // 200 becomes -56.
        searchCriteria.setStringSearchType((byte)searchType);
        searchCriteria.setSearchAttribute((byte)attribute);
        // In this class, activeType 0 lists active records, 1 lists inactive ones, and 2 lists
        // both.
        searchCriteria.setActiveType(activeType);
        return searchCriteria;
    }

    /**
     * List all the subjects (coresponds to users) registered in the CSS users
     * store  (CSS credential service)   with the given search criteria . 
     * Pattern matching is done with string searchType.
     * 
     * @param pattern
     *            string text to search for
     * @param attribute
     *            attribute to search on
     * @param stringSearchType
     *            type of search
     * @param advice
     *            the prefetch advice
     * @param activeType
     *            the activity type for the record
     * @return the subjects with the given search criteria
     * @exception BaseException
     */
    public Subject[] listSubjects(String pattern, int attribute,
        int stringSearchType, PrefetchAdvice advice, byte activeType) throws BaseException,ReportMartException
        {
          // get a instance of searchcriteria with the passed arguments
          SearchCriteria criteria = getCriteria(pattern, attribute,stringSearchType, activeType);
         // Go get the Subject Locator from the Authentication Service
          SubjectLocator locator = getAuthenticationService().getSubjectLocator();
          Subject[] subjects = null;
          log.info("listSubjects():  Invoking SubjectLocator.getSubjects().." );

          // get the subjects with following search criteria.
          subjects = locator.getSubjects(criteria, advice);

          log.info("listSubjects():  SubjectLocator.getSubjects() returned.");
          // return subject array (CSS credential service object)
          if ((subjects == null) || (subjects.length == 0))
          {
            // An empty result is turned into null, so callers must check for null rather than a
            // zero-length array.
            return null;
          }
          return subjects;

        }



     /**
     * List groups with the specified pattern.
     * 
     * @param pattern
     *            string text to search for
     * @param attribute
     *            attribute to search on
     * @param stringSearchType
     *            type of search
     * @param advice
     *            the prefetch advice
     * @param activeType
     *            the activity type for the record
     * @return The groups with the given search criteria
     * @exception BaseException
     */
    public SubjectGroup[] listSubjectGroups(String pattern, int attribute,int stringSearchType, PrefetchAdvice advice, byte activeType)throws BaseException,ReportMartException
          {
            
            // get the criteria string with the params passed.
          SearchCriteria criteria = getCriteria(pattern, attribute,stringSearchType, activeType);
          SubjectGroupLocator locator = getAuthenticationService().getSubjectGroupLocator();
          SubjectGroup[] groups = null;
          log.info("listSubjectGroups():  Invoking SubjectGroupLocator.getGroups().." );
          //go and get the groups with the following criteria.
          groups = locator.getGroups(criteria, advice);
          log.info("listSubjectGroups():  SubjectGroupLocator.getGroups() returned.");
          if ((groups == null) || (groups.length == 0))
          {
              // An empty result is turned into null, as in listSubjects.
              return null;
          }
          return groups;
        }


     public Subject[] retrieveSubjects(String userName) throws ReportMartException 
     {
         AuthenticationSearchCriteria criteria = 
             new AuthenticationSearchCriteria();
         criteria.setSearchString(userName);
         // Search type 0 is used, as in the other single-name lookups. No active type is set on
         // these criteria, unlike in getCriteria.
         criteria.setStringSearchType((byte)0);
         
         return retrieveSubjects(criteria, PrefetchAdvice.MINIMAL);
     }
     
     
     
     public Subject[] retrieveSubjects(SearchCriteria crit, 
             PrefetchAdvice advice) throws ReportMartException 
     {   
         SubjectLocator loc;
         try {
             loc = getAuthenticationService().getSubjectLocator();
             log.info("retrieveSubjects():  Invoking SubjectLocator.getSubjects().." );
             // Unlike listSubjects, this passes the locator's result through unchanged. An empty
             // result may therefore come back as either null or an empty array.
             return loc.getSubjects(crit, advice);
         } catch (BaseException e) {
             log.error(e);
             throw new ReportMartException(e);
         }              
     }
     
     public SubjectGroup[] retrieveSubjectGroups(String groupName) 
     throws ReportMartException 
     {
         AuthenticationSearchCriteria criteria = 
             new AuthenticationSearchCriteria();
         criteria.setSearchString(groupName);
         criteria.setStringSearchType((byte)0);
         
         return retrieveSubjectGroups(criteria, PrefetchAdvice.MINIMAL);
     }
     
     public SubjectGroup[] retrieveSubjectGroups(SearchCriteria crit, 
             PrefetchAdvice advice) throws ReportMartException 
             {
         SubjectGroupLocator loc;
         try {
             loc= getAuthenticationService().getSubjectGroupLocator();               
             return loc.getGroups(crit, advice);
         } catch (BaseException e) {
             log.error(e);
             throw new ReportMartException(e);
         }
     }
        
    /**
     * Delete the user
     * 
     * @param user
     *            the user to be removed from the authentication system
     * @exception ReportMartException
     *                1) if the user can not be deleted or does not exist 2) If the specified user supports
     *                Autentication.isRequired or Authentication.isPessimisticSync. 3) the current authentication system
     *                supports Authentication.isPessimisticSync
     */
    public void removeUser(User user) throws ReportMartException {
        if (user == null) throw new ReportMartException("PARM_NULL",new String[]{"user"});
 
        // The directory delete uses the CSS identity, and the cast requires a UserImpl.
        boolean removed = getProvisionManager().deleteUser(user.getName(), ((UserImpl)user).getCSSIdentity());
        if(!removed)
        {
            log.error("removeUser(): " + "Error is deleting the user: " + user.getName());
        }
        // The cache entry is dropped even when the delete reports failure; that failure is only
        // logged.
        m_allUsers.remove(user.getName());
    }

    /**
     * activate a user, given a User.
     * 
     * @param user to activate
     * @throws ReportMartException
     */
    public void activateUser(User user) throws ReportMartException {
        if (user == null) throw new ReportMartException("PARM_NULL",new String[]{"user"});
        
        String[] userTobeActivated = { ((UserImpl)user).getCSSIdentity() };
        CSSUserIF cssUser =  ((UserImpl)user).getCSSUser();
        try {
            // The identity is passed as a one-element array, with an empty context map and the
            // provisioning manager's principal.
            getProvisionManager().getDirectoryManagementAPI().activateNativeUsers(new HashMap(),  getProvisionManager().getPrincipal(), userTobeActivated);
   
            Subject sub = getProvisionManager().getSubjectByIdentity(cssUser.getIdentity());
            // If no Subject is found, the user stays activated in CSS but is not cached.
            if(sub != null)
            {            
                // If an entry for this name is still cached, that entry is kept and this new
                // wrapper is discarded.
                addUserToCache(user.getName(),new UserImpl(m_session, sub,cssUser));        
            }
        } catch (Exception e) {
            log.error("activateUser(): " + "Error in activating user; " + user.getName(),e.getMessage());
            throw new ReportMartException(e);
        }
        
    }

    /**
     * Deactivate a user.
     * 
     * @param user to deactivate
     * @throws ReportMartException
     */
    public void deactivateUser(User user) throws ReportMartException 
    {
        if (user == null) throw new ReportMartException("PARM_NULL",new String[]{"user"});
         
       // make a list of user identities
       String[] identities = { ((UserImpl)user).getCSSIdentity() };
       ((UserImpl)user).getCSSUser();    
       try {
           //invoke the CSSDirectory service's API to deactivate native users
           getProvisionManager().getDirectoryManagementAPI().deactivateNativeUsers(new HashMap(), getProvisionManager().getPrincipal(), identities);              
           // The user is dropped from the cache only after a successful deactivation. A
           // CSSException leaves the entry in place, and other runtime exceptions pass through
           // uncaught.
           m_allUsers.remove(user.getName());
       } catch (CSSException e) {
           log.error("deactivateUser(): " + "Error in deactivating user; " + user.getName(),e.getMessage());
           throw new ReportMartException(e);
       }          
    }

    /**
     * activate a group given a Group.
     * 
     * @param group to activate
     * @throws ReportMartException
     */
    public void activateGroup(Group group) throws ReportMartException {
        if (group == null) {
            throw new ReportMartException("PARM_NULL", new String[] { "group" });
        }
        try
        {
            // A missing cache is rebuilt from the system property before the group is added.
            if(m_allGroups == null)
            {
                initGroupsCache();
            }
            //activate the SubjectGroup instance
            ((GroupImpl)group).getSubjectGroup().activate();
            // The caller's GroupImpl is cached only when no group of that name is cached yet.
            addGroupToCache(group.getName(),(GroupImpl)group);
        }
        catch(Exception e)
        {
            throw new ReportMartException(e);
        }
    }

    /**
     * Deactivate a group.
     * 
     * @param group to deactivate
     * @throws ReportMartException
     */
    public void deactivateGroup(Group group) throws ReportMartException {

        if (group == null) {
            throw new ReportMartException("PARM_NULL", new String[] { "group" });
        }
        com.garsaza.transformer.Group gi = ((GroupImpl)group).__getInternalGroup();
        
        // A missing cache is created empty, so there is nothing to remove from it.
        if (m_allGroups == null) {
            initGroupsCache();
        } else {
            // The entry is removed before deactivation, keyed by the internal group's name. If
            // deactivate() then fails, the group is already out of the cache, and the next
            // getGroupByName miss can load it again.
            m_allGroups.remove(gi.getName());
        }
        // deactivate the SubjectGroup instance.
        try
        {
            ((GroupImpl)group).getSubjectGroup().deactivate();
        }
        catch(Exception e)
        {
            throw new ReportMartException(e);
        }

    }

    /**
     * Load the groups matching the given name pattern into the cache.
     */
    void loadGroupsByName(String groupName) throws ReportMartException 
    {
        // The listing is done for its side effect: listPSGroups caches every group it returns. qv
        // is used only for the logged count.
        QueryVector qv = listPSGroups(groupName, 0, 0,(byte)0);
         log.info("Total Number of Groups " + qv.size());
        
    }

    /**
     * Add a new group
     * 
     * @param newGroupName
     *            the group name
     * @return the Group who is added
     * @exception ReportMartException
     *                if the group exists
     */
    public Group addGroup(String newGroupName) throws ReportMartException {
               
        // The description defaults to null, so none is set on the native group.
        return addGroup(newGroupName,null);
    }

    /**
     * Add a new group
     * 
     * @param name
     *            the group name
     * @param description
     *            the group description
     * @param type
     *            the group type
     * @return the Group who is added
     * @exception ReportMartException
     *                if the group exists
     */
    public Group addGroup(String name, String description, String type)
        throws ReportMartException {
        // type is not used.
        return addGroup(name,description);
    }
    /**
     * Add a new group
     * 
     * @param name
     *            the group name
     * @param description
     *            the group description
     * @return the Group who is added
     * @exception ReportMartException
     *                if the group exists
     */
    public Group addGroup(String name,String description  )
        throws ReportMartException {
        SubjectGroup subjectGroup = null;
        // The name is trimmed before use. A null or blank name ends with PARM_NULL.
        if ((name != null) && !(name = name.trim()).equals(""))
        {
            CSSNativeGroupIF cssGroup = null;
            // From here on, the native group exists in CSS, and no later failure in this method
            // removes it.
            cssGroup = createNativeGroup(name, description);
            if (cssGroup == null)
                throw new ReportMartException("Failed to create native group; possible causes are group exists or incorrect parameters");
            // The group receives the current group default roles set through setGroupDefaultRoles.
            getProvisionManager().provisionNativeGroup(cssGroup,getProvisionManager().getGroupDefaultRoles());

            //get the css group
            getProvisionManager().getGroupByIdentity(cssGroup.getIdentity());

             try {
                // The group is fetched by CSS identity with MINIMAL prefetch. It is not put into
                // the group cache, so a later getGroupByName finds it through its miss path.
                subjectGroup = getAuthenticationService().getSubjectGroupLocator().getGroup(cssGroup.getIdentity(), PrefetchAdvice.MINIMAL);
                if(subjectGroup!= null)
                {
                    return (new GroupImpl(m_session,subjectGroup,cssGroup));
                }else
                {
                    // This exception is thrown inside the try, so the catch below wraps it again.
                    throw new ReportMartException("Error is Retrieving the subject group instance");
                }
            } catch (Exception e) 
            {
                log.error("exception in creating group....");              
                throw new ReportMartException(e);                
            }
        }
        else
        {
            throw new ReportMartException("PARM_NULL",
                                          new String[]{"group name"});
        }
    
        
    }

    /**
     * Create a new Native group.
     * 
     * @param name  The group name. cannot be blank or null
     * @param description The group description. can be blank
     * @return the created native group
     * @throws ReportMartException
     */
    private CSSNativeGroupIF createNativeGroup(String name, String description) throws ReportMartException 
    {
        CSSDirectoryManagementAPIIF m_directoryMgtAPI = null;
        CSSPrincipalIF auditInfo = null;
        CSSNativeGroupIF nativeGroup = null;
        try {
            auditInfo = getCSSManager().getPrincipal();
            // Get Directory Management service
            m_directoryMgtAPI = getCSSManager().getCSSDirectoryManagementAPI();
            nativeGroup =
                m_directoryMgtAPI.getNativeGroupInstance(CSSManager.getDefaultContext(), auditInfo);
            nativeGroup.setName(name);

            // The name is always set, but the description only when it is non-empty.
            if (!SimpleUtility.isNullOrEmpty(description))
                nativeGroup.setDescription(description);

            //Now create a native group in css
            if (log.isDebugEnabled())
                log.debug(" Creating the native group " + name +
                                   " in native provider. ");
            m_directoryMgtAPI.addNativeGroup(CSSManager.getDefaultContext(),
                                             auditInfo, nativeGroup);

        } catch (Exception e) {
            log.error("exception in creating group....");
            throw new ReportMartException(e);
        }
        return nativeGroup;
    }

    /**
     * Get valid group with the specified group name
     * 
     * @param name
     *            the group name
     * @return the Group
     * @see getGroupByName
     * @exception ReportMartException
     *                if the specified group is not valid or can not be found in the authentication system
     */
    public Group getGroup(String name) throws ReportMartException {
        Group group = getGroupByName(name);
        if (group == null) {
            // A null from getGroupByName becomes an exception only here, with arguments {"group",
            // name}.
            throw new ReportMartException("REP_012",
                new String[] { "group", name });
        }
        return group;
    }

    /**
     * Search for valid groups with the specified pattern.
     * 
     * @param pattern
     *            the pattern used for searching
     * @return the valid groups that match the specified pattern
     * @see listGroups
     * @exception ReportMartException
     */
    public Group[] getGroups(String pattern) throws ReportMartException {

        // The pattern is trimmed, and a null or blank pattern is rejected.
        if (pattern == null || (pattern = pattern.trim()).length() == 0)
            throw new ReportMartException("PARM_NULL",
                new String[] { "group" });
        QueryVector qv = listPSGroups(pattern,0,0,(byte)0);
        // No match yields null, not an empty array.
        if ((qv == null) || (qv.size() == 0))
            return null;
          
        int size = qv.size();
        Group [] gimpl = new Group[size];
        for(int i = 0; i<size; i++ )
        {
            // Every element is a GroupImpl built by listPSGroups.
            gimpl [i] = (GroupImpl)qv.elementAt(i);       
        }
        return gimpl;
        
        
    }

    /**
     * Get a valid group with the specified group name.
     * 
     * @param groupName
     *            the group name
     * @return the Group
     * @see getGroup
     * @exception ReportMartException
     *                if the specified group is not valid or can not be found in the authentication system
     */
    public Group getGroupByName(String groupName) throws ReportMartException {
        // The trimmed name is the cache key, so " Sales " and "Sales" find the same entry.
        if (groupName == null || (groupName = groupName.trim()).length() == 0)
            throw new ReportMartException("PARM_NULL",
                new String[] { "name" });
        Group grp = (Group) m_allGroups.get(groupName);
        if (grp == null) 
        {
            // On a miss, this flag chooses between reloading every group and looking up one group.
            // Boolean reads the property text without regard to case, so "true" in any case
            // selects the full reload; "true" is also the default when the property is unset. Any
            // other text selects the single lookup. With the full reload, each miss for a group
            // that does not exist repeats the listing of all groups.
            if(new Boolean(System.getProperty("rmapi.group.batch_retrieval","true")).booleanValue())
            {
                //its time to load all the groups now.
                this.loadGroupsByName("*");
                // The reload caches each group under the name the directory returns. If groupName
                // differs from that stored name, this second get still yields null.
                grp = (Group) m_allGroups.get(groupName);
            }
            else {
                try
                {
                   SubjectGroup[] groups = retrieveSubjectGroups(groupName);
                   if(groups!=null && groups.length>0)
                   {
                       GroupImpl gi = new GroupImpl(m_session,groups[0]);
                       // The group is cached under the name the directory returns, not under
                       // groupName. When the search finds several groups, the first one is used.
                       grp = addGroupToCache(groups[0].getName(),gi);
                   }
                }
                catch(BaseException be)
                {
                    // A BaseException during the single lookup is only logged, and null is
                    // returned. Callers that need an exception use getGroup.
                    log.warn("getGroupByName():  error in retrieving group: " + groupName);
                }
                
                
            }
        } 
        return grp;
    }



    /**
     * Get a valid group with the specified group name ignoring cases.
     * 
     * @param name
     *            the group name
     * @return the Group
     * @exception ReportMartException
     *                if the specified group is not valid or can not be found in the authentication system
     */
    public Group getGroupIgnoreCase(String name) throws ReportMartException {
        // No case conversion is done here; the lookup is exactly that of getGroupByName.
        return getGroupByName(name);
    }
    

    /**
     * Get an inactive group with the specified group name.
     * 
     * @param name
     *            the group name
     * @return the inactive Group
     * @exception ReportMartException
     *                if the specified group is not valid or can not be found in the authentication system
     */
    public Group getInactiveGroup(String name) throws ReportMartException {
        // inactive groups do not exist, so return null
        return null;
    }

    /**
     * Get an inactive group with the specified group name ignoring cases.
     * 
     * @param name
     *            the group name
     * @return the inactive Group
     * @exception ReportMartException
     *                if the specified group is not valid or can not be found in the authentication system
     */
    public Group getInactiveGroupIgnoreCase(String name)
        throws ReportMartException {
        // Always null, because getInactiveGroup returns null for every name.
        return getInactiveGroup(name);
    }

    /**
     * Delete the group
     * 
     * @param group
     *            the group to be removed from the authentication system
     * @exception ReportMartException
     *                if the group can not be deleted or does not exist
     */
    public void removeGroup(Group group) throws ReportMartException {
        if (group == null) throw new ReportMartException("PARM_NULL",new String[]{"group"});
        
        // The directory delete uses the CSS identity, and the cast requires a GroupImpl.
        boolean removed = getProvisionManager().deleteGroup(group.getName(), ((GroupImpl)group).getCSSIdentity());  
        if(!removed)
        {
            // The failure is only logged, and the cache entry below is removed anyway.
            log.error("removeGroup(): " + "Error is deleting the group: " + group.getName());
        }
        // remove the group from the cache
        m_allGroups.remove(group.getName());
    }

    /**
     * Get an user with the specified user name.
     * 
     * @param userName
     *            the user name
     * @return User The User with the specified user name
     * @see getUserByName
     * @exception ReportMartException
     *                if the user can not be found in the authentication system
     */
    public User getUser(String userName) throws ReportMartException {

        // A null from getUserByName becomes an exception only here, with arguments {"user",
        // userName}.
        User user = getUserByName(userName);
        if (user == null)
            throw new ReportMartException("REP_012", new String[] { "user",
                userName });

        return user;
    }

    /**
     * Search for all valid users whose name starts with the specified pattern, pattern matching is done with string
     * searchType of 0.
     * 
     * @param patternUserName
     *            the pattern used for searching
     * @return User[] the array of users that match the specified pattern
     * @see listUsers
     * @exception ReportMartException
     */
    public User[] getUsers(String patternUserName) throws ReportMartException {

        if (patternUserName == null ||
            (patternUserName = patternUserName.trim()).length() == 0)
            throw new ReportMartException("PARM_NULL",
                new String[] { "user" });
        
        // Pattern search type 0 over active users; each match is also cached by listPSUsers.
        QueryVector qv = listPSUsers(patternUserName,0,0,(byte)0);
        // No match yields null, not an empty array.
        if ((qv == null) || (qv.size() == 0))
            return null;
        
        int size = qv.size();
        User[] usersImpl = new User[size];
        for(int i = 0; i < size; i++)
        {
            usersImpl[i] = (UserImpl)qv.elementAt(i);
            
        }
        return usersImpl;
    }

    /**
     * Get an inactive user object with the specified user name.
     * 
     * @param userName
     *            the user name
     * @return the inactive User
     * @exception ReportMartException
     *                if the inactive user can not be found in the authentication system
     * @see getInactiveUserByName
     */
    public User getInactiveUser(String userName) throws ReportMartException 
    {
        if (userName == null || 
            (userName = userName.trim()).length() == 0)
            throw new ReportMartException("PARM_NULL", new String[] { "user" });
        
        // activeType 1 selects inactive users only. When the pattern matches several names, the
        // first match is returned.
        QueryVector qv = listPSUsers(userName,0,0,(byte)1);
        if ((qv == null) || (qv.size() == 0)) 
        {
            return null;
        }
        return (User)(qv.elementAt(0));
    }


    /**
     * Get an inactive user object with the specified user name ignoring the case.
     * 
     * @param userName
     *            the user name
     * @return the inactive User
     * @exception ReportMartException
     *                if the inactive user can not be found in the authentication system
     * @see getInactiveUser
     */
    public User getInactiveUserIgnoreCase(String userName)
        throws ReportMartException {
        // No case conversion is done here; the lookup is exactly that of getInactiveUser.
        return getInactiveUser(userName);
    }
    
    /**
     * Get an user with the specified user name.
     * 
     * @param userName
     *            the user name
     * @return the User
     * @exception ReportMartException
     *                if the specified user is not valid or can not be found in the authentication system
     * @see getUser
     */
    public User getUserByName(String userName) throws ReportMartException {
        if (userName == null || (userName = userName.trim()).length() == 0)
            throw new ReportMartException("PARM_NULL",
                                          new String[]{"user"});
        // The cache is consulted first, and a cached entry is returned without asking the
        // directory. That includes users cached earlier while they were inactive.
        User user = getUserFromCache(userName);
        try
        {
             if(user!=null)
             {
                 return user;
             }
            log.info("User not found in the local cache !");
            Subject[] subjects = retrieveSubjects(userName);

            log.info("getUserByName():  SubjectLocator.getSubjects() returned" );
            
            if((subjects!=null)&&(subjects.length>0))
            {
                // The first match is used and cached under the subject's name, not under userName.
                UserImpl ui = new UserImpl(m_session, subjects[0]);
                user = addUserToCache(subjects[0].getName(),ui);
            } 
        }
        catch(BaseException be)
        {
            // A BaseException is only logged, and null is returned. getUser is the variant that
            // throws when nothing is found.
            log.warn("getUserByName():  error in retrieving user: " + userName);
        }
         
        return user;
    }

    /**
     * Get an user with the specified user name ignoring case.
     * 
     * @param userName
     *            the user name
     * @return the User
     * @exception ReportMartException
     *                if the specified user is not valid or can not be found in the authentication system
     * @see getUserByName
     */
    public User getUserIgnoreCase(String userName) throws ReportMartException 
    {
      // No case conversion is done here; the lookup is exactly that of getUserByName.
      return getUserByName(userName);
    }
    
    /**
     * Get the Role object with the specified id.
     * @return the role
     * @throws BaseException
     * @throws ReportMartException
     */
    public com.brio.one.services.authorization.Role getRole(Uuid id) throws BaseException, ReportMartException {

        // The role is loaded with FULL prefetch, unlike the MINIMAL prefetch used for users and
        // groups.
        return m_session.getAuthorization().getAuthorizationService().getRoleLocator()
                .getRoleById(id, PrefetchAdvice.FULL);
        
    }

    /**
     * Get an active or inactive user with the specified user name.
     * 
     * @param userName
     *            the user name
     * @return the User
     * @exception ReportMartException
     *                if the specified user is not valid or can not be found in the authentication system
     */
    public User getActiveInactiveUser(String userName)
        throws ReportMartException {
       
         if (userName == null || 
             (userName = userName.trim()).length() == 0)
           throw new ReportMartException("PARM_NULL", new String[] { "user" });
         // activeType 2 covers both active and inactive users; the first match is returned.
         QueryVector qv = listPSUsers(userName,0,0,(byte)2);
         if ((qv == null) || (qv.size() == 0)) 
         {
             return null;
         }
         return (User)(qv.elementAt(0));    
    }
    
    /**
     * Get an active or inactive user with the specified user name ignoring cases.
     * 
     * @param userName
     *            the user name
     * @return the User
     * @exception ReportMartException
     *                if the specified user is not valid or can not be found in the authentication system
     */
    public User getActiveInactiveUserIgnoreCase(String userName)
        throws ReportMartException {
        return getActiveInactiveUser(userName);
    }
    
    /**
     * Get an active or inactive group with the specified group name.
     * 
     * @param groupName
     *            the group name
     * @return the Group
     * @see getGroup
     * @exception ReportMartException
     *                if the specified group is not valid or can not be found in the authentication system
     */
    public Group getActiveInactiveGroup(String groupName)
        throws ReportMartException {
        // Groups have no inactive state here, so this is the same as getGroupByName.
        return getGroupByName(groupName);
    }
    
    /**
     * Get an active or inactive group with the specified group name ignoring cases.
     * 
     * @param groupName
     *            the group name
     * @return the Group
     * @see getGroup
     * @exception ReportMartException
     *                if the specified group is not valid or can not be found in the authentication system
     */
    public Group getActiveInactiveGroupIgnoreCase(String groupName)
        throws ReportMartException {
        return getActiveInactiveGroup(groupName);
    }
    /**
     * Get the list of all active and inactive users in the authentication system
     * 
     * @return QueryVector of Repository, UserInfo nodes of all users
     * @exception ReportMartException
     */  
    public QueryVector listAllUsers() throws ReportMartException
    {      
          // activeType 2 lists active and inactive users alike, and all of them are cached by
          // listPSUsers.
          return listPSUsers("*", 0, 0, (byte)2); 
    }

    QueryVector convertToPSUsers(CSSUserIF[] users) 
                    throws ReportMartException
     {
     
        QueryVectorImpl queryVector = new QueryVectorImpl();
 
        try {
             if (users == null || users.length==0)
               return queryVector;
            int usersLength = users.length;
            UserImpl element = null;

            for (int i = 0; i < usersLength; i++) 
            {
                // Active users are paired with their Subject and cached by login name. Inactive
                // users are wrapped from the CSS record alone and never cached.
                if (users[i].isActive()) 
                {
                    //also get a subject instance of the same css user                
                    //get the subject now
                    Subject subject = getProvisionManager().getSubjectByIdentity(users[i].getIdentity());
                    if (subject != null)
                    {
                          element=addUserToCache(users[i].getLoginName(), new UserImpl(m_session, subject, users[i]));
                    }
                    else
                    {
                          continue;
                    }
                }
                else 
                {
                    element = new UserImpl(m_session, users[i]);
                }
           queryVector.addElement(element);
        }
      
        } 
        catch (Exception e) 
      {
          log.error("convertToPSUsers(): " + "Error in retrieving users ", e.getMessage());
          // A null entry in users surfaces here as a wrapped exception.
          throw new ReportMartException(e);          
      }

      return queryVector;
    }
    
    User getUserFromCache(String userName)
    {
        User user = (User)m_allUsers.get(userName);
        return user;
    }
    
    Group getGroupFromCache(String groupName)
    {
        Group group = (Group)m_allGroups.get(groupName);
        return group;
    }

    QueryVector convertToPSGroups(CSSGroupIF[] groups)
         throws ReportMartException
     {

       QueryVectorImpl queryVector = new QueryVectorImpl();
       
       try{
           if (groups == null || groups.length==0)
              return queryVector;
           GroupImpl element = null;
           int groupsLength = groups.length;
           SubjectGroup subGroup = null;
           for (int i = 0; i < groupsLength; i++) 
           {
               //get the subject group instance
                subGroup = getProvisionManager().getSubjectGroupByIdentity(groups[i].getIdentity());
                // Groups that have no SubjectGroup are left out of the result.
                if(subGroup!=null){
                    element = addGroupToCache(groups[i].getName(), new GroupImpl(m_session,subGroup,groups[i]));
                    if(element != null)
                        queryVector.addElement(element);
                }
              
           }
      } 
    catch (Exception e) {
        log.error("convertToPSGroups(): " + "Error in group conversion ", e.getMessage());
        throw new ReportMartException(e);        
    }
      return queryVector;

    }
    /**
     * Get the list of all groups in the authentication system
     * 
     * @return QueryVector of all groups
     * @exception ReportMartException
     */  
    public QueryVector listAllGroups() throws ReportMartException
    {
       // Uses activeType 0, the same listing as listGroups.
       return listGroups();
    }


    static User[] generateUserArray
    (
        Session sess, 
        String userNames[]
    )
    throws ReportMartException 
    {
        User[] users;
        // Null or empty userNames gives an empty array, never null.
        if ((userNames != null) && (userNames.length > 0)) {
            users = new User[userNames.length];
            Authentication a = null;

            try {
                // The lookup goes through the session's Authentication, which need not be this
                // instance.
                a = sess.getAuthentication();
            } catch (Exception e) {
                throw new ReportMartException(e);
            }
            for (int i = 0; i < userNames.length; i++) {
                // getUser throws REP_012 for the first unknown name, so a partly filled array is
                // never returned.
                users[i] = a.getUser(userNames[i]);
            }
        } else {
            users = new User[0];
        }
        return users;
    }

    /**
     * This method invokes the m_allgroups property for getting a list of enum of all the keys
     * @return the keys of the group cache
     */
    Enumeration getGroupKeys()
    {
        // The keys are the exact names under which groups were cached, as described at
        // addGroupToCache.
        return m_allGroups.keys();
    }

    void loadAllGroups()
        throws ReportMartException
    {
        loadGroupsByName("*");
    }
    
    CSSManager getCSSManager() throws ReportMartException{       
       // The session must be an AASessionImpl; any other Session implementation fails here with
       // ClassCastException.
       return ((AASessionImpl)m_session).getCSSManager();
    
    }
    
    
    public ProvisioningManager getProvisionManager() throws ReportMartException{
        // Same requirement as getCSSManager: the session must be an AASessionImpl.
        return ((AASessionImpl)m_session).getProvisioningManager();
    }
    
	/* (non-Javadoc)
	 * @see com.garsaza.rm.Authentication#setUserDefaultRoles(java.lang.String[])
	 */
	public void setUserDefaultRoles(String[] userRoles) throws ReportMartException {
		// Only affects users added afterwards, because addUser reads these roles when
		// provisioning.
		getProvisionManager().setUserDefaultRoles(userRoles);
		
	}
	
	/* (non-Javadoc)
	 * @see com.garsaza.rm.Authentication#setGroupDefaultRoles(java.lang.String[])
	 */
	public void setGroupDefaultRoles(String[] groupRoles) throws ReportMartException{
		// Only affects groups added afterwards, because addGroup reads these roles when
		// provisioning.
		getProvisionManager().setGroupDefaultRoles(groupRoles);
		
	}

}
