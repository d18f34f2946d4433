/*
 * Records the keyword list given by set_keywords in static state that other statements read
 * through getKeywords; an empty list clears it. execute evaluates each term and keeps the non-null
 * values. toString and translate rebuild the statement as source text.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.PrintStream;
import java.util.Vector;

class RMLkeywordStatement extends RMLStatement {
  /**
   * Shared by all instances: null until any keyword statement executes, then replaced wholesale by
   * each later execute.
   */
  private static Vector m_current_keywords = null;
  private Vector m_keywords = null;
  RMLkeywordStatement(Vector keywords) {
    m_keywords = keywords;
  }

  void execute() throws ReportMartException{
    m_current_keywords = new Vector();
    for (int n = 0; n < m_keywords.size(); ++n) {
      Term term = (Term) m_keywords.elementAt(n);
      // Terms whose value is null are dropped, so the stored list can be shorter than the
      // statement's list.
      if(term.getValue() != null){
	m_current_keywords.addElement(term.getValue());
      }
    }
  }

  static Vector getKeywords() {
    return m_current_keywords;
  }
  
  public String toString() {
    if (m_keywords.size() == 0) return "unset_keywords;";
    StringBuffer result = new StringBuffer("set_keywords ");
    
    for (int n = 0; n < m_keywords.size(); ++n) {
      Term term = (Term) m_keywords.elementAt(n);
      if (term != null) {
	result.append(term.getReference() + ", ");
      }
    }
    // shave off last ", ";
    result.setLength(result.length() - 2);
    result.append(";");
    return result.toString();
  }

  void translate(PrintStream out) {
    super.translate(out);
    // For terms referenced as a and b this yields "keywords = [ a, b ]"; with no terms it yields
    // "keywords = [  ]".
    StringBuffer result = new StringBuffer("keywords = [ ");
    if (m_keywords.size() > 0) {
      for (int n = 0; n < m_keywords.size(); ++n) {
	Term term = (Term) m_keywords.elementAt(n);
	if (term != null) {
	  result.append(term.getReference() + ", ");
	}
      }
      // shave off last ", ";
      result.setLength(result.length() - 2);
    }
    result.append(" ]");
    println(out, result.toString());
  }

  void emitDeclarations(PrintStream out) {
    emitDeclaration(out, m_keywords);
  }
}
