package com.garsaza.rm;

    /**
    The Parameter class represents a parameter in a report.
    <p>
    It has the following attributes:
    <ul>
        <li>A parameter must have a name.
        <li>A parameter may have the following optional attributes:
        <ul>
            <li><i>table</i> and <i>column</i>.
            <li><i>sequence</i>.
        </ul>
    </ul>
    A typical use of a parameter is to:
    <ul>
        <li>Retrieve a existing Parameter from a Query
        <li>Set <i>modifiable</i>.
        <li>Set the name to the name a user wants to display to browser users. Examples: Commonly used names are
            "Region" or "Country".
        <li>Set the <i>table</i> to the table from which a user is permitted to select a value for the Parameter.
            Example: If a Parameter's name is "Region", its table may be "Location".
        <li>Set the <i>column</i> to the column from which a user is permitted to select a value for the Parameter.
            Example: If a Parameter's name is "Region", its column may be "Report_Area".
        <li>Set <i>sequenceNumber</i> to the sequence in which the Parameter appears on the parameter prompt.
    </ul>
    <p>
    @see             Query
*/
public interface Parameter extends NamedObject
{
    /**
     * The parameter provides general purpose valueholder.
     */
    public final static int PARAM = 0;

    /**
     * The parameter provides optimization valueholder for bqy parameters.
     */
    public final static int BQY_PARAM = 1;

    /**
     * Further parameter kinds numbered after PARAM and BQY_PARAM; each value must stay distinct.
     */
    public final static int OLAP_VARLIMIT_PARAM = 2;
    public final static int OLAP_SLICER_PARAM = 3;
    public final static int MEMBER_SELECTOR_PARAM = 4;

    /**
     * The parameter provides general purpose valueholder.
     */
    public final static int UNVALIDATED_TYPE = 0;

    /**
     * Valid parameter types
     */
    public final static int VALIDATED_TYPE = 100;

    /**
     * ParameterImpl stores these as the parameter type in setStaticList and setDynamicParameters,
     * and getValidationType returns them.
     */
    public final static int STATIC_LIST = 1;
    public final static int DYNAMIC_LIST = 2;

    /**
     * Interface fields are implicitly public static final. These are the control types passed to
     * setControlType and as newType; their numbers do not follow declaration order.
     */
    int TEXT_EDIT = 0;
    int LISTBOX_TYPE = 3;
    int RADIOBUTN_TYPE = 2;
    int DROPDOWN_LIST_TYPE = 1;


    /**
     To read <i>modifiable</i>

     @return          <i>modifiable</i> of this Parameter.
     */
    boolean getModifiable();

    /**
        To write a new <i>modifiable</i>.
        @param modifiable   New <i>modifiable</i>.
    */
    void setModifiable( boolean modifiable );


    /**
        This function associates the parameter with the specified table location.
        @param tableName   table in the data source in which to search for the column
        @param columnName  Column within the table that has the desired values for this Parameter type
    */
    void setParameterLocation(String tableName, String columnName)
        throws ReportMartException;

    /**
     To get the table from which a user is permitted to select values for
     the parameter at runtime.
     @return          the table name
     */
    String getTableName();

    /**
     * In ParameterImpl this reapplies every dynamic setting, so it also makes the parameter a
     * DYNAMIC_LIST.
     */
    void setTableName(String tableName)
        throws ReportMartException;

    /**
     To get the column in the data source from which a user is permitted to
     select values for the parameter at runtime.
     @return          the column name
     */
    String getColumnName();

    void setColumnName(String columnName)
        throws ReportMartException;

    /**
     To read the attribute, sequenceNumber, in order to specify
     the order of the parameter list

     @return          sequenceNumber that reports the order in which the parameters are shown.
     */
    int getSequenceNumber();

    /**
     To write a new sequenceNumber, which determines the order in which
     the parameters are displayed.
     @param sequenceNumber   sequenceNumber
     */
    void setSequenceNumber( int sequenceNumber );

    /**
     * After setStaticList or setDynamicParameters, this returns STATIC_LIST or DYNAMIC_LIST
     * respectively.
     */
    int getValidationType()
        throws ReportMartException;

    int getControlType()
        throws ReportMartException;

    void setControlType(int newType)
        throws ReportMartException;

    void clearValidationType();

    /**
     * Sets the type to DYNAMIC_LIST, the source location with its filter, the optional flag and
     * the control type in one call.
     */
    void setDynamicParameters(String tableName, 
                              String columnName, 
                              String whereClause, 
                              boolean isOptional,
                              int    newType)
        throws ReportMartException;

    String getWhereClause()
        throws ReportMartException;

    /**
     * The first choice becomes the current value.
     */
    void setStaticList( String[] choices, boolean isOptional, int newType)
        throws ReportMartException;

    /**
     * defaultString is moved or added to the front of the choices, so it becomes the current
     * value.
     */
    void setStaticList( String[] choices, String defaultString, boolean isOptional, int newType)
        throws ReportMartException;

    String[] getStaticList()
        throws ReportMartException;

    void setValidationFunction( String functionName, boolean isOptional )
        throws ReportMartException;

    void setValidationFunction( String functionName, boolean isOptional, String mask )
        throws ReportMartException;

    public String getValidationFunction()
        throws ReportMartException;

    void setValidationMask( String validationMask )
        throws ReportMartException;

    public String getValidationMask()
        throws ReportMartException;

    void setOptional( boolean isOptional )
        throws ReportMartException;

    boolean getOptional()
        throws ReportMartException;
}
