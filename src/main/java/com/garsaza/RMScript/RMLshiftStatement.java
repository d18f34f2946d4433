/*
 * Removes entries from the front of the shared argument array RMScript.m_command_args, once for
 * each unit of the shift count. It can also emit Python that does the same to sys.argv. Both paths
 * stop quietly once the arguments run out.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.PrintStream;

/**
 * Get the shift amount. Default is one. Remove the leftmost command line arg 
 * as many times as the shift amount.
 */ 
class RMLshiftStatement extends RMLStatement {
	private int m_shift = 1;

	RMLshiftStatement(String val) {
		// The count comes from the token text, so text that is not a number throws
		// NumberFormatException here. A count of zero or less makes execute do nothing.
		m_shift = Integer.parseInt(val);
	}
	void execute() throws ReportMartException {
        for(int i=0; i<m_shift; i++)
	    	shift();
	}
    private void shift() {
    	if(RMScript.m_command_args.length==0 )
             return; // no cmd line args, noop.
    	// A new array one shorter replaces the shared one, so every later $N or $# read sees the
    	// shorter list.
    	String [] argv = new String[ RMScript.m_command_args.length-1 ];
    	for(int i=1 ; i<RMScript.m_command_args.length ; i++)
    	   argv[i-1] = RMScript.m_command_args[i];
    	RMScript.m_command_args = argv;
    }
	public String toString() {
		return "shift " + m_shift + ";";
	}
	void translate(PrintStream out) {
	     super.translate(out);
	     // For a count of one, a single guarded remove is enough. For larger counts, a loop is
	     // emitted that breaks once sys.argv is empty.
	     if(m_shift==1) {
	         println(out, "if len(sys.argv) > 0:"); 
	         indent();
	         println(out, "sys.argv.remove(sys.argv[0])");
  	         undent();
	     }	
	     else {
  	         println(out, "for i in range(" + m_shift + "):");
	         indent();	 
             println(out, "if len(sys.argv) > 0:");
             indent();
             println(out, "sys.argv.remove(sys.argv[0])");
             undent();
             println(out, "else:");
             indent();
             println(out, "break");
             undent();
             undent();
	     }
             out.flush();
   }
}
