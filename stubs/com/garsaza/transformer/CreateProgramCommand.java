package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateProgramCommand,
 * which is not shipped with this project: stores a job program of the given type in the
 * session's current folder, its first version holding the program file; answers with the
 * program.
 */
public class CreateProgramCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;
    private final MetaType m_type;
    private final String m_fileName;
    /** The program file, read on the client; null when it could not be read. */
    private final byte[] m_data;

    /**
     * @param version the version to make (the first one; the server numbers versions itself)
     */
    public CreateProgramCommand(String name, com.garsaza.transformer.Product product, com.garsaza.transformer.MetaType type, java.io.File file, com.garsaza.transformer.Version version, int appCode)
    {
        this(name, product, type, file, appCode);
    }

    /**
     * @param product the product whose engine runs the program
     * @param appCode the product's code for the kind of program
     */
    public CreateProgramCommand(String name, com.garsaza.transformer.Product product, com.garsaza.transformer.MetaType type, java.io.File file, int appCode)
    {
        m_name = name;
        m_type = type;
        m_fileName = file.getName();
        m_data = CreateSQRProgramCommand.read(file);
    }

    /**
     * @throws TransformerException with the SDK's message when the program file could not be read
     */
    public Object run(StandInSession session) throws Exception
    {
        if (m_data == null)
            throw new TransformerException(StandInJobEngine.message("REP_008", new Object[] { m_fileName }));
        Program program = new Program();
        program.setMetaType(m_type);
        StandInRepository.place(session, program, m_name);
        ProgramVersion version = new ProgramVersion();
        version.setClientFilename(m_fileName);
        version.setContent(m_data);
        StandInRepository.addVersion(session.getStore(), program, version, null);
        return program;
    }
}
