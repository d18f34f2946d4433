package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateVersionCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateVersionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public CreateVersionCommand(com.garsaza.transformer.ContainerVersion arg0, String arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
