/*
 * Runs an interactive console editor over an array of report parameters. updateRuntimeParam copies
 * m_params into a Vector and loops a Done/Add/Modify/Delete menu until 0 is entered. Each add or
 * modify goes through processParameter, which hands the parameter to the editor for its concrete
 * type. Those editors read every field through m_io, passing the current value along with each
 * prompt, and write the answers straight back into the parameter. When the menu ends, the Vector
 * is copied back into m_params and that array is returned.
 */
package com.garsaza.rm.testdriver;

import com.brio.one.services.bqservice.info.APICodeEnum;
import com.brio.one.services.bqservice.info.OLAPOperatorTypeEnum;
import com.garsaza.rm.BQYOLAPLimitValue;
import com.garsaza.rm.BQYOLAPLimitValueList;
import com.garsaza.rm.BQYOLAPParameter;
import com.garsaza.rm.BQYOLAPSlicerParameter;
import com.garsaza.rm.BQYParameter;
import com.garsaza.rm.JobParameter;
import com.garsaza.rm.Parameter;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.util.Vector;

/**
 * Holds the session used to create new parameters, the console reader, and the parameter array
 * being edited; every editor reads through the shared m_io.
 */
public class JobParametersMenu
{
  private InputOutput m_io;
  private Session   m_session;
  /**
   * Replaced by a freshly built array each time updateRuntimeParam finishes, so later calls start
   * from the edited list.
   */
  private Parameter[] m_params;


  /**
   * m_params must be non-null, because updateRuntimeParam reads its length straight away. Each
   * element must also be a JobParameter, because displayParams and the modify case cast list
   * elements to that type.
   */
  public JobParametersMenu(Session xSession, InputOutput xIO, Parameter[] xParams)
  {
    m_session = xSession;
    m_io = xIO;
    m_params = xParams;
  }

