/*
 * Writes the values of a list of terms to the writer registered under a descriptor name, and can
 * end with a newline. It can also emit the matching Python write calls on a variable of that name.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.BufferedWriter;
import java.io.PrintStream;
import java.util.Vector;

/**
 * Write to file descriptor. 
 */
class RMLwriteStatement extends RMLStatement {
	private Token m_fd;
	private Vector m_term_list;
    private Token m_newline_flag;

    RMLwriteStatement(Token fd, Vector term_list, Token newline_flag) {
	   m_fd = fd;
	   m_term_list = term_list;
       m_newline_flag = newline_flag;
	}
	void execute() throws ReportMartException {
		try {
			// The descriptor token's text is the lookup key. Any failure from the lookup or the
			// writes is rethrown below with the token's position.
			BufferedWriter out = RMLopenStatement.getWriteStream( m_fd.image );
            Term t;
            for(int i=0; i<m_term_list.size(); i++) {
                 t = (Term) m_term_list.elementAt(i);
                 // A term whose value is null, such as an undefined variable, adds nothing to the
                 // output.
                 if(t.getValue() != null) out.write( t.getValue() );
			} 
            if( m_newline_flag != null ) out.newLine();
            // Flushing after each statement pushes the text on to the underlying stream without
            // waiting for a close.
            out.flush();
		}
		catch(Exception e) {
			throw new ReportMartException(e.getMessage() + Utils.location(m_fd));
		}
	}
	public String toString() {
		StringBuffer s = new StringBuffer("write");
        if(m_newline_flag!=null) s.append(" -n");
		s.append(" " + m_fd.image);
        if(m_term_list.size() > 0 ) { s.append(" ");
	        for(int i=0; i<m_term_list.size(); i++) 
			   s.append( ((Term)m_term_list.elementAt(i)).getReference() + ", ");
	        // Drops the ", " left after the last term, so terms a and b with the flag give "write
	        // -n fd a, b;".
	        s.setLength( s.length()-2 ); // skip comma 
		}
		s.append(";");
		return s.toString();
	}
	void translate(PrintStream out) {
		super.translate(out);
        // With an empty term list nothing is emitted here, not even the newline write that execute
        // still performs.
        if(m_term_list.size() > 0 ) {
           Term t; 
           for(int i=0; i<m_term_list.size(); i++) {
        	     t = (Term) m_term_list.elementAt(i);
                 println(out, m_fd.image + ".write(" + t.getReference() + ")");
		   } 
           if(m_newline_flag!=null) println(out, m_fd.image+".write(\"\\n\")");
		}
	}
	void emitDeclarations(PrintStream out) {
		emitDeclaration(out, m_term_list); 
	}
}
