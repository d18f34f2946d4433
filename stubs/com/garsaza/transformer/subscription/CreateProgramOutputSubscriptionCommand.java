package com.garsaza.transformer.subscription;

import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.StandInStore;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.CreateProgramOutputSubscriptionCommand,
 * which is not shipped with this project: subscribes the session's user to the output of a job.
 */
public class CreateProgramOutputSubscriptionCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    private final String m_name;
    private final String m_description;
    private final int m_rating;
    private final com.garsaza.transformer.distribution.DistributionMessage m_message;
    private final boolean m_emailAttached;
    private final ControlledContainer m_job;
    private final Folder m_folder;

    /**
     * @param folder the folder the output is shown in, or null
     * @param unused always null in the project; not used
     */
    public CreateProgramOutputSubscriptionCommand(String name, com.garsaza.transformer.ControlledContainer job,
        com.garsaza.transformer.Folder folder, Object unused, int rating,
        com.garsaza.transformer.distribution.DistributionMessage message, String description, boolean emailAttached)
    {
        m_name = name;
        m_description = description;
        m_rating = rating;
        m_message = message;
        m_emailAttached = emailAttached;
        m_job = job;
        m_folder = folder;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        StandInStore store = session.getStore();
        Subscription rc = new ProgramOutputSubscription((ControlledContainer) stored(store, m_job), m_folder);
        return subscribe(session, rc, m_name, m_description, m_rating, m_message, m_emailAttached);
    }
}
