package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.SubscriberCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public abstract class SubscriberCommand
    extends com.garsaza.transformer.Command
{
}
