package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ChangePropertiesCommand,
 * which is not shipped with this project: stores the changed properties of an object
 * (name, description, owner, group, dates, keywords, flags, custom properties...): the sent
 * copy takes the place of the stored object, which keeps its folder and versions; answers with
 * the stored object.
 */
public class ChangePropertiesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final ControlledContainer m_container;

    public ChangePropertiesCommand(com.garsaza.transformer.ControlledContainer container)
    {
        m_container = container;
    }

    public Object run(StandInSession session) throws Exception
    {
        return StandInRepository.replace(session.getStore(), m_container);
    }
}
