package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CompileSQRProgramCommand,
 * which is not shipped with this project: checks that the program file of a stored report
 * program version is there and can be read, and if so marks the version compiled; answers with
 * the status, 0 for success and 1 when the file is missing or unreadable.
 */
public class CompileSQRProgramCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    private final SQRProgramVersion m_version;

    public CompileSQRProgramCommand(com.garsaza.transformer.SQRProgramVersion version)
    {
        m_version = version;
    }

    public Object run(StandInSession session) throws Exception
    {
        SQRProgramVersion stored = (SQRProgramVersion) StandInRepository.storedVersion(session.getStore(), m_version);
        if (StandInJobEngine.programText(session.getStore(), stored) == null)
            return new ResultStatusAndStream(1);
        stored.setCompiled(true);
        return new ResultStatusAndStream(0);
    }
}
