package com.garsaza.transformer;

import java.util.Date;
import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Query,
 * which is not shipped with this project: the criteria of a search of the repository. Criteria
 * left unset do not filter. QueryMiniContainersCommand runs it on the stand-in server.
 */
public class Query
    implements com.garsaza.transformer.Transferable
{
    private String m_name;
    private boolean m_caseSensitive = true;
    private boolean m_browsable;
    private Boolean m_expired;
    private Vector m_metaTypes;
    private boolean m_lookForSubtypes;
    private ContainerType m_containerType;
    private String m_ownerID;
    private Date m_start;
    private Date m_end;
    private final Vector m_keywords = new Vector();
    private boolean m_keywordsANDing;
    private boolean m_recursive;
    private boolean m_resolveLinks;
    private int m_maxVersions = -1;
    private int m_maxJobRuns = -1;
    private boolean m_clientFilename;

    public Query()
    {
    }

    public void addKeyword(String keyword)
    {
        m_keywords.addElement(keyword);
    }

    /**
     * @param browsable true to find only browsable objects; false finds hidden ones too
     */
    public void setBrowsable(boolean browsable)
    {
        m_browsable = browsable;
    }

    public void setCaseSensitive(boolean caseSensitive)
    {
        m_caseSensitive = caseSensitive;
    }

    public void setClientFilename(boolean clientFilename)
    {
        m_clientFilename = clientFilename;
    }

    /**
     * @param type a ContainerType, or null for any kind
     */
    public void setContainerType(Object type)
    {
        m_containerType = (ContainerType) type;
    }

    public void setEndCreationDate(java.util.Date end)
    {
        m_end = end;
    }

    public void setExpired(boolean expired)
    {
        m_expired = Boolean.valueOf(expired);
    }

    /**
     * @param expired TRUE for expired objects only, FALSE for unexpired ones only, null for both
     */
    public void setExpired(Boolean expired)
    {
        m_expired = expired;
    }

    public void setKeywordsANDing(boolean and)
    {
        m_keywordsANDing = and;
    }

    public void setLookForSubtypes(boolean subtypes)
    {
        m_lookForSubtypes = subtypes;
    }

    public void setMaxJobRuns(int max)
    {
        m_maxJobRuns = max;
    }

    /**
     * @param max the most versions each summary carries, newest first; -1 for all
     */
    public void setMaxVersions(int max)
    {
        m_maxVersions = max;
    }

    /**
     * @param type a MetaType, or null for any type
     */
    public void setMetaType(Object type)
    {
        m_metaTypes = null;
        if (type != null)
        {
            m_metaTypes = new Vector();
            m_metaTypes.addElement(type);
        }
    }

    public void setMetaTypes(java.util.Vector types)
    {
        m_metaTypes = types;
    }

    /**
     * @param name the name to match; '*' stands for any characters; null for any name
     */
    public void setName(String name)
    {
        m_name = name;
    }

    /**
     * @param owner the stored record (a Persistent) of the owning user, or null for any owner
     */
    public void setOwner(Object owner)
    {
        m_ownerID = owner == null ? null : ((Persistent) owner).getIdentifier().toString();
    }

    public void setRecursive(boolean recursive)
    {
        m_recursive = recursive;
    }

    public void setResolveLinks(boolean resolve)
    {
        m_resolveLinks = resolve;
    }

    public void setStartCreationDate(java.util.Date start)
    {
        m_start = start;
    }

    boolean isRecursive()
    {
        return m_recursive;
    }

    boolean getResolveLinks()
    {
        return m_resolveLinks;
    }

    int getMaxVersions()
    {
        return m_maxVersions;
    }

    /**
     * True when the stored container meets every criterion of this query.
     */
    boolean matches(ControlledContainer c)
    {
        if (m_name != null && !nameMatches(c.getName()))
            return false;
        if (m_browsable && !c.isBrowsable())
            return false;
        if (m_expired != null && m_expired.booleanValue() != isExpired(c))
            return false;
        if (m_containerType != null && !m_containerType.includes(ContainerType.of(c)))
            return false;
        if (m_metaTypes != null && !typeMatches(c.getMetaType()))
            return false;
        if (m_ownerID != null && !m_ownerID.equals(c.getOwner()))
            return false;
        if (m_start != null && c.getDateCreated().before(m_start))
            return false;
        if (m_end != null && c.getDateCreated().after(m_end))
            return false;
        return m_keywords.isEmpty() || keywordsMatch(c.getKeywords());
    }

    private static boolean isExpired(ControlledContainer c)
    {
        return c.getExpiration() != null && c.getExpiration().before(new Date());
    }

    private boolean nameMatches(String name)
    {
        if (name == null)
            return false;
        StringBuffer regex = new StringBuffer(m_caseSensitive ? "" : "(?iu)");
        String[] parts = m_name.split("\\*", -1);
        for (int i = 0; i < parts.length; i++)
        {
            if (i > 0)
                regex.append(".*");
            regex.append(java.util.regex.Pattern.quote(parts[i]));
        }
        return name.matches(regex.toString());
    }

    private boolean typeMatches(MetaType type)
    {
        for (int i = 0; type != null && i < m_metaTypes.size(); i++)
        {
            if (((MetaType) m_metaTypes.elementAt(i)).getName().equals(type.getName()))
                return true;
        }
        return false;
    }

    /**
     * With ANDing every keyword of the query must be among the object's, otherwise one is
     * enough; keywords compare without regard to case.
     */
    private boolean keywordsMatch(Keywords words)
    {
        int found = 0;
        for (int i = 0; i < m_keywords.size(); i++)
        {
            for (int j = 0; j < words.size(); j++)
            {
                if (words.elementAt(j).equalsIgnoreCase((String) m_keywords.elementAt(i)))
                {
                    found++;
                    break;
                }
            }
        }
        return m_keywordsANDing ? found == m_keywords.size() : found > 0;
    }
}
