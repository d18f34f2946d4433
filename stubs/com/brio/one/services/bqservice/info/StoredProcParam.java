package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.StoredProcParam,
 * which is not shipped with this project: one parameter of the stored procedure a query section
 * calls.
 */
public class StoredProcParam
    implements java.io.Serializable
{
    private final String m_name;
    private final int m_position;

    /**
     * @param position the parameter's place in the procedure's call, from 1
     */
    public StoredProcParam(String name, int position)
    {
        m_name = name;
        m_position = position;
    }

    public String getName()
    {
        return m_name;
    }

    public int getPosition()
    {
        return m_position;
    }
}
