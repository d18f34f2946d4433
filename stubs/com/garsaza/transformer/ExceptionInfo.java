package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ExceptionInfo,
 * which is not shipped with this project: only the members the project calls.
 */
public class ExceptionInfo
    implements com.garsaza.transformer.Transferable
{
    public ExceptionInfo(com.garsaza.transformer.CVersion arg0, String arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getText()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
