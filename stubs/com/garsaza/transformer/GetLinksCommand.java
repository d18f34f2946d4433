package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetLinksCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetLinksCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public GetLinksCommand(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
