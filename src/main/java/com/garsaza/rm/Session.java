package com.garsaza.rm;

import com.brio.one.client.Client;
import com.brio.one.common.InvalidStateException;
import com.garsaza.transformer.Command;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;

/**
 * <code>Session</code> is a means to connect to the application one.
 * The Session interface contains all the methods required to connect with the server
 * @see com.garsaza.rm.rm.SessionFactory
 */

public interface Session {
  /**
   * Closes the current session.  
   * After closing the session, the user should not perform any operation.
   * @throws ReportMartException if unable to close the session
   */
  public void close() throws ReportMartException;

  /**
   * <P>Private Method. It is recommended that this method should call only from other RM APIs.
   * @return the <code>Group</code> for the user.
   * @throws ReportMartException if unable to get the result
   */
  public Group getActiveGroup() throws ReportMartException;

  /**
   * <P>Private Method. It is recommended that this method should call only from other RM APIs.
   * This method allows for clients to set the current active group for the user.
   * For an example, with the code below, when the user logs on as an Everyone he can switch to be in the 
   * 'Accounting' group, and allows full access to that categories visible to that group.
   * <p><code>
   * Session rmSession = SessionFactory.getInstance("Everyone", "");<br>          
   * GroupList groupList = rmSession.getGroups();<br>
   * GroupList UserGroupList = rm.getUser().getGroups();<br>
   * PlatformGroup m_activeGroup = (PlatformGroup)UserGroupList.elementAt(10);<br>
   * rmSession.setActiveGroup(m_rmActiveGroup);<br></code>
   * The user can make an another <code>Session</code> call, or if the user is already logged in, 
   * they can do an rm.reset() to reset the session.
   * @param group active group
   * @throws ReportMartException if unable to set active group
   */
  public void setActiveGroup(Group group) throws ReportMartException;

  /**
   * <P>Private method. It is recommended that this method should be called only by other RM APIs.
   * @return active category.
   * @throws ReportMartException if unable to get the active category.
   */
  public Category getActiveCategory() throws ReportMartException;

  /**
   * <P>Private method. It is recommended that this method should call only by other RM APIs.
   * Sets the active catoegory.
   * @param category active category
   * @throws ReportMartException if unable to set active category
   */
  public void setActiveCategory(Category category) throws ReportMartException;
  
  /**
   * <P>Private method. It is recommended that this method should call only by other RM APIs.
   * Sets the active catoegory.
   * @param categoryName active category name.
   * @throws ReportMartException if unable to set active category
   */
  public void setActiveCategory(String categoryName) throws ReportMartException;

  /**
   * <P>Private Method. It is recommended that this method should call only from other RM APIs.
   * Returns the <code>Repository</code> <code>Session</code> is connected to. 
   * @see Repository
   * @return the repository session.
   */
  public Repository getRepository();

  /**
   * <P>Private Method. It is recommended that this method should call only from other RM APIs.
   * Returns the <code>Scheduler</code> object for the current <code>Session</code>.
   * @return the scheduler
   * @throws ReportMartException if the requested operation not succeeded.
   */
  public Scheduler getScheduler() throws ReportMartException;

  /**
   * Checks if the <code>Session</code> is associated with a repository super user or not.
   * @return whether the user is super user or not.
   */
  public boolean isSuperUser();

  /**
   * <P>Private Method. It is recommended that this method should call only from other RM APIs.
   * Submit a <code>Command</code> based on the command object.
   * @param command the command
   * @return the object of the submitted command
   * @throws ReportMartException on invalid command
   */
  public Object submit(Command command) throws ReportMartException;

  /**
   * <P>Private method. It is recommended that this method should call only by other RM APIs.
   * Used to get current RM User.
   * @return User
   * @throws ReportMartException if the requested operation not succeeded.
   */
  public User getUser() throws ReportMartException;

  /**
   * Returns the version for current local RM <code>Session</code>.
   * @return the version.
   */
  public String getVersion();

  /**
   * <P>Private method. It is recommended that this method should call only by other RM APIs.
   * Resets the resources under this session.
   * @throws ReportMartException if the requested operation not succeeded.
   */
  public void reset() throws ReportMartException;

  /**
   * Imports the object from an input stream to existing repository.
   * @param inputStream that contain the object list.
   * @throws ReportMartException if the requested operation not succeeded.
   */
  public void xmlImport(InputStream inputStream) throws ReportMartException;

  /**
   * Imports the object from an XML file to existing repository.
   * @param fileName the XML file name to be imported.
   * @throws ReportMartException if the requested operation not succeeded.
   */
  public void xmlImport(String fileName) throws ReportMartException;

  /**
   * Imports the object from an input stream to existing repository.
   * @param inputStream contains the rm xml.
   * @throws ReportMartException if the requested operation not succeeded.   
   * @param importPolicy the import policy
   * @see com.garsaza.rm.rm.ImportPolicy
   */
  public void xmlImport(InputStream inputStream, ImportPolicy importPolicy) throws ReportMartException;

  /**
   * Imports the object from an XML file to existing repository.
   * @param fileName the XML file name to be imported.
   * @throws ReportMartException if the requested operation not succeeded.
   * @param importPolicy the import policy
   */
  public void xmlImport(String fileName, ImportPolicy importPolicy) throws ReportMartException;

  /**
   * Exports the object list from the repository to an output stream.
   * @param outputStream the output stream to writing object list.
   * @throws ReportMartException if the requested operation not succeeded.
   */
  public void xmlExport(OutputStream outputStream) throws ReportMartException;

