package com.brio.one.utils;

/**
 * Stand-in for the outside library type com.brio.one.utils.SimpleUtility,
 * which is not shipped with this project: only the members the project calls.
 */
public class SimpleUtility
{
    public static boolean equals(Object arg0, com.garsaza.transformer.Identifier arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isNullOrEmpty(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
