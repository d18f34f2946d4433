package com.garsaza.transformer.subscription;

import com.brio.one.common.Uuid;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.FolderSubscription,
 * which is not shipped with this project: a subscription to a folder, and to its subfolders when
 * it recurses.
 */
public class FolderSubscription
    extends com.garsaza.transformer.subscription.Subscription
{
    private Uuid m_folderUUID;
    private boolean m_recurse;

    FolderSubscription(com.garsaza.transformer.Folder folder, boolean recurse)
    {
        setFolder(folder);
        m_recurse = recurse;
    }

    Uuid getSubscribedId()
    {
        return m_folderUUID;
    }

    public com.brio.one.common.Uuid getFolderUUID()
    {
        return m_folderUUID;
    }

    public boolean getRecurse()
    {
        return m_recurse;
    }

    public void setFolder(com.garsaza.transformer.Folder folder)
    {
        m_folderUUID = folder.getIdentifier();
    }

    public void setRecurse(boolean recurse)
    {
        m_recurse = recurse;
    }
}
