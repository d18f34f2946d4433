package com.garsaza.rm;

import com.brio.one.services.bqservice.info.LimitValueTypeEnum;
import com.garsaza.transformer.BQParam;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ParamValueTypeEnum;
import com.garsaza.transformer.TransformerException;

/**
 * This class represents BQParam at BQY level.
 * 
 */
public class BQYParameter extends JobParameter implements BQYParameterEnum {

	/**
	 * This represents the normal BQ param.
	 */
	public static final int BQ_NORMAL = PARAM_KIND_NORMAL;

	/**
	 * This represents the BQ param used for Stored Procedures.
	 */
	public static final int BQ_STORED_PROCEDURE = PARAM_KIND_BQ_STORED_PROCEDURE;

	/**
	 * This represents the BQ param used for Variable Limit.
	 */
	public static final int BQ_VARIABLE_LIMIT = PARAM_KIND_BQ_VARIABLE_LIMIT;

	/**
	 * This represents the BQ param used for Variable Limit at Top Position.
	 */
	public static final int BQ_MDD_VARIABLE_LIMIT_TOP = PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP;

	/**
	 * This represents the BQ param used for Variable Limit at Side Position.
	 */
	public static final int BQ_MDD_VARIABLE_LIMIT_SIDE = PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE;

	/**
	 * This represents the BQ param used for Variable Limit at FACT Position.
	 */
	public static final int BQ_MDD_VARIABLE_LIMIT_FACT = PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT;

	/**
	 * This represents the BQ param used for Hierarchical Slicer.
	 */
	public static final int BQ_MDD_SLICER = PARAM_KIND_BQ_MDD_SLICER;

	/**
	 * This represents the BQ param used for custom actions.
	 */
	public static final int BQ_CUSTOM_ACTION = PARAM_KIND_BQ_CUSTOM_ACTION;

	/**
	 * This represents the BQ param used for Values.
	 */
	public static final int VALUE = 0;

	/**
	 * This represents the BQ param used for custom Values.
	 */
	public static final int CUSTOM_VALUES = 1;

	/**
	 * This represents the BQ param used for Custom SQL.
	 */
	public static final int CUSTOM_SQL = 2;

	/**
	 * This value indicate that the limit value logic will be done by the
	 * BQ-Limit Logic.
	 */
	public static final int LIMIT_VALUE_AVAILABLE = LimitValueTypeEnum.LIMITVALUETYPE_AVAILABLE.value();

	/**
	 * This value indicates that there is no BQ-Logic.
	 */
	public static final int LIMIT_VALUE_CUSTOM = LimitValueTypeEnum.LIMITVALUETYPE_CUSTOM.value();

	/**
	 * This value indicates that the SQL supplied to the parameter is a custom
	 * SQL the result of which should be lited in the IN clause.
	 */
	public static final int LIMIT_VALUE_SQL = LimitValueTypeEnum.LIMITVALUETYPE_SQL.value();

	/**
	 * This value indicates that the limit value type of the BQyParam should be
	 * determined through the presence of the value-list or the custom SQL.
	 */
	public static final int LIMIT_VALUE_NONE = LimitValueTypeEnum.LIMITVALUETYPE_NONE.value();

	/**
	 * Constructs a new BQYParameter to be used with the job.
	 * 
	 * @param systemSession
	 *            {@link Session} Session using which the ReportMart operation
	 *            has to be performed
	 * @param prefix
	 *            The name of the Parameter to be used for the current runtime
	 *            variable
	 */
	public BQYParameter(Session systemSession, String prefix) {
		// The prefix reaches setName without a null check, so unlike the OLAP classes a null
		// prefix does not keep the param's existing name.
		this(systemSession, new BQParam(), prefix);
	}

	/**
	 * Constructs a BQYParameter around the given TAPI BQParam.
	 * 
	 * @param systemSession
	 *            {@link Session} Session using which the ReportMart operation
	 *            has to be performed
	 * @param bqParam
	 *            TAPI BQParameter.
	 */
	protected BQYParameter(Session systemSession, BQParam bqParam) {
		super(systemSession, bqParam);
		// BQ parameters are stamped with object type 1, while OLAP parameters get 2.
		bqParam.setParamObjectType(1);
	}

