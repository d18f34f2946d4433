package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQRProduct,
 * which is not shipped with this project: a job engine as installed on a platform.
 */
public class SQRProduct
    implements com.garsaza.transformer.Transferable
{
    private final Platform m_platform;
    private final SQREngine m_engine;

    SQRProduct(Platform platform, SQREngine engine)
    {
        m_platform = platform;
        m_engine = engine;
    }

    /**
     * The project calls this for no result; the platform stays in the product.
     */
    public void getPlatform()
    {
    }

    public com.garsaza.transformer.SQREngine getSQREngine()
    {
        return m_engine;
    }
}
