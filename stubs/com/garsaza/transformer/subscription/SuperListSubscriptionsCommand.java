package com.garsaza.transformer.subscription;

import java.util.Vector;

import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.SuperListSubscriptionsCommand,
 * which is not shipped with this project: the subscriptions of given users (each named by name or
 * identifier), or of every user, by name. A user other than the administrator gets only their
 * own.
 */
public class SuperListSubscriptionsCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    private final MiniUser[] m_users;

    public SuperListSubscriptionsCommand()
    {
        m_users = null;
    }

    public SuperListSubscriptionsCommand(com.garsaza.transformer.MiniUser[] users)
    {
        m_users = users;
    }

    public Object run(StandInSession session)
    {
        Vector all = ListSubscriptionsCommand.of(session, StandInScheduler.isAdmin(session) ? null
            : StandInScheduler.userId(session));
        Vector rc = new Vector();
        for (int i = 0; i < all.size(); i++)
        {
            Subscription s = (Subscription) all.elementAt(i);
            if (m_users == null || StandInScheduler.names(session.getStore(), m_users, s.getOwnerId()))
                rc.addElement(s);
        }
        return new ResultVector(rc);
    }
}