	/**
	 * Constructs a BQYParameter around the given TAPI BQParam.
	 * 
	 * @param systemSession
	 *            {@link Session} Session using which the ReportMart operation
	 *            has to be performed
	 * @param bqParam
	 *            TAPI BQParameter.
	 * @param prefix
	 *            The name of the Parameter to be used for the current runtime
	 *            variable
	 */
	protected BQYParameter(Session systemSession, BQParam bqParam, String prefix) {
		super(systemSession, bqParam);
		// setName is called even when prefix is null.
		bqParam.setName(prefix);
		bqParam.setParamObjectType(1);
	}

	/**
	 * Returns the internal TAPI BQParam.
	 * 
	 * @return {@link BQParam} TAPI BQParameter
	 */
	protected BQParam __getTAPIBQParam() {
		// The cast holds only while the persistent object is the BQParam that every constructor
		// hands to super.
		return (BQParam) getPersistent();
	}

	/**
	 * Returns the cycleCount.
	 * 
	 * @return cycle count.
	 */
	public int getCycleCount() {
		// Every accessor that takes a cycle indexes into BQParam's per-cycle data. Its valid range
		// is decided there and is not checked here.
		return __getTAPIBQParam().getCycleCount();
	}

	// Property definitions

	/**
	 * Returns the Limit State; PARAMETER_LIMIT_ALWAYS_APPLY |
	 * PARAMETER_LIMIT_NEVER_APPLY | PARAMETER_LIMIT_APPLY_IF_PRESENT.
	 * 
	 * @return integer value representing the value
	 */
	public int getLimitStateType()
			throws ReportMartException {
		// The value is returned as stored, and no mapping to the PARAMETER_LIMIT constants happens
		// here.
		return __getTAPIBQParam().getLimitState();
	}

	/***
	 * Sets the Limit State; PARAMETER_LIMIT_ALWAYS_APPLY |
	 * PARAMETER_LIMIT_NEVER_APPLY | PARAMETER_LIMIT_APPLY_IF_PRESENT.
	 * 
	 * @param limitState
	 *            One of the Limit constants listed above.
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */
	public void setLimitStateType(int limitState)
			throws ReportMartException {
		// The int is passed on unchecked.
		__getTAPIBQParam().setLimitState(limitState);
	}

	/***
	 * Returns the type of the limit value. This constant should be one of
	 * LIMIT_VALUE_AVAILABLE | LIMIT_VALUE_CUSTOM | LIMIT_VALUE_SQL |
	 * LIMIT_VALUE_NONE
	 * 
	 * @return integer value representing the value
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public int getLimitValueType()
			throws ReportMartException {
		// This reads the same field as getParameterValueType, so the limit value type and the
		// parameter value type can never differ.
		return __getTAPIBQParam().getParameterValueType().value();
	}

	/***
	 * Sets the type of the limit value. This constant should be one of
	 * LIMIT_VALUE_AVAILABLE | LIMIT_VALUE_CUSTOM | LIMIT_VALUE_SQL |
	 * LIMIT_VALUE_NONE
	 * 
	 * @param valueType
	 *            One of the above listed values.
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public void setLimitValueType(int valueType)
			throws ReportMartException {
		try {
			// This shares its field with setParameterValueType, so the last call wins. from_int
			// runs first, so a number it rejects with BadParameterException leaves the type
			// unchanged and reaches the caller as ReportMartException.
			__getTAPIBQParam().setParameterValueType(ParamValueTypeEnum.from_int(valueType));
		} catch (BadParameterException ex) {
			throw new ReportMartException(ex);
		}
	}

	/***
	 * Returns the Limit Operator.
	 * 
	 * @return limit operator
	 */

	public String getLimitOperator() {
		return __getTAPIBQParam().getLimitOperator();
	}

	/***
	 * Sets the Limit Operator.
	 * 
	 * @param operator
	 *            Limit Operator
	 */

	public void setLimitOperator(String operator) {
		__getTAPIBQParam().setLimitOperator(operator);
	}

