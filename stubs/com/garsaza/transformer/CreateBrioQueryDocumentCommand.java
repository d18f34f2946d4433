package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateBrioQueryDocumentCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateBrioQueryDocumentCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public CreateBrioQueryDocumentCommand(String arg0, String arg1, java.io.File arg2, boolean arg3, String arg4, int arg5, com.garsaza.transformer.QueryDBConnectivityList arg6)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIdentifier(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
