package com.garsaza.rm;

import com.garsaza.transformer.Param;

/******************************************************************************************/

/**
 Implementation of {@link Parameter} that wraps a transformer Param object.
 */


public class ParameterImpl extends RMBaseImpl implements Parameter
{
    private Param m_param;
    protected static final int STR250 = 250;

    /**
     * Constructor for Parameter
     */
    public ParameterImpl()
    {
        // Starts from a fresh Param, so the parameter has no name until setName is called.
        this(new Param());
    }

    /**
       Constructor for Parameter
       @param name           Name of the parameter.
     */
    public ParameterImpl(String name)
    {
        this(new Param(), name);
    }

    /**
       Constructor for Parameter
       @param param     Wrapped Param object.
     */
    protected ParameterImpl(Param param)
    {
        m_param = param;
    }

    /**
       Constructor for Parameter
       @param param     Wrapped Param object.
       @param name           The name of the parameter.
     */
    protected ParameterImpl( Param param, String name )
    {
        // The name is written into the Param passed in, so the caller's object changes too.
        param.setName(name);
        m_param = param;
    }

    /**
       Returns the wrapped Param object.
     */
    protected Param __getTAPIParam()
    {
        return m_param;
    }

    /**
       Get the value of the parameter.
       @return          the value of the parameter.
     */
    public String getValue() throws ReportMartException
    {
        // Every exception from the Param, checked or unchecked, is wrapped as ReportMartException;
        // the other accessors follow the same pattern.
        try {
            return __getTAPIParam().getValue();
        } catch( Exception x ){
            throw new ReportMartException(x);
        }
    }

    /**
       Get the values of the parameter.

       @return          all of the values.
     */
    public String[] getValues() throws ReportMartException
    {
        try {
            return __getTAPIParam().getValueArray();
        } catch( Exception x ){
            throw new ReportMartException(x);
        }
    }

    /**
        Set the value of the parameter.

        @param newValue New value.
    */
    public void setValue(String newValue) throws ReportMartException
    {
        try {
            __getTAPIParam().setValue( newValue );
        } catch( Exception x ){
            throw new ReportMartException(x);
        }
    }

    /**
        Set an array of values for the parameter. To enable a parameter to hold multiple values use
         setAllowMultipleValues(true).
         @param newValues Array of values.
    */
    public void setValues(String[] newValues)
        throws ReportMartException
    {
        try {
            __getTAPIParam().setValue( newValues );
        } catch( Exception x ){
            throw new ReportMartException(x);
        }
    }

    public void setAllowMultipleValues(boolean val)
    {
        __getTAPIParam().setAllowMultipleValues(val);
    }

    public boolean getAllowMultipleValues()
    {
        return __getTAPIParam().getAllowMultipleValues();
    }

    /**
     To read <i>modifiable</i>

     @return          <i>modifiable</i> of this Parameter.
     */
    public boolean getModifiable()
    {
        return __getTAPIParam().getModifiable();
    }

    /**
        To write a new <i>modifiable</i>.
        @param b   New <i>modifiable</i>.
     */
    public void setModifiable( boolean b )
    {
        __getTAPIParam().setModifiable( b );
    }

    /************************************************************************
     * Gets the name of the table component for this parameter.
     * @return the name of the table component for this parameter
     */
    public String getTableName()
    {
        return __getTAPIParam().getTableName();
    }

    /************************************************************************
     * Sets the table component for the parameter (for a dynamic parameter).
     * @param tableName The name of the table to set.
     */
    public void setTableName(String tableName)
        throws ReportMartException
    {
        try{
            // Reads the current column, filter, optional flag and control type, then rewrites them
            // all, which also switches the type to DYNAMIC_LIST. A failing getter stops the call
            // before anything is changed.
            setDynamicParameters( tableName, getColumnName(), getFilterText(), 
                                  getOptional(), getControlType() );
        }
        catch(Exception x){
            throw new ReportMartException(x);
        }
    }

    /**
     Returns the name of this parameter.
     @return The name of this parameter.
     */
    public String getName()
    {
        return __getTAPIParam().getName();
    }

    /**
       Sets the name of this parameter.
       @param newName The new name of this parameter.
    */
    public void setName( String newName )
    {
        __getTAPIParam().setName( newName );
    }

