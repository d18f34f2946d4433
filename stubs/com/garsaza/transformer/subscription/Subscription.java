package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.Subscription,
 * which is not shipped with this project: only the members the project calls.
 */
public class Subscription
    extends com.garsaza.transformer.Persistent
{
    public String getDescription()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.distribution.DistributionMessage getDistributionTarget()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getException()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.subscription.Unnamed_Subscription_getOwner getOwner()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPublisherRating()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isEmailAttached()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDescription(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDistributionTarget(com.garsaza.transformer.distribution.DistributionMessage arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setEmailAttached(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setException(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPublisherRating(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
