package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MoveContainerCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class MoveContainerCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public MoveContainerCommand(com.garsaza.transformer.ControlledContainer arg0, com.garsaza.transformer.Folder arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