  /**
   * Prints one numbered line per Vector entry, starting at 1. The long view shows name and default
   * value for every entry. The short view prints subtype-specific detail, so an entry matching
   * none of the three subtypes prints nothing there.
   */
  void displayParams(Vector xParams, boolean xLongView) throws ReportMartException
  {
    JobParameter param = null;
    int i = 0;

    // Printed ahead of the list so that a selection of 0 reads as no choice, and entry n sits at
    // Vector index n-1.
    System.out.println("0) None");
    BQYParameter t2 ;
    BQYOLAPParameter t3;
    for (i = 0;  i < xParams.size(); i++)
    {
      param = (JobParameter) xParams.elementAt(i);
      if (xLongView)
        System.out.println((i + 1) + ") Parameter Name= " + param.getName() + "\tValue= " + param.getDefaultValue());
      else
      {
    	  if( param instanceof BQYParameter) 	  
    	  {	  
 		  t2 = (BQYParameter)param;	    	  
    	  System.out.println("BQYParameter Name:\t" + (i +1)+ ") "+ param.getName());
    	  // With multiple values allowed, the value array is listed one line per element and a
    	  // null array prints nothing; otherwise the single value is printed.
    	  if (t2.getAllowMultipleValues())
    	  {
    	  String[] values = t2.getValues();
    	  if( values != null)
    	  {
    	  for(int j = 0; j< values.length; j++)
    	  {
    		  System.out.println("\tValue = "+ values[j]);    		  
    	  }
    	  }
    	  }
    	  else
    	  System.out.println("\tValue = "+ t2.getValue());    		  
    	  }
    	  else
    	  if (param instanceof BQYOLAPParameter)
    	  {
    		  t3 = (BQYOLAPParameter) param ;
    		  System.out.println("BQYOLAPParameter Name:\t" + (i +1)+ ") "+ param.getName());
    		  System.out.println("Dimension Name  "+  t3.getDimensionName());
    		  System.out.println("Hierarchy Name  "+  t3.getHierarchyName());
    	  }
    	  else
    		  if( param instanceof BQYOLAPSlicerParameter)    		  
    		  {
    			  BQYOLAPSlicerParameter t4 ;
    			  t4 = (BQYOLAPSlicerParameter)param;    
    			  System.out.println("BQYOLAPSlicerParameter Name:\t" + (i +1)+ ") "+ param.getName());
    			  System.out.println("Dimension Name  "+  t4.getDimensionName());
    			  System.out.println("Level Name  "+  t4.getLevelName());
    		  }
       }  
      }
  }


/**
 * The name is asked for only when modifying, because a new parameter already received its name
 * when it was constructed; the default value is asked for in both cases.
 */
void processJobParameter(JobParameter xParam, boolean xModify) throws ReportMartException
  {
    
    if (xModify)
    {
      String name = xParam.getName();
      xParam.setName(m_io.getString("\n\nCurrent Name " + name + ";  Enter parameter name: ", name));
    }
    String defaultValue = xParam.getDefaultValue();
    xParam.setDefaultValue(m_io.getString("\nEnter Default Value: ", defaultValue));
    
  }

/**
 * Walks every BQY field in a fixed order, prompting with the current value where the parameter has
 * a getter for it. The per-cycle fields (custom SQL, enabled, include nulls, prompt flag, values)
 * are indexed by the cycle number i.
 */
void processBQYParameter(BQYParameter xParam , boolean xModify) throws ReportMartException
{
	if(xModify)
	{
		// print shows the existing state before editing.
		xParam.print();
		String name = xParam.getName();
		xParam.setName(m_io.getString("\n\nEnter parameter name: ", name));
	}
	String sectionName = xParam.getSectionName();
	xParam.setSectionName(m_io.getString("\nEnter BQ section name name: ", sectionName));	
	xParam.setLimitOperator(m_io.getString("\nEnter limit operator (String) ", xParam.getLimitOperator() ));
	xParam.setNegate(m_io.getBoolean("\nEnter negate ", xParam.getNegate())); 
	xParam.setLimitStateType(m_io.getInt("\nEnter the limit state type (int) ", xParam.getLimitStateType()));
	xParam.setProcessingSectionName(m_io.getString("\nEnter Processing Section Name", xParam.getProcessingSectionName() ));
	xParam.setDataModel(m_io.getBoolean("\nEnter Whether it is a Data Model ", xParam.isDataModel()));
	xParam.setDerivedTable(m_io.getBoolean("\nEnter Whether it is Derived Table ", xParam.isDerivedTable()));
	xParam.setParameterValueType(m_io.getInt("\nEnter parameter value type: (0=Normal; 1=BQ Stored Procedure; 2=BQ Variable Limit; \n3=BQ MDD Variable Limit - TOP; 4=BQ MDD Variable Limit - SIDE; 5=BQ MDD Variable Limit - FACT; 6=BQ MDD Slicer): ", xParam.getParameterValueType() ));
	xParam.setPrompt(m_io.getString("\tEnter prompt (String) ", xParam.getPrompt()));
	xParam.setStoredProcName(m_io.getString("Entered stored procedure name ",xParam.getStoredProcName() )); 	
	xParam.setVariablePosition(m_io.getInt("\nEnter the variable position (int) ")); 	
	// A count below 1 skips this block, leaving the existing custom values untouched.
	int k  = m_io.getInt("\nEnter the number of custom values: ", 0);  
  	if (k >= 1)
  	{
  		String[] vals = new String[k];
  		String val = null;
  	
  		for (int i = 0; i< k; i++)
  		{
  			// Repeats the prompt until m_io returns a non-null string, so every slot in vals ends
  			// up filled.
  			for (val = null ; ;)
  			{
  				val =  m_io.getString("\nEnter parameter value "+(i+1) + ":");
  				if (val != null)
  				{
  					vals[i] = val;
  					break;
  				}
  			}
  		}
  		
  		xParam.setCustomValues(vals);
  	}
  	// Each cycle i stores its own settings through the index-taking setters. With the default of
  	// 1, only cycle 0 is edited.
  	int l  = m_io.getInt("\nEnter the number of cycles ", 1);
  	for (int i = 0; i< l; i++)
  	{
  	  System.out.println("\nEnter the following values for cycle " + i);
	  xParam.setCustomSQL(m_io.getString("\nEnter custom SQL ", xParam.getCustomSQL(i)), i); 	
  	  xParam.setEnabled(m_io.getBoolean("\nEnter true for the parameter to be enabled else false ", xParam.getEnabled(i)), i);
  	  xParam.setIncludeNulls(m_io.getBoolean("\n Enter true to include nulls else false ", xParam.getIncludeNulls(i)), i);
  	  xParam.setIsPrompt(m_io.getBoolean("\n Enter isPrompt ", xParam.isPrompt(i)), i);
  	  String val = null;
  	  // A count of 1 stores a single value, prompting with the current one. A count above 1 stores
  	  // an array and switches multiple values on. A count of 0 or less leaves the cycle's values
  	  // unchanged, because val and vals both stay null.
  	  int k1 = m_io.getInt("Enter the number of parameter values: ", 1);  
  	  String[] vals = null;
  	  if (k1 == 1)
  	  {
  	      val =  m_io.getString("\nEnter value/default value for this parameter:", xParam.getValue(i));
  	  }
  	  else if(k1 > 1 )
  	  {
  	  	  // Only ever set to true here, so an earlier multiple-value setting stays in force when a
  	  	  // later cycle enters one value.
  	  	  xParam.setAllowMultipleValues(true);	
  	  	  vals = new String[k1];
  	  	  for (int j = 0; j< k1; j++)
  	  	  {
  	  	  	for (String entry = null ; ;)
  	  	  	{
  	  	  		entry =  m_io.getString("\nEnter parameter value "+(j+1) + ":");
  	  	  		if (entry != null)
  	  	  		{
  	  	  			vals[j] = entry;
  	  	  			break;
  	  	  		}
  	  	  	}
  	  	  }
  	  }
  	  if (val != null)
  	    xParam.setValue(val, i);
  	  if (vals != null)
  	    xParam.setValueArray(vals, i); 
  	}
  	xParam.setSequenceNumber(m_io.getInt("\nEnter sequence number for this parameter:", xParam.getSequenceNumber()) );
  	// Type 2 collects table, column and WHERE clause for a dynamic list, and type 1 collects
  	// static values. Any other number applies only the control type, with neither list setter
  	// called.
  	int type = m_io.getInt("\nEnter parameter type (0=STANDARD; 1=STATIC LIST; 2=DYNAMIC LIST): ", xParam.getValidationType()); 
  	int style = m_io.getInt("\nEnter presentation style (0=TEXT EDIT; 1=DROPDWON LIST; 2=RADIO BUTTONS): ", xParam.getControlType()); 
  	boolean optional = m_io.getBoolean("\nEnter optional: ", xParam.getOptional());
  	String tableName = null, columnName = null, whereClause = null;
  	String[] values = null;
  	if (type == 2)
  	{
  		tableName = m_io.getString("\nEnter table name: ", xParam.getTableName());
  		columnName = m_io.getString("\nEnter column name: ", xParam.getColumnName());
  		whereClause = m_io.getString("\nEnter WHERE clause: ", xParam.getWhereClause());
  	}
  	else if (type == 1)
  	{
  	  // The existing static list is not offered as a default; the user re-enters the count and
  	  // every value.
  	  k = m_io.getInt("\nEnter the number of static values: ", 0);  
  	  Vector v = new Vector(k);
  	  for (int i = 0; i < k; i++)
  	  {
  		// Null answers are skipped rather than retried, so the Vector may hold fewer than k
  		// strings before copyInto fills values from the start.
  		String val = m_io.getString("Enter value: ");  
  		if (val != null)
  		  v.addElement(val);
  	  }
  		values = new String[k];
  		v.copyInto(values); 
  	}
  	// Applied regardless of type, before the list setters, which also receive style.
  	xParam.setControlType(style);
  	if (type == 2)
  	  xParam.setDynamicParameters(tableName, columnName, whereClause, optional, style);
  	else if (type == 1)
  	  xParam.setStaticList(values, optional, style);
  	

}


/**
 * Edits an OLAP parameter's section, dimension, hierarchy, database code and label position, then
 * builds one limit value list per cycle. The prompts asked for each limit value depend on the
 * database code and the label position. Float.parseFloat throws NumberFormatException for
 * non-numeric measure input, and that exception propagates out of the menu loop.
 */
void processBQYOLAPParameter(BQYOLAPParameter xParam , boolean xModify) throws ReportMartException , NumberFormatException
{
	if(xModify)
	{
		xParam.print();
		String name = xParam.getName();
		xParam.setName(m_io.getString("\n\nEnter parameter name: ", name));
	}
	String sectionName = xParam.getSectionName();
	xParam.setSectionName(m_io.getString("\nEnter BQ section name name: ", sectionName));	
	String dimensionName = xParam.getDimensionName();
	xParam.setDimensionName(m_io.getString("\nEnter Dimension name:", dimensionName));
	String hierarchyName = xParam.getHierarchyName();	
	xParam.setHierarchyName(m_io.getString("\nEnter Hierarchy Name:", hierarchyName)); 	
	// Prints the three accepted codes so the user can type one exactly; the later comparisons use
	// String.equals, so the match is case-sensitive.
	System.out.print(" available datadase codes \n" + APICodeEnum.API_CODE_ESSBASE.valueAsString() 
			+ "\n" + APICodeEnum.API_CODE_DB2OLAP.valueAsString() 
			+ "\n" + APICodeEnum.API_CODE_OLEDB.valueAsString() 
			+ "\n");	
	String databseCode =   xParam.getDatabaseCode();	
	databseCode = m_io.getString("\nEnter database code: Enter a string from above", 
  			databseCode);
	xParam.setDatabaseCode(databseCode);
	// 1, 2 and 3 set top, side and measure respectively. Any other number sets none of them, and 3
	// is also what selects the measure branch for Essbase and DB2 OLAP below.
	int  labelPosn = m_io.getInt("\nEnter 1 from Top Label, 2 for Side label and 3 for measure:", 1);
	if(labelPosn == 1)
		xParam.setTop(true);
	else if(labelPosn == 2)
		xParam.setSide(true);
	else if (labelPosn ==3)
		xParam.setMeasure(true);
 
  	int l  = m_io.getInt("\n Enter the number of cycles ", 1);
  	
  	for (int i = 0; i< l; i++)
  	{
	  // The enabled/disabled answer is stored through setIgnoreLimit for cycle i, defaulting to
	  // true.
	  xParam.setIgnoreLimit(m_io.getBoolean("\n Enter true for the parameter to be enabled else false ", true), i); 	
  	  xParam.setPrompt(m_io.getBoolean("\n Enter true for the parameter to be prompt else false ", false), i);
  	  // The code check happens inside the value loop, so with a count of 0 an unrecognised code is
  	  // never reported and an empty list is stored.
  	  int k1 = m_io.getInt("\nEnter the number of parameter values: ", 0);  
  	  BQYOLAPLimitValueList  vals = new BQYOLAPLimitValueList();
  	  for(int j=0; j<k1; j++)
  	  {
  		  BQYOLAPLimitValue  val = new BQYOLAPLimitValue();  		  
  		  // OLE DB takes operator based limits; Essbase and DB2 OLAP depend on the label position
  		  if(!( databseCode.equals(APICodeEnum.API_CODE_ESSBASE.valueAsString()) || databseCode.equals(APICodeEnum.API_CODE_DB2OLAP.valueAsString())))
  		  {
  		  if( databseCode.equals(APICodeEnum.API_CODE_OLEDB.valueAsString()))
  		  {
  			  System.out.println("Avaiable operator types:\n" + 
  				  "OPTYPE_SELECTMEMBERSFROMDB=1;\n" + 
  				  "OPTYPE_SELECTBYMEASURE=3 \n" + 
  				  "OPTYPE_TOPN=4; \n" + 
  		    	  "OPTYPE_TOPNPERCENT=5; \n" + 
  				  "OPTYPE_BOTTOMN=6; \n" + 
  				  "OPTYPE_BOTTOMNPERCENT=7; \n" + 
  				  "OPTYPE_TOPSUM=8; \n" + 
  				  "OPTYPE_BOTTOMSUM=9; \n"); 
  		// The number typed is passed to setOLAPOperatorType as entered; the printed list is
  		// guidance only.
  		int opcode = m_io.getInt("Enter the operator type: ");  		 
  		  
        val.setOLAPOperatorType( opcode );

        System.out.print("Available data operators: " +
        		"DATAOP_EQUAL = 0; \n " +
                "DATAOP_NOTEQUAL = 1; \n " +
                "DATAOP_LESSTHAN = 2; \n " +
                "DATAOP_LESSTHANOREQUAL = 3; \n " +
                "DATAOP_GREATERTHAN = 4; \n " +
                "DATAOP_GREATERTHANOREQUAL = 5\n"  );
        val.setOLAPDataOperatorType(m_io.getInt("\nEnter data operator type:"));
        // The operator number chooses which extra fields are asked for: 1 takes string and unique
        // values, and 3 takes a measure value and top measure. Every other number, including the
        // TOPN and BOTTOM codes, takes a top index and top measure.
        if (opcode == OLAPOperatorTypeEnum.OPTYPE_SELECTMEMBERSFROMDB.value())
        {
      	  val.setStringValue(m_io.getString("\nEnter string value:")); 
      	  val.setUniqueValue(m_io.getString("\nEnter unique Value:")); 
        }
        else if(opcode == OLAPOperatorTypeEnum.OPTYPE_SELECTBYMEASURE.value())
        {
      	  val.setMeasureValue(Float.parseFloat(m_io.getString("\nEnter measure value: ")));
      	  val.setTopMeasure(m_io.getString("\nEnter top measure : "));
        }
        else
        {
      	  val.setTopIndex(m_io.getInt("\nEnter top index:"));
      	  val.setTopMeasure(m_io.getString("\nEnter top measure : "));  
        }
  	      }
  	        else  
  		  { 
  		  // Returns from the whole method. Lists stored for earlier cycles are kept, but the
  		  // current cycle's list is never stored.
  		  System.out.println("**********invalid databse code*************");
  		  return ;}    		  
  	  }
  	  
  		  else
  		  {  		        
    	  // Measure-label limits for Essbase and DB2 OLAP compare a measure value at a column
    	  // index, so no operator type is asked for in this branch.
    	  if(labelPosn == 3)
    	  {
            System.out.print("Available data operators: \n " +
	                "DATAOP_EQUAL = 0;\n " +
	                "DATAOP_NOTEQUAL = 1; \n " +
	                "DATAOP_LESSTHAN = 2; \n " +
	                "DATAOP_LESSTHANOREQUAL = 3; \n " +
	                "DATAOP_GREATERTHAN = 4; \n " +
	                "DATAOP_GREATERTHANOREQUAL = 5 \n"  );
            val.setOLAPDataOperatorType(m_io.getInt("\nEnter data operator type:", 0));  
            val.setMeasureValue(Float.parseFloat(m_io.getString("\nEnter measure value: ")));  
            val.setColumnIndex(m_io.getInt("\nEnter column index:", 0));
	
    	  }
    	  else
    	  {  
    		  System.out.println("  Available operator types: " +
    				  "\nOPTYPE_SELECTMEMBERS=0 " +
    				  "\nOPTYPE_SELECTMEMBERSFROMDB=1 " + 
    				  "\n OPTYPE_TOPN=4 " + 
    				  "\n OPTYPE_BOTTOMN=6 " + 
    				  "\n  OPTYPE_UDA=10 " +
    				  "\n OPTYPE_SUBSTITUTIONVARIABLES=12 \n");
    	  // Defaults to 0, the select-members operator. Numbers outside the listed branches get no
    	  // extra prompts, leaving only the operator and data operator set.
    	  int opcode = m_io.getInt("\nEnter the operator type:chose a int from above ",0); 
    	  val.setOLAPOperatorType(opcode);  
    	  val.setOLAPDataOperatorType(m_io.getInt("\nEnter data operator type: " +
                  "DATAOP_EQUAL=0" +
                  " or DATAOP_MATCHMEMBER=6" +
                  " or DATAOP_UNDEFINED = 11", 0));  	
    	  if (opcode == OLAPOperatorTypeEnum.OPTYPE_SELECTMEMBERSFROMDB.value())
          {
        	  val.setStringValue(m_io.getString("\nEnter string value:")); 
        	  val.setUniqueValue(m_io.getString("\nEnter unique Value:"));  
          }
          else if( opcode == OLAPOperatorTypeEnum.OPTYPE_SELECTMEMBERS.value())
          {
        	  val.setStringValue(m_io.getString("\nEnter string value:"));      
          }
          else if( opcode == OLAPOperatorTypeEnum.OPTYPE_TOPN.value() ||opcode == OLAPOperatorTypeEnum.OPTYPE_BOTTOMN.value())
          {
        	  val.setColumnIndex(m_io.getInt("\nEnter column index:"));      
        	  val.setTopIndex(m_io.getInt("\nEnter top index:"));  
          }
          else if( opcode == OLAPOperatorTypeEnum.OPTYPE_UDA.value() || opcode == OLAPOperatorTypeEnum.OPTYPE_SUBSTITUTIONVARIABLES.value() )   
          {
        	  val.setStringValue(m_io.getString("\nEnter string value:")); 
           
          }
         
        	
    	  }
  		  }
    	// Adds the value at position j, so the list keeps the order of entry.
    	vals.addElementAt(j,val);
  	  }
  	xParam.setBQYOLAPLimitValueList( vals, i);
  	}
  	
}
	  		  
/**
 * Edits a slicer's section, dimension and level, then stores, for each cycle, three parallel
 * arrays of script, unique name and display name. Element j of each array belongs to the same
 * slicer member. A count of 0 stores empty arrays, and a negative count throws
 * NegativeArraySizeException when the arrays are allocated.
 */
void processBQYOLAPSlicerParameter(BQYOLAPSlicerParameter xParam , boolean xModify) throws ReportMartException
{
	if(xModify)
	{
		xParam.print();
		String name = xParam.getName();
		xParam.setName(m_io.getString("\n\nEnter parameter name: ", name));
	}
	String sectionName = xParam.getSectionName();
	xParam.setSectionName(m_io.getString("\nEnter OLAP section name: ", sectionName));	
	String dimensionName = xParam.getDimensionName();
	xParam.setDimensionName(m_io.getString("\nEnter Dimension name:", dimensionName));
	String levelName = xParam.getLevelName();	
	xParam.setLevelName(m_io.getString("\nEnter level Name:", levelName)); 
 
  	int l  = m_io.getInt("\n Enter the number of cycles ", 1);
  	
  	for (int i = 0; i< l; i++)
  	{
  	  int k1 = m_io.getInt("\nEnter the number of parameter values: ", 0);  
  	  String  script[] = new String[k1];
  	  String  uniquName[] = new String[k1];
  	  String  displayName[] = new String[k1];
  	  for(int j=0; j<k1; j++)
  	  {
  		script[j]  = m_io.getString("\nEnter script: ");  		 
  		uniquName[j] = m_io.getString("\nEnter unique name: ");
  		displayName[j] = m_io.getString("\nEnter display name: "); 	          
  	  }  	  
  	  xParam.setScript(script, i);
  	  xParam.setUniqueName(uniquName, i);
  	  xParam.setDisplayName(displayName, i); 
  	}
  		 
 
	}
   


