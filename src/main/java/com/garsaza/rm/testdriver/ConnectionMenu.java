/*
 * Console menu that opens sessions through SessionFactory, either with a login and password or
 * with a CSS token, against one host and port or several. Each connect handler stores the new
 * session in m_session and passes it to setSession, and the login and password handlers also
 * record the credentials through setUserName and setUserPassword. The fork and token-display
 * entries read m_session and check it for null first. control() dispatches by menu choice and
 * prints any exception before showing the menu again.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;
import com.garsaza.rm.SessionFactory;

import java.util.Vector;

public class ConnectionMenu extends MainMenu implements NoShip 
{   
    private InputOutput     m_io;
    
    /**
     * Built per instance by buildMenu; position k corresponds to case k in control().
     */
    private Vector          m_menu;
    private String          m_menu_heading;

    /**
     * Set only by this menu's connect handlers; the fork and token display read it, so they work
     * only after a successful connect through this instance.
     */
    Session                 m_session = null;

    ConnectionMenu( InputOutput io )
    {
        m_io = io;
        buildMenu();
    }


    void buildMenu()
    {
        m_menu = new Vector();
        m_menu_heading = "Connection Menu";
        m_menu.addElement( "Exit" );
        m_menu.addElement( "Create Connection / User, pwd, one GSM");
        m_menu.addElement( "Create Connection / User, pwd, MULTIPLE GSMs");
        m_menu.addElement( "Create Connection / CSS Token, one GSM");
        m_menu.addElement( "Create Connection / CSS Token, MULTIPLE GSMs");
        m_menu.addElement( "Fork a new Session (from current Session)");
        m_menu.addElement("Get CSS Token");
    }



    public void control()
    {
        int         choice = -100;

        while ( true )
        {
            // Choice starts at -100 so the first pass continues; 0 breaks the loop at the next
            // check.
            if ( choice == 0 )
                // exit loop
                break;

            try {
                choice = m_io.getMenuChoice( m_menu_heading, m_menu );

                switch ( choice )
                {
                case 0:
                    // exit loop
                    choice = 0;
                    break;

                case 1:
                    doConnectionGSM();
                    break;

                case 2:
                    doConnectionGSMs();
                    break;

                case 3:
                    doCSSTokenGSM();
                    break;
  
                case 4:
                    doCSSTokenGSMs();
                    break;


                case 5:
                    doForkSessionUsingToken();
                    break;
                
                case 6:
                	showCSSToken();
                	break;
                }
                
            }catch ( Exception e )
            {   
                e.printStackTrace();
            }
        }
    }

    void doConnectionGSMs()
    {
        String      login = m_io.getString( "Login name" );
        String      pwd = m_io.getString( "Password" );
        // Hosts and ports arrive as single ';'-separated strings and are passed to SessionFactory
        // as they are.
        String      host = m_io.getString( "Host names separated by ';' " );
        String      port = m_io.getString( "Port numbers separated by ';' ");

        try
        {
            // If getInstance throws, nothing below runs, so m_session, the registered session and
            // the stored credentials keep their earlier values.
            m_session = SessionFactory.getInstance(login, pwd, host, port);

            setSession(m_session);
            
            setUserName(login);
            setUserPassword(pwd);
            
            System.out.println("Connected  " + m_session );
        }catch ( ReportMartException e ){
       	    e.printStackTrace();
        }
    }
    
    void doConnectionGSM()
    {
        
        String      login = m_io.getString( "Login name" );
        String      pwd = m_io.getString( "Password" );
        String      host = m_io.getString( "Host name ");
        // The port is read as an int here, which selects the single-host overload of getInstance.
        int  		port = m_io.getInt("Port #");
      
        try
        {
            m_session = SessionFactory.getInstance(login, pwd, host, port);

            setSession(m_session);
            
            setUserName(login);
            setUserPassword(pwd);
            
            System.out.println("Connected  " + m_session );
        }catch ( ReportMartException e ){
       	 e.printStackTrace();
        }
    }    

    void doCSSTokenGSMs()
    {
        String      token = m_io.getString( "Enter CSS Token" );
        String      host = m_io.getString( "Host names separated by ';' " );
        String      port = m_io.getString( "Port numbers separated by ';' ");

        try
        {
            // Token logins do not call setUserName or setUserPassword, so any credentials stored
            // earlier remain.
            m_session = SessionFactory.getInstance(token, host, port);

            setSession(m_session);
            
            System.out.println("Connected  " + m_session );
        }catch ( ReportMartException e ){
       	    e.printStackTrace();
        }
    }
    

    void doCSSTokenGSM()
    {
        String      token = m_io.getString( "Enter CSS Token" );
        String      host = m_io.getString( "Host name " );
        int		    port = m_io.getInt("Port #");

        try
        {
            m_session = SessionFactory.getInstance(token, host, port);
                
            setSession(m_session);
            
          
            System.out.println("Connected  " + m_session );
        }catch ( ReportMartException e ){
            e.printStackTrace();
        }
    }
    

    private void doForkSessionUsingToken() throws ReportMartException
    {
        // Fork the session using its token
        if (m_session==null)
        {
        	System.out.println("Current Session is NULL");
        	return;
        }
        
        // The new session is built from the token of the current session's getAASession().
        var token = m_session.getAASession().getToken();
        Session session1 = SessionFactory.getInstance(token);
        // session1 is only checked and announced; it is neither stored in m_session nor passed to
        // setSession.
        if (session1 != null)
            System.out.println("New Session Obtained");
    }
    
    private void showCSSToken() throws ReportMartException{
    	
    	// Reads only this instance's m_session, so a fresh menu reports no session until it
    	// connects.
    	if(m_session != null)
    		System.out.println(" CSS Token: " + m_session.getCSSToken());
    	else
    		System.out.println(" Session Not created yet");
    }

}
