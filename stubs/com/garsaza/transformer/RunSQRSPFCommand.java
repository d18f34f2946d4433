package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.RunSQRSPFCommand,
 * which is not shipped with this project: makes the output formats the sent copy of a stored SPF
 * set version asks for from the set's SPF file, as a new SPF set in the session's current folder;
 * answers with it.
 */
public class RunSQRSPFCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.JobFactoryCommand
{
    private final SPFFileCollectionVersion m_version;

    /**
     * @throws BadParameterException for null
     */
    public RunSQRSPFCommand(com.garsaza.transformer.SPFFileCollectionVersion version) throws com.garsaza.transformer.BadParameterException
    {
        if (version == null)
            throw new BadParameterException("no SPF set version to run");
        m_version = version;
    }

    public Object run(StandInSession session) throws Exception
    {
        return StandInJobEngine.runSPF(session, m_version);
    }
}
