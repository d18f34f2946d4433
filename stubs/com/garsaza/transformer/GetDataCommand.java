package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetDataCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetDataCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public GetDataCommand(String arg0, boolean arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public GetDataCommand(String arg0, int arg1, boolean arg2)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
