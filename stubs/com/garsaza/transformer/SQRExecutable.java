package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQRExecutable,
 * which is not shipped with this project: an installed job-engine program and the product it
 * belongs to.
 */
public class SQRExecutable
    implements com.garsaza.transformer.Transferable
{
    private final SQRProduct m_product;

    SQRExecutable(SQRProduct product)
    {
        m_product = product;
    }

    public com.garsaza.transformer.SQRProduct getSQRProduct()
    {
        return m_product;
    }
}
