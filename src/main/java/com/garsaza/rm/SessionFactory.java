package com.garsaza.rm;

import com.brio.one.client.SessionToken;
import com.brio.one.mgmt.logging.Log;

/**
 * <code>SessionFactory</code> provides factory method for <code>Session</code> objects.
 * It allows a new session to be created through an existing session.
 * @see Session.
 */

public class SessionFactory {
  
  /**
   * Version of the RM API, read from {@link RM#VERSION}.
   */
  static final private String VERSION = RM.VERSION;
  /**
   * Used only by the overload that takes a Log and by main. The other overloads either pass a
   * port supplied by the caller or pass none and leave the port to AASessionImpl.
   */
  static private int defaultPort = 6800;

  /**
   * Returns a Session instance for the specified server and user information.
   * It is recommended to use the repository name to be passed as the repositoryServer parameter(host parameter).
   * @param userName String representing user name.
   * @param password String representing password.
   * @return the session
   * @throws UserValidationException invalid user name or password
   * @throws ReportMartException unable to get a <code>Session</code>.
   */
  public static Session getInstance(String userName, String password)
  throws UserValidationException, ReportMartException {
    // No host or port is passed, so the two-argument AASessionImpl constructor decides where to
    // connect.
    return new AASessionImpl(userName, password);
  }
  

  /**
   * Returns a Session instance for the specified server and user information.
   * It is recommended to use the repository name to be passed as the repositoryServer parameter(host parameter).
   * @param userName String representing user name.
   * @param password String representing password.
   * @param repositoryServer representing repository host name.
   * @return the session
   * @throws UserValidationException invalid user name or password
   * @throws UnknownReportMartException unknown host name
   * @throws ReportMartException unable to get a <code>Session</code>.
   */
  public static Session getInstance(String userName, String password, String repositoryServer)
  throws UserValidationException, UnknownReportMartException, ReportMartException {
    // A host is given but no port, so the port is left to the three-argument AASessionImpl
    // constructor.
    return new AASessionImpl(userName, password, repositoryServer);
  }

  /**
   * Returns a Session instance for the specified server and user information, using the default port.
   * It is recommended to use the repository name to be passed as the repositoryServer parameter(host parameter).
   * @param userName String representing user name.
   * @param password String representing password.
   * @param repositoryServer representing repository host name.
   * @param log unused parameter.
   * @return the session
   * @throws UserValidationException invalid user name or password
   * @throws UnknownReportMartException unknown host name
   * @throws ReportMartException unable to get a <code>Session</code>.
   */
  public static Session getInstance(String userName, String password, String repositoryServer, Log log)
  throws UserValidationException, UnknownReportMartException, ReportMartException {
    // The log argument is not used. The port is fixed at defaultPort (6800), while the
    // three-argument overload without a log passes no port at all.
    return new AASessionImpl(userName, password, repositoryServer, defaultPort);
  }
  
  /**
   * Returns a Session instance for the specified server and user information.
   * It is recommended to use the repository name to be passed as the repositoryServer parameter(host parameter).
   * @param userName String representing user name.
   * @param password String representing password.
   * @param repositoryServer representing repository host name.
   * @param port port number
   * @return the session
   * @throws UserValidationException invalid user name or password
   * @throws UnknownReportMartException unknown host name
   * @throws ReportMartException unable to get a <code>Session</code>.
   */
  public static Session getInstance(String userName, String password, String repositoryServer, int port)
  throws UserValidationException, UnknownReportMartException, ReportMartException {
    return new AASessionImpl(userName, password, repositoryServer, port);
  }
  
  /**
   * Returns a Session instance for the specified server and user information.
   * It is recommended to use the repository name to be passed as the repositoryServer parameter(host parameter).
   * @param userName String representing user name.
   * @param password String representing password.
   * @param repositoryServer representing repository host name.
   * @param port port number
   * @param deletefile Unused parameter. The earlier deletefile parameter passed for the getInstance() method
   * does not provide any function. The use of this parameter will be ignored forever.
   * @return the session
   * @throws UserValidationException invalid user name or password
   * @throws UnknownReportMartException unknown host name
   * @throws ReportMartException unable to get a <code>Session</code>.
   */
  public static Session getInstance(String userName, String password, String repositoryServer, int port, String deletefile)
  throws UserValidationException, UnknownReportMartException, ReportMartException {
    // deletefile is not passed on, so this call behaves exactly like the overload taking only
    // user, password, host and port.
    return new AASessionImpl(userName, password, repositoryServer, port);
  }
  
