package com.garsaza.transformer.subscription;

import com.garsaza.transformer.Folder;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.StandInStore;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.CreateFolderSubscriptionCommand,
 * which is not shipped with this project: subscribes the session's user to a folder.
 */
public class CreateFolderSubscriptionCommand
    extends com.garsaza.transformer.subscription.SubscriberCommand
{
    private final String m_name;
    private final String m_description;
    private final int m_rating;
    private final com.garsaza.transformer.distribution.DistributionMessage m_message;
    private final boolean m_emailAttached;
    private final Folder m_folder;
    private final boolean m_recurse;

    /**
     * @param unused always null in the project; not used
     */
    public CreateFolderSubscriptionCommand(String name, com.garsaza.transformer.Folder folder, Object unused,
        boolean recurse, int rating, com.garsaza.transformer.distribution.DistributionMessage message,
        String description, boolean emailAttached)
    {
        m_name = name;
        m_description = description;
        m_rating = rating;
        m_message = message;
        m_emailAttached = emailAttached;
        m_folder = folder;
        m_recurse = recurse;
    }

    public Object run(StandInSession session) throws TransformerException
    {
        StandInStore store = session.getStore();
        if (!(stored(store, m_folder) instanceof Folder))
            throw new TransformerException("not a folder");
        Subscription rc = new FolderSubscription((Folder) stored(store, m_folder), m_recurse);
        return subscribe(session, rc, m_name, m_description, m_rating, m_message, m_emailAttached);
    }
}
