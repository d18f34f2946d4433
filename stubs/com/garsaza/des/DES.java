package com.garsaza.des;

/**
 * Stand-in for the outside library type com.garsaza.des.DES,
 * which is not shipped with this project: only the members the project calls.
 */
public class DES
{
    public static String decrypt(String arg0, com.brio.one.security.Key arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static String encrypt(String arg0, com.brio.one.security.Key arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
