/*
 * Runs or translates a mkdir command that adds a category to the repository and sets its optional
 * visibility, description, owner and group. execute applies the options and then calls update.
 * Errors gain the category's location and, with -i, are printed as warnings instead of thrown.
 * translate writes equivalent Python-syntax code inside try/except and chooses between printing
 * and exiting in the same way.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.Category;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.PrintStream;

//
// Implements: mkdir [-i] [-u user] [-p] [-group group] [-umask mask] [-d desc] [-hide] category
//
class RMLCreateCategoryStatement extends RMLStatement
{
	private Term   m_category;
	private Term   m_user;
	/**
	 * Token fields act as presence flags; they are null when the option is absent.
	 */
	private Token  m_recurse;
	private Token  m_ignore;
	private Term   m_group;
	private Term   m_umask;
	private Term   m_desc;
	private Token  m_hide;
	
	RMLCreateCategoryStatement(Term aCategory, 
		Term aUser, Token aRecurse, Token anIgnore,  
		Term aGroup, Term aUmask, Term aDesc, Token aHide)
	{
		m_category = aCategory;
		m_user     = aUser;
		m_recurse  = aRecurse;
		m_ignore   = anIgnore;
		m_group    = aGroup;
		m_umask    = aUmask;
		m_desc     = aDesc;
		m_hide     = aHide;
	}

	void execute() throws ReportMartException
	{
		// The session is chosen by the line of the category term.
		Session aSession = RMLLoginStatement.getSession(m_category.m_lineno);
		try
		{
			try
			{
				// An unset script variable produces an error that names the variable.
				if (m_category.getValue() == null)
				{
					throw new ReportMartException(m_category.getVarName() + " undefined.");
				}
				Category aCategory = aSession.getRepository().addCategory(m_category.getValue());
				// Browsable becomes true only when the hide token's text starts with t or T, as in
				// "True".
				if (m_hide != null && m_hide.toString() != null)
				aCategory.setBrowsable(m_hide.toString().toLowerCase().startsWith("t"));
				if (m_desc != null && m_desc.getValue() != null)
				aCategory.setDescription(m_desc.getValue());
				if (m_user != null && m_user.getValue() != null)
				aCategory.setOwner(aSession.getAuthentication().getUser(m_user.getValue()));
				if (m_group != null && m_group.getValue() != null)
				aCategory.setGroup(RMLJoinGroupStatement.getGroupByName(aSession, m_group.getValue()));
				// update runs even when no option was given.
				aCategory.update();
			}
			catch (ReportMartException ex)
			{
				throw new ReportMartException(ex.getMessage() + Utils.location(m_category));
			}
		}
		catch (ReportMartException e)
		{
			// Errors arrive here with the location already attached; -i turns them into a warning
			// on stderr and lets execution continue.
			if (m_ignore == null)
			{
				throw e;
			}
			System.err.println("Warning: " + e.getMessage());
		}
		}

    public String toString()
	{
        // Options are written in a fixed order ahead of the category reference.
        String aClause="";
        if(m_ignore!=null)
            aClause+="-i ";

        if(m_user!=null)
            aClause+="-u "+m_user.getReference()+" ";

        if(m_recurse!=null)
            aClause+="-p ";

        if(m_group!=null)
            aClause+="-group "+m_group.getReference()+" ";

        if(m_umask!=null)
            aClause+="-umask "+m_umask.getReference()+" ";

        if(m_desc!=null)
            aClause+="-d "+m_desc.getReference()+" ";

        if(m_hide!=null)
            aClause+="-hide ";

		aClause+=m_category.getReference();
        return "mkdir "+aClause+";";
    }

	void translate(PrintStream out)
	{
		super.translate(out);
		println(out, "try:");
		indent();	
		println(out, "cat = rep.addCategory(" + m_category.getReference() + ")");
		// m records whether any setter was written, so cat.update() is emitted only when something
		// changed.
		boolean m=false;
		if (m_hide != null)
		{
			println(out, "cat.setBrowsable(Boolean(str(" + m_hide.toString() + ")).booleanValue())");
			m=true;
		}
		if (m_desc != null)
		{
			println(out, "cat.setDescription(" + m_desc.getReference() + ")");
			m=true;
		}
		if (m_user != null)
		{
			println(out, "cat.setOwner(rep.getUser(" + m_user.getReference() + "))");
			m=true;
		}
		if (m_group != null)	
		{
			println(out, "cat.setGroup(rep.getGroup(" + m_group.getReference() + "))");
			m=true;
		}
		if (m_umask != null)
		{
			// The umask becomes a permissions value through RMLSetPermissionsStatement.getPerms.
			println(out, "cat.setPermissions(" + RMLSetPermissionsStatement.getPerms(m_umask) + ")");
			m=true;
		}
		if (m)
		{
			println(out, "cat.update()");
		}
		undent();
		println(out, "except ReportMartException, e:");
		indent();
		if (m_ignore != null)
		{
			println(out, "print \"Category create error:\", e.getMessage()");
		}
		else
		{
			println(out, "portal.exitHandler(sess, e.getMessage())");
		}
		undent();
		out.flush();
	}

	void emitDeclarations(PrintStream aStream)
	{
		emitDeclaration(aStream, m_category);
		emitDeclaration(aStream, m_user);
		emitDeclaration(aStream, m_group);
		emitDeclaration(aStream, m_desc);
	}
}
