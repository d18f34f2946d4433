/*
 * Writes repository content to a new XML file. execute checks the target path, opens a buffered
 * stream and picks an ExportPolicy preset from the type name. It then applies the description and
 * root category and hands the stream and policy to the session's xmlExport. A failure closes and
 * deletes any file the statement already opened, then either propagates as a ReportMartException
 * or, with the ignore token, becomes a stderr warning. translate emits an XMLExport call in Python
 * with the same ignore-or-exit handling.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ExportPolicy;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * implements RML export statement
 */
class RMLExportStatement extends RMLStatement {
	private Term m_filename;
	private Term m_desc;
	private Term m_category;
	private Term m_type;		// what do you export?
	private Term m_work_name;
	private Token m_ignore;

	/**
	 * constructor
	 */
	RMLExportStatement(Term name,
							Term desc,
							Term category,
							Term type,
							Term work_name,
							Token c)
	{
		m_filename = name;
		m_desc = desc;
		m_category = category;
		m_type = type;
		m_work_name = work_name;
		m_ignore = c;
	}
	/**
	 * execute the export statement, or ignore if -i was specified
	 */
	void execute() throws ReportMartException {

		File fp = null;
		OutputStream tmp = null;
		try {
			// output file name
			String filename = (String)m_filename.getValue();
			if(filename == null) {
				throw new ReportMartException(
					m_filename.getVarName() + " undefined." +
					Utils.location(m_filename)
				);
			}
			fp = new File(filename);

			// An existing file is refused and the parent directory is checked before the stream
			// opens, so output only ever goes to a fresh path; these RuntimeExceptions are wrapped
			// into ReportMartException just below.
			try {
				if(fp.exists())
					throw new RuntimeException("file '" +
						fp.getCanonicalPath() + "' exists"
					);

				File abp = fp.getAbsoluteFile().getParentFile();
				if(!abp.exists() || !abp.isDirectory() || !abp.canWrite())
					throw new RuntimeException("directory '" +
						abp.getCanonicalPath() + "' cannot be written to"
					);

				tmp = new BufferedOutputStream(new FileOutputStream(fp));
			}
			catch(Exception e) {
				throw new ReportMartException(e);
			}

			// A missing type term defaults to all; the value is trimmed and matched
			// case-insensitively, so " Users " selects the USERS preset.
			String m_type_name = m_type == null ? "all" :
				( (String)m_type.getValue() );

			// Reached only when m_type is set but its variable has no value, since the all default
			// is never null; the location reported is that of the filename term.
			if(m_type_name == null) {
				throw new ReportMartException(
					m_type.getVarName() + " undefined." +
					Utils.location(m_filename)
				);
			}
			m_type_name = m_type_name.trim();

			ExportPolicy ep = null;

			if(m_type_name.equalsIgnoreCase("all")) {
				ep = (ExportPolicy)ExportPolicy.EVERYTHING.clonePolicy();
			}
			else if(m_type_name.equalsIgnoreCase("users")) {
				ep = (ExportPolicy)ExportPolicy.USERS.clonePolicy();
				ep.setOutputComment("ReportMart User XML Dump");
			}
			else if(m_type_name.equalsIgnoreCase("groups")) {
				ep = (ExportPolicy)ExportPolicy.GROUPS.clonePolicy();
				ep.setOutputComment("ReportMart Group XML Dump");
			}
			else if(m_type_name.equalsIgnoreCase("domain")) {
				ep = (ExportPolicy)ExportPolicy.DOMAIN.clonePolicy();
				ep.setOutputComment("ReportMart Domain XML Dump");
			}
			else if(m_type_name.equalsIgnoreCase("types")) {
				ep = (ExportPolicy)ExportPolicy.TYPES.clonePolicy();
				ep.setOutputComment("ReportMart ObjectType XML Dump");
				// The types, hierarchy and data branches are the only ones that switch data move
				// on.
				ep.setDataMove(true);
			}
			else if(m_type_name.equalsIgnoreCase("hierarchy")) {
				ep = (ExportPolicy)ExportPolicy.CATEGORY.clonePolicy();
				ep.setOutputComment("ReportMart Hierarchy XML Dump");
				ep.setDataMove(true);
				// A root category is applied only when a category term is given and its value is
				// defined; otherwise no root is set here.
				if(m_category != null) {
					String category_pathname = (String)m_category.getValue();
					if(category_pathname != null)
						ep.setRootCategory(category_pathname);
				}
			}
			else if(m_type_name.equalsIgnoreCase("data")) {
				ep = (ExportPolicy)ExportPolicy.DATA.clonePolicy();
				ep.setOutputComment("ReportMart Data XML Dump");
				ep.setDataMove(true);
				if(m_category != null) {
					String category_pathname = (String)m_category.getValue();
					if(category_pathname != null)
						ep.setRootCategory(category_pathname);
				}
			}
			else if(m_type_name.equalsIgnoreCase("scheduler")) {
				ep = (ExportPolicy)ExportPolicy.SCHEDULER.clonePolicy();
				ep.setOutputComment("ReportMart Searchables XML Dump");
			}
			else if(m_type_name.equalsIgnoreCase("subscriptions")) {
				ep = (ExportPolicy)ExportPolicy.SUBSCRIPTIONS.clonePolicy();
				ep.setOutputComment("ReportMart Searchables XML Dump");
			}
			else if(m_type_name.equalsIgnoreCase("searchables")) {
				ep = (ExportPolicy)ExportPolicy.SEARCHABLES.clonePolicy();
				ep.setOutputComment("ReportMart Searchables XML Dump");
			}
			else {
				// An unknown name is caught by the outer handler and wrapped, or turned into a
				// warning under the ignore token.
				throw new RuntimeException(
						"invalid mode specified: " + m_type_name
				);
			}

			// Description
			if(m_desc != null) {
				// This runs after the type branch, so a defined description replaces the preset
				// comment; on a users export it overrides ReportMart User XML Dump.
				String comment = (String)m_desc.getValue();
				if(comment != null)
					ep.setOutputComment(comment);
			}

			Session s = RMLLoginStatement.getSession(m_filename.m_lineno);
			s.xmlExport(tmp, ep);
			// Closing here flushes the buffered output; the catch below closes again only on
			// failure.
			tmp.close();
		}
		catch(Throwable e) {
			// tmp is non-null only once this statement opened the file, so a file that already
			// existed, rejected above, is never deleted, while a partially written export is.
			if(tmp != null) {
				try { tmp.close(); } catch(Exception ce) { }
				fp.delete();
			}
			// Other throwables, errors included, are wrapped so that execute only throws its
			// declared exception type.
			if(m_ignore == null) {
				if(e instanceof ReportMartException)
					throw (ReportMartException)e;
				else
					throw new ReportMartException(e);
			}
			else {
				System.err.println("Warning: " + e.getMessage());
			}
		}
	}
	/**
	 * print our the statement for debugging
	 */
	public String toString() {
		StringBuffer r = new StringBuffer("export ");

		r.append(m_type != null ? ("-t " + m_type.getReference()) : "");
		r.append(m_desc != null ? ("-d " + m_desc.getReference()) : "");
		r.append(m_category != null ? ("-c " + m_category.getReference()) : "");
		r.append(m_work_name != null ? ("-w " + m_work_name.getReference()) : "");
		r.append(m_ignore != null ? "-i " : "");
		r.append(m_filename != null ? (", " + m_filename.getReference()) : "");
		r.append(";");
  
		return r.toString();
	}
	/**
	 * generate the python for the statement
	 */
	void translate(PrintStream out) {
		super.translate(out);
		println(out, "try:");
		indent();
		// Only type and filename reach the Python call; a missing type term becomes the literal
		// "all".
		println(out, "" +
			"XMLExport(sess, " +
			(m_type != null ? m_type.getReference() : "\"all\"") + ", " +
			m_filename.getReference() +
			")"
		);
		undent();
		println(out, "except ReportMartException, e:");
		indent();
		if(m_ignore != null) {
			println(out, "print \"export error: \", e.getMessage()");
		}
		else
		{
			println(out, "portal.exitHandler(sess, e.getMessage())");
		}
		undent();
		out.flush();
	}
	/**
	 * emit variable declaration needed for python translation
	 */
	void emitDeclarations(PrintStream out) {
			emitDeclaration(out, m_filename);
			emitDeclaration(out, m_desc);
			emitDeclaration(out, m_category);
			emitDeclaration(out, m_type);
			emitDeclaration(out, m_work_name);
	}
}
