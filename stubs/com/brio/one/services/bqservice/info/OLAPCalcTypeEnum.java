package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPCalcTypeEnum,
 * which is not shipped with this project: the calculation type of an OLAP limit value.
 * The constants travel between the stand-in server and its clients; a copy resolves to the
 * constant of the same name, so they compare with == as well as equals.
 */
public class OLAPCalcTypeEnum
    implements java.io.Serializable
{
    private String m_name;
    private int m_value;

    private OLAPCalcTypeEnum(String name, int value)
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
            return OLAPCalcTypeEnum.class.getField(m_name).get(null);
        }
        catch (Exception e)
        {
            throw new java.io.InvalidObjectException("no constant " + m_name);
        }
    }

    public static final OLAPCalcTypeEnum CALCTYPE_UNDEFINED = new OLAPCalcTypeEnum("CALCTYPE_UNDEFINED", 0);

    public int value()
    {
        return m_value;
    }
}
