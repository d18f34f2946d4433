/*
 * Loads an XML file into the repository. execute checks that the named path is a readable regular
 * file, opens a buffered stream, maps the type name to an ImportPolicy preset and passes both to
 * the session's xmlImport. Errors propagate as ReportMartException unless the ignore token turns
 * them into a stderr warning, and the finally block closes the stream on every path. translate
 * writes an XMLImport call with matching error handling.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ImportPolicy;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * implement RML import statement
 */
class RMLImportStatement extends RMLStatement {

	private Term m_filename;
	private Term m_type;
	private Term m_dtd_name;
   private Token m_ignore = null;

	/**
	 * constructor
	 */
	RMLImportStatement( Term filename,
							  Term type,
							  Term dtd,
							  Token ignore)
	{
		m_dtd_name = dtd;
		m_filename = filename;
		m_type = type;
      m_ignore = ignore;
	}
	/**
	 * execute the import statement
	 */
	void execute() throws ReportMartException {

		InputStream tmp = null;
		try {
			// dtd name is evaluated but not used
			if(m_dtd_name != null)
				m_dtd_name.getValue();

			// input file name
			String fname = (String)m_filename.getValue();
			// A null file name yields a null File, which is reported as an undefined variable
			// rather than failing in the File constructor.
			File fp = (fname == null) ? null : new File(fname);
			if(fp == null) {
				throw new ReportMartException(
					m_filename.getVarName() + " undefined." +
					Utils.location(m_filename)
				);
			}

			if(!fp.exists() || !fp.isFile() || !fp.canRead()) {
				throw new ReportMartException(
               "file '" + (String)m_filename.getValue() +
					"' does not exist or is inaccessible." +
					Utils.location(m_filename)
				);
			}

			tmp = new BufferedInputStream(new FileInputStream(fp));

			// Unlike export, there is no default type here, so a type term must be supplied and
			// its value defined.
			String m_type_name = (String)m_type.getValue();
			if(m_type_name == null) {
				throw new ReportMartException(
					m_type.getVarName() + " undefined." +
					Utils.location(m_filename)
				);
			}

         System.out.println("import - type: " + m_type_name);

			ImportPolicy ip = null;
			// Matching is case-insensitive but, unlike export, the value is not trimmed, and
			// domain, scheduler, subscriptions and searchables fall through to the invalid-mode
			// error.
			if(m_type_name.equalsIgnoreCase("all")) {
				ip = ImportPolicy.EVERYTHING;
			}
			else if(m_type_name.equalsIgnoreCase("users")) {
				ip = ImportPolicy.USERS;
			}
			else if(m_type_name.equalsIgnoreCase("groups")) {
				ip = ImportPolicy.GROUPS;
			}
			else if(m_type_name.equalsIgnoreCase("types")) {
				ip = ImportPolicy.TYPES;
			}
			else if(m_type_name.equalsIgnoreCase("hierarchy")) {
				ip = ImportPolicy.CATEGORY;
			}
			else if(m_type_name.equalsIgnoreCase("data")) {
				ip = ImportPolicy.DATA;
			}
			else {
				throw new RuntimeException(
						"invalid mode specified: " + m_type_name
				);
			}

			Session s = RMLLoginStatement.getSession(m_filename.m_lineno);
			s.xmlImport(tmp, ip);
			// The finally block closes the stream again; that second close sits in a try that
			// discards IOException.
			tmp.close();

		}
		catch(Exception e) {
			if(m_ignore == null) {
				if(e instanceof ReportMartException)
					throw (ReportMartException)e;
				else
					throw new ReportMartException(e);
			}
			else {
				// With the ignore token, the statement ends after this warning and the script
				// continues.
				System.err.println("Warning: " + e.getMessage());
			}
		}
		finally {
			if(tmp != null) {
				try { tmp.close(); } catch(IOException e) { }
			}
		}
	}
	/**
	 * print out the statement for debugging
	 */
	public String toString() {
		StringBuffer r = new StringBuffer("import ");

		r.append(m_type != null ? ("-t " + m_type.getReference()) : "");
		r.append(m_dtd_name != null ? ("-d " + m_dtd_name.getReference()) : "");
		r.append(m_ignore != null ? "-i " : "");
		r.append(m_filename != null ? (", " + m_filename.getReference()) : "");
		r.append(";");

		return r.toString();
	}
	/**
	 * generate the python for the import statement
	 */
	void translate(PrintStream out) {
		super.translate(out);
		println(out, "try:");
		indent();
		// A missing type term becomes Python None here, whereas execute has no such fallback.
		println(out, ""+
			"XMLImport(sess, " +
			(m_type != null ? m_type.getReference() : "None") + ", " +
			m_filename.getReference() + 
			")"
		);
		undent();
		println(out, "except ReportMartException, e:");
		indent();
		if(m_ignore != null) {
			println(out, "print \"import error: \", e.getMessage()");
		}
		else
		{
			println(out, "portal.exitHandler(sess, e.getMessage())");
		}
		undent();
		out.flush();
	}
	/**
	 * emit variable declarations needed for python translation
	 */
   void emitDeclarations(PrintStream out) {
      emitDeclaration(out, m_filename);
      emitDeclaration(out, m_type);
      emitDeclaration(out, m_dtd_name);
   }
}
