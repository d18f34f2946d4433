package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetContainerPathNameCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetContainerPathNameCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public GetContainerPathNameCommand(com.garsaza.transformer.ControlledContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public GetContainerPathNameCommand(com.garsaza.transformer.ResultVector arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
