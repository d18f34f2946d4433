/*
 * Adapts a persistent transformer-layer database server record, held by the RMBaseImpl superclass,
 * to the public DatabaseServer interface, and every getter and setter reads or writes that record
 * directly. Host and database type are exposed through fresh HostImpl and DatabaseImpl wrappers
 * bound to the same session. The static lookups get the server list by submitting a
 * ListDatabaseServersCommand through the session and wrapping each record it returns.
 */
package com.garsaza.rm;

import com.garsaza.transformer.ListDatabaseServersCommand;
import com.garsaza.transformer.ResultVector;

public class DatabaseServerImpl extends RMBaseImpl implements DatabaseServer, NamedObject {
  /**
   * Session handed to each Host and Database wrapper this object creates.
   */
  private Session m_session;
  protected static String NL = System.getProperty("line.separator", "\n");

  DatabaseServerImpl(Session s, com.garsaza.transformer.DatabaseServer dbs) {
    super(dbs);
    m_session = s;
  }

  /**
   * The cast holds because the constructor passes the transformer record to the superclass.
   */
  com.garsaza.transformer.DatabaseServer __getInternalDatabaseServer() {
    return (com.garsaza.transformer.DatabaseServer) getPersistent();
  }

  public String getName() {
    return __getInternalDatabaseServer().getName();
  }

  public void setName(String name) {
    __getInternalDatabaseServer().setName(name);
  }

  /**
   * Each call builds a new HostImpl, so two calls return distinct wrappers over the same record.
   */
  public Host getHost() {
    return new HostImpl(m_session, __getInternalDatabaseServer().getHost());
  }

  /**
   * Only HostImpl instances are accepted here, because the cast is what unwraps the underlying
   * record.
   */
  public void setHost(Host host) {
    __getInternalDatabaseServer().setHost(((HostImpl) host).__getInternalHost());
  }

  public int getPort() {
    return __getInternalDatabaseServer().getPort();
  }

  public void setPort(int port) {
    __getInternalDatabaseServer().setPort(port);
  }

  public Database getDatabase() {
    return new DatabaseImpl(m_session, __getInternalDatabaseServer().getDBType());
  }

  public void setDatabase(Database db) {
    __getInternalDatabaseServer().setDBType(((DatabaseImpl) db).__getInternalDatabase());
  }

  public String getDBUserName() {
    return __getInternalDatabaseServer().getAppUsername();
  }

  public void setDBUserName(String un) {
    __getInternalDatabaseServer().setAppUsername(un);
  }

  /**
   * Write-only: there is no matching getter, and toString leaves the password out.
   */
  public void setDBPassword(String p) {
    __getInternalDatabaseServer().setAppPassword(p);
  }

  // ////////////////////////////////////////////////////////////////
  // other
  // ////////////////////////////////////////////////////////////////
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("name: " + getName() + NL);
    sb.append("host: " + getHost().getName() + NL);
    sb.append("port: " + getPort() + NL);
    sb.append("user: " + getDBUserName() + NL);
    return sb.toString();
  }

  // //////////////////////////////////////////////////////
  // static methods
  // //////////////////////////////////////////////////////
  public static DatabaseServer[] getDatabaseServers(Session session) throws ReportMartException {
    if (session == null) throw new ReportMartException("PARM_NULL", new String[] { "session" });
    DatabaseServer[] dbsa = null;
    try {
      ResultVector vDBServer = (ResultVector) session.submit(new ListDatabaseServersCommand());
      // The array is sized from the result vector, so an empty server list gives an empty array
      // rather than null.
      dbsa = new DatabaseServer[vDBServer.size()];
      for (int i = 0; i < dbsa.length; i++) {
        dbsa[i] = new DatabaseServerImpl(session, (com.garsaza.transformer.DatabaseServer) vDBServer.elementAt(i));
      }
    } catch (Throwable t) {
      // Any failure, including a result of an unexpected type, reaches the caller as a
      // ReportMartException that wraps the cause.
      throw new ReportMartException(t);
    }
    return dbsa;
  }

  public static DatabaseServer getDatabaseServer(Session session, String name) throws ReportMartException {
    if (name == null || (name = name.trim()) == null)
      throw new ReportMartException("PARM_NULL", new String[] { "dbserver" });
    DatabaseServer[] dbs = getDatabaseServers(session);
    for (int i = 0; i < dbs.length; i++) {
      // The trimmed name must match exactly, case included, and the first match in list order
      // wins.
      if (dbs[i].getName().equals(name)) return dbs[i];
    }
    throw new ReportMartException("dbserver '" + name + "' does not exist");
  }

  public static void main(String[] a) {
    try {
      // Arguments are account, password, host and port, in that order; with too few, the index
      // exception prints the usage line below.
      Session s = SessionFactory.getInstance(a[0], a[1], a[2], new Integer(a[3]).intValue());
      DatabaseServer[] dbs = getDatabaseServers(s);
      System.err.println("dbservers: " + dbs.length);
      for (int i = 0; i < dbs.length; i++) {
        System.err.println("dbserver[" + i + "]: " + dbs[i]);
      }
    } catch (IndexOutOfBoundsException ioob) {
      System.err.println("usage: DatabaseServerImpl <acct> <pwd> <host> <port>");
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }
}
