package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.DataTypeEnum,
 * which is not shipped with this project: only the members the project calls.
 */
public class DataTypeEnum
{
    private String m_name;

    private DataTypeEnum(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final DataTypeEnum DATATYPE_DATE = new DataTypeEnum("DATATYPE_DATE");
    public static final DataTypeEnum DATATYPE_INTEGER = new DataTypeEnum("DATATYPE_INTEGER");
    public static final DataTypeEnum DATATYPE_NONE = new DataTypeEnum("DATATYPE_NONE");
    public static final DataTypeEnum DATATYPE_NUMBER = new DataTypeEnum("DATATYPE_NUMBER");
    public static final DataTypeEnum DATATYPE_STRING = new DataTypeEnum("DATATYPE_STRING");
    public static final DataTypeEnum DATATYPE_TIMESTAMP = new DataTypeEnum("DATATYPE_TIMESTAMP");
    public int value()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
