package com.garsaza.transformer.subscription;

import com.brio.one.common.Uuid;
import com.garsaza.transformer.distribution.DistributionMessage;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.Subscription,
 * which is not shipped with this project: a user's subscription to an object: its name, the
 * message that distributes what is new, whether the file is attached, whether failures are
 * reported, and the lowest publisher rating reported. Only its owner may change it.
 */
public abstract class Subscription
    extends com.garsaza.transformer.Persistent
{
    private String m_name;
    private String m_description;
    private DistributionMessage m_distributionTarget;
    private boolean m_exception;
    private int m_publisherRating;
    private boolean m_emailAttached;
    private Uuid m_ownerId;

    /**
     * @return the identifier of the object subscribed to
     */
    abstract Uuid getSubscribedId();

    Uuid getOwnerId()
    {
        return m_ownerId;
    }

    void setOwnerId(Uuid ownerId)
    {
        m_ownerId = ownerId;
    }

    public String getDescription()
    {
        return m_description;
    }

    public com.garsaza.transformer.distribution.DistributionMessage getDistributionTarget()
    {
        return m_distributionTarget;
    }

    /**
     * @return true when the owner wants to hear of failures
     */
    public boolean getException()
    {
        return m_exception;
    }

    public String getName()
    {
        return m_name;
    }

    public com.garsaza.transformer.subscription.Unnamed_Subscription_getOwner getOwner()
    {
        return new Unnamed_Subscription_getOwner(m_ownerId == null ? null : m_ownerId.toString());
    }

    public int getPublisherRating()
    {
        return m_publisherRating;
    }

    public boolean isEmailAttached()
    {
        return m_emailAttached;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    public void setDistributionTarget(com.garsaza.transformer.distribution.DistributionMessage target)
    {
        m_distributionTarget = target;
    }

    public void setEmailAttached(boolean emailAttached)
    {
        m_emailAttached = emailAttached;
    }

    public void setException(boolean exception)
    {
        m_exception = exception;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public void setPublisherRating(int rating)
    {
        m_publisherRating = rating;
    }
}
