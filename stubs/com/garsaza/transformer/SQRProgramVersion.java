package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQRProgramVersion,
 * which is not shipped with this project: only the members the project calls.
 */
public class SQRProgramVersion
    extends com.garsaza.transformer.ProgramVersion
{
    public com.garsaza.transformer.InterfaceDefinition getAskInterfaceDefinition()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.InputFiles getDataFiles()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Identifier getINIFile()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.InputFiles getIncludeFiles()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.InputFiles getSPFInputFiles()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.SPFOutputOptions getSPFOutputOptions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isCompiled()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setINIFile(com.garsaza.transformer.DataContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
