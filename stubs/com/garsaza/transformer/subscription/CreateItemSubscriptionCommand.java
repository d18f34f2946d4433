package com.garsaza.transformer.subscription;

import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.StandInStore;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.CreateItemSubscriptionCommand,
 * which is not shipped with this project: subscribes the session's user to one object.
 */
public class CreateItemSubscriptionCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    private final String m_name;
    private final String m_description;
    private final int m_rating;
    private final com.garsaza.transformer.distribution.DistributionMessage m_message;
    private final boolean m_emailAttached;
    private final ControlledContainer m_container;

    /**
     * @param unused always null in the project; not used
     */
    public CreateItemSubscriptionCommand(String name, com.garsaza.transformer.ControlledContainer container,
        Object unused, int rating, com.garsaza.transformer.distribution.DistributionMessage message,
        String description, boolean emailAttached)
    {
        m_name = name;
        m_description = description;
        m_rating = rating;
        m_message = message;
        m_emailAttached = emailAttached;
        m_container = container;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        StandInStore store = session.getStore();
        Subscription rc = new ItemSubscription((ControlledContainer) stored(store, m_container));
        return subscribe(session, rc, m_name, m_description, m_rating, m_message, m_emailAttached);
    }
}
