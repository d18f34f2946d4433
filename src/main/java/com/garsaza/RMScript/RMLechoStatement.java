/*
 * Prints a list of term values to stdout, or to stderr with the error flag, optionally without the
 * final newline. execute writes the values directly, and toString renders script syntax joined by
 * " + ". translate emits an equivalent Python print statement, temporarily pointing sys.stdout at
 * sys.stderr for the error form.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.PrintStream;
import java.util.Vector;

class RMLechoStatement extends RMLStatement {

    RMLechoStatement(Vector list, Token error, Token no_newline) {
        m_termlist = list;
        m_error = error;
        m_no_newline = no_newline;
    }

    @Override
    void execute() throws ReportMartException {
        /* If error flag set, output to stderr, otherwise stdout */
        PrintStream ps = System.out;

        if (m_error != null) ps = System.err;

        for (int i = 0; i < m_termlist.size(); i++) {
            Term term  = (Term) m_termlist.elementAt(i);

            // Unassigned terms contribute nothing, so they are never printed as "null".
            if (term.getValue() != null)
                ps.print(term.getValue());
        }
        if (m_no_newline == null) ps.println();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("echo ");
        sb.append((m_error != null) ? "-error " : "");
        sb.append((m_no_newline != null) ? "-c " : "");

        // With no terms, the result is just "echo " plus any flags, with no closing semicolon.
        if (m_termlist != null && m_termlist.size() > 0) {
            for (int i = 0; i < m_termlist.size(); i++) {
                Term term = (Term) m_termlist.elementAt(i);
                sb.append(term.getReference() + " + ");
            }
            // Removes the final " + ", so two terms render as "echo a + b;".
            sb.setLength(sb.length() - 3);
            sb.append(";");
        }
        return sb.toString();
    }

    @Override
    void translate(PrintStream ps) {
        super.translate(ps);
        StringBuffer sb = new StringBuffer("print ");
        // The original stdout is saved so the generated code can restore it after the print.
        if (m_error != null) {
            println(ps, "save_stdout = sys.stdout");
            println(ps, "sys.stdout = sys.stderr");
        }
        for (int i = 0; i < m_termlist.size(); i++) {
            Term t = (Term) m_termlist.elementAt(i);
            sb.append(t.getReference() +  ", ");
        }

        // Strips the trailing ", " only when something was appended; an empty list emits a bare
        // print, which outputs just a newline.
        if (m_termlist.size() > 0)
            sb.setLength(sb.length() - 2);

        /* With no_newline a trailing comma keeps Python's print from ending the line */
        println(ps, sb.toString() + (m_no_newline != null ? "," : ""));

        /* Back to normal printing */
        if (m_error != null)
            println(ps, "sys.stdout = save_stdout");
  }

    @Override
    void emitDeclarations(PrintStream ps) {
        emitDeclaration(ps, m_termlist);
    }

  /* The list of Term objects to be printed */
  private Vector m_termlist;
    private Token m_error;
    private Token m_no_newline;
}
