package com.garsaza.transformer.scheduling;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.JobDefinitionVector,
 * which is not shipped with this project: the job definitions of a task, in order.
 */
public class JobDefinitionVector
    implements com.garsaza.transformer.Transferable
{
    final Vector m_elements = new Vector();

    public void addElement(com.garsaza.transformer.scheduling.JobDefinition definition)
    {
        m_elements.addElement(definition);
    }

    public com.garsaza.transformer.scheduling.JobDefinition elementAt(int index)
    {
        return (JobDefinition) m_elements.elementAt(index);
    }

    public int size()
    {
        return m_elements.size();
    }
}
