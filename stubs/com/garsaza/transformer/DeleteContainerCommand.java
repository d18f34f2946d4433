package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DeleteContainerCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class DeleteContainerCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public DeleteContainerCommand(com.garsaza.transformer.ControlledContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public DeleteContainerCommand(com.garsaza.transformer.MiniContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
