package com.garsaza.transformer.scheduling;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.RecurringTimeEventVector,
 * which is not shipped with this project: events, whose scheduled tasks SuperListScheduledTasksCommand lists.
 */
public class RecurringTimeEventVector
    implements com.garsaza.transformer.Transferable
{
    final Vector m_elements = new Vector();

    public RecurringTimeEventVector()
    {
    }

    public void addElement(com.garsaza.transformer.scheduling.RecurringTimeEvent event)
    {
        m_elements.addElement(event);
    }
}
