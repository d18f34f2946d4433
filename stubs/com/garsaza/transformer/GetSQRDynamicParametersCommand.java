package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetSQRDynamicParametersCommand,
 * which is not shipped with this project: answers with the values the text of a stored report
 * program version offers for its parameters (DynamicParameter, one per parameter declared with
 * values=..., in the order of the text). The plain engine reads no database, so the login is not
 * used.
 */
public class GetSQRDynamicParametersCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    private final SQRProgramVersion m_version;

    public GetSQRDynamicParametersCommand(com.garsaza.transformer.SQRProgramVersion version, String dbUser, String dbPassword)
    {
        m_version = version;
    }

    /**
     * @throws TransformerException with the SDK's message when the program file cannot be read
     */
    public Object run(StandInSession session) throws Exception
    {
        SQRProgramVersion stored = (SQRProgramVersion) StandInRepository.storedVersion(session.getStore(), m_version);
        byte[] text = StandInJobEngine.programText(session.getStore(), stored);
        if (text == null)
            throw new TransformerException(StandInJobEngine.message("REP_008",
                new Object[] { StandInJobEngine.fileName(stored) }));
        ResultVector rc = new ResultVector();
        Vector declarations = StandInJobEngine.declarations(text);
        for (int i = 0; i < declarations.size(); i++)
        {
            StandInJobEngine.Declaration d = (StandInJobEngine.Declaration) declarations.elementAt(i);
            if (!d.m_values.isEmpty())
                rc.addElement(new DynamicParameter(d.m_name, d.m_values));
        }
        return rc;
    }
}
