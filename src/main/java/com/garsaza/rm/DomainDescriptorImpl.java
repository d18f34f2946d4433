/*
 * Presents the server's domain settings and its web client servlet as one editable object for a
 * session. The constructor fetches DomainProperties and the servlet list through the session. Most
 * setters change only that local copy and raise one of two dirty bits in the inherited flags.
 * Nothing reaches the server until update() submits a change command for each dirty part and
 * clears the bits. Other getters query the session directly, some through per-instance or
 * process-wide caches, and many throw while inXML() is true.
 */
package com.garsaza.rm;

import com.garsaza.transformer.ChangeDomainPropertiesCommand;
import com.garsaza.transformer.ChangeWebsqribeServletPropertiesCommand;
import com.garsaza.transformer.DomainProperties;
import com.garsaza.transformer.EffectiveDate;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.GetDomainPropertiesCommand;
import com.garsaza.transformer.GetPublishingEffectiveDateCommand;
import com.garsaza.transformer.ListSQRSubServicesCommand;
import com.garsaza.transformer.ListWebsqribeServletsCommand;
import com.garsaza.transformer.PublisherRating;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.SQRSubService;
import com.garsaza.transformer.WebsqribeServlet;

import java.util.Date;
import java.util.Properties;

public class DomainDescriptorImpl extends RMBaseImpl 
	implements DomainDescriptor, Updateable {
		
	// constants
	protected static final int FLAG_DPROPS_CHANGED = 0x2;
	/**
	 * Bit for unsaved servlet edits. The 0x2 bit above it marks unsaved domain property edits, and
	 * both live in the inherited m_flags.
	 */
	protected static final int FLAG_SPROPS_CHANGED = 0x4;
	/**
	 * Equals the highest bit this class uses.
	 */
	protected static final int FLAG_LAST = FLAG_SPROPS_CHANGED; 
	
	/**
	 * Session through which every command in this class is submitted.
	 */
	private SessionImpl m_session;
	/**
	 * The only servlet that the web client getters and setters touch. It is set in the constructor
	 * and sent back by update().
	 */
	private WebsqribeServlet m_servlet;	
	private Host[] m_hosts;
	
	/**
	 * Static, so the cache is shared by every instance in the process. It is rebuilt whenever a
	 * descriptor from a different session asks for it.
	 */
	static Rating[] s_ratings = null;
	/**
	 * Session that built s_ratings. It is compared by reference, not equals, to decide whether to
	 * rebuild.
	 */
	private static SessionImpl s_ratingsSession = null;
	/**
	 * Built-in function list, loaded on first use by getBuiltinFunctions or getFunctionDesriptor
	 * and then kept for this instance's life.
	 */
	QueryVector m_biFunctions = null; 

	/**
	 * Built lazily by checkSCP from the properties' user-defined attributes. update() drops it, so
	 * the next use rebuilds it.
	 */
	protected SCPManager m_scp = null;
	
	/**
	 * Domain dirty-bit accessors. Every domain setter calls setPropsChanged, and update() tests
	 * and clears the bit.
	 */
	protected boolean isPropsChanged() {
		return m_flags.isSet(FLAG_DPROPS_CHANGED);
	}
	protected void setPropsChanged() {
		m_flags.set(FLAG_DPROPS_CHANGED);
	}	
	protected void clearPropsChanged() {
		m_flags.clear(FLAG_DPROPS_CHANGED);
	}	

	/**
	 * Servlet dirty-bit accessors, raised only by the web client setters.
	 */
	protected boolean isServletPropsChanged() {
		return m_flags.isSet(FLAG_SPROPS_CHANGED);
	}
	protected void setServletPropsChanged() {
		m_flags.set(FLAG_SPROPS_CHANGED);
	}	
	protected void clearServletPropsChanged() {
		m_flags.clear(FLAG_SPROPS_CHANGED);
	}	
			
	/**
	 * Static because the constructor needs the properties as its super argument, before any field
	 * is set. It submits a GetDomainPropertiesCommand and casts the reply.
	 */
	static DomainProperties getDomainProperties(SessionImpl sess) 
		throws ReportMartException {
		GetDomainPropertiesCommand cmd = new GetDomainPropertiesCommand();
		DomainProperties props = (DomainProperties)sess.submit(cmd);
		return props;
	}
	
	DomainDescriptorImpl(SessionImpl sess) 
		throws ReportMartException {
		super(getDomainProperties(sess));
		m_session = sess;
		// Each pass overwrites m_servlet, so only the last servlet listed is kept. An empty list
		// or any failure leaves m_servlet null and still lets the constructor finish.
		try {
			ListWebsqribeServletsCommand cmd = new ListWebsqribeServletsCommand();
			ResultVector ret = (ResultVector)m_session.submit(cmd);
				for (int i = 0; i < ret.size(); i++) {
					m_servlet = (WebsqribeServlet)ret.elementAt(i);
				}			
		} catch (Exception e) {
		}
	}

	SessionImpl getSession() {
		return m_session;
	}
	
	/**
	 * Returns the persistent object held by the base class, which the constructor set to the
	 * fetched DomainProperties. Every domain getter and setter goes through it.
	 */
	public DomainProperties __internalGetDomainProperties() {
		return (DomainProperties)getPersistent();
	}

	/**
	 * Like every domain setter here, this changes only the local copy and marks it dirty. The
	 * server sees the change after update().
	 */
	public void setName(String name) throws ReportMartException {
		try {
			__internalGetDomainProperties().setName(name);
			setPropsChanged();
		} catch(Exception e) {
			throw new ReportMartException(e);
		}
	}
	
	public String getName() throws ReportMartException {
		return __internalGetDomainProperties().getName();
	}

	// domain options
	
	public void setSubscriptionsEnabled(boolean flag) 
		throws ReportMartException {
		__internalGetDomainProperties().setSubscriptionsEnabled(flag);
		setPropsChanged();
	}

	public boolean getSubscriptionsEnabled() 
		throws ReportMartException {
		return __internalGetDomainProperties().areSubscriptionsEnabled();
	}

	public void setPublishEventsEnabled(boolean flag) 
		throws ReportMartException {
		__internalGetDomainProperties().setPublishingEnabled(flag);
		setPropsChanged();
	}

	public boolean getPublishEventsEnabled() 
		throws ReportMartException {
			return __internalGetDomainProperties().isPublishingEnabled();
	}

	public void setWebClientProtocol(String protocol) 
		throws ReportMartException {
		__internalGetDomainProperties().setWebProtocol(protocol);
		setPropsChanged();
	}

	public String getWebClientProtocol() 
		throws ReportMartException {
			return __internalGetDomainProperties().getWebProtocol();
	}

	public void setPublishingEffectiveDate(Date date) 
		throws ReportMartException {
		__internalGetDomainProperties().setPublishingEffectiveDate(date);
		setPropsChanged();
	}

	/**
	 * Asks the server on every call and never reads the local properties that
	 * setPublishingEffectiveDate changes. On any failure it throws ReportMartException.
	 */
	public Date getPublishingEffectiveDate() 
		throws ReportMartException {
			Date effDate = new Date();
			try {		
				GetPublishingEffectiveDateCommand cmd = new GetPublishingEffectiveDateCommand();
				EffectiveDate eDate = (EffectiveDate)m_session.submit(cmd);
				effDate = eDate.getDate();
			} catch(Throwable t) {
				throw new ReportMartException(t);
			} 
			return effDate;
	}
	
	public void setMailServer(String name) 
		throws ReportMartException {
		__internalGetDomainProperties().setMailServer(name);
		setPropsChanged();
	}

	public String getMailServer() 
		throws ReportMartException {
			return __internalGetDomainProperties().getMailServer();
	}

	public void setMailSender(String name) 
		throws ReportMartException {
		__internalGetDomainProperties().setMailSender(name);
		setPropsChanged();
	}

	public String getMailSender() 
		throws ReportMartException {
			return __internalGetDomainProperties().getMailSender();
	}

	public void setAttachmentsEnabled(boolean flag) 
		throws ReportMartException {
		__internalGetDomainProperties().setAttachmentsEnabled(flag);
		setPropsChanged();
	}

	public boolean getAttachmentsEnabled() 
		throws ReportMartException {
			return __internalGetDomainProperties().areAttachmentsEnabled();
	}

	/**
	 * Writes the same publishing-enabled property as setPublishEventsEnabled, so the two flags
	 * always read the same value.
	 */
	public void setPublishRatingsEnabled(boolean flag) 
		throws ReportMartException {
		__internalGetDomainProperties().setPublishingEnabled(flag);
		setPropsChanged();
	}

	public boolean getPublishRatingsEnabled() 
		throws ReportMartException {
			return __internalGetDomainProperties().isPublishingEnabled();
	}

	public int[] getPublishRatings() 
		throws ReportMartException {
			// While inXML() is true, this getter and the other list or rating getters throw
			// XMLGenerationException instead of answering.
			if (inXML())  {
				throw new XMLGenerationException();
			}
			// Returns the numeric value of each cached rating, in cache order. With ratings
			// disabled it throws instead of returning an empty array.
			if (getPublishRatingsEnabled()) {
				Rating[] ratings = getPublisherRatings();
				int[] retval = new int[ratings.length];
				for (int i = 0; i < retval.length; i++) {
					retval[i] = ratings[i].getValue(); 
				} 
				return retval;
			} else {
				throw new ReportMartException("ratings are not enabled for this domain");
			}
	}

	/**
	 * Cached statically. Each RatingImpl keeps the session of the instance that built the array,
	 * and instances of the same session get the same array.
	 */
	public Rating[] getPublisherRatings() {
		synchronized (DomainDescriptorImpl.class) {
			// Example: a call from session A builds and stores the array, a later call from
			// session B replaces it, and A's next call builds it again. The class lock keeps the
			// array and its session in step.
			if (s_ratings == null || s_ratingsSession != m_session) {
				PublisherRating[] rigrs = __internalGetDomainProperties().getPublisherRatings().getAllPublisherRatings();
				Rating[] ratings = new Rating[rigrs.length];
				for (int i = 0; i < rigrs.length; i++) {
					ratings[i] = new RatingImpl(m_session, rigrs[i]);
				}
				s_ratings = ratings;
				s_ratingsSession = m_session;
			} 
			return s_ratings;
		}
	}
	
	/**
	 * Linear search by getValue. The first match wins, and an absent value raises
	 * ReportMartException rather than returning null.
	 */
	public Rating getPublisherRating(int rating) 
		throws ReportMartException {
		Rating[] ratings = getPublisherRatings();
		for (int i = 0; i < ratings.length; i++) {
			if (ratings[i].getValue() == rating) {
				return ratings[i];
			}
		}
		throw new ReportMartException("Rating value is not defined to domain");
	}
	
	/**
	 * The unrated, normal and high getters look up values 0, 1 and 2. Each fails if the domain
	 * defines no rating with that value.
	 */
	public Rating getUnratedRating() 
		throws ReportMartException {
			if (inXML())  {
				throw new XMLGenerationException();
			}
			return getPublisherRating(0);
	}
	public Rating getNormalRating() 
		throws ReportMartException {
			if (inXML())  {
				throw new XMLGenerationException();
			}
			return getPublisherRating(1);
	}
	public Rating getHighRating() 
		throws ReportMartException {
			if (inXML())  {
				throw new XMLGenerationException();
			}
			return getPublisherRating(2);
	}
	
	public void setMailProtocol(int protocol) 
		throws ReportMartException {
		__internalGetDomainProperties().setMailProtocol(protocol);
		setPropsChanged();
	}

	public int getMailProtocol() 
		throws ReportMartException {
			return __internalGetDomainProperties().getMailProtocol();
	}

	public void setMaxAttachmentSize(long size) 
		throws ReportMartException {
		__internalGetDomainProperties().setMaxAttachmentSize(size);
		setPropsChanged();
	}

	public long getMaxAttachmentSize() 
		throws ReportMartException {
			return __internalGetDomainProperties().getMaxAttachmentSize();
	}

	/**
	 * cat must be a CategoryImpl whose full container is a Folder. Any other kind fails the cast,
	 * which is wrapped in ReportMartException.
	 */
	public void setMOTDCategory(Category cat) 
		throws ReportMartException {
		try {
			Folder fold = (Folder)((CategoryImpl)cat).getFullContainer();
			__internalGetDomainProperties().setMOTDCategory(fold);
			setPropsChanged();
		} catch(Exception e) {
			throw new ReportMartException(e);
		} 
	}

	/**
	 * Resolves the stored folder through the session's repository, using its toString form as the
	 * object ID, and casts the result to Category.
	 */
	public Category getMOTDCategory() 
		throws ReportMartException {
		return (Category)((RepositoryImpl)getSession().getRepository()).
		getObjectByID(__internalGetDomainProperties().getMOTDCategory().toString());
	}

	/**
	 * Same lookup as getMOTDCategory, returning only the category's path.
	 */
	public String getMOTDCategoryPath() 
		throws ReportMartException {
		return ((Category)((RepositoryImpl)getSession().getRepository()).
								getObjectByID(__internalGetDomainProperties().getMOTDCategory().toString())).getPath();
	}

	/**
	 * The TTL and repeat setters pass the value straight to the properties and wrap any exception
	 * they raise in ReportMartException.
	 */
	public void setAsyncInterestLogTTL(long days) 
		throws ReportMartException {
		try {
			__internalGetDomainProperties().setAsyncInterestLogTTL(days);
			setPropsChanged();
		} catch(Exception e) {
			throw new ReportMartException(e);
		} 
	}
	
	public long getAsyncInterestLogTTL() 
		throws ReportMartException {
		return __internalGetDomainProperties().getAsyncInterestLogTTL();
	}

	public void setSubscriptionLogTTL(long days) 
		throws ReportMartException {
		try {
		__internalGetDomainProperties()
			.setSubscriptionInterestLogTTL(days);
		setPropsChanged();
		} catch(Exception e) {
			throw new ReportMartException(e);
		} 
	}
	
	public long getSubscriptionLogTTL() 
		throws ReportMartException {
		return __internalGetDomainProperties().getSubscriptionInterestLogTTL();
	}

	public void setSchedulerLogTTL(long days) 
		throws ReportMartException {
		try {
		__internalGetDomainProperties().setScheduleInterestLogTTL(days);
		setPropsChanged();
		} catch(Exception e) {
			throw new ReportMartException(e);
		} 
	}
	
	public long getSchedulerLogTTL() 
		throws ReportMartException {
		return __internalGetDomainProperties().getScheduleInterestLogTTL();
	}

	public void setSchedulerRepeat(long seconds) 
		throws ReportMartException {
		try {
		__internalGetDomainProperties().setSchedulerLoopRepeat(seconds);
		setPropsChanged();
		} catch(Exception e) {
			throw new ReportMartException(e);
		} 
	}
	
	public long getSchedulerRepeat() 
		throws ReportMartException {
		return __internalGetDomainProperties().getSchedulerLoopRepeat();
	}
	
	
	/**
	 * The web client methods act on m_servlet alone and mark only the servlet bit, so update()
	 * sends them as a separate servlet command.
	 */
	public String getWebClientName() 
		throws ReportMartException {		
		return m_servlet.getName();
	}
	public void setWebClientName(String name) 
		throws ReportMartException {
		m_servlet.setName(name);
		setServletPropsChanged();
	}

	public String getWebClientDescription() 
		throws ReportMartException {
		return m_servlet.getDescription();
	}
	public void setWebClientDescription(String desc) 
		throws ReportMartException {
		m_servlet.setDescription(desc);
		setServletPropsChanged();
	}

	/**
	 * Tries to turn the stored hostname into the matching defined host's name. Any failure falls
	 * back to the raw stored string.
	 */
	public String getWebClientHostname() 
		throws ReportMartException {
		try {
			return HostImpl.getHost(m_session, m_servlet.getHostname()).
				getName();
		} catch(Throwable t) {
			return m_servlet.getHostname();
		}
	}
	public void setWebClientHostname(String hostname) 
		throws ReportMartException {
			try {
				m_servlet.setHostname(hostname);
				setServletPropsChanged();
			} catch(Throwable t) {
				throw new ReportMartException(t);
			}
	}

	public int getWebClientPort() 
		throws ReportMartException {
		return m_servlet.getPort();
	}
	public void setWebClientPort(int port) 
		throws ReportMartException {
		m_servlet.setPort(port);
		setServletPropsChanged();
	}

	public String getWebClientRoot() 
		throws ReportMartException {
		return m_servlet.getRoot();
	}
	public void setWebClientRoot(String root) 
		throws ReportMartException {
		m_servlet.setRoot(root);
		setServletPropsChanged();
	}
	
	/**
	 * Queries the session on each call, with no caching, and returns only the host names in the
	 * order listed.
	 */
	public String[] getHosts() {
		if (inXML()) {
			throw new XMLGenerationException();
		}
		Host[] hosts = HostImpl.listDefinedHosts(m_session);
		String[] retval = new String[hosts.length];
		for (int i = 0; i < retval.length; i++) {
			retval[i] = hosts[i].getName();
		}
		return retval;
	}
	
	public Platform[] getPlatforms() {
		if (inXML()) {
			throw new XMLGenerationException();
		}
		Platform[] pforms = PlatformImpl.listDefinedPlatforms(m_session);		 
		return pforms;
	}

	/**
	 * Loads the list once per instance. Later calls reuse m_biFunctions, so later server-side
	 * changes are not seen by this instance.
	 */
	public String[] getBuiltinFunctions() 
		throws ReportMartException {
		if (inXML()) {
			throw new XMLGenerationException();
		}		
		if (m_biFunctions == null) {
			m_biFunctions = FunctionDescriptorImpl.getBuiltinFunctions(m_session);
		} 
		String[] retval = new String[m_biFunctions.size()];
		for (int i = 0; i < m_biFunctions.size(); i++) {
			retval[i] = ((FunctionDescriptor)m_biFunctions.elementAt(i)).getName();
		}
		return retval;			
	}			
	/**
	 * Creates the manager only when first needed. Every custom property method goes through here,
	 * so they share one manager until update() discards it.
	 */
	SCPManager checkSCP()  throws ReportMartException {		
		if (m_scp == null) {
				m_scp = new SCPManager(
					m_session, 
					__internalGetDomainProperties().getUserDefinedAttributes());
		}				
		return m_scp;
	} 

	public void setCustomProperties(String[][] props) 
		throws ReportMartException {
			checkSCP().setCustomProperties(props);
	}
	public void setCustomProperties(Properties props) 
		throws ReportMartException {
			checkSCP().setCustomProperties(props);
	}
	public void setCustomPropertyValue(String pname, String pvalue) 
		throws ReportMartException {
			checkSCP().setCustomPropertyValue(pname, pvalue);
	}
	public String getCustomPropertyValue(String pname, String pdefvalue) 
		throws ReportMartException {
		return checkSCP().getCustomPropertyValue(pname, pdefvalue);
	}
	public String getCustomPropertyValue(String pname) 
		throws ReportMartException {
		return checkSCP().getCustomPropertyValue(pname);
	}
	public Properties getCustomProperties()
		throws ReportMartException {
			return checkSCP().getProperties();
	}

	public String[][] getSystemProperties()  
		throws ReportMartException {
			return checkSCP().getSystemProperties();
	}  
	
 	/**
 	 * Shares the lazily loaded m_biFunctions with getBuiltinFunctions. Names must match exactly,
 	 * case included, and it returns null when none matches. It has no inXML() check.
 	 */
 	public FunctionDescriptor getFunctionDesriptor(String name)
		throws ReportMartException {	
		if (m_biFunctions == null) {
			m_biFunctions = FunctionDescriptorImpl.getBuiltinFunctions(m_session);						
		} 
		for (int i = 0; i < m_biFunctions.size(); i++) {
			FunctionDescriptor fd = (FunctionDescriptor)m_biFunctions.elementAt(i);
			if (fd.getName().equals(name)) {
				return  fd;
			}
		}
		return null;
    }
    
    	public void update() throws ReportMartException {
		// update scp first 
			if (m_scp != null && m_scp.isPropsChanged()) {
				// Pending custom property edits force the domain properties command to be sent,
				// even if no domain setter was called.
				setPropsChanged();
			}	
			// update rest
			if (isPropsChanged() || isServletPropsChanged()) {
				try {
					// Domain properties go first, then the servlet. If the first submit fails, the
					// servlet command is not sent.
					if (isPropsChanged()) {
						ChangeDomainPropertiesCommand cmd = 
							new ChangeDomainPropertiesCommand(
							__internalGetDomainProperties());
						m_session.submit(cmd);
					}
					if (isServletPropsChanged()) {
						ChangeWebsqribeServletPropertiesCommand cmd =
							new ChangeWebsqribeServletPropertiesCommand(m_servlet);
						m_session.submit(cmd);
					}					
				} catch(ReportMartException ree) {
					throw ree;
				} catch(Exception e) {
					throw new ReportMartException(e);
				} finally {
					// Runs even after a failed submit, so both bits clear and unsent edits are not
					// retried until a setter marks them again. m_scp is dropped so checkSCP
					// rebuilds it from the properties.
					clearPropsChanged();
					clearServletPropsChanged();
					m_scp = null;
				}							
			}
	}

	public void delete()
    	throws ReportMartException {
    	    	throw new ReportMartException("this cannot be deleted");
    }
    
	public SQRSubservice[] getSQRSubservices() throws ReportMartException {
		if (inXML()) {
			throw new XMLGenerationException();
		}
		SQRSubservice[] rets = SQRSubserviceImpl.getSQRSubservices(m_session);
		return rets;
	}
	
	public SQREngine[] getSQREngines() throws ReportMartException { 
		if (inXML()) {
			throw new XMLGenerationException();
		}
		return SQREngineImpl.getSQREngines(m_session);
	}
	
	public DataSource[] getDataSources() throws ReportMartException { 
		if (inXML()) {
			throw new XMLGenerationException();
		}
		return DataSourceImpl.getDataSources(m_session);
	}
	
	public DatabaseServer[] getDatabaseServers() throws ReportMartException {
		if (inXML()) {
			throw new XMLGenerationException();
		}
		return DatabaseServerImpl.getDatabaseServers(m_session);
	}
	
	public void setUTF8Encoding(boolean mode) {
		__internalGetDomainProperties().setURLEncodingUTF8(mode);
		setPropsChanged();
	} 

	public boolean isUTF8Encoding() {
		if (inXML()) {
			throw new XMLGenerationException();
		}		
		return  __internalGetDomainProperties().isURLEncodingUTF8();
	} 
	
	/**
	 * A null reply yields an empty array rather than an exception. Otherwise each element is
	 * formatted by SQRSubserviceImpl.toString.
	 */
	public String[] listSQRSubservices() throws ReportMartException {
		String[] retval = new String[0];
		ListSQRSubServicesCommand cmd = new ListSQRSubServicesCommand();
		ResultVector data = (ResultVector)m_session.submit(cmd);
		if (data == null) {
			return retval;
		}
		retval = new String[data.size()];
		for (int i = 0; i < retval.length; i++) {
			retval[i] = SQRSubserviceImpl.toString((SQRSubService)data.elementAt(i), true);				
		}	
		return retval;
	}
	
	
	/**
	 * Registers the base class's methods with the context first, then this class's.
	 */
	public void extractMethods(XMLContext cntxt) {
		super.extractMethods(cntxt);
		cntxt.extractMethods(DomainDescriptorImpl.class);
	}
	
	/**
	 * Command-line entry point expecting account, password, host and port. Fewer than four
	 * arguments prints the usage line, and a non-numeric port ends in a printed stack trace. With
	 * valid arguments it obtains a session and writes the domain descriptor as XML to standard
	 * output.
	 */
	public static void main(String[] args) {
		try {
			Session sess = SessionFactory.getInstance(
				args[0], args[1], args[2], 
				(new Integer(args[3])).intValue()
			);
			DomainDescriptor ddx =sess.getDomainDescriptor();
			ddx.toXML(System.out);
		} catch(ArrayIndexOutOfBoundsException e) {
			System.err.println(
				"DomainDescriptorImpl <acct> <pwd> <host> <port>");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
