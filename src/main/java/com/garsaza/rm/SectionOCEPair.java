package com.garsaza.rm;

import com.brio.one.common.Uuid;
import com.garsaza.transformer.BrioQuerySectionInfo;
import com.garsaza.transformer.BrioQuerySectionList;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.QueryDBConnectivity;
import com.garsaza.transformer.UserPromptForPassEnum;

/**
 * <p><code>SectionOCEPair</code> describes a query section.
 * <p>It provides methods to access all properties of a query section
 * including name, OCE to be associated with the section, the type of
 * section, dimensions and bounding units for online viewing, etc.
 * @see OCEDocument
 * @see com.garsaza.rm.rm.DataModel
 * @see ObjectID
 */
public class SectionOCEPair implements BQYSectionInfo {

	/**
	 * The section's state is split over two objects. m_info holds the display and processing
	 * properties, and m_qdb holds the name, query type, OCE link and database credentials. Name
	 * and type are kept in both, so code that writes one of them must keep the two in step.
	 */
	private BrioQuerySectionInfo m_info;
	private QueryDBConnectivity m_qdb;

	/**
	 * Pairs a numeric section type code with its constant name.
	 */
	private static class SectionTypeAssociator {
		int m_type;
		String m_name;
		SectionTypeAssociator(int t, String n) {
			m_type = t;
			m_name = n;
		}
	}
	
	/**
	 * The entries are not in code order: index 0 holds code 1 and code 0 sits at index 5. A lookup
	 * must compare m_type and must not index by the code.
	 */
	static SectionTypeAssociator[] s_typeNames = new SectionTypeAssociator[] {
		new SectionTypeAssociator(1, "BQY_TYPE_DATA_MODEL"),
		new SectionTypeAssociator(6, "BQY_TYPE_QUERY"),
		new SectionTypeAssociator(8, "BQY_TYPE_RESULTS"),		
		new SectionTypeAssociator(9, "BQY_TYPE_TABLE"),
		new SectionTypeAssociator(5, "BQY_TYPE_PIVOT"),
		new SectionTypeAssociator(0, "BQY_TYPE_CHART"),
		new SectionTypeAssociator(2, "BQY_TYPE_DETAIL"),
		new SectionTypeAssociator(3, "BQY_TYPE_EIS"),
		new SectionTypeAssociator(7, "BQY_TYPE_REPORT"),
		new SectionTypeAssociator(4, "BQY_TYPE_OLAP_QUERY") };		
	
	
	/**
	 * Default List of SectionOCEPair's.
	 */
	public static final SectionOCEPair[] EMPTY_LIST = new SectionOCEPair[0];
	
	/**
	 * Default Constructor
	 */
	public SectionOCEPair() {
		// Goes through the two-argument constructor, which copies the empty connectivity's name
		// and type into the new info.
		this(new BrioQuerySectionInfo(), new QueryDBConnectivity());
	}
	
	/**
	 * Constructor for a query section with the following attributes
	 */
	public SectionOCEPair(
		String sectionName,
		int sectionType,
		boolean exportable,
		boolean thinclientenabled,
		boolean processable,
		boolean OCEEnabled,
		int boundingRectWidth,
		int boundingRectHeight,
		int boundingUnit,
		int pregeneratePageCount) {
		// Every constructor argument is stored in the info object, including display size, units
		// and page count.
		m_info =
			new BrioQuerySectionInfo(
				sectionName,
				sectionType,
				exportable,
				thinclientenabled,
				processable,
				OCEEnabled,
				boundingRectWidth,
				boundingRectHeight,
				boundingUnit,
				pregeneratePageCount);
		// The connectivity gets the same name and type as the info. getSectionName reads the name
		// from here, while getSectionType reads the type from m_info, so both objects must start
		// out equal.
		m_qdb = new QueryDBConnectivity();
		m_qdb.setQuery(sectionName);
		m_qdb.setQueryType(sectionType);
	}
	
	/**
	 * Constructor for a query section from a supplied
	 * internal Connectivity database object
	 */
	protected SectionOCEPair(QueryDBConnectivity qdb) {
		// The info starts empty, and its name and type are filled in from qdb by the delegated
		// constructor.
		this(new BrioQuerySectionInfo(), qdb);
	}
	
	/**
	 * Constructor for a query section using a supplied
	 * internal BrioQuerySectionInfo structure
	 */	
	protected SectionOCEPair(
		BrioQuerySectionInfo info,
		QueryDBConnectivity qdb) {
		// Both objects are stored by reference, so later setters on this pair change the caller's
		// objects too. qdb must not be null.
		m_qdb = qdb;
		m_info = info;
		// The connectivity wins. Any name or type already present in the supplied info is
		// overwritten here.
		m_info.setName(m_qdb.getQuery());
		m_info.setType(m_qdb.getQueryType());
	}
	
	/**
	 * Creates A SectionOCEPair from QDBConnectivity
	 */
	public static SectionOCEPair createSectionOCEPair(QDBConnectivity qdb) {
		// qdb must not be null.
		return new SectionOCEPair(qdb.internalQDB());
	}
	
	/**
	 * Creates A list of SectionOCEPairs from QDBConnectivityList
	 */
	public static SectionOCEPair[] createSectionOCEPairList(QDBConnectivityList qdblist) {
		// An empty list yields a new zero-length array. A null list throws NullPointerException,
		// unlike translateFromQueryDBConnectivity, which returns EMPTY_LIST for null.
		int n = qdblist.size();
		SectionOCEPair[] list = new SectionOCEPair[n];
		for (int i = 0; i < n; i ++) {
			list[i] = createSectionOCEPair(qdblist.elementAt(i));
		}
		return list;
	}
	
	
	/**
	 * CTAPI method. Implementation Specific.
	 */
	protected BrioQuerySectionInfo __getTAPIBQYSectionInfo() {
		return m_info;
	}
	
	 /**
	 * CTAPI method. Implementation Specific.
	 */
	protected void __setTAPIBQYSectionInfo(BrioQuerySectionInfo x) {
		// Replacing the info alone can leave its name and type out of step with the connectivity.
		m_info = x;
	}
	
	/**
	 * CTAPI method. Implementation Specific.
	 */
	protected QueryDBConnectivity __getTAPIQueryDBConnectivity() {
		return m_qdb;
	}
	
