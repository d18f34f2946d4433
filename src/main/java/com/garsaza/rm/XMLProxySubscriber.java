/*
 * Holds a subscriber's name, description, distribution type and value while XML is read. The XML
 * setters take each referenced proxy's text, and the distribution type must be 0 to 3. getTypeName
 * works only after the XML phase. fetchObject does not look up an existing object: it and
 * createObject both build a new SubscriberImpl from the stored fields.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxySubscriber
			extends XMLProxyRoot
			implements Subscriber
{
	private static final Hashtable s_methodTable=checkMethodTable(XMLProxySubscriber.class, new String[][]
	{
		{ "value", 				"setValue" },
		{ "distributiontype", 	"setDistributionType" },
		{ "name", 				"setName" },
		{ "description",		"setDescription" },
	});


	/// Fields
	private static final DistParameter[]
						s_dummyParms=new DistParameter[0];
	protected final static int
						FLAG_LAST=32;
	String				m_desc;
	int					m_distType = 0;
	String				m_value;


	/// Constructor
	public XMLProxySubscriber(String group, Attributes atts, ImportPolicy policy)
	{
		// The id uses the name attribute with no counter, so two subscribers with the same name
		// get the same id.
		super("$Subscriber:" + atts.getValue("name"), group, atts, policy, s_methodTable);

		checkDebug();				// break point
	}
	
	/// Constructor
	public XMLProxySubscriber(String userName, String jobName, String argumentString)
	{
		super("$DistInfo:" + userName);
		checkDebug();				// break point
	}	
	
	/// Protected constructor
	protected XMLProxySubscriber(String objID, String group, Attributes atts, ImportPolicy policy, Hashtable methodTable)
	{
		super(objID, group, atts, policy, mergeTables(s_methodTable, methodTable));

		checkDebug();				// break point
	}


	protected String
	getType()
	{
		return "Subscriber";
	}


	protected String
	getHandle()
	{
		return getName();
	}


	/// Accessor
	protected boolean		isReferenceable()
	{
		return false;
	}


	/// Accessor
	public String
	getName()
	{
		// m_name is not declared in this class; this reads the inherited field.
		return m_name;
	}


	/// Accessor
	public void
	setName(String value)
	{
		m_name=value;
	}
				//
				void
				setName(XMLProxyRoot ref)
				{
					setName((ref != null) ? ref.toString() : null);
				}

	/// Accessor
	public String
	getDescription()
	{
		return m_desc;
	}


	/// Accessor
	public void
	setDescription(String value)
	{
		m_desc=value;
	}
				//
				void
				setDescription(XMLProxyRoot ref)
				{
					setDescription((ref != null) ? ref.toString() : null);
				}

				
	/// Accessor
	public int
	getDistributionType()
	{
		return m_distType;
	}


	/// Accessor
	public void
	setDistributionType(int value) throws ReportMartException
	{
		// Only 0 to 3 are accepted. A value of 4 throws ReportMartException and leaves the current
		// type as it was.
		switch (value)
		{
			case 0:
			case 1:
			case 2:
			case 3:
				break;
			default:
				throw new ReportMartException("Invalid distribution type specified: " + value);
		}
		m_distType=value;
	}
				//
				void
				setDistributionType(XMLProxyRoot ref) throws ReportMartException
				{
					// A null reference gives 0. Non-numeric text makes the Integer constructor
					// throw NumberFormatException, which is not wrapped.
					setDistributionType((ref != null) ? new Integer(ref.toString()).intValue() : 0); 
				}

				
	/// Accessor
	public String
	getTypeName() throws ReportMartException
	{
		// Fails while inXML() is true; the name is looked up from the numeric type only
		// afterwards.
		if (inXML())
			throw new XMLGenerationException();

		return DistributionInfoImpl.getDistributionTypeName(m_distType);
	}


	/// Accessor
	public Object
	getValue()
	{
		return m_value;
	}


	/// Accessor
	public void
	setValue(Object value)
	{
		// Any object is stored as its toString text, so getValue returns a String or null.
		m_value=((value == null) ? null : value.toString());
	}
				//
				void
				setValue(XMLProxyRoot ref)
				{
					setValue((ref != null) ? ref.toString() : null);
				}
				

	protected RMBase
	fetchObject(Session session) throws ReportMartException
	{
		// Fetching just creates, so each call builds a new SubscriberImpl instead of looking one
		// up.
		return createObject(session);
	}

	protected RMBase
	createObject(Session session) throws ReportMartException
	{
		return new SubscriberImpl(session, getName(),getDescription(),getDistributionType(),getValue());
	}


	/// Overriden from XMLProxyRoot. Establishing method table for Subscriber objects.
	public void
	extractMethods(XMLContext ctx)
	{
		super.extractMethods(ctx);
		ctx.extractMethods(XMLProxySubscriber.class);
	}
}
