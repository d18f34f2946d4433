package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

/**
 * The {@link XMLProxy} for the {@link DistributionParameter} class.
 */
public class XMLProxyDistributionParameter extends XMLProxyRoot implements DistributionParameter {
	/**
	 * Each row pairs an XML element name with a setter below that takes an XMLProxyRoot. The rows
	 * and those methods must change together.
	 */
	private static final Hashtable s_methodTable = checkMethodTable(XMLProxyDistributionParameter.class, new String[][] {
		{ "description", "setDescription" },
		{ "enumtype", "setEnumType" },
		{ "name", "setName" },
		{ "required", "setRequired" },
		{ "distributionType", "setDistributionType" },
		{ "value", "setValue" }
	});
	
	// flags
	protected final static int FLAG_LAST 						= 32;
	
	// fields
	String m_desc;
	/**
	 * Null unless an enumtype element sets it.
	 */
	String m_enumType;
	/**
	 * False unless a required element sets it.
	 */
	boolean m_required;
	/**
	 * Zero unless a distributionType element sets it.
	 */
	int m_distType;
	/**
	 * Only ever holds a String or null when filled from XML.
	 */
	Object m_value;

	/**
	 * XML-import DB object constructor
	 * @param elementName The name of the element tag in which this appeared.
	 * @param ai The support data for the object, like attributes.
	 * @param importPolicy The policy that directs how the object is to be imported.
	 */
	public XMLProxyDistributionParameter(String elementName, Attributes ai, ImportPolicy importPolicy) {
		// If the "name" attribute is absent, the proxy name becomes "$DistParameter:null".
		super("$DistParameter:" + ai.getValue("name"), elementName, ai, importPolicy, s_methodTable);
		checkDebug();
	}

	/**
	 * XML-export DB object constructor
	 * @param typeName The type name of the object this represents (DataObject, Indicator, etc)
	 * @param idKind The type of ID (ID, path, unique, etc).
	 * @param id The ID of the object.  This should be the string form of the ID as passed to the
	 * resolver methods in RM, but it could be other things depending on the listType value.
	 */
	public XMLProxyDistributionParameter(String typeName, String idKind, String id) {
		super("$DistParameter:" + typeName);
		checkDebug();
	}
	
	/**
	 * Subclass constructor used particularly for proxied objects.
	 */
	protected XMLProxyDistributionParameter(
		String elementName, String typeName, Attributes ai, ImportPolicy importPolicy, Hashtable methodTable
	) {
		super(elementName, typeName, ai, importPolicy, mergeTables(s_methodTable, methodTable));
		checkDebug();
	}

	protected String getType() {
		return "DistParameter";
	}

	protected String getHandle() {
		// getName is overridden below, so the handle follows whatever the name element set, not
		// the constructor's name.
		return getName();
	}

	/**
	 * Clears the value.
	 */
	public void clearValue() {
		// Always throws; the value can only be replaced through setValue.
		throw new UnimplementedMethodException("clearValue");
	}

	/**
	 * Returns the description for this object.
	 * @return the description of this object.
	 */
	public String getDescription() {
		return m_desc;
	}

	/**
	 * Sets the description for this object.
	 */
	public void setDescription(String desc) {
		m_desc = desc;
	}
	
	void setDescription(XMLProxyRoot xpdesc) {
		// Unlike the body text in XMLProxyDistributionInfo, the text is not trimmed.
		setDescription((xpdesc != null) ? xpdesc.toString() : null);
	}

	/**
	 * Returns the enumerated type name of parameter.  This is
	 * used to assist the parameter for a distribution.
	 * @return the enumerated type name of the parameter.
	 */
	public String getEnumType() {
		return m_enumType;
	}
	
	/**
	 * Sets this object's enumerated type.
	 */
	public void setEnumType(String enumType) {
		m_enumType = enumType;
	}
	
	void setEnumType(XMLProxyRoot xpenumType) {
		setEnumType((xpenumType != null) ? xpenumType.toString() : null);
	}
	
	/**
	 * Returns the name of the parameter.  This is
	 * used to access the text substitution fields
	 * of a distribution.
	 * @return the name.
	 */
	public String getName() {
		return m_name;
	}
	
	/**
	 * Sets the name of the object.
	 */
	public void setName(String name) {
		m_name = name;
	}
	
	void setName(XMLProxyRoot xpname) {
		setName((xpname != null) ? xpname.toString() : null);
	}
	
	/**
	 * Returns whether the parameter is required.
	 * @return whether the parameter is required or not.
	 */
	public boolean isRequired() {
		return m_required;
	}

	/**
	 * Sets whether the parameter is required.
	 */
	public void setRequired(boolean req) {
		m_required = req;
	}
	
	void setRequired(XMLProxyRoot xpreq) {
		// Only "true", in any case, gives true. A missing element gives false.
		setRequired((xpreq != null) ? new Boolean(xpreq.toString()).booleanValue() : false);
	}

	/**
	 * Returns the distribution type.
	 * @return the distribution type.
	 */
	public int getDistributionType() {
		return m_distType;
	}

	/**
	 * Sets the distribution type.
	 */
	public void setDistributionType(int distType) {
		m_distType = distType;
	}
	
	void setDistributionType(XMLProxyRoot xpdistType) {
		// Text that is not a plain integer throws NumberFormatException, including any surrounding
		// whitespace, since nothing is trimmed. A missing element gives 0.
		setDistributionType((xpdistType != null) ? new Integer(xpdistType.toString()).intValue() : 0);
	}

	/**
	 * Returns the Object value the contained.
	 * If this object has JDBC parameters, then the DataObject
	 * reference within the Object may actually be not a living
	 * object but an ID of the object.  The object however,
	 * should not be asking for values since it should be
	 * in "in" mode which is already filled out.
	 * @return the value object.
	 */
	public Object getValue() {
		return m_value;
	}

	/**
	 * Sets the contained value.
	 */
	public void setValue(Object val) {
		m_value = val;
	}
	
	void setValue(XMLProxyRoot xpval) {
		// The raw element text is stored untrimmed as a String, never converted to a typed value.
		setValue((xpval != null) ? xpval.toString() : null);
	}
		
	public void extractMethods(XMLContext context) {
		super.extractMethods(context);
		context.extractMethods(XMLProxyDistributionParameter.class);
	}
}
