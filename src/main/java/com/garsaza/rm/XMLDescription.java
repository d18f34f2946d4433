package com.garsaza.rm;

/**
 * Describes a class for use in the process of
 * parsing objects from XML.
 */

public interface
XMLDescription
{
  /**
   * Each method takes no arguments and describes the implementing class.
   */
  public String returnTagName();

  	public String returnAttribText();

  	/**
  	 * Whether the described object may be written inline.
   */
  public boolean canBeInlined();

  public String[] returnXMLAttributes();
}
