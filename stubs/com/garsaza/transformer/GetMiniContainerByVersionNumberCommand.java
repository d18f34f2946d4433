package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetMiniContainerByVersionNumberCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetMiniContainerByVersionNumberCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public GetMiniContainerByVersionNumberCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMaxJobRuns(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setResolveLinks(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setUUID(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setVersionNumber(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
