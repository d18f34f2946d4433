package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.APICodeEnum,
 * which is not shipped with this project: the kind of OLAP database a query section talks to.
 * The constants travel between the stand-in server and its clients; a copy resolves to the
 * constant of the same name, so they compare with == as well as equals.
 */
public class APICodeEnum
    implements java.io.Serializable
{
    private String m_name;
    private String m_value;

    private APICodeEnum(String name, String value)
    {
        m_name = name;
        m_value = value;
    }

    public String toString()
    {
        return m_name;
    }

    /**
     * A copy read from a stream becomes the constant of the same name.
     */
    protected Object readResolve() throws java.io.ObjectStreamException
    {
        try
        {
            return APICodeEnum.class.getField(m_name).get(null);
        }
        catch (Exception e)
        {
            throw new java.io.InvalidObjectException("no constant " + m_name);
        }
    }

    public static final APICodeEnum API_CODE_DB2OLAP = new APICodeEnum("API_CODE_DB2OLAP", "DB2OLAP");
    public static final APICodeEnum API_CODE_ESSBASE = new APICodeEnum("API_CODE_ESSBASE", "Essbase");
    public static final APICodeEnum API_CODE_OLEDB = new APICodeEnum("API_CODE_OLEDB", "OLEDB");

    public String valueAsString()
    {
        return m_value;
    }
}
