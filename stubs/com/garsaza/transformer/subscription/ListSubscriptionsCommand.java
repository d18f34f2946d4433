package com.garsaza.transformer.subscription;

import java.util.Vector;

import com.brio.one.common.Uuid;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.ListSubscriptionsCommand,
 * which is not shipped with this project: the subscriptions of the session's user, by name.
 */
public class ListSubscriptionsCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    public ListSubscriptionsCommand()
    {
    }

    /**
     * The subscriptions owned by the user of that identifier (of every user for null), by name.
     */
    static Vector of(StandInSession session, Uuid ownerId)
    {
        Vector rc = new Vector();
        Vector all = StandInScheduler.listed(session.getStore(), Subscription.class);
        for (int i = 0; i < all.size(); i++)
        {
            Subscription s = (Subscription) all.elementAt(i);
            if (ownerId == null || ownerId.equals(s.getOwnerId()))
                rc.addElement(s);
        }
        return rc;
    }

    public Object run(StandInSession session)
    {
        return new ResultVector(of(session, StandInScheduler.userId(session)));
    }
}
