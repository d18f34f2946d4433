package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.APICodeEnum,
 * which is not shipped with this project: only the members the project calls.
 */
public class APICodeEnum
{
    private String m_name;

    private APICodeEnum(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final APICodeEnum API_CODE_DB2OLAP = new APICodeEnum("API_CODE_DB2OLAP");
    public static final APICodeEnum API_CODE_ESSBASE = new APICodeEnum("API_CODE_ESSBASE");
    public static final APICodeEnum API_CODE_OLEDB = new APICodeEnum("API_CODE_OLEDB");
    public String valueAsString()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
