package com.garsaza.transformer.subscription;

import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.DeleteSubscriptionCommand,
 * which is not shipped with this project: removes a subscription of the session's user (any
 * subscription, for the administrator).
 */
public class DeleteSubscriptionCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    private final Subscription m_subscription;

    public DeleteSubscriptionCommand(com.garsaza.transformer.subscription.Subscription subscription)
    {
        m_subscription = subscription;
    }

    /**
     * @return the stored copy of the subscription, which the session's user may change
     */
    static Subscription owned(StandInSession session, Subscription subscription) throws TransformerException
    {
        Object rc = subscription == null ? null : session.getStore().get(subscription.getIdentifier().toString());
        if (!(rc instanceof Subscription))
            throw new TransformerException("no such subscription");
        if (!StandInScheduler.mayChange(session, ((Subscription) rc).getOwnerId()))
            throw new TransformerException("only its owner may change a subscription");
        return (Subscription) rc;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        session.getStore().remove(owned(session, m_subscription).getIdentifier().toString());
        return null;
    }
}
