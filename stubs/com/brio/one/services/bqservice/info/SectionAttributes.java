package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.SectionAttributes,
 * which is not shipped with this project: only the members the project calls.
 */
public class SectionAttributes
{
    public com.brio.one.services.bqservice.info.BoundingUnitEnum GetHorizontalBoundingRectUnits()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int GetMaxXAxisBarsDisplayed()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int GetMaxZAxisBarsDisplayed()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean IsHorizontalBreakChecked()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean IsMaxXAxisChecked()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean IsMaxZAxisChecked()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean IsVerticalBreakChecked()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getBoundingRectHeight()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.BoundingUnitEnum getBoundingRectUnits()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getBoundingRectWidth()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getGenerateAllPages()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getHorizontalPageBreak()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getPreGeneratePageCount()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getSectionName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.Unnamed_SectionAttributes_getSectionType getSectionType()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int getVerticalPageBreak()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean includedInProcessAll()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean isExportable()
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

    public boolean isTCEnabled()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean useCascadingLimits()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
