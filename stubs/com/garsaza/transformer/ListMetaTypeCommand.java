package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListMetaTypeCommand,
 * which is not shipped with this project: answers with all object types, ordered by name.
 */
public class ListMetaTypeCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public ListMetaTypeCommand()
    {
    }

    public Object run(StandInSession session) throws Exception
    {
        return new ResultVector(StandInRepository.sorted(session.getStore(), MetaType.class));
    }
}
