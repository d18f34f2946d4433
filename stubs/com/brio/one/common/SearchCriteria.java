package com.brio.one.common;

/**
 * Stand-in for the outside library type com.brio.one.common.SearchCriteria,
 * which is not shipped with this project: what a search of the stand-in server's directory looks
 * for. The server matches it with {@link #matches}.
 */
public class SearchCriteria implements java.io.Serializable
{
    /** String search types: a pattern with * and ? that ignores case (the default). */
    public static final byte PATTERN = 0;
    /** Contains the string, ignoring case. */
    public static final byte CONTAINS = 1;
    /** Starts with the string, ignoring case. */
    public static final byte BEGINS_WITH = 2;
    /** Ends with the string, ignoring case. */
    public static final byte ENDS_WITH = 3;

    protected String m_searchString = "*";
    protected byte m_stringSearchType = PATTERN;
    protected byte m_searchAttribute;
    protected byte m_activeType;

    public SearchCriteria()
    {
    }

    /**
     * @param activeType 0 active records only, 1 inactive ones only, 2 both
     */
    public void setActiveType(byte activeType)
    {
        m_activeType = activeType;
    }

    public byte getActiveType()
    {
        return m_activeType;
    }

    /**
     * @param attribute the attribute compared, by the SDK's codes: 0 the name, 5 the description,
     *        2 the first name, 3 the last name, 4 the e-mail address
     */
    public void setSearchAttribute(byte attribute)
    {
        m_searchAttribute = attribute;
    }

    public byte getSearchAttribute()
    {
        return m_searchAttribute;
    }

    public void setSearchString(String searchString)
    {
        m_searchString = searchString;
    }

    public void setStringSearchType(byte type)
    {
        m_stringSearchType = type;
    }

    /**
     * True when the value fits the search string by the string search type; a null or empty
     * search string fits everything.
     */
    public boolean matches(String value)
    {
        if (m_searchString == null || m_searchString.length() == 0)
            return true;
        if (value == null)
            return false;
        switch (m_stringSearchType)
        {
            case ENDS_WITH:
                return value.toLowerCase().endsWith(m_searchString.toLowerCase());
            case BEGINS_WITH:
                return value.toLowerCase().startsWith(m_searchString.toLowerCase());
            case CONTAINS:
                return value.toLowerCase().indexOf(m_searchString.toLowerCase()) >= 0;
            default:
                return glob(m_searchString.toLowerCase(), 0, value.toLowerCase(), 0);
        }
    }

    /**
     * True when the active state fits the active type.
     */
    public boolean matchesActive(boolean active)
    {
        return m_activeType == 2 || (m_activeType == 1) != active;
    }

    private static boolean glob(String p, int pi, String s, int si)
    {
        if (pi == p.length())
            return si == s.length();
        char c = p.charAt(pi);
        if (c == '*')
        {
            for (int k = si; k <= s.length(); k++)
            {
                if (glob(p, pi + 1, s, k))
                    return true;
            }
            return false;
        }
        return si < s.length() && (c == '?' || c == s.charAt(si)) && glob(p, pi + 1, s, si + 1);
    }
}
