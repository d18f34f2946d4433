package com.garsaza.rm;

/**
 * Accessors for a database server's settings. No password accessor is declared here; only
 * DatabaseServerImpl adds setDBPassword.
 */
public interface DatabaseServer {
  /**
   gets/sets the name of the dbserver
   */
  String getName();

  void setName(String name);

  /**
   gets/sets the host of the dbserver
   */
  Host getHost();

  void setHost(Host host);

  /**
   gets/sets the port number the dbserver is listening on
   */
  int getPort();

  void setPort(int port);

  /**
   gets/sets the database type of the dbserver
   */
  Database getDatabase();

  void setDatabase(Database database);

  /**
   gets/sets the user name used to connect to the dbserver
   */
  String getDBUserName();

  void setDBUserName(String userName);

}
