package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.GetSubscriptionCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class GetSubscriptionCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    public GetSubscriptionCommand(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
