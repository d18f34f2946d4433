package com.brio.one.utils;

/**
 * Stand-in for the outside library type com.brio.one.utils.SimpleUtility,
 * which is not shipped with this project: small string and identifier helpers.
 */
public class SimpleUtility
{
    /**
     * True when both name the same identifier (compared by string form), or both are null.
     */
    public static boolean equals(Object id, com.garsaza.transformer.Identifier other)
    {
        if (id == null || other == null)
            return id == null && other == null;
        return id.toString().equals(other.toString());
    }

    public static boolean isNullOrEmpty(String s)
    {
        return s == null || s.length() == 0;
    }
}
