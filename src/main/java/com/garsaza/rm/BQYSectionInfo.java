package com.garsaza.rm;

import com.brio.one.services.bqservice.info.BoundingUnitEnum;
import com.garsaza.transformer.UserPromptForPassEnum;

/**
 * The BQYSectionInfo interface describes section from Brio Query.
 * These objects are returned by
 * <code>getInformation</code> methods on BQYJob and BQYDocument.
 * If <code>getSectionType()</code> returns value not presented in predefined
 * list, then it is assumed that LSD document was used in this 
 * section. Additional helpful information about it can be found
 * in <code>masterDataModelName</code> parameter.
 */
public interface BQYSectionInfo {
    /**
     * These are compile-time constants, so their values are copied into calling classes.
     * Renumbering them means every caller must be recompiled. They run from 0 to 11 with no gaps.
     * Per the interface comment, a section type outside this list means an LSD document backs the
     * section.
     */
    int BQY_TYPE_CHART = 0;
    int BQY_TYPE_DATA_MODEL = 1;
    int BQY_TYPE_DETAIL = 2;
    int BQY_TYPE_EIS = 3;
    int BQY_TYPE_OLAP_QUERY = 4;
    int BQY_TYPE_PIVOT = 5;
    int BQY_TYPE_QUERY = 6;
    int BQY_TYPE_REPORT = 7;
    int BQY_TYPE_RESULTS = 8;
    int BQY_TYPE_TABLE = 9;
    int BQY_TYPE_MDDMODEL = 10;
    /**
     * BQY_TYPE_NONE is still a listed value, so a section of type 11 does not fall under the LSD
     * case.
     */
    int BQY_TYPE_NONE = 11;

    
    /**
     * These values are read from UserPromptForPassEnum when the interface is initialized, not at
     * compile time. They are therefore not constant expressions and cannot be used as case labels
     * in a switch. getPromptForDBInfo returns a plain int, so compare it against these names
     * rather than literal numbers.
     */
    public final static int DEFAULT_INFO = UserPromptForPassEnum.DEFAULT_INFO.value();
    public final static int ASK_USER =  UserPromptForPassEnum.ASK_USER.value();
    public final static int SPECIFIED_INFO = UserPromptForPassEnum.SPECIFIED_INFO.value();
   
    /**
     * These are read from BoundingUnitEnum in the same way, so they cannot be case labels either.
     * UNDEFINED_UNITS takes the value of UNITS_NONE.
     */
    public final static int UNDEFINED_UNITS = BoundingUnitEnum.UNITS_NONE.value();
    public final static int ROW_UNITS = BoundingUnitEnum.UNITS_ROWS.value();
    public final static int PIXEL_UNITS = BoundingUnitEnum.UNITS_PIXELS.value();


   
    /**
     * Gets type of Brio Query section.
     * @return type of Brio Query section which can be one of the following:<br>
     *         BQY_TYPE_CHART, BQY_TYPE_DATA_MODEL, BQY_TYPE_DETAIL, BQY_TYPE_EIS,<br>
     *         BQY_TYPE_OLAP_QUERY, BQY_TYPE_PIVOT, BQY_TYPE_QUERY, BQY_TYPE_REPORT,<br>
     *         BQY_TYPE_RESULTS, BQY_TYPE_TABLE, BQY_TYPE_MDDMODEL, BQY_TYPE_NONE.
     */
    int getSectionType() throws ReportMartException;
    /**
     * Sets type of Brio Query section.
     * @param newSectionType section type 
     *              can be one of the following:<br>
     *              BQY_TYPE_CHART, BQY_TYPE_DATA_MODEL, BQY_TYPE_DETAIL,<br> 
     *              BQY_TYPE_EIS, BQY_TYPE_OLAP_QUERY, BQY_TYPE_PIVOT,<br> 
     *              BQY_TYPE_QUERY, BQY_TYPE_REPORT, BQY_TYPE_RESULTS,<br> 
     *              BQY_TYPE_TABLE, BQY_TYPE_MDDMODEL or BQY_TYPE_NONE.
     */ 
    void setSectionType(int newSectionType) throws ReportMartException;
    
    /**
     * The number of pages Broadcast Agent should process for the 
     * section.   This property only applies for BQY sections that 
     * contain Oce sections.
     * @return number of pages to process
     */
    int getPregeneratePageCount();
    /**
     * Per the getter's comment, the count only matters for sections that contain OCE sections.
     * This interface places no range on it.
     */
    void setPregeneratePageCount(int pageCount);
    
