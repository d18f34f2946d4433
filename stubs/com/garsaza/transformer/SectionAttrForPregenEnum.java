package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SectionAttrForPregenEnum,
 * which is not shipped with this project: only the members the project calls.
 */
public class SectionAttrForPregenEnum
    implements com.garsaza.transformer.Transferable
{
    private String m_name;

    private SectionAttrForPregenEnum(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final SectionAttrForPregenEnum ALL_SECTIONS = new SectionAttrForPregenEnum("ALL_SECTIONS");
    public static final SectionAttrForPregenEnum NO_SECTIONS = new SectionAttrForPregenEnum("NO_SECTIONS");
    public static final SectionAttrForPregenEnum SELECTED_SECTIONS = new SectionAttrForPregenEnum("SELECTED_SECTIONS");
    public int value()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
