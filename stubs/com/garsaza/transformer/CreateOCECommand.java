package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateOCECommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateOCECommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public CreateOCECommand(String arg0, String arg1, java.io.File arg2, boolean arg3, String arg4, int arg5, String arg6, String arg7, String arg8, boolean arg9, String arg10, String arg11)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
