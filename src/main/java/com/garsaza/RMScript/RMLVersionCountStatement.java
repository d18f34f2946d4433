/*
 * Handles a versioncount statement, which fetches the object at the container path, optionally
 * narrowed by a type term, and reads its version count. execute stores the count under the symbol
 * "versions". translate emits script that assigns the same name, with errors printed or passed to
 * the exit handler depending on the ignore token.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.DataObject;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.PrintStream;

class RMLVersionCountStatement extends RMLStatement
{
   private Term m_container;
   private Term m_type;
   private Token m_ignore;

   RMLVersionCountStatement(Term container, Term type, Token ignore)
   {
      m_container = container;
      m_type = type;
      m_ignore = ignore;
   }

   void execute() throws ReportMartException {
      Session sess = RMLLoginStatement.getSession(m_container.m_lineno);
      if(m_container.getValue() == null) {
         throw new ReportMartException(m_container.getVarName() + " undefined." + Utils.location(m_container));
      }
      else {
         // The count goes to "versions", as in the translation; a missing name is reported as get does.
         DataObject dobj = RMLgetStatement.getDataObject(sess, m_container, m_type);
         // The message is built before the null test so the error and the warning carry the same
         // text.
         String missing = m_container.getValue() + " not found." + Utils.location(m_container);
         if(dobj == null && m_ignore == null) throw new ReportMartException(missing);
         else if(dobj == null) System.err.println("Warning: " + missing);
         else RMLassignStatement.storeInSymbolTable("versions", Integer.toString(dobj.getVersionCount()));
      }
   }

   public String toString()
   {
      return "versioncount "+m_container.getReference()+";";
   }

   void translate(PrintStream out)
   {
      super.translate(out);
      println(out, "try:");
      indent();
      // With no type term the generated call passes None as the type.
      println(out, "dc = rep.getObjectByPathAndType("+m_container.getReference()+", "+(m_type != null ? m_type.getReference() : "None")+")");
      println(out, "versions = dc.getVersionCount()");
      undent();
      println(out, "except ReportMartException, e:");
      indent();
      if(m_ignore != null) {
         println(out, "print \"versioncount error:\", e.getMessage()");
      }else {
         println(out, "portal.exitHandler(sess, e.getMessage())");
      }
      undent();
      out.flush();
   }

   void emitDeclarations(PrintStream out)
   {
     emitDeclaration(out, m_container);
     emitDeclaration(out, m_type);
   }
}
