/*
 * Holds, in memory, the settings for publishing or running a program: visibility, replacement,
 * lifespan, output auto-delete, keywords, runtime flags, custom properties, owner, job parameters
 * and exception text. Every setter simply stores its argument and every getter returns the stored
 * field, with no validation or server call. The descriptor starts with defaults set in the
 * constructor and takes its owner from the given session. The reload job pair is package-private,
 * so only code in this package can attach a JobImpl.
 */
package com.garsaza.rm;

import java.util.Properties;

public class ProgramDescriptor implements Exceptionable, Message {
	/**
	 * Defaults: browsable is true, the other flags are false, lifespan is 0, and keywords and job
	 * parameters are empty arrays. If session.getUser() throws, even a NullPointerException for a
	 * null session, the catch prints the stack trace and swallows it. In that case m_user and
	 * m_jobParms stay null, because m_jobParms is assigned after the user.
	 */
	public ProgramDescriptor(Session session) {
		m_session = session;
		try {
			m_autoDelete = false;
			m_browsable = true;
			m_replace = false;
			m_replaceParms = false;
			m_lifeSpan = 0;
			m_customProps = null;
			m_desc = null;
			m_rtFlags = null;
			m_keywords = new String[0];
			m_user = m_session.getUser();

			m_jobParms = new JobParameter[0];

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setShowParameterLists(boolean flag) throws ReportMartException {
		m_showParms = flag;
	}

	public boolean getShowParameterLists() throws ReportMartException {
		return m_showParms;
	}

	public void setShowDefaultsPrompt(boolean flag)
			throws ReportMartException {
		m_showDefaults = flag;
	}

	public boolean getShowDefaultsPrompt() throws ReportMartException {
		return m_showDefaults;
	}

	public void setBrowsable(boolean flag) {
		m_browsable = flag;
	}

	public boolean getBrowsable() {
		return m_browsable;
	}

	void setReloadJob(JobImpl reloadJob) {
		m_reloadJob = reloadJob;
	}

	JobImpl getReloadJob() {
		return m_reloadJob;
	}

	public void setReplaceable(boolean flag) {
		m_replace = flag;
	}

	public boolean getReplaceable() {
		return m_replace;
	}

	public void setReplaceParms(boolean flag) {
		m_replaceParms = flag;
	}

	public boolean getReplaceParms() {
		return m_replaceParms;
	}

	public void setRerun(boolean flag) {
		m_rerun = flag;
	}

	public boolean getRerun() {
		return m_rerun;
	}

	public void setDescription(String description) {
		m_desc = description;
	}

	public String getDescription() {
		return m_desc;
	}

	/**
	 * Stores the caller's array reference as given; passing null replaces the empty-array default
	 * with null.
	 */
	public void setKeywords(String keywords[]) {
		m_keywords = keywords;
	}

	public String[] getKeywords() {
		return m_keywords;
	}

	/**
	 * Delegates to setOutputAutoDelete, so both setter/getter pairs read and write the single
	 * m_autoDelete field.
	 */
	public void setAutoDelete(boolean autoDelete) {
		setOutputAutoDelete(autoDelete);
	}

	public boolean getAutoDelete() {
		return m_autoDelete;
	}

	public void setOutputAutoDelete(boolean autoDelete) {
		m_autoDelete = autoDelete;
	}

	public boolean getOutputAutoDelete() {
		return m_autoDelete;
	}

	public void setLifespan(int lifespan) {
		m_lifeSpan = lifespan;
	}

	public int getLifespan() {
		return m_lifeSpan;
	}

	public void setRuntimeFlags(String flags) {
		m_rtFlags = flags;
	}

	public String getRuntimeFlags() {
		return m_rtFlags;
	}

	public void setCustomProperties(Properties props) {
		m_customProps = props;
	}

	public Properties getCustomProperties() {
		return m_customProps;
	}

	public void setUser(User user) {
		m_user = user;
	}

	public User getUser() {
		return m_user;
	}

	public void setGroup(Group group) {
	}

	public Group getGroup() {
		return null;
	}

	public void setJobParameters(JobParameter[] params) {
		m_jobParms = params;
	}

	public JobParameter[] getJobParameters() {
		return m_jobParms;
	}

	public void setExceptionsEnabled(boolean flag) throws ReportMartException {
		m_exceptions = flag;
	}

	public boolean getExceptionsEnabled() throws ReportMartException {
		return m_exceptions;
	}

	public void setExceptionText(String strings[])
			throws ReportMartException {
		m_exceptText = strings;
	}

	public String[] getExceptionText() throws ReportMartException {
		return m_exceptText;
	}

	public void setException(boolean enabled) throws ReportMartException {
		m_exceptionTrigger = enabled;
	}

	public boolean getException() throws ReportMartException {
		return m_exceptionTrigger;
	}

	private Session m_session;

	private boolean m_autoDelete;

	private boolean m_browsable;

	private boolean m_replace;

	private boolean m_replaceParms;

	/**
	 * m_rerun, m_showDefaults and m_showParms are not set in the constructor, so they start as
	 * false.
	 */
	private boolean m_rerun;

	private boolean m_showDefaults;

	private boolean m_showParms;

	private int m_lifeSpan;

	private JobImpl m_reloadJob;

	private Properties m_customProps;

	private String m_desc;

	private String m_rtFlags;

	private String m_keywords[];

	private User m_user;

	private JobParameter m_jobParms[];

	/**
	 * The three exception fields are package-private and start as false or null until their
	 * setters run.
	 */
	boolean m_exceptions;

	String m_exceptText[];

	boolean m_exceptionTrigger;
}