    /************************************************************************
     * Gets the name of the column component for this parameter.
     * @return the name of the column component for this parameter
     */
    public String getColumnName()
    {
        return __getTAPIParam().getColumnName();
    }

    /************************************************************************
     * Sets the column component for this parameter (for a dynamic parameter).
     * @param columnName The name of the column to set.
     */
    public void setColumnName(String columnName)
        throws ReportMartException
    {
        try{
            // Same as setTableName, keeping the current table instead of the column.
            setDynamicParameters( getTableName(), columnName, getFilterText(), 
                                  getOptional(), getControlType() );
        }
        catch(Exception x){
            throw new ReportMartException(x);
        }
    }

    /**
     Gets the sequence number of this parameter.
     @return The sequence number of this parameter.
     */
    public int getSequenceNumber()
    {
        return __getTAPIParam().getSeqNo();
    }

    /**
        Sets the sequence number of this parameter. 
        @param num The sequence number to set.
    */
    public void setSequenceNumber(int num)
    {
        __getTAPIParam().setSeqNo( num );
    }

    public int getValidationType() throws ReportMartException
    {
        try{
            // Returns the parameter type set by the list setters, such as STATIC_LIST or
            // DYNAMIC_LIST.
            return __getTAPIParam().getParameterType();
        }
        catch(Exception x){
            throw new ReportMartException(x);
        }
    }

    public int getControlType() throws ReportMartException
    {
        try{
            return __getTAPIParam().getPresentationStyle();
        }
        catch(Exception x){
            throw new ReportMartException(x);
        }
    }

    public void setControlType(int newType)
        throws ReportMartException
    {
        try{
            __getTAPIParam().setPresentationStyle( newType );
        }
        catch(Exception x){
            throw new ReportMartException(x);
        }
    }

    public void clearValidationType()
    {
        __getTAPIParam().makeStandardParameter();
    }

    public void setDynamicParameters(String tableName, 
                                     String columnName, 
                                     String filterText, 
                                     boolean isOptional,
                                     int    newType) 
        throws ReportMartException
    {
        try{
            // Written in order: type, location, optional flag, control type. If a later step
            // throws, the earlier ones stay applied.
            __getTAPIParam().setParameterType( DYNAMIC_LIST );
            __getTAPIParam().setDynamicParameter(tableName, columnName, filterText);
            setOptional( isOptional );
            setControlType( newType );
        }
        catch(Exception x){
            throw new ReportMartException(x);
        }
    }

    public String getFilterText()
        throws ReportMartException
    {
        try{
            return __getTAPIParam().getFilter();
        }
        catch(Exception e){
            throw new ReportMartException(e);
        }
    }

    /**
     * The list of values that will be displayed in the dropdown as selections.
     * @param choices Array of values in the dropdown
     */
    public void setStaticList( String[] choices, boolean isOptional, int newType)
        throws ReportMartException
    {
        try{
            __getTAPIParam().setParameterType( STATIC_LIST );
            __getTAPIParam().setStaticParameters(choices);
            // A null or empty array leaves the current value unchanged.
            if((choices != null) && (choices.length > 0))
                __getTAPIParam().setValue(choices[0]);

            setOptional( isOptional );
            setControlType( newType );
        }
        catch(Exception x){
            throw new ReportMartException(x);
        }
    }

    /**
     * The list of values that will be displayed in the dropdown as selections.
     * @param choices Array of values in the dropdown.
     * @param defaultString Sets the selected value.
     */
    public void setStaticList( String[] choices, String defaultString, boolean isOptional, int newType)
        throws ReportMartException
    {
        // A null array is treated as empty.
        if (choices == null) {
            choices = new String[0];
        }

        boolean noDefault = false;
        // With no default, the first choice is used and no reordering happens; with no choices at
        // all this throws ReportMartException.
        if (defaultString == null) {
            if((choices != null) && (choices.length > 0))
                defaultString = choices[0];
            else
                throw new ReportMartException("");
            noDefault = true;
        }

        if (!noDefault) {
            int defaultIndex = -1;
            // The match uses String.equals, so it is exact and case sensitive.
            for (int i = 0; i < choices.length; i++) {
                if (defaultString.equals(choices[i])) {
                    defaultIndex = i;
                    break;
                }
            }
            // This default does not exist in array, add it
            if (defaultIndex == -1) {
                // A default not in the list is prepended, for example "X" with {"A","B","C"} gives
                // {"X","A","B","C"}.
                String[] copyList = new String[choices.length + 1];
                copyList[0] = defaultString;
                System.arraycopy(choices, 0, copyList, 1, choices.length);
                choices = copyList;
            }
            // Switch default to beginning of array
            else if (defaultIndex != 0) {
                // This is a swap, not a shift, and it edits the caller's array: default "C" in
                // {"A","B","C"} gives {"C","B","A"}.
                String tempStr = choices[defaultIndex];
                choices[defaultIndex] = choices[0];
                choices[0] = tempStr;
            }
        }

        setStaticList(choices, isOptional, newType);
    }

