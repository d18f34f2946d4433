package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DeleteVersionCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class DeleteVersionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public DeleteVersionCommand(com.garsaza.transformer.ContainerVersion arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
