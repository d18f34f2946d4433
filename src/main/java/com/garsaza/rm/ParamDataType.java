package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.DataType;

/** Encapsulates the datatype of Parameters.
 */
public final class ParamDataType
{
    private DataType m_dataType;

    private static ParamDataType[] m_allTypes = null;

/********************* internal functions *********************/

    ParamDataType( DataType dataType )
    {
        m_dataType = dataType;
    }

/********************* user level functions *********************/

    /**
     * Returns the ParamDataType in String
     *
     * @return ParamDataType in string
     */
    public String getType()
    {
        return getInternalDataType().getType();
    }

    /**
     * Return the ParamDataType based on the string provided
     *
     * @param type valid ParamDataType i.e {@link ParamDataType#IntegerType}, {@link ParamDataType#StringType}, {@link ParamDataType#DateType}, {@link ParamDataType#TimeStampType}, {@link ParamDataType#TimeType}, {@link ParamDataType#FloatType}
     * @return ParamDataType which equivalent to the string
     * @throws ReportMartException
     */
    public static ParamDataType getParamDataType( String type ) throws ReportMartException
    {
        // Builds a new wrapper on every call. A name DataType rejects raises
        // BadParameterException, which is rethrown as ReportMartException; the accepted names are
        // the constants below.
        try {
            return new ParamDataType(DataType.getDataType( type ));
        } catch(BadParameterException exception) {
            throw new ReportMartException(exception);
        }
    }

    /**
     * check if the ParamDataType is Integer
     *
     * @param type valid ParamDataType
     * @return true if the String is Integer type else false
     */
    public static boolean isInteger(ParamDataType type)
    {
        // These static checks call through the argument, so a null type throws
        // NullPointerException.
        return DataType.isInteger(type.getInternalDataType());
    }

    /**
     * check if the ParamDataType is String
     *
     * @param type valid ParamDataType
     * @return true if the String is String type else false
     */
    public static boolean isString(ParamDataType type)
    {
        return DataType.isString( type.getInternalDataType() );
    }

    /**
     * check if the ParamDataType is Float
     *
     * @param type valid ParamDataType
     * @return true if the String is Float type else false
     */
    public static boolean isFloat(ParamDataType type)
    {
        return DataType.isFloat( type.getInternalDataType() );
    }

    /**
     * check if the ParamDataType is Date
     *
     * @param type valid ParamDataType
     * @return true if the String is Date type else false
     */
    public static boolean isDate(ParamDataType type)
    {
        return DataType.isDate(type.getInternalDataType());
    }

    /**
     * check if the ParamDataType is TimeStamp
     *
     * @param type valid ParamDataType
     * @return true if the String is TimeStamp type else false
     */
    public static boolean isTimeStamp(ParamDataType type)
    {
        return DataType.isTimeStamp(type.getInternalDataType());
    }

    /**
     * check if the ParamDataType is Time
     *
     * @param type valid ParamDataType
     * @return true if the String is Time type else false
     */
    public static boolean isTime(ParamDataType type)
    {
        return DataType.isTime(type.getInternalDataType());
    }

    /**
     * check if the ParamDataType is equivalent to the given one
     *
     * @param type valid ParamDataType
     * @return true if the ParamDataType is equivalent else false
     */
    public boolean equals( ParamDataType type )
    {
        // Takes a ParamDataType, so this overloads rather than overrides Object.equals. Calls
        // through an Object reference, including collection lookups, do not reach it, and a null
        // argument throws NullPointerException.
        return getInternalDataType().equals( type.getInternalDataType() );
    }

    public String toString()
    {
        return getInternalDataType().toString();
    }

/********************* names of the supported datatypes *********************/

    /**
     * ParamDataType based on the string provided
     */
    public static final String IntegerType = "Integer";

    /**
     * ParamDataType based on the string provided
     */
    public static final String StringType = "String";

    /**
     * ParamDataType based on the string provided
     */
    public static final String FloatType = "Float";

    /**
     * ParamDataType based on the string provided
     */
    public static final String DateType = "Date";

    /**
     * ParamDataType based on the string provided
     */
    public static final String TimeStampType = "TimeStamp";

    /**
     * ParamDataType based on the string provided
     */
    public static final String TimeType = "Time";


/********************* internal functions *********************/

    DataType getInternalDataType()
    {
        return m_dataType;
    }

    public void print()
    {
        getInternalDataType().print(1);
    }
}
