package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.JobStatusTypeEnum,
 * which is not shipped with this project: the status a query job run ends with.
 * The constants travel between the stand-in server and its clients; a copy resolves to the
 * constant of the same name, so they compare with == as well as equals.
 */
public class JobStatusTypeEnum
    extends com.garsaza.transformer.StandInEnum
{
    private int m_value;

    private JobStatusTypeEnum(String name, int value)
    {
        super(name);
        m_value = value;
    }

    public static final JobStatusTypeEnum STATUS_SUCCESS = new JobStatusTypeEnum("STATUS_SUCCESS", 0);

    public int value()
    {
        return m_value;
    }
}
