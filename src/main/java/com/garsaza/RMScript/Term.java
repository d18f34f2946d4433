/*
 * Represents one script operand and resolves it in two ways. getValue evaluates it at run time
 * against variables, command-line arguments, the session and the clock. getReference renders it as
 * a Python expression for translation. The type code set by the constructor decides which fields
 * are read: literal, identifier and integer use only m_str, while substring, length and indexof
 * hold child terms that are evaluated or rendered in turn. Line and column are kept for the
 * warning suffixes built by Utils.location.
 */
package com.garsaza.RMScript;

import java.util.Date;

/**
 *  Term represents literal, variable, or lvalue. Terms can also represent
 *  special RMScript built in variables (see defns of indivdiual variables).
 */
class Term {
      /**
       * Package-visible so Utils.location can read them; they stay zero for terms built with the
       * two-argument constructor.
       */
      int m_lineno;
      int m_colno;
      private int m_type;
      private String m_str;
      /**
       * m_string is the operand of substring, length and indexof, and m_string2 is the text that
       * indexof searches for.
       */
      private Term m_string;
      private Term m_string2;
      /**
       * Start and end bounds used only by substring.
       */
      private Term m_index1;
      private Term m_index2;

	  /**
	   * Type codes tested by both switches. They continue with LENGTH, INDEXOF and INTEGER below
	   * and must stay distinct.
	   */
	  final static int LITERAL = 0;
      final static int IDENTIFIER = 1;
      final static int ARGV = 2;
      final static int ARGC = 3;
      final static int CDATE = 4;
      final static int CWD = 5;
      final static int SUBSTRING = 6;
	  String getVarName() {
		  return m_str;
	  }
	  int getType() {
		  return m_type;
	  }
      Term(int t, String value) {
             this(t, value, 0, 0);
      }
      Term(int type, String value, int l, int c) {
             m_type = type;
             m_str = value;
             m_lineno = l;
             m_colno = c;
      }
      /**
       * Two-operand form, used by indexof. Position and m_str come from the keyword token.
       */
      Term(int type, Token str, Term s1, Term s2) {
            m_type = type;
            m_string = s1;
            m_string2 = s2;
            m_lineno = str.beginLine;
            m_colno = str.beginColumn;
            m_str = str.image;
      }
      /**
       * Substring form: a string term followed by its start and end index terms.
       */
      Term(int type, Token str, Term s1, Term s2, Term s3) {
            m_type = type;
            m_string = s1;
            m_index1 = s2;
            m_index2 = s3;
            m_lineno = str.beginLine;
            m_colno = str.beginColumn;
            m_str = str.image;
      }
      Term(int type, Token str, Term s1) {
            m_type = type;
            m_string = s1;
            m_lineno = str.beginLine;
            m_colno = str.beginColumn;
            m_str = str.image;
      }
  final static int LENGTH = 7;
  final static int INDEXOF = 8;
  final static int INTEGER = 9;  
  String getValue() {
        switch(m_type) {
        case LITERAL: 
              return m_str;
        case IDENTIFIER: 
              return RMLassignStatement.getIdentValue(m_str);
        case ARGV:
			  try {
				 // The first character of m_str is skipped and the rest is parsed, so "$2" gives
				 // index 2. The index counts into the current array, so after one shift $0 reads
				 // what was $1. A parse failure or negative index dumps the stack and yields null.
				 int index = Integer.parseInt(m_str.substring(1));
				 if( index >= RMScript.m_command_args.length )
					   return null;
				 return RMScript.m_command_args[index]; 
			  }
			  catch(Exception e) {
				  Thread.dumpStack();
				  return null;
              }
        case ARGC: 
              // Counts only the arguments left after any shift statements.
              return Integer.toString(RMScript.m_command_args.length);
        case CDATE:
              return new Date().toString();
        case CWD:  
			{
			  // Falls back to an empty string with a warning when there is no session or category,
			  // rather than failing the statement.
			  String cwd = "";
			  try {
				  cwd = RMLLoginStatement.getSession(0).getActiveCategory().getPath();
			  }
			  catch(Exception e) {
				  System.err.println("Warning: " + e.getMessage() + Utils.location(this));
			  }
              return cwd;
            }
        case SUBSTRING:
			{
				// Each of the three operands is checked in turn, and the first undefined one is
				// named in a warning before returning null.
				if( m_string.getValue() == null ) {
				    System.err.println("Warning: " + m_string.getVarName() + " is undefined." + Utils.location(m_string));
					return null;
				}
                if( m_index1.getValue() == null ) {
				    System.err.println("Warning: " + m_index1.getVarName() + " is undefined." + Utils.location(m_index1));
					return null;
				}
                if( m_index2.getValue() == null ) {
				    System.err.println("Warning: " + m_index2.getVarName() + " is undefined." + Utils.location(m_index2));
					return null;
				}
				String s = null;
				try {
                     int i = RMLassignStatement.convert(m_index1);
                     int j = RMLassignStatement.convert(m_index2);
                     // Start is inclusive and end exclusive, so "report" with 1 and 3 gives "ep".
                     // Bounds out of range are caught, reported as a warning, and yield null.
                     s = m_string.getValue().substring(i,j);
				}
				catch(Exception e) {
                    System.err.println("Warning: " + e.getMessage() + Utils.location(m_index1));					
				}
				return s; 
            }
        case LENGTH: 
             // A missing or undefined operand counts as length "0" instead of null.
             if(m_string==null || m_string.getValue()==null) return "0";		 
             return Integer.toString( m_string.getValue().length() ); 
        case INDEXOF: 
             // A missing operand gives "-1", the same result as not found; "report" searched for
             // "port" gives "2".
             if(m_string==null || m_string.getValue()==null) return "-1";
             if(m_string2==null || m_string2.getValue()==null) return "-1";
             return Integer.toString( m_string.getValue().indexOf(m_string2.getValue()) );
        case INTEGER:
              return m_str;
          default:
              // An unknown type code prints a stack trace and yields null.
              Thread.dumpStack();
              return null;
         }
    }
   /**
    * Tab, newline, double quote and backslash become two-character escapes, so a tab becomes a
    * backslash followed by 't'.
    * Every other character is copied unchanged.
    */
   String substitute(String s) {
             StringBuffer substituted = new StringBuffer(); 
             char [] c = new char[ s.length() ];
             s.getChars(0, s.length(), c, 0 );
             for(int i=0; i<c.length; i++) {
                       switch(c[i]) {
                       case '\t':
                            substituted.append("\\t");
                            break;
                       case '\n':
                            substituted.append("\\n");
                            break;
                      case '\f':
                            substituted.append("\f");
                            break;
                      case '\r':
                            substituted.append("\r");
                            break;
                      case '\"':
                            substituted.append("\\\"");
                            break;
                      case '\'':
                            substituted.append("'");
                            break;
                      case '\\':
                            substituted.append("\\\\");
                            break;
                      default:
                            substituted.append(""+c[i]);
                      }
		     }
     return substituted.toString();
   }
   String getReference() {
        switch(m_type) {
		case LITERAL: 
              // Literals are quoted with escapes applied, so a value a"b is rendered as "a\"b".
              return "\"" + substitute(m_str) + "\"";
        case IDENTIFIER: 
              return m_str;
        case ARGV:
			{
				// Unlike getValue, a bad index here is not caught, and NumberFormatException
				// propagates to the caller.
				int index = Integer.parseInt(m_str.substring(1));
				return "sys.argv[" +index+"]"; 
            }
        case ARGC: 
              return "len(sys.argv)";
        case CDATE:
              return "time.ctime(time.time())";
        case CWD:
              // Refers to a variable named sess in the generated code.
              return "sess.getActiveCategory().getPath()";
        case SUBSTRING:
				// A Python slice uses the same start-inclusive, end-exclusive bounds as the
				// run-time substring.
				return
                        m_string.getReference() + "[" + 
                        m_index1.getReference() + ":" +
                        m_index2.getReference() + "]"; 
         case LENGTH: 
                return "len(" + m_string.getReference() + ")";
         case INDEXOF: 
				// string.find returns -1 when not found, matching what indexOf gives at run time.
				return "string.find(" + m_string.getReference() + ", " + m_string2.getReference() + ")";
        case INTEGER:
              return m_str;
         default:
              Thread.dumpStack();
              return null;
        }
   }
 
}
