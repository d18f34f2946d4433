package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQRProduct,
 * which is not shipped with this project: only the members the project calls.
 */
public class SQRProduct
    implements com.garsaza.transformer.Transferable
{
    public void getPlatform()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.SQREngine getSQREngine()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
