package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQRExecutable,
 * which is not shipped with this project: only the members the project calls.
 */
public class SQRExecutable
    implements com.garsaza.transformer.Transferable
{
    public com.garsaza.transformer.SQRProduct getSQRProduct()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
