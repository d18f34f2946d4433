/*
 * Runs one of two statements depending on a boolean expression, and can also render itself as an
 * indented if/else in the script language that translate targets. execute resolves the condition
 * each time it runs, and translate and emitDeclarations walk the condition and both branches.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.PrintStream;

class RMLifStatement extends RMLStatement {
  RMLboolExp m_bool_exp;
  RMLStatement m_stmt;
  /**
   * Else branch; null when the script had no else, in which case a false condition does nothing.
   */
  RMLStatement m_stmt2;
  
  RMLifStatement(RMLboolExp bool_exp, RMLStatement stmt, RMLStatement stmt2) {
    m_bool_exp = bool_exp;
    m_stmt = stmt;
    m_stmt2 = stmt2;
  }

  void execute() throws ReportMartException{
    if (m_bool_exp.resolve()) {
      m_stmt.execute();
    } else if (m_stmt2 != null) {
      m_stmt2.execute();
    }
  }
  
  public String toString() {
    return "if (" + m_bool_exp.toString() + ")";
  }

  void translate(PrintStream out) {
    super.translate(out);
    println(out, "if " + m_bool_exp.translateCondition() + ":");
    // Block statements manage their own indentation, so a branch is indented here only when it is
    // a single statement.
    if (!(m_stmt instanceof RMLblockStatement)) indent();
    m_stmt.translate(out);
    if (!(m_stmt instanceof RMLblockStatement)) undent();
    // the else branch is optional
    if (m_stmt2 != null) {
      println(out, "else:");
      if (!(m_stmt2 instanceof RMLblockStatement)) indent();
      m_stmt2.translate(out);
      if (!(m_stmt2 instanceof RMLblockStatement)) undent();
    }
    out.flush();
  }

  void emitDeclarations(PrintStream out) {
    m_bool_exp.emitDeclarations(out);
    m_stmt.emitDeclarations(out);
    if (m_stmt2 != null) {
      m_stmt2.emitDeclarations(out);
    }
  }
}
