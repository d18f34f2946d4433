package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.ChangeSubscriptionPropertiesCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ChangeSubscriptionPropertiesCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    public ChangeSubscriptionPropertiesCommand(com.garsaza.transformer.subscription.Subscription arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
