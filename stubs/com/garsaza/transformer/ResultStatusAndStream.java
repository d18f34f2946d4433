package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ResultStatusAndStream,
 * which is not shipped with this project: the outcome of a compile, a status (0 for success).
 */
public class ResultStatusAndStream
    implements com.garsaza.transformer.Transferable
{
    private final int m_status;

    public ResultStatusAndStream(int status)
    {
        m_status = status;
    }

    public int getStatus()
    {
        return m_status;
    }
}
