package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.JobCycleList,
 * which is not shipped with this project: the cycles of a job, in order.
 */
public class JobCycleList
    implements com.garsaza.transformer.Transferable
{
    private final Vector m_cycles = new Vector();

    public JobCycleList()
    {
    }

    public void addElement(com.garsaza.transformer.JobCycle cycle)
    {
        m_cycles.addElement(cycle);
    }

    public com.garsaza.transformer.JobCycle elementAt(int index)
    {
        return (JobCycle) m_cycles.elementAt(index);
    }

    /**
     * Prints one line per cycle, indented by level.
     */
    public void print(int level)
    {
        String indent = "  ".repeat(Math.max(level, 0));
        for (int i = 0; i < m_cycles.size(); i++)
        {
            JobCycle c = elementAt(i);
            System.out.println(indent + "JobCycle " + i + ": " + c.getName() + " id " + c.getIdentifier()
                + " folder " + c.getFolderUUID());
        }
    }

    public void removeAllElements()
    {
        m_cycles.removeAllElements();
    }

    public int size()
    {
        return m_cycles.size();
    }
}
