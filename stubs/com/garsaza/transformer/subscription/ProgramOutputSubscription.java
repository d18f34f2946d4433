package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.ProgramOutputSubscription,
 * which is not shipped with this project: only the members the project calls.
 */
public class ProgramOutputSubscription
    extends com.garsaza.transformer.subscription.Subscription
{
    public com.brio.one.common.Uuid getFolderUUID()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.Uuid getJobUUID()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isProgramALink()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setFolder(com.garsaza.transformer.Folder arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setJob(com.garsaza.transformer.ControlledContainer arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
