/*
 * Adapts a transformer-layer distribution parameter to the client DistributionParameter interface.
 * Each accessor forwards to the wrapped m_param, so changes made through setValue or clearValue
 * act on that shared object.
 */
package com.garsaza.rm;

public class DistributionParameterImpl 
	extends		RMBaseImpl
	implements	DistributionParameter
{
	protected Session m_session;
	protected com.garsaza.transformer.distribution.DistributionParameter m_param;
	
	DistributionParameterImpl(Session session, com.garsaza.transformer.distribution.DistributionParameter param)
	{
		m_session = session;
		m_param = param;
	}
	
	com.garsaza.transformer.distribution.DistributionParameter getParameterObject()
	{
		return m_param;
	}
	
	public void clearValue()
	{
		m_param.clearValue();
	}
	
	public String getDescription()
	{
		return m_param.getDescription();
	}
	
	public ObjectID getObjectID()
	{
		// Parameters have no object id, so this always throws.
		throw new XMLGenerationException("this object does not support object ids");
	}
	
	public String getEnumType()
	{
		// Reduces the enum type to its name, and returns null when the parameter has none.
		return m_param.getEnumType() != null ? m_param.getEnumType().getName() : null;
	}
	
	public String getName()
	{
		return m_param.getName();
	}
	
	public boolean isRequired()
	{
		return m_param.getRequired();
	}
	
	public int getDistributionType()
	{
		return m_param.getType();
	}
	
	public Object getValue()
	{
		return m_param.getValue();
	}
	
	public void setValue(Object value)
	{
		m_param.setValue(value);
	}
	
	public void extractMethods(XMLContext xc)
	{
		super.extractMethods(xc);
		xc.extractMethods(DistributionParameterImpl.class);
	}
}
