package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.PrintStream;

/**
 *  Statement to set Enclosure. All statements after this statement in the
 *  current scope of execution have the current Enclosure. This statement is 
 *  always executed at compile time. If no enclosure term is given, the
 *  current enclosure is left unchanged.
 */
class RMLsetEnclosureStatement extends RMLStatement {
  /**
   * Shared by all instances and read through getEnclosure(); stays null until a statement with a
   * non-null term executes.
   */
  private static String m_current_enclosure = null;
  private Term m_enclosure;
  RMLsetEnclosureStatement(Term enclosure) {
      m_enclosure = enclosure;
      // Runs during construction; any exception from execute() is discarded here.
      try { execute(); }
      catch(Throwable t) { }
  }
  void execute() throws ReportMartException {
	  if(m_enclosure!=null)
	      m_current_enclosure = m_enclosure.getValue();
  }
  static String getEnclosure() {
      return m_current_enclosure;
  }
  public String toString() {
      return "set_enclosure " + m_enclosure.getReference() + ";";
  }
  void translate(PrintStream out) {
      super.translate(out);
      println(out, "set_enclosure = " + m_enclosure.getReference());
      out.flush();
  }
}