    /**
     * If true the Oce sections of the document should have their pages 
     * pregenerated.  This property only applies for BQY sections that 
     * contain Oce sections.
     * @return collect the pregenerated pages
     */
    boolean isForPregeneration();
    /**
     * BQYReplaceManager calls setForPregeneration(false) on every section of a replacing file, so
     * sections coming from a new file start with pregeneration off.
     */
    void setForPregeneration(boolean pregeneration);
    
    boolean isExportable();
    void setExportable(boolean value);
    
    /**
     * If true the section may have Oce links, and may be pregenerated.
     * If no OceLinks, no pregeneration takes place
     */
    boolean isOCEEnabled();
    /**
     * Per the getter's comment, a section with this flag off has no OCE links and is not
     * pregenerated. BQYReplaceManager copies this flag from the old section to a new section of
     * the same name.
     */
    void setOCEEnabled(boolean value);
    
    boolean isProcessable();
    void setProcessable(boolean value);    
    
    /**
     * Returns "Thin Client Enabled" property.
     */
    boolean isThinClientEnabled();
    /**
     * Sets "Thin Client Enabled" property.
     */
    void setThinClientEnabled(boolean value);
    
    /*
     * Cascading limit flag of the section.
     */
    public void setIsCascadingLimit(boolean status);
    public boolean isCascadingLimit();
    
    
    /**
     * Gets section name on Brio Query
     * @return current display section name
     * @throws com.garsaza.rm.ReportMartException
     */    
    String getSectionName() throws ReportMartException;
    /**
     * Sets section name of Brio Query.
     * @param sectionName new section name
     */ 
    void setSectionName(String sectionName) throws ReportMartException;
    
    
    /**
     * Returns the OCE Document OID.
     */
    ObjectID getOCEDocument() throws ReportMartException;
 
   
    /**
     * Sets "OCE Document" object.
     * @param oceDocumentID Object ID.
     */
    public void setOCEDocument(ObjectID oceDocumentID) throws ReportMartException;

    
    /**
     * Returns "User Name for Database" properties.
     */
    String getDBUserName() throws ReportMartException;
   
    /**
     * Sets "User Name for Database" properties.
     * @param name User Name for Database.
     */
    void setDBUserName(String name) throws ReportMartException;
    
    /**
     * Returns "Password for Database" properties.
     */
    String getDBPassword() throws ReportMartException;
    /**
     * Sets "Password for Database" properties.
     * @param pwd Password for Database.
     */
    void setDBPassword(String pwd) throws ReportMartException;
    
    /**
     * Returns "User Prompt for Database Information?" properties.
     */
    int getPromptForDBInfo() throws ReportMartException;
   
    /**
     * Sets "User Prompt for Database Information?" properties.
     * @param defaultValue User Prompt for Database Information?.
     */
    void setPromptForDBInfo(int defaultValue) throws ReportMartException;
    
    /**
     * Gets the width for this section.
     * @return the width for this section in current document.
     */
    int getWidth();
    /**
     * Sets the width for this section.
     * @param width the width to be set
     */
    void setWidth(int width);
    
    /**
     * Gets a height for this section.
     * @return the height for this section in current document.
     */
    int getHeight();
    /**
     * Sets the height for this section.
     * @param height the height for this section in current document.
     */
    void setHeight(int height);
    
    /**
     * Sets type of dimension units for this section.
     */
    public void setDimensionUnits(int value);
    /**
     * Gets type of dimension units for this section
     */
    public int getDimensionUnits();

    
    /**
     * Sets the Vertical page break for this section
     * @param vpageBreak Vertical page break to be set
     */
    void setVerticalPageBreak(int vpageBreak) throws ReportMartException;
    /**
     * Gets the Vertical page break for this section
     * @return the Vertical page break for this section in current document.
     */
    int getVerticalPageBreak() throws ReportMartException;

    /**
     * Sets the Vertical page flag in  section
     * @param enabled is vertical page break in section enabled or not?
     */
    void setVerticalPageBreakEnabled(boolean enabled) throws ReportMartException;
    /**
     * Gets the Vertical Page Break status for this section
     * @return is vertical page break in section enabled or not
     */
    boolean isVerticalPageBreakEnabled() throws ReportMartException;

    /**
     * Sets the Horizontal page break for this section
     * @param hpageBreak the Horizontal page break to be set
     */
    void setHorizontalPageBreak(int hpageBreak) throws ReportMartException;
    /**
     * Gets the Horizontal page break for this section
     * @return the Horizontal page break for this section in current document.
     */
    int getHorizontalPageBreak() throws ReportMartException;

