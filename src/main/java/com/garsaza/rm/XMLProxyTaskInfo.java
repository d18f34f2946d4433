/*
 * Holds a task's name, hold flag, description and owner as they are read from XML, then copies
 * them onto the real task object. The method table routes each XML element to a setter, and the
 * XMLProxyRoot overloads turn parsed values into plain fields. processSecond pushes the stored
 * fields onto m_realObject and then runs the superclass step.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public abstract class XMLProxyTaskInfo extends XMLProxyRoot implements TaskInfo, Updateable
{
	/**
	 * Maps XML element names to setter names; a subclass's table is merged with this one by the
	 * protected constructor.
	 */
	private static final Hashtable s_methodTable = checkMethodTable(XMLProxyTaskInfo.class, new String[][] {
		{ "name", "setName" },
		{ "hold", "setHold" },
		{ "description", "setDescription" },
		{ "owner", "setOwner" }
	});

	private static int s_sequence = 0;

	boolean m_hold;
	String m_desc;
	String m_owner;

	XMLProxyTaskInfo(String forName, Attributes attrs, ImportPolicy imp)
	{
		// The counter rises before use, so the first handle is "$STask:1".
		super("$STask:"+ ++s_sequence, forName, attrs, imp, s_methodTable);
	}

	protected XMLProxyTaskInfo(String strHandle, String forName, Attributes attrs, ImportPolicy imp, Hashtable mt)
	{
		super(strHandle, forName, attrs, imp, mergeTables(s_methodTable, mt));
	}

	protected String getType()
	{ return "Task"; }

	protected String getHandle()
	{ return getName(); }

	protected boolean isReferenceable()
	{ return true; }

	public String getName()
	{ return m_name; }
	public void setName(String name)
	{ m_name = name; }
	void setName(XMLProxyRoot name)
	{ setName(name != null ? name.toString() : null); }
	public boolean getHold() throws ReportMartException
	{ return m_hold; }
	public void setHold(boolean hold) throws ReportMartException
	{ m_hold = hold; }
	void setHold(XMLProxyRoot hold) throws ReportMartException
	{ setHold(hold != null ? (new Boolean(hold.toString())).booleanValue() : false); }
	public String getDescription() throws ReportMartException
	{ return m_desc; }
	public void setDescription(String desc) throws ReportMartException
	{ m_desc = desc; }
	void setDescription(XMLProxyRoot desc) throws ReportMartException
	{ setDescription(desc != null ? desc.toString() : null); }
	public User getOwner() throws ReportMartException
	{ return m_owner != null ? s_resolver.getSession().getAuthentication().getUser(m_owner) : s_resolver.getSession().getUser(); }
	public void setOwner(User owner) throws ReportMartException
	{ m_owner = owner != null ? owner.getName() : null; }
	void setOwner(XMLProxyRoot owner) throws ReportMartException
	{ setOwner((User)owner); }
	public void delete() throws ReportMartException
	{ }
	public void update() throws ReportMartException
	{ }

	protected void processSecond(Session session) throws ReportMartException
	{
		((TaskInfo)m_realObject).setName(getName());
		((TaskInfo)m_realObject).setOwner(getOwner());
		((TaskInfo)m_realObject).setGroup(getGroup());
		((TaskInfo)m_realObject).setDescription(getDescription());
		((TaskInfo)m_realObject).setHold(getHold());
		super.processSecond(session);
	}

	public void extractMethods(XMLContext c)
	{
		super.extractMethods(c);
		c.extractMethods(XMLProxyTaskInfo.class);
	}
}
