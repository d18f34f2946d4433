/*
 * Groups statements: execute runs each in order through RMScript.execute, translate emits each
 * four spaces deeper followed by a blank line, and emitDeclarations collects every member's
 * declarations.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.PrintStream;
import java.util.Vector;

class RMLblockStatement extends RMLStatement
{
   private Vector m_statements;

   RMLblockStatement(Vector statements)
   {
      m_statements = statements;
   }

   void execute() throws ReportMartException
   {

     for(int x = 0; x < m_statements.size(); x++)
     {
       RMScript.execute((RMLStatement)m_statements.elementAt(x));
     }
   }

  /**
   * Overrides the base trace so the block prints nothing itself.
   */
  void print()
  {
  }

  void translate(PrintStream out)
  {
    indent();
    for(int x = 0; x < m_statements.size(); x++) {
      RMLStatement stmt = (RMLStatement)m_statements.elementAt(x);
      stmt.translate(out);
      out.println("");
    }
    undent();
  }

 void emitDeclarations(PrintStream out)
 {
   for(int x = 0; x < m_statements.size(); x++) {
     RMLStatement stmt = (RMLStatement)m_statements.elementAt(x);
     stmt.emitDeclarations(out);
   }
 }
}