	 /**
	 * CTAPI method. Implementation Specific.
	 */
	protected void __setTAPIQueryDBConnectivity(QueryDBConnectivity x) {
		// Replacing the connectivity alone changes the name seen by getSectionName without
		// touching the type stored in m_info.
		m_qdb = x;
	}
	
	/**
	 * Returns the section name to the caller.
	 */
	public String getSectionName() {
		// The name comes from the connectivity, not from m_info.
		return __getTAPIQueryDBConnectivity().getQuery();
	}
	
	/**
	 * Sets the section name for the SectionOCEPair
	 * @param sectionName String representing name of query section.
	 */
	public void setSectionName(String sectionName) {
		// Null is stored as "", so neither object holds a null name. Both are written so the two
		// copies of the name stay equal.
		if (sectionName == null)
			sectionName = "";
		__getTAPIQueryDBConnectivity().setQuery(sectionName);
		__getTAPIBQYSectionInfo().setName(sectionName);
	}
	
	/**
	 * Returns the ObjectID of the OCE document associated with the query section.
	 * @see ObjectID
	 */
	public ObjectID getOCEDocument() {
		// check for the null value.
		Identifier id = __getTAPIQueryDBConnectivity().getOCE();
		// A section with no OCE associated yields null rather than an ObjectID.
		if(id == null){
		 return null;
		}
		return new ObjectID(id.toString());
	}
	
	/**
	 * Sets the ObjectID of the OCE document associated with the query section.
	 * @param oid ObjectID of the OCE document associated with the query section.
	 * @see ObjectID
	 */
	public void setOCEDocument(ObjectID oid) {
		// A null argument is ignored and the current OCE link is kept, so this overload cannot
		// clear the link.
		if(oid != null){
			__getTAPIQueryDBConnectivity().setOCE(new Identifier(oid.toString()));
		}
	}
	
	/**
	 * Same rule as the ObjectID overload: null leaves the current link unchanged. The identifier
	 * is rebuilt from the string form of the document's ObjectID.
	 */
	public void setOCEDocument(OCEDocument oce) {
		if (oce != null) {
			ObjectID oid = oce.getObjectID();
			__getTAPIQueryDBConnectivity().setOCE( new Identifier(oid.toString() ));
		}
	}
	/**
	 * Returns the internal Uuid Object ID of the OCE document associated with the query section.
	 */
	protected Uuid getOCEDocumentID() {
		// check for the null value.
		Identifier id = __getTAPIQueryDBConnectivity().getOCE();
		// A section with no OCE associated yields null rather than a Uuid.
		if(id == null){
		 return null;
		}
		// The Uuid is built from the identifier's string form, the same form getOCEDocument uses
		// for an ObjectID.
		return new Uuid(id.toString());
	}
	
	/**
	 * Sets the internal Uuid Object ID of the OCE document associated with the query section.
	 */
	protected void setOCEDocument(Uuid uuid) {
		// Unlike the public overloads there is no null check here, and the argument goes straight
		// to Identifier.createIdentifier.
		__getTAPIQueryDBConnectivity().setOCE(Identifier.createIdentifier(uuid));
	}
	
	/**
	 * Returns the username to be used for section level authentication.
	 */
	public String getDBUserName() {
		return __getTAPIQueryDBConnectivity().getDBUsername();
	}
	
	/**
	 * Sets the username to be used for section level authentication.
	 * @param dbUserName Username.
	 */
	public void setDBUserName(String dbUserName) {
		String un = dbUserName;
		// Null is stored as "".
		if (un == null)
			un = "";
		__getTAPIQueryDBConnectivity().setDBUsername(un);
	}
	
	/**
	 * Returns the password value to be used for the section level authentication.
	 */
	public String getDBPassword() {
		// Always returns the same fixed mask, whatever password was set. The stored password
		// cannot be read back through this class.
		return "********";
	}
	
	/**
	 * Sets the password for the section level authentication.
	 * @param dbPassword Password.
	 */
	public void setDBPassword(String dbPassword) {
		String db = dbPassword;
		// Null is stored as "".
		if (db == null)
			db = "";
		__getTAPIQueryDBConnectivity().setDBPassword(db);
	}
	
	/**
	 * Determines if authentication is job specific or uses the report mart
	 * specified username and password.
	 * @see com.garsaza.rm.rm.DataModel#getUserName
	 * @see com.garsaza.rm.rm.DataModel#getPassword
 	 * @see RMTypes#UserPromptForPass
	 */
	public int getPromptForDBInfo() throws ReportMartException {
		try {
			// Any exception from reading or converting the prompt setting is rethrown as
			// ReportMartException.
			return (__getTAPIQueryDBConnectivity().getPromptForUserPass().value());
		} catch (Exception ex) {
			throw new ReportMartException(ex);
		}
	}
	
	/**
	 * Sets information to determine if authentication is job specific or
	 * uses the report mart specified username and password
	 * @see com.garsaza.rm.rm.DataModel#getUserName
	 * @see com.garsaza.rm.rm.DataModel#getPassword
	 * @see com.garsaza.rm.rm.DataModel#getSection
	 * @see RMTypes#UserPromptForPass
	 */
	public void setPromptForDBInfo(int promptForDBinfo) throws ReportMartException {
		try {
			// The int is converted through UserPromptForPassEnum.from_int. Any exception from the
			// conversion or the store is rethrown as ReportMartException.
			__getTAPIQueryDBConnectivity().setPromptForUserPass(UserPromptForPassEnum.from_int(promptForDBinfo));
		} catch (Exception ex) {
			throw new ReportMartException(ex);
		}
	}
	
 	/**
	 * Get the section type.
	 * The section type must be one of RMTypes value:
	 * Data Modeling query document - SECTION_TYPE_DATAMODEL 
	 * Chart section type - SECTION_TYPE_CHART
	 * Detail section type - SECTION_TYPE_DETAIL
	 * EIS section type - SECTION_TYPE_EIS
	 * OLAP query document - SECTION_TYPE_OLAP
	 * Pivot section type - SECTION_TYPE_PIVOT
	 * Query document - SECTION_TYPE_QUERY
	 * Query and Reporting document - SECTION_TYPE_REPORT
	 * Results set section - SECTION_TYPE_RESULTS
	 * Simple Pivot Table section type - SECTION_TYPE_TABLE 
	 * @see RMTypes#SECTION_TYPE_CHART
	 */
	public int getSectionType() throws ReportMartException{
		try {
			// The type is read from m_info. setSectionType writes both m_info and the
			// connectivity's query type, so the two stay equal after a change.
			return __getTAPIBQYSectionInfo().getType();
		} catch (Exception ex) {
			throw new ReportMartException(ex);
		}
	}
	
