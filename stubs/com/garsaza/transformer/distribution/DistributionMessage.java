package com.garsaza.transformer.distribution;

import java.util.Date;
import java.util.Vector;

import com.brio.one.common.Uuid;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.utils.CloneHelper;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.DistributionMessage,
 * which is not shipped with this project: a message that distributes output: its header (subject
 * and destinations), its text, whether the output is attached, and the smart cut that links to
 * the output or cancels the subscription or task it came from. No mail is sent: when the stand-in
 * server distributes a message it stores a sent copy, with the event it was sent for, the time and
 * the identifiers of the objects it carries.
 */
public class DistributionMessage
    extends com.garsaza.transformer.Persistent
{
    private DistributionHeader m_header;
    private String m_userDefinedData;
    private boolean m_attachmentRequested;
    private String m_smartCut;
    private Vector m_attachments = new Vector();
    private String m_eventName;
    private Date m_sentDate;

    public DistributionMessage(com.garsaza.transformer.distribution.DistributionHeader header)
    {
        this(header, null);
    }

    public DistributionMessage(com.garsaza.transformer.distribution.DistributionHeader header, String text)
    {
        m_header = header;
        m_userDefinedData = text;
    }

    /**
     * Sets the smart cut to a link that cancels the subscription or scheduled task of the key.
     *
     * @param source the kind of the key: item, folder or program subscription, or scheduled task
     */
    public void formCancellationSmartCut(String key, com.garsaza.transformer.WebsqribeServlet servlet, int source)
    {
        m_smartCut = "cancel " + source + " " + key + servletPart(servlet);
    }

    /**
     * Sets the smart cut to a link to the object and adds the object to those the message carries.
     *
     * @param reason why the object itself is not attached
     */
    public void formDistributionSmartCut(com.garsaza.transformer.ContainerPathName path, String user, String text,
        com.garsaza.transformer.WebsqribeServlet servlet, String objectId, int reason)
    {
        m_smartCut = path.getFullPathName() + " (" + objectId + ") for " + user + ", reason " + reason
            + (text == null || text.length() == 0 ? "" : ": " + text) + servletPart(servlet);
        if (!m_attachments.contains(objectId))
            m_attachments.addElement(objectId);
    }

    private static String servletPart(com.garsaza.transformer.WebsqribeServlet servlet)
    {
        return servlet == null ? "" : " via " + servlet.getName();
    }

    public com.garsaza.transformer.distribution.DistributionHeader getHeader()
    {
        return m_header;
    }

    public String getUserDefinedData()
    {
        return m_userDefinedData;
    }

    public boolean isAttachmentRequested()
    {
        return m_attachmentRequested;
    }

    public void setAttachmentRequested(boolean requested)
    {
        m_attachmentRequested = requested;
    }

    /**
     * Sets the message text; null clears it.
     */
    public void setUserDefinedData(Object text)
    {
        m_userDefinedData = text == null ? null : text.toString();
    }

    /**
     * A sent copy of this message, with a new identifier, for the event, carrying these objects
     * besides those of its smart cut.
     */
    public DistributionMessage sentCopy(String eventName, Vector objectIds)
    {
        DistributionMessage rc = (DistributionMessage) CloneHelper.cloneObject(this);
        rc.m_identifier = new Identifier(Uuid.newUuid().toString());
        for (int i = 0; objectIds != null && i < objectIds.size(); i++)
        {
            if (!rc.m_attachments.contains(objectIds.elementAt(i)))
                rc.m_attachments.addElement(objectIds.elementAt(i));
        }
        rc.m_eventName = eventName;
        rc.m_sentDate = new Date();
        return rc;
    }
}
