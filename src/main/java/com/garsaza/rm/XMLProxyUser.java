/*
 * Holds a user read from an XML import and later writes it into a live session's authentication
 * store. Element names from the XML are mapped, through the method table, to setters that fill the
 * fields here, and the values stay in this object until the real user object exists. createObject
 * builds that user from the name, password, groups, default category and email, and processSecond
 * then copies flags, email, password, default category, group memberships, personalization and
 * default group onto the real object, calling update between stages. Groups are kept only as names
 * and are looked up against the session each time they are read, and one lost-and-found category
 * is cached across all users.
 */
package com.garsaza.rm;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import org.xml.sax.Attributes;

/**
 *
 * A proxy class for the user object
 *
 */

public class XMLProxyUser extends XMLProxyEntity
	implements User, GroupMember {

	/**
	 * Maps each lowercase XML element name to the setter that receives its value; built once for
	 * the class, and the protected constructor passes it through mergeTables together with a
	 * subclass table.
	 */
	private static final Hashtable s_methodTable;
	static {
	    s_methodTable = checkMethodTable(
		XMLProxyUser.class, new String[][] { { "defaultcategory", "setDefaultCategory" },
	    { "password", "setPassword" },
	    { "defaultcategorypath", "setDefaultCategoryPath" },
	    { "defaultgroup", "setDefaultGroup" },
	    { "emailaddress", "setEmailAddress" },
	    { "executeprivilege", "setExecutePrivilege" },
		{ "exceptionicon", "setExceptionIcon" },
		{ "enableexceptiontext", "setEnableExceptionText" },
	    { "groups", "setGroups" },
	    { "personalization", "setPersonalization" },
		{ "showallexceptions", "setShowAllExceptions" },
	    { "superuser", "setSuperUser" } });
    }


    /**
     * Category path used when no default category can be found; the rmapi.xml.lostcat system
     * property overrides it.
     */
    private final static String LOST_CAT  =
	(String) System.getProperty("rmapi.xml.lostcat", "/Lost_and_Found");
    /**
     * Boolean parsing makes this true only when the rmapi.xml.defcatgroup property reads "true" in
     * any case; a missing property or any other text gives false. When true, processSecond also
     * adds the user to the group of their default category.
     */
    private final static boolean ASSIGN_DEF_CAT_GROUP  =
	(new Boolean((String) System.getProperty("rmapi.xml.defcatgroup", "false"))).booleanValue();

    /**
     * Evaluates to 64.
     */
    protected final static int FLAG_LAST = 1 << 6;


    /**
     * Either the idref given in the XML or the referenced category's UUID string; when set,
     * getDefaultCategoryPath prefers it over m_defCategoryPath.
     */
    String                      m_defCat;
    String                      m_password;
    /**
     * Category path given directly; processSecond looks the category up from this, while
     * getDefaultCategoryPath uses it only when m_defCat is null.
     */
    private String              m_defCategoryPath;
    /**
     * Only the name of the default group is kept; getDefaultGroup looks it up in the session on
     * every call.
     */
    String                      m_groupName;
    /**
     * Group names, not Group objects; addGroup keeps each name at most once.
     */
    private Vector              m_groups = new Vector();
    boolean                     m_active;
    boolean                     m_exec = false;
    boolean                     m_super = false;
    /**
     * Starts as an empty string, so getEmailAddress throws only after the address has been set to
     * null explicitly.
     */
    String                      m_emailAddress = "";
    /**
     * Name/value rows from parseProperties; a value may be an encoded multi-valued string whose
     * UUID entries redirectPersonalization rewrites.
     */
    String[][]                  m_personalization;
	boolean						m_showAllExceptions;
	boolean						m_enableExceptionText;
	/**
	 * Null means no icon, and processSecond then does not push one to the real user.
	 */
	String						m_exceptionIcon = null;
    /**
     * Shared by every instance, filled by the first processSecond that falls back to LOST_CAT and
     * not reset afterwards, so it holds the category from whichever session's repository first
     * supplied it.
     */
    private static Category     s_lfCategory = null;

    /**
     * Used while parsing XML: the entity key is "$User:" plus the name attribute, so a missing
     * attribute yields the key "$User:null".
     */
    public XMLProxyUser(String tag, Attributes attrs, ImportPolicy policy)   {
	super("$User:" + attrs.getValue("name"), tag, attrs, policy, s_methodTable);
        checkDebug();
    }

    /**
     * For subclasses, whose element table is merged with this class's table so both sets of
     * elements reach a setter.
     */
    protected XMLProxyUser(String entity, String tag, Attributes attrs, ImportPolicy policy, Hashtable table)   {
	super(entity, tag, attrs, policy, mergeTables(s_methodTable, table));
        checkDebug();
    }

    protected boolean isReferenceable()   {
        return true;
    }

    /**
     * Builds a user in code instead of from XML. A description that is null, empty or a single
     * space is left unset. Any exception from the setters is printed to the debug stream and
     * swallowed, so the object can end up only partly filled.
     */
    public XMLProxyUser(String name, String description, String group) {
	super("$User:"+name);
        checkDebug();
        try {
          setName(name);
   	  if (description != null && !description.equals("") && !description.equals(" "))
            setDescription(description);
          setDefaultGroup(group);
	} catch (Exception e)   {
         e.printStackTrace(s_debugStream);
        }
    }


    /**
     * The assignment inside the condition stores the XML idref first; only when that idref is null
     * is the referenced object's own UUID used instead. A null argument leaves m_defCat unchanged.
     */
    void setDefaultCategory(XMLProxyRoot obj)   {
        if (obj != null && (m_defCat = obj.m_idref) == null)   {
            m_defCat = obj.getUUID().toString();
        }
    }

    /**
     * The category is looked up from the stored id on every call; no Category object is cached
     * here.
     */
    public Category getDefaultCategory()   {
        return(s_resolver.resolveCategory(m_defCat));
    }

    /**
     * A null category throws NullPointerException at getUUID.
     */
    public void setDefaultCategory(Category obj)   {
        m_defCat = obj.getUUID().toString();
    }

    public void setPassword(String epass)   {
	try   {
	    m_password = (new Obfuscator()).decrypt(epass);
	}   finally   {
	    m_password = epass;
	}
    }

    public String getPassword()   {
        return(m_password);
    }

    /**
     * Element form: the element's text goes through the string setter.
     */
    void setPassword(XMLProxyRoot o)   {
        setPassword(o.toString());
    }

    public void setDefaultCategoryPath(String path)   {
        m_defCategoryPath = path;
    }

    void setDefaultCategoryPath(XMLProxyRoot o)   {
        m_defCategoryPath = o.toString();
    }

    /**
     * Order of choice: a stored category id wins, then an explicit path, then LOST_CAT. If the id
     * is set but resolves to null or the lookup throws, the result stays LOST_CAT and
     * m_defCategoryPath is not consulted.
     */
    public String getDefaultCategoryPath()
        throws ReportMartException
    {
        String result = LOST_CAT;
        if (m_defCat != null)   {
	    try   {
		Category cat = s_resolver.resolveCategory(m_defCat);
		if (cat != null)   {
		    result = cat.getPath();
		}   else   {
		    System.err.println("default category not found: " + m_defCat);
		}
	    }   catch (Exception ex)   {
		ex.printStackTrace(s_debugStream);
	    }
        }   else   if (m_defCategoryPath != null)   {
            result = m_defCategoryPath.toString();
        }
        return(result);
    }

    public Group getDefaultGroup()   throws ReportMartException   {
	/**
	 * Returns null if the group cannot be looked up, for example when
	 * it has not been set up yet.
	 */
        Group result = null;
	try   {
	    result = s_resolver.getSession().getAuthentication().getGroup(m_groupName);
	}   catch (Exception ex)   {
	}
        return(result);
    }

    /**
     * Stores the name only; nothing checks that such a group exists.
     */
    void setDefaultGroup(String path)   {
	m_groupName = path;
    }

    /**
     * A null group is ignored and the current default group name is kept.
     */
    public void setDefaultGroup(Group obj)   throws ReportMartException   {
	if (obj != null)   {
	    setDefaultGroup(obj.getName());
	}
    }

    /**
     * The parsed element is cast to Group, so an element of another type raises
     * ClassCastException.
     */
    void setDefaultGroup(XMLProxyRoot o)   throws ReportMartException   {
        setDefaultGroup((Group) o);
    }

    /**
     * Looks up each stored name in the session's authentication. A lookup that throws is logged
     * under XML_029 and skipped, and a null result is dropped, so the returned vector can be
     * shorter than m_groups.
     */
    public QueryVector getGroups()  {
        QueryVectorImpl ret = new QueryVectorImpl();
        Repository repository = s_resolver.getSession().getRepository();
        for (int i = 0; i < m_groups.size(); i++)   {
            try   {
                Group group = null;
                group = s_resolver.getSession().getAuthentication().getGroup((String) m_groups.elementAt(i));
		if (group != null)   {
		    ret.addElement(group);
		}
            }   catch (Throwable ex)   {
                writeDebug("XML_029", new Object[] { m_groups.elementAt(i) , getType(), getHandle() } , true);
            }
        }
        return(ret);
    }

    /**
     * Each element of the parsed array must be an XMLProxyGroup; addGroup reduces it to its name.
     */
    void setGroups(XMLProxyRoot vec)   {
        XMLProxyArray pvec = (XMLProxyArray) vec;
        for (int i = 0; i < pvec.size(); i++)   {
            addGroup((XMLProxyGroup) pvec.elementAt(i));
        }
    }

    /**
     * Produces the group names handed to addUser when the user is created. A name whose lookup
     * throws is logged under XML_027 and left out, and the others are kept in their original
     * order.
     */
    String[] locateGroups(Session session)   {
        Vector ret = new Vector();
        Repository repository = session.getRepository();
        for (int i = 0; i < m_groups.size(); i++)   {
            String rpath = (String) m_groups.elementAt(i);
            try   {
                Group group = null;
                group = session.getAuthentication().getGroup(rpath);
                ret.addElement(rpath);
            }   catch (Throwable ex)   {
                writeDebug("XML_027",
                    new String[] { rpath, getHandle() }, true);
            }
        }
	String[] result = new String[ret.size()];
	// When no name is left, the session's active group name becomes the single entry; if reading
	// it throws, the empty array is returned.
	if (result.length == 0)   {
	    try   {
		return(new String[] { session.getActiveGroup().getName() });
	    }   catch (Exception ex)   {
	    }
	}
        for (int i = 0; i < result.length; i++)   {
            result[i] = (String) ret.elementAt(i);
        }
        return(result);
    }

    /**
     * Names are compared with equals, so matching is exact and case-sensitive; a name already
     * present is not added again.
     */
    public void addGroup(Group obj)   {
	if (obj == null)   {
	    return;
	}
        String rpath = obj.getName();
        for (int i = 0; i < m_groups.size(); i++)   {
            if (((String) m_groups.elementAt(i)).equals(rpath))   {
                return;
            }
        }
        m_groups.addElement(rpath);
    }

    /**
     * Removes the first name equal to the group's name. If that name was the default group, the
     * default moves to the name that now sits at the same index: with groups a, b, c and default
     * b, removing b leaves a, c and makes c the default. If the removed name was the last one,
     * elementAt throws, the exception is printed and the default name stays as it was.
     */
    public void removeGroup(Group obj)   {
	if (obj == null)   {
	    return;
	}
        String rpath = obj.getName();
        for (int i = 0; i < m_groups.size(); i++)   {
            if (((String) m_groups.elementAt(i)).equals(rpath))   {
                m_groups.removeElementAt(i);
		try   {
		    if (rpath.equals(m_groupName))   {
			setDefaultGroup(s_resolver.getSession().getAuthentication().getGroup((String) m_groups.elementAt(i)));
		    }
		}   catch (Exception ex)   {
		    ex.printStackTrace(s_debugStream);
		}
		return;
            }
        }
    }

    /**
     * Uses the same exact name match as addGroup.
     */
    public boolean isMemberOf(Group obj)   {
	if (obj == null)   {
	    return(false);
	}
        String rpath = obj.getName();
        for (int i = 0; i < m_groups.size(); i++)   {
            if (((String) m_groups.elementAt(i)).equals(rpath))   {
                return true;
            }
        }
        return(false);
    }

    public boolean checkPermission(java.lang.String permission)
	throws ReportMartException   {
	throw(new UnimplementedMethodException("User#checkPermission"));
    }

    public boolean checkSystemRole(Role role)
        throws ReportMartException
    {
	throw(new UnimplementedMethodException("User#checkSystemRole"));
    }

    public InstancePermission getInstancePermission()
        throws ReportMartException
    {
	throw(new UnimplementedMethodException("User#getInstancePermission"));
    }


    public void setInstancePermission(InstancePermission instancePermission)    throws ReportMartException
    {
	throw(new UnimplementedMethodException("User#setInstancePermission"));
    }


    public void setActive(boolean active)
	throws ReportMartException
    {
        m_active = active;
    }

    public boolean isActive()
	throws ReportMartException
    {
        return(m_active);
    }
    public void addRole(Role role)
        throws ReportMartException
    {
    }
    public void addRoles(Role[] roles)
        throws ReportMartException
    {
    }
    public void removeRole(Role role)
        throws ReportMartException
    {
    }
    public QueryVector getRoles()
        throws ReportMartException
    {
        return(null);
    }
    public boolean hasRole(Role role)
        throws ReportMartException
    {
        return(false);
    }
    public void setFullName(String name)
        throws ReportMartException
    {
    }
    public String getFullName()
        throws ReportMartException
    {
        return(null);
    }
    public void setFirstName(String name)
        throws ReportMartException
    {
    }
    public String getFirstName()
        throws ReportMartException
    {
        return(null);
    }
    public void setLastName(String name)
        throws ReportMartException
    {
    }
    public String getLastName()
        throws ReportMartException
    {
        return(null);
    }
    public PublishMask getPublishingMask()
        throws ReportMartException
    {
        return(null);
    }
    public String getAuthenticationSystem()
        throws ReportMartException
    {
        return(null);
    }
    public void setAuthenticationSystem(String authSystem)
        throws ReportMartException
    {
    }
    public void setUserSpecifiedProperties(String name, String password, boolean use)
        throws ReportMartException
    {
    }
    public String getUserSpecifiedUsername()
        throws ReportMartException
    {
        return(null);
    }
    public boolean isUseUserSpecifiedCredentials()
        throws ReportMartException
    {
        return(false);
    }

    void setExecutePrivilege()   {
        m_exec = true;
    }
    void clearExecutePrivilege()   {
        m_exec = false;
    }
    public void setExecutePrivilege(boolean exec)   {
        m_exec = exec;
    }
    /**
     * Boolean(String) is true only for "true" in any case, so text such as "yes" or "1" clears the
     * privilege.
     */
    void setExecutePrivilege(XMLProxyRoot o)   {
        Boolean boo = new Boolean(o.toString());
        setExecutePrivilege(boo.booleanValue());
    }
    public boolean getExecutePrivilege()   {
        return(m_exec);
    }

    void setSuperUser()   {
        m_super = true;
    }
    void clearSuperUser()   {
        m_super = false;
    }
    public void setSuperUser(boolean superUser)   {
        m_super = superUser;
    }
    /**
     * Same text rule as the execute privilege: only "true", in any case, sets superuser.
     */
    void setSuperUser(XMLProxyRoot o)   {
        Boolean boo = new Boolean(o.toString());
        setSuperUser(boo.booleanValue());
    }
    public boolean isSuperUser()   {
        return(m_super);
    }

    public void setEmailAddress(String address)   {
        m_emailAddress = address;
    }
    /**
     * A null element leaves the current address unchanged.
     */
    void setEmailAddress(XMLProxyRoot o)   {
        if (o != null)   {
            setEmailAddress(o.toString());
        }
    }
    /**
     * When inXML() is true, a null address is reported as XMLGenerationException instead of being
     * returned.
     */
    public String getEmailAddress()
	throws ReportMartException   {
	if (inXML() && (m_emailAddress == null))   {
	    throw(new XMLGenerationException());
	}
	return(m_emailAddress);
    }

    /**
     * The parsed rows are only stored here; processSecond applies them after remapping their ids.
     */
    void setPersonalization(XMLProxyRoot array)   {
        m_personalization = parseProperties(array);
    }

    public void addHeadlineItem(DataObject obj)
        throws ReportMartException
    {
        addHeadlineItem(obj, false);
    }

    public void addHeadlineItem(DataObject obj, boolean annotation)
        throws ReportMartException
    {
	throw(new UnimplementedMethodException("User#addHeadline"));
    }

    public void removeHeadline(FavoriteItem fav)
        throws ReportMartException
    {
	throw(new UnimplementedMethodException("User#removeHeadline"));
    }

    public QueryVector listHeadlines()
        throws ReportMartException
    {
	throw(new UnimplementedMethodException("User#listHeadlines"));
    }

    public void clearHeadlines()
        throws ReportMartException
    {
	throw(new UnimplementedMethodException("User#clearHeadlines"));
    }


    public void loadUsers(String path)    throws ReportMartException
    {
	throw(new XMLGenerationException());
    }

    /**
     * Looks up an existing user with this proxy's name in the session's authentication.
     */
    protected RMBase fetchObject(Session session)
        throws ReportMartException
    {
	return(session.getAuthentication().getUser(getName()));
    }
    /**
     * A missing password is taken from the import policy for this user name, then padded as below,
     * before description, located groups, default category and email are passed to addUser.
     */
    protected RMBase createObject(Session session)
        throws ReportMartException
    {
	String username = getName();
        Authentication session_authentication = session.getAuthentication();
	if (m_password == null)   {
	    m_password = m_policy.getDefaultPassword(username);
	}
        /**
         *  Make sure the password at least has some standard length
         */
	if (m_password.length() < 5) {
            // Short passwords get underscores appended and are cut to five characters: "ab"
            // becomes "ab___" and "" becomes "_____"; passwords of five or more characters are
            // left as they are.
            m_password = (m_password + "_____").substring(0, 5);
        }

	// getEmailAddress can throw XMLGenerationException here when the address was set to null, and
	// locateGroups supplies at least the active group when none of the stored names resolve.
	ReportMartEntityImpl new_rme = (ReportMartEntityImpl)session_authentication.addUser(username, m_password, "", getDescription(), locateGroups(session), getDefaultCategory(), getEmailAddress());
	return(new_rme);
    }



    public void setCustomProperties(String[][] arrayOfArrays)
        throws ReportMartException
    {
    }

    public void setCustomProperties(Properties props)
        throws ReportMartException
    {
    }

    public void setCustomPropertyValue(String key, String value)
        throws ReportMartException
    {
    }

    public Properties getCustomProperties()    {
	throw(new UnimplementedMethodException("getCustomProperties"));
    }

    public void addFavorite(FavoriteItem favorite)
        throws ReportMartException
    {
	throw(new UnimplementedMethodException("User#addFavorite"));
    }

    public void addFavorite(Category cat, boolean bool1, boolean bool2, int value, String name)
        throws ReportMartException
    {
	throw(new UnimplementedMethodException("User#addFavorite"));
    }

    public void removeFavorite(FavoriteItem favorite)
        throws ReportMartException
    {
	throw(new UnimplementedMethodException("User#removeFavorite"));
    }

    public QueryVector listFavorites()
        throws ReportMartException
    {
	throw(new UnimplementedMethodException("User#clearFavorites"));
    }

    public void clearFavorites()
        throws ReportMartException
    {
	throw(new UnimplementedMethodException("User#clearFavorites"));
    }

    public void setHeadlinesPosition(int value)    {
	throw(new UnimplementedMethodException("User#setHeadlinesPosition"));
    }

    public void addHeadline(int headline_level, int column_position, BaseObject NULL, boolean annotation)  {
	throw(new UnimplementedMethodException("User#addHeadline"));
    }

    public void addHeadline(int x, BaseObject NULL, boolean boolval)  {
	throw(new UnimplementedMethodException("User#addHeadline"));
    }

    public void addBookmark(int headline_level, int column_position, String string1, String string2)   {
	throw(new UnimplementedMethodException("User#addBookmark"));
    }

    public void addBookmark(int x, String string1, String string2)  {
	throw(new UnimplementedMethodException("User#addBookmark"));
    }

    public void addBookmark(int headline_level, int column_position, BaseObject NULL)  {
	throw(new UnimplementedMethodException("User#addBookmark"));
    }

    public void addBookmark(int x, BaseObject NULL)  {
	throw(new UnimplementedMethodException("User#addBookmark"));
    }

    public void addBookmark(int headline_level, int column_position, String string1, String string2,String string3)  {
	throw(new UnimplementedMethodException("User#addBookmark"));
    }

    public void addBookmark(int x, String string1, String string2, String string3)  {
	throw(new UnimplementedMethodException("User#addBookmark"));
    }

    public void addBookmark(int headline_level, int column_position, String name, BaseObject NULL)  {
	throw(new UnimplementedMethodException("User#addBookmark"));
    }

    public void addBookmark(int headline_level, String name, String string2, BaseObject NULL) throws ReportMartException  {
	throw(new UnimplementedMethodException("User#addBookmark"));
    }

    public void addBookmark(int headline_level, int column_position, String name, String string2, BaseObject NULL)   throws ReportMartException {
	throw(new UnimplementedMethodException("User#addBookmark"));
    }

    public void addBookmark(int x, String name, BaseObject NULL)  {
	throw(new UnimplementedMethodException("User#addBookmark"));
    }

    public boolean getShowAllExceptions()
        throws ReportMartException
	{ return m_showAllExceptions; }

    public void setShowAllExceptions(boolean showAllExceptions)
        throws ReportMartException
	{ m_showAllExceptions = showAllExceptions; }

    void setShowAllExceptions(XMLProxyRoot o) throws ReportMartException
    {
	// A null element clears the flag; otherwise only the text "true", in any case, sets it. The
	// false literal is autoboxed to a Boolean so both branches have one type.
	Boolean boo = (o == null) ? false : new Boolean(o.toString());
	setShowAllExceptions(boo.booleanValue());
    }

   public boolean getEnableExceptionText()
        throws ReportMartException
	{ return m_enableExceptionText; }

    public void setEnableExceptionText(boolean enableExceptionText)
        throws ReportMartException
	{ m_enableExceptionText = enableExceptionText; }

  void setEnableExceptionText(XMLProxyRoot o) throws ReportMartException
    {
	// Same rule as setShowAllExceptions: null or any text other than "true" clears the flag.
	Boolean boo = (o == null) ? false : new Boolean(o.toString());
	setEnableExceptionText(boo.booleanValue());
    }

   public Subscription[] getSubscriptions()
        throws ReportMartException
	{
	throw(new UnimplementedMethodException("User#getSubscriptions"));
	}

    public void setExceptionIcon(String exceptionIcon)
        throws ReportMartException
	{ m_exceptionIcon = exceptionIcon; }

    /**
     * A null element clears the icon, and processSecond then leaves the real user's icon
     * untouched.
     */
    void setExceptionIcon(XMLProxyRoot o) throws ReportMartException
    {
	setExceptionIcon((o == null) ? null : o.toString());
    }

    public String getExceptionIcon()
        throws ReportMartException
	{ return m_exceptionIcon; }

    protected String getType()   {
        return("User");
    }

    /**
     * The user name serves as the handle, so debug messages such as XML_027 and XML_029 name the
     * user.
     */
    protected String getHandle()   {
        return(getName());
    }

    /**
     * Second import pass that copies the imported state onto the real user object. The exception
     * settings are applied every time, while execute privilege, email, password and superuser are
     * written only when created() is false. Work that follows sets the default category, rebuilds
     * group membership, applies personalization and the default group, and the finally ensures the
     * base class's second pass runs even if a step throws.
     */
    protected void processSecond(Session session)
        throws ReportMartException
    {
	try   {
	    // m_realObject must be a UserImpl; anything else throws ClassCastException, which skips
	    // the rest but still reaches the finally.
	    UserImpl theImpl = (UserImpl) m_realObject;

	    theImpl.setShowAllExceptions(getShowAllExceptions());
	    theImpl.setEnableExceptionText(getEnableExceptionText());
	    // An absent icon is not pushed: the preference store cannot save a null value.
	    if (getExceptionIcon() != null)
		theImpl.setExceptionIcon(getExceptionIcon());

	    if (!created())   {
		theImpl.setExecutePrivilege(getExecutePrivilege());
		theImpl.setEmailAddress(getEmailAddress());
		// A null password leaves the stored password unchanged.
		if (m_password != null)   {
		    theImpl.setPassword(m_password);
		}

                theImpl.setSuperUser(isSuperUser());
 		// Persists the fields above before the category and group changes begin.
 		theImpl.update();
	    }

            /**
             *
             * Set default category
             *
             */

	    Category defaultCategory  =  null;

            // The explicit path is tried first; a failed lookup is swallowed and handled like a
            // missing path. m_defCat is not read in this pass.
            if (m_defCategoryPath != null)   {
                try {
                    defaultCategory = session.getRepository().getCategory(m_defCategoryPath);
                }   catch (ReportMartException ex)   {
                }
            }
	    if (defaultCategory == null)   {
                // The cached category is reused when present; on first use it is fetched, and
                // created with addCategory when fetching throws. An exception from addCategory
                // leaves this method, after the finally has run.
                if (s_lfCategory == null)   {
                    try   {
                        s_lfCategory = session.getRepository().getCategory(LOST_CAT);
                    }   catch (Exception ex)   {
                        s_lfCategory = session.getRepository().addCategory(LOST_CAT);
                    }
                }
		defaultCategory = s_lfCategory;
	    }
	    theImpl.setDefaultCategory(defaultCategory);

            /**
             *
             * Strip all current groups except the current default group
             *
             */
            QueryVector currentGroups = theImpl.getGroups();
	    // Stays true unless the XML groups include the old default group; it decides the removal
	    // near the end.
	    boolean removeDefault = true;
	    // Since 8.3 getDefaultGroup only throws, which leaves no default group (null) to keep.
	    Group oldDefaultGroup = null;
	    // A failure to read the default group is swallowed, leaving oldDefaultGroup null.
	    try   {
		oldDefaultGroup = theImpl.getDefaultGroup();
	    }   catch (ReportMartException ex)   {
	    }
	    // Removes every current group except the old default; with no old default, all groups are
	    // removed. An error on one group is ignored so the loop goes on.
	    for (int i = 0; i < currentGroups.size(); i++)   {
		try   {
		    Group group = (Group) currentGroups.elementAt(i);
		    if (oldDefaultGroup == null || !group.getName().equals(oldDefaultGroup.getName()))   {
			theImpl.removeGroup(group);
		    }
		}   catch (Exception ex)   {
		}
	    }
	    // getGroups has already dropped names that do not resolve, so only found groups are added.
	    QueryVector groups = getGroups();
            /**
             *
             * Add the groups set in the xml, if any
             *
             */
	    if (groups != null)   {
		for (int i = 0; i < groups.size(); i++)   {
		    try   {
			Group group = ((Group) groups.elementAt(i));
			theImpl.addGroup(group);
			// Finding the old default among the XML groups keeps it through the final removal
			// step.
			if (oldDefaultGroup != null && group.getName().equals(oldDefaultGroup.getName()))   {
			    removeDefault = false;
			}
			writeDebug("user " + getName() + " added to group '" + group.getName() + "'", true);
		    }   catch (Throwable ex)   {
			writeDebug("Unable to add group '" + groups.elementAt(i) + "': group not found" + ex.getMessage(), true);
		    }
		}
	    }
	    // A failure while applying personalization is logged and the import goes on.
	    if (m_personalization != null)   {
		try   {
		    theImpl.setPersonalization(redirectPersonalization(session, m_personalization));
		}   catch (Throwable ex)   {
		    writeDebug("Exception encountered during personalization setup: " + ex.getMessage(), true);
		}
	    }
	    // Persists the group and personalization changes before the default group is handled.
	    theImpl.update();

            /**
             *
             * Apply the default group from the xml, if one is set
             *
             */
            if (getDefaultGroup() != null)
	      {
		/**
		 * Only set the default group if the current default group
		 * does not match the new default group. This will avoid a
	         * redundant call to setting up the group again.
		 */
		if (oldDefaultGroup == null || !getDefaultGroup().getName().equals(oldDefaultGroup.getName()))   {
		    theImpl.setDefaultGroup(getDefaultGroup());
		}
		theImpl.update();
	    }

            // The old default is removed only when the XML groups did not include it, and the user
            // running the session is exempt. With no old default, removeGroup(null) is attempted
            // and any exception is ignored.
            if (removeDefault && !theImpl.getName().equals(session.getUser().getName()))   {
		try   {
		    theImpl.removeGroup(oldDefaultGroup);
		}   catch (Exception ex)   {
		}
            }

	    // Membership is checked on the real user before adding the category's group, and the
	    // addition is logged as XML_025.
	    if (ASSIGN_DEF_CAT_GROUP)   {
		Group defcatgroup = defaultCategory.getGroup();
		if (!((User) m_realObject).isMemberOf(defcatgroup))   {
		    theImpl.addGroup(defcatgroup);
		    writeDebug("XML_025", new String[] { getHandle(), defcatgroup.getName() } , true);
		}
	    }
	}   finally   {
	    // Runs even when a step above throws, so the base class's second pass is not skipped.
	    super.processSecond(session);
	}
    }

    /**
     * Rewrites personalization values in place and returns the same array. For each row whose
     * value contains "UUID", the value is decoded into name/value pairs, the pair whose name
     * contains "UUID" gets the id of the matching object in the session's repository, and the
     * OBJPATH and OBJTYPE pairs are dropped from the re-encoded string. Rows whose value lacks
     * "UUID" are left as they are.
     */
    private String[][] redirectPersonalization(Session session, String[][] personalization)
	throws ReportMartException   {
	for (int i = 0; i < personalization.length; i++)   {
	    Object obj = null;
	    if (personalization[i][1].indexOf("UUID") != -1)   {
		String origxml = personalization[i][1];
		Hashtable table = new Hashtable();
		MultiValuedString mvstr = new MultiValuedString(personalization[i][1]);
		mvstr.initDecode();
		String uuidName = null;
		// Each pair is read as a name then a value; a failure on one pair is printed and the loop
		// moves to the next.
		while (mvstr.hasMoreNameValuePairs())   {
		    try   {
			String name = mvstr.nextName();
			table.put(name, mvstr.nextValue());
			// When several names contain "UUID", the last one read is the one remapped.
			if (name.indexOf("UUID") != -1)   {
			    uuidName = name;
			}
		    }   catch (Throwable ex)   {
			ex.printStackTrace(s_debugStream);
		    }
		}
		// TYPE, OBJTYPE and OBJPATH come from the decoded pairs; any that are missing are passed
		// as null.
		String uuid = (new RemappedUUID(session,
		    (String) table.get("TYPE"),
		    (String) table.get(uuidName),
		    (String) table.get("OBJTYPE"),
		    (String) table.get("OBJPATH"))).process();
		// Hashtable keys come back in no fixed order, so the re-encoded pairs may differ in order
		// from the input.
		Enumeration enumeration = table.keys();
		MultiValuedString mvstr1 = new MultiValuedString();
		while (enumeration.hasMoreElements())   {
		    String name = (String) enumeration.nextElement();
		    if (!name.equals("OBJPATH") && !name.equals("OBJTYPE"))   {
			String value = (String) table.get(name);
			if (name.equals(uuidName))   {
			    value = uuid;
			}
			mvstr1.addNameValuePair(name, value);
		    }
		}
		personalization[i][1] = mvstr1.getEncodedString();
	    }
	}
	return(personalization);
    }

    /**
     * The base class's methods are extracted first, then this class's, so the context gets both
     * sets.
     */
    public void extractMethods(XMLContext context)   {
	super.extractMethods(context);
	context.extractMethods(XMLProxyUser.class);
    }

    public String getUserLocaleLanguage()
	throws ReportMartException   {
	return(null);
    }

    public void setUserLocaleLanguage(String language)
	throws ReportMartException   {
    }


    /**
     * Carries one personalization reference from the XML and maps it to an id that exists in the
     * session's repository.
     */
    class RemappedUUID   {
	String  m_scpType;
	String  m_uuid;
	String  m_type;
	String  m_path;
	Session m_session;

	RemappedUUID(Session session, String spectype, String uuid, String type, String path)   {
	    m_session = session;
	    m_scpType = spectype;
	    m_uuid = uuid;
	    m_type = type;
	    m_path = path;
	}

	// Keeps the uuid if it resolves, otherwise looks the object up by path and type
	String process()
	    throws ReportMartException   {

                Object obj = null;
                // The stored id is kept whenever getObjectByID does not throw; its return value is
                // not examined.
                try {
                    ((RepositoryImpl) m_session.getRepository()).getObjectByID(m_uuid);
                } catch (Throwable e)
                  {
                   try {
                     // The object is looked up by path, with the MIME type text turned into an
                     // ObjectType; any failure here becomes a ReportMartException naming the path.
                     m_uuid = ((RepositoryImpl) m_session.getRepository()).getObjectByPathAndType(m_path, ObjectType.getFromMimeType(m_session, m_type)).getObjectID().toString();
                   } catch (Exception ex) {

		    throw(new ReportMartException("unable to locate object: " + m_path));
		   }
                }
	    return(m_uuid);
	}
    }
}
