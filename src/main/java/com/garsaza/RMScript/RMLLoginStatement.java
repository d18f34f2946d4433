/*
 * Holds the single session used by the script statements that call getSession. execute resolves
 * user, password, host, port and an optional local IO directory from the statement's terms,
 * falling back to system properties, and stores the result of SessionFactory.getInstance in a
 * static field. getSession performs an implicit login through the private constructor when no
 * session exists yet, and isActive reports whether one does. translate emits the Python login
 * block at most once per statement instance.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.RM;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;
import com.garsaza.rm.SessionFactory;

import java.io.PrintStream;

/**
 * Implement the login statement
 */
class RMLLoginStatement extends RMLStatement {
	// singleton session
	private static Session s_sess = null;

	// token statement starts on
	private Token m_token = null;
	// user name
	private Term m_user = null;
	// password
	private Term m_password = null;
	// host
	private Term m_host = null;
	// port
	private Term m_port = null;
	// local directory
	private Term m_localdir = null;
	// have we created a session in the execution of the script?
	boolean m_logged_in = false;

	/**
	 * constructor
	 */
	RMLLoginStatement(Token t, Term u, Term p, Term h, Term po, Term l) {
		m_token = t;
		m_user = u;
		m_password = p;
		m_host = h;
		m_port = po;
		m_localdir = l;
	}
	/**
	 * constructor
	 */
	private RMLLoginStatement() {
	}
	/**
	 * execute the statement
	 */
	void execute() throws ReportMartException {
		try {
			String u = m_user == null ?
				(String)System.getProperty("user", null) :
				(String)m_user.getValue();
			String p = m_password == null ?
				(String)System.getProperty("password", null) :
				(String)m_password.getValue();
			// Both user and password must resolve; with no terms, this means the user and password
			// system properties must be set.
			if(u == null || p == null)
				throw new ReportMartException(
								"Connection error: user or password not specified"
				);
			String h = m_host == null ?
				(String)System.getProperty("host", "localhost") :
				(String)m_host.getValue();
			// A non-numeric port throws NumberFormatException, which the catch below wraps into
			// ReportMartException; with neither term nor property, the port is 0 and the host is
			// localhost.
			int por = m_port == null ?
				(new Integer(System.getProperty("port", "0"))).intValue() :
				(new Integer((String)m_port.getValue())).intValue();

			if(m_localdir != null) {
				RM.setIODirectory((String)m_localdir.getValue());
			}
			// The assignment is made under the class lock, and a later login statement replaces
			// the shared session for all statements that follow.
			synchronized(RMLLoginStatement.class) {
				// login
				s_sess = SessionFactory.getInstance(
									u,
									p,
									h,
									por
				);
			}
		}
		catch(Exception e) {
			if(e instanceof ReportMartException)
				throw ((ReportMartException)e);
			else
				throw new ReportMartException(e);
		}
	}
	/**
	 * return the string representation of the statement
	 */
	public String toString() {
		String r = "";

		if(m_host != null)
			r += "-host " + m_host.getReference() + " ";
		if(m_port != null)
			r += "-port " + m_port.getReference() + " ";
		r += m_user.getReference() + ", ";
		r += m_password.getReference();

		return "login " + r + ";";
	}
	/**
	 * get the users session, called by statements that need a session
	 */
	static Session getSession(int lineno) throws ReportMartException {
		// On a first call with no session, this runs a login with all terms null, so only system
		// properties supply the credentials.
		if(s_sess == null)
			new RMLLoginStatement().execute();
		return s_sess;
	}
	/**
	 * return true if the session has been created, otherwise false
	 */
	static boolean isActive() {
		return s_sess != null;
	}
	/**
	 * generate python for the statement
	 */
	void translate(PrintStream out) {
		super.translate(out);

		// m_logged_in keeps a second session setup from being emitted if translate runs again on
		// this statement.
		if(!m_logged_in) {
			m_logged_in = true;

			if(m_localdir != null) {
				println(out, "RM.setIODirectory(" + 
					m_localdir.getReference() + ")"
				);

			}
			println(out, "try:");
			indent();

			String host = "localhost";
			String port = "0";

			if(m_host != null)
				host = m_host.getReference();
			if(m_port != null)
				port = m_port.getReference();

			String p = "sess = SessionFactory.getInstance(" +
					m_user.getReference() + ", " +
					m_password.getReference() + ", " +
					host + ", " +
					port + ")";

			println(out, p);
			println(out, "rep = sess.getRepository()");
			undent();
			// All three handlers pass None because no session exists when login fails.
			println(out, "except UnknownReportMartException, e:");
			indent();
			println(out, "portal.exitHandler(None, e.getMessage())");
			undent();
			println(out, "except UserValidationException, e:");
			indent();
			println(out, "portal.exitHandler(None, e.getMessage())");
			undent();
			println(out, "except Exception, e:");
			indent();
			println(out, "portal.exitHandler(None, e.getMessage())");
			undent();
		}
	}
	/**
	 * emit variable declarations needed for python translation
	 */
	void emitDeclarations(PrintStream out) {
			emitDeclaration(out, m_user);
			emitDeclaration(out, m_password);
			emitDeclaration(out, m_host);
			emitDeclaration(out, m_port);
			emitDeclaration(out, m_localdir);
	}
}
