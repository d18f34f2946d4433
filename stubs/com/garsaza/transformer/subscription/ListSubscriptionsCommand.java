package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.ListSubscriptionsCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ListSubscriptionsCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    public ListSubscriptionsCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
