/*
 * Keeps each domain setting in its own field, which its setter stores unchecked and its getter
 * returns as is; the publisher ratings and user-defined attributes start as new empty objects, and
 * all other fields start at Java defaults.
 */
package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DomainProperties,
 * which is not shipped with this project: the settings of the server's domain.
 */
public class DomainProperties
    extends com.garsaza.transformer.Persistent
{
    private Unnamed_DomainProperties_getPublisherRatings m_publisherRatings = new Unnamed_DomainProperties_getPublisherRatings();
    private UserAttribute m_userDefinedAttributes = new UserAttribute();
    private java.util.Date m_publishingEffectiveDate;
    private long m_asyncInterestLogTTL;
    private boolean m_attachmentsEnabled;
    private com.garsaza.transformer.Folder m_motdCategory;
    private int m_mailProtocol;
    private String m_mailSender;
    private String m_mailServer;
    private long m_maxAttachmentSize;
    private String m_name;
    private boolean m_publishingEnabled;
    private long m_scheduleInterestLogTTL;
    private long m_schedulerLoopRepeat;
    private long m_subscriptionInterestLogTTL;
    private boolean m_subscriptionsEnabled;
    private boolean m_uRLEncodingUTF8;
    private String m_webProtocol;

    public boolean areAttachmentsEnabled()
    {
        return m_attachmentsEnabled;
    }

    public boolean areSubscriptionsEnabled()
    {
        return m_subscriptionsEnabled;
    }

    public long getAsyncInterestLogTTL()
    {
        return m_asyncInterestLogTTL;
    }

    public Object getMOTDCategory()
    {
        return m_motdCategory;
    }

    public int getMailProtocol()
    {
        return m_mailProtocol;
    }

    public String getMailSender()
    {
        return m_mailSender;
    }

    public String getMailServer()
    {
        return m_mailServer;
    }

    public long getMaxAttachmentSize()
    {
        return m_maxAttachmentSize;
    }

    public String getName()
    {
        return m_name;
    }

    public com.garsaza.transformer.Unnamed_DomainProperties_getPublisherRatings getPublisherRatings()
    {
        return m_publisherRatings;
    }

    public long getScheduleInterestLogTTL()
    {
        return m_scheduleInterestLogTTL;
    }

    public long getSchedulerLoopRepeat()
    {
        return m_schedulerLoopRepeat;
    }

    public long getSubscriptionInterestLogTTL()
    {
        return m_subscriptionInterestLogTTL;
    }

    public com.garsaza.transformer.UserAttribute getUserDefinedAttributes()
    {
        return m_userDefinedAttributes;
    }

    public String getWebProtocol()
    {
        return m_webProtocol;
    }

    public boolean isPublishingEnabled()
    {
        return m_publishingEnabled;
    }

    public boolean isURLEncodingUTF8()
    {
        return m_uRLEncodingUTF8;
    }

    public void setAsyncInterestLogTTL(long arg0)
    {
        m_asyncInterestLogTTL = arg0;
    }

    public void setAttachmentsEnabled(boolean arg0)
    {
        m_attachmentsEnabled = arg0;
    }

    public void setMOTDCategory(com.garsaza.transformer.Folder arg0)
    {
        m_motdCategory = arg0;
    }

    public void setMailProtocol(int arg0)
    {
        m_mailProtocol = arg0;
    }

    public void setMailSender(String arg0)
    {
        m_mailSender = arg0;
    }

    public void setMailServer(String arg0)
    {
        m_mailServer = arg0;
    }

    public void setMaxAttachmentSize(long arg0)
    {
        m_maxAttachmentSize = arg0;
    }

    public void setName(String arg0)
    {
        m_name = arg0;
    }

    public void setPublishingEffectiveDate(java.util.Date date)
    {
        m_publishingEffectiveDate = date;
    }

    public void setPublishingEnabled(boolean arg0)
    {
        m_publishingEnabled = arg0;
    }

    public void setScheduleInterestLogTTL(long arg0)
    {
        m_scheduleInterestLogTTL = arg0;
    }

    public void setSchedulerLoopRepeat(long arg0)
    {
        m_schedulerLoopRepeat = arg0;
    }

    public void setSubscriptionInterestLogTTL(long arg0)
    {
        m_subscriptionInterestLogTTL = arg0;
    }

    public void setSubscriptionsEnabled(boolean arg0)
    {
        m_subscriptionsEnabled = arg0;
    }

    public void setURLEncodingUTF8(boolean arg0)
    {
        m_uRLEncodingUTF8 = arg0;
    }

    public void setWebProtocol(String arg0)
    {
        m_webProtocol = arg0;
    }
}
