package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.APICodeEnum,
 * which is not shipped with this project: the kind of OLAP database a query section talks to.
 * The constants travel between the stand-in server and its clients; a copy resolves to the
 * constant of the same name, so they compare with == as well as equals.
 */
public class APICodeEnum
    extends com.garsaza.transformer.StandInEnum
{
    private String m_value;

    private APICodeEnum(String name, String value)
    {
        super(name);
        m_value = value;
    }

    public static final APICodeEnum API_CODE_DB2OLAP = new APICodeEnum("API_CODE_DB2OLAP", "DB2OLAP");
    public static final APICodeEnum API_CODE_ESSBASE = new APICodeEnum("API_CODE_ESSBASE", "Essbase");
    public static final APICodeEnum API_CODE_OLEDB = new APICodeEnum("API_CODE_OLEDB", "OLEDB");

    public String valueAsString()
    {
        return m_value;
    }
}
