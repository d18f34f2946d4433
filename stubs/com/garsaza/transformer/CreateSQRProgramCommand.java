package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateSQRProgramCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateSQRProgramCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public CreateSQRProgramCommand(String arg0, com.garsaza.transformer.SQRSubService arg1, java.io.File arg2)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSecureMode(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
