package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetDomainPropertiesCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetDomainPropertiesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public GetDomainPropertiesCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
