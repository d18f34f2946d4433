package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ChangeDomainPropertiesCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ChangeDomainPropertiesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public ChangeDomainPropertiesCommand(com.garsaza.transformer.DomainProperties arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
