package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ResultInputStream,
 * which is not shipped with this project: only the members the project calls.
 */
public class ResultInputStream
    implements com.garsaza.transformer.Transferable
{
    public java.io.InputStream getStream()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