    /**
        To read the value, <i>staticString[]</i>
        @return  Array of static strings.
    */
    public String[] getStaticList()
        throws ReportMartException
    {
        try {
            return __getTAPIParam().getStaticParameters();
        } 
        catch(Exception x){
            throw new ReportMartException(x);
        }
    }

    public void setValidationFunction( String functionName, boolean isOptional )
        throws ReportMartException
    {
        try {
            __getTAPIParam().setValidationFunctionName(functionName);
            setOptional( isOptional );
        }
        catch( Exception x ){
            throw new ReportMartException(x);
        }
    }

    public void setValidationFunction( String functionName, boolean isOptional, String validationMask )
        throws ReportMartException
    {
        try {
            __getTAPIParam().setValidationFunctionName(functionName);
            setOptional( isOptional );
            setValidationMask( validationMask );
        }
        catch( Exception x ){
            throw new ReportMartException(x);
        }
    }

    public String getValidationFunction()
        throws ReportMartException
    {
        try {
            return __getTAPIParam().getValidationFunctionName();
        }
        catch( Exception x ){
            throw new ReportMartException(x);
        }
    }

    public void setValidationMask( String validationMask )
        throws ReportMartException
    {
        try {
            __getTAPIParam().setEditMask( validationMask );
        }
        catch( Exception x ){
            throw new ReportMartException(x);
        }
    }

    public String getValidationMask()
        throws ReportMartException
    {
        try {
            return __getTAPIParam().getEditMask();
        }
        catch( Exception x ){
            throw new ReportMartException(x);
        }
    }

    public void setOptional( boolean isOptional )
        throws ReportMartException
    {
        try {
            __getTAPIParam().setOptional( isOptional );
        }
        catch( Exception x ){
            throw new ReportMartException(x);
        }
    }

    public boolean getOptional()
        throws ReportMartException
    {
        try {
            return __getTAPIParam().getOptional();
        }
        catch( Exception x ){
            throw new ReportMartException(x);
        }
    }

    /**
        This function associates the parameter with the specified table location.
        @param tableName   table in the data source in which to search for the column
        @param columnName  column within the table that has the desired values for this parameter
     */
    public void setParameterLocation( String tableName, String columnName )
        throws ReportMartException
    {
        try {
            // Sets the location with no filter and leaves the type, optional flag and control type
            // unchanged, unlike setDynamicParameters.
            __getTAPIParam().setDynamicParameter(tableName, columnName, null);
        }
        catch( Exception x ){
            throw new ReportMartException(x);
        }
    }

    /**
       Returns the datatype of the parameter.
       @return The datatype of this parameter.
     */
    public ParamDataType getDataType()
        throws ReportMartException
    {
        // Returns a new wrapper on each call, so compare results with ParamDataType.equals, not
        // ==.
        return new ParamDataType( __getTAPIParam().getDataType() );
    }

    /**
        Sets the datatype of the parameter.
        @param type New datatype of this parameter.
     */
    public void setDataType( ParamDataType type )
        throws ReportMartException
    {
        // A null type throws NullPointerException here, and it is not wrapped.
        __getTAPIParam().setDataType( type.getInternalDataType() );
    }

    /**
        To read the clause
        @return        The string of list restriction
     */
    public String getWhereClause() throws ReportMartException
    {
        // Reads the same filter as getFilterText.
        try {
            return __getTAPIParam().getFilter();
        } 
        catch( Exception x ){
            throw new ReportMartException(x);
        }
    }
}
