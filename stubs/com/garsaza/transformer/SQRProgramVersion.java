package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQRProgramVersion,
 * which is not shipped with this project: one version of a report program: besides the program
 * version's settings, its ask parameters, the data, include and SPF files it uses, its INI file,
 * its output formats, and whether the engine has compiled it.
 */
public class SQRProgramVersion
    extends com.garsaza.transformer.ProgramVersion
{
    private InterfaceDefinition m_askInterfaceDefinition = new InterfaceDefinition();
    private InputFiles m_dataFiles = new InputFiles();
    private InputFiles m_includeFiles = new InputFiles();
    private InputFiles m_spfInputFiles = new InputFiles();
    private Identifier m_iniFile;
    private SPFOutputOptions m_spfOutputOptions = new SPFOutputOptions();
    private boolean m_compiled;

    /**
     * The ask (compile-time) parameters of the program, with their values.
     */
    public com.garsaza.transformer.InterfaceDefinition getAskInterfaceDefinition()
    {
        return m_askInterfaceDefinition;
    }

    public com.garsaza.transformer.InputFiles getDataFiles()
    {
        return m_dataFiles;
    }

    /**
     * @return the identifier of the INI file, or null
     */
    public com.garsaza.transformer.Identifier getINIFile()
    {
        return m_iniFile;
    }

    public com.garsaza.transformer.InputFiles getIncludeFiles()
    {
        return m_includeFiles;
    }

    public com.garsaza.transformer.InputFiles getSPFInputFiles()
    {
        return m_spfInputFiles;
    }

    public com.garsaza.transformer.SPFOutputOptions getSPFOutputOptions()
    {
        return m_spfOutputOptions;
    }

    /**
     * True once the engine has compiled this version (CompileSQRProgramCommand).
     */
    public boolean isCompiled()
    {
        return m_compiled;
    }

    MiniContainerVersion mini()
    {
        return new MiniSQRProgramVersion(this);
    }

    void setCompiled(boolean compiled)
    {
        m_compiled = compiled;
    }

    /**
     * @param ini the INI file, or null for none
     */
    public void setINIFile(com.garsaza.transformer.DataContainer ini)
    {
        m_iniFile = ini == null ? null : Identifier.createIdentifier(ini.getIdentifier());
    }
}
