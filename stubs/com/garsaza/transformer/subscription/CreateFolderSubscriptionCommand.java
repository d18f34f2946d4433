package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.CreateFolderSubscriptionCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateFolderSubscriptionCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    public CreateFolderSubscriptionCommand(String arg0, com.garsaza.transformer.Folder arg1, Object arg2, boolean arg3, int arg4, com.garsaza.transformer.distribution.DistributionMessage arg5, String arg6, boolean arg7)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
