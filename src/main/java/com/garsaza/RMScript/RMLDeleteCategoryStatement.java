package com.garsaza.RMScript;

import com.garsaza.rm.Category;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.PrintStream;

/**
 * delete a category
 *
 * NOTE: assumes that the object represented by
 * the category variable has been defined
 */
class RMLDeleteCategoryStatement extends RMLStatement {
	private Term m_category = null;
	private boolean m_recurse = false;

	/**
	 * constructor
	 */
	RMLDeleteCategoryStatement(boolean recurse, Term category) {
		m_recurse = recurse;
		m_category = category;
	}
	/**
	 * execute the delete statement
	 */
	void execute() throws ReportMartException {

		// The session is fetched outside the try, so a login failure propagates without the
		// category's script location appended.
		Session s = RMLLoginStatement.getSession(m_category.m_lineno);

		// get the category
		Category c = RMLCCStatement.getCategoryByName(m_category, s);
		try {
			// Without -r only this category is deleted; with -r the whole subtree goes through
			// deleteTree.
			if(!m_recurse) {
				// delete the category
				c.delete();
			}
			else {
				c.deleteTree();
			}
		}
		catch(ReportMartException rme) {
			// Rethrow with the script location appended so the message points at the category
			// term.
			throw new ReportMartException(rme.getMessage() +
				Utils.location(m_category)
			);
		}
	}
	/**
	 * print our the statement for debugging
	 */
	public String toString() {
		String r = "";

		// Rendered as the rmdir keyword, e.g. "rmdir -r <ref>;" when recursive.
		if(m_recurse)
			r += "-r ";
		r += m_category.getReference();

		return "rmdir " + r + ";";
	}
	/**
	 * generate the python translation of the delete statement
	 */
	void translate(PrintStream out) {
		super.translate(out);
		println(out, "try:");
		indent();
		println(out, "tmp = rep.getCategory(" +
			m_category.getReference() + ")"
		);
		println(out, m_recurse ? "tmp.deleteTree()" : "tmp.delete()");
		undent();
		println(out, "except ReportMartException, e:");
		indent();
		println(out, "print e.getMessage()");
		undent();
	}
	/**
	 * emit variable declaration needed for python translation
	 */
	void emitDeclarations(PrintStream out) {
		emitDeclaration(out, m_category);
	}
}
