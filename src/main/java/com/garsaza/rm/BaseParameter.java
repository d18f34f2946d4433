package com.garsaza.rm;

import com.garsaza.transformer.Param;

/**
 * Wraps a Param persistent, and most accessors delegate to it. Parameter types used here are 0 for
 * standard, 1 for static list and 2 for dynamic; getValidationType also reports 100.
 */
public abstract class BaseParameter extends RMBaseImpl implements Parameter
{
	protected Session   m_session;
	
	protected static final int STR250 = 250;   

	/**
	 * Constructs the parameter
	 */
	public BaseParameter(Session s, String name) {
		// A new parameter starts named, modifiable and standard.
		this(s, createParameter(s, name));
		clearValidationType();
	}
	
	/**
	 * Static so it can supply the argument to this(...), before any instance exists.
	 */
	private static Param createParameter(Session s, String name) {
		Param p = new Param();
		p.setName(name);
		p.setModifiable(true);
		return p;
	}


	public BaseParameter(Session s,Param relatedParam)
	{
		super(relatedParam);
		m_session =s;
	}
	
	private void dumpParameter() {
		Param param = (Param) getPersistent();
		int parameterType = param.getParameterType();
		String[] staticParams = param.getStaticParameters();

		System.err.println("================================================");
		System.err.println("param: "+ param);
		System.err.println("ColumnName: " + param.getColumnName());
		System.err.println("EditMask: " + param.getEditMask());
		System.err.println("Filter: " + param.getFilter());
		System.err.println("ParamDataType: " + param.getDataType().getType());
		System.err.println("Modifiable: " + param.getModifiable());
		System.err.println("Name: " + param.getName());
		System.err.println("Optional: " + param.getOptional());
		System.err.println("ParameterType: " + parameterType);
		System.err.println("PresentationStyle: " + param.getPresentationStyle());
		System.err.println("SeqNo: " + param.getSeqNo());
		System.err.println("StaticParms: " + staticParams);
		System.err.println("TableName: " + param.getTableName());
		System.err.println("ValidationFunction: " + param.getValidationFunctionName());
		System.err.println("Value: " + param.getValue());
		if(staticParams != null){
			for (int i=0; i<staticParams.length; i++)
				System.err.println("parm[" + i +"]: " + staticParams[i]);
		}
	}

	Param getParameterObject() {
		return (Param)getPersistent();
	}

	/**
	 * parameters don't have id's, so this method throws an
	 * XMLGenerationException.
	 */
	public ObjectID getObjectID() {
		// Always throws; parameters have no object ID.
		throw new XMLGenerationException("this object does not support object ids");
	}

	/**
	 * Returns the internal name of the parameter
	 */
	public String getName() {
		return ((Param)getPersistent()).getName();
	}

	/**
	 * Sets the internal Name of the parameter
	 * @param newVal the new name of the parameter.
	 */
	public void setName(String newVal) {
		((Param)getPersistent()).setName(newVal);
	}

	/**
	 * Returns the value of the parameter. If no value
	 * has been specified, it returns null
	 * @return default value of the parameter.
	 */
	public String getDefaultValue() {
		// During XML generation a null default throws rather than being returned; getValue does
		// not make this check.
		String ret = ((Param)getPersistent()).getValue();;
		if (inXML() && ret == null)
			throw new XMLGenerationException();
		return ret;
	}

	/**
	 * Sets the value of the parameter.
	 * @param newVal the new default value for parameter
	 */
	public void setDefaultValue(String newVal) {
		((Param)getPersistent()).setValue(newVal);
	}
	
	/**
	 * Returns the value of the parameter. If no value
	 * has been specified, it returns null
	 * @return default value of the parameter.
	 */
	public String getValue() throws ReportMartException {
		try {
			return ((Param)getPersistent()).getValue();
		}
		catch (Exception e) {
			throw new ReportMartException(e);
		}
	}
	
	/**
	 * Returns the values of the parameter. If no value
	 * has been specified, it returns null
	 * @return default values of the parameter.
	 */
	public String[] getValues() throws ReportMartException {
		try {
			return ((Param)getPersistent()).getValueArray();
		}
		catch (Exception e) {
			throw new ReportMartException(e);
		}
	}