    /**
     * Sets the Horizontal page break flag in  section
     * @param enabled is horizontal page break enabled or not
     */
    void setHorizontalPageBreakEnabled(boolean enabled) throws ReportMartException;
    /**
     * Gets the Horizontal Page Break status for this section
     * @return is horizontal page break in section enabled or not
     */
    boolean isHorizontalPageBreakEnabled() throws ReportMartException;
    
    /**
     * Sets the XAxis Max Bars for this section
     * @param axisMaxBars the Axis Max bar count to be set
     */      
    void setXAxisMaxBars(int axisMaxBars) throws ReportMartException;
    /**
     * Gets XAxis Max Bars for this section
     * @return the XAxis Max Bars for this section in current document.
     */
    int getXAxisMaxBars() throws ReportMartException;

    /**
     * Sets the Horizontal units in section
     * @param units the Horizontal units to be set
     */
    void setHorizontalUnits(int units) throws ReportMartException;
    /**
     * Gets the Horizontal units for this section
     * @return the Horizontal Units for this section in current document
     */
    int getHorizontalUnits() throws ReportMartException;

    /**
     * Sets the Vertical units in section
     * @param units the vertical Units to be set
     */    
    void setVerticalUnits(int units) throws ReportMartException;
    /**
     * Gets the Vertical units for this section
     * @return the Vertical Units for this section in current document
     */
    int getVerticalUnits() throws ReportMartException;

    /**
     * Sets the XAxis Max Bars flag in  section
     * @param enabled is XAxis Max Bars enabled or not
     */        
    void setXAxisMaxBarsEnabled(boolean enabled) throws ReportMartException;
    /**
     * Gets the XAxis Max Bars status for this section
     * @return is XAxis Max Bars in section enabled or not?
     */
    boolean isXAxisMaxBarsEnabled() throws ReportMartException;    

    /**
     * Sets the ZAxis Max Bars for this section
     * @param axisMaxBars the Axis Max bar count to be set
     */      
    void setZAxisMaxBars(int axisMaxBars) throws ReportMartException;

    /**
     * Gets ZAxis Max Bars for this section
     * @return the ZAxis Max Bars for this section in current document.
     */
    int getZAxisMaxBars() throws ReportMartException;

    /**
     * Sets the ZAxis Max Bars flag in  section
     * @param enabled is ZAxis Max Bars enabled or not
     */        
    void setZAxisMaxBarsEnabled(boolean enabled) throws ReportMartException;
    /**
     * Gets the ZAxis Max Bars status for this section
     * @return is ZAxis Max Bars in section enabled or not?
     */
    boolean isZAxisMaxBarsEnabled() throws ReportMartException;    
    
              
    /**
     * Sets the "Use Bounding Boxes for Charts" flag in  section
     * @param enabled Use Bounding Boxes for Charts enabled or not?
     */      
    void setChartBoundariesEnabled(boolean enabled) throws ReportMartException;
    /**
     * Gets the Use Bounding Boxes status for this section for charts
     * @return is Use Bounding Boxes for charts in section enabled or not?
     */
    boolean isChartBoundariesEnabled() throws ReportMartException;
    
    /**
     * Sets the "Include in Process All" flag in  section
     * @param enabled Include in Process All enabled or not?
     */      
    void setIncludedInProcessAll(boolean enabled) throws ReportMartException;
    /**
     * Gets the Included in Process All status for this section
     * @return Included in Process All?
     */
    boolean isIncludedInProcessAll() throws ReportMartException;    
    
    /**
     * Returns the MasterDataModel name.
     */
    String getMasterDataModelName() throws ReportMartException;
   
    /**
     * Sets "MasterDataModel" object name.
     * @param mdmName MasterDataModel name.
     */
    void setMasterDataModelName(String mdmName) throws ReportMartException;    
    
    /**
     * Indicates if section to be processed by Broadcast Agent
     */
    void setIsSetToProcess(boolean newValue);
    /**
     * Indicates if section is set to be processed by Broadcast Agent
     */
    boolean isSetToProcess();    
    
    /**
     * Interface fields are implicitly public, static and final, so this reference cannot be
     * reassigned. A zero-length array has no elements to change, so this one instance can be
     * handed to every caller that needs an empty result instead of allocating a new array.
     */
    public static BQYSectionInfo[] EMPTY_SECTION_LIST = new BQYSectionInfo[0];
}
