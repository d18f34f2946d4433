package com.garsaza.transformer.utils;

/**
 * Stand-in for the outside library type com.garsaza.transformer.utils.StorageUtil,
 * which is not shipped with this project: only the members the project calls.
 */
public class StorageUtil
    implements com.garsaza.transformer.Transferable
{
    public static int booleanToint(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
