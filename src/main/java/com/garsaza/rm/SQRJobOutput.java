package com.garsaza.rm;
 
public interface SQRJobOutput extends JobOutput {



	/**
	 * An array of SPF objects constituting the transformation of "print" for instance lines to spf statements
	 * 
	 */
	public SPFSet[] getSPFSets()
		throws ReportMartException ;


	/**
	 * An array of direct data that was created in the process of generating an output.
	 * 
	 */
	public DataObject[] getDataObjects()
		throws ReportMartException ;
}
