package com.garsaza.transformer.subscription;

import com.brio.one.common.Uuid;
import com.garsaza.transformer.Link;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.ItemSubscription,
 * which is not shipped with this project: a subscription to one object of the repository (or to
 * a link to it).
 */
public class ItemSubscription
    extends com.garsaza.transformer.subscription.Subscription
{
    private Uuid m_containerUUID;
    private boolean m_link;

    ItemSubscription(com.garsaza.transformer.ControlledContainer container)
    {
        setContainer(container);
    }

    Uuid getSubscribedId()
    {
        return m_containerUUID;
    }

    public com.brio.one.common.Uuid getContainerUUID()
    {
        return m_containerUUID;
    }

    public boolean isContainerALink()
    {
        return m_link;
    }

    public void setContainer(com.garsaza.transformer.ControlledContainer container)
    {
        m_containerUUID = container.getIdentifier();
        m_link = container instanceof Link;
    }
}
