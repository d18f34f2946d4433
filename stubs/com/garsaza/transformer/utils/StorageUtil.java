package com.garsaza.transformer.utils;

/**
 * Stand-in for the outside library type com.garsaza.transformer.utils.StorageUtil,
 * which is not shipped with this project: how a flag is stored: 1 for true, 0 for false.
 */
public class StorageUtil
    implements com.garsaza.transformer.Transferable
{
    public static int booleanToint(boolean flag)
    {
        return flag ? 1 : 0;
    }
}
