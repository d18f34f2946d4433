package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateLinkCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateLinkCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public CreateLinkCommand(String arg0, String arg1, com.garsaza.transformer.MetaType arg2, com.garsaza.transformer.ControlledContainer arg3)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
