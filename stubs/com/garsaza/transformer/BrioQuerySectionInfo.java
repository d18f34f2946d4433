package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BrioQuerySectionInfo,
 * which is not shipped with this project: the description of one section of a query job or document: its
 * type, whether it can be processed, exported and shown in a thin client, its page layout, and
 * whether the job processes or pregenerates it.
 */
public class BrioQuerySectionInfo
    implements com.garsaza.transformer.Transferable
{
    private String m_name;
    private boolean m_tCEnabled = true;
    private boolean m_setToProcess;
    private boolean m_processable = true;
    private boolean m_oCEEnabled;
    private boolean m_exportable = true;
    private boolean m_cascadingLimit;
    private int m_boundRectHeight;
    private int m_boundRectWidth;
    private int m_boundingUnit;
    private boolean m_chartBoundariesEnabled;
    private int m_horizontalPageBreak;
    private boolean m_horizontalPageBreakEnabled;
    private int m_horizontalUnits;
    private boolean m_includedInProcessAll;
    private String m_masterDataModelName;
    private int m_pregeneratePageCount;
    private int m_type;
    private boolean m_userSelectedSectionForPregeneration;
    private int m_verticalPageBreak;
    private boolean m_verticalPageBreakEnabled;
    private int m_verticalUnits;
    private int m_xAxisMaxBars;
    private boolean m_xAxisMaxBarsEnabled;
    private int m_zAxisMaxBars;
    private boolean m_zAxisMaxBarsEnabled;

    public BrioQuerySectionInfo()
    {
    }

    public BrioQuerySectionInfo(String name, int type, boolean exportable, boolean tcEnabled, boolean processable, boolean oceEnabled, int width, int height, int boundingUnit, int pregeneratePageCount)
    {
        m_name = name;
        m_type = type;
        m_exportable = exportable;
        m_tCEnabled = tcEnabled;
        m_processable = processable;
        m_oCEEnabled = oceEnabled;
        m_boundRectWidth = width;
        m_boundRectHeight = height;
        m_boundingUnit = boundingUnit;
        m_pregeneratePageCount = pregeneratePageCount;
    }

    public int getBoundRectHeight()
    {
        return m_boundRectHeight;
    }

    public int getBoundRectWidth()
    {
        return m_boundRectWidth;
    }

    public int getBoundingUnit()
    {
        return m_boundingUnit;
    }

    public int getHorizontalPageBreak()
    {
        return m_horizontalPageBreak;
    }

    public int getHorizontalUnits()
    {
        return m_horizontalUnits;
    }

    public String getMasterDataModelName()
    {
        return m_masterDataModelName;
    }

    public int getPregeneratePageCount()
    {
        return m_pregeneratePageCount;
    }

    public int getType()
    {
        return m_type;
    }

    public boolean getUserSelectedSectionForPregeneration()
    {
        return m_userSelectedSectionForPregeneration;
    }

    public int getVerticalPageBreak()
    {
        return m_verticalPageBreak;
    }

    public int getVerticalUnits()
    {
        return m_verticalUnits;
    }

    public int getXAxisMaxBars()
    {
        return m_xAxisMaxBars;
    }

    public int getZAxisMaxBars()
    {
        return m_zAxisMaxBars;
    }

    public boolean isCascadingLimit()
    {
        return m_cascadingLimit;
    }

    public boolean isChartBoundariesEnabled()
    {
        return m_chartBoundariesEnabled;
    }

    public boolean isExportable()
    {
        return m_exportable;
    }

    public boolean isHorizontalPageBreakEnabled()
    {
        return m_horizontalPageBreakEnabled;
    }

    public boolean isIncludedInProcessAll()
    {
        return m_includedInProcessAll;
    }

    public boolean isOCEEnabled()
    {
        return m_oCEEnabled;
    }

    public boolean isProcessable()
    {
        return m_processable;
    }

    public boolean isSetToProcess()
    {
        return m_setToProcess;
    }

    public boolean isTCEnabled()
    {
        return m_tCEnabled;
    }

    public boolean isVerticalPageBreakEnabled()
    {
        return m_verticalPageBreakEnabled;
    }

    public boolean isXAxisMaxBarsEnabled()
    {
        return m_xAxisMaxBarsEnabled;
    }

    public boolean isZAxisMaxBarsEnabled()
    {
        return m_zAxisMaxBarsEnabled;
    }

    /**
     * Writes the section's description to standard output, indented by that many steps.
     */
    public void print(int indent)
    {
        String pad = "                ".substring(0, Math.min(16, 2 * indent));
        System.out.println(pad + "section " + m_name + " (type " + m_type + "), processable " + m_processable
            + ", thin client " + m_tCEnabled + ", OCE " + m_oCEEnabled + ", pregenerate " + m_userSelectedSectionForPregeneration);
    }

    public void setBoundRectHeight(int arg0)
    {
        m_boundRectHeight = arg0;
    }

    public void setBoundRectWidth(int arg0)
    {
        m_boundRectWidth = arg0;
    }

    public void setBoundingUnit(int arg0)
    {
        m_boundingUnit = arg0;
    }

    public void setChartBoundariesEnabled(boolean arg0)
    {
        m_chartBoundariesEnabled = arg0;
    }

    public void setHorizontalPageBreak(int arg0)
    {
        m_horizontalPageBreak = arg0;
    }

    public void setHorizontalPageBreakEnabled(boolean arg0)
    {
        m_horizontalPageBreakEnabled = arg0;
    }

    public void setHorizontalUnits(int arg0)
    {
        m_horizontalUnits = arg0;
    }

    public void setIncludedInProcessAll(boolean arg0)
    {
        m_includedInProcessAll = arg0;
    }

    public void setIsCascadingLimit(boolean arg0)
    {
        m_cascadingLimit = arg0;
    }

    public void setIsExportable(boolean arg0)
    {
        m_exportable = arg0;
    }

    public void setIsOCEEnabled(boolean arg0)
    {
        m_oCEEnabled = arg0;
    }

    public void setIsProcessable(boolean arg0)
    {
        m_processable = arg0;
    }

    public void setIsSetToProcess(boolean arg0)
    {
        m_setToProcess = arg0;
    }

    public void setIsTCEnabled(boolean arg0)
    {
        m_tCEnabled = arg0;
    }

    public void setMasterDataModelName(String arg0)
    {
        m_masterDataModelName = arg0;
    }

    /**
     * The section's name (the stand-in query engine matches sections by it).
     */
    public String getName()
    {
        return m_name;
    }

    public void setName(String arg0)
    {
        m_name = arg0;
    }

    public void setPregeneratePageCount(int arg0)
    {
        m_pregeneratePageCount = arg0;
    }

    public void setType(int arg0)
    {
        m_type = arg0;
    }

    public void setUserSelectedSectionForPregeneration(boolean arg0)
    {
        m_userSelectedSectionForPregeneration = arg0;
    }

    public void setVerticalPageBreak(int arg0)
    {
        m_verticalPageBreak = arg0;
    }

    public void setVerticalPageBreakEnabled(boolean arg0)
    {
        m_verticalPageBreakEnabled = arg0;
    }

    public void setVerticalUnits(int arg0)
    {
        m_verticalUnits = arg0;
    }

    public void setXAxisMaxBars(int arg0)
    {
        m_xAxisMaxBars = arg0;
    }

    public void setXAxisMaxBarsEnabled(boolean arg0)
    {
        m_xAxisMaxBarsEnabled = arg0;
    }

    public void setZAxisMaxBars(int arg0)
    {
        m_zAxisMaxBars = arg0;
    }

    public void setZAxisMaxBarsEnabled(boolean arg0)
    {
        m_zAxisMaxBarsEnabled = arg0;
    }
}
