package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SectionAttrForPregenEnum,
 * which is not shipped with this project: which sections of a query job are pregenerated.
 * The constants travel between the stand-in server and its clients; a copy resolves to the
 * constant of the same name, so they compare with == as well as equals.
 */
public class SectionAttrForPregenEnum
    implements com.garsaza.transformer.Transferable
{
    private String m_name;
    private int m_value;

    private SectionAttrForPregenEnum(String name, int value)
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
            return SectionAttrForPregenEnum.class.getField(m_name).get(null);
        }
        catch (Exception e)
        {
            throw new java.io.InvalidObjectException("no constant " + m_name);
        }
    }

    public static final SectionAttrForPregenEnum NO_SECTIONS = new SectionAttrForPregenEnum("NO_SECTIONS", 0);
    public static final SectionAttrForPregenEnum SELECTED_SECTIONS = new SectionAttrForPregenEnum("SELECTED_SECTIONS", 1);
    public static final SectionAttrForPregenEnum ALL_SECTIONS = new SectionAttrForPregenEnum("ALL_SECTIONS", 2);

    public int value()
    {
        return m_value;
    }
}
