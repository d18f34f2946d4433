package com.garsaza.rm;

import com.garsaza.transformer.ParamValueTypeEnum;

/**
 * Constants for BQ parameter kinds and value types.
 * 
 */
public interface BQYParameterEnum {

	/**
	 * This represents the normal BQ param.
	 */
	static final int PARAM_KIND_NORMAL = ParamValueTypeEnum.PARAM_KIND_NORMAL.value();

	/**
	 * This represents the BQ param used for Stored Procedures.
	 */
	static final int PARAM_KIND_BQ_STORED_PROCEDURE = ParamValueTypeEnum.PARAM_KIND_BQ_STORED_PROCEDURE.value();

	/**
	 * This represents the BQ param used for Variable Limit.
	 */
	static final int PARAM_KIND_BQ_VARIABLE_LIMIT = ParamValueTypeEnum.PARAM_KIND_BQ_VARIABLE_LIMIT.value();

	/**
	 * This represents the BQ param used for Variable Limit at Top Position.
	 */
	static final int PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP = ParamValueTypeEnum.PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP
			.value();

	/**
	 * This represents the BQ param used for Variable Limit at Side Position.
	 */
	static final int PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE = ParamValueTypeEnum.PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE
			.value();

	/**
	 * This represents the BQ param used for Variable Limit at FACT Position.
	 */
	static final int PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT = ParamValueTypeEnum.PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT
			.value();

	/**
	 * This represents the BQ param used for Hierarchical Slicer.
	 */
	static final int PARAM_KIND_BQ_MDD_SLICER = ParamValueTypeEnum.PARAM_KIND_BQ_MDD_SLICER.value();

	/**
	 * This represents the BQ param used for custom actions.
	 */
	static final int PARAM_KIND_BQ_CUSTOM_ACTION = ParamValueTypeEnum.PARAM_KIND_BQ_CUSTOM_ACTION.value();

	/**
	 * This represents the BQ param used for Values.
	 */
	static final int VALUES = 1;

	/**
	 * This represents the BQ param used for custom Values.
	 */
	static final int CUSTOM_VALUES = 2;

	/**
	 * This represents the BQ param used for Custom SQL.
	 */
	static final int CUSTOM_SQL = 3;
}
