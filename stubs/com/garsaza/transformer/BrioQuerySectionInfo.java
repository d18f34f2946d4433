package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BrioQuerySectionInfo,
 * which is not shipped with this project: only the members the project calls.
 */
public class BrioQuerySectionInfo
    implements com.garsaza.transformer.Transferable
{
    public BrioQuerySectionInfo()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public BrioQuerySectionInfo(String arg0, int arg1, boolean arg2, boolean arg3, boolean arg4, boolean arg5, int arg6, int arg7, int arg8, int arg9)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getBoundRectHeight()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getBoundRectWidth()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getBoundingUnit()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getHorizontalPageBreak()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getHorizontalUnits()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getMasterDataModelName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPregeneratePageCount()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getUserSelectedSectionForPregeneration()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getVerticalPageBreak()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getVerticalUnits()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getXAxisMaxBars()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getZAxisMaxBars()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isCascadingLimit()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isChartBoundariesEnabled()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isExportable()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isHorizontalPageBreakEnabled()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isIncludedInProcessAll()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isOCEEnabled()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isProcessable()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isSetToProcess()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isTCEnabled()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isVerticalPageBreakEnabled()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isXAxisMaxBarsEnabled()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isZAxisMaxBarsEnabled()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setBoundRectHeight(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setBoundRectWidth(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setBoundingUnit(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setChartBoundariesEnabled(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHorizontalPageBreak(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHorizontalPageBreakEnabled(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setHorizontalUnits(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIncludedInProcessAll(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIsCascadingLimit(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIsExportable(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIsOCEEnabled(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIsProcessable(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIsSetToProcess(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setIsTCEnabled(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMasterDataModelName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setName(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setPregeneratePageCount(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setType(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setUserSelectedSectionForPregeneration(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setVerticalPageBreak(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setVerticalPageBreakEnabled(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setVerticalUnits(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setXAxisMaxBars(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setXAxisMaxBarsEnabled(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setZAxisMaxBars(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setZAxisMaxBarsEnabled(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
