package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.CreateItemSubscriptionCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateItemSubscriptionCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    public CreateItemSubscriptionCommand(String arg0, com.garsaza.transformer.ControlledContainer arg1, Object arg2, int arg3, com.garsaza.transformer.distribution.DistributionMessage arg4, String arg5, boolean arg6)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
