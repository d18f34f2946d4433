package com.garsaza.rm;

/**
 * A parameter of a distribution type, as listed by DistributionInfo.getDistributionParameters.
 */
public interface DistributionParameter extends RMBase
{
	/**
	 * Clears the value of the parameter
	 */
	public void clearValue();

	/**
 	 * returns a description of the parameter
 	 * @return a description of the parameter
	 */
	public String getDescription();

	/**
 	 * returns the name of the enumeration type of this parameter
 	 * @return a String representing the name of this enumeration type
	 */
	public String getEnumType();
	
	/**
 	 * returns the name of the parameter
 	 * @return the name of the parameter
	 */
	public String getName();
	
	/**
 	 * indicates if this parameter is required
 	 * @return true if this parameter is required
	 */
	public boolean isRequired();

	/**
 	 * returns the type of this parameter
 	 * @return the type of this parameter
	 */
	public int getDistributionType();
	
	/**
 	 * returns the value of this parameter
 	 * @return the value of this parameter
	 */
	public Object getValue();
	
	/**
 	 * sets the value of this parameter
 	 * @param value the object to store
	 */
	public void setValue(Object value);
}