	/**
	 * Sets the section type.
	 * Valid section types are as follows.
	 * Data Modeling query document - SECTION_TYPE_DATAMODEL 
	 * Chart section type - SECTION_TYPE_CHART
	 * Detail section type - SECTION_TYPE_DETAIL
	 * EIS section type - SECTION_TYPE_EIS
	 * OLAP query document - SECTION_TYPE_OLAP
	 * Pivot section type - SECTION_TYPE_PIVOT
	 * Query document - SECTION_TYPE_QUERY
	 * Query and Reporting document - SECTION_TYPE_REPORT
	 * Results set section - SECTION_TYPE_RESULTS
	 * Simple Pivot Table section type - SECTION_TYPE_TABLE 
	 * 
	 * @see RMTypes#SECTION_TYPE_DATAMODEL
	 * @see RMTypes#SECTION_TYPE_CHART
	 * @see RMTypes#SECTION_TYPE_DETAIL
	 * @see RMTypes#SECTION_TYPE_EIS
	 * @see RMTypes#SECTION_TYPE_OLAP
	 * @see RMTypes#SECTION_TYPE_PIVOT
	 * @see RMTypes#SECTION_TYPE_QUERY
	 * @see RMTypes#SECTION_TYPE_REPORT
	 * @see RMTypes#SECTION_TYPE_RESULTS
	 * @see RMTypes#SECTION_TYPE_TABLE 
	 */
	public void setSectionType(int typeid) throws ReportMartException {
		try {
			// Both m_info and the connectivity are updated, so the two-argument constructor
			// copies the new type back into a fresh info.
			__getTAPIBQYSectionInfo().setType(typeid);
			__getTAPIQueryDBConnectivity().setQueryType(typeid);
		} catch (Exception ex) {
			throw new ReportMartException(ex);
		}
	}
	
	/**
	 * Returns the initial width of the online document to be used for OCE
	 * @see #getDimensionUnits
	 */
	public int getWidth() {
		// The value is in the unit returned by getDimensionUnits, so width, height and unit must
		// be read together.
		return __getTAPIBQYSectionInfo().getBoundRectWidth();
	}
	
	/**
	 * Sets the initial width of the online document for OCE.
	 * @param width Initial width of the online document for OCE.
	 * @see #setDimensionUnits
	 */
	public void setWidth(int width) {
		__getTAPIBQYSectionInfo().setBoundRectWidth(width);
	}
	
	/**
	 * Returns the initial height of the online document to be used for OCE
	 * @see #getDimensionUnits
	 */
	public int getHeight() {
		return __getTAPIBQYSectionInfo().getBoundRectHeight();
	}
	
	/**
	 * Sets the initial height of the online document for OCE.
	 * @param height Initial height of the online document for OCE.
	 * @see #setDimensionUnits
	 */	
	public void setHeight(int height) {
		__getTAPIBQYSectionInfo().setBoundRectHeight(height);
	}
	
	/**
	 * Sets the unit for the section height and width.
	 * @param units section height and width unit.
	 * Possible values are as follows.
	 *	UNIT_PIXELS = 0;
	 *	UNIT_INCHES = 1;
	 *	UNIT_CENTIMETERS = 2;
	 *	UNIT_POINTS = 3; 
	 * @see RMTypes#UNIT_PIXELS
	 * @see RMTypes#UNIT_INCHES
	 * @see RMTypes#UNIT_CENTIMETERS
	 * @see RMTypes#UNIT_POINTS 
	 */
	public void setDimensionUnits(int units) {
		// No range check is made here, and the value is stored as given.
		__getTAPIBQYSectionInfo().setBoundingUnit(units);
	}

	/**
	 * Returns unit information about the section height and width.
	 * Possible values are as follows.
	 *	UNIT_PIXELS = 0;
	 *	UNIT_INCHES = 1;
	 *	UNIT_CENTIMETERS = 2;
	 *	UNIT_POINTS = 3; 
	 * 
	 * @see RMTypes#UNIT_PIXELS
	 * @see RMTypes#UNIT_INCHES
	 * @see RMTypes#UNIT_CENTIMETERS
	 * @see RMTypes#UNIT_POINTS 
	 */
	public int getDimensionUnits() {
		return __getTAPIBQYSectionInfo().getBoundingUnit();
	}
	
	/**
	 * Returns the number of pages of the query document section to be
	 * pregenerated during the Process All option
	 * @return Number of pages to be pregenerated during the Process All option 
	 */
	public int getPregeneratePageCount() {
		return __getTAPIBQYSectionInfo().getPregeneratePageCount();
	}
	
	/**
	 * Sets the number of pages of the query document section to be
	 * pregenerated during the Process All option
	 * @param pages Number of pages to be pregenerated during the Process All option 
	 */
	public void setPregeneratePageCount(int pages) {
		__getTAPIBQYSectionInfo().setPregeneratePageCount(pages);
	}
	
	/**
	 * Determines if section has been marked for processing
	 * during the Process All option
	 * @return true if the query section has been marked for processing
	 *  during the Process All option,  false otherwise
	 */
	public boolean isForPregeneration() {
		// This flag is not a constructor parameter of BrioQuerySectionInfo, so
		// translateToBrioQuerySectionInfo copies it separately.
		return __getTAPIBQYSectionInfo().getUserSelectedSectionForPregeneration();
	}
	
	/**
	 * Sets the section to be processed during the Process All option
	 * @param pregenerate If true, the section is processed during
	 * the Process All option, otherwise it is not.
	 */
	public void setForPregeneration(boolean pregenerate) {
		__getTAPIBQYSectionInfo().setUserSelectedSectionForPregeneration(pregenerate);
	}
	
	/**
	 * Determines if the section is exportable to other formats.
	 * @return true indicates that the section is exportable,
	 * false indicates that the section is not exportable by default.
	 */
	public boolean isExportable() {
		return __getTAPIBQYSectionInfo().isExportable();
	} 
	
