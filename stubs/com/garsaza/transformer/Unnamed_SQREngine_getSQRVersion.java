package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Unnamed_SQREngine_getSQRVersion,
 * which is not shipped with this project: only the members the project calls.
 */
public class Unnamed_SQREngine_getSQRVersion
    implements com.garsaza.transformer.Transferable
{
    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
