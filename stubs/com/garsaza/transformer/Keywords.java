package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Keywords,
 * which is not shipped with this project: the keywords of a stored object, in order.
 */
public class Keywords
    implements com.garsaza.transformer.Transferable
{
    private final Vector m_words = new Vector();

    public void addElement(String word)
    {
        m_words.addElement(word);
    }

    public String elementAt(int index)
    {
        return (String) m_words.elementAt(index);
    }

    public void removeAllElements()
    {
        m_words.removeAllElements();
    }

    public int size()
    {
        return m_words.size();
    }
}
