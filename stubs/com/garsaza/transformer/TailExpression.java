package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.TailExpression,
 * which is not shipped with this project: a rule that gives the files whose names end with a
 * string an object type.
 */
public class TailExpression
    implements com.garsaza.transformer.Transferable
{
    private boolean m_caseSensitive;
    private String m_tail;
    private MetaType m_metaType;

    public TailExpression()
    {
    }

    public void setCaseSensitivity(boolean caseSensitive)
    {
        m_caseSensitive = caseSensitive;
    }

    public void setComparisonString(String tail)
    {
        m_tail = tail;
    }

    public void setMetaType(com.garsaza.transformer.MetaType type)
    {
        m_metaType = type;
    }

    /**
     * @return the object type of a file of that name, or null when the name does not match
     */
    MetaType typeOf(String fileName)
    {
        if (fileName == null || m_tail == null || fileName.length() < m_tail.length())
            return null;
        return fileName.regionMatches(!m_caseSensitive, fileName.length() - m_tail.length(), m_tail, 0,
            m_tail.length()) ? m_metaType : null;
    }
}
