package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.GetPublishingEffectiveDateCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetPublishingEffectiveDateCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public GetPublishingEffectiveDateCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