	/**
	 * Sets the query section to be exportable.
	 * @param exportable If true, this query section is exportable.
	 */
	public void setExportable(boolean exportable) {
		__getTAPIBQYSectionInfo().setIsExportable(exportable);
	}
	
	/**
	 * Determines if online viewing capabilities are enabled for the section.
	 * @return If true, online viewing capabilities are enabled for the sections, otherwise they are not.
	 */
	public boolean isOCEEnabled() {
		return __getTAPIBQYSectionInfo().isOCEEnabled();
	}
	
	/**
	 * Sets the query section to be enabled for online viewing. 
	 * @param OCEEnabled If true, this query document section is enabled
	 * for online viewing.
	 */
	public void setOCEEnabled(boolean OCEEnabled) {
		__getTAPIBQYSectionInfo().setIsOCEEnabled(OCEEnabled);
	}
	
	/**
	 * Determines if this query document section is processable during the Process All option.
	 * @return If true, this query document section is processable.
	 * This query document section is not processable otherwise.
	 */
	public boolean isProcessable() {
		return __getTAPIBQYSectionInfo().isProcessable();
	}
	
	/**
	 * Sets the query section to be processable during the process all option.
	 * @param processable  If true, this query section is able to be processed.
	 */
	public void setProcessable(boolean processable) {
		__getTAPIBQYSectionInfo().setIsProcessable(processable);
	}
	
	/**
	 * Determines if this query section is thin client enabled
	 * @return If true, this query section is thin client enabled,
	 * otherwise this query section is not thin client enabled.
	 */
	public boolean isThinClientEnabled() {
		return __getTAPIBQYSectionInfo().isTCEnabled();
	}
	
	/**
	 * Sets this query section to be thin client enabled.
	 * @param enabled If true, this query section is thin client enabled.
	 */
	public void setThinClientEnabled(boolean enabled) {
		__getTAPIBQYSectionInfo().setIsTCEnabled(enabled);
	}
	
	/**
	 * Sets whether cascading restraint is applied.
	 * When the section is processed if more than one target section is specified in the drill definition, 
	 * Porter provides a mechanism for using the limits specified for the first DataModel as the restraint limits for the remaining 
	 * target DataModels in the cascade.
	 * @param isCascadingLimit True if cascading restraint is applied.
	 */
	public void setIsCascadingLimit(boolean isCascadingLimit) {
		__getTAPIBQYSectionInfo().setIsCascadingLimit(isCascadingLimit);
		
	}

	/**
	 * Get whether cascading restraint is applied.
	 * When the section is processed if more than one target section is specified in the drill definition, 
	 * Porter provides a mechanism for using the limits specified for the first DataModel as the restraint limits for the remaining 
	 * target DataModels in the cascade.
	 * @return True if cascading is applied, otherwise false.
	 */
	public boolean isCascadingLimit() {
		return __getTAPIBQYSectionInfo().isCascadingLimit();
	}
	
	/**
	 * Sets whether a vertical page break is applied to the section.
	 * @param verticalPageBreak This is positive value and marked in zero-base index for verticalPageBreak.
	 * 
	 * @see #setVerticalPageBreak
	 */
	public void setVerticalPageBreak(int verticalPageBreak) throws ReportMartException {
		__getTAPIBQYSectionInfo().setVerticalPageBreak(verticalPageBreak);
	}
	
	/**
	 * Gets whether a vertical page break is applied to the section.
	 * @return This is positive value and marked in zero-base index for verticalPageBreak.
	 * 
	 * @see #setVerticalPageBreak 
	 */
	public int getVerticalPageBreak() throws ReportMartException {
		return __getTAPIBQYSectionInfo().getVerticalPageBreak();
	}
	
	/**
	 * Sets whether the limitation for the vertical page break is enabled.
	 * @param enabled If true, it enables the limitation for the vertical page break.
	 * 
	 * @see #setVerticalPageBreak
	 */
	public void setVerticalPageBreakEnabled(boolean enabled) throws ReportMartException {
		__getTAPIBQYSectionInfo().setVerticalPageBreakEnabled(enabled);
	}
	
	/**
	 * Returns whether the limitation for the vertical page break is enabled.
	 * @return true if the limitation for the vertical page break is enabled, otherwise false.
	 * 
	 * @see #setVerticalPageBreak
	 */
	public boolean isVerticalPageBreakEnabled() throws ReportMartException {
		return __getTAPIBQYSectionInfo().isVerticalPageBreakEnabled();
	}
	
	/**
	 * Sets whether a horizontal page break is applied.
	 * @param horizontalPageBreak This is positive value and marked in zero-base index for horizontalPageBreak.
	 * 
	 * @see #setHorizontalPageBreak
	 */
	public void setHorizontalPageBreak(int horizontalPageBreak) throws ReportMartException {
		__getTAPIBQYSectionInfo().setHorizontalPageBreak(horizontalPageBreak);
		
	}
	
	/**
	 * Gets whether a horizontal page break is applied.
	 * @return This is positive value and marked in zero-base index for horizontalPageBreak.
	 * 
	 * @see #setHorizontalPageBreak
	 */
	public int getHorizontalPageBreak() throws ReportMartException {
		return __getTAPIBQYSectionInfo().getHorizontalPageBreak();
	}
	
	/**
	 * Sets whether the limitation for a horizontal page break is enabled.
	 * @param enabled If true, it enables the limitation for the Horizontal page break.
	 * 
	 * @see #setHorizontalPageBreak
	 */
	public void setHorizontalPageBreakEnabled(boolean enabled) throws ReportMartException {
		__getTAPIBQYSectionInfo().setHorizontalPageBreakEnabled(enabled);
	}
	
	/**
	 * Returns whether the limitation for the horizontal page break is enabled.
	 * @return true if the limitation for the horizontal page break is enabled, otherwise false.
	 * 
	 * @see #setHorizontalPageBreak
	 */
	public boolean isHorizontalPageBreakEnabled() throws ReportMartException {
		return __getTAPIBQYSectionInfo().isHorizontalPageBreakEnabled();
	}
	
	/**
	 * Sets the maximum number of bars for the X axis on  a chart.
	 * @param xAxisMaxBars This is positive value and marked in zero-base index for xAxisMaxBars.
	 * 
	 * @see #setXAxisMaxBars
	 */	
	public void setXAxisMaxBars(int xAxisMaxBars) throws ReportMartException {
		__getTAPIBQYSectionInfo().setXAxisMaxBars(xAxisMaxBars);
	}
	
