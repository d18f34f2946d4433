package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetPublishingEffectiveDateCommand,
 * which is not shipped with this project: answers with the date from which
 * published output counts as effective, as last set in the domain's settings (null when never
 * set).
 */
public class GetPublishingEffectiveDateCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public GetPublishingEffectiveDateCommand()
    {
    }

    public Object run(StandInSession session) throws Exception
    {
        return new EffectiveDate((java.util.Date) StandInRepository.field(session.getStore().getDomain(),
            "m_publishingEffectiveDate"));
    }
}
