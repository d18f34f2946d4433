package com.garsaza.transformer.distribution;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.StandInScheduler;
import com.garsaza.transformer.StandInSession;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.SendReplaceBQYNotificationCommand,
 * which is not shipped with this project: mails the owner of a scheduled task that the query job
 * of the task was replaced. The text is the body followed by the link; no mail is sent, the
 * server stores the sent message.
 */
public class SendReplaceBQYNotificationCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.distribution.DistributorCommand
{
    private final String m_subject;
    private final String m_body;
    private final String[] m_recipients;
    private final String m_link;

    /**
     * @param recipients the mail addresses, at least one
     * @param priority not used: no mail is sent
     */
    public SendReplaceBQYNotificationCommand(String subject, String body, String[] recipients, String link, int priority)
        throws com.garsaza.transformer.BadParameterException
    {
        if (recipients == null || recipients.length == 0)
            throw new BadParameterException("a notification needs a recipient");
        m_subject = subject;
        m_body = body;
        m_recipients = recipients;
        m_link = link;
    }

    public Object run(StandInSession session)
    {
        DistributionType smtp = StandInScheduler.distributionType(session.getStore(), StandInScheduler.SMTP);
        DistributionDestination[] to = new DistributionDestination[m_recipients.length];
        for (int i = 0; i < to.length; i++)
            to[i] = new DistributionDestination(smtp, m_recipients[i]);
        String text = m_link == null ? m_body : (m_body == null ? "" : m_body + "\n") + m_link;
        DistributionMessage message = new DistributionMessage(new DistributionHeader(m_subject, to), text);
        StandInScheduler.send(session.getStore(), message, m_subject, null);
        return null;
    }
}
