package com.garsaza.rm;

import com.brio.one.common.Uuid;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.authentication.AuthenticationService;
import com.brio.one.services.authentication.proxy.SubjectProxy;
import com.garsaza.transformer.AuthenticationException;
import com.garsaza.transformer.Command;
import com.garsaza.transformer.ConnectionException;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.GetCurrentFolderCommand;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MultiTypeServerAgent;
import com.garsaza.transformer.NameServer;
import com.garsaza.transformer.RepositoryAgent;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.SQRJobFactory;
import com.garsaza.transformer.ServiceBroker;
import com.garsaza.transformer.SetFolderCommand;
import com.garsaza.transformer.TransformerException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

/**
 * <b>Class com.garsaza.rm.SessionImpl
 * <p>This class provides a concrete implementation of the com.garsaza.rm.Session interface.
 * @see com.garsaza.rm.Session
 */
public abstract class SessionImpl implements Session, Serializable, Message
{
	/**
	 * Process-wide registry of live sessions. All reads and writes lock on the vector itself.
	 */
	private static Vector s_sessionTable =  new Vector();
	private static int s_gcThreadCycle = 30;  // default 30 seconds
	private static boolean s_gcThreadEnable = true;
	boolean m_errPrint = false; 
	private static boolean s_threadCheck = false;
	private static boolean s_extendedDebug = false;
	private static GCThread s_gcThread;

	private static final String CLIENT_TYPE = "AdminTool";

	String          m_account;
	String          m_password;
	String          m_host;
	int             m_port;
	boolean         m_disabled;
	boolean         m_initTerm;
	transient com.garsaza.transformer.User  m_user;
	transient Thread m_thread;
	private String m_activeCategory;   
	private transient RepositoryImpl m_rep;
	private SchedulerImpl m_sched;
	private User m_self;
	/**
	 * Evaluated once per instance at construction, so later debug changes do not switch timing on
	 * or off for an existing session.
	 */
	boolean s_doTrace = RM.getDebug() || s_extendedDebug; 
	transient InetAddress m_hostAddress = null;
	private DomainDescriptorImpl m_domain;
	private static boolean m_hasRole = false;
	private transient boolean m_roleGranted = false;
	private static final Log log = LoggerHelper.getLogger(SessionImpl.class);

