package com.garsaza.rm;

import com.garsaza.transformer.OLAPLimitValueList;
import com.garsaza.transformer.OLAPParam;

/**
 * Represents an Olap Parameters at Bqy level.
 * 
 */
public class BQYOLAPParameter extends JobParameter {

	/**
	 * Creates a OLAP Parameter.
	 * 
	 * @param systemSession
	 *            {@link Session}
	 */
	public BQYOLAPParameter(Session systemSession) {
		// Every constructor in this class stamps the wrapped OLAPParam with object type 2.
		// BQYParameter uses 1 and the slicer class sets none, so any new constructor here must
		// keep this stamp.
		super(systemSession, new OLAPParam());
		((OLAPParam) getPersistent()).setParamObjectType(2);
	}

	/**
	 * Creates a OLAP Parameter.
	 * 
	 * @param systemSession
	 *            {@link Session}
	 * @param prefix
	 *            ParameterName prefix
	 */
	public BQYOLAPParameter(Session systemSession, String prefix) {
		// A null prefix keeps the new OLAPParam's own name instead of setting the name to null.
		this(systemSession, new OLAPParam(), prefix);
	}

	/**
	 * Creates a OLAP Parameter around the given OLAPParam.
	 * 
	 * @param systemSession
	 *            {@link Session}
	 * @param olapParam
	 *            OLAPParam
	 */
	BQYOLAPParameter(Session systemSession, OLAPParam olapParam) {
		super(systemSession, olapParam);
		// The type is overwritten even on a param that arrives with a different type. The param's
		// name is left as it is.
		olapParam.setParamObjectType(2);
	}

	/**
	 * Creates a OLAP Parameter around the given OLAPParam.
	 * 
	 * @param systemSession
	 *            {@link Session}
	 * @param olapParam
	 *            {@link OLAPParam}
	 * @param prefix
	 *            preFix.
	 */
	BQYOLAPParameter(Session systemSession, OLAPParam olapParam, String prefix) {
		super(systemSession, olapParam);

		// Only a non-null prefix renames the wrapped param.
		olapParam.setName((prefix == null ? olapParam.getName() : prefix));
		olapParam.setParamObjectType(2);
	}

	/**
	 * Gets the internal olapparameter.
	 * 
	 * @return {@link OLAPParam}
	 */
	protected OLAPParam getInternalOLAPParam() {
		// The cast holds only while the persistent object is the OLAPParam that every constructor
		// hands to super.
		return (OLAPParam) getPersistent();
	}

	/**
	 * Returns the Cube Name of the Preferred Cube.
	 * 
	 * @return {@link String}.
	 */

	public String getSectionName() {
		return getInternalOLAPParam().getSectionName();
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
		// validateString runs before the setter, so if it throws, the stored section name stays
		// unchanged. 250 is the limit shared by every name setter in this class.
		getInternalOLAPParam().setSectionName(validateString(sectionName, 250));
	}

	/**
	 * Returns the DimensionName.
	 * 
	 * @return DimensionName.
	 */
	public String getDimensionName() {
		return getInternalOLAPParam().getDimensionName();
	}

	/**
	 * Sets the DimensionName of the OlapParam.
	 * 
	 * @param dimensionName
	 *            DimensionName.
	 * @throws ReportMartException
	 *             exception
	 */
	public void setDimensionName(String dimensionName)
			throws ReportMartException {
		// Uses the same 250 limit as the section name, and a rejected name leaves the old one in
		// place.
		getInternalOLAPParam().setDimensionName(validateString(dimensionName, 250));
	}

	/**
	 * Returns the Hierarchy Name.
	 * 
	 * @return Hierarchy Name.
	 */

	public String getHierarchyName() {
		return getInternalOLAPParam().getHierarchyName();
	}

	/**
	 * Sets the Hierarchyname of the olapParam.
	 * 
	 * @param hierarchyName
	 *            Hierarchy Name.
	 * @throws ReportMartException
	 *             exception
	 */
	public void setHierarchyName(String hierarchyName)
			throws ReportMartException {
		getInternalOLAPParam().setHierarchyName(validateString(hierarchyName, 250));
	}

	/**
	 * Returns the Database Code.
	 */
	public String getDatabaseCode() {
		return getInternalOLAPParam().getDatabaseCode();
	}

	/**
	 * Sets the databaseCode.
	 * 
	 * @param databaseCode
	 *            Database Code.
	 * @throws ReportMartException
	 *             exception
	 */
	public void setDatabaseCode(String databaseCode)
			throws ReportMartException {
		getInternalOLAPParam().setDatabaseCode(validateString(databaseCode, 250));
	}

	/**
	 * Tells whether OlapParam deals with Measures or DimensionMembers.
	 * 
	 * @return boolean true if OlapParam deals with Measure.
	 */
	public boolean isMeasure() {
		return getInternalOLAPParam().isMeasure();
	}

