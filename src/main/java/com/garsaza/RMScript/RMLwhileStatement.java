/*
 * Repeats a statement while a boolean expression holds. It does this either by running the
 * statement directly or by emitting a Python while loop with the translated condition.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.PrintStream;

/**
 *  while( <bool_exp> ) <statement>
 *
 */
class RMLwhileStatement extends RMLStatement {   
	RMLboolExp m_bool_exp;
	RMLStatement m_stmt;
    RMLwhileStatement(RMLboolExp bool_exp, RMLStatement stmt) {
	   m_bool_exp = bool_exp;
       m_stmt = stmt;
	}
	void execute() throws ReportMartException {
         // The condition is resolved again before each pass. The loop ends only when the body
         // changes what the condition reads, or when an exception propagates.
         while(m_bool_exp.resolve()) {
        	m_stmt.execute();
         }
    }
	public String toString() {
		return "while (" + m_bool_exp.toString() + ")";
	}
	void translate(PrintStream out) {
	    super.translate(out);
        println(out, "while " + m_bool_exp.translateCondition() + ":");
        // Only a body that is not a block gets the extra indent level here.
        if (!(m_stmt instanceof RMLblockStatement)) indent();
        m_stmt.translate(out);
        if (!(m_stmt instanceof RMLblockStatement)) undent();
	}
	void emitDeclarations(PrintStream out) {
		m_bool_exp.emitDeclarations(out);
		m_stmt.emitDeclarations(out);
	}
}
