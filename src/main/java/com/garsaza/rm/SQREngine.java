package com.garsaza.rm;

/**
 * Describes an SQR engine: its version name, description and database type.
 */
public interface SQREngine extends NamedObject {

	/**
	 * implements Object.toString
	 */
	public String toString();
	public String getName();
	public String getDescription();
	public Database getDBType();
}
