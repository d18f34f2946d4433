/*
 * Holds the process-wide separator characters that put uses to split its attribute string;
 * set_separator replaces them.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.PrintStream;

class RMLseparatorStatement extends RMLStatement
  {

  private static String m_separators = "\t ";
  private Term m_sep;

  RMLseparatorStatement(Term sep)
    {
    m_sep = sep;
    // Applied as soon as the statement is built, so the setting takes effect during parsing. Any
    // failure there is swallowed, and execute applies the setting again at run time.
    try { execute(); }
    catch (Throwable t) {}
    }

  void execute() throws ReportMartException
    {
    if (m_sep != null)
      m_separators = m_sep.getValue();
    }

  static String getSeparators()
    {
    return m_separators;
    }

  public String toString()
    {
    StringBuffer s;
    s = new StringBuffer("set_separator " + m_sep.getReference() +
            ";");
    return s.toString();
    }

  void translate(PrintStream out)
    {
    super.translate(out);

    println(out, "set_separator = " + m_sep.getReference());
    out.flush();
    }

  }
