package com.garsaza.transformer.subscription;

import com.brio.one.common.Uuid;
import com.garsaza.transformer.Link;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.ProgramOutputSubscription,
 * which is not shipped with this project: a subscription to the output of a job (or of a link
 * to it), with the folder the output is shown in.
 */
public class ProgramOutputSubscription
    extends com.garsaza.transformer.subscription.Subscription
{
    private Uuid m_jobUUID;
    private boolean m_link;
    private Uuid m_folderUUID;

    ProgramOutputSubscription(com.garsaza.transformer.ControlledContainer job, com.garsaza.transformer.Folder folder)
    {
        setJob(job);
        if (folder != null)
            setFolder(folder);
    }

    Uuid getSubscribedId()
    {
        return m_jobUUID;
    }

    public com.brio.one.common.Uuid getFolderUUID()
    {
        return m_folderUUID;
    }

    public com.brio.one.common.Uuid getJobUUID()
    {
        return m_jobUUID;
    }

    public boolean isProgramALink()
    {
        return m_link;
    }

    public void setFolder(com.garsaza.transformer.Folder folder)
    {
        m_folderUUID = folder.getIdentifier();
    }

    public void setJob(com.garsaza.transformer.ControlledContainer job)
    {
        m_jobUUID = job.getIdentifier();
        m_link = job instanceof Link;
    }
}
