package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DomainProperties,
 * which is not shipped with this project: only the members the project calls.
 */
public class DomainProperties
    extends com.garsaza.transformer.Persistent
{
    public boolean areAttachmentsEnabled()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean areSubscriptionsEnabled()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public long getAsyncInterestLogTTL()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object getMOTDCategory()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getMailProtocol()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getMailSender()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getMailServer()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public long getMaxAttachmentSize()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.Unnamed_DomainProperties_getPublisherRatings getPublisherRatings()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public long getScheduleInterestLogTTL()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public long getSchedulerLoopRepeat()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public long getSubscriptionInterestLogTTL()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.UserAttribute getUserDefinedAttributes()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getWebProtocol()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isPublishingEnabled()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isURLEncodingUTF8()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setAsyncInterestLogTTL(long arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setAttachmentsEnabled(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMOTDCategory(com.garsaza.transformer.Folder arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMailProtocol(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMailSender(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMailServer(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMaxAttachmentSize(long arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPublishingEffectiveDate(java.util.Date arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPublishingEnabled(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setScheduleInterestLogTTL(long arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSchedulerLoopRepeat(long arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSubscriptionInterestLogTTL(long arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSubscriptionsEnabled(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setURLEncodingUTF8(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setWebProtocol(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