	/**
	 * Sets the value of the parameter.
	 * @param newVal the new value for parameter
	 */
	public void setValue(String newVal) throws ReportMartException
	{
		try {
			((Param)getPersistent()).setValue(newVal);	
		}
		catch (Exception e) {
			throw new ReportMartException(e);
		}
	}

	/**
	 * Sets the values of the parameter.
	 * @param newVal the new values for parameter
	 */
	public void setValues(String[] newVal) throws ReportMartException
	{
		try {
			((Param)getPersistent()).setValue(newVal);	
		}
		catch (Exception e) {
			throw new ReportMartException(e);
		}
	}

	/**
	 * Sets the allow multiple values flag on a parameter.
	 * @param newval the new value of the flag
	 */
	public void setAllowMultipleValues(boolean newval)
	{
		((Param)getPersistent()).setAllowMultipleValues(newval);  
	}
	
	/**
	 * gets the allow multiple values flag on a parameter.
	 */
	public boolean getAllowMultipleValues()
	{
		return ((Param)getPersistent()).getAllowMultipleValues();
	}
	
	/**
	 * Gets the filter text of the parameter
	 */
	public String getFilterText() throws ReportMartException {
		try {
			return ((Param)getPersistent()).getFilter();
		}
		catch (Exception e) {
			throw new ReportMartException(e);
		}
	}
	
	/**
	 * Gets whether the parameter is modifiable
	 */
	public boolean getModifiable()
	{
		return ((Param)getPersistent()).getModifiable();
	}
	
	/**
	 * Sets whether the parameter is modifiable
	 */
	public void setModifiable(boolean newval)
	{
		((Param)getPersistent()).setModifiable(newval);
	}

	/**
	 * Returns the object type for the parameter, always null
	 */
	public ObjectType getObjectType()  {
		return null;
	}

	/**
	 * Object type cannot be set, does nothing
	 */
	public void setObjectType(ObjectTypeInfo objecttype) {
	}

	/**
	 * Specifies the location of the names for the parameter.
	 * @param dbTable table name.
	 * @param dbColumn column name.
	 * @exception com.garsaza.rm.ReportMartException thrown if the parameter is not dynamic.
	 */
	public void setParameterLocation(String dbTable, String dbColumn)
					 throws ReportMartException
	{
		// getWhereClause throws unless the type is already 2, so this, setTableName and
		// setColumnName work only on a dynamic parameter. The current optional flag and control
		// type are re-applied unchanged.
		setDynamicParameters(dbTable, dbColumn, getWhereClause(), getOptional(),
								  getControlType());
	}
	
	/**
     * Returns the table name for this dynamic parameter
	 *
	 * @return table name
	 */
	public String getTableName()
	{
		return ((Param)getPersistent()).getTableName();		
	}

	/**
     * Sets the table name for this dynamic parameter
	 *
	 */
	public void setTableName(String tableName) throws ReportMartException
	{
		setDynamicParameters(tableName, getColumnName(), getWhereClause(), getOptional(), getControlType());
	}

	/**
     * Returns the column name for this dynamic parameter
	 *
	 * @return column name
	 */
	public String getColumnName()
	{
		return ((Param)getPersistent()).getColumnName();
	}

	/**
     * Sets the column name for this dynamic parameter
	 *
	 */
	public void setColumnName(String columnName) throws ReportMartException
	{
		setDynamicParameters(getTableName(), columnName, getWhereClause(), getOptional(), getControlType());
	}

    /**
     * Returns the sequence number for this parameter
	 *
     * @return the sequence number for this parameter
     */
	public int getSequenceNumber()
	{
		return ((Param)getPersistent()).getSeqNo();
	}

    /**
     * Sets the sequence number for this parameter
	 *
     */
	public void setSequenceNumber(int sequenceNumber)
	{
		((Param)getPersistent()).setSeqNo(sequenceNumber);
	}

	/**
     * Gets the validation type for this parameter
	 *
	 * @return the validation type
	 */
	public int getValidationType()
		throws ReportMartException
	{
		// Unlike getParameterType, this reports 100 for a standard parameter that has a validation
		// function.
		int parameterType = ((Param)getPersistent()).getParameterType();
		// a standard parameter with a validation function reports type 100
		if (parameterType == 0 && getValidationFunction() != null)
			parameterType = 100;

		return parameterType;
	}

	/**
     * Gets the control type for this parameter
	 *
	 * @return the control type
	 */
	public int getControlType()
		throws ReportMartException
	{
		return ((Param)getPersistent()).getPresentationStyle();
	}


