/*
 * Stands in for a group while an XML import is parsed and then resolved against the live system.
 * Parsed attributes and the nested "members" item are routed through the method table into fields,
 * with setMembers storing the parsed member array. fetchObject and createObject look the real
 * group up, or add it, by name through the session's authentication service. processSecond casts
 * m_realObject to Group, so the real group must be in place before it runs; it then clears that
 * group's current membership and re-adds each listed member by name. Most other Group operations
 * cannot be answered from the proxy and raise XMLGenerationException, or DeprecatedMethodException
 * outside XML generation.
 */
package com.garsaza.rm;

import java.util.Date;
import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyGroup
    extends XMLProxyRoot
    implements Group, GroupMember
{

    private String      m_description;
    public Date         m_effDate;
    /**
     * Routes the parsed "members" item to setMembers; the protected constructor merges subclass
     * tables into this one.
     */
    private static final Hashtable s_methodTable = checkMethodTable(XMLProxyGroup.class, new String[][] { { "members", "setMembers" } });
    /**
     * Parsed member proxies; stays null when the XML lists no members, in which case processSecond
     * still empties the real group but adds nobody back.
     */
    XMLProxyArray       m_members = null;

    public XMLProxyGroup(String source, Attributes attributes, ImportPolicy policy)
    {
        // The proxy key is "$Group:" plus the name attribute, so a group named sales is keyed
        // "$Group:sales"; a missing name attribute gives "$Group:null".
        super("$Group:" + attributes.getValue("name"), source, attributes, policy, s_methodTable);
        checkDebug();
    }


    public XMLProxyGroup(String name, Date effDate, String description) throws ReportMartException
    {
        // Builds a proxy from plain values instead of parsed attributes; the key uses the same
        // "$Group:" form, so both public constructors give the same key for one name.
        super("$Group:" + name);
        setName(name);
        setDescription(description);
        m_effDate = effDate;
        checkDebug();
    }

    protected XMLProxyGroup(String delay, String source, Attributes attributes, ImportPolicy policy, Hashtable methods)
    {
        // Subclasses supply their own key and method table; merging keeps this class's "members"
        // mapping available to them.
        super(delay, source, attributes, policy, mergeTables(s_methodTable, methods));
        checkDebug();
    }

    protected String getType()
    {
        return "Group";
    }

    protected String getHandle()
    {
        return getName();
    }


    public String getOwner()
            throws ReportMartException
    {
        // During XML generation the call is refused with XMLGenerationException, otherwise it
        // reports deprecation, so neither path returns an owner; setOwner, canRead, canWrite and
        // canJoin follow the same pattern.
        if (inXML())
            throw new XMLGenerationException();
        else
            throw new DeprecatedMethodException("this method has been deprecated");
    }


    public void setOwner(User owner)
            throws ReportMartException
    {
        if (inXML())
            throw new XMLGenerationException();
        else
            throw new DeprecatedMethodException("this method has been deprecated");
    }


    public void setDescription(String desc)
        throws ReportMartException
    {
        m_description = desc;
    }


    public String getDescription()
        throws ReportMartException
    {
        return m_description;
    }


    // ------------------------------------------------------------------------
    // Instance Permission
    // ------------------------------------------------------------------------


    public InstancePermission getInstancePermission()
        throws ReportMartException
    {
        throw new XMLGenerationException();
	}

    public void setInstancePermission(InstancePermission perm)
        throws ReportMartException
    {
        throw new XMLGenerationException();
	}

    public boolean checkPermission(String path)
        throws ReportMartException
    {
        throw new XMLGenerationException();
    }


    public boolean checkSystemRole(Role role)
            throws ReportMartException
    {
        throw new XMLGenerationException();
	}

    public boolean canRead(User user)
        throws ReportMartException
    {
        if(inXML())
            throw new XMLGenerationException();
    	else
            throw new DeprecatedMethodException("This method has been deprecated");
    }


    public boolean canWrite(User user)
        throws ReportMartException
    {
        if(inXML())
            throw new XMLGenerationException();
    	else
            throw new DeprecatedMethodException("This method has been deprecated");
    }

    public boolean isMemberOf(GroupMember groupMember)
    {
        throw new XMLGenerationException();
    }


    public boolean isMemberOf(Group group)
    {
        throw new XMLGenerationException();
    }

    protected boolean isReferenceable()
    {
        return true;
    }



    // ------------------------------------------------------------------------
    // Group
    // ------------------------------------------------------------------------


    public void addUser(User user)
        throws ReportMartException
    {
        // Delegates to addMember, so adding a user raises the same XMLGenerationException as
        // adding any member.
        addMember(user);
    }


    public void addMember(GroupMember member)
        throws ReportMartException
    {
        throw new XMLGenerationException();
    }


    public void removeMember(GroupMember member)
        throws ReportMartException
    {
        throw new XMLGenerationException();
    }


    public void removeUser(User user) throws ReportMartException
    {
        throw new XMLGenerationException();
    }

    public QueryVector listUsers()
        throws ReportMartException
    {
        // Outside XML generation null is returned, whereas listUserNames and listGroupNames return
        // an empty array in that case.
        if(inXML())
            throw new XMLGenerationException();
        else
            return null;
    }


    public String[] listUserNames()
        throws ReportMartException
    {
        if(inXML())
            throw new XMLGenerationException();
        else
            return new String[0];
    }


    public String[] listGroupNames() throws ReportMartException
    {
        if(inXML())
            throw new XMLGenerationException();
        else
            return new String[0];
    }


    void setMembers(XMLProxyRoot array)
    {
        // The cast requires the method table to deliver an XMLProxyArray for "members"; any other
        // proxy type throws ClassCastException here.
        m_members = ((XMLProxyArray)array);
    }


    public QueryVector listMembers()
        throws ReportMartException
    {
        throw new XMLGenerationException();
    }

    public boolean canJoin(User user)
    {
        if(inXML())
            throw new XMLGenerationException();
        else
            throw new DeprecatedMethodException("this method has been deprecated");
    }

    /**
     * Activity is not tracked: setActive stores nothing and isActive always reports true.
     */
    public void setActive(boolean isActive)
        throws ReportMartException
    {

    }

    public boolean isActive()
        throws ReportMartException
    {
        return true;
    }

    /**
     * Role changes are not kept on the proxy; getRoles returns null and hasRole false whatever was
     * added before.
     */
    public void addRole(Role role)
        throws ReportMartException
    {

    }


    public void addRoles(Role roles[])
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
        return null;
    }

    public boolean hasRole(Role role)
        throws ReportMartException
    {
        return false;
    }

    public String getAuthenticationSystem()
        throws ReportMartException
    {
        return null;
    }


	public void setAuthenticationSystem(String authSystemName)
	        throws ReportMartException
	{

	}


    // ------------------------------------------------------------------------
    // Resolve Methods
    // ------------------------------------------------------------------------


    public void update() throws ReportMartException
    {
        
    }


    public void delete() throws ReportMartException
    {
        
    }


    protected RMBase fetchObject(Session session)
        throws ReportMartException
    {
        // Looks the real group up by the proxy's name through the session's authentication
        // service.
        return session.getAuthentication().getGroup(getName());
    }


    protected RMBase createObject(Session session)
        throws ReportMartException
    {
        // Adds a new group carrying only the proxy's name; membership is applied later in
        // processSecond.
        return session.getAuthentication().addGroup(getName());
    }


    protected void processSecond(Session session)
        throws ReportMartException
    {
        // First empties the real group, removing every current member so the final membership
        // matches the XML list instead of being appended to.
        QueryVector qv = ((Group)m_realObject).listMembers();
        for(int i = 0; i < qv.size(); i++)
        {
            try
            {
                ((Group)m_realObject).removeMember((GroupMember)qv.elementAt(i));
            } catch(Exception exec)
            {
                // A failure whose message contains "1000016" is skipped and removal goes on with
                // the next member; any other failure ends processing, wrapped in
                // ReportMartException.
                if(exec.getMessage() != null && exec.getMessage().indexOf("1000016") != -1)
                    continue;
                throw new ReportMartException(exec);
            }
        }

        if(m_members != null)
        {
            session.getRepository();
            // XML_030 is logged once, and only when there is at least one member to add.
            if(m_members.size() > 0)
                writeDebug("XML_030", new Object[] {
                    getHandle()
                }, true);
            for(int i = 0; i < m_members.size(); i++)
            {
                XMLProxyRoot root = (XMLProxyRoot)m_members.elementAt(i);
                GroupMember member = null;
                try
                {
                    // Group proxies are resolved as real groups and User proxies as real users,
                    // each by name, and the result is added to the real group.
                    if((root instanceof XMLProxyGroup))
                        member = session.getAuthentication().getGroup(root.getName());
                    else
                    if((root instanceof User))
                        member = session.getAuthentication().getUser(root.getName());
                    ((Group)m_realObject).addMember(member);
                    writeDebug("XML_032", new Object[] {
                        root.getType(), root.getHandle(), getHandle()
                    }, true);
                } catch(Exception exec)
                {
                    // A member that cannot be looked up or added is logged with XML_031 and
                    // skipped; with three members where the second fails, the first and third are
                    // still added.
                    writeDebug("XML_031", new Object[] {
                        root.getType(), root.getHandle(), getHandle()
                    }, true);
                    continue;
                }
            }

        }
        // Base-class second-pass processing runs only after membership has been rebuilt.
        super.processSecond(session);
    }

    public void extractMethods(XMLContext xmlcont)
    {
        super.extractMethods(xmlcont);
        // Parent methods are extracted first, then this class's own.
        xmlcont.extractMethods(com.garsaza.rm.XMLProxyGroup.class);
    }

}
