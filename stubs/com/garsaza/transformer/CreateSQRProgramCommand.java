package com.garsaza.transformer;

import java.io.File;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateSQRProgramCommand,
 * which is not shipped with this project: stores a report program in the session's current
 * folder, its first version holding the program file, to run on the given subservice; answers
 * with the program.
 */
public class CreateSQRProgramCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;
    private final SQRSubService m_subService;
    private final String m_fileName;
    /** The program file, read on the client; null when it could not be read. */
    private final byte[] m_data;
    private boolean m_secureMode;

    public CreateSQRProgramCommand(String name, com.garsaza.transformer.SQRSubService subService, java.io.File file)
    {
        m_name = name;
        m_subService = subService;
        m_fileName = file.getName();
        m_data = read(file);
    }

    /**
     * The content of a local file, or null when it cannot be read.
     */
    static byte[] read(File file)
    {
        try
        {
            return StandInRepository.readFile(file);
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    public void setSecureMode(boolean secure)
    {
        m_secureMode = secure;
    }

    /**
     * @throws TransformerException with the SDK's message when the program file could not be read
     */
    public Object run(StandInSession session) throws Exception
    {
        if (m_data == null)
            throw new TransformerException(StandInJobEngine.message("REP_008", new Object[] { m_fileName }));
        SQRProgram program = new SQRProgram();
        program.setMetaType(StandInRepository.metaType(session.getStore(), "application/x-SQR"));
        program.setSubService(m_subService);
        program.setSecureMode(m_secureMode);
        StandInRepository.place(session, program, m_name);
        SQRProgramVersion version = new SQRProgramVersion();
        version.setClientFilename(m_fileName);
        version.setContent(m_data);
        StandInRepository.addVersion(session.getStore(), program, version, null);
        return program;
    }
}
