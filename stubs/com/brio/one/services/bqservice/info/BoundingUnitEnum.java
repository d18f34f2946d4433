package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.BoundingUnitEnum,
 * which is not shipped with this project: only the members the project calls.
 */
public class BoundingUnitEnum
{
    private String m_name;

    private BoundingUnitEnum(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final BoundingUnitEnum UNITS_NONE = new BoundingUnitEnum("UNITS_NONE");
    public static final BoundingUnitEnum UNITS_PIXELS = new BoundingUnitEnum("UNITS_PIXELS");
    public static final BoundingUnitEnum UNITS_ROWS = new BoundingUnitEnum("UNITS_ROWS");
    public int value()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
