package com.garsaza.transformer.utils;

/**
 * Stand-in for the outside library type com.garsaza.transformer.utils.CloneHelper,
 * which is not shipped with this project: only the members the project calls.
 */
public class CloneHelper
    implements com.garsaza.transformer.Transferable
{
    public static Object cloneObject(com.garsaza.transformer.JobAction arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static Object cloneObject(com.garsaza.transformer.Persistent arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
