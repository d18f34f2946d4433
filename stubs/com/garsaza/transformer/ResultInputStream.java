package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ResultInputStream,
 * which is not shipped with this project: the content of one stored version, sent whole.
 */
public class ResultInputStream
    implements com.garsaza.transformer.Transferable
{
    private final byte[] m_data;

    ResultInputStream(byte[] data)
    {
        m_data = data;
    }

    public java.io.InputStream getStream()
    {
        return new java.io.ByteArrayInputStream(m_data);
    }
}
