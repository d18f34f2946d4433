package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetMiniContainersCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetMiniContainersCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public GetMiniContainersCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setClientFilename(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMaxJobRuns(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMaxVersions(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setResolveCollections(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSPFOutputHTMLContainers(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSPFOutputOptions(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSortOrder(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setUUID(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
