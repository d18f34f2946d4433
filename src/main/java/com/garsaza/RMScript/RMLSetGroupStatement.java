/*
 * Runs or translates a set_group statement. execute takes the session for the group term's line,
 * resolves the named group, checks that the current user belongs to it and makes it the active
 * group. With the ignore token present, any ReportMartException from those steps becomes a warning
 * on stderr instead of being thrown.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.Group;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;
import com.garsaza.rm.User;

import java.io.PrintStream;

class RMLSetGroupStatement extends RMLStatement
{
   private Term m_group;
   /**
    * Non-null when the statement carries the ignore flag; in the translation it also picks
    * printing the error over calling the exit handler.
    */
   private Token m_ignore;
   
   RMLSetGroupStatement(Term group, Token ignore)
   {
      m_group = group;
      m_ignore = ignore;
   }

   void execute() throws ReportMartException
   {
      Session sess = RMLLoginStatement.getSession(m_group.m_lineno);
      try {
         User user = sess.getUser();
         // This check sits inside the try, so with the ignore flag an undefined variable only
         // produces a warning.
         if(m_group.getValue() == null) {
            throw new ReportMartException(m_group.getVarName() + " undefined." + Utils.location(m_group));
         }
         Group grp = sess.getAuthentication().getGroup(m_group.getValue());
         if (grp.isMemberOf(user) == false)
            throw new ReportMartException("Cannot set group. User not a member of "+m_group.getValue()+Utils.location(m_group));
         sess.setActiveGroup(grp);
      }
      catch(ReportMartException ex)
      {
         if (m_ignore == null)
            throw ex;
         else System.err.println("Warning: "+ex.getMessage());
      }
   }

   public String toString()
   {
      String str = "";
      if(m_ignore != null) str += "-i ";
      str += m_group.getValue();
      return "set_group "+str+";";
   }

   void translate(PrintStream out)
   {
      super.translate(out);
      println(out, "try:");
      indent();
      println(out, "u = sess.getUser()");
      println(out, "g = rep.getGroup("+m_group.getReference()+")");
      println(out, "if not g.isMemberOf(u):");
      indent();
      println(out, "print \"Cannot set group. User not a member of \", "+m_group.getReference());
      undent();
      println(out, "else:");
      indent();
      println(out, "sess.setActiveGroup(g)");
      undent();
      // Two undents close both the membership test and the try body, returning to the try
      // keyword's level for the except clause.
      undent();
      println(out, "except ReportMartException, e:");
      indent();
      if(m_ignore != null) {
         println(out, "print \"set_group error:\", e");
      }else {
         println(out, "portal.exitHandler(sess, e.getMessage())");
      }
      undent();
      out.flush();
   }

   void emitDeclarations(PrintStream out)
   {
      emitDeclaration(out, m_group);
   }
}
