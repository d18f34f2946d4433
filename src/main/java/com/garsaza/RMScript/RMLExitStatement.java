package com.garsaza.RMScript;

import com.garsaza.rm.RM;
import com.garsaza.rm.ReportMartException;

import java.io.PrintStream;

/**
 * implements exit: closes the session, if any, and exits
 */
class RMLExitStatement extends RMLStatement {
	private int m_exit_code;

	/**
	 * constructor
	 */
	RMLExitStatement(String exit_code) {
		try {
			// If the text is not an integer, the trace is printed and the exit code keeps Java's
			// default of 0.
			m_exit_code = Integer.parseInt(exit_code);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * execute the exit statement
	 */
	void execute() throws ReportMartException {
		try {
			// Only an existing session is closed; calling getSession here would otherwise log in
			// just to close it.
			if(RMLLoginStatement.isActive())
				RMLLoginStatement.getSession(0).close();
		}
		finally {
			// In finally so the process exits even when closing the session throws.
			RM.exit(m_exit_code);
		}
	}

	/**
	 * print our the statement for debugging
	 */
	public String toString() {
		return "exit " + m_exit_code + ";";
	}

	/**
	 * generate the python translation of the exit statement
	 */
	void translate(PrintStream out) {
		super.translate(out);
		println(out, "RM.exit(" + m_exit_code + ")");
	}
}
