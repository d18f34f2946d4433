package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ChangePhysicalResourcePropertiesCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ChangePhysicalResourcePropertiesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public ChangePhysicalResourcePropertiesCommand(com.garsaza.transformer.PhysicalResource arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
