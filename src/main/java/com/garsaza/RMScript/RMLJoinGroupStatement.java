package com.garsaza.RMScript;

import com.garsaza.rm.Group;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;
import com.garsaza.rm.User;

import java.io.PrintStream;

/**
 * add a user to a group
 *
 * NOTE: assumes that the objects represented by
 * the user and group variables have been defined
 */
class RMLJoinGroupStatement extends RMLStatement {
	private Term m_user = null;
	private Term m_group = null;

	/**
	 * constructor
	 */
	RMLJoinGroupStatement(Term group, Term user) {
		m_user = user;
		m_group = group;
	}
	/**
	 * execute the join group statement
	 */
	void execute() throws ReportMartException {
		// The session is fetched before any try, so login errors carry no script location.
		Session s = RMLLoginStatement.getSession(m_group.m_lineno);
		Group g = null;
		User u = null;

      try {
         // A failed lookup is rethrown with the group value, its location and the underlying
         // message.
         g = RMLJoinGroupStatement.getGroupByName(s, (String)m_group.getValue());
      }
      catch(ReportMartException rme) {
         throw new ReportMartException("Group not found: " +
            m_group.getValue() + Utils.location(m_group) + " - " +
            rme.getMessage()
         );
      }
      // Without -u the user owning the current session joins the group.
      if(m_user == null) {
			u = s.getUser();		// get current user
		}
		else {
			String username = (String)m_user.getValue();
			// A user variable that was never assigned is reported with its location rather than
			// passed as null.
			if(username == null) {
				throw new ReportMartException(
					m_user.getVarName() + " undefined." +
					Utils.location(m_user)
				);
			}
			try {
				u = s.getAuthentication().getUser(username);
			}
			catch(ReportMartException rme) {
				throw new ReportMartException(rme.getMessage() +
					Utils.location(m_user)
				);
			}
		}

		// Membership is checked first, so joining a group twice leaves it unchanged.
		if(!g.isMemberOf(u))
			{ g.addMember(u); g.update(); }
	}

	/**
	 * look up a group by name through the session's authentication
	 */
	static Group getGroupByName(Session a, String name) throws ReportMartException {
		return a.getAuthentication().getGroup(name);
	}

	/**
	 * print our the statement for debugging
	 */
	public String toString() {
		String user_str = "";
		if(m_user != null)
			user_str = "-u " + m_user.getReference() + " ";
		return "join_group " + user_str + m_group.getReference() + ";";
	}

	/**
	 * generate the python translation of the statement
	 */
	void translate(PrintStream out) {
		super.translate(out);
		println(out, "try:");
		indent();
		// The generated code resolves the user before the group.
		if(m_user != null) {
			println(out, "u = rep.getUser(" +
				m_user.getReference() + ")"
			);
		}
		else {
			println(out, "u = sess.getUser()");
		}
		println(out, "g = rep.getGroup(" +
			m_group.getReference() + ")"
		);
		println(out, "if not g.isMemberOf(u):");
		indent();
		println(out, "g.addMember(u)");
		println(out, "g.update()");
		undent();
		undent();
		println(out, "except ReportMartException, e:");
		indent();
		// In the generated script every join error is printed and execution goes on, whether or
		// not a user was given.
		println(out, "print \"join group error: \", e.getMessage()");
		undent();
		out.flush();
	}

	/**
	 * emit variable declaration needed for python translation
	 */
	void emitDeclarations(PrintStream out) {
		emitDeclaration(out, m_group);
		emitDeclaration(out, m_user);
	}

}
