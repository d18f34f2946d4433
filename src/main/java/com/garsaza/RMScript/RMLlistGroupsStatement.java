/*
 * Prints the name of every group in the current session's repository under a GROUP_NAME header, or
 * writes script lines that do the same in translate. execute fetches the session by the
 * statement's source line, queries all groups, and prints one name per line in query order.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.Group;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Repository;
import com.garsaza.rm.Session;

import java.io.PrintStream;

class RMLlistGroupsStatement extends RMLStatement {
  private Token m_token;

  RMLlistGroupsStatement(Token token) { m_token = token; }
  void execute() throws ReportMartException{
    Session session = RMLLoginStatement.getSession(m_token.beginLine);
    Repository rep = session.getRepository();
    QueryVector qv = rep.getQuery().getGroups();
    System.out.println("GROUP_NAME");
    for (int n = 0; n < qv.size(); ++n) {
      Group g = (Group) qv.elementAt(n);
      System.out.println(g.getName());
    }
  }
  
  public String toString() {
    return "list_groups;";
  }

  void translate(PrintStream out) {
    super.translate(out);
    // The emitted lines use a variable named rep that this statement does not declare.
    println(out, "qv = rep.getQuery().getGroups()");
    println(out, "print \"GROUP_NAME\"");
    println(out, "for i in range(qv.size()):");
    indent();
    println(out, "g = qv.elementAt(i)");
    println(out, "print g.getName()");
    undent();
  }
}
