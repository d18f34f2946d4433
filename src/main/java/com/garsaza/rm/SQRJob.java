package com.garsaza.rm;

/**
 * This class serves as either an SQR program definition or an execution
 * reference.
 */
  
public interface SQRJob extends Job, Exportable { 


	/**
	 * if this flag is set to true request an output file in BQD format.
	 */

	public boolean getBQDOutput () throws ReportMartException ;
	public void setBQDOutput (boolean value) throws ReportMartException ;


	/**
	 * if this flag is set to true request an output file in CSV format.
	 */

	public boolean getCSVOutput () throws ReportMartException ;
	public void setCSVOutput (boolean value) throws ReportMartException ;


	/**
	 * if this flag is set to true request an output file in HP format.
	 */

	public boolean getHPOutput () throws ReportMartException ;
	public void setHPOutput (boolean value) throws ReportMartException ;


	/**
	 * Indicates if a table of contents is desired for the HTML report
	 * 
	 */

	public boolean getHTMLtoc () throws ReportMartException ;
	public void setHTMLtoc (boolean value) throws ReportMartException ;


	/**
	 * if this flag is set to true request an output file in HTML format.
	 */

	public boolean getHTMLOutput () throws ReportMartException ;
	public void setHTMLOutput (boolean value) throws ReportMartException ;


	/**
	 * if this flag is set to true request an output file in LP format.
	 */

	public boolean getLPOutput () throws ReportMartException ;
	public void setLPOutput (boolean value) throws ReportMartException ;


	/**
	 * if this flag is set to true request an output file in PDF format.
	 */

	public boolean getPDFOutput () throws ReportMartException ;
	public void setPDFOutput (boolean value) throws ReportMartException ;


	/**
	 * if this flag is set to true request an output file in RTF/Word format.
	 */

	public boolean getWordOutput () throws ReportMartException ;
	public void setWordOutput (boolean value) throws ReportMartException ;


	/**
	 * if this flag is set to true request an output file in Excel format.
	 */

	public boolean getExcelOutput () throws ReportMartException ;
	public void setExcelOutput (boolean value) throws ReportMartException ;


	/**
	 * if this flag is set to true request an output file in PPT format.
	 */

	public boolean getPPTOutput () throws ReportMartException ;
	public void setPPTOutput (boolean value) throws ReportMartException ;


	/**
	 * if this flag is set to true request an output file in PS format.
	 */

	public boolean getPSOutput () throws ReportMartException ;
	public void setPSOutput (boolean value) throws ReportMartException ;


	/**
	 * if this is set to true request an output file in all supported outputs
	 */

	public void setAllOutput (boolean value) throws ReportMartException ;



	/**
	 * Command line options to be passed to transformer.
	 * 
	 */

	public void setCommandLineOptions(String s) throws ReportMartException ;
	public String getCommandLineOptions() throws ReportMartException ;


	/**
	 * An array of DataObject's representing the customized forms associated with the an SQR program
	 * 
	 */

	public DataObject[] getCustomForm()
		throws ReportMartException ;
	public void setCustomForm(DataObject[] customForm)
		throws ReportMartException ;


	/**
	 * Replace the contents of the SQR job with the one described in a local
	 * file.
	 */

	public void replaceContentsFromFile(String localFileName, SQRProgramDescriptor descriptor) throws ReportMartException;


	/**
	 * A list of parameters prompted for through SQR's ASK statement.
	 * 
	 */

	public AskParameter[] getAskParameters()
		throws ReportMartException ;

	/**
	 * A list of parameters prompted for through SQR's ASK statement. 
	 * array is a set of AskParameter names: only need one name per Ask item.
	 */
	public void setAskParameters(String[] askParameterNames)
		throws ReportMartException ;

	/**
	 * A list of parameters prompted for through SQR's ASK statement. 
	 * 
	 */
	public void setAskParameters(AskParameter[] askParameters)
		throws ReportMartException ;

	/**
	 * True indicates that this SQR Program has been successfully compiled.
	 *	
	 */

	public boolean isCompiled() 
		throws ReportMartException ;


	/**
	 * The single "ini" file associated with an SQR program.
	 * 
	 */

	public DataObject getINIFile()
		throws ReportMartException ;
	public void setINIFile(String iniFile)
		throws ReportMartException ;

    /** some SQRs are set up as services with subservices so set this here */
    public String getSubservice() throws ReportMartException;
	public void setSubservice(String subservice) throws ReportMartException;
    /** set i.d. of the database to run "subservice" in */
    public String getSubserviceDb() throws ReportMartException;
	public void setSubserviceDb(String subservicedb) throws ReportMartException;

				
	/**
	 * Whether this SQR Program requires db information added to the SQR 
	 *  environment when submitted to Transformer.
	 */

	public void setDBInfoRequired(boolean value)
		throws ReportMartException ;
	public boolean isDBInfoRequired()
		throws ReportMartException ;


	/**
	 * A list of data files associated with this sql report.
	 * 
	 */

	public DataObject[] getDataFiles()
		throws ReportMartException ;
	public void setDataFiles(DataObject[] dataFiles)
		throws ReportMartException ;


	/**
	 * A list of SPF input files associated with this sql report.
	 * 
	 */

	public DataObject[] getSPFFiles()
		throws ReportMartException ;
	public void setSPFFiles(DataObject[] spfFiles)
		throws ReportMartException ;


	/**
	 * A complete list of includes associated with this sql report.
	 * 
	 */

	public DataObject[] getIncludeFiles()
		throws ReportMartException ;
	public void setIncludeFiles(DataObject[] includeFiles)
		throws ReportMartException ;


	/**
	 * Whether this SQR job is "secured".
	 * 
	 */
	public boolean isSecure()
		throws ReportMartException ;
}
