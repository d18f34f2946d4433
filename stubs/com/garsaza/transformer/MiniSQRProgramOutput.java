package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniSQRProgramOutput,
 * which is not shipped with this project: the summary of the output of a report run, naming the
 * program version that ran.
 */
public class MiniSQRProgramOutput
    extends com.garsaza.transformer.MiniContainer
{
    private final CVersion m_generatedBy;

    MiniSQRProgramOutput(SQRProgramOutput output)
    {
        super(output);
        m_generatedBy = output.getParentVersion();
    }

    public com.garsaza.transformer.CVersion getGeneratedBy()
    {
        return m_generatedBy;
    }
}