	/**
	 * Returns the maximum number of bars for the X axis on a chart.
	 * @return This is positive value and marked in zero-base index for xAxisMaxBars.
	 * 
	 * @see #setXAxisMaxBars
	 */	
	public int getXAxisMaxBars() throws ReportMartException {
		return __getTAPIBQYSectionInfo().getXAxisMaxBars();
	}
	
	/**
	 * Sets UIList of the horizontal page break.
	 * The values on this list are entered with the following:
	 * <br>1. Using getHorizontalPageBreak() to verify what's the target chart display type.
	 * <br>2. Using the following list of horizontal units if the target chart's display type is either chart 2D or 3D:
	 * <br>units: HORIZONTAL_LOGARATHMIC_LABEL or HORIZONTAL_MULTIPLE_LABEL or HORIZONTAL_LINEAR_LABEL or HORIZONTAL_3D_GRID.
	 * <br>3. Using the following list of horizontal units if the target chart's display type is either pie 2D or 3D:
	 * <br>units: HORIZONTAL_PIE_2D_BREAK or HORIZONTAL_PIE_3D_BREAK
	 * <br>4. Using the following list of horizontal units if the target chart's display type is dual line:
	 * <br>units: HORIZONTAL_DUALLINE_LOGARATHMIC_LABEL or HORIZONTAL_DUALLINE_MULTIPLE_LABEL or HORIZONTAL_DUALLINE_LINEAR_LABEL or HORIZONTAL_DUALLINE_2NDYAXIS_LABEL
	 * <br>5. Using the following list of horizontal units if the target chart's display type is dual waterfall:
	 * <br>units: HORIZONTAL_DUALWATERFALL_LOGARATHMIC_LABEL or HORIZONTAL_DUALWATERFALL_MULTIPLE_LABEL or HORIZONTAL_DUALWATERFALL_LINEAR_LABEL or HORIZONTAL_DUALWATERFALL_2NDYAXIS_LABEL
	 * <br>6. Using the following list of horizontal units if the target chart's display type is filled line, bar with line, line with bar, or combination:
	 * <br>units: HORIZONTAL_FILLEDLINE_LOGARATHMIC_LABEL or HORIZONTAL_FILLEDLINE_MULTIPLE_LABEL or HORIZONTAL_FILLEDLINE_LINEAR_LABEL 
	 * <br>7. Using the following list of horizontal units if the target chart's display type is x/y scatter:
	 * <br>units: HORIZONTAL_XYSCATTER_2NDXAXIS_LINECOUNT or HORIZONTAL_XYSCATTER_1STXAXIS_LINECOUNT or HORIZONTAL_XYSCATTER_LINEAR_LABEL
	 * @param units Possible values are as follows.
	 *  	HORIZONTAL_LOGARATHMIC_LABEL = 0;
	 *HORIZONTAL_MULTIPLE_LABEL = 1;
	 *HORIZONTAL_PIE_2D_BREAK = 2;
	 *HORIZONTAL_PIE_3D_BREAK = 3;
	 *HORIZONTAL_LINEAR_LABEL = 4;
	 *HORIZONTAL_3D_GRID = 16;
	 *HORIZONTAL_DUALLINE_LOGARATHMIC_LABEL = 17;
	 *HORIZONTAL_DUALLINE_MULTIPLE_LABEL = 18;
	 *HORIZONTAL_DUALLINE_LINEAR_LABEL = 19;
	 *HORIZONTAL_DUALLINE_2NDYAXIS_LABEL = 20;
	 *HORIZONTAL_FILLEDLINE_LOGARATHMIC_LABEL = 21;
	 *HORIZONTAL_FILLEDLINE_MULTIPLE_LABEL = 22;
	 *HORIZONTAL_FILLEDLINE_LINEAR_LABEL = 23;
	 *HORIZONTAL_XYSCATTER_2NDXAXIS_LINECOUNT = 24;
	 *HORIZONTAL_XYSCATTER_1STXAXIS_LINECOUNT = 25;
	 *HORIZONTAL_XYSCATTER_LINEAR_LABEL = 26;
	 *HORIZONTAL_DUALWATERFALL_LOGARATHMIC_LABEL = 28;
	 *HORIZONTAL_DUALWATERFALL_MULTIPLE_LABEL = 29;
	 *HORIZONTAL_DUALWATERFALL_LINEAR_LABEL = 30;
	 *HORIZONTAL_DUALWATERFALL_2NDYAXIS_LABEL = 31;
	 *
	 * @see RMTypes#HORIZONTAL_LOGARATHMIC_LABEL
	 * @see RMTypes#HORIZONTAL_MULTIPLE_LABEL
	 * @see RMTypes#HORIZONTAL_PIE_2D_BREAK
	 * @see RMTypes#HORIZONTAL_PIE_3D_BREAK
	 * @see RMTypes#HORIZONTAL_LINEAR_LABEL
	 * @see RMTypes#HORIZONTAL_3D_GRID
	 * @see RMTypes#HORIZONTAL_DUALLINE_LOGARATHMIC_LABEL
	 * @see RMTypes#HORIZONTAL_DUALLINE_MULTIPLE_LABEL
	 * @see RMTypes#HORIZONTAL_DUALLINE_LINEAR_LABEL
	 * @see RMTypes#HORIZONTAL_DUALLINE_2NDYAXIS_LABEL
	 * @see RMTypes#HORIZONTAL_FILLEDLINE_LOGARATHMIC_LABEL
	 * @see RMTypes#HORIZONTAL_FILLEDLINE_MULTIPLE_LABEL
	 * @see RMTypes#HORIZONTAL_FILLEDLINE_LINEAR_LABEL
	 * @see RMTypes#HORIZONTAL_XYSCATTER_2NDXAXIS_LINECOUNT
	 * @see RMTypes#HORIZONTAL_XYSCATTER_1STXAXIS_LINECOUNT
	 * @see RMTypes#HORIZONTAL_XYSCATTER_LINEAR_LABEL
	 * @see RMTypes#HORIZONTAL_DUALWATERFALL_LOGARATHMIC_LABEL
	 * @see RMTypes#HORIZONTAL_DUALWATERFALL_MULTIPLE_LABEL
	 * @see RMTypes#HORIZONTAL_DUALWATERFALL_LINEAR_LABEL
	 * @see RMTypes#HORIZONTAL_DUALWATERFALL_2NDYAXIS_LABEL 
	 * 
	 * @see #getHorizontalUnits
	 * @see #getHorizontalPageBreak
	 */
	public void setHorizontalUnits(int units) throws ReportMartException{
		__getTAPIBQYSectionInfo().setHorizontalUnits(units);
	}
	
