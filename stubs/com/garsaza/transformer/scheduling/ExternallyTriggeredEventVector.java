package com.garsaza.transformer.scheduling;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.ExternallyTriggeredEventVector,
 * which is not shipped with this project: events, whose scheduled tasks SuperListScheduledTasksCommand lists.
 */
public class ExternallyTriggeredEventVector
    implements com.garsaza.transformer.Transferable
{
    final Vector m_elements = new Vector();

    public ExternallyTriggeredEventVector()
    {
    }

    public void addElement(com.garsaza.transformer.scheduling.ExternallyTriggeredEvent event)
    {
        m_elements.addElement(event);
    }
}
