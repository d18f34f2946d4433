/*
 * Fills every field once, in the constructor, from one section entry; no method changes them
 * afterwards, and each getter returns its field unchanged. The type name, query when absent, goes
 * through StandInQueryEngine.sectionType, and the int it returns is wrapped as the section type
 * code. Both units keys resolve to BoundingUnitEnum constants whose names start with UNITS_. A
 * missing name, or a failure in any lookup, throws TransformerException from the constructor, so
 * no half-filled object is returned.
 */
package com.brio.one.services.bqservice.info;

import com.garsaza.transformer.StandInQueryEngine;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.SectionAttributes,
 * which is not shipped with this project: the attributes of one section of an opened query
 * document. The stand-in query engine builds it from a <code>section</code> entry of the document;
 * the keys (and defaults) are name, type (query), exportable (true), thinclient (true),
 * processable (true), oce (false), width, height (0), units (none: none, pixels or rows), pages
 * (0), allpages (false), cascading (false), hunits (none), hbreak (false), hpage (0), vbreak
 * (false), vpage (0), xmax (false), xbars (0), zmax (false), zbars (0) and processall (true).
 */
public class SectionAttributes
    implements java.io.Serializable
{
    private String m_sectionName;
    private Unnamed_SectionAttributes_getSectionType m_sectionType;
    private boolean m_exportable;
    private boolean m_tcEnabled;
    private boolean m_processable;
    private boolean m_oceEnabled;
    private int m_boundingRectWidth;
    private int m_boundingRectHeight;
    private BoundingUnitEnum m_boundingRectUnits;
    private int m_preGeneratePageCount;
    private boolean m_generateAllPages;
    private boolean m_cascadingLimits;
    private BoundingUnitEnum m_horizontalUnits;
    private boolean m_horizontalBreak;
    private int m_horizontalPageBreak;
    private boolean m_verticalBreak;
    private int m_verticalPageBreak;
    private boolean m_maxXAxis;
    private int m_maxXAxisBars;
    private boolean m_maxZAxis;
    private int m_maxZAxisBars;
    private boolean m_includedInProcessAll;

    /**
     * The attributes a <code>section</code> entry of a document gives.
     */
    public SectionAttributes(StandInQueryEngine.Line section) throws TransformerException
    {
        m_sectionName = section.required("name");
        m_sectionType = new Unnamed_SectionAttributes_getSectionType(
            StandInQueryEngine.sectionType(section.get("type", "query")));
        m_exportable = section.flag("exportable", true);
        m_tcEnabled = section.flag("thinclient", true);
        m_processable = section.flag("processable", true);
        m_oceEnabled = section.flag("oce", false);
        m_boundingRectWidth = section.number("width", 0);
        m_boundingRectHeight = section.number("height", 0);
        m_boundingRectUnits = (BoundingUnitEnum) section.constant("units", BoundingUnitEnum.class, "UNITS_", "none");
        m_preGeneratePageCount = section.number("pages", 0);
        m_generateAllPages = section.flag("allpages", false);
        m_cascadingLimits = section.flag("cascading", false);
        m_horizontalUnits = (BoundingUnitEnum) section.constant("hunits", BoundingUnitEnum.class, "UNITS_", "none");
        m_horizontalBreak = section.flag("hbreak", false);
        m_horizontalPageBreak = section.number("hpage", 0);
        m_verticalBreak = section.flag("vbreak", false);
        m_verticalPageBreak = section.number("vpage", 0);
        m_maxXAxis = section.flag("xmax", false);
        m_maxXAxisBars = section.number("xbars", 0);
        m_maxZAxis = section.flag("zmax", false);
        m_maxZAxisBars = section.number("zbars", 0);
        m_includedInProcessAll = section.flag("processall", true);
    }

    public com.brio.one.services.bqservice.info.BoundingUnitEnum GetHorizontalBoundingRectUnits()
    {
        return m_horizontalUnits;
    }

    public int GetMaxXAxisBarsDisplayed()
    {
        return m_maxXAxisBars;
    }

    public int GetMaxZAxisBarsDisplayed()
    {
        return m_maxZAxisBars;
    }

    public boolean IsHorizontalBreakChecked()
    {
        return m_horizontalBreak;
    }

    public boolean IsMaxXAxisChecked()
    {
        return m_maxXAxis;
    }

    public boolean IsMaxZAxisChecked()
    {
        return m_maxZAxis;
    }

    public boolean IsVerticalBreakChecked()
    {
        return m_verticalBreak;
    }

    public int getBoundingRectHeight()
    {
        return m_boundingRectHeight;
    }

    public com.brio.one.services.bqservice.info.BoundingUnitEnum getBoundingRectUnits()
    {
        return m_boundingRectUnits;
    }

    public int getBoundingRectWidth()
    {
        return m_boundingRectWidth;
    }

    public boolean getGenerateAllPages()
    {
        return m_generateAllPages;
    }

    public int getHorizontalPageBreak()
    {
        return m_horizontalPageBreak;
    }

    public int getPreGeneratePageCount()
    {
        return m_preGeneratePageCount;
    }

    public String getSectionName()
    {
        return m_sectionName;
    }

    public com.brio.one.services.bqservice.info.Unnamed_SectionAttributes_getSectionType getSectionType()
    {
        return m_sectionType;
    }

    public int getVerticalPageBreak()
    {
        return m_verticalPageBreak;
    }

    public boolean includedInProcessAll()
    {
        return m_includedInProcessAll;
    }

    public boolean isExportable()
    {
        return m_exportable;
    }

    public boolean isOCEEnabled()
    {
        return m_oceEnabled;
    }

    public boolean isProcessable()
    {
        return m_processable;
    }

    public boolean isTCEnabled()
    {
        return m_tcEnabled;
    }

    public boolean useCascadingLimits()
    {
        return m_cascadingLimits;
    }
}
