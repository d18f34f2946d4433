package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.CreateProgramOutputSubscriptionCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateProgramOutputSubscriptionCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    public CreateProgramOutputSubscriptionCommand(String arg0, com.garsaza.transformer.ControlledContainer arg1, com.garsaza.transformer.Folder arg2, Object arg3, int arg4, com.garsaza.transformer.distribution.DistributionMessage arg5, String arg6, boolean arg7)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
