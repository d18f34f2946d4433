/*
 * Writes repository objects as one XML document to a stream, with an ExportPolicy choosing either
 * a single object or list file, or a set of whole sections such as domain, users, groups and
 * categories. The constructor checks its inputs and writes the document header. exportXML runs the
 * selected sections, then waits for queued content writes and closes the stream it wrapped. Every
 * object passes through export(), which records its UUID in m_exportTable so it is written at most
 * once per run, notifies the policy observer, writes the markup, and may write its content to a
 * file. It then exports the objects it depends on. Dependencies are exported without raising
 * ObjectExportedException, while repeats of top-level objects raise it and the callers ignore it.
 */
package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.StringTokenizer;

/** 
 * Implementation of The OneServer Portal OneServer functionality
 */
class XMLExportManager implements Message
{
	private static Log log = LoggerHelper.getLogger(XMLExportManager.class);
	protected Session m_session;
	protected ExportPolicy m_policy;
	/**
	 * Stays null unless scheduleWrite runs in multithreaded mode, where it is created on first
	 * use; exportXML waits on it only when it exists.
	 */
	protected WorkQueue m_fetchQueue;
	protected OutputStream m_xmlStream;
	/**
	 * Used as a set: each UUID maps to itself and only key presence is tested. It spans the whole
	 * run, so an object already written as a dependency is skipped by later sections.
	 */
	protected Hashtable m_exportTable;
	/**
	 * Set when the caller's stream was a plain one, wrapped here; exportXML then closes it.
	 */
	private boolean m_wrapped;
	
	/**
	 * Read once when the class loads; Boolean(String) is true only for "true" in any case, so any
	 * other value keeps content writes on the calling thread.
	 */
	private static boolean s_useWQ = new Boolean(System.getProperty("rmapi.export.mthreads","false")).booleanValue();
	
	/**
	 * Standard constructor for XML Export service
	 * @param session the current Portal Session
	 * @param xmlStream the output stream for XML constructs
	 * @param policy policy to use
	 * @throws ReportMartException 
	 */
	XMLExportManager(Session session, OutputStream xmlStream, ExportPolicy policy) throws ReportMartException
	{
		// Session is not checked here, but it is cast to SessionImpl below, so it must be that
		// implementation.
		if (policy == null)
			throw new ReportMartException("XML_014",new Object[] {"policy"});
		if (xmlStream == null)
			throw new ReportMartException("XML_014",new Object[] {"xmlStream"});
		m_policy = policy;
		m_session = session;
		m_xmlStream = xmlStream;
		
		m_exportTable = new Hashtable();
		
		// A plain stream is wrapped in an XMLOutputDataStream, so every export is a whole
		// document with its header. The comment and host address must be set before writeHeader.
		m_wrapped = !(m_xmlStream instanceof XMLOutputStream);
		{
			try
			{
				if (m_wrapped)
					m_xmlStream = new XMLOutputDataStream(xmlStream, "onedata", null, null,
														  ((SessionImpl) m_session).getHostAddress());
				// Both the comment and the host address apply to a caller-supplied XMLOutputStream
				// as well as to one wrapped here.
				String comment = m_policy.getOutputComment();
				if (comment != null)
					((XMLOutputStream)m_xmlStream).setComment(comment);
				((XMLOutputStream) m_xmlStream).setInetAddress(((SessionImpl) m_session).getHostAddress());
				((XMLOutputStream) m_xmlStream).writeHeader();
			}
			catch (Exception xmlgex)
			{
				// A ReportMartException is rethrown unchanged and anything else is wrapped, so the
				// constructor only ever raises ReportMartException.
				if (xmlgex instanceof ReportMartException)
					throw (ReportMartException) xmlgex;
				else
					throw new ReportMartException(xmlgex);
			}
		}
	}
	
