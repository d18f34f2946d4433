package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ChangeMetaTypePropertiesCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ChangeMetaTypePropertiesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public ChangeMetaTypePropertiesCommand(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
