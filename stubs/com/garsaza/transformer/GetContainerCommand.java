package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetContainerCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetContainerCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public GetContainerCommand(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public GetContainerCommand(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public GetContainerCommand(String arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
