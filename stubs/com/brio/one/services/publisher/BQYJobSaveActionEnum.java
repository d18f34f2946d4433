package com.brio.one.services.publisher;

/**
 * Stand-in for the outside library type com.brio.one.services.publisher.BQYJobSaveActionEnum,
 * which is not shipped with this project: only the members the project calls.
 */
public class BQYJobSaveActionEnum
{
    private String m_name;

    private BQYJobSaveActionEnum(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final BQYJobSaveActionEnum INHERIT_BQY = new BQYJobSaveActionEnum("INHERIT_BQY");
    public static final BQYJobSaveActionEnum NO_RESULT = new BQYJobSaveActionEnum("NO_RESULT");
    public static final BQYJobSaveActionEnum RESULT = new BQYJobSaveActionEnum("RESULT");
    public static final BQYJobSaveActionEnum RESULT_N_COMPUTEDITEM = new BQYJobSaveActionEnum("RESULT_N_COMPUTEDITEM");
}
