package com.garsaza.transformer.distribution;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.InterestLogEntryVector,
 * which is not shipped with this project: the entries an interest log query found, oldest first.
 */
public class InterestLogEntryVector
    implements com.garsaza.transformer.Transferable
{
    private final Vector m_entries = new Vector();

    void addElement(InterestLogEntry entry)
    {
        m_entries.addElement(entry);
    }

    public com.garsaza.transformer.distribution.InterestLogEntry elementAt(int index)
    {
        return (InterestLogEntry) m_entries.elementAt(index);
    }

    public int size()
    {
        return m_entries.size();
    }
}
