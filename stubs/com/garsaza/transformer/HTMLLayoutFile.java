package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.HTMLLayoutFile,
 * which is not shipped with this project: the custom HTML form of a program version that asks
 * for its parameters: the form file and the further files it uses, by identifier.
 */
public class HTMLLayoutFile
    implements com.garsaza.transformer.Transferable
{
    private Identifier m_htmlFile;
    private final Vector m_elements = new Vector();

    /**
     * Adds a further file the form uses.
     */
    public void addElement(com.garsaza.transformer.DataContainer file)
    {
        m_elements.addElement(Identifier.createIdentifier(file.getIdentifier()));
    }

    public com.garsaza.transformer.Identifier elementAt(int index)
    {
        return (Identifier) m_elements.elementAt(index);
    }

    /**
     * @return the form file, or null when there is none
     */
    public com.garsaza.transformer.Identifier getHTMLFile()
    {
        return m_htmlFile;
    }

    /**
     * Removes the further files; the form file stays.
     */
    public void removeAllElements()
    {
        m_elements.removeAllElements();
    }

    /**
     * Removes the form file; the further files stay.
     */
    public void removeHTMLLayoutFile()
    {
        m_htmlFile = null;
    }

    public void setHTMLFile(com.garsaza.transformer.DataContainer file)
    {
        m_htmlFile = Identifier.createIdentifier(file.getIdentifier());
    }

    /**
     * The number of further files.
     */
    public int size()
    {
        return m_elements.size();
    }
}
