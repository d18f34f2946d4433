package com.garsaza.transformer.subscription;

import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.ChangeSubscriptionPropertiesCommand,
 * which is not shipped with this project: stores a changed copy of a subscription of the
 * session's user (any subscription, for the administrator).
 */
public class ChangeSubscriptionPropertiesCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    private final Subscription m_subscription;

    public ChangeSubscriptionPropertiesCommand(com.garsaza.transformer.subscription.Subscription subscription)
    {
        m_subscription = subscription;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        Subscription stored = DeleteSubscriptionCommand.owned(session, m_subscription);
        m_subscription.setOwnerId(stored.getOwnerId());
        session.getStore().put(m_subscription);
        return m_subscription;
    }
}
