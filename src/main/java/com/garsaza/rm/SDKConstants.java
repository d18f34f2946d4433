package com.garsaza.rm;

/**
 * Constants that are used in the GarsaZaSDK.
 */
public class SDKConstants {
    /**
     * Standard database size
     */
	public static final int DB_SIZE1 = 64;

    /**
     * Standard database size
     */
	public static final int DB_SIZE2 = 128;

    /**
     * Standard database size
     */
	public static final int DB_SIZE3 = 250;

    /**
     * Pretty error string
     */
	public static final String STR_Error = "String too long";

} /* SDKConstants */
