package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DataType,
 * which is not shipped with this project: only the members the project calls.
 */
public class DataType
    implements com.garsaza.transformer.Transferable
{
    public static com.garsaza.transformer.DataType getDataType(String arg0) throws com.garsaza.transformer.BadParameterException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isDate(com.garsaza.transformer.DataType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isFloat(com.garsaza.transformer.DataType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isInteger(com.garsaza.transformer.DataType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isString(com.garsaza.transformer.DataType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isTime(com.garsaza.transformer.DataType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public static boolean isTimeStamp(com.garsaza.transformer.DataType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
