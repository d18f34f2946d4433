package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ModifyVersionCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ModifyVersionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public ModifyVersionCommand(com.garsaza.transformer.ContainerVersion arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