	/**
     * Sets the control type for this parameter
	 */
	public void setControlType(int controlType)
		throws ReportMartException
	{
		// Only control types 0 to 3 are accepted; any other value raises BIF_002 with that value.
		switch (controlType) {
			case 0: case 1:
			case 2: case 3:
				((Param)getPersistent()).setPresentationStyle(controlType);
				break;
			default:
				throw new ReportMartException("BIF_002",new String[]{""+controlType});
		}
	}

	/**
     * Clears the validation type
	 */
	public void clearValidationType()
	{
		((Param)getPersistent()).makeStandardParameter();
	}

	/**
     * Sets a parameter as a dynamic parameter
	 *
	 */
	public void setDynamicParameters(String tableName, String columnName,
									String whereClause, boolean allow, int ct)
		throws ReportMartException
	{
		// The type, location and optional flag are written before setControlType, so an invalid ct
		// throws after they have already changed.
		Param k = (Param)getPersistent();
		// 2 = dynamic parameter
		k.setParameterType(2);
		k.setDynamicParameter(tableName, columnName, whereClause);
		setOptional(allow);
		setControlType(ct);
	}

	/**
     * Gets the where clause of the parameter
	 *
	 * @return the where clause
	 */
	public String getWhereClause()
		throws ReportMartException
	{
		// Types 1 and 100 fail here as well; the where clause is read from the filter field.
		if (getValidationType() != 2) {
			if (inXML())
				throw new XMLGenerationException();
			else
				throw new ReportMartException("BIF_003",
					new String[]{"getWhereClause",getValidationType()+""});
		}

		return ((Param)getPersistent()).getFilter();
	}

	/**
     * Sets the static list for this parameter
	 *
	 * @param staticList the static list for this parameter
	 * @param allow true if the parameter is optional
	 * @param ct the control type
	 */
	public void setStaticList(String[] staticList, boolean allow,
							int ct)
		throws ReportMartException
	{
		Param k = (Param)getPersistent();
		// 1 = static list parameter
		k.setParameterType(1);
		k.setStaticParameters(staticList);
		// The first entry becomes the value. A null or empty list leaves the value unchanged.
		if (staticList != null && staticList.length > 0) {
        	k.setValue(staticList[0]);
		}
		setOptional(allow);
		setControlType(ct);
	}

	/**
     * Sets the static list and the default value for this parameter.
	 * The default value is moved or inserted at the head of the list.
	 *
	 * @param staticList the static list for this parameter
	 * @param defValue the default value for this parameter
	 * @param allow true if the parameter is optional
	 * @param ct the control type
	 */
	public void setStaticList(String[] staticList, String defValue, 
                      boolean allow, int ct)
		throws ReportMartException
	{
        // A null list is treated as empty. A null default then needs a non-empty list, or BIF_005
        // is thrown.
        if (staticList == null)
            staticList = new String[0];

        boolean setDefValue = false;
        int defIdx = 0;
        if (defValue == null) {
            setDefValue = true;
            if (staticList != null && staticList.length>0)
                defValue = staticList[0];
            else
                throw new ReportMartException("BIF_005",new String[]{"setStaticList","defValue"});
        }

        // A default found in the list is swapped with the head, not shifted: ["a","b","c"] with
        // "c" gives ["c","b","a"]. A missing default is prepended: ["a","b"] with "z" gives
        // ["z","a","b"]. The swap changes the caller's array.
        if (setDefValue == false) {
            defIdx = -1;
            for (int i=0;i<staticList.length;i++) {
                if (defValue.equals(staticList[i])) {
                    defIdx = i;
                    break;
                }
            }

            if (defIdx == -1) {
                String []newSL = new String[staticList.length+1];
                newSL[0] = defValue;
                System.arraycopy(staticList,0,newSL,1,staticList.length);
                staticList = newSL;
                defIdx = 0;
            }
            else if (defIdx != 0) {
                String tmp = staticList[defIdx];
                staticList[defIdx] = staticList[0];
                staticList[0] = tmp;
            }
        }

        // The list now starts with the default, and the overload below stores staticList[0] as the
        // value.
        setStaticList(staticList, allow, ct);
    }


