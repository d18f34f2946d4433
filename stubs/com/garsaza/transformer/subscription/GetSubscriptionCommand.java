package com.garsaza.transformer.subscription;

import java.util.Vector;

import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.GetSubscriptionCommand,
 * which is not shipped with this project: the session user's subscription to an object, or null.
 */
public class GetSubscriptionCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    private final String m_objectId;

    public GetSubscriptionCommand(String objectId)
    {
        m_objectId = objectId;
    }

    public Object run(StandInSession session)
    {
        Vector mine = ListSubscriptionsCommand.of(session, StandInScheduler.userId(session));
        for (int i = 0; i < mine.size(); i++)
        {
            Subscription s = (Subscription) mine.elementAt(i);
            if (s.getSubscribedId() != null && s.getSubscribedId().toString().equals(m_objectId))
                return s;
        }
        return null;
    }
}