	/**
	 * Returns the unit value of the horizontal page break for the section.
	 * 
	 * Possible values are as follows.
	 *  	HORIZONTAL_LOGARATHMIC_LABEL = 0;
	 *HORIZONTAL_MULTIPLE_LABEL = 1;
	 *HORIZONTAL_PIE_2D_BREAK = 2;
	 *HORIZONTAL_PIE_3D_BREAK = 3;
	 *HORIZONTAL_LINEAR_LABEL = 4;
	 *HORIZONTAL_3D_GRID = 16;
	 *HORIZONTAL_DUALLINE_LOGARATHMIC_LABEL = 17;
	 *HORIZONTAL_DUALLINE_MULTIPLE_LABEL = 18;
	 *HORIZONTAL_DUALLINE_LINEAR_LABEL = 19;
	 *HORIZONTAL_DUALLINE_2NDYAXIS_LABEL = 20;
	 *HORIZONTAL_FILLEDLINE_LOGARATHMIC_LABEL = 21;
	 *HORIZONTAL_FILLEDLINE_MULTIPLE_LABEL = 22;
	 *HORIZONTAL_FILLEDLINE_LINEAR_LABEL = 23;
	 *HORIZONTAL_XYSCATTER_2NDXAXIS_LINECOUNT = 24;
	 *HORIZONTAL_XYSCATTER_1STXAXIS_LINECOUNT = 25;
	 *HORIZONTAL_XYSCATTER_LINEAR_LABEL = 26;
	 *HORIZONTAL_DUALWATERFALL_LOGARATHMIC_LABEL = 28;
	 *HORIZONTAL_DUALWATERFALL_MULTIPLE_LABEL = 29;
	 *HORIZONTAL_DUALWATERFALL_LINEAR_LABEL = 30;
	 *HORIZONTAL_DUALWATERFALL_2NDYAXIS_LABEL = 31;
	 * 
	 * 
	 * @see RMTypes#HORIZONTAL_DUALLINE_LOGARATHMIC_LABEL
	 * @see RMTypes#HORIZONTAL_DUALLINE_MULTIPLE_LABEL
	 * @see RMTypes#HORIZONTAL_DUALLINE_LINEAR_LABEL
	 * @see RMTypes#HORIZONTAL_DUALLINE_2NDYAXIS_LABEL
	 * @see RMTypes#HORIZONTAL_FILLEDLINE_LOGARATHMIC_LABEL
	 * @see RMTypes#HORIZONTAL_FILLEDLINE_MULTIPLE_LABEL
	 * @see RMTypes#HORIZONTAL_FILLEDLINE_LINEAR_LABEL
	 * @see RMTypes#HORIZONTAL_XYSCATTER_2NDXAXIS_LINECOUNT
	 * @see RMTypes#HORIZONTAL_XYSCATTER_1STXAXIS_LINECOUNT
	 * @see RMTypes#HORIZONTAL_XYSCATTER_LINEAR_LABEL
	 * @see RMTypes#HORIZONTAL_DUALWATERFALL_LOGARATHMIC_LABEL
	 * @see RMTypes#HORIZONTAL_DUALWATERFALL_MULTIPLE_LABEL
	 * @see RMTypes#HORIZONTAL_DUALWATERFALL_LINEAR_LABEL
	 * @see RMTypes#HORIZONTAL_DUALWATERFALL_2NDYAXIS_LABEL 
	 * 
	 * @see #setHorizontalUnits
	 * @see #getHorizontalPageBreak
	 */
	public int getHorizontalUnits() throws ReportMartException {
		return __getTAPIBQYSectionInfo().getHorizontalUnits();
	}
	
	/**
	 * Sets UIList of the vertical page break.
	 * The values on this list are entered with the following:
	 * <br>1. Using getVerticalPageBreak() to verify what's the target chart display type.
	 * <br>2. Using the following list of vertical units if the target chart's display type is either pie 2D or 3D:
	 * <br>units: VERTICAL_PIE_2D_BREAK or VERTICAL_PIE_3D_BREAK
	 * <br>3. Using the following list of vertical units if the target chart's display type is x/y scatter:
	 * <br>units: VERTICAL_XYSCATTER_1STXAXIS_LINECOUNT or VERTICAL_XYSCATTER_2NDXAXIS_LINECOUNT
	 * <br>4. Using the following list of vertical units if the target chart's display type is scatter, filleded line, line bar, or another combination
	 * charts:
	 * <br>units: VERTICAL_LOGARATHMIC_LABEL or VERTICAL_MULTIPLE_LABEL or VERTICAL_LINEAR_LABEL or VERTICAL_3D_GRID
	 * @param units Possible values are as follows.
	 *
	 *VERTICAL_LOGARATHMIC_LABEL = 0;
	 *VERTICAL_MULTIPLE_LABEL = 1;
	 *VERTICAL_PIE_2D_BREAK = 2;
	 *VERTICAL_PIE_3D_BREAK = 3;
	 *VERTICAL_LINEAR_LABEL = 4;
	 *VERTICAL_XYSCATTER_1STXAXIS_LINECOUNT = 5;
	 *VERTICAL_XYSCATTER_2NDXAXIS_LINECOUNT = 6;
	 *VERTICAL_3D_GRID = 16;
	 *
	 * @see RMTypes#VERTICAL_LOGARATHMIC_LABEL
	 * @see RMTypes#VERTICAL_MULTIPLE_LABEL
	 * @see RMTypes#VERTICAL_PIE_2D_BREAK
	 * @see RMTypes#VERTICAL_PIE_3D_BREAK
	 * @see RMTypes#VERTICAL_LINEAR_LABEL
	 * @see RMTypes#VERTICAL_XYSCATTER_1STXAXIS_LINECOUNT
	 * @see RMTypes#VERTICAL_XYSCATTER_2NDXAXIS_LINECOUNT
	 * @see RMTypes#VERTICAL_3D_GRID
	 * @see #getVerticalUnits
	 * @see #getVerticalPageBreak
	 */
	public void setVerticalUnits(int units) throws ReportMartException{
		__getTAPIBQYSectionInfo().setVerticalUnits(units);
	}
	