	static
	{
		try
		{
			// If rmapi.gc.cycle is not an integer, the remaining properties are never read and
			// keep their field initializers, which leaves the GC thread enabled. Otherwise the
			// false default for rmapi.gc.enable overrides the initializer of true.
			s_gcThreadCycle = (new Integer(System.getProperty("rmapi.gc.cycle", "30"))).intValue();
			s_gcThreadEnable = (new Boolean(System.getProperty("rmapi.gc.enable", "false"))).booleanValue();
			s_threadCheck = (new Boolean(System.getProperty("rmapi.tcheck", "false"))).booleanValue();
			s_extendedDebug = (new Boolean(System.getProperty("rmapi.etrace", "false"))).booleanValue();
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
		s_gcThread = null;
	}
	/**
	 * Constructor. Creates credentials associated with a session.
	 * @param account com.garsaza.rm.SessionImpl#m_account
	 * @param password com.garsaza.rm.SessionImpl#m_password
	 * @param host com.garsaza.rm.SessionImpl#m_host
	 * @param port com.garsaza.rm.SessionImpl#m_port
	 */
	protected SessionImpl(String account, String password, String host, int port, Log traceOut) throws ReportMartException
	{
		m_account = account;
		m_password = password;
		m_host = host;
		m_port = port;
	} 
	/**
	 * com.garsaza.rm.SessionImpl#addSession
	 */
	void addSession() 
	{
		synchronized(s_sessionTable)
		{
			s_sessionTable.addElement(this);
			// The GC thread is started only when the table grows from zero to one session and
			// collection is enabled.
			if(s_sessionTable.size() == 1 && s_gcThreadEnable)
			{
				s_gcThread = new GCThread(); // gc thread is enabled only when we have
				// at least one session.
			}
		}
	} 
	/**
	 * com.garsaza.rm.SessionImpl#removeSession
	 */
	void removeSession() 
	{ 
		synchronized(s_sessionTable)
		{
			s_sessionTable.removeElement(this);
			// The GC thread is stopped only once the last session is removed. With collection
			// disabled s_gcThread is null and nothing happens.
			if(s_sessionTable.size() == 0)
			{
				if(s_gcThread != null)
				{
					s_gcThread.notifyTerm();
					s_gcThread = null;
				}
			}
		}
	} 
	/**
	 * Sets the thread owner.
	 * 
	 */
	public void setThreadOwner()
	{
		setThreadOwner(Thread.currentThread());
	}
	/**
	 * Sets the thread owner.
	 * 
	 * @param  thread
	 */
	public void setThreadOwner(Thread thread)
	{
		m_thread = thread;
	}
	/**
	 * Gets the thread owner.
	 * 
	 * @return Thread
	 */
	public Thread getThreadOwner()
	{
		return m_thread;
	}
	/**
	 * com.garsaza.rm.Session#getErrPrint
	 */
	public boolean getErrPrint()
	{
		return m_errPrint;
	}
	/**
	 * com.garsaza.rm.Session#setErrPrint
	 */
	public void setErrPrint(boolean value)
	{
		m_errPrint = value;
	}
	/**
	 * com.garsaza.rm.Session#getAccount
	 */
	public String getAccount() { return m_account; }
	/**
	 * com.garsaza.rm.Session#getPassword
	 */
	public String getPassword() { return m_password; } 
	/**
	 * com.garsaza.rm.Session#getHost
	 */
	public String getHost() { return m_host; } 
	/**
	 * com.garsaza.rm.Session#getPort
	 */
	public int getPort() { return m_port; } 
	/**
	 * com.garsaza.rm.SessionImpl#convertError
	 * @param t the java.lang.Throwable
	 * @return com.garsaza.rm.ReportMartException
	 */
	ReportMartException convertError(Throwable t)
	{ 
		ReportMartException rme;
		// AuthenticationException and TransformerException become UserValidationException, and
		// everything else becomes SEC_007 carrying the original message. A null argument gets a
		// fixed message.
		if(t != null)
		{
			String message = t.getMessage();
			if(t instanceof AuthenticationException || t instanceof TransformerException)
				rme = new UserValidationException(message);
			else
				rme = new ReportMartException("SEC_007", new String[] {message});
		}
		else
			rme = new ReportMartException("invalid call to convertError");
        // A failure while logging must not replace the converted exception.
        try
        {
            log.warn(rme.getMessage());
        }
        catch (Exception e)
        {
        }
		return rme;
	} 

	/**
	 * com.garsaza.rm.SessionImpl#findSession
	 * @param rep the com.garsaza.rm.RepositoryImpl
	 * @return com.garsaza.rm.SessionImpl
	 */
	static SessionImpl findSession(RepositoryImpl rep)
	{ 
		SessionImpl result = null;
		synchronized(s_sessionTable)
		{
			for(int i = 0; i < s_sessionTable.size(); ++i)
			{
				SessionImpl sess = (SessionImpl)s_sessionTable.elementAt(i);
				// Repositories are compared by identity, and the first session holding this
				// instance wins. Returns null when none matches.
				if(sess.m_rep == rep)
				{
					result = sess;
					break;
				}
			}
		}
		return result;
	} 

	public abstract ServiceBroker getServiceBroker() throws ReportMartException;

	/**
	 * com.garsaza.rm.Session#getRepository
	 */
	public Repository getRepository() 
	{ 
		if(m_rep == null)
		{
			try
			{
				checkRole(); // check privilege of this entity to access the session
				m_rep = new RepositoryImpl(this);
			} 
			catch(Exception e)
			{
				e.printStackTrace();
				return null;
			}
		}
		// The back-reference is reassigned on every call, not only on creation.
		m_rep.m_session = this; 
		return m_rep;
	} 
	/**
	 * com.garsaza.rm.Session#getScheduler
	 */
	public Scheduler getScheduler()
	throws ReportMartException 
	{ 
		checkRole(); // check privilege of this entity to access the session
		if(m_sched == null)
			m_sched = new SchedulerImpl(this);
		return m_sched;
	} 
	/**
	 * com.garsaza.rm.Session#isSuperUser
	 */
	public boolean isSuperUser()
	{
		try
		{
			// Reports false both when no user is attached and when the flag lookup fails.
			return m_user != null && m_user.getSuperUserFlag();
		}
		catch(TransformerException te)
		{
			te.fillInStackTrace();
			return false;
		}
	} 
	/**
	 * com.garsaza.rm.Session#getUser
	 */
	public User getUser()
	throws ReportMartException 
	{ 
		if(m_self == null)
		{
			// m_user must already be set. The User is looked up once, cached here and in the
			// authentication cache, and reused afterwards.
			m_self = getAuthentication().getUser(m_user.getName());
			((AuthenticationImpl)getAuthentication()).addUserToCache(m_user.getName(), (UserImpl)m_self);
		}
		return m_self;
	} 
	/**
	 * com.garsaza.rm.SessionImpl#submit
	 * @param command the com.garsaza.transformer.Command
	 * @return java.lang.Object
	 */
	public Object submit(Command command)
	throws ReportMartException 
	{
		// When rmapi.tcheck is true, only the thread recorded by setThreadOwner may submit
		// commands. Any other thread gets EXEC_002.
		if(s_threadCheck && !m_thread.equals(Thread.currentThread()))
			throw new ReportMartException("EXEC_002");
		// Each deadlock retry decrements before testing, so the count of 3 allows three
		// submissions in all: 3→2 retry, 2→1 retry, 1→0 rethrow. Only failures whose message
		// contains "deadlock" are retried.
		int    deadlockRetries = 3;
		Object result = null;
		while(true)
		{
			try
			{
				if(s_doTrace)
					result = __submitWithTiming(command);
				else
					result = __submit(command);
				break;
			}
			catch(ConnectionException ce)
			{
				log.warn("connection exception, attempting reset");
				log.warn("connection reset, command resubmitted");
				try
				{
					if(s_doTrace)
						result = __submitWithTiming(command);
					else
						result = __submit(command);
					break;
				}
				catch(Throwable t)
				{
					if(t instanceof ReportMartException)
						throw (ReportMartException)t.fillInStackTrace();
					else
						throw new ReportMartException(t);
				}
			}
			catch(Throwable t)
			{
				try
				{
					// A null message makes indexOf throw, and the empty catch below swallows that.
					// The original throwable is then rethrown without any retry.
					if(t.getMessage().indexOf("deadlock") != -1)
					{
						if(--deadlockRetries > 0)
						{
							log.warn("deadlock detected, command resubmitted");
							continue;
						}
					}
					log.info(t);
				}
				catch(Throwable tx)
				{
				}
				if(t instanceof ReportMartException)
					throw (ReportMartException)t;
				else
					throw new ReportMartException(t);
			}
		}
		return result;
	} 
	public Object __submitWithTiming(Command command) throws Throwable
	{
		Object result = null;
		String	returnType = "";
		long	start = 0;
		boolean success = false;
		try
		{
			log.info("submitting " + command.getClass().getName() + " command");
			start = System.currentTimeMillis();
			result = __submit(command);
			if(result != null)
				returnType = result.getClass().getName();
			else
				returnType = "null";
			success = true;
		}
		catch(Throwable t)
		{
			log.error(t);
			returnType = t.getClass().getName() + ": " + t.getMessage();
			throw t.fillInStackTrace();
		}
		finally
		{
			// The outcome is logged in finally, so failures report their elapsed time too
			// (TMSG_002) before the exception leaves.
			if(success)
				log.info("TMSG_001", new Object[] {command.getClass().getName(), getElapsedTime(start), returnType});
			else
				log.warn("TMSG_002", new Object[] {command.getClass().getName(), getElapsedTime(start), returnType});
			if(s_extendedDebug)
			{
				// After a failure result is still null, so the dump just logs that the returned
				// object is null.
				extendedObjectDump(result, "");
			}
		}
		return result;
		
	}
	// logs a short description of a returned object for extended tracing
	private void extendedObjectDump(Object o, String prefix)
	{
		if(o == null)
		{
			log.info("returned object is null");
			return;
		}
		StringBuffer buf = new StringBuffer();
		// Vector elements are dumped recursively, each with its index as prefix. Unknown types
		// fall through to their class name.
		if(o instanceof ResultVector)
		{
			ResultVector v = (ResultVector)o;
			log.info(prefix + "returned object is vector, " +v.size()+" elements");
			for(int i=0; i<v.size(); i++)
			{
				Object elem = v.elementAt(i);
				extendedObjectDump(elem, "element["+i+"]: "); 
			}
			log.info("end of vector dump");
			return;
		}
		if(o instanceof ControlledContainer)
		{
			ControlledContainer cc = (ControlledContainer)o;
			buf.append("meta: " + cc.getMetaType().getName() + " ");
			buf.append("name: " + cc.getName() + " ");
			buf.append("uuid: " + cc.getIdentifier().toString() + " ");
			buf.append("inlined: " + cc.getInlined());
			log.info(prefix + buf.toString());
			return;
		}
		if(o instanceof com.garsaza.transformer.Group)
		{
			com.garsaza.transformer.Group g = (com.garsaza.transformer.Group)o;
			buf.append("meta: group");
			buf.append("name: " + g.getName() + " ");
			log.info(prefix + buf.toString());
			return;
		}
		if(o instanceof com.garsaza.transformer.Host)
		{
			com.garsaza.transformer.Host h = (com.garsaza.transformer.Host)o;
			buf.append("meta: Host");
			buf.append("name: " + h.getHostname() + " ");
			log.info(prefix + buf.toString());
			return;
		}
		if(o instanceof com.garsaza.transformer.User)
		{
			com.garsaza.transformer.User u = (com.garsaza.transformer.User)o;
			buf.append("meta: User");
			buf.append("name: " + u.getName() + " ");
			log.info(prefix + buf.toString());
			return;
		}
		if(o instanceof MetaType)
		{
			MetaType mt = (MetaType)o;
			buf.append("meta: MetaType");
			buf.append("name: " + mt.getName() + " ");
			buf.append("desc: " + mt.getDescription() + " ");
			buf.append("builtin: " + mt.isBuiltin() + " ");
			log.info(prefix + buf.toString());
			return;
		}
		buf.append("class: " + o.getClass().getName());
		log.info(prefix + buf.toString());
	}
	/**
	 * com.garsaza.rm.SessionImpl#__submit
	 * @param command the com.garsaza.transformer.Command
	 * @return java.lang.Object
	 */
	protected abstract Object __submit(Command command)
	throws Throwable;
	/**
	 * com.garsaza.rm.SessionImpl#getElapsedTime
	 * @param start the long
	 * @return java.lang.String
	 */
	String getElapsedTime(long start)
	{
		return XML.calculateElapsedTime(System.currentTimeMillis() - start);
	}
	/**
	 * com.garsaza.rm.Session#setActiveGroup
	 * This function is deprecated....
	 */
	public void setActiveGroup(Group aGroup)
	throws ReportMartException
	{
		System.out.println("Active Group Can not be Changed in 8.0; it exists only for backward compatibility");
	}
	/**
	 * com.garsaza.rm.Session#getActiveGroup
	 * This function is deprecated....
	 */
	public Group getActiveGroup()
	throws ReportMartException
	{
        log.always("Active group concept is no longer valid since 8.x");
		System.out.println("Active group concept is no longer valid since 8.x");
		return null;

	}
	/**
	 * com.garsaza.rm.Session#setActiveCategory
	 * @param category the com.garsaza.rm.Category
	 */
	public void setActiveCategory(Category category)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		if(category == null)
			throw new ReportMartException("PARM_NULL", new String[] { "category" });
		try
		{
			// A Category that is not a CategoryImpl is resolved again by its path so that its full
			// container can be obtained.
			if(!(category instanceof CategoryImpl)) // is not instansiated
				category = getRepository().getCategory(category.getPath());
			Folder fldr = (Folder)((CategoryImpl)category).getFullContainer();
			submit(new SetFolderCommand(fldr));
			Folder folder = (Folder)submit(new GetCurrentFolderCommand());
			// if the submit was successful then we can set m_activeCategory to the path
			m_activeCategory = category.getPath(); // update interface
		}
		catch(Exception e)
		{
			throw new ReportMartException(e);
		}
	}
	/**
	 * com.garsaza.rm.Session#setActiveCategory
	 * @param path the java.lang.String
	 */
	public void setActiveCategory(String path)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		setActiveCategory(getRepository().getCategory(path));
	}
	/**
	 * com.garsaza.rm.Session#getActiveCategory
	 * @return CategoryImpl the com.garsaza.rm.Category
	 */
	public Category getActiveCategory()
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		CategoryImpl result = null;
		Folder folder = null;
		try
		{
			folder = (Folder)submit(new GetCurrentFolderCommand());
		}
		catch(Exception e)
		{
			throw new ReportMartException(e);
		}

		// With no remembered path, the server's current folder becomes the active category and its
		// path is stored. Otherwise the stored path is looked up and refreshed when its id differs
		// from the server's current folder.
		if(m_activeCategory == null)
		{
			result = new CategoryImpl(this, folder, true); // true == EXPAND
			m_activeCategory = result.getPath();
		}
		else
		{
			result = (CategoryImpl)getRepository().getCategory(m_activeCategory);
			if(!folder.getIdentifier().toString().equals(((Category)result).getObjectID().toString()))
				result.refresh(this, folder, true); // true = EXPAND 
		}
		return result;
	}
	/**
	 * com.garsaza.rm.Session#getVersion
	 * @return java.lang.String
	 */
	public String getVersion()
	{
		return "ONE/API V" + RM.VERSION;
	}
	/**
	 * com.garsaza.rm.Session#reset
	 */
	public void reset()
	throws ReportMartException
	{
		// The order matters: the connection is closed first, then initialized again.
		close();
		internalInit();

		log.info("connection reset"); 
	}
	/**
	 * com.garsaza.rm.SessionImpl#open
	 */
	protected abstract void open()
	throws ReportMartException;
	/**
	 * com.garsaza.rm.SessionImpl#testOpen
	 */
	protected abstract boolean testOpen();
	/**
	 * com.garsaza.rm.SessionImpl#processException
	 * @param t the java.lang.Throwable
	 */
	void processException(Throwable t)
	throws ReportMartException 
	{ 
		// An unresolvable host is reported with the host name in quotes. Any other throwable leads
		// to enabling each browser privilege that has arguments, resolving the host and reopening
		// when testOpen allows it.
		if(t instanceof UnknownHostException)
			throw new UnknownReportMartException("\"" + m_host + "\"");
		try { Object args[]; 
			if((args = BrowserType.getConnectArgs()) != null)
				BrowserType.m_enablePrivilege.invoke(null, args);
			if((args = BrowserType.getFileAccessArgs()) != null)
				BrowserType.m_enablePrivilege.invoke(null, args);
			if((args = BrowserType.getPropertyReadArgs()) != null)
				BrowserType.m_enablePrivilege.invoke(null, args);
			if((args = BrowserType.getPropertyWriteArgs()) != null)
				BrowserType.m_enablePrivilege.invoke(null, args);
			if((args = BrowserType.getThreadAccessArgs()) != null)
				BrowserType.m_enablePrivilege.invoke(null, args);
			if((args = BrowserType.getWindowArgs()) != null)
				BrowserType.m_enablePrivilege.invoke(null, args);
			if((args = BrowserType.getPrintArgs()) != null)
				BrowserType.m_enablePrivilege.invoke(null, args);
			m_hostAddress = InetAddress.getByName(m_host);
			if(testOpen())
				open();
		} 
		catch(Exception e)
		{
			// Failures while enabling privileges or reopening go to BrowserType rather than to the
			// caller. The throwable passed in is not rethrown.
			BrowserType.handleException(e);
		}
	} 
	/**
	 * com.garsaza.rm.SessionImpl#internalInit
	 */
	protected void internalInit()
	throws ReportMartException
	{
		// The domain descriptor is fetched only on the first init. Its UTF-8 flag is published
		// once as the system property rmapi.encoding.utf8, as "true" or "false".
		if(m_domain == null)
		{
			// get this value only very first time
			DomainDescriptor dad = getDomainDescriptor();
			System.getProperties().put("rmapi.encoding.utf8", dad.isUTF8Encoding() + "");
		}
	}
	/**
	 * com.garsaza.rm.SessionImpl#getHostAddress
	 * @return java.net.InetAddress
	 */
	public InetAddress getHostAddress()
	{
		return m_hostAddress;
	}
	/**
	 * com.garsaza.rm.SessionImpl#getSession
	 * @return com.garsaza.rm.SessionImpl
	 */
	static SessionImpl getSession()
	{
		SessionImpl result = null;
		synchronized(s_sessionTable)
		{
			for(int i=0; i<s_sessionTable.size(); i++)
			{
				// Threads are matched by identity against each session's owner, and the first
				// match wins. Returns null when the calling thread owns no session.
				if(((SessionImpl)s_sessionTable.elementAt(i)).m_thread == Thread.currentThread())
				{
					result = (SessionImpl)s_sessionTable.elementAt(i);
					break;
				}
			}
		}
		return result;
	}

	// methods for import/export

	/**
	 * com.garsaza.rm.Session#xmlImport
	 * @param is the java.io.InputStream
	 */
	public void xmlImport(InputStream is)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		xmlImport(is, ImportPolicy.DEFAULT);

	}
	/**
	 * com.garsaza.rm.Session#xmlImport
	 * @param path the java.lang.String
	 */
	public void xmlImport(String path)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		xmlImport(path, ImportPolicy.DEFAULT);
	}
	/**
	 * com.garsaza.rm.Session#xmlImport
	 * @param is the java.io.InputStream
	 * @param policy the com.garsaza.rm.ImportPolicy
	 */
	public void xmlImport(InputStream is, ImportPolicy policy)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		new XMLImportManager(this, is, policy).parse();
	}
	/**
	 * com.garsaza.rm.Session#xmlImport
	 * @param filePath the java.lang.String
	 * @param policy the com.garsaza.rm.ImportPolicy
	 */
	public void xmlImport(String filePath, ImportPolicy policy)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		InputStream is = null;
		try
		{
			is = new BufferedInputStream(new FileInputStream(filePath));
		}
		catch(Exception e)
		{
			throw new ReportMartException(e);
		}
		xmlImport(is, policy);
	}
	/**
	 * com.garsaza.rm.Session#xmlExport
	 * @param os the java.io.OutputStream
	 */
	public void xmlExport(OutputStream os)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		xmlExport(os, ExportPolicy.DEFAULT);
	}
	/**
	 * com.garsaza.rm.Session#xmlExport
	 * @param path the java.lang.String
	 */
	public void xmlExport(String path)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		xmlExport(path, ExportPolicy.DEFAULT);
	}
	/**
	 * com.garsaza.rm.Session#xmlExport
	 * @param os the java.io.OutputStream
	 * @param policy the com.garsaza.rm.ExportPolicy
	 */
	public void xmlExport(OutputStream os, ExportPolicy policy)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		new XMLExportManager(this, os, policy).exportXML();
	}
	/**
	 * com.garsaza.rm.Session#xmlExport
	 * @param path the java.lang.String
	 * @param policy the com.garsaza.rm.ExportPolicy
	 */
	public void xmlExport(String path, ExportPolicy policy)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		try
		{
			xmlExport(new BufferedOutputStream(new FileOutputStream(path)), policy);
		}
		catch(ReportMartException rme)
		{
			throw rme;
		}
		catch(Exception e)
		{
			throw new ReportMartException(e);
		}
	}
	/**
	 * com.garsaza.rm.Session#getDomainDescriptor
	 * @return com.garsaza.rm.DomainDescriptor
	 */
	public DomainDescriptor getDomainDescriptor()
	throws ReportMartException
	{
		if(m_domain == null)
			m_domain = new DomainDescriptorImpl(this);
		return m_domain;
	}
	/**
	 * com.garsaza.rm.Session#getUnratedRating
	 * @return Rating
	 */
	public Rating getUnratedRating()
	throws ReportMartException
	{
		return getDomainDescriptor().getUnratedRating();
	}
	/**
	 * com.garsaza.rm.Session#getNormalRating
	 * @return Rating
	 */
	public Rating getNormalRating()
	throws ReportMartException
	{
		return getDomainDescriptor().getNormalRating();
	}
	/**
	 * com.garsaza.rm.Session#getHighRating
	 * @return Rating
	 */
	public Rating getHighRating()
	throws ReportMartException
	{
		return getDomainDescriptor().getHighRating();
	}
	/**
	 * com.garsaza.rm.Session#pingNameServer
	 * @param host the java.net.InetAddress
	 * @param port int
	 */
	public void pingNameServer(InetAddress host, int port)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		try
		{
			new NameServer(m_account, m_password, host, port, CLIENT_TYPE, null).disconnect();
		}
		catch(Throwable t)
		{
			throw new ReportMartException(t);
		}
	}
	/**
	 * com.garsaza.rm.Session#pingJobFactory
	 * @param host the java.net.InetAddress
	 * @param port int
	 */
	public void pingJobFactory(InetAddress host, int port)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		try
		{
			SQRJobFactory server = new SQRJobFactory(m_account, m_password, host, port, CLIENT_TYPE, null);
			// A real command round trip shows that the server answers commands, not merely that it
			// accepts a connection.
			try { server.submit(new GetCurrentFolderCommand()); }
			finally { server.disconnect(); }
		}
		catch(Throwable t)
		{
			throw new ReportMartException(t);
		}
	}

	/**
	 * com.garsaza.rm.Session#pingAuthServer
	 * @param host the java.net.InetAddress
	 * @param port int
	 */
	public void pingAuthServer(InetAddress host, int port)
	throws ReportMartException
	{
		try
		{
			// Here getAASession always throws, so this reports failure unless a subclass overrides
			// it. The host and port arguments are not used.
			AuthenticationService as = (AuthenticationService)getAASession().getClient().acquireService(AuthenticationService.type);
			if(as != null)
				System.out.println("Authentication Service is alive");
			else
				System.out.println("Authentication Service is not alive");
		}
		catch(Throwable t)
		{
			throw new ReportMartException(t);
		}
	}
	/**
	 * com.garsaza.rm.Session#pingMultiTypeServer
	 * @param host the java.net.InetAddress
	 * @param port int
	 */
	public void pingMultiTypeServer(InetAddress host, int port)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		try
		{
			new MultiTypeServerAgent(m_account, m_password, host, port, CLIENT_TYPE, null).disconnect();
		}
		catch(Throwable t)
		{
			throw new ReportMartException(t);
		}		
	}
	/**
	 * com.garsaza.rm.Session#pingServiceBroker
	 * @param host the java.net.InetAddress
	 * @param port int
	 */
	public void pingServiceBroker(InetAddress host, int port)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		try
		{
			ServiceBroker server = new ServiceBroker(m_account, m_password, host, port, CLIENT_TYPE, null);
			try { server.submit(new GetCurrentFolderCommand()); }
			finally { server.disconnect(); }
		}
		catch(Throwable t)
		{
			throw new ReportMartException(t);
		}
	}
	/**
	 * com.garsaza.rm.Session#pingRepositoryServer
	 * @param host the java.net.InetAddress
	 * @param port int
	 */
	public void pingRepositoryServer(InetAddress host, int port)
	throws ReportMartException
	{
		checkRole(); // check privilege of this entity to access the session
		try
		{
			new RepositoryAgent(m_account, m_password, host, port, CLIENT_TYPE, null).disconnect();
		}
		catch(Throwable t)
		{
			throw new ReportMartException(t);
		}
	}
	public com.brio.one.client.Session getAASession()
	throws ReportMartException
	{
		throw new ReportMartException("invalid method call");
	}		

	private static class GCThread extends Thread
	{
		boolean m_term = false;
		void notifyTerm()
		{
			// The flag must be set before the interrupt, because run() checks it right after the
			// interrupted sleep returns.
			m_term = true; // tell this daemon to exit, don't wait for exit
			interrupt();
		}
		GCThread()
		{
			super(RM.getThreadGroup(),"GCThread");
			// As a daemon it never keeps the JVM alive after the sessions' threads finish.
			setDaemon(true);
			start();
		}
		public void run()
		{
			while(true)
			{
				try
				{
					// The cycle is given in seconds, so the default of 30 sleeps 30000 ms between
					// collections.
					sleep(s_gcThreadCycle * 1000);
				}
				catch(InterruptedException ie)
				{
				}
				if(m_term)
					break;
				// perform a GC cycle here
				System.runFinalization();
				System.gc();
			}
		}
	}
	
	/** 
	 * Check if this entity has privilege or role to access this session.
	 * @exception ReportMartException
	 */
	protected void checkRole()
	throws ReportMartException
	{
		try
		{
			// Only a positive result is cached. A denied session asks the subject for its roles
			// again on every call, and a null or empty role array means denial.
			if (false == m_roleGranted)
			{
				Uuid[] roles = ((SubjectProxy)getClient().getSubject()).getAllRoles();
				m_roleGranted = (roles != null && roles.length > 0);
			}
			if (!m_roleGranted) {
				log.warn("User does not have required privilege to access BI+ objects.");
				throw new ReportMartException("Permission denied to access BI+ objects.");
			}
		}
		catch (Exception e)
		{
			// The permission failure passes through unwrapped. Any other failure, such as a
			// missing client or subject, is wrapped as a ReportMartException.
			if (e instanceof ReportMartException)
				throw (ReportMartException)e;
			else
				throw new ReportMartException(e);
		}
	}
	
	/**
	 * Get a forked Session 
	 * @exception ReportMartException
	 */
	public abstract Session fork()
	throws ReportMartException;
}
// EOF
