package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.EmailOptions,
 * which is not shipped with this project: how a query job mails its output (recipients,
 * subject, message, whether the file is attached and compressed, and what is saved with it).
 * New options have empty texts, no file and inherit what is saved from the document.
 */
public class EmailOptions
    implements com.garsaza.transformer.Transferable
{
    private String m_additionalMessage = "";
    private String m_bcc = "";
    private String m_cc = "";
    private com.brio.one.services.publisher.BQYJobSaveActionEnum m_saveResultsNComputedValue =
        com.brio.one.services.publisher.BQYJobSaveActionEnum.INHERIT_BQY;
    private boolean m_sendCompressed;
    private boolean m_sendFile;
    private String m_subject = "";
    private String m_to = "";

    public EmailOptions()
    {
    }

    public String getAdditionalMessage()
    {
        return m_additionalMessage;
    }

    public String getBcc()
    {
        return m_bcc;
    }

    public String getCc()
    {
        return m_cc;
    }

    public com.brio.one.services.publisher.BQYJobSaveActionEnum getSaveResultsNComputedValue()
    {
        return m_saveResultsNComputedValue;
    }

    public boolean getSendCompressed()
    {
        return m_sendCompressed;
    }

    public boolean getSendFile()
    {
        return m_sendFile;
    }

    public String getSubject()
    {
        return m_subject;
    }

    public String getTo()
    {
        return m_to;
    }

    public void setAdditionalMessage(String arg0)
    {
        m_additionalMessage = arg0;
    }

    public void setBcc(String arg0)
    {
        m_bcc = arg0;
    }

    public void setCc(String arg0)
    {
        m_cc = arg0;
    }

    public void setSaveResultsNComputedValue(com.brio.one.services.publisher.BQYJobSaveActionEnum arg0)
    {
        m_saveResultsNComputedValue = arg0;
    }

    public void setSendCompressed(boolean arg0)
    {
        m_sendCompressed = arg0;
    }

    public void setSendFile(boolean arg0)
    {
        m_sendFile = arg0;
    }

    public void setSubject(String arg0)
    {
        m_subject = arg0;
    }

    public void setTo(String arg0)
    {
        m_to = arg0;
    }
}
