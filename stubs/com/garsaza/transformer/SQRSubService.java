package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQRSubService,
 * which is not shipped with this project: only the members the project calls.
 */
public class SQRSubService
    extends com.garsaza.transformer.Persistent
{
    public com.garsaza.transformer.DataSource getDataSource()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.SQREngine getSQREngine()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
