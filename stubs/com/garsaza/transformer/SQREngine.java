package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQREngine,
 * which is not shipped with this project: only the members the project calls.
 */
public class SQREngine
    extends com.garsaza.transformer.Persistent
{
    public com.garsaza.transformer.Database getDBType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getDescription()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Unnamed_SQREngine_getSQRVersion getSQRVersion()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
