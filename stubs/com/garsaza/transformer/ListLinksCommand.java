package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListLinksCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListLinksCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public ListLinksCommand(com.garsaza.transformer.ControlledContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
