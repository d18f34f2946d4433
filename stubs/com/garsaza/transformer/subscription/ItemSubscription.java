package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.ItemSubscription,
 * which is not shipped with this project: only the members the project calls.
 */
public class ItemSubscription
    extends com.garsaza.transformer.subscription.Subscription
{
    public com.brio.one.common.Uuid getContainerUUID()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isContainerALink()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setContainer(com.garsaza.transformer.ControlledContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
