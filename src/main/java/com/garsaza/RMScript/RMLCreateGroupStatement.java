/*
 * Adds a group through the session's authentication service, or writes Python-syntax code that
 * calls rep.addGroup and prints any error.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.PrintStream;

class RMLCreateGroupStatement extends RMLStatement
{
	private Term m_group;
	RMLCreateGroupStatement(Term aGroup)
	{
		m_group = aGroup;
	}

	void execute() throws ReportMartException
	{
		Session aSession = RMLLoginStatement.getSession(m_group.m_lineno);
		try
		{
			// An unset script variable produces an error that names the variable.
			if (m_group.getValue() == null)
			{
				throw new ReportMartException(m_group.getVarName() + " undefined.");
			}
			aSession.getAuthentication().addGroup(m_group.getValue());
		}
		catch (ReportMartException ex)
		{
			throw new ReportMartException(ex.getMessage() + Utils.location(m_group));
		}
	}

    public String toString()
	{
        return "create_group "+m_group.getReference()+";";
    }

	void translate(PrintStream aCodeStream)
	{
		super.translate(aCodeStream);
		// The emitted code prints group errors and carries on, whereas execute throws them.
		println(aCodeStream, "try:");
		indent();
		println(aCodeStream, "g = rep.addGroup(" + m_group.getReference() + ")");
		undent();
		println(aCodeStream, "except ReportMartException, e:");
		indent();
		println(aCodeStream, "print \"group add error:\", e.getMessage()");
		undent();
		aCodeStream.flush();
	}

	void emitDeclarations(PrintStream aStream)
	{
		emitDeclaration(aStream, m_group);
	}
}
