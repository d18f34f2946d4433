package com.garsaza.rm;

/**
 * <p>
 * Title: ONEAPIVersion
 * </p>
 *
 * <p>
 * Description: The ONE API Version information
 * </p>
 */

class ONEAPIVersion
{
	/**
	 * version number
	 */
	public static int version = 700;
	/**
	 * build number
	 */
	public static int build = 220;
}
