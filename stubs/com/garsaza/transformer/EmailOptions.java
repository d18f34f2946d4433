package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.EmailOptions,
 * which is not shipped with this project: only the members the project calls.
 */
public class EmailOptions
    implements com.garsaza.transformer.Transferable
{
    public EmailOptions()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getAdditionalMessage()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getBcc()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getCc()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.publisher.BQYJobSaveActionEnum getSaveResultsNComputedValue()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getSendCompressed()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getSendFile()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getSubject()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getTo()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setAdditionalMessage(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setBcc(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setCc(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSaveResultsNComputedValue(com.brio.one.services.publisher.BQYJobSaveActionEnum arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSendCompressed(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSendFile(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSubject(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setTo(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
