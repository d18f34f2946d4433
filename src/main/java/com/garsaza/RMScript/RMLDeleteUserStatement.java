/*
 * Deletes a named user: execute gets the shared session, resolves the user from the term's string
 * value through Authentication and removes it, and translate emits matching Python. When the
 * ignore token is present, any ReportMartException, including a failed lookup, ends the statement
 * quietly; otherwise the message is rethrown with the term's script location appended.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.Authentication;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;
import com.garsaza.rm.User;

import java.io.PrintStream;

/**
 * implements delete user
 */
class RMLDeleteUserStatement extends RMLStatement {
	private Term m_user;
   private Token m_ignore = null;

	/**
	 * constructor
	 */
	RMLDeleteUserStatement(Term user, Token ignore) {
      m_user = user;
      m_ignore = ignore;
   }

	/**
	 * execute delete user statement
	 */
	void execute() throws ReportMartException {
		try {
			Session sess = RMLLoginStatement.getSession(m_user.m_lineno);
			Authentication a = sess.getAuthentication();

			User user = a.getUser((String)m_user.getValue());
			a.removeUser(user);
		}
		catch(ReportMartException rme) {
			// Returning here drops the error entirely and prints nothing, whereas export and
			// import print a warning on stderr.
			if(m_ignore != null)
				return;
			else {
				throw new ReportMartException(rme.getMessage() +
					Utils.location(m_user)
				);
			}
		}
	}

	/**
	 * override toString
	 */
	public String toString() {
		return "delete_user " + m_user.getReference() + ";";
	}

	/**
	 * generate python
	 */
	void translate(PrintStream out) {
		super.translate(out);
		println(out, "try:");
		indent();
      println(out, "tmp = rep.getUser(" + m_user.getReference() + ")");
      println(out, "tmp.delete()");
      undent();
      println(out, "except ReportMartException, e:");
      indent();
      if(m_ignore != null)
         println(out, "print \"get error:\", e.getMessage()");
      else
         println(out, "portal.exitHandler(sess, e.getMessage())");
      undent();
	}

	/**
	 * emit variable declaration needed for python translation
	 */
	void emitDeclarations(PrintStream out) {
		emitDeclaration(out, m_user);
	}
}
