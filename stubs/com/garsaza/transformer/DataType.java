package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DataType,
 * which is not shipped with this project: the data type of a parameter's value, one of Integer,
 * String, Float, Date, TimeStamp and Time.
 */
public class DataType
    implements com.garsaza.transformer.Transferable
{
    private static final String[] TYPES = { "Integer", "String", "Float", "Date", "TimeStamp", "Time" };

    private final String m_type;

    private DataType(String type)
    {
        m_type = type;
    }

    /**
     * The data type of that name (in any case).
     *
     * @throws BadParameterException for any other name
     */
    public static com.garsaza.transformer.DataType getDataType(String name) throws com.garsaza.transformer.BadParameterException
    {
        for (int i = 0; i < TYPES.length; i++)
        {
            if (TYPES[i].equalsIgnoreCase(name))
                return new DataType(TYPES[i]);
        }
        throw new BadParameterException("unknown data type " + name);
    }

    public String getType()
    {
        return m_type;
    }

    public static boolean isDate(com.garsaza.transformer.DataType type)
    {
        return "Date".equals(type.m_type);
    }

    public static boolean isFloat(com.garsaza.transformer.DataType type)
    {
        return "Float".equals(type.m_type);
    }

    public static boolean isInteger(com.garsaza.transformer.DataType type)
    {
        return "Integer".equals(type.m_type);
    }

    public static boolean isString(com.garsaza.transformer.DataType type)
    {
        return "String".equals(type.m_type);
    }

    public static boolean isTime(com.garsaza.transformer.DataType type)
    {
        return "Time".equals(type.m_type);
    }

    public static boolean isTimeStamp(com.garsaza.transformer.DataType type)
    {
        return "TimeStamp".equals(type.m_type);
    }

    /**
     * Two data types are equal when they have the same name (copies travel between client and
     * server).
     */
    public boolean equals(Object other)
    {
        return other instanceof DataType && m_type.equals(((DataType) other).m_type);
    }

    public int hashCode()
    {
        return m_type.hashCode();
    }

    public String toString()
    {
        return m_type;
    }

    public void print(int level)
    {
        System.out.println("  ".repeat(Math.max(level, 0)) + "DataType " + m_type);
    }
}
