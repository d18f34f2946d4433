package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DeleteContainerCommand,
 * which is not shipped with this project: removes a stored object with its versions; a
 * folder must be empty.
 */
public class DeleteContainerCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_id;

    public DeleteContainerCommand(com.garsaza.transformer.ControlledContainer container)
    {
        m_id = container.getIdentifier().toString();
    }

    public DeleteContainerCommand(com.garsaza.transformer.MiniContainer summary)
    {
        m_id = summary.getIdentifier().toString();
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInRepository.delete(session.getStore(), StandInRepository.container(session.getStore(), m_id));
        return null;
    }
}
