package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreatePhysicalResourceCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreatePhysicalResourceCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public CreatePhysicalResourceCommand(String arg0, String arg1, String arg2, int arg3) throws com.garsaza.transformer.BadParameterException, com.garsaza.transformer.InvalidNameException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public CreatePhysicalResourceCommand(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, boolean arg6, String arg7) throws com.garsaza.transformer.BadParameterException, com.garsaza.transformer.InvalidNameException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