	/**
	 * Returns the unit value of the vertical page break for the section.
	 * 
	 * Possible values are as follows.
	 *
	 *VERTICAL_LOGARATHMIC_LABEL = 0;
	 *VERTICAL_MULTIPLE_LABEL = 1;
	 *VERTICAL_PIE_2D_BREAK = 2;
	 *VERTICAL_PIE_3D_BREAK = 3;
	 *VERTICAL_LINEAR_LABEL = 4;
	 *VERTICAL_XYSCATTER_1STXAXIS_LINECOUNT = 5;
	 *VERTICAL_XYSCATTER_2NDXAXIS_LINECOUNT = 6;
	 *VERTICAL_3D_GRID = 16;
	 *
	 * @see RMTypes#VERTICAL_LOGARATHMIC_LABEL
	 * @see RMTypes#VERTICAL_MULTIPLE_LABEL
	 * @see RMTypes#VERTICAL_PIE_2D_BREAK
	 * @see RMTypes#VERTICAL_PIE_3D_BREAK
	 * @see RMTypes#VERTICAL_LINEAR_LABEL
	 * @see RMTypes#VERTICAL_XYSCATTER_1STXAXIS_LINECOUNT
	 * @see RMTypes#VERTICAL_XYSCATTER_2NDXAXIS_LINECOUNT
	 * @see RMTypes#VERTICAL_3D_GRID
	 * @see #setVerticalUnits
	 * @see #setVerticalPageBreak
	 */
	public int getVerticalUnits() throws ReportMartException {
		return __getTAPIBQYSectionInfo().getVerticalUnits();
	}
	
	/**
	 * Sets whether the maximum number of bars for the X axis on a chart is enabled.
	 * @param xAxisMaxBarsEnabled If true, it enables the maximum number of bars for the X axis on a chart.
	 * 
	 * @see #setXAxisMaxBars
	 */	
	public void setXAxisMaxBarsEnabled(boolean xAxisMaxBarsEnabled) throws ReportMartException {
		__getTAPIBQYSectionInfo().setXAxisMaxBarsEnabled(xAxisMaxBarsEnabled);
	}
	
	/**
	 * Returns whether the maximum number of bars for the X axis on a chart is enabled.
	 * @return true if the maximum number of bars for the X axis on a chart is enabled, otherwise false.
	 * 
	 * @see #setXAxisMaxBars
	 */	
	public boolean isXAxisMaxBarsEnabled() throws ReportMartException{
		return __getTAPIBQYSectionInfo().isXAxisMaxBarsEnabled();
	}
	
	/**
	 * Sets the maximum number of bars for the Z axis on a chart.
	 * @param zAxisMaxBars This is positive value and marked in zero-base index for zAxisMaxBars.
	 * 
	 * @see #setZAxisMaxBars
	 */	
	public void setZAxisMaxBars(int zAxisMaxBars) throws ReportMartException {
		__getTAPIBQYSectionInfo().setZAxisMaxBars(zAxisMaxBars);
	}
	
	/**
	 * Returns the maximum number of bars for the Z axis on a chart.
	 * @return This is positive value and marked in zero-base index for zAxisMaxBars.
	 * 
	 * @see #setZAxisMaxBars
	 */
	public int getZAxisMaxBars() throws ReportMartException{
		return __getTAPIBQYSectionInfo().getZAxisMaxBars();
	}
	
	/**
	 * Sets whether the maximum number of bars for the Z axis on a chart is enabled.
	 * @param zAxisMaxBarsEnabled If true, it enables the maximum number of bars for the Z axis on a chart.
	 * 
	 * @see #setZAxisMaxBars
	 */	
	public void setZAxisMaxBarsEnabled(boolean zAxisMaxBarsEnabled) throws ReportMartException {
		__getTAPIBQYSectionInfo().setZAxisMaxBarsEnabled(zAxisMaxBarsEnabled);
	}
	
	/**
	 * Returns whether the maximum number of bars for the Z axis on a chart is enabled.
	 * @return true if the maximum number of bars for the Z axis on a chart is enabled, otherwise false.
	 * 
	 * @see #setZAxisMaxBars
	 */	
	public boolean isZAxisMaxBarsEnabled() throws ReportMartException{
		return __getTAPIBQYSectionInfo().isZAxisMaxBarsEnabled();
	}
	
	/**
	 * Sets whether the boundaries on the chart are enabled.
	 * @param chartBoundedEnabled If true, it enables the boundaries on the chart.
	 * 
	 * @see #setZAxisMaxBars
	 */	
	public void setChartBoundariesEnabled(boolean chartBoundedEnabled) throws ReportMartException {
		__getTAPIBQYSectionInfo().setChartBoundariesEnabled(chartBoundedEnabled);
	}
	
	/**
	 * Returns whether the boundaries on the chart is enabled.
	 * @return true if the boundaries on the chart are enabled, otherwise false. 
	 * 
	 * @see #setZAxisMaxBars
	 */	
	public boolean isChartBoundariesEnabled() throws ReportMartException{
		return __getTAPIBQYSectionInfo().isChartBoundariesEnabled();
	}
	
	/**
	 * Sets whether the included in process all is true or false.
	 * @param includedInProcessAll If true, it enables includedInProcessAll.
	 * 
	 * @see #isIncludedInProcessAll()
	 */	
	public void setIncludedInProcessAll(boolean includedInProcessAll) throws ReportMartException {
		__getTAPIBQYSectionInfo().setIncludedInProcessAll(includedInProcessAll);
	}
	
	/**
	 * Returns whether the included in process all is true or false.
	 * @return true if the included in process all is true, otherwise false. 
	 * 
	 * @see #isIncludedInProcessAll()
	 */	
	public boolean isIncludedInProcessAll() throws ReportMartException {
		return __getTAPIBQYSectionInfo().isIncludedInProcessAll();
	}
	
	/**
	 * Returns the name of the master DataModel that is associated with the slave query document section.
	 * This method is applicable only when the query section is a drill-through target.
	 * 
	 * @see #setMasterDataModelName(String)
	 */	
	public String getMasterDataModelName() throws ReportMartException {
		return __getTAPIBQYSectionInfo().getMasterDataModelName();
	}
	
