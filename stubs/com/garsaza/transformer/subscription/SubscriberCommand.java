package com.garsaza.transformer.subscription;

import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.StandInStore;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.distribution.DistributionMessage;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.SubscriberCommand,
 * which is not shipped with this project: a command that subscribes the session's user to an
 * object of the repository, or lists, changes or removes subscriptions. It also holds what the
 * stand-in's subscription commands share.
 */
public abstract class SubscriberCommand
    extends com.garsaza.transformer.Command
{
    /**
     * @return the stored copy of the object, which must exist
     */
    static Persistent stored(StandInStore store, Persistent object) throws TransformerException
    {
        Persistent rc = object == null ? null : store.get(object.getIdentifier().toString());
        if (rc == null)
            throw new TransformerException("no such object to subscribe to");
        return rc;
    }

    /**
     * Gives the new subscription its properties and the session's user as owner, and stores it.
     *
     * @return the subscription
     */
    static Subscription subscribe(StandInSession session, Subscription subscription, String name,
        String description, int rating, DistributionMessage message, boolean emailAttached)
    {
        subscription.setName(name);
        subscription.setDescription(description);
        subscription.setPublisherRating(rating);
        subscription.setDistributionTarget(message);
        subscription.setEmailAttached(emailAttached);
        subscription.setOwnerId(StandInScheduler.userId(session));
        StandInScheduler.put(session.getStore(), subscription);
        return subscription;
    }
}
