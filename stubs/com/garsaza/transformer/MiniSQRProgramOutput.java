package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniSQRProgramOutput,
 * which is not shipped with this project: only the members the project calls.
 */
public class MiniSQRProgramOutput
    extends com.garsaza.transformer.MiniContainer
{
    public com.garsaza.transformer.CVersion getGeneratedBy()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
