/*
 * Reads and rewrites the keyword list of a ControlledContainer by invoking, through reflection, a
 * public method named getKeywords that returns Keywords. It can also derive default keywords from
 * the container's name and description. The constructor resolves that method once per container
 * class and caches it in a table shared by all instances. getInternalKeywords, setKeywords and
 * setDefaultKeywords all reach the list through getContainerKeywords. setDefaultKeywords merges
 * the existing keywords with cleaned words, skipping trivial words loaded during class
 * initialization.
 */
package com.garsaza.rm;

import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.Keywords;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

class KeywordFormatter
    implements Message
{

    /**
     * Maps a container Class to its resolved getKeywords Method. It is shared by every instance,
     * and the constructor locks on it.
     */
    private static Hashtable s_methodTable = new Hashtable();

    private ControlledContainer m_container;
    /**
     * Set by the constructor, which throws instead of returning when no match is found, so it is
     * non-null on any constructed instance.
     */
    private Method m_getKeywords;
    private static String s_trivialTokens[];


    // populate trivial token array during static init
    static
    {
        // Words are split on the delimiter from the system property rmapi.keyword.delimeter,
        // default ":"; for example "a:an:the" gives three entries.
        String trivialTokens =
			RM.getResourceManager().getString("TRIV_01");
        String delim = System.getProperty("rmapi.keyword.delimeter", ":");
        StringTokenizer tok = new StringTokenizer(trivialTokens, delim);
        // The array is sized from countTokens before the loop, so it is filled exactly; an empty
        // resource string yields a zero-length array, and no token then counts as trivial.
        s_trivialTokens = new String[tok.countTokens()];
        int index = 0;
        while(tok.hasMoreTokens())
        {
            s_trivialTokens[index]= tok.nextToken();
            index++;
        }
    }

    /**
     * is this a trivial token
     * @param token token to query
     * @return true if token is trivial (ie. a, an, the, with, etc..)
     */  
    static boolean isTrivialToken(String token)
    {
        if(token == null)
        {
            return false;
        }

        // Linear case-insensitive scan, so "The" matches a stored "the".
        for(int i = 0; i < s_trivialTokens.length; i++)
        {
            if(token.equalsIgnoreCase(s_trivialTokens[i]))
            {
                return true;
            }
        }
        return false;
    }

    KeywordFormatter(ControlledContainer container, boolean inXML)
        throws ReportMartException
    {
        m_container = container;

        try
        {
            // Holding the table lock across lookup and put means concurrent constructors for the
            // same class search only once; the second finds the cached entry.
            synchronized(s_methodTable)
            {
                // try fast lookup first
                Class cls = m_container.getClass();
                m_getKeywords = (Method)s_methodTable.get(cls);
                if(m_getKeywords == null)
                {
                    // lookup needs to be performed
                    Method methods[] = m_container.getClass().getMethods();
                    // getMethods covers public methods, inherited ones included; the first whose
                    // name is getKeywords and whose return type is exactly Keywords wins. A class
                    // with no match caches nothing, so it is scanned again on every construction.
                    for(int i = 0; i < methods.length; i++)
                    {
                        if(methods[i].getName().equals("getKeywords") &&
                           methods[i].getReturnType().equals(Keywords.class))
                        {
                            m_getKeywords = methods[i];
                            s_methodTable.put(cls, m_getKeywords);
                            break;
                        }
                    }
                }
            }

            // inXML selects the failure type; otherwise the message key NO_KEYWORDS is used with
            // the container's class name.
            if(m_getKeywords == null)
            {
                if(inXML)
                {
                    throw new XMLGenerationException();
                }
                else
                {
                    throw new ReportMartException("NO_KEYWORDS",
                        new String[] { m_container.getClass().getName() });
                }
            }
        }
        catch(Exception e)
        {
            // Any other exception, such as a NullPointerException from a null container, is
            // wrapped in a ReportMartException.
            if(e instanceof ReportMartException)
            {
                throw (ReportMartException)e;
            }
            else
            {
                throw new ReportMartException(e);
            }
        }
    }

    /**
     * Makes two passes, one to count and one to fill, so the result array has no empty slots; only
     * "" and a single " " are skipped, e.g. ["sales", "", " ", "q1"] gives ["sales", "q1"].
     */
    String[] getInternalKeywords()
        throws ReportMartException
    {
        Keywords kwds = getContainerKeywords();
        if(kwds == null)
        {
            return (new String[] {});
        }

        // count keywords first
        int count = 0;
        for(int i = 0; i < kwds.size(); i++)
        {
            String val = kwds.elementAt(i);
            if(val.equals("") || val.equals(" "))
                continue;
            count++;
        }

        // iterate list and save keyword values
        // that are not empty or single spaces
        int index = 0;
        String keywords[] = new String[count];
        for(int i = 0; i < kwds.size(); i++)
        {
            String val = kwds.elementAt(i);
            if(!(val.equals("") || val.equals(" ")))
                keywords[index++] = kwds.elementAt(i);
        }

        return keywords;
    }

    public void setKeywords(String keywords[])
        throws ReportMartException
    {
        // A null or empty array leaves the stored keywords unchanged, so this call cannot clear
        // them.
        if((keywords == null) || (keywords.length == 0))
        {
            return;
        }

        Keywords kwds = getContainerKeywords();
        if(kwds == null)
        {
            return;
        }

        // remove all elements and add new ones
        kwds.removeAllElements();
        // Works on the container's Keywords object in place. Null entries are dropped and the rest
        // trimmed, but duplicates and entries that trim to "" are kept.
        for(int i = 0; i < keywords.length; i++)
        {
            if(keywords[i] == null)
            {
                continue;
            }
            kwds.addElement(keywords[i].trim());
        }
    }

    private Keywords getContainerKeywords()
    	throws ReportMartException
    {
        Keywords kwds = null;
    	
        try
        {
            // Invoked with no arguments; reflection failures, and exceptions thrown by getKeywords
            // itself, are wrapped in ReportMartException.
            kwds = (Keywords)m_getKeywords.invoke(m_container);
		}
        catch(Exception e)
		{
            throw new ReportMartException(e);
        }
        return kwds;
    }

    public void setDefaultKeywords()
        throws ReportMartException
    {
        // The default tokenizer splits on whitespace, so the name and the description become
        // separate words.
        StringTokenizer tok =
            new StringTokenizer(composeDefaultKeywordString());

        // start with existing keywords
        Vector keywords = new Vector(tok.countTokens()*2);

        String oldKeywords[] = getInternalKeywords();
        for(int i = 0; i < oldKeywords.length; i++)
        {
            keywords.addElement(oldKeywords[i]);
        }

        // now add new keywords
        boolean addAny = false;
        while(tok.hasMoreTokens())
        {
            String token = (String)tok.nextToken();

            // remove trailing punctuation
            int length = token.length();
            // StringTokenizer never returns empty tokens, so charAt(length-1) is safe here.
            char trailingChar = token.charAt(length-1);
            if((trailingChar == ',') ||
                (trailingChar == '.') ||
                (trailingChar == ';') ||
                (trailingChar == ':') ||
                (trailingChar == '!') ||
                (trailingChar == '?') ||
                (trailingChar == '\'') ||
                (trailingChar == '"') ||
                (trailingChar == ')') ||
                (trailingChar == '(') ||
                (trailingChar == '&') ||
                (trailingChar == '+') ||
                (trailingChar == '-'))
            {
                // Only one trailing and one leading character is stripped: "(hello)," loses ","
                // and then "(" to become "hello)".
                token = token.substring(0, length-1);
            }

            // A lone punctuation token such as "-" is empty after stripping; skipping it prevents
            // charAt(0) from failing below.
            if(token.length() <= 0)
            {
                continue;
            }

            // remove leading punctuation
            char leadingChar = token.charAt(0);
            if((leadingChar == ',') ||
                (leadingChar == '.') ||
                (leadingChar == ';') ||
                (leadingChar == ':') ||
                (leadingChar == '!') ||
                (leadingChar == '?') ||
                (leadingChar == '\'') ||
                (leadingChar == '"') ||
                (leadingChar == ')') ||
                (leadingChar == '(') ||
                (leadingChar == '&') ||
                (leadingChar == '+') ||
                (leadingChar == '-'))
            {
                token = token.substring(1);
            }

            // we now have a cleansed token, ready for insertion.
            // there are just a few more tests to run first...
            if((token.length() > 0) && (token.length() <= 80) &&
               (token.indexOf(',') == -1) && (!isTrivialToken(token)) &&
               (!keywords.contains(token)))
            {
                keywords.addElement(token);
                addAny = true;
            }
        }

        // convert keyword vector to string array, then
        // set keywords if any new ones were added
		if(addAny)
        {
            // The container is written only when something new was added; setKeywords then
            // replaces the whole list, trimming each entry.
            String keywordArray[] = new String[keywords.size()];
            keywords.copyInto(keywordArray);
            setKeywords(keywordArray);
		}
		return;
	}

    private String composeDefaultKeywordString()
    {
        // first, get rid of extension if one exists
        String name = m_container.getName();
        // Only text after the last dot is dropped, so "report.v2.pdf" becomes "report.v2" before
        // the description is appended after a space.
        int index = name.lastIndexOf('.');
        if(index != -1)
        {
        	name = name.substring(0, index);
		}
        String keywords = name + " " + m_container.getDescription();

        return keywords;
    }
}