	/***
	 * Returns the sectionName looked up for the parameter.
	 * 
	 * @return name of the section
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public String getSectionName()
			throws ReportMartException {
		try {
			// Any exception, runtime ones included, reaches callers only wrapped in
			// ReportMartException.
			return __getTAPIBQParam().getSectionName();
		} catch (Exception ex) {
			throw new ReportMartException(ex);
		}
	}

	/**
	 * Sets the sectionName.
	 * 
	 * @param sectionName
	 *            name of the section
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public void setSectionName(String sectionName)
			throws ReportMartException {
		try {
			// The section name is stored without validateString, unlike the processing section
			// name.
			__getTAPIBQParam().setSectionName(sectionName);
		} catch (Exception ex) {
			throw new ReportMartException(ex);
		}
	}

	/***
	 * Returns an array of custom values which are used to define any supplied
	 * values in the absense of a section in the system.
	 * 
	 * @return array of custom values
	 */

	public String[] getCustomValues() {
		return __getTAPIBQParam().getCustomValues();
	}

	/***
	 * Sets an array of custom values which are used to define any supplied
	 * values in the absense of a section in the system.
	 * 
	 * @param values
	 *            List of values
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public void setCustomValues(String[] values)
			throws ReportMartException {
		try {
			// Wrapped the same way as the section name accessors, so any exception becomes
			// ReportMartException.
			__getTAPIBQParam().setCustomValues(values);
		} catch (Exception ex) {
			throw new ReportMartException(ex);
		}
	}

	/***
	 * Returns the position of the value in the section of the variable.
	 * 
	 * @return position of the value
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public int getVariablePosition()
			throws ReportMartException {
		try {
			return __getTAPIBQParam().getVariablePosition();
		} catch (Exception ex) {
			throw new ReportMartException(ex);
		}
	}

	/***
	 * Sets the position of the value in the section of the parameter.
	 * 
	 * @param position
	 *            index
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public void setVariablePosition(int position)
			throws ReportMartException {
		try {
			// Variable position is a separate property from the one set by setPosition.
			__getTAPIBQParam().setVariablePosition(position);
		} catch (Exception ex) {
			throw new ReportMartException(ex);
		}
	}

	// Negate Property Functions

	/***
	 * Sets the negate property.
	 * 
	 * @param negate
	 *            boolean to represent negation or not of the variable
	 */

	public void setNegate(boolean negate) {
		// Negate, prompt text, stored procedure name and the query flags are single values, not
		// per cycle.
		__getTAPIBQParam().setNegate(negate);
	}

	/**
	 * This method gets the negate property.
	 * 
	 * @return returns boolean value indicating if the negate property was set
	 */

	public boolean getNegate() {
		return __getTAPIBQParam().getNegate();
	}

	// Value Property Functions
	/***
	 * This value gets the replacement for the variable in the absence of any
	 * other section.
	 * 
	 * @param cycle
	 *            The cycle count.
	 * @return value
	 */

	public String getValue(int cycle) {
		return __getTAPIBQParam().getValue(cycle);
	}

	/***
	 * This value is used to set the replacement for the variable in the absence
	 * of any other section.
	 * 
	 * @param cycle
	 *            The cycle count.
	 * @param value
	 *            replacement for the Parameter.
	 */

	public void setValue(String value, int cycle) {
		__getTAPIBQParam().setValue(value, cycle);
	}

	/***
	 * This array gets the replacements if this variable is multi select in the
	 * absence of any other section.
	 * 
	 * @param cycle
	 *            The cycle count.
	 * @return Returns an array of values to replace this variable upon
	 *         generation.
	 */

	public String[] getValueArray(int cycle) {
		return __getTAPIBQParam().getValueArray(cycle);
	}

	/***
	 * This array sets the replacements if this variable is multi select in the
	 * absence of any other section.
	 * 
	 * @param cycle
	 *            The cycle count.
	 * @param values
	 *            An Array of values to replace this variable upon generation.
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public void setValueArray(String[] values, int cycle)
			throws ReportMartException {
		try {
			// The array goes to the setValue overload that takes an array. Only its
			// TransformerException is wrapped, and runtime exceptions pass through unchanged.
			__getTAPIBQParam().setValue(values, cycle);
		} catch (TransformerException e) {
			throw new ReportMartException(e);
		}
	}

	/***
	 * This value will be used as the preferred prompt of the variable.
	 * 
	 * @return prompt text
	 */

	public String getPrompt() {
		return __getTAPIBQParam().getPrompt();
	}

