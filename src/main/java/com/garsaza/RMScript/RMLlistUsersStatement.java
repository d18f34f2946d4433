/*
 * Prints a table of users with name, group and super-user flag, or writes script lines that print
 * the same table. execute makes two passes over the query result. The first pass finds the longest
 * user name and the longest group name. The second prints each row padded to those widths with
 * RMLlsStatement.padding.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Repository;
import com.garsaza.rm.Session;
import com.garsaza.rm.User;

import java.io.PrintStream;

class RMLlistUsersStatement extends RMLStatement {
  private Token m_token;

  RMLlistUsersStatement(Token token) { m_token = token; }

  void execute() throws ReportMartException{
    Session session = RMLLoginStatement.getSession(m_token.beginLine);
    Repository rep = session.getRepository();
    QueryVector qv = rep.getQuery().getUsers();
    int max_name = 0;
    int max_group = 0;
    for (int n = 0; n < qv.size(); ++n) {
      User u = (User) qv.elementAt(n);
      int i;
      if((i = u.getName().length()) > max_name) {
	max_name = i;
      }
      if((i = u.getGroup().getName().length()) > max_group) {
	max_group = i;
      }
    }  
    // padding returns one space plus the shortfall, so with max_name 5 the name "bob" gets 3
    // spaces and a 5-character name gets 1; the header words are padded the same way.
    System.out.println("NAME" + RMLlsStatement.padding(max_name, "NAME") +
		       "GROUP" + RMLlsStatement.padding(max_group, "GROUP") + 
		       "ADMINISTRATOR");
    for (int n = 0; n < qv.size(); ++n) {
      User u = (User) qv.elementAt(n);
      System.out.println(
			 u.getName() + RMLlsStatement.padding(max_name, u.getName()) +
			 u.getGroup().getName() + RMLlsStatement.padding(max_group, u.getGroup().getName()) +
			 u.isSuperUser());
    }
  }

  public String toString() {
    return "list_users;";
  }

  void translate(PrintStream out) {
    super.translate(out);
    println(out, "qv = rep.getQuery().getUsers()");
    // Translated output uses fixed column widths of 24, 24 and 32 characters rather than measuring
    // the data.
    println(out, 
	    "print \"%-24s %-24s %-32s\" % (\"NAME\", \"GROUP\", \"ADMINISTRATOR\")");
    println(out, "for i in range(qv.size()):");
    indent();
    println(out, "u = qv.elementAt(i)");
    println(out, "name = u.getName()");
    println(out, "group = u.getGroup().getName()");
    // Indexing a two-element list by the boolean turns false into "false" and true into "true".
    println(out, "is_super = [\"false\", \"true\"][u.isSuperUser()]");
    println(out, "print \"%-24s %-24s %-32s\" % (name, group, is_super)"); 
    undent();
  }
}