	/**
	 * Facilitate to dump one or all objects out in XML, as selected by the export policy
	 * @throws ReportMartException
	 */
	void exportXML() throws ReportMartException
	{
		try
		{
		// A set object-to-dump takes precedence, and then none of the section flags are read.
		if (m_policy.getObjectToDump() != null)
		{
			exportObjectList();
		}
		else 
		{
			// Sections run in this fixed order. Because they share m_exportTable, an object
			// already written earlier, directly or as a dependency, is skipped in later sections.
			if (m_policy.getExportDomain())
				exportDomain();
			if (m_policy.getExportScheduler())
				exportScheduler();
			if (m_policy.getExportUsers())
				exportUsers();
			if (m_policy.getExportGroups())
				exportGroups();
			if (m_policy.getExportObjectTypes())
				exportObjectTypes();
			// Child dump alone also enters exportCategories. categoryDump then writes children
			// without writing the categories themselves.
			if (m_policy.getExportCategories() || m_policy.getChildDump())
				exportCategories();
			if (m_policy.getExportSubscriptions())
				exportSubscriptions();
		}
		}
		finally
		{
		// This runs in finally, so queued content writes are waited for even when a section
		// throws, and only then is the stream closed.
		if (m_fetchQueue != null)
			m_fetchQueue.waitForShutdown();
		// A wrapped stream is closed, which ends the document and closes the caller's stream.
		if (m_wrapped)
		{
			try
			{
				m_xmlStream.close();
			}
			catch (IOException e)
			{
				throw new ReportMartException(e);
			}
		}
		}
	}
	
	private void exportObjectList() throws ReportMartException
	{
		// Five characters are dropped after the prefix, the length of "file:". For example
		// "FILE:/tmp/list.txt" reads "/tmp/list.txt".
		String objectToDump = m_policy.getObjectToDump();
		// A "file:" prefix in any case selects list-file processing, of the path after it; anything
		// else is taken as an object ID.
		if (!objectToDump.toLowerCase().startsWith("file:"))
			exportObjectByUUID(objectToDump);		
		else
			parseAndProcessFile(objectToDump.substring(5));
	}
		