	/***
	 * This value is used to set the preferred prompt string of the variable.
	 * 
	 * @param prompt
	 *            value
	 */

	public void setPrompt(String prompt) {
		// This is the prompt text. Whether the parameter prompts at all is the per-cycle flag set
		// by setIsPrompt.
		__getTAPIBQParam().setPrompt(prompt);
	}

	/***
	 * This value gets the name of the parameter represented by the stored
	 * procedure.
	 * 
	 * @return name of the stored procedure parameter
	 */

	public String getStoredProcName() {
		return __getTAPIBQParam().getStoredProcName();
	}

	/***
	 * This value is used to set the name of the parameter represented by the
	 * stored procedure.
	 * 
	 * @param storedProcName
	 *            The procedure name
	 */

	public void setStoredProcName(String storedProcName) {
		__getTAPIBQParam().setStoredProcName(storedProcName);
	}

	/***
	 * This value is used to get the parameter type. This must be one of
	 * VALUE|CUSTOM_VALUES|CUSTOM_SQL
	 * 
	 * @return valueType parameterValueType
	 */

	public int getParameterValueType() {
		// Reads the same field as getLimitValueType. In this class CUSTOM_VALUES and CUSTOM_SQL
		// are 1 and 2, hiding the BQYParameterEnum fields of the same names, which are 2 and 3.
		// VALUE is 0, while BQYParameterEnum.VALUES is 1.
		return __getTAPIBQParam().getParameterValueType().value();
	}

	/***
	 * This value is used to set the parameter type. This must be one of
	 * VALUE|CUSTOM_VALUES|CUSTOM_SQL
	 * 
	 * @param valueType
	 *            parameterValueType
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public void setParameterValueType(int valueType) throws ReportMartException {
		try {
			// Uses the same conversion and failure path as setLimitValueType, and writes the same
			// field.
			__getTAPIBQParam().setParameterValueType(ParamValueTypeEnum.from_int(valueType));
		} catch (BadParameterException ex) {
			throw new ReportMartException(ex);
		}
	}

	/***
	 * This value is used to set the include Nulls property.
	 * 
	 * @param prompt
	 *            Boolean value to be set if 'NULL' is to be included
	 * @param cycle
	 *            The cycle count.
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public void setIncludeNulls(boolean prompt, int cycle)
			throws ReportMartException {
		// Despite its name, prompt is the include-nulls flag for the given cycle.
		__getTAPIBQParam().setIncludeNulls(prompt, cycle);
	}

	/**
	 * Reads the include-nulls flag for one cycle.
	 */
	public boolean getIncludeNulls(int cycle)
			throws ReportMartException {
		return __getTAPIBQParam().getIncludeNulls(cycle);
	}

	/***
	 * This value is used to set the Custom SQL property.
	 * 
	 * @param sql
	 *            The SQL String
	 * @param cycle
	 *            The cycle count.
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */
	public void setCustomSQL(String sql, int cycle)
			throws ReportMartException {
		__getTAPIBQParam().setCustomSQL(sql, cycle);
	}

	/**
	 * Returns the custom SQL stored for one cycle.
	 */
	public String getCustomSQL(int cycle)
			throws ReportMartException {
		return __getTAPIBQParam().getCustomSQL(cycle);
	}

