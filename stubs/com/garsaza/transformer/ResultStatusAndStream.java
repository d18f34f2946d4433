package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ResultStatusAndStream,
 * which is not shipped with this project: only the members the project calls.
 */
public class ResultStatusAndStream
    implements com.garsaza.transformer.Transferable
{
    public int getStatus()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
