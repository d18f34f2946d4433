package com.garsaza.rm;

/**
 * Holds the user name, password and host/port used to log in.
 */

public interface Login
    extends RMBase
{

    String getUserName();

    void setUserName(String userName)
        throws ReportMartException;

    String getPassword();

    void setPassword(String passwd)
        throws ReportMartException;

    int getPort();
    
    String getHost();
    
    /**
     * Host and port are always set together.
     */
    void setHost(String host, int port)
    	throws ReportMartException;
}
