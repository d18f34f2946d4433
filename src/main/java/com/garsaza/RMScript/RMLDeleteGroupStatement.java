/*
 * Deletes a named group: execute obtains the shared session from RMLLoginStatement, looks the
 * group up through its Authentication and removes it, while translate writes equivalent Python.
 * The optional ignore token decides how failures are handled in both paths: the Java path skips
 * the error silently and the Python path prints it, instead of stopping the script.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.Authentication;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.PrintStream;

/**
 * delete a group
 */
class RMLDeleteGroupStatement extends RMLStatement {
	private Term m_group = null;
   private Token m_ignore = null;

	/**
	 * constructor
	 */
	RMLDeleteGroupStatement(Term group, Token ignore) {
      m_group = group;
      m_ignore = ignore;
   }
	/**
	 * execute the delete group statement
	 */
	void execute() throws ReportMartException {

		// The session fetch sits inside the try, so with the ignore token even a failed implicit
		// login is swallowed.
		try {
			Session s = RMLLoginStatement.getSession(m_group.m_lineno);
			Authentication a = s.getAuthentication();
         a.removeGroup(a.getGroup((String)m_group.getValue()));
		}
		catch(ReportMartException rme) {
			if(m_ignore != null)
				return;
			else {
				throw new ReportMartException(rme.getMessage() +
					Utils.location(m_group)
				);
			}
		}
	}

	/**
	 * print our the statement for debugging
	 */
	public String toString() {
		return "delete_group " +  m_group.getReference() + ";";
	}

	/**
	 * generate the python translation of the statement
	 */
	void translate(PrintStream out) {
		super.translate(out);
		println(out, "try:");
		indent();
      println(out, "tmp = rep.getGroup(" + m_group.getReference() + ")");
      println(out, "tmp.delete()");
      undent();
      println(out, "except ReportMartException, e:");
      indent();
      // Without the ignore token, the generated script hands the error to portal.exitHandler along
      // with the session.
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
		emitDeclaration(out, m_group);
	}
}
