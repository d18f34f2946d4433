package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.JobActionList,
 * which is not shipped with this project: the actions of a job, in order.
 */
public class JobActionList
    implements com.garsaza.transformer.Transferable
{
    private final Vector m_actions = new Vector();

    public JobActionList()
    {
    }

    public void addElement(com.garsaza.transformer.JobAction action)
    {
        m_actions.addElement(action);
    }

    public com.garsaza.transformer.JobAction elementAt(int index)
    {
        return (JobAction) m_actions.elementAt(index);
    }

    /**
     * The actions of one cycle, in order (the same action objects, not copies).
     */
    public com.garsaza.transformer.JobActionList getActionsByCycleNumber(int cycleNumber)
    {
        JobActionList rc = new JobActionList();
        for (int i = 0; i < m_actions.size(); i++)
        {
            if (elementAt(i).getCycleNumber() == cycleNumber)
                rc.addElement(elementAt(i));
        }
        return rc;
    }

    public void print(int level)
    {
        for (int i = 0; i < m_actions.size(); i++)
            elementAt(i).print(level);
    }

    public void removeAllElements()
    {
        m_actions.removeAllElements();
    }

    public int size()
    {
        return m_actions.size();
    }
}
