package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateBrioQueryOutputCollectionCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateBrioQueryOutputCollectionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public CreateBrioQueryOutputCollectionCommand(String arg0, com.garsaza.transformer.MetaType arg1, com.garsaza.transformer.QueryDBConnectivityList arg2)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
