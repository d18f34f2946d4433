/*
 * Runs or translates create_user, which adds a user with a password, one group, an optional
 * description and category, and execute and super-user flags. execute checks the required terms,
 * calls addUser, then sets the flags and calls update. With -i, failures become warnings on
 * stderr. translate writes one rep.addUser call in Python syntax and uses None for absent options.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.Category;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;
import com.garsaza.rm.User;

import java.io.PrintStream;

class RMLCreateUserStatement extends RMLStatement
{
	private Term    m_user_name;
	private Term    m_password;
	private Term    m_group;
	private Term    m_category;
	private Term    m_desc;
	/**
	 * The presence of this token clears the execute privilege.
	 */
	private Token   m_no_execute;
	private Token   m_super_flag;
	private Token   m_ignore;

	RMLCreateUserStatement(Term aUserName, Term aPass, Term aGroup, Term aDescription, Term aCategory, Token aNoExec, Token aSuper, Token anIgnore)
	{
		m_user_name  = aUserName;
		m_password   = aPass;
		m_group      = aGroup;
		m_desc       = aDescription;
		m_category   = aCategory;
		m_no_execute = aNoExec;
		m_super_flag = aSuper;
		m_ignore     = anIgnore;
	}

	void execute() throws ReportMartException
	{
		Session aSession = RMLLoginStatement.getSession(m_user_name.m_lineno);
		try
		{
			// Required terms are checked in the order group, user, password, and only the first
			// missing one is reported.
			if (m_group.getValue() == null)
			{
				throw new ReportMartException("No group name specified." + Utils.location(m_group));
			}
			else if (m_user_name.getValue() == null)
			{
				throw new ReportMartException("No user name specified." + Utils.location(m_user_name));
			}
			else if (m_password.getValue() == null)
			{
				throw new ReportMartException("No password specified." + Utils.location(m_password));
			}
			// Holds the value passed to setExecutePrivilege: true unless -no_exec was given.
			boolean no_exec    = true;
			if (m_no_execute != null)
			no_exec    = false;

			boolean is_super   = false;
			if (m_super_flag != null)
			is_super   = true;

			Category cat = null;
			if (m_category != null)
			cat = aSession.getRepository().getCategory(m_category.getValue());

			String desc = null;
			if (m_desc != null)
			desc = m_desc.getValue();

			// The group goes in as a one-element array; the third and last arguments are fixed to
			// "" and null.
			User aUser = aSession.getAuthentication().addUser(
			m_user_name.getValue(), 
			m_password.getValue(),
			"", 
			desc, 
			new String[] {m_group.getValue()}, 
			cat, 
			null
			);
			aUser.setExecutePrivilege(no_exec);
			aUser.setSuperUser(is_super);
			aUser.update();

		}
		catch (ReportMartException e)
		{
			// With -i the message is printed and the script continues.
			if (m_ignore != null)
			{
				System.err.println("Warning: " + e.getMessage());
			}
			else
			{
				throw e;
			}
		}
	}

    public String toString()
	{
        String aClause="";
        if(m_ignore!=null)
            aClause+="-i ";

        if(m_desc!=null)
            aClause+="-d "+m_desc.getReference()+" ";

        if(m_category!=null)
            aClause+="-group "+m_category.getReference()+" ";

        if(m_no_execute!=null)
            aClause+="-no_exec ";

        if(m_super_flag!=null)
            aClause+="-priv ";

        // User, password and group references come last, separated by commas.
        aClause+=m_user_name.getReference()+", ";
        aClause+=m_password.getReference()+", ";
        aClause+=m_group.getReference();
        return "create_user "+aClause+";";
    }

	static Category getCurrentCategory(Session aSession) throws ReportMartException
	{
		return aSession.getActiveCategory();		
	}

	void translate(PrintStream aCodeStream)
	{
		super.translate(aCodeStream);
		String no_exec = "true";
		if (m_no_execute != null)
		no_exec = "false";

		String super_flag = "false";
		if (m_super_flag != null)
		super_flag = "true";
		
		// An absent category or description is written as None.
		String category = "None";
		if (m_category != null)
		category = "rep.getCategory(" + m_category.getReference() + ")";

		String desc = "None";
		if (m_desc != null)
		desc = m_desc.getReference();

		println(aCodeStream, "try:");
		indent();
		// The emitted argument order is user, password, group list, description, None, category,
		// execute flag, super flag.
		println(aCodeStream, 
			"u = rep.addUser("+
				m_user_name.getReference()+", "+
				m_password.getReference()+", "+
				"[ " + m_group.getReference() + " ]"+", "+
				desc+", "+
				"None, "+
				category+", "+
				no_exec+", "+
				super_flag+")");
		undent();
		println(aCodeStream, "except ReportMartException, e:");
		indent();
		if (m_ignore != null)
		{
			println(aCodeStream, "print \"add user error:\", e.getMessage()");
		}
		else
		{
			println(aCodeStream, "portal.exitHandler(sess, e.getMessage())");
		}
		undent();
		aCodeStream.flush();
	}

	void emitDeclarations(PrintStream aStream)
	{
		// m_category and m_desc may be null here, since both are optional.
		emitDeclaration(aStream, m_user_name);
		emitDeclaration(aStream, m_password);
		emitDeclaration(aStream, m_group);
		emitDeclaration(aStream, m_category);
		emitDeclaration(aStream, m_desc);
	}
}