	/***
	 * This value is used to set the enable property.
	 * 
	 * @param enable
	 *            Boolean value
	 * @param cycle
	 *            The cycle count.
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public void setEnabled(boolean enable, int cycle)
			throws ReportMartException {
		__getTAPIBQParam().setEnabled(enable, cycle);
	}

	/***
	 * This value is used to get the enabled property.
	 * 
	 * @param cycle
	 *            The cycle count.
	 * @return Boolean
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public boolean getEnabled(int cycle)
			throws ReportMartException {
		return __getTAPIBQParam().getEnabled(cycle);
	}

	/**
	 * This method sets the isPrompt Property for the parameter.
	 * 
	 * @param prompt
	 *            Boolean value to be set if this parameter be prompted for its
	 *            value
	 * @param cycle
	 *            The cycle count.
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public void setIsPrompt(boolean prompt, int cycle)
			throws ReportMartException {
		__getTAPIBQParam().setIsPrompt(prompt, cycle);
	}

	/**
	 * This method gets the isPrompt Property for the parameter.
	 * 
	 * @param cyle
	 *            The cycle count.
	 * @return Returns the isPrompt value of the parameter
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public boolean isPrompt(int cyle)
			throws ReportMartException {
		return __getTAPIBQParam().isPrompt(cyle);
	}

	/**
	 * This method sets the position property for the parameter.
	 * 
	 * @param position
	 *            value
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public void setPosition(int position)
			throws ReportMartException {
		// This is separate from the variable position set by setVariablePosition.
		__getTAPIBQParam().setPosition(position);
	}

	/**
	 * This method gets the position property if set for the parameter.
	 * 
	 * @return Returns the position attribute.
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public int getPosition()
			throws ReportMartException {
		return __getTAPIBQParam().getPosition();
	}

	/**
	 * This method sets the name of the union query to which this belongs.
	 * 
	 * @param name
	 *            The name of the union query this parameter belongs to
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public void setParentQueryName(String name)
			throws ReportMartException {
		// Only the name is stored, and nothing here checks it against the union flag.
		__getTAPIBQParam().setParentQueryName(name);
	}

	/**
	 * This method returns the name of the union query to which this belongs.
	 * 
	 * @return Returns the name of the union query this parameter belongs to
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public String getParentQueryName()
			throws ReportMartException {
		return __getTAPIBQParam().getParentQueryName();
	}

	/**
	 * This method gets the isUnion property.
	 * 
	 * @return Returns the isUnion attribute.
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public boolean isUnionQuery()
			throws ReportMartException {
		return __getTAPIBQParam().isUnionQuery();
	}

	/**
	 * This method sets the isUnion property.
	 * 
	 * @param isUnion
	 *            The isUnion property of the parameter
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public void setUnionQuery(boolean isUnion)
			throws ReportMartException {
		__getTAPIBQParam().setUnionQuery(isUnion);
	}

	/**
	 * This method gets the isSubQuery property.
	 * 
	 * @return Returns the isSubQuery attribute.
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public boolean isSubQuery()
			throws ReportMartException {
		return __getTAPIBQParam().isSubQuery();
	}

	/**
	 * This method sets the isSubQuery property.
	 * 
	 * @param isSubQuery
	 *            The isSubQuery attribute value
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public void setSubQuery(boolean isSubQuery)
			throws ReportMartException {
		__getTAPIBQParam().setSubQuery(isSubQuery);
	}

	/**
	 * This will set the section name for processing the section.
	 * 
	 * @param processingSectionName
	 *            String of the variable name
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public void setProcessingSectionName(String processingSectionName)
			throws ReportMartException {
		// Unlike setSectionName, this name is checked by validateString with a 250 limit before it
		// is stored. If that throws, the old value stays.
		__getTAPIBQParam().setProcessingSectionName(validateString(processingSectionName, 250));
	}

	/**
	 * This method gets the variable name for processing the section.
	 * 
	 * @return Returns the name of the variable
	 * @throws ReportMartException
	 *             Thrown if operation is not permitted on the object
	 */

	public String getProcessingSectionName()
			throws ReportMartException {
		return __getTAPIBQParam().getProcessingSectionName();
	}

	/**
	 * The data model and derived table flags apply to all cycles.
	 */
	public void setDataModel(boolean isDataModel)
			throws ReportMartException {
		__getTAPIBQParam().setDataModel(isDataModel);
	}

	public boolean isDataModel()
			throws ReportMartException {
		return __getTAPIBQParam().isDataModel();
	}

	public void setDerivedTable(boolean derivedTable)
			throws ReportMartException {
		__getTAPIBQParam().setDerivedTable(derivedTable);
	}

	public boolean isDerivedTable()
			throws ReportMartException {
		return __getTAPIBQParam().isDerivedTable();
	}

	/**
	 * Cycle removal is done entirely by BQParam. Reread getCycleCount afterwards rather than
	 * relying on a cached count.
	 */
	public void removeCycle(int cycle)
			throws ReportMartException {
		__getTAPIBQParam().removeCycle(cycle);
	}

	/**
	 * Prints the internal state of the reportmart BQYParameter.
	 */
	public void print() {
		__getTAPIBQParam().print();
	}

}
