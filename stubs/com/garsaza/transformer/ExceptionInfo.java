package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ExceptionInfo,
 * which is not shipped with this project: one exception text of a job or an output, with the
 * version it belongs to.
 */
public class ExceptionInfo
    implements com.garsaza.transformer.Transferable
{
    private final CVersion m_version;
    private final String m_text;

    public ExceptionInfo(com.garsaza.transformer.CVersion version, String text)
    {
        m_version = version;
        m_text = text;
    }

    public String getText()
    {
        return m_text;
    }
}