	/**
	 * Sets the name of the master DataModel that is associated with the slave query document section.
	 * This method is applicable only when the query section is a drill-through target. 
	 * 
	 * @param masterName Name of the master DataModel; at most 255 characters after trimming.
	 * 
	 * @see #getMasterDataModelName()
	 */	
	public void setMasterDataModelName(String masterName) throws ReportMartException {
		// The name is trimmed before the length check, so surrounding blanks do not count. For
		// example, 255 characters plus one trailing space pass, while 256 characters without
		// blanks throw.
		String mName = masterName;
		// Null skips both the trim and the check and is stored as null. Unlike the name and
		// credential setters, it is not turned into "".
		if (mName != null)
			mName = mName.trim();
		if (mName != null && mName.length() > 255)
			throw new ReportMartException("Master Datamodel name too long..");
		__getTAPIBQYSectionInfo().setMasterDataModelName(mName);
	}
	
	/**
	 * Prints the attributes including section name, type, bounding rectangle parameters for the SectionOCEPair.
	 */
	public void print() {
		// Prints the connectivity first, then the info.
		__getTAPIQueryDBConnectivity().print(1);
		__getTAPIBQYSectionInfo().print(1);
	}
	
	/**
	 * CTAPI method. Implementation specific.
	 */
	protected static QDBConnectivityList translateToQueryDBConnectivity(SectionOCEPair[] sections)
		throws ReportMartException {
		QDBConnectivityList qdblist = new QDBConnectivityList();
		try {
			// A null array or a null element raises an exception inside the try, so it reaches the
			// caller as ReportMartException. An empty array gives an empty list.
			for (int i=0; i < sections.length; i++) {
				qdblist.addElement(sections[i].__getTAPIQueryDBConnectivity());
			}
			return qdblist;
		} catch (Exception ex) {
			throw new ReportMartException(ex);
		}
	}
	
	/**
	 * CTAPI method. Implementation specific.
	 */
	protected static SectionOCEPair[] translateFromQueryDBConnectivity(QDBConnectivityList qdblist)
	throws ReportMartException {
		// With no info list, every section gets a fresh BrioQuerySectionInfo whose name and type
		// come from its connectivity.
		return translateFromQueryDBConnectivity (qdblist, null);
	}
	
	/**
	 * CTAPI method. Implementation specific.
	 */
	protected static SectionOCEPair[] translateFromQueryDBConnectivity(
		QDBConnectivityList qdblist,
		BrioQuerySectionList infolist)
	throws ReportMartException {
		// A null connectivity list returns the shared zero-length EMPTY_LIST.
		SectionOCEPair[] section = EMPTY_LIST;
		try {
			if (qdblist != null) {
				section = new SectionOCEPair[qdblist.size()];
				for (int i=0; i < section.length; i++) {
					// A null element makes this line throw, and the exception is wrapped as
					// ReportMartException below.
					QueryDBConnectivity q = qdblist.elementAt(i).internalQDB();
					BrioQuerySectionInfo si = null;
					// Infos are matched to connectivities by position. If the info list is
					// shorter, the remaining sections get a fresh info, and extra infos are
					// ignored. For example, 3 connectivities and 2 infos give section 2 a new
					// BrioQuerySectionInfo.
					if (infolist!=null && infolist.size() > i)
						si = infolist.elementAt(i);
					else
						si = new BrioQuerySectionInfo();
					// A missing internal object is replaced so the constructor has a name to copy.
					// Query, username and password become "", and the type keeps the default of a
					// new QueryDBConnectivity.
					if (q == null) {
						q = new QueryDBConnectivity();
						q.setQuery("");
						q.setDBUsername("");
						q.setDBPassword("");
					}
					// The constructor overwrites si's name and type with those of q, so the
					// positional info only supplies the remaining properties.
					section[i] = new SectionOCEPair(si, q);
				}
			}
			return section;
		} catch (Exception ex) {
			throw new ReportMartException(ex);
		}
	}
	
	/**
	 * CTAPI method. Implementation specific.
	 */
	protected static BrioQuerySectionInfo[] translateToBrioQuerySectionInfo(SectionOCEPair[] sections)
		throws ReportMartException {
		try {
			// These are new objects built from the current getter values, with the name taken from
			// the connectivity and the type from m_info. Of the other properties only the
			// pregeneration flag is set, so cascading limit, page breaks, axis bars, chart
			// boundaries, master DataModel name, process-all inclusion and set-to-process are not
			// carried over.
			BrioQuerySectionInfo[] sectionInfo = new BrioQuerySectionInfo[sections.length];
			for (int i=0; i < sectionInfo.length; i++) {
				sectionInfo[i] = new BrioQuerySectionInfo(
					sections[i].getSectionName(),
					sections[i].getSectionType(),
					sections[i].isExportable(),
					sections[i].isThinClientEnabled(),
					sections[i].isProcessable(),
					sections[i].isOCEEnabled(),
					sections[i].getWidth(),
					sections[i].getHeight(),
					sections[i].getDimensionUnits(),
					sections[i].getPregeneratePageCount());
					// The pregeneration flag is not a constructor argument, so it has to be copied
					// after construction.
					sectionInfo[i].setUserSelectedSectionForPregeneration(
							sections[i].isForPregeneration());
			}
			return sectionInfo;
		} catch (Exception ex) {
			// A null array or element and any exception from the getters reach the caller as
			// ReportMartException.
			throw new ReportMartException(ex);
		}
	}

	/**
	 * Determines if this section is set to be processed (as by user intervention). This does
	 *	not indicate if the section is currently being processed. It indicates only that the section
	 *	is a candidate for being processed.
	 * @return boolean indicating whether of not the section is marked for processing. 
	 * @see #setIsSetToProcess(boolean)
	 */
	public boolean isSetToProcess() {
		return  __getTAPIBQYSectionInfo().isSetToProcess();
	}

	/**
	 * Sets if section is set to be processed.
	 * This does not indicate if the section is currently being processed. It indicates only 
	 * that the section is a candidate for being processed.
	 * @param toProcess If true, the section is marked for processing.
	 * @see #isSetToProcess()
	 */
	public void setIsSetToProcess( boolean toProcess ) {
		__getTAPIBQYSectionInfo().setIsSetToProcess(toProcess);
	}
}
