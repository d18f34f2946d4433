package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.DeleteSubscriptionCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class DeleteSubscriptionCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    public DeleteSubscriptionCommand(com.garsaza.transformer.subscription.Subscription arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
