/*
 * Declares the run settings of an executable item as get and set pairs. They cover
 * table-of-contents and UID switches, runtime parameters, rerun, a flags string, output lifespan
 * and auto-delete, database login and connect string, custom forms, job cycles and prompt display
 * switches. Alongside them sits execute, which starts a run.
 */
package com.garsaza.rm;

public interface Executable
{
	boolean getHTMLToc() throws ReportMartException;

	void setHTMLToc(boolean flag) throws ReportMartException;

	boolean getUIDFlag() throws ReportMartException;

	void setUIDFlag(boolean flag) throws ReportMartException;

	Parameter[] getRuntimeParameters() throws ReportMartException;

	void setRuntimeParameters(Parameter[] parms) throws ReportMartException;

	boolean getRerun() throws ReportMartException;

	void setRerun(boolean rerun) throws ReportMartException;

	String getFlags() throws ReportMartException;

	void setFlags(String flags) throws ReportMartException;

	int getOutputLifeSpan() throws ReportMartException;

	void setOutputLifeSpan(int nhours) throws ReportMartException;

	boolean getOutputAutoDelete() throws ReportMartException;

	void setOutputAutoDelete(boolean flag) throws ReportMartException;

	String getDBUserName() throws ReportMartException;

	void setDBUserName(String name) throws ReportMartException;

	String getDBPassword() throws ReportMartException;

	void setDBPassword(String pass) throws ReportMartException;

	String getDBConnectString() throws ReportMartException;

	void setDBConnectString(String conn) throws ReportMartException;

	ObjectID[] getCustomForms() throws ReportMartException;

	void setCustomForms(ObjectID[] frmID) throws ReportMartException;

	JobCycle[] getJobCycles() throws ReportMartException;

	void setJobCycles(JobCycle[] cyc) throws ReportMartException;

	void setShowParameterLists(boolean flag) throws ReportMartException;

	boolean getShowParameterLists() throws ReportMartException;

	void setShowDefaultsPrompt(boolean flag) throws ReportMartException;

	boolean getShowDefaultsPrompt() throws ReportMartException;

	/**
	 * execute takes parameters, output format, user, password and language on each call and
	 * returns the resulting JobOutput.
	 */
	JobOutput execute(Parameter[] params, String format, String user, String password,
			String language) throws ReportMartException;
}
