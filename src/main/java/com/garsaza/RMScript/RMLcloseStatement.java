/*
 * Closes a named file handle, either directly through RMLopenStatement or as generated Python.
 * When the optional ignore token is present, a close failure becomes a warning on stderr instead
 * of an error.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.PrintStream;

class RMLcloseStatement extends RMLStatement {

    RMLcloseStatement(Token ident, Token ignore) {
        m_ident = ident;
        m_ignore = ignore;
    }

    @Override
    void execute() throws ReportMartException {
        try { 
            RMLopenStatement.close(m_ident.image); 
        }
        catch (ReportMartException rme) {
            // Without -i, the error is rethrown with the handle's source location appended.
            if (m_ignore == null)
                throw new ReportMartException(rme.getMessage() + Utils.location(m_ident));
            System.err.println("Warning: " + rme.getMessage());
        }
    }

    @Override
    public String toString() {
        return "close " + ((m_ignore == null) ? "" : "-i ") + m_ident.image + ";";
    }

    @Override
    void translate(PrintStream ps) {
        super.translate(ps);
        println(ps, "try:");
        indent();
        println(ps, m_ident.image + ".close()");
        undent();
        // The generated except clause mirrors execute: it prints the error for -i and otherwise
        // passes the message to the exit handler.
        println(ps, "except IOError, e:");
        indent();
        if (m_ignore != null) 
            println(ps, "print \"close error:\", e.getMessage()");
        else
            println(ps, "portal.exitHandler(sess, e.getMessage())");
        undent();
    }
  

    /* File handle to be closed */
    private Token m_ident;
    private Token m_ignore;
}
