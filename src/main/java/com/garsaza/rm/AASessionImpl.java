/*
 * Opens a session against one or more GSM locations and sends commands to the TRCP service
 * acquired from it. Each constructor records credentials, a CSS token or an existing session
 * token, then calls internalInit. internalInit resolves the host, calls open (createService, then
 * getRMUser) and, when the system property allows, starts a daemon keep-alive thread.
 * createService picks one of three login paths, and __submit routes each command by its runtime
 * type to the matching TRCPService.submit overload while holding the service's lock. close
 * releases the remote session, stops the keep-alive thread and calls removeSession.
 */
package com.garsaza.rm;

import com.brio.one.client.Client;
import com.brio.one.client.ClientFactory;
import com.brio.one.client.LoginInfo;
import com.brio.one.client.SessionException;
import com.brio.one.common.BaseException;
import com.brio.one.common.ConnectionException;
import com.brio.one.common.InvalidStateException;
import com.brio.one.common.NetAddress;
import com.brio.one.common.Uuid;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.authentication.NamePrincipal;
import com.brio.one.services.authentication.StringCredential;
import com.brio.one.services.portal.TRCPService;
import com.brio.one.services.resourcetype.ResourceTypeUuidList;
import com.brio.one.utils.CorbaClient;
import com.garsaza.transformer.Command;
import com.garsaza.transformer.JobFactoryCommand;
import com.garsaza.transformer.NameServerCommand;
import com.garsaza.transformer.RepositoryCommand;
import com.garsaza.transformer.ServiceAgentCommand;
import com.garsaza.transformer.ServiceBroker;
import com.garsaza.transformer.ServiceBrokerCommand;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.distribution.DistributorCommand;
import com.garsaza.transformer.scheduling.SchedulerCommand;
import com.garsaza.transformer.subscription.SubscriberCommand;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class AASessionImpl
extends SessionImpl
{
    /**
     * Read once when the class loads, with a default of "true". new Boolean(String) yields true
     * only for the text "true" in any case, so any other value turns the keep-alive thread off.
     */
    private static boolean s_sessThreadEnable =
            new Boolean(System.getProperty("oneapi.aa.enable", "true")).booleanValue();
    /**
     * The property is in seconds, so the default "10" gives 10 * 1000 = 10000 ms between
     * keep-alive calls. A non-numeric value throws NumberFormatException during class
     * initialization.
     */
    private static long s_sessThreadCycle =
            new Long(System.getProperty("oneapi.aa.cycle", "10")).longValue()*1000;

    /**
     * GSM addresses handed to ClientFactory.connect. The constructors or parseHostsPorts fill it;
     * the no-argument and token constructors leave it null.
     */
    private         NetAddress[] m_gsm_locations = null;
    private 		Client 		m_client = null;
    /**
     * Created in createService on first need with a one-element argument array, then reused if
     * createService runs again.
     */
    private         CorbaClient corba_clnt = null;
    private         TRCPService m_trcp = null;

    private         Authentication m_authen=null;
    private         CSSManager      m_css_manager;
    private         ProvisioningManager     m_provision_manager;
    private         Authorization m_auth=null;
    private         BrioQuery m_bq=null;

    /**
     * Started by internalInit only when s_sessThreadEnable is true; close calls notifyTerm on it.
     */
    private 		AASessionThread 	m_aaSessionThread=null;

    /**
     * Used for localhost sessions and passed to the superclass by most constructors. The port
     * actually dialed comes from m_gsm_locations.
     */
    private static  int     defaultPort     =       6800;
    /**
     * When true, createService logs in through CSS with m_cssToken or with the account and
     * password. It is set by the CSS-token constructors and by the account constructor that takes
     * a loginToCss flag.
     */
    private boolean         m_loginToCss =  false;
    private String          m_cssToken = null;

    static Log log = LoggerHelper.getLogger(AASessionImpl.class);

    /**
     * If set before open, createService builds the client from this token instead of logging in.
     * After a CSS or password login it is replaced by the new session's token.
     */
    com.brio.one.client.SessionToken 	m_token = null;

    AASessionImpl()
    throws ReportMartException
    {
        super(null, null, "localhost", defaultPort, log);
        internalInit();
    }

    AASessionImpl(String account, String password)
    throws ReportMartException
    {
    	super(account, password, "localhost", defaultPort, log);
        m_gsm_locations = new NetAddress[1];
        m_gsm_locations[0] = new NetAddress("localhost", defaultPort);
        internalInit();
    }

    /**
     * The given port goes only into the GSM address; the superclass receives defaultPort. Login
     * goes through CSS with the supplied token.
     */
    AASessionImpl(String cssToken, String host, int port)
    throws ReportMartException
    {
    	super(null, null, host, defaultPort, log);
        m_gsm_locations = new NetAddress[1];
    	m_gsm_locations[0] = new NetAddress(host, port);
    	m_cssToken = cssToken;
        m_loginToCss = true;
        internalInit();
    }

    AASessionImpl(String account, String password, String host, int port,
                    boolean loginToCss)
    throws ReportMartException
    {
    	super(account, password, host, defaultPort, log);
    	m_gsm_locations = new NetAddress[1];
    	m_gsm_locations[0] = new NetAddress(host, port);
        m_loginToCss = loginToCss;
        internalInit();
    }

    AASessionImpl(String account, String password, String host, int port)
    throws ReportMartException
    {
    	super(account, password, host, port, null);
        m_gsm_locations = new NetAddress[1];
    	m_gsm_locations[0] = new NetAddress(host, port);
        internalInit();
    }

    /**
     * Reuses an existing remote session. createService builds the client directly from the token,
     * so no GSM address or credentials are needed; fork relies on this.
     */
    AASessionImpl(com.brio.one.client.SessionToken token)
    throws ReportMartException
    {
    	super(null, null, "localhost", 0, log);
        m_token = token;
        internalInit();
    }

    /**
     * gsmHosts and gsmPorts are semicolon-separated lists that parseHostsPorts turns into
     * m_gsm_locations. The superclass receives a null host.
     */
    AASessionImpl(String account, String password, String gsmHosts, String gsmPorts)
    throws ReportMartException
    {
    	super(account, password, null, defaultPort, null);
    	this.parseHostsPorts(gsmHosts, gsmPorts);
        internalInit();
    }

    AASessionImpl(String cssToken, String gsmHosts, String gsmPorts)
    throws ReportMartException
    {
    	super(null, null, null, defaultPort, null);
        this.parseHostsPorts(gsmHosts, gsmPorts);
        m_cssToken = cssToken;
        m_loginToCss = true;
        internalInit();
    }

    /**
     * Pairs the i-th host with the i-th port, and the shorter list repeats its last value.
     * Example: hosts "a;b;c" with ports "6800;6801" give a:6800, b:6801, c:6801. If either list
     * has no tokens, nextToken throws NoSuchElementException. A non-numeric port throws
     * NumberFormatException.
     */
    void parseHostsPorts(String gsmHosts, String gsmPorts)
    throws ReportMartException
    {
    	ArrayList hosts=new ArrayList();
        StringTokenizer hostsToken = new StringTokenizer(gsmHosts, ";");
        StringTokenizer portsToken = new StringTokenizer(gsmPorts, ";");
        int nports = portsToken.countTokens();
        int nhosts = hostsToken.countTokens();
        if (nports != nhosts) {
            this.log.warn("Number of GSM hosts and ports are different.");
        }
        // The loop runs to the longer list's length, so every host and every port given is used at
        // least once.
        int maxCount = (nhosts >= nports) ? nhosts : nports;

        String tmpPort = portsToken.nextToken();
        String tmpHost = hostsToken.nextToken();
        hosts.add(new NetAddress(tmpHost, Integer.parseInt(tmpPort)));

        // missing hosts or ports reuse the last one given
        for (int n = 1; n < maxCount; n++) {
            if (portsToken.hasMoreTokens()) {
                tmpPort = portsToken.nextToken();
            }
            if (hostsToken.hasMoreTokens()) {
                tmpHost = hostsToken.nextToken();
            }
            hosts.add(new NetAddress(tmpHost, Integer.parseInt(tmpPort)));
        }
        m_gsm_locations=new NetAddress[hosts.size()];
        hosts.toArray(m_gsm_locations);
    }

    /**
     * The failed flag controls the finally block. addSession and super.internalInit run only when
     * every step succeeded, so a session that did not open is never registered.
     */
    protected void internalInit()
    throws ReportMartException
    {
        this.setThreadOwner();
        // Cleared so that the check below calls open and open's guard against an existing user
        // passes.
        m_user = null;

        boolean failed=true;

        try {
            if (m_host != null) {
                m_hostAddress = InetAddress.getByName(m_host);
            }
            if (m_user == null || m_client == null) {
                open();
            }
            if (s_sessThreadEnable) {
                // The thread starts itself in its constructor and waits s_sessThreadCycle ms between
                // keep-alive calls.
                m_aaSessionThread=new AASessionThread(s_sessThreadCycle);
            }
            failed=false;
        } catch (ReportMartException e) {
        	log.warn("ReportMartException ");
        	 failed=true;
            throw e;
        } catch (Throwable e) {
        	try {
                processException(e);
            } catch (Exception e1) {
                m_disabled = true;
                if (e1 instanceof UnknownHostException)
                    e1 = new UnknownReportMartException(m_host);
                else if (!(e1 instanceof ReportMartException))
                    e1 = new ReportMartException("SEC_007", new String[] {e1.getMessage()});

                failed=true;
                throw (ReportMartException) e1;
            }
        } finally {
        	if (!failed)
        	{
        		addSession();
        		super.internalInit();
        	}
        }
    }

    /**
     * True when there is no user or no client, the same condition internalInit uses to decide
     * whether to call open.
     */
    protected boolean testOpen() {
        return (m_user == null) || (m_client==null);
    }

    /**
     * Requires that no user and no client exist yet, otherwise it throws PARM_NULL. It gets the
     * TRCP service, loads the RM user and disables the session with SEC_005 if no user results. On
     * any failure it closes the partly opened session, ignores errors from close and rethrows
     * through convertError.
     */
    protected void open()
    throws ReportMartException
    {
        try {
        	if (m_user != null || m_client != null) {
                throw new ReportMartException("PARM_NULL", new String[] { "user" });
            }
            m_trcp = createService();
            if (m_trcp == null )
                throw new RuntimeException("TRCP service could not obtain");
            // Clearing m_initTerm here lets the close call in the catch block run instead of
            // failing with EXEC_003.
            m_initTerm = false;
            m_disabled = false;

            getRMUser(); // to make sure that the RM User exists...
            m_disabled = (m_user == null);
            if (m_disabled) {
                throw new Exception(RM.getResourceManager().getString("SEC_005"));
            }
        } catch (Throwable e) {
            log.fatal(e);
            try {
            	this.close();
    		} catch (Exception ex) {
    		   // Ignore
    		}
            throw convertError(e);
        }
    }

    /**
     * Chooses a login path in this order: an existing session token, then CSS login, then name and
     * password. Each path leaves m_client holding a session. The CSS and password paths also store
     * the new session's token in m_token and the GSM host and port actually reached in m_host and
     * m_port. Every failure leaves as ReportMartException.
     */
    private TRCPService createService() throws ReportMartException
    {
        try {
            if ( m_token != null ){
                m_client  = ClientFactory.createClient(m_token);
                if ( m_client==null )
                    throw new RuntimeException("Invalid session token specified:: could not create client");
            }
            else if ( m_loginToCss ){
                if (m_gsm_locations == null)
                    throw new RuntimeException("host, port parameters should be specified");
            
            	if ( corba_clnt == null )
                    corba_clnt = new CorbaClient(new String[]{""});
            	ClientFactory factory = ClientFactory.connect(m_gsm_locations, false);
            	log.info("Connected to a GSM to use CSSToken! GSM = " + factory.getGSMLocation());
            	if (factory == null)
                    throw new RuntimeException("could not Connect to GSM");

            	// The factory reports which GSM it connected to, and that address replaces the
            	// host and port given at construction.
            	NetAddress netAddr = factory.getGSMLocation();
            	m_host = netAddr.getHostAddress();
            	m_port = netAddr.getPort();
            	m_client      = factory.createClient();
                if (m_client == null)
                    throw new RuntimeException("could not create client");

                LoginInfo info;
                // A CSS token takes precedence over an account and password when both are present.
                if (m_cssToken != null)
                    info = new LoginInfo(m_cssToken, 0L);
                else if (m_account != null && m_password != null)
                    info = new LoginInfo(m_account, m_password, 0L);
                else
                    throw new RuntimeException("login name and trusted password or CSS token should be specified to log in to CSS authentication system");

                m_client.createSession(info);
                m_token = m_client.getSession().getToken();
            }else{
                if ((m_account == null || m_password == null)){
                    throw new RuntimeException("host, port, login name and password must be specified");
                }

            	if ( corba_clnt == null )
                    corba_clnt = new CorbaClient(new String[]{""});
                ClientFactory factory = ClientFactory.connect(m_gsm_locations, false);
                log.info("Connected to a GSM to use user/pass! GSM = " + factory.getGSMLocation());
                if ( factory == null)
                    throw new RuntimeException("could not Connect to GSM");

                NetAddress netAddr = factory.getGSMLocation();
                m_host = netAddr.getHostAddress();
                m_port = netAddr.getPort();
                StringCredential credential =
                                new StringCredential(m_password, StringCredential.PASSWORD);

                m_client      = factory.createClient();
                if (m_client == null)
                    throw new RuntimeException("could not create client");

                m_client.createSession(new LoginInfo(
                                new NamePrincipal(m_account), credential, 0L));
                log.info("Session Created..");
                m_token = m_client.getSession().getToken();
            }

            // Every path ends here and acquires the TRCP service type from the client. The cast
            // expects acquireService to return a TRCPService for this type.
            Uuid svcType = ResourceTypeUuidList.TRCP;

            log.info("Connected to the GSM at " + m_host + ":"+ m_port);
            log.info(" Client and Session Created: client = " + m_client + ", session = " + m_client.getSession());
            TRCPService trcp_serv = (TRCPService)m_client.acquireService(svcType);
            return trcp_serv;
        } catch (ConnectionException cex) {
            throw new ReportMartException(cex);
        } catch (BaseException dex) {
            throw new ReportMartException(dex);
        } catch (Throwable t) {
            this.log.error(t);
            throw new ReportMartException(t);
        }
    }

    /**
     * A second call throws EXEC_003 because m_initTerm is already set. The finally block always
     * clears m_client and calls removeSession, even when releasing the remote session fails.
     */
    public synchronized void close()
    throws ReportMartException
    {
        try {
            if ( m_initTerm )
                throw new ReportMartException("EXEC_003");
            m_initTerm = true;
            m_disabled = true;

            // Sets the thread's stop flag and interrupts it, ending its sleep.
            if (m_aaSessionThread != null) {
                m_aaSessionThread.notifyTerm();
            }

            if ( m_client != null )
            {
                m_trcp = null;

                // Only a session that is still valid is released.
                if (m_client.getSession().isValid())
                    m_client.getSession().release();
            }

            m_auth=null;
            m_authen = null;
            m_provision_manager = null;
        }
        catch(SessionException ssex)
        {
            log.error(ssex);
            throw new ReportMartException(ssex);
        }
        catch (Exception e) {
           log.error(e);
           // A SessionException is handled above; any other exception that is not a
           // ReportMartException is wrapped as SEC_007 with its message.
           if (!( e instanceof ReportMartException))
               e = new ReportMartException("SEC_007", new String[] {e.getMessage()});
           throw (ReportMartException) e;
        } finally {
            m_client = null;
            removeSession();
        }
    }

    public ServiceBroker getServiceBroker()
    throws ReportMartException
    {
        return null;
    }


    /**********************************************************************
     *
     *  api
     *
     **********************************************************************/
    protected Object __submit(Command command)
    throws Throwable
    {
        // A disabled session is closed and the call is rejected with SEC_009. If the session was
        // already closed, close itself throws EXEC_003 instead.
        if ( m_disabled ) {
            close();
            throw new ReportMartException("SEC_009");
        }
        
        // Commands from all threads that share this session run one at a time on the TRCP service.
        synchronized(m_trcp)
        {
            return trcp_submit(command);
        }
    }

    /**
     * Checks the command's runtime type in the order listed, so a command that implements several
     * of these types goes to the first match. A command of any other type raises BaseException.
     */
    private Transferable trcp_submit(Command command)
    throws BaseException, TransformerException
    {
        if ((Object)command instanceof RepositoryCommand)
        {
            Transferable tt=m_trcp.submit((RepositoryCommand)(Object)command);
            return tt;
        } else if ((Object)command instanceof ServiceBrokerCommand) {
            Transferable tt= m_trcp.submit((ServiceBrokerCommand)(Object)command);
            return tt;
        } else if ((Object)command instanceof NameServerCommand) {
            Transferable tt= m_trcp.submit((NameServerCommand)(Object)command);
            return tt;
        } else if ((Object)command instanceof JobFactoryCommand) {
            Transferable tt= m_trcp.submit((JobFactoryCommand)(Object)command);
            return tt;
        } else if ((Object)command instanceof DistributorCommand) {
            Transferable tt= m_trcp.submit((DistributorCommand)(Object)command);
            return tt;
        } else if (command instanceof ServiceAgentCommand) {
            Transferable tt= m_trcp.submit((ServiceAgentCommand)command);
            return tt;
        } else if (command instanceof SchedulerCommand) {
            Transferable tt= m_trcp.submit((SchedulerCommand)command);
            return tt;
        } else if (command instanceof SubscriberCommand) {
            Transferable tt= m_trcp.submit((SubscriberCommand)command);
            return tt;
        }
        throw new BaseException("invalid command encountered");
    }

    /**
     * Any failure, including a null m_client after close, is logged and wrapped in
     * ReportMartException.
     */
    public com.brio.one.client.Session getAASession()
    throws ReportMartException
    {
    	try
    	{
    	   return this.m_client.getSession();
    	}
    	catch (Throwable t)
    	{
    		log.error(t);
    		throw new ReportMartException(t);
    	}
    }

    /**
     * After checkRole, builds a second session from this one's session token, so it shares the
     * remote session and no new login takes place.
     */
    public Session fork()
    throws ReportMartException
    {
        checkRole();

        SessionImpl session = new AASessionImpl(getAASession().getToken());
        return session;
    }

    public TRCPService getTRCPService()
    throws ReportMartException
    {
        return m_trcp;
    }

    /**
     * Created on first call and cached; close sets it back to null, so the next call builds a new
     * one.
     */
    public Authentication getAuthentication()
    throws ReportMartException
    {
        checkRole();

    	if (m_authen==null)
    	{
    		try
    		{
    			m_authen = new AuthenticationImpl(this);
    		}
    		catch (Exception e)
    		{
    			log.error(e);
    			throw new ReportMartException("Could not obtain AuthenticationService " + e.getMessage());
    		}
    	}

    	return m_authen;
    }

    /**
     * Cached in the same way as the authentication object, and also cleared by close.
     */
    public Authorization getAuthorization()
    throws ReportMartException
    {
        checkRole();

    	if (m_auth==null)
    	{
    		try
    		{
    			m_auth = new AuthorizationImpl(this);
    		}
    		catch (Exception e)
    		{
    			log.error(e);
    			throw new ReportMartException("Could not obtain AuthorizationService " + e.getMessage());
    		}
    	}

    	return m_auth;
    }

    /**
     * Created on first call and cached for the life of this object.
     */
    public BrioQuery getBrioQuery()
    throws ReportMartException
    {
        checkRole();

    	if (m_bq==null)
    	{
    		try
    		{
    			m_bq = new BrioQueryImpl(this);
    		}
    		catch (Exception e)
    		{
    			log.error(e);
    			throw new ReportMartException("Could not obtain AuthorizationService " + e.getMessage());
    		}
    	}

    	return m_bq;
    }

    /**
     * Builds the user from the current client once and caches it. open calls this method and
     * disables the session when the result is null.
     */
    public com.garsaza.transformer.User getRMUser()
    throws ReportMartException
    {
    	try
    	{
    		if (m_user==null)
                m_user= new com.garsaza.transformer.User(m_client);
    	}
    	catch (Throwable t)
    	{
    		log.error(t);
    		throw new ReportMartException(t);
    	}

    	return m_user;
    }

    public Client getClient()
    throws ReportMartException
    {
    	if (m_client==null)
            throw new ReportMartException("Seesion not created correctly");

    	return m_client;
    }

    public String getSAPTicket()
    throws ReportMartException
    {
        throw new ReportMartException("SAP ticket isn't stored since 11.1.2.2");
    }

    /**
     * Any exception while checking the remote session, such as a null client, counts as invalid.
     * The method also fails when findSession finds nothing or getSession returns null. It signals
     * failure only by throwing InvalidStateException.
     */
    public void isCurrentSessionValid()
            throws InvalidStateException
    {
        boolean invalid = false;
        try {
            invalid = !m_client.getSession().isValid();
        } catch (Exception e) {
            invalid = true;
        }

        if ( ( (findSession( (RepositoryImpl) getSession().getRepository())) == null) ||
            (this.getSession() == null) ||
            invalid )
        {
            throw new InvalidStateException(0);
        }
    }

    /**
     * Reads the token from the live client session on every call and stores it in m_cssToken. A
     * missing client or session is reported as ReportMartException.
     */
    public String getCSSToken()
            throws ReportMartException {
        try {
            if (m_client == null) {
                throw new ReportMartException("Failed to get CSS token. Client object is not initialized.");
            }
            com.brio.one.client.Session session = m_client.getSession();
            if (session == null) {
                throw new ReportMartException("Failed to get CSS token. Session does not exist.");
            }
            m_cssToken = session.getCSSToken();
            return m_cssToken;
        } catch (ReportMartException rx) {
            log.error(rx);
            throw rx;
        } catch (Throwable t) {
            log.error(t);
            throw new ReportMartException(t);
        }
    }

	/**
	 * Created on first call and kept for the life of this object; close does not clear it.
	 */
	public CSSManager                getCSSManager()
    throws ReportMartException
	{
		if (m_css_manager == null)
		    m_css_manager = new CSSManager(this);
		return m_css_manager;
	}

	public ProvisioningManager       getProvisioningManager()
    throws ReportMartException
	{
		if (m_provision_manager == null)
			 m_provision_manager = new ProvisioningManager(this);
		return m_provision_manager;
	}

    /**
     * Keeps the remote session alive by calling keepActive every m_mswait milliseconds. The
     * constructor starts it as a daemon thread, so it does not keep the JVM running.
     */
    private class AASessionThread
    extends Thread
    {

        long    m_mswait        =   -1;
        boolean m_term          =   false;

        AASessionThread(long mswait)
        {
            super(RM.getThreadGroup(),"AASessionThread");
            m_mswait = mswait;
            setDaemon(true);
            this.start();
        }

        void notifyTerm()
        {
            m_term = true;
            interrupt();
        }

        /**
         * The outer loop restarts the inner loop when an interrupt arrives without m_term set. An
         * interrupt after notifyTerm, or any other error such as an invalid session, ends the
         * thread.
         */
        public void run()
        {
        	try
        	{

            log.info("keepactive thread started");
            for (;;)
            {
                try
                {
                    for (;;)
                    {
                        getAASession().keepActive();

                        log.info("keepactive thread cycled: " + m_term);

                        // sleep is the static Thread.sleep, so it pauses the running thread, which
                        // is this one.
                        this.sleep(m_mswait);
                    }
                }
                catch (InterruptedException ie)
                {
                    if ( m_term )
                    {
                        break;
                    }
                }
                catch (Throwable e)
                {
                    log.error(e);
                    log.error("thread ending");
                    break;
                }
            }

            log.info("keepactive thread ended");
        	}
        	catch (Exception ex)
        	{
        		// catch the exception so that we can exit cleanly.
        	}
        }
    }

}
