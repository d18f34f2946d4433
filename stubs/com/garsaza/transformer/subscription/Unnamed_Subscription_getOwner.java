package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.Unnamed_Subscription_getOwner,
 * which is not shipped with this project: only the members the project calls.
 */
public class Unnamed_Subscription_getOwner
    implements com.garsaza.transformer.Transferable
{
    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
