/*
 * Reads one line from standard input per execution and hands it, with the statement's variable
 * list, to RMLboolExp.parseLine. translate emits the equivalent portal.readstream assignment.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Vector;

class RMLreadStatement extends RMLStatement
  {
  private Vector m_ident_list;
  /**
   * A single reader serves all read statements, so characters it has already buffered are not lost
   * to a later statement.
   */
  private static BufferedReader m_reader = new BufferedReader(
          new InputStreamReader(System.in));

  RMLreadStatement(Vector vars)
    {
    m_ident_list = vars;
    }

  void execute() throws ReportMartException
    {
    String line = null;

    try
      {
      // At end of input readLine returns null and every variable is left as it was.
      line = m_reader.readLine();
      }
    catch (IOException e)
      {
      throw new ReportMartException("Error reading stdin :" + e.getMessage());
      }
    if (line != null) RMLboolExp.parseLine(line, m_ident_list, true);
    }

  public String toString()
    {
    StringBuffer s = new StringBuffer("read ");

    if (m_ident_list != null && m_ident_list.size() > 0)
      {
      for (int x = 0; x < m_ident_list.size(); ++x)
        s.append(((Token)m_ident_list.elementAt(x)).image + ", ");
      // Removes the trailing ", " after the last name; for example, variables a and b give "read
      // a, b;".
      s.setLength(s.length() - 2);
      }

    s.append(";");
    return s.toString();
    }

  void translate(PrintStream out)
    {
    String variables;
    super.translate(out);
    // With no variables the line is still consumed, into a placeholder named tmp.
    variables = "[ tmp ]"; 
    if (m_ident_list != null && m_ident_list.size() > 0)
      {
      StringBuffer s = new StringBuffer("[ ");
      for (int x = 0; x < m_ident_list.size(); ++x)
        s.append(((Token)m_ident_list.elementAt(x)).image + ", ");
      s.setLength(s.length() - 2);
      s.append(" ]");
      variables = s.toString();
      }

    println(out, variables + " = portal.readstream(sys.stdin)");
    out.flush();
    }

  void emitDeclarations(PrintStream out)
    {
    emitDeclaration(out, m_ident_list);
    }
  }