	/**
     * Gets the static list for this parameter
	 *
	 * @return the static list for this parameter
	 */
	public String[] getStaticList()
		throws ReportMartException
	{
		// Only static-list parameters have a list; any other type throws.
		if (getValidationType() != 1) {
			if (inXML())
				throw new XMLGenerationException();
			else
				throw new ReportMartException("BIF_003",
					new String[]{"getStaticList",getValidationType()+""});
		}
		return ((Param)getPersistent()).getStaticParameters();
	}

	/**
     * Sets the function to use for validating this parameter and if the parameter is optional
	 *
	 * @param functionName name of the function
	 * @param allow true if the parameter is optional
	 */
	public void setValidationFunction(String functionName, boolean allow)
		throws ReportMartException
	{
		__setValidationFunction(functionName, allow);
	}

	/**
	 * A blank or all-whitespace name clears the function. Otherwise the trimmed name is looked up
	 * and replaced by the descriptor's own name. The type is reset to standard, so a non-null name
	 * makes getValidationType report 100. Returns null when no function is set.
	 */
	private FunctionDescriptor __setValidationFunction(String functionName, boolean allow)
		throws ReportMartException
	{
		FunctionDescriptor fd = null;
		if (functionName != null)
		{
			String trimmed = functionName.trim();

			if (trimmed.equals(""))
				functionName = null;
			else
			{
				fd = FunctionDescriptorImpl.getFunctionDescriptor(m_session, trimmed);
				functionName = fd.getName();
			}
		}
		clearValidationType();
		((Param)getPersistent()).setValidationFunctionName(functionName);
		setOptional(allow);
		return fd;
	}

	public void setValidationFunction(String functionName, boolean allow,String editmask)
		throws ReportMartException
	{
		// The function is already changed if BIF_004 is thrown for an edit mask the function does
		// not support.
		FunctionDescriptor fd = __setValidationFunction(functionName, allow);
		if (editmask != null && editmask.trim().length() != 0 && 
			fd != null && !fd.getHasEditMasks()) {
			throw new ReportMartException("BIF_004", new String[]{functionName});
		}
		setValidationMask(editmask);
	}
	
	/**
     * Gets the validation function name for this parameter.
	 *
	 * @return the validation function name for this parameter.
	 */
	public String getValidationFunction()
		throws ReportMartException
	{
		return ((Param)getPersistent()).getValidationFunctionName();
	}
	
	/**
     * Gets the EditMask text for this parameter.
	 *
	 * @return the EditMask text for this parameter.
	 */
	public String getValidationMask()
		throws ReportMartException
    {
        return ((Param)getPersistent()).getEditMask();
	}
	
	/**
     * Sets the EditMask text for this parameter.
	 *
	 * @param editmask the EditMask text for this parameter.
	 */
	public void setValidationMask(String editmask)
		throws ReportMartException
    {
        ((Param)getPersistent()).setEditMask(editmask);
	}
	
	/**
     * Sets whether for dynamic and function parameters this parameter is optional
	 *
	 * @param newval true if the parameter is optional
	 */
	public void setOptional(boolean newval)
		throws ReportMartException
	{
		((Param)getPersistent()).setOptional(newval);
	}

	/**
     * Gets whether for dynamic and function parameters this parameter is optional
	 *
	 * @return true if this parameter is optional
	 */
	public boolean getOptional()
		throws ReportMartException
	{
		return ((Param)getPersistent()).getOptional();
	}

	/**
	 * Gets the data type of the parameter
	 */
	public ParamDataType getDataType() throws ReportMartException {
		return new ParamDataType(((Param)getPersistent()).getDataType());
	}

	/**
     * Sets the data type of the parameter
	 */
	public void setDataType(ParamDataType newval) throws ReportMartException {
		
		((Param)getPersistent()).setDataType(newval.getInternalDataType());
	}

	public int getParameterType()
	{
		return ((Param)getPersistent()).getParameterType();
	}

	/**
	 * A null value becomes "", and the length is checked after trimming: "  abc  " with maxLength
	 * 3 returns "abc".
	 */
	protected String validateString(String val, int maxLength) 
				throws ReportMartException{
		if (val == null)
			val = "";
		val = val.trim();
		if (val.length() > maxLength)
			throw new ReportMartException("Parameter value too long..");
		return val;
	}

    @Override
    public void extractMethods(XMLContext context) {
        super.extractMethods(context);
        context.extractMethods(BaseParameter.class);
    }
}
