package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SectionAttrForPregenEnum,
 * which is not shipped with this project: which sections of a query job are pregenerated.
 * The constants travel between the stand-in server and its clients; a copy resolves to the
 * constant of the same name, so they compare with == as well as equals.
 */
public class SectionAttrForPregenEnum
    extends com.garsaza.transformer.StandInEnum
    implements com.garsaza.transformer.Transferable
{
    private int m_value;

    private SectionAttrForPregenEnum(String name, int value)
    {
        super(name);
        m_value = value;
    }

    public static final SectionAttrForPregenEnum NO_SECTIONS = new SectionAttrForPregenEnum("NO_SECTIONS", 0);
    public static final SectionAttrForPregenEnum SELECTED_SECTIONS = new SectionAttrForPregenEnum("SELECTED_SECTIONS", 1);
    public static final SectionAttrForPregenEnum ALL_SECTIONS = new SectionAttrForPregenEnum("ALL_SECTIONS", 2);

    public int value()
    {
        return m_value;
    }
}
