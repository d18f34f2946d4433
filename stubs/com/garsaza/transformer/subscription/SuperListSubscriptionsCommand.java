package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.SuperListSubscriptionsCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class SuperListSubscriptionsCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    public SuperListSubscriptionsCommand()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public SuperListSubscriptionsCommand(com.garsaza.transformer.MiniUser[] arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
