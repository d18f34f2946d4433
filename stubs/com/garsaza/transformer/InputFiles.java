package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.InputFiles,
 * which is not shipped with this project: the stored files a program version reads (its data,
 * include or SPF files), in order. Two entries are the same file when they have the same
 * identifier.
 */
public class InputFiles
    implements com.garsaza.transformer.Transferable
{
    private final Vector m_files = new Vector();

    /**
     * Adds the file unless it is in the list already.
     *
     * @param changed whether the version now counts as changed; the stand-in sends every version
     *        whole, so it makes no difference
     */
    public void addElement(com.garsaza.transformer.DataContainer file, boolean changed)
    {
        if (indexOf(file) < 0)
            m_files.addElement(file);
    }

    public com.garsaza.transformer.DataContainer elementAt(int index)
    {
        return (DataContainer) m_files.elementAt(index);
    }

    public void removeAllElements()
    {
        m_files.removeAllElements();
    }

    public void removeElement(com.garsaza.transformer.DataContainer file)
    {
        int i = indexOf(file);
        if (i >= 0)
            m_files.removeElementAt(i);
    }

    public int size()
    {
        return m_files.size();
    }

    private int indexOf(DataContainer file)
    {
        for (int i = 0; i < m_files.size(); i++)
        {
            if (elementAt(i).getIdentifier().equals(file.getIdentifier()))
                return i;
        }
        return -1;
    }
}
