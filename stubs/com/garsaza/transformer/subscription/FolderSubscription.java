package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.FolderSubscription,
 * which is not shipped with this project: only the members the project calls.
 */
public class FolderSubscription
    extends com.garsaza.transformer.subscription.Subscription
{
    public com.brio.one.common.Uuid getFolderUUID()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getRecurse()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setFolder(com.garsaza.transformer.Folder arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setRecurse(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
