package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.BoundingUnitEnum,
 * which is not shipped with this project: the unit of a section's bounding rectangle.
 * The constants travel between the stand-in server and its clients; a copy resolves to the
 * constant of the same name, so they compare with == as well as equals.
 */
public class BoundingUnitEnum
    extends com.garsaza.transformer.StandInEnum
{
    private int m_value;

    private BoundingUnitEnum(String name, int value)
    {
        super(name);
        m_value = value;
    }

    public static final BoundingUnitEnum UNITS_NONE = new BoundingUnitEnum("UNITS_NONE", 0);
    public static final BoundingUnitEnum UNITS_PIXELS = new BoundingUnitEnum("UNITS_PIXELS", 1);
    public static final BoundingUnitEnum UNITS_ROWS = new BoundingUnitEnum("UNITS_ROWS", 2);

    public int value()
    {
        return m_value;
    }
}