	/**
	 * Tells wether OlapParam deals with Measures or DimensionMembers.
	 * 
	 * @param isMeasure
	 *            true if OlapParam deals with Measure.
	 */
	public void setMeasure(boolean isMeasure) {
		getInternalOLAPParam().setMeasure(isMeasure);
	}

	/**
	 * Value of flag representing Top property for limited selection.
	 * 
	 * @return boolean true if top.
	 */
	public boolean isTop() {
		return getInternalOLAPParam().isTop();
	}

	/**
	 * Sets the Top property of the Hierarchy/Dimension.
	 * 
	 * @param top
	 *            true to set the parameter at the top position.
	 */
	public void setTop(boolean top) {
		getInternalOLAPParam().setTop(top);
	}

	/**
	 * Value of flag representing Side property for limited selection.
	 * 
	 * @return boolean true if side is set.
	 */
	public boolean isSide() {
		return getInternalOLAPParam().isSide();
	}

	/**
	 * Sets the Side property of the Hierarchy/Dimension.
	 * 
	 * @param side
	 *            true to set the parameter at the side position.
	 */
	public void setSide(boolean side) {
		getInternalOLAPParam().setSide(side);
	}

	/**
	 * Returns whether the limit is ignored for the given cycle.
	 * 
	 * @param cycle
	 *            The cycle count.
	 * @return boolean true if the parameter is set.
	 */
	public boolean isIgnoreLimit(int cycle) {
		// Ignore-limit, prompt and limit value list are kept per cycle, while top, side and
		// measure apply to all cycles.
		return getInternalOLAPParam().isIgnoreLimit(cycle);
	}

	/**
	 * Sets the ignoreLimit flag.
	 * 
	 * @param ignoreLimit
	 *            true to ignore the hierarchy total with prompt limits
	 * @param cycle
	 *            The cycle count at which you want to set the Ignore Limit.
	 */
	public void setIgnoreLimit(boolean ignoreLimit, int cycle) {
		getInternalOLAPParam().setIgnoreLimit(ignoreLimit, cycle);
	}

	/**
	 * Returns whether this param is prompted for the given cycle.
	 * 
	 * @param cycle
	 *            The cycle count.
	 * @return boolean true if the parameter is a prompt.
	 */
	public boolean isPrompt(int cycle) {
		return getInternalOLAPParam().isPrompt(cycle);
	}

	/**
	 * Sets to true if this param be prompted for values.
	 * 
	 * @param prompt
	 *            true to create a prompt.
	 * @param cycle
	 *            The cycle count at which the prompt is set.
	 */
	public void setPrompt(boolean prompt, int cycle) {
		getInternalOLAPParam().setPrompt(prompt, cycle);
	}

	/**
	 * Sets the olapLimitValueList to OlapParameter for the given cycle.
	 * 
	 * @param bqyOLAPLimitValueList
	 *            {@link BQYOLAPLimitValueList}.
	 * @param cycle
	 *            The cycle count at which this olapParameter is set.
	 */
	public void setBQYOLAPLimitValueList(BQYOLAPLimitValueList bqyOLAPLimitValueList, int cycle) {
		// A null list throws NullPointerException before anything is stored.
		OLAPLimitValueList olapLimitValueList = bqyOLAPLimitValueList.getInternalOlapLimitValueList();
		getInternalOLAPParam().setOLAPLimitValueList(olapLimitValueList, cycle);
	}

	/**
	 * Gets the olapimitValueList.
	 * 
	 * @param cycle
	 *            The cycle count.
	 * @return {@link BQYOLAPLimitValueList}.
	 */

	public BQYOLAPLimitValueList getBQYOLAPLimitValueList(int cycle) {

		OLAPLimitValueList olapLimitList = getInternalOLAPParam().getOLAPLimitValueList(cycle);
		// Each call builds a new wrapper, so two calls never return the same object. Compare their
		// contents, not their identity.
		return new BQYOLAPLimitValueList(olapLimitList);
	}

	/**
	 * Returns the cycleCount.
	 * 
	 * @return cycle count.
	 */
	public int getCycleCount() {
		return getInternalOLAPParam().getCycleCount();
	}

	/**
	 * Overlays the values of the olapParam which are set at RunTime.
	 * 
	 * @param bqyOLAPParameter
	 *            {@link BQYOLAPParameter}.
	 */
	public void overLayRuntimeValues(BQYOLAPParameter bqyOLAPParameter) {
		// Values flow from the argument into this parameter, and a null argument throws
		// NullPointerException.
		getInternalOLAPParam().overLayRuntimeValues(bqyOLAPParameter.getInternalOLAPParam());
	}

	/**
	 * Prints the internal state of the reportmart BQYOLAPParameter.
	 */
	public void print() {
		getInternalOLAPParam().print();
	}
}