  /**
   * Exports the object list from the repository to an XML file.
   * @param fileName the XML file name to be exported.
   * @throws ReportMartException if the requested operation not succeeded.
   */
  public void xmlExport(String fileName) throws ReportMartException;

  /**
   * Exports the object list from the repository to an output stream.
   * @param outputStream the output stream to writing object list.
   * @param exportPolicy export policy
   * @see com.garsaza.rm.rm.ExportPolicy
   * @throws ReportMartException if the requested operation not succeeded.
   */
 public void xmlExport(OutputStream outputStream, ExportPolicy exportPolicy) throws ReportMartException;

  /**
   * Exports the object list from the repository to an XML file.
   * @param fileName the XML file name.
   * @throws ReportMartException if the requested operation not succeeded.
   * @param exportPolicy the export policy.
   * @see com.garsaza.rm.rm.ExportPolicy
   */
  public void xmlExport(String fileName, ExportPolicy exportPolicy) throws ReportMartException;

  /**
   * <P>Private Method. It is recommended that this method should call only from other RM APIs.
   * @return DomainDescriptor.
   * @throws ReportMartException if unable to get DomainDescriptor.
   */
  public DomainDescriptor getDomainDescriptor() throws ReportMartException;

  /**
   * <P>Private Method. It is recommended that this method should call only from other RM APIs.
   * @throws ReportMartException if unable to get unrated rating
   * @return the unrated rating
   */
  public Rating getUnratedRating() throws ReportMartException;

  /**
   * <P>Private Method. It is recommended that this method should call only from other RM APIs.
   * @throws ReportMartException if unable to get normal rating
   * @return the normal rating
   */
  public Rating getNormalRating() throws ReportMartException;

  /**
   * <P>Private Method. It is recommended that this method should call only from other RM APIs.
   * @return high rating
   * @throws ReportMartException if unable to get high rating
   */
  public Rating getHighRating() throws ReportMartException;

  /**
   * <P>Private Method. It is recommended that this method should call only from other RM APIs.
   * @param ia inet address
   * @param port port
   * @throws ReportMartException if unable to reach name server
   */
  public void pingNameServer(InetAddress ia, int port) throws ReportMartException;

  /**
   * <P>Private Method. It is recommended that this method should call only from other RM APIs.
   * @param ia inet address
   * @param port port
   * @throws ReportMartException if unable to reach job factory
   */
  public void pingJobFactory(InetAddress ia, int port) throws ReportMartException;

  /**
   * <p>Private Method. It is recommended that this method should call only from other RM APIs.</p>
   * <p>Ping the auth server.</p>
   * @param ia the inet address
   * @param port the port
   * @throws ReportMartException
   */
  public void pingAuthServer(InetAddress ia, int port) throws ReportMartException;

  /**
   * <p>Private Method. It is recommended tha this method should call only from other RM APIs.</p>
   * <p>Ping the multi type server</p>
   * @param ia the inet address
   * @param port the port
   * @throws ReportMartException
   */
  public void pingMultiTypeServer(InetAddress ia, int port) throws ReportMartException;

  /**
   * <p>Private Method. It is recommended tha this method should call only from other RM APIs.</p>
   * <p>Ping the service broker</p>
   * @param ia the inet address
   * @param port the port
   * @throws ReportMartException
   */
  public void pingServiceBroker(InetAddress ia, int port) throws ReportMartException;

  /**
   * <p>Private Method. It is recommended tha this method should call only from other RM APIs.</p>
   * <p>Ping the repository</p>
   * @param ia the inet address
   * @param port the port
   * @throws ReportMartException
   */
  public void pingRepositoryServer(InetAddress ia, int port) throws ReportMartException;

  /**
   * Returns an AA client session used to connect the user to
   * a repository.
   * @return the session
   * @throws ReportMartException
   */
  public com.brio.one.client.Session getAASession() throws ReportMartException;
  
  /**
   * Returns an AA client used to connect the user to a repository.
   * @return the client
   * @throws ReportMartException
   */
  public Client getClient() throws ReportMartException;
  
  /**
   * Forks current connection. It is recommended that this method not used.
   * @return the session
   * @throws ReportMartException
   */
  public Session fork() throws ReportMartException;
  
  /**
   * <p>Private Method. It is recommended tha this method should call only from other RM APIs.</p>
   * @return the authentication interface
   * @throws ReportMartException
   */
  public Authentication getAuthentication() throws ReportMartException;
  
  /**
   * <p>Private Method. It is recommended tha this method should call only from other RM APIs.</p>
   * @return the authorization interface
   * @throws ReportMartException
   */
  public Authorization getAuthorization() throws ReportMartException;
  
   /**
    * Returns the BrioQuery object for this session. Failures surface as ReportMartException.
    */
   public BrioQuery getBrioQuery() throws ReportMartException;

  /**
   * Returns the CSS token for this session as a string. Failures surface as ReportMartException.
   */
  public String getCSSToken() throws ReportMartException;

  /**
   * Returns the ticket for this session as a string. Failures surface as ReportMartException.
   */
  public String getSAPTicket() throws ReportMartException;
  
  /**
   * Despite the is-prefix nothing is returned. A normal return means the session is valid, and an
   * invalid session is reported only by InvalidStateException.
   */
  public void isCurrentSessionValid() throws InvalidStateException;
    
}
