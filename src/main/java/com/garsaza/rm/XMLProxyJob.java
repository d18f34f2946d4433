package com.garsaza.rm;

import java.net.URL;
import java.util.Hashtable;

import org.xml.sax.Attributes;


/** This class represents a program file. */

public class XMLProxyJob
    extends XMLProxyCollection
    implements Job
{
    /**
     * Each entry pairs an XML element name, in lower case, with the setter that receives its value
     * as an XMLProxyRoot.
     */
    private static final Hashtable s_methodTable = checkMethodTable(XMLProxyJob.class,
        new String[][] {
            { "dbconnectstring",    "setDBConnectString" },
            { "dbpassword",         "setDBPassword" },
            { "dbusername",         "setDBUserName" },
            { "exceptionsenabled",  "setExceptionsEnabled" },
            { "exception",          "setException"},
            { "exceptiontext",      "setExceptionText" },
            {"clientfilename", "setClientFilename"},
            {"flags", "setFlags"},
            {"outputautodelete", "setOutputAutoDelete"},
            {"outputlifespan", "setOutputLifeSpan"},
            {"parameters", "setParameters"},
            {"uidflag", "setUIDFlag"},
            {"showdefaultsprompt", "setShowDefaultsPrompt"},
            {"showparameterlists", "setShowParameterLists"}});


    /**
     * Appended to imported ids so two jobs with the same name still get distinct ids, e.g.
     * "$job:Sales:0" and "$job:Sales:1".
     */
    private static int s_sequence = 0;
    
    
    /**
     * Bits 10 and 11 of m_flags, values 1024 and 2048.
     */
    protected static final int FLAG_UID           = 1 << 10;
    protected static final int FLAG_OUTP_AUTODELETE = 1 << 11;
    /**
     * Highest flag bit this class uses; any further flag needs a bit above 1 << 11.
     */
    protected static final int FLAG_LAST = FLAG_OUTP_AUTODELETE;
    
    
    private String[] m_jparams;
    private XMLProxyArray m_jobParams;
    private String m_jobFlags = "";
    private String m_clientFilename;
    private int m_lifeSpan;
    private OutputMask m_outMask;
    private String m_dbUserName;
    private String m_dbpwd;
    private String m_connect;
    
    boolean m_exEnabled = false;
	String [] m_exceptText;
	boolean m_exception;
    boolean m_showParms; 
    boolean m_showDefaults;
    
    protected XMLProxyJob( String id)
    {
        super( id);
    }

    protected XMLProxyJob( String id, String path, Attributes attr,
                           ImportPolicy policy, Hashtable methodTable)
    {
        // This class's element table is merged with the caller's table, so both sets of elements
        // are accepted.
        super( id, path, attr, policy, mergeTables( s_methodTable, methodTable));
    }

    public XMLProxyJob( String path, Attributes attr, ImportPolicy policy)
    {
        // The sequence suffix keeps ids unique across imports; attr must carry a "name" attribute
        // or the id contains "null".
        super( "$job:" + attr.getValue( "name") + ":" + s_sequence++, path, attr, policy, s_methodTable);
    }

    public XMLProxyJob( String name, String description, Category parent)
    {
        // Id has no sequence suffix, so two jobs built this way with the same name share an id.
        super( "$job:" + name);
        try
        {
            setName( name);
            setDescription( description);
            setParentCategory( parent);
        }
        catch ( Exception e)
        {
        	// Setter failures are only logged; the object is still constructed.
        	e.printStackTrace( s_debugStream);
        }
    }
    
    protected boolean isReferenceable()
    {
        return true;
    }

    /**
     * Sets the UID flag.
     */
    void setUIDFlag()
    {
    	m_flags.set(FLAG_UID);
    }
    
    void clearUIDFlag()
    {
    	m_flags.clear(FLAG_UID);
    }
    

    /**
     * Returns the UID flag
     * @return the UID flag
     */
    public boolean getUIDFlag()
    {
    	return m_flags.isSet(FLAG_UID);
    }

     /**
     * Sets or clears the UID flag
     * @param max the UID flag
     */
    public void setUIDFlag(boolean max)
    {
    	if(max)
    		setUIDFlag();
    	else
    		clearUIDFlag();
    }

    /**
     * @xmlflag hidden
     */
    public void setUIDFlag(XMLProxyRoot xmlProxyRoot) 
    {
    	// The root must not be null. Only the text "true", in any case, sets the flag; any other
    	// text clears it.
    	setUIDFlag(new Boolean(xmlProxyRoot.toString()) .booleanValue());
    }
            
	/**
	 * Returns all parameters of the object
	 * @return Returns all parameters of the object
	 */
	public Parameter[] getParameters()
	{
		return null;
	}
	
	public void setParameters(String[] in)
	{
		m_jparams = in;
	}

	public void setParameters(XMLProxyRoot xmlProxyRoot)
	{
		// The root must be an XMLProxyArray or this throws ClassCastException.
		m_jobParams = (XMLProxyArray)xmlProxyRoot;
		// The plain string parameters are reset to empty, so only m_jobParams feeds
		// getInputParameters.
		setParameters(new String[0]);
	}

	public void setRuntimeParameters(JobParameter [] parms) throws ReportMartException {
		return;
	}

	/**
	 * Returns all input parameters
	 * @return Returns all input parameters
	 * @throws ReportMartException
	 */
	public JobParameter[] getInputParameters(Session t_ses) throws ReportMartException
	{
		// With no imported parameters an empty array is returned, never null.
		JobParameter result[] = new JobParameter[0];
		if (m_jobParams != null) {
			result = new JobParameter [m_jobParams.size()];
			for (int i=0; i < result.length; i++) {
				// Every element must be an XMLProxyJobParm.
				XMLProxyJobParm xprm = (XMLProxyJobParm)m_jobParams.elementAt(i);
				// The type is set before getRealObject so the resolved parameter is built with it.
				xprm.setParmType(1);
				result[i] = (JobParameter) xprm.getRealObject(t_ses);
			}
		}
		return result;
	}
	
	/**
	 * Returns the flags
	 * @return Returns the flags
	 */
	public String getFlags()
	{
		// Never null: the field starts as "" and setFlags maps null to "".
		return m_jobFlags;
	}
	
	/**
	 * Returns the program outputs
	 * @return Returns the program outputs
	 * @throws ReportMartException
	 */
	public JobOutput[] getProgramOutputs() throws ReportMartException
	{
		throw new XMLGenerationException();
	}

	/**
	 * Returns the program outputs
	 * @param recursive specifies if the search should be recursive 
	 * @return Returns the program outputs
	 * @throws ReportMartException
	 */
	public JobOutput[] getProgramOutputs(boolean recursive) throws ReportMartException
	{
		throw new XMLGenerationException();
	}

	/**
	 * Saves the content of the {@link BaseObject} into a new local file
	 * @param filename the file name
	 */
	public void saveContentsIntoFile(String filename)
	{
		throw new XMLGenerationException();
	}

	/**
	 * Saves the content of the {@link BaseObject} into a new local file
	 * @param filename the file name
	 * @param overwrite <code>true</code> if the file shall be overwritten if it already exists.
	 */
	public void saveContentsIntoFile(String filename, boolean overwrite)
	{
		throw new XMLGenerationException();
	}

	/**
	 * Saves the content of the {@link BaseObject} into a new local file
	 * @param filename the file name
	 * @param overwrite <code>true</code> if the file shall be overwritten if it already exists.
	 * @param compress <code>true</code> if the file shall be compressed.
	 */
	public void saveContentsIntoFile(String filename, boolean overwrite, boolean compress)
	{
		throw new XMLGenerationException();
	}

	/**
	 * Saves the content of the {@link BaseObject} into a new local file
	 */
	public void saveContentsIntoFile()
	{
		throw new XMLGenerationException();
	}

	/**
	 * Replaces the content of the {@link File} with the content of an
	 * existing local file.
	 * @param filename the file name
	 */
	public void replaceContentsFromFile(String filename)
	{
		throw new XMLGenerationException();
	}
	
	/**
	 * Sets the flags. A space must be placed between each flag
	 * @param flags the flags
	 */
	public void setFlags(String flags)
	{
		// Flags are separated by spaces. A null argument is stored as "", so getFlags never
		// returns null.
		m_jobFlags = (flags == null ?  "" :  flags);
	}
	
	void setFlags(XMLProxyRoot xmlProxyRoot)
	{
		setFlags(xmlProxyRoot.toString());
	}
	
	/**
	 * Sets the client filename.
	 * @param clientFilename the client filename
	 */
	public void setClientFilename(String clientFilename)
	{
		m_clientFilename = clientFilename;		
	}
	
	void setClientFilename(XMLProxyRoot xmlProxyRoot)
	{
		setClientFilename( xmlProxyRoot.toString());		
	}
	
	/**
	 * Returns the client filename
	 * @return the client filename
	 */
	public String getClientFilename()
	{
		return m_clientFilename;
	}
	
	/**
	 * Returns the outputs lifespan in days
	 * @return the outputs lifespan in days
	 */
	public int getOutputLifeSpan()
	{
		return m_lifeSpan;
	}
	
	/**
	 * Sets the outputs lifespan in days
	 * @param days the outputs lifespan in days
	 */
	public void setOutputLifeSpan(int days)
	{
		m_lifeSpan = days;		
	}
	
	void setOutputLifeSpan(XMLProxyRoot xmlProxyRoot)
	{
		// The root text must be a decimal integer, e.g. "30" gives 30 days; other text throws
		// NumberFormatException.
		setOutputLifeSpan( new Integer( xmlProxyRoot.toString()).intValue());		
	}
	
	/**
	 * Returns the object's output mask
	 * @return the object's output mask
	 * @throws ReportMartException
	 */
	public OutputMask getOutputMask() throws ReportMartException
	{
		return m_outMask;		
	}
	
	void setOutputAutoDelete() {
		m_flags.set(FLAG_OUTP_AUTODELETE);
	}

	void clearOutputAutoDelete() {
		m_flags.clear(FLAG_OUTP_AUTODELETE);
	}

	public boolean getOutputAutoDelete() {
		return m_flags.isSet(FLAG_OUTP_AUTODELETE);
	}

	public void setOutputAutoDelete(boolean on) {
		if (on) {
			setOutputAutoDelete();
		} else {
			clearOutputAutoDelete();
		}
	}

	/**
	 * @xmlflag hidden
	 */
	void setOutputAutoDelete(XMLProxyRoot root) {
		// Same parsing as setUIDFlag: only "true", ignoring case, turns auto-delete on.
		setOutputAutoDelete(new Boolean(root.toString()).booleanValue());
	}

	/**
	 * Returns the database user name
	 * @return the database user name
	 */
	public String getDBUserName()
	{
		// During XML generation an unset user name throws instead of returning null.
		if(inXML() && m_dbUserName == null)
			throw new XMLGenerationException();
		return m_dbUserName;
	}
	
	/**
	 * Set the database user name
	 * @param un User name
	 */
	public void setDBUserName(String un)
	{
		m_dbUserName = un;
	}
	
	/**
	 * @xmlflag hidden
	 */
	void setDBUserName(XMLProxyRoot xmlProxyRoot)
	{
		setDBUserName(xmlProxyRoot==null?null:xmlProxyRoot.toString());
	}
	
	/**
	 * Returns the database password masked
	 * @return the masked database password
	 */
	public String getDBPassword()
	{
		if(inXML() && m_dbpwd == null)
			throw new XMLGenerationException();
		// Always the fixed mask, never the stored password; use getDBasePassword for the real
		// value.
		return "********";
	}
	
	String getDBasePassword()
	{
		// Same rule as getDBPassword, but returns the stored value itself.
		if(inXML() && m_dbpwd == null)
			throw new XMLGenerationException();
		return m_dbpwd;
	}
	/**
	 * Set the database password; the given value is decrypted twice before it is stored
	 * @param pwd Password
	 */
	public void setDBPassword(String pwd)
	{
		try {
			pwd = new Obfuscator().decrypt(pwd);
			pwd = new Obfuscator().decrypt(pwd);
		} catch (Throwable t) {
			return;
		} finally {
			m_dbpwd = pwd;
		}
	}
	
	/**
	 * @xmlflag hidden
	 */
	void setDBPassword(XMLProxyRoot xmlProxyRoot)
	{
		// A null root passes null to setDBPassword.
		setDBPassword(xmlProxyRoot==null?null:xmlProxyRoot.toString());
	}
	
	/**
	 * Returns the database connect string 
	 * @return the database connect string 
	 */
	public String getDBConnectString()
	{
		return m_connect;
	}
	
	/**
	 * Set the database connect string 
	 * @param con the connect string
	 */
	public void setDBConnectString(String con)
	{
		m_connect = con;
	}
	
	/**
	 * @xmlflag hidden
	 */
	void setDBConnectString(XMLProxyRoot xmlProxyRoot)
	{
		// Unlike the user name and password setters, a null root is not handled here and throws
		// NullPointerException.
		m_connect = xmlProxyRoot.toString();
	}

	/**
	 * Executes the object and returns an overview of the generated job
	 * outputs
	 * @return the execution result
	 */
	public JobOutput execute()
	{
		throw new XMLGenerationException();
	}

	/**
	 * Executes the object and returns an overview of the generated job
	 * outputs
	 * @param params the execution parameters
	 * @return the execution result
	 */
	public JobOutput execute( String[] params)
	{
		throw new XMLGenerationException();
	}

	/**
	 * Executes the object and returns an overview of the generated job
	 * outputs
	 * @param params the execution parameters
	 * @param outputDescription the output name
	 * @param outputDestination the output destination(s)
	 * @param fileNamePrefix the output file name
	 * @param ownerName the job owner
	 * @return the execution result
	 */
	public JobOutput execute( String[] params, 
							  String outputDescription,
							  String outputDestination,
							  String fileNamePrefix,
							  String ownerName)
	{
		throw new XMLGenerationException();
	}

	/**
	 * Executes the object asynchronously and returns an handle that initially
	 * represents the unfinished job execution.
	 * @return the handle for the asynchronous execution
	 * @throws ReportMartException
	 */
	public AsynchronousJobHandle executeBackground()
		throws ReportMartException
	{
		throw new XMLGenerationException();
	}

	/**
	 * Executes the object asynchronously and returns an handle that initially
	 * represents the unfinished job execution.
	 * @param params the execution parameters
	 * @param outputName the output name
	 * @return the handle for the asynchronous execution
	 * @throws ReportMartException
	 */
	public AsynchronousJobHandle executeBackground(String[] params,
												   String outputName,
												   String runDestination,
												   String outputLocation,
												   String serialNumberFormat)
		throws ReportMartException
	{
		throw new XMLGenerationException();
	}

    /**
     * Returns the result of a job execution for a given job handle
     * @param jobHandle the job handle
     * @return the job execution result
     * @throws ReportMartException
     */
    public ExecutionStatus getJobStatus(String jobHandle)
        throws ReportMartException
    {
        throw new XMLGenerationException();
    }

	public void setExceptionsEnabled(boolean enabled) throws ReportMartException {
		m_exEnabled = enabled;
	}

	void setExceptionsEnabled(XMLProxyRoot xmlProxyRoot)
		throws ReportMartException 
	{
		// A missing element counts as false; present text is true only if it is "true", ignoring
		// case.
		setExceptionsEnabled(xmlProxyRoot!=null? new Boolean(xmlProxyRoot.toString()).booleanValue():false);
	}

	public boolean getExceptionsEnabled() throws ReportMartException {
		return m_exEnabled;
	}

	public void setExceptionText(String [] text) throws ReportMartException {
		m_exceptText = text;
	}

	void setExceptionText(XMLProxyRoot xmlProxyRoot)
		throws ReportMartException 
	{
		// The array is stored as returned; it may be null, which getExceptionText then returns.
		setExceptionText(processStringArray(xmlProxyRoot));
	}

	public String[] getExceptionText() throws ReportMartException {
		return m_exceptText;
	}

	public void setException(boolean exception) throws ReportMartException {
		m_exception = exception;
	}

	void setException(XMLProxyRoot xmlProxyRoot)
		throws ReportMartException 
	{
		setException(xmlProxyRoot!=null? new Boolean(xmlProxyRoot.toString()).booleanValue():false);
	}

	public boolean getException() throws ReportMartException {
		return m_exception;
	}

	public void setShowParameterLists(boolean show) throws ReportMartException {
		m_showParms = show;
	}

	void setShowParameterLists(XMLProxyRoot xmlProxyRoot)
		throws ReportMartException 
	{
		setShowParameterLists(xmlProxyRoot!=null? new Boolean(xmlProxyRoot.toString()).booleanValue():false);
	}

	public boolean getShowParameterLists() throws ReportMartException {
		return m_showParms;
	}

	public void setShowDefaultsPrompt(boolean show) throws ReportMartException {
		m_showDefaults = show;
	}

	void setShowDefaultsPrompt(XMLProxyRoot xmlProxyRoot)
		throws ReportMartException 
	{
		setShowDefaultsPrompt(xmlProxyRoot!=null? new Boolean(xmlProxyRoot.toString()).booleanValue():false);
	}

	public boolean getShowDefaultsPrompt() throws ReportMartException {
		return m_showDefaults;
	}

	/**
	 * Subscribes to the object with the current user
	 * @param description the subscription designation in report center
	 * @param deliveryContent not used
	 * @return the subscription result
	 * @throws ReportMartException
	 */
	public JobOutputSubscription subscribe( String name, 
											String description, 
											boolean deliveryContent, 
											Category parent,
											DistributionInfo info)
		throws ReportMartException
	{
		throw new XMLGenerationException();
	}
	
	public JobOutputSubscription subscribe( String name, 
			String description, 
			boolean deliveryContent, 
			Category parent,
			DistributionInfo info,
			Rating publRating,
			boolean approveSubscription)
			throws ReportMartException
	{
		return null;
	}

	/**
	 * Subscribes to the object with the given users
	 * @param name the subscription name
	 * @param description the subscription designation in report center
	 * @param deliveryContent not used
	 * @param parent the parent category
	 * @return the subscription result
	 * @throws ReportMartException
	 */
	public JobOutputSubscription subscribe( String name, 
											String description, 
											boolean deliveryContent, 
											Category parent,
											String distrCustom,
											String distrEmail,
											User[] subscribers)
		throws ReportMartException
	{
		throw new XMLGenerationException();
	}

	protected RMBase fetchObject( Session t_ses)
		throws ReportMartException
	{
		// Reloads the program into the existing job. The repository object must be a JobImpl.
		RMBase obj = t_ses.getRepository().getObjectByID( getObjectID());
		
		JobImpl job = (JobImpl) obj;
		RepositoryImpl repos = (RepositoryImpl)t_ses.getRepository();
		Category parent = job.getParentCategory();
		// Passing the existing job makes buildDescriptor mark the load as a replacement of that
		// job.
		repos.loadProgram( parent.getPath(), getName(), getFileData( t_ses), 
						   buildDescriptor( t_ses, new ProgramDescriptor( t_ses), job));
		return obj;
	}

	
	/** Method to create an object according to its XML representation    */
	
	protected RMBase createObject( Session t_ses)
		throws ReportMartException
	{
		Category parent = resolveParent( t_ses);
		RepositoryImpl repos = (RepositoryImpl)t_ses.getRepository();
		// No old job is passed, so the descriptor is not marked replaceable and a new program is
		// loaded.
		return repos.loadProgram( parent.getPath(), getName(), getFileData( t_ses), 
								  buildDescriptor( t_ses, new ProgramDescriptor( t_ses), null));
	}

	protected byte[] getFileData( Session t_ses)
		throws ReportMartException
	{
		String dataSource = getDataSource(); 
		
		// A missing data source is not an error: the import is cleared and null is returned for
		// loadProgram.
		if ( dataSource == null)
		{
			/* if there is no data source, we assume that the data has to be
			   preserved. However, no error shall be thrown.    */
			clearImport();
			writeDebug( "no program image for object '" + getPath() + "' specified," +
						" will be skipped");
			return null;
		}
		byte[] data = null;
        try {
			// A malformed URL or a failed read only clears the import; the empty-data check below
			// then throws.
			data = m_policy.getDataByURL( new URL( dataSource));
		}
		catch (Exception ex) {
			clearImport();
		}
		
        // Both a failed read and a zero-length image end in a ReportMartException naming the data
        // source.
        if ((data == null) || (data.length == 0))
        {
            throw new ReportMartException("Specified datasource cannot be found: " + dataSource);
        }

		return data;
	}
	
	/**
	 * returns the object type name/title
	 * @return the object type name/title
	 */
	protected String getType()
	{
		return "Job";
	}
	
	/**
	 * @return the identifier that is used to address this object, can be either UUID or path
	 */
	protected String getHandle()
	{
		return getPath();
	}

	protected void updateJob( Session sess)
		throws ReportMartException
	{
		// Every failure is printed to the debug stream and reported to the caller as a
		// ReportMartException.
		try
		{
			RepositoryImpl repos = (RepositoryImpl)sess.getRepository();
			Category parent = resolveParent( sess);
			repos.loadProgram( parent.getPath(), getName(), getFileData( sess),
					           buildDescriptor( sess, new ProgramDescriptor( sess),
										        (JobImpl) m_realObject));
			writeDebug( "job '" + getPath() + "' was updated in the Portal");		
		}
        catch (Throwable t)
        {
        	t.printStackTrace(s_debugStream);
        	if (t instanceof ReportMartException)
        		throw (ReportMartException) t;
        	throw new ReportMartException("Job cannot be updated: " + getPath());
        }
	}
		
	protected ProgramDescriptor buildDescriptor( Session t_ses, ProgramDescriptor desc, JobImpl oldjob)
		throws ReportMartException
	{
		desc.setOutputAutoDelete(getOutputAutoDelete());
		desc.setBrowsable( getBrowsable());
		desc.setCustomProperties( getCustomProperties());
		desc.setDescription( getDescription());
        desc.setGroup( getGroup());
		desc.setLifespan( getOutputLifeSpan());
		// The parameter list and rerun setting are always replaced, whatever the imported values.
		desc.setReplaceParms( true);
		desc.setJobParameters( getInputParameters(t_ses));
		desc.setReloadJob( oldjob);
		// A replacement only when an existing job is given; createObject passes null.
		desc.setReplaceable( oldjob != null);
		desc.setRerun( true);
		desc.setRuntimeFlags( getFlags());
		desc.setException( getException());
		desc.setExceptionsEnabled( getExceptionsEnabled());
		desc.setExceptionText( getExceptionText());
		desc.setShowDefaultsPrompt( getShowDefaultsPrompt());
		desc.setShowParameterLists( getShowParameterLists());

		return desc;
	}
  
	/**
	 * adds the XML methods of this class to the method table
	 */
	public void extractMethods( XMLContext ctx)
	{
		// The superclass's methods are registered first, then this class's.
		super.extractMethods( ctx);
		ctx.extractMethods( com.garsaza.rm.XMLProxyJob.class);
	}

	public JobOutput execute(Parameter[] params, String outputDescription, String outputDestination,
			String fileNamePrefix, String ownerName)
			throws ReportMartException {
		return null;
	}

	public ObjectID[] getCustomForms() throws ReportMartException {
		return null;
	}

	public boolean getHTMLToc() throws ReportMartException {
		return false;
	}

	public JobCycle[] getJobCycles() throws ReportMartException {
		return null;
	}

	public boolean getRerun() throws ReportMartException {
		return false;
	}

	public Parameter[] getRuntimeParameters() throws ReportMartException {
		return null;
	}

	public void setCustomForms(ObjectID[] forms) throws ReportMartException {
		return;
	}

	public void setHTMLToc(boolean toc) throws ReportMartException {
		return;
	}

	public void setJobCycles(JobCycle[] cycles) throws ReportMartException {
		return;
	}

	public void setRerun(boolean rerun) throws ReportMartException {
		return;
	}

	public void setRuntimeParameters(Parameter[] params) throws ReportMartException {
		return;
	}

}
// vim:set tabstop=4:
