package com.garsaza.transformer;

import java.util.Date;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Container,
 * which is not shipped with this project: a named stored object.
 */
public class Container
    extends com.garsaza.transformer.Persistent
{
    protected String m_name;
    protected String m_description;
    protected Date m_dateCreated = new Date();
    protected Date m_expiration;
    protected Group m_group;

    public java.util.Date getDateCreated()
    {
        return m_dateCreated;
    }

    public String getDescription()
    {
        return m_description;
    }

    public java.util.Date getExpiration()
    {
        return m_expiration;
    }

    public com.garsaza.transformer.Group getGroup()
    {
        return m_group;
    }

    public String getName()
    {
        return m_name;
    }

    public void setExpiration(java.util.Date expiration)
    {
        m_expiration = expiration;
    }

    public void setName(String name)
    {
        m_name = name;
    }
}
