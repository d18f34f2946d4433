package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.DataTypeEnum,
 * which is not shipped with this project: the data type of a query limit.
 * The constants travel between the stand-in server and its clients; a copy resolves to the
 * constant of the same name, so they compare with == as well as equals.
 */
public class DataTypeEnum
    extends com.garsaza.transformer.StandInEnum
{
    private int m_value;

    private DataTypeEnum(String name, int value)
    {
        super(name);
        m_value = value;
    }

    public static final DataTypeEnum DATATYPE_NONE = new DataTypeEnum("DATATYPE_NONE", 0);
    public static final DataTypeEnum DATATYPE_STRING = new DataTypeEnum("DATATYPE_STRING", 1);
    public static final DataTypeEnum DATATYPE_INTEGER = new DataTypeEnum("DATATYPE_INTEGER", 2);
    public static final DataTypeEnum DATATYPE_NUMBER = new DataTypeEnum("DATATYPE_NUMBER", 3);
    public static final DataTypeEnum DATATYPE_DATE = new DataTypeEnum("DATATYPE_DATE", 4);
    public static final DataTypeEnum DATATYPE_TIMESTAMP = new DataTypeEnum("DATATYPE_TIMESTAMP", 5);

    public int value()
    {
        return m_value;
    }
}