  /**
   * The JobParameter test comes last because each of the other types can be assigned to a
   * JobParameter; placed earlier, it would catch them all. A null argument matches no branch and
   * nothing happens.
   */
  void processParameter(JobParameter xParam, boolean xModify) throws ReportMartException
  {
	  if (xParam instanceof BQYParameter)
	  {    
		  processBQYParameter((BQYParameter)xParam,xModify);
	  }
	  else if (xParam instanceof BQYOLAPParameter)
	  {    
		  processBQYOLAPParameter((BQYOLAPParameter)xParam,xModify);
	  }
	  else if (xParam instanceof BQYOLAPSlicerParameter)
	  {    
		  processBQYOLAPSlicerParameter((BQYOLAPSlicerParameter)xParam,xModify);
	  }
	  else if (xParam instanceof JobParameter)
	  {    
		  processJobParameter(xParam,xModify);
	  }
  }

/**
 * The edits happen on a Vector so adds and deletes can change the count; m_params is rebuilt only
 * once the user enters 0.
 */
Parameter[] updateRuntimeParam() throws ReportMartException {
	int method = 0;
	String personName = null;
	JobParameter param = null;
	Vector params = new Vector();
	int parmLength =  m_params.length;
	int index =0;
	for(index = 0; index< parmLength ; index ++)
	{
	  // The class name is printed so the user can see which editor a modify will open.
	  params.addElement(m_params[index]);
	  System.out.println("Parameter Class:  "+  m_params[index].getClass().getName());
	}
	displayParams(params, true);
	do {
		// Numbers other than 0 to 3 match no case, so the menu simply repeats.
		method = m_io.getInt("\n\n0) Done\n1) Add\n2) Modify\n3) Delete", 0);
		param = null;
		int xSelection = 0;

		switch (method) {
		case 1: // add parameter
			// Type 1 is handled by a separate if, which is harmless because 1 matches none of the
			// later tests. A number outside 1 to 4 leaves param null, so processParameter does
			// nothing and the null check below keeps it out of the list.
			int newPType = m_io.getInt("\n\nParmeter Type ? \n1) JobParameter \n2)BQYParameter \n3) OLAP V L \n4)OLAPSlicer");
			personName = m_io.getString("Enter the Name of the Parameter","newParemeter");
			if(newPType ==1)
			{
			param = new JobParameter(m_session, personName);
			}
			if(newPType ==2)
			{
			param = new BQYParameter(m_session, personName);
			}
			else if(newPType ==3)
			{				
			param = new BQYOLAPParameter(m_session, personName);
			}
			else if(newPType ==4)
			{				
			param = new BQYOLAPSlicerParameter(m_session, personName);
			}
			processParameter(param, false);
			if (param != null)
				params.addElement(param);
			break;

		case 2: // modify parameter
			displayParams(params, true);
			xSelection = m_io.getInt("Select the item to be Modified: ", 0);
			// Selection 0, or any number past the end, cancels the action. For example, with 3
			// entries, selecting 2 edits Vector index 1, while 4 does nothing.
			if (xSelection <= 0 || xSelection > params.size())
				break;
			// The Vector holds the same objects, so processParameter edits the parameter in place
			// without putting it back.
			param = (JobParameter) params.elementAt(xSelection - 1);
			System.out.println("Class " + param.getClass().getName());
			processParameter(param, true);
			break;

		case 3: // delete parameter
			displayParams(params, true);
			xSelection = m_io.getInt("Select the item to be Deleted: ", 0);
			if (xSelection <= 0 || xSelection > params.size())
				break;
			// Later entries shift down one place, so the list must be redisplayed before another
			// selection; the modify and delete cases both do this.
			params.removeElementAt(xSelection - 1);
			break;
		}
	} while (method != 0);
	int paramsLength = params.size();
	System.out.println("Number of elements  "+ paramsLength);
// The returned array is also the one kept in m_params, so a caller holding it shares it with this
// menu.
m_params = new Parameter[paramsLength];
	for(index =0;index<paramsLength;index++)
	{
		m_params[index] = (Parameter) params.elementAt(index) ;
	}
	System.out.println("Length of Array  "+ m_params.length);
	return m_params;
}


}