	/**
	 * Each line is a comma-separated list of key=value tokens. For example "PATH=/Reports/a,
	 * type=text/plain" yields path "/Reports/a" and type "text/plain". Keys are lower-cased but
	 * values keep their case. A value is split at the first '=', so it may contain '=' but never a
	 * comma. Lines that are blank or start with #, // or ! are skipped.
	 */
	private void parseAndProcessFile(String fileName) throws ReportMartException
	{
		BufferedReader in = null;
		long lineCount = 0;
		
		try
		{
			in = new BufferedReader(new FileReader(fileName), 4096);
			for (;;)
			{
				String line = in.readLine();
				if (line == null)
					break;
					
				// Counted before the blank and comment checks, so reported line numbers match the
				// physical lines in the file.
				lineCount++;
				line = line.trim();
				if (line.length() == 0 || line.toLowerCase().startsWith("#") || 
																 line.toLowerCase().startsWith("//") ||
																 line.toLowerCase().startsWith("!"))
					continue;
				
				String path = null;
				String type = null;
				String objid = null;
				String date = null;

				StringTokenizer st = new StringTokenizer(line, ",");
				while (st.hasMoreTokens())
				{
					String keyValue = st.nextToken();
					int equalPos = keyValue.indexOf("=");
					if (equalPos < 0)
					{
						// A token without '=' is reported and skipped, and the rest of the line is
						// still processed.
						System.out.println("unrecognized token (" + keyValue.trim() + ") at line " + lineCount);
						continue;
					}
					
					String key = keyValue.substring(0, equalPos).trim().toLowerCase();
					String value = keyValue.substring(equalPos + 1).trim();
					
					if (key.equals("path"))
						path = value;
					else if (key.equals("type"))
						type = value;
					else if (key.equals("objid"))
						objid = value;
					else if (key.equals("date"))
						date = value;
					else
						System.out.println("unrecognized token (" + key + ", " + value + ") at line " + lineCount);
				}
				
				try
				{
					// A failing line is reported on stderr and the loop moves on. Only an
					// IOException from reading aborts the whole file.
					processLoadRequest(path, type, objid);
				}
				catch (ReportMartException e)
				{
					System.err.println("export processing exception at line " + lineCount + ": " + e.getMessage());
				}	
			}
		}
		catch (IOException e)
		{
			throw new ReportMartException(e);
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{}
			}
		}
	}
	
	private void processLoadRequest(String path, String type, String objid) throws ReportMartException
	{
		try
		{
			// objid wins over path and type when a line gives both. Without a type, null is passed
			// as the object type.
			if (objid != null)
				exportObjectByUUID(objid);
			else
			{
				ObjectType objectType = null;
				
				if (type != null)
					objectType = ObjectType.getFromMimeType(m_session, type);
				// An ObjectExportedException here only means the object was already written in
				// this run.
				export((RMBaseImpl) m_session.getRepository().getObjectByPathAndType(path, objectType), m_xmlStream);
			}
		}
		catch (ObjectExportedException e)
		{
		}
		catch (IOException e)
		{
			throw new ReportMartException(e);
		}
	}
	
	private void exportObjectByUUID(String objid) throws ReportMartException
	{
		try
		{
			// Failures of any kind, including an ID that does not parse, are logged and then
			// wrapped as ReportMartException.
			export((RMBaseImpl) m_session.getRepository().getObjectByID(new ObjectID(objid)), m_xmlStream);
		}
		catch (ObjectExportedException e)
		{
		}
		catch (Throwable t)
		{
			log.error(t.getMessage());
			throw new ReportMartException(t);
		}
	}
	
	/**
	 * dump the root descriptor
	 * @throws ReportMartException
	 */
	private void exportDomain() throws ReportMartException
	{
		try 
		{
			export((DomainDescriptorImpl) m_session.getDomainDescriptor(), m_xmlStream);
		}
		catch (ObjectExportedException e)
		{
		}
		catch (Throwable t)
		{
			log.error(t.getMessage());
			throw new ReportMartException(t);
		}
	}
	
	/**
	 * dump only scheduled events
	 * @throws ReportMartException
	 */
	private void exportScheduler() throws ReportMartException
	{
		try
		{
			SchedulerImpl scheduler = (SchedulerImpl) m_session.getScheduler();
			// Recurring events, absolute events, parameter lists and scheduled tasks are written
			// in that order.
			dumpEvents(scheduler,scheduler.listRecurringEvents());
			dumpEvents(scheduler,scheduler.listAbsoluteEvents());
			dumpEvents(scheduler,scheduler.listParameterLists());
			dumpEvents(scheduler,scheduler.superListScheduledTasks());
		}
		catch (ReportMartException sre)
		{
			// Only printed, not rethrown, so a scheduler failure does not stop the sections that
			// follow.
			sre.printStackTrace(XMLProxyRoot.s_debugStream);
		}
	}
	
	private void dumpEvents(Scheduler scheduler, QueryVector qv)
	{
		// Each element has its own try, so a failing element is logged and the loop continues.
		for (int x = 0; x < qv.size(); x++)
		{
			try
			{
				RMBaseImpl rmbti = (RMBaseImpl) qv.elementAt(x);
				
				export(rmbti, m_xmlStream);
				// A parameter list is followed by those of its jobs that implement Exportable.
				if (rmbti instanceof ParameterListImpl)
				{
					Job []jobs = ((ParameterListImpl) rmbti).getJobs();
					if (jobs != null && jobs.length > 0)
					{
						for (int i = 0; i < jobs.length; i++)
						{
							if (jobs[i] instanceof Exportable)
							export((JobImpl) jobs[i], m_xmlStream);
						}
					}
				}
			}
			catch (ObjectExportedException e)
			{
			}
			catch (Throwable t)
			{
				log.error(t.getMessage());
				t.printStackTrace(XMLProxyRoot.s_debugStream);
			}
		}
	}
	
	/**
	 * dump all users
	 * @throws ReportMartException
	 */	
	private void exportUsers() throws ReportMartException
	{
		QueryVector qv = m_session.getRepository().getQuery().listUsers();
		// The query returns user names, and each one is resolved to a user object through the
		// session's authentication.
		for (int x = 0; x < qv.size(); x++)
		{
			UserImpl u = (UserImpl) m_session.getAuthentication().getUser((String) qv.elementAt(x));
			try
			{
				export(u, m_xmlStream);
			}
			catch (ObjectExportedException e)
			{
			}
			catch (IOException e)
			{
				log.error(e.getMessage());
				throw new ReportMartException(e);
			}
		}
	}
	
	/**
	 * dump all groups
	 * @throws ReportMartException
	 */	
	private void exportGroups() throws ReportMartException
	{
		QueryVector qv = m_session.getRepository().getQuery().getGroups();
		for (int x = 0; x < qv.size(); x++)
		{
			GroupImpl g = (GroupImpl) qv.elementAt(x);
			try
			{
				export(g, m_xmlStream);
			}
			catch (ObjectExportedException e)
			{
			}
			catch (Throwable t)
			{
				// Unlike the scheduler and subscription sections, any failure besides a repeat
				// ends this section and the export.
				log.error(t.getMessage());
				throw new ReportMartException(t);
			}
		}
	}
	
	/**
	 * dump object types
	 * @throws ReportMartException
	 */	
	private void exportObjectTypes() throws ReportMartException
	{
		QueryVector qv = m_session.getRepository().getQuery().getObjectTypes();
		for (int x = 0; x < qv.size(); x++)
		{
			ObjectType ot = (ObjectType) qv.elementAt(x);
			try
			{
				export(ot, m_xmlStream);
			}
			catch (ObjectExportedException e)
			{
			}
			catch (Throwable t)
			{
				log.error(t.getMessage());
				throw new ReportMartException(t);
			}
		}
	}

	/**
	 * dump category hierarchy and objects subject to the export policy flags
	 * @throws ReportMartException
	 */		
	private void exportCategories() throws ReportMartException
	{
		CategoryImpl category = (CategoryImpl) m_session.getRepository().getCategory(m_policy.getRootCategory());
		try
		{
			// Recurse and child dump decide whether the root's children are visited at all.
			categoryDump(m_xmlStream, category, m_policy.getExportCategories(), m_policy.getRecurse(), m_policy.getChildDump());
		}
		catch (Throwable t)
		{
			log.error(t.getMessage());
			throw new ReportMartException(t);
		}
	}
	
	/**
	 * helper function for category dump
	 * @param stream the output stream for XML constructs
	 * @param category the current category
	 * @param dumpCategory whether categories are exported
	 * @param recurse whether child categories are visited
	 * @param dumpNonCategoryChild whether non-category children are exported
	 * @throws ReportMartException 
	 * @throws IOException
	 */	
	private void categoryDump(OutputStream stream, CategoryImpl category, 
										boolean dumpCategory, boolean recurse, boolean dumpNonCategoryChild) 
														throws ReportMartException, IOException
	{
		// Depth-first and pre-order: a category is written before any of its children.
		if (dumpCategory)
		{
			try
			{
				export(category, stream);
			}
			catch (ObjectExportedException e)
			{
			}
		}

		if (recurse || dumpNonCategoryChild)
		{
			try
			{
				// Listing failures and child failures are caught once for the whole loop, so one
				// failure ends the visit of this category's remaining children without stopping
				// the rest of the tree.
				QueryVector qv = category.internalGetChildren(false, null, null);
				for (int x = 0; x < qv.size(); x++)
				{
					RMBaseImpl rmb = (RMBaseImpl) qv.elementAt(x);
					// Subcategories are descended whenever dumpCategory is true. With dumpCategory
					// false and child dump on, a subcategory falls to the else branch and is
					// written as a single object without its contents.
					if (rmb instanceof CategoryImpl && dumpCategory)
						categoryDump(stream, (CategoryImpl) rmb, dumpCategory, recurse, dumpNonCategoryChild);
					else if (dumpNonCategoryChild)
					{
						try
						{
							export(rmb, stream);
						}
						catch (ObjectExportedException e)
						{
						}
					}
				}
			}
			catch (Throwable t)
			{
				log.error(t.getMessage());
				t.printStackTrace(XMLProxyRoot.s_debugStream);
			}
		}
	}
	
	/**
	 * dump all subscriptions
	 * @throws ReportMartException
	 */	
	private void exportSubscriptions() throws ReportMartException
	{
		// Null filters ask for every subscription. Each failure is only logged, so the loop always
		// reaches the end.
		Subscription[] subscriptions = SubscriptionImpl.getSubscriptions(m_session, null, null);
		for (int x = 0; x < subscriptions.length; x++)
		{
			try
			{
				export((RMBaseImpl) subscriptions[x], m_xmlStream);
			}
			catch (ObjectExportedException e)
			{}
			catch (Throwable t)
			{
				log.error(t.getMessage());
			}
		}
	}
	
	/**
	 * dump an array of objects
	 */	
	private void exportArray(Object[] ary)
	{
		for (int x = 0; x < ary.length; x++)
		{
			try
			{
				// Null entries are skipped, and a failure on one element does not stop the others.
				if (ary[x] != null)
					export((RMBaseImpl) ary[x], m_xmlStream);
			}
			catch (ObjectExportedException e)
			{}
			catch (Throwable t)
			{
				log.error(t.getMessage());
			}
		}
	}

	private void export(RMBaseImpl object, OutputStream xmlStream) throws ReportMartException, IOException
	{
		// Top-level form: a repeat raises ObjectExportedException, which is unchecked through
		// XMLGenerationException, and callers catch and ignore it.
		export(object, xmlStream, true);
	}
	private void export(RMBaseImpl object, OutputStream xmlStream, boolean generateException) throws ReportMartException, IOException
	{
		// A null object is ignored, so dependency getters may return null without a check at the
		// call site.
		if (object == null)
			return;
		String uuid = object.getUUID();
		if (m_exportTable.containsKey(uuid))
		{
			if (generateException)
				throw new ObjectExportedException();
		}
		else
		{
			// The UUID is recorded before markup or dependencies are written, so cycles such as a
			// user and its groups, or a group and its members, end at the second visit.
			m_exportTable.put(uuid,uuid);
			
			((ExportPolicyObserver)m_policy.getObserver()).willExport(object);
			
			boolean dataMove = m_policy.getDataMove() && object instanceof Exportable;

			// The data source is set before toXML so the XML names the exported file. The content
			// itself is written afterwards. The package toXML writes the markup; the public one
			// only prints a notice.
			if (dataMove)
			{
				((Exportable) object).setDataSource(m_policy.getExportedName((Exportable) object,"file"));
			}
			
			object.toXML(xmlStream, null, false, false);
			
			if (dataMove)
			{
				// Scheduled only after toXML, so the file name set above is already in the markup
				// when the content is written.
				scheduleWrite((Exportable) object);
			}

			// Every BaseObjectImpl gets its base dependencies first, then at most one
			// type-specific set. In the else-if chain, an object matching several types gets only
			// the first matching branch.
			if (object instanceof BaseObjectImpl)
				exportBaseDependencies((BaseObjectImpl) object, xmlStream);

			if (object instanceof Job)
				exportJobDependencies((Job) object, xmlStream);
			else if (object instanceof User)
				exportUserDependencies((User) object, xmlStream);
			else if (object instanceof Group)
				exportGroupDependencies((Group) object, xmlStream);
			else if (object instanceof Category)
				exportCategoryDependencies((Category) object, xmlStream);
			else if (object instanceof Subscription)
				exportSubscriptionDependencies((Subscription) object, xmlStream);
			else if (object instanceof DomainDescriptor)
				exportDomainDependencies((DomainDescriptor) object, xmlStream);
			else if (object instanceof VersionedObject)
				exportVersionedDependencies((VersionedObject) object, xmlStream);
			else if (object instanceof ObjectType)
				exportObjectTypeDependencies((ObjectType) object, xmlStream);
			else if (object instanceof SPFSetImpl)
				exportSPFSetDependencies((SPFSetImpl) object, xmlStream);
		}
	}
	
	private void exportBaseDependencies(BaseObjectImpl object, OutputStream xmlStream) throws ReportMartException, IOException
	{
		// With dependent bypass on, the owner, object type and parent category are not pulled in.
		if (m_policy.getDependentBypass())
			return;
		export((RMBaseImpl) object.getOwner(), xmlStream, false);
		export(object.getObjectType(), xmlStream, false);
		Category c = object.getParentCategory();
		if (c != null)
			export((RMBaseImpl) c, xmlStream, false);
	}

	private void exportJobDependencies(Job object, OutputStream xmlStream) throws ReportMartException, IOException
	{
		if (!(object instanceof SQRJob))
			return;
		try
		{
			exportFiles(((SQRJob) object).getCustomForm());
			exportFiles(((SQRJob) object).getDataFiles());
			exportFiles(((SQRJob) object).getIncludeFiles());
			exportFiles(((SQRJob) object).getSPFFiles());
		}
		catch (Throwable t)
		{
		}
	}

	private void exportFiles(DataObject[] do_files) throws ReportMartException, IOException
	{
		if (do_files == null)
			return;
	
		// Each file has its own try, so one bad file is printed to the debug stream and the rest
		// still export.
		for (int x = 0; x < do_files.length; x++)
		{
			try {
				export((DataObjectImpl) do_files[x], m_xmlStream, false);
			}
			catch (Throwable t)
			{
				t.printStackTrace(XMLProxyRoot.s_debugStream);
			}
		}
	}

	private void exportUserDependencies(User object, OutputStream xmlStream) throws ReportMartException, IOException
	{
		if (m_policy.getDependentBypass())
			return;
		// The default category and every group of the user are exported as dependencies, unless
		// bypass is set.
		export((RMBaseImpl) object.getDefaultCategory(), xmlStream, false);

		QueryVector qv = object.getGroups();
		for (int x = 0; x < qv.size(); x++)
			export((RMBaseImpl) qv.elementAt(x), xmlStream, false);
	}

	private void exportSPFSetDependencies(SPFSet object, OutputStream xmlStream) throws ReportMartException, IOException
	{
		// The eight outputs are exported in turn, and missing ones are null and skipped by export.
		// The bypass flag is not consulted here.
		export((DataObjectImpl) object.getSPF(), xmlStream, false);
		export((DataObjectImpl) object.getBQD(), xmlStream, false);
		export((DataObjectImpl) object.getCSV(), xmlStream, false);
		export((DataObjectImpl) object.getHP(), xmlStream, false);
		export((DataObjectImpl) object.getHTMLFrame(), xmlStream, false);
		export((DataObjectImpl) object.getListing(), xmlStream, false);
		export((DataObjectImpl) object.getPDF(), xmlStream, false);
		export((DataObjectImpl) object.getPostScript(), xmlStream, false);
	}

	private void exportGroupDependencies(Group object, OutputStream xmlStream) throws ReportMartException, IOException
	{
		// Every member of the group is exported, with no bypass check.
		QueryVector qv = object.listMembers();
		for (int x = 0; x < qv.size(); x++)
			export((RMBaseImpl) qv.elementAt(x), xmlStream, false);
	}

	private void exportCategoryDependencies(Category object, OutputStream xmlStream) throws ReportMartException, IOException
	{
	}

	private void exportSubscriptionDependencies(Subscription object, OutputStream xmlStream) throws ReportMartException, IOException
	{
		export((RMBaseImpl) object.getSubscribedObject(), m_xmlStream, false);
		export((RMBaseImpl) object.getOwner(), xmlStream, false);
		
		Subscriber[] subscribers = object.getDistributionInfo().getSubscribers();
		// Each subscriber whose distribution type is not 1 has its value looked up as a user name,
		// and that user is exported.
		for (int x = 0; x < subscribers.length; x++)
			if (subscribers[x].getDistributionType() != 1)
				export((UserImpl) m_session.getAuthentication().getUser((String) subscribers[x].getValue()), xmlStream, false);
	}

	private void exportVersionedDependencies(VersionedObject object, OutputStream xmlStream) throws ReportMartException, IOException
	{
	}

	private void exportDomainDependencies(DomainDescriptor object, OutputStream xmlStream) throws ReportMartException, IOException
	{
		if (m_policy.getDependentBypass())
			return;

		// All hosts defined for the session are exported with the domain descriptor, unless bypass
		// is set.
		Host  []hosts  = HostImpl.listDefinedHosts(m_session);
		for (int x = 0; x < hosts.length; x++)
		{
			try
			{
				export((HostImpl) hosts[x], xmlStream, false);
			}
			catch (ObjectExportedException e)
			{
			}
		}
	}
	
	private void exportObjectTypeDependencies(ObjectType object, OutputStream xmlStream) throws ReportMartException, IOException
	{
		// Only the type's icon is exported, and only when one exists.
		DataObjectImpl icon = (DataObjectImpl) object.getIcon();
		if (icon != null)
			export(icon, m_xmlStream, false);
	}
	
	private void scheduleWrite(Exportable exportable)
	{
		// In queued mode one WorkQueue serves the whole run. Otherwise the content is written at
		// once on the caller's thread, with the session and policy passed in directly.
		if (s_useWQ)
		{
			if (m_fetchQueue == null)
				m_fetchQueue = new WorkQueue(m_session, 0, m_policy);
			m_fetchQueue.queueCommand(new DataWriter(exportable));
		}
		else
			new DataWriter(exportable).process(m_session, m_policy);
	}
	
	private class DataWriter implements WQCommand
	{
		private Exportable m_object;
		/**
		 * Milliseconds taken by the last successful process call, read through processTime; it
		 * stays 0 if the write failed.
		 */
		private int        m_processTime;

		DataWriter(Exportable object)
		{
			m_object  = object;
		}
		
		public int processTime()
		{
			return m_processTime;
		}
		
		public void process(Session session, Object cargo)
		{
			// The policy arrives as the cargo object and supplies the file name and the
			// compression flag.
			ExportPolicy policy = (ExportPolicy) cargo;
			String destDirectory = policy.getWorkDirectory();

			try 
			{
			    long startTimeMillis = System.currentTimeMillis();			    
				m_object.saveContentsIntoFile(policy.getExportedName(m_object),
											  policy.getDataCompress(),
											  true);

				m_processTime = (int)(System.currentTimeMillis() - startTimeMillis);				
			    log.always("XML_017",
    			           new Object[]{((RMBase)m_object).getObjectID().toString(), 
    			                        destDirectory,
    			                        new Integer(60),
    			                        new Integer(90),
    			                        new Integer(m_processTime)});
				
			}
			catch (ReportMartException reportMartException)
			{
			    // A failed write is only logged as a warning, so one object's content does not
			    // stop the export.
			    log.warn("REP_016",new Object[] {"DataWriter#process",reportMartException.getMessage()});
			}
		}
	}
	
	/**
	 * Unchecked marker for an object whose UUID is already in m_exportTable; it carries no
	 * message.
	 */
	class ObjectExportedException extends XMLGenerationException
	{
	}
}
