package com.garsaza.rm;

import com.garsaza.transformer.OLAPSlicerParam;

/**
 * Represents an Olap Slicer Parameters at Bqy level.
 * 
 */
public class BQYOLAPSlicerParameter extends JobParameter {

	/**
	 * Creates a OLAP Slicer Parameter.
	 * 
	 * @param systemSession
	 *            {@link Session}
	 * @param prefix
	 *            Prefix name
	 */

	public BQYOLAPSlicerParameter(Session systemSession, String prefix) {
		// Unlike the OLAP and BQ parameter classes, no constructor here sets a param object type.
		this(systemSession, new OLAPSlicerParam(), prefix);
	}

	/**
	 * Creates a OLAP Slicer Parameter around the given OLAPSlicerParam.
	 * 
	 * @param systemSession
	 *            {@link Session}
	 * @param olapSlicerParam
	 *            {@link OLAPSlicerParam}
	 */
	BQYOLAPSlicerParameter(Session systemSession, OLAPSlicerParam olapSlicerParam) {
		super(systemSession, olapSlicerParam);
	}

	/**
	 * Creates a OLAP Slicer Parameter around the given OLAPSlicerParam.
	 * 
	 * @param systemSession
	 *            {@link Session}
	 * @param olapSlicerParam
	 *            , {@link OLAPSlicerParam}
	 * @param prefix
	 *            The preFix.
	 */
	BQYOLAPSlicerParameter(Session systemSession, OLAPSlicerParam olapSlicerParam, String prefix) {
		super(systemSession, olapSlicerParam);

		// A null prefix keeps the wrapped param's existing name, and any other prefix replaces it.
		olapSlicerParam.setName((prefix == null ? olapSlicerParam.getName() : prefix));
	}

	/**
	 * Gets the internal olapSlicerParameter.
	 * 
	 * @return {@link OLAPSlicerParam}
	 */
	protected OLAPSlicerParam getInternalOLAPSlicerParam() {
		// The cast holds only while the persistent object is the OLAPSlicerParam handed to super.
		return (OLAPSlicerParam) getPersistent();
	}

	/**
	 * Returns the Cube Name of the Preferred Cube.
	 * 
	 * @return {@link String}.
	 */

	public String getSectionName() {
		return getInternalOLAPSlicerParam().getSectionName();
	}

	/**
	 * Sets the SectionName of the preferred Cube.
	 * 
	 * @param sectionName
	 *            preferred Cube.
	 * @throws ReportMartException
	 *             exception
	 */

	public void setSectionName(String sectionName)
			throws ReportMartException {
		// validateString runs first, with the 250 limit shared by the name setters. If it throws,
		// the old name stays.
		getInternalOLAPSlicerParam().setSectionName(validateString(sectionName, 250));
	}

	/**
	 * Returns the DimensionName.
	 * 
	 * @return DimensionName.
	 */
	public String getDimensionName() {
		return getInternalOLAPSlicerParam().getDimensionName();
	}

	/**
	 * Sets the DimensionName.
	 * 
	 * @param dimensionName
	 *            DimensionName.
	 * @throws ReportMartException
	 *             exception
	 */
	public void setDimensionName(String dimensionName)
			throws ReportMartException {
		getInternalOLAPSlicerParam().setDimensionName(validateString(dimensionName, 250));
	}

	/**
	 * Returns the LevelName.
	 * 
	 * @return LevelName.
	 */

	public String getLevelName() {
		return getInternalOLAPSlicerParam().getLevelName();
	}

	/**
	 * Sets the LevelName of the OlapSlicerParam.
	 * 
	 * @param levelName
	 *            LevelName.
	 * @throws ReportMartException
	 *             exception
	 */
	public void setLevelName(String levelName)
			throws ReportMartException {
		getInternalOLAPSlicerParam().setLevelName(validateString(levelName, 250));
	}

	/**
	 * Returns the cacheScript.
	 * 
	 * @param cycle
	 *            The cycle count.
	 * @return String representation of the cache Script.
	 */
	public String[] getScript(int cycle) {
		// Script, unique names and display names are kept per cycle. Section, dimension and level
		// names apply to all cycles.
		return getInternalOLAPSlicerParam().getScript(cycle);
	}

	/**
	 * Sets the Script for the slicer.
	 * 
	 * @param cacheScript
	 *            UniqueName or DisplayName depending upon type of slicerParam.
	 * @param cycle
	 *            The cycle count.
	 * @throws ReportMartException
	 *             exception
	 */
	public void setScript(String[] cacheScript, int cycle)
			throws ReportMartException {
		// The array setters pass their arrays straight to OLAPSlicerParam with no length check
		// here, unlike the name setters.
		getInternalOLAPSlicerParam().setScript(cacheScript, cycle);
	}

	/**
	 * Returns the UniqueNames of the slicerValues selected at the prompt.
	 * 
	 * @param cycle
	 *            The cycle count.
	 * @return Array of uniqueNames.
	 */

	public String[] getUniqueName(int cycle) {
		return getInternalOLAPSlicerParam().getUniqueName(cycle);
	}

	/**
	 * Sets the UniqueName of the slicerValues selected at the prompt.
	 * 
	 * @param uniqueName
	 *            Array of Unique Names.
	 * @param cycle
	 *            The cycle count.
	 * @throws ReportMartException
	 *             exception
	 */
	public void setUniqueName(String[] uniqueName, int cycle)
			throws ReportMartException {
		getInternalOLAPSlicerParam().setUniqueName(uniqueName, cycle);
	}

	/**
	 * Returns the DisplayNames of the slicerValues selected at the prompt.
	 * 
	 * @param cycle
	 *            The cycle cout.
	 * @return Array of DisplayNames.
	 */
	public String[] getDisplayName(int cycle) {
		return getInternalOLAPSlicerParam().getDisplayName(cycle);
	}

	/**
	 * Sets the DisplayName of the slicerValues selected at the prompt.
	 * 
	 * @param displayName
	 *            An Array of DisplayNames.
	 * @param cycle
	 *            The cycle count.
	 * @throws ReportMartException
	 *             exception
	 */
	public void setDisplayName(String[] displayName, int cycle)
			throws ReportMartException {
		getInternalOLAPSlicerParam().setDisplayName(displayName, cycle);
	}

	/**
	 * Returns the cycleCount.
	 * 
	 * @return cycle count.
	 */
	public int getCycleCount() {
		return getInternalOLAPSlicerParam().getCycleCount();
	}

	/**
	 * Overlays the values of the olapSlicerParam which are set at RunTime.
	 * 
	 * @param bqyOLAPSlicerParameter
	 *            {@link BQYOLAPSlicerParameter}.
	 */

	public void overLayRuntimeValues(BQYOLAPSlicerParameter bqyOLAPSlicerParameter) {
		// Values flow from the argument into this parameter, and a null argument throws
		// NullPointerException.
		getInternalOLAPSlicerParam().overLayRuntimeValues(bqyOLAPSlicerParameter.getInternalOLAPSlicerParam());
	}

	/**
	 * Prints the internal state of the reportmart BQYOLAPSlicerParameter.
	 */
	public void print() {
		getInternalOLAPSlicerParam().print();
	}

}
