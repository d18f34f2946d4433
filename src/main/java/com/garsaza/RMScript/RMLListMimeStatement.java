package com.garsaza.RMScript;

import com.garsaza.rm.ObjectType;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.PrintStream;

/**
 * list the mime types of the repository's object types
 */
class RMLListMimeStatement extends RMLStatement {
	Token m_loc;
	/**
	 * constructor
	 */
	RMLListMimeStatement(Token loc) {
		m_loc = loc;
	}
	/**
	 * print mime types to console
	 */
	void execute() throws ReportMartException {
		// The statement's own token supplies the line number for the session lookup.
		Session s = RMLLoginStatement.getSession(m_loc.beginLine);
		QueryVector qv = s.getRepository().getQuery().getObjectTypes();
		System.out.println("MIME types:");
		// Prints one MIME type per object type in query order; an empty result prints only the
		// heading.
		for(int i = 0; i < qv.size(); i++) {
			ObjectType ot = (ObjectType) qv.elementAt(i);
			System.out.println(ot.getMimeType());
		}
	}
	/**
	 * generate the string representation of the statement for debugging
	 */
	public String toString() {
		return "list_mimetypes;";
	}
	/**
	 * translate the statement to python
	 */
	void translate(PrintStream out) {
		super.translate(out);
		println(out, "qv = rep.getQuery().getObjectTypes()");
		println(out, "print \"MIME types:\"");
		// The generated loop walks the same query result by index, as execute does.
		println(out, "for i in range(qv.size()):");
		indent();
		println(out, "ot = qv.elementAt(i)");
		println(out, "print ot.getMimeType()");
		undent();
	}
}
