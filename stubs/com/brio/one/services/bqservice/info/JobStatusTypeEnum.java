package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.JobStatusTypeEnum,
 * which is not shipped with this project: only the members the project calls.
 */
public class JobStatusTypeEnum
{
    private String m_name;

    private JobStatusTypeEnum(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final JobStatusTypeEnum STATUS_SUCCESS = new JobStatusTypeEnum("STATUS_SUCCESS");
    public int value()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