  /**
   * Returns a Session instance for the specified server and user information.
   * It is recommended to use the repository name to be passed as the repositoryServer parameter(host parameter).
   * @param userName String representing user name.
   * @param password String representing password.
   * @param repositoryServer representing repository host name.
   * @param port port number
   * @param log unused parameter. The use of this parameter will be ignored forever.
   * @return the session
   * @throws UserValidationException invalid user name or password
   * @throws UnknownReportMartException unknown host name
   * @throws ReportMartException unable to get a <code>Session</code>.
   */
  public static Session getInstance(String userName, String password, String repositoryServer, int port, Log log)
  throws UserValidationException, UnknownReportMartException, ReportMartException {
    // The log argument is not passed on, so this call behaves exactly like the overload taking
    // only user, password, host and port.
    return new AASessionImpl(userName, password, repositoryServer, port);
  }


  /**
   * Authenticate against the specified login.
   * It is recommended to use the repository name to be passed as the repositoryServer parameter(host parameter).
   * @param login an encapsulation of login parameters
   * @return the session
   * @throws ReportMartException Failed to authenticate.
   */
  public static Session getInstance(Login login) throws ReportMartException {
      // The login's fields are unpacked here, so a null login throws NullPointerException before
      // any session is created.
      return new AASessionImpl(login.getUserName(), login.getPassword(),
        login.getHost(), login.getPort());
  }

  /**
   * Authenticate against the specified token.
   * It is recommended to use the repository name to be passed as the repositoryServer parameter(host parameter).
   * @param token SessionToken
   * @return the session
   * @throws ReportMartException Failed to authenticate.
   */
  public static Session getInstance(SessionToken token) throws ReportMartException {
    return new AASessionImpl(token);
  }


  /**
   * <p>Creates an instance for the specified server and user information.<br>
   * <i>Note:</i>This method uses local host as the repositoryServer parameter and
   * defaults using the port parameter.</p>
   * @param userName String representing user name.
   * @param password String representing password.   
   * @param port port number
   * @return the session
   * @throws UserValidationException invalid user name or password
   * @throws UnknownReportMartException unknown host name
   * @throws ReportMartException unable to get a <code>Session</code>.
   */
  public static Session getInstance(String userName, String password, int port)
  throws UserValidationException, UnknownReportMartException, ReportMartException {
    // Only the port is passed, and the host is left to the AASessionImpl constructor.
    return new AASessionImpl(userName, password,port);
  }

  /**
   * <p>Creates an instance for the specified server and user information,
   * for use by the security agent.</p>
   * @param userName String representing user name.
   * @param password String representing password.  
   * @param repositoryServer representing repository host name.  
   * @param extra passed on to the session together with the repository host name.
   * @return the session
   * @throws UserValidationException invalid user name or password
   * @throws UnknownReportMartException unknown host name
   * @throws ReportMartException unable to get a <code>Session</code>.
   */
  public static Session getInstanceForSecurityAgent(String userName, String password, String repositoryServer,
  											int extra)
  throws UserValidationException, UnknownReportMartException, ReportMartException {
    // extra takes the place the port has in the regular four-argument call. The trailing true is
    // the only other difference from that call.
    return new AASessionImpl(userName, password, repositoryServer,extra, true);
  }


  /**
   * <p>Private method. It is recommended that this method should call only by other RM APIs.</p>
   */
  public static Session getInstance(String username,
      String password, String host, String sessionToken)
          throws UserValidationException,
                 UnknownReportMartException, ReportMartException {
    // The session token is passed as a string together with the host, and no port is given.
    return new AASessionImpl(username, password, host, sessionToken);
  }

  /**
   * <p>This method returns an instance of the Login interface</p>
   * @param userName representing the user name.
   * @param password representing the password.
   * @param host representing the repository host name
   * @param port The <code>int</code> containing the port number.
   */
  public static Login getLogin(String userName, String password, String host, int port) {
    // Only builds a LoginImpl and opens no session. Pass the result to getInstance(Login) to
    // connect.
    return new LoginImpl(userName, password, host, port);
  }
  
  /**
   * <p>Private method. It is recommended that this method should call only by other RM APIs.<br>
   * <i>Note</i>: Call this method only from the command line.
   * Opens a session for the given user name, password and host, then closes it.
   * @throws ReportMartException if the session cannot be opened or closed
   */
  public static void main(String args[]) throws ReportMartException {
     // Expects at least three arguments: user name, password and repository host. Fewer arguments
     // throw ArrayIndexOutOfBoundsException.
     Session session = SessionFactory.getInstance(args[0], args[1], args[2], defaultPort);
     // The session is closed right after it is opened, so a normal exit means both steps
     // succeeded. If getInstance throws, close is never reached.
     session.close();
     return;
  }
}
