/*
 * Executes or translates a script command that makes the root, the parent or a named category the
 * session's active category. execute fetches the session for the statement's line and dispatches
 * on the command type the constructor set. translate instead writes the matching Python-syntax
 * call on sess. Repository failures are re-thrown with the script location appended.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.Category;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.PrintStream;

/**
 * Represents a Category Change activity, also known as a shell 
 * directory change, or a tree navigation.
 * 
 */
class RMLCCStatement extends RMLStatement
{
	/**
	 * Its line selects the session, and it supplies error locations.
	 */
	private Token m_token;
	private int m_cmd_type;
	/**
	 * Set only by the named-category constructor; it is null for root and parent.
	 */
	private Term m_category;

	//
	// Navigate to some category 
	//
	RMLCCStatement(Token aToken, Term aCategory)
	{
		m_token = aToken; // for location reporting
		m_cmd_type = 2;
		m_category = aCategory;
	}

	// 
	// cmd_type: 0 = root, 1 = parent, 2 = named category
	// 
	RMLCCStatement(Token aToken, int cmd_type)
	{
		m_token = aToken; // for location reporting
		m_cmd_type = cmd_type;
	}

	void execute() throws ReportMartException
	{
		// The session is chosen by the line the command appears on.
		Session aSession = RMLLoginStatement.getSession(m_token.beginLine);
		switch (m_cmd_type)
		{
			case 0:
				gotoRoot(aSession, m_token);
			break;
			case 1:
				gotoParent(aSession);
			break;
			case 2:
				gotoCategory(aSession);
			break;
			default:
			throw new ReportMartException("Internal error #50001");
		}
	}

	static void gotoRoot(Session aSession, Token aToken) throws ReportMartException
	{
		try
		{
			// The root is fetched by the name "/" through the same lookup as any named category.
			Term aTerm = new Term(0, "/");
			aSession.setActiveCategory(RMLCCStatement.getCategoryByName(aTerm, aSession));
		}
		catch (ReportMartException ex)
		{
			throw new ReportMartException(ex.getMessage() + Utils.location(aToken));
		}
	}

	private void gotoParent(Session aSession) throws ReportMartException
	{
		try
		{
			aSession.setActiveCategory(aSession.getActiveCategory().getParentCategory());
		}
		catch (ReportMartException ex)
		{
			throw new ReportMartException(ex.getMessage() + Utils.location(m_token));
		}
	}

	private void gotoCategory(Session aSession) throws ReportMartException
	{
		// The lookup sits outside the try because getCategoryByName already appends the term's
		// location to its errors.
		Category aCat = getCategoryByName(m_category, aSession);
		try
		{
			aSession.setActiveCategory(aCat);
		}
		catch (ReportMartException ex)
		{
			throw new ReportMartException(ex.getMessage() + Utils.location(m_category));
		}
	}

	static Category getCategoryByName(Term Term, Session aSession) throws ReportMartException
	{
		return getCategoryByName(Term, aSession, null);
	}

	/**
	 * @param s is a string redundant with the Term. Overrides 
	 * 			only if non-null.
	 */
	static Category getCategoryByName(Term Term, Session aSession, String s) throws ReportMartException
	{
		// A non-null s takes priority over the term's value; the term is still used for the error
		// location.
		String aName = s;
		if (aName == null)
		aName = Term.getValue();

		Category aCat = null;
		try
		{
			aCat = aSession.getRepository().getCategory(aName);
		}
		catch (ReportMartException ex)
		{
			throw new ReportMartException(ex.getMessage() + Utils.location(Term));
		}
		return aCat;
	}
	
    /**
     * Rebuilds the script text: type 1 gives "cd ..;" and an unknown type gives "cd null;".
     */
    public String toString()
	{
        String cat = null;
        switch(m_cmd_type)
		{
            case 0:
                cat="/";
				break;
            case 1:
                cat="..";
				break;
            case 2:
                cat=m_category.getReference();
				break;
            default:
        }
        return "cd "+cat+";";
    }

	void translate(PrintStream aCodeStream)
	{
		super.translate(aCodeStream);
		switch (m_cmd_type)
		{
			case 0:
				println(aCodeStream, "sess.setActiveCategory(rep.getCategory(\"/\"))");
			break;	
			case 1:
				println(aCodeStream, "sess.setActiveCategory(sess.getActiveCategory().getParent())");
			break;
			case 2:
				// Embeds the term's reference rather than its current value.
				println(aCodeStream, "sess.setActiveCategory(rep.getCategory(" + m_category.getReference() + "))");
			break;
			default:
			break;
		}
		aCodeStream.flush();
	}

	void emitDeclarations(PrintStream aStream)
	{
		// m_category is null unless the command type is 2.
		emitDeclaration(aStream, m_category);	
	}
}
