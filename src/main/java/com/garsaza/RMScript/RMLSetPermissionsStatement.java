/*
 * Holds a umask statement's permissions term; execute does nothing, translate emits the comment
 * header and then a call that sets the session's active user permissions from getPerms, and
 * emitDeclarations declares the term.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.PrintStream;

class RMLSetPermissionsStatement extends RMLStatement
{
   private Term m_sperms;
   private Token m_token;

   RMLSetPermissionsStatement(Term perms, Token token)
      throws ParseException
   {
     m_token = token;
     m_sperms = perms;

  }

   void execute() throws ReportMartException
   {
   }

   public String toString()
   {
      return "umask "+m_sperms.getReference()+";";
   }

  void translate(PrintStream out)
  {
    super.translate(out);
    println(out, "sess.setActiveUserPermissions("+getPerms(m_sperms)+")");
    out.flush();
  }

   static String getPerms(Term sperms)
   {
      String p = "";
      return p;
   }

   void emitDeclarations(PrintStream out)
   {
     emitDeclaration(out, m_sperms);
   }
}
