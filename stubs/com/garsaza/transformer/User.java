package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.User,
 * which is not shipped with this project: a user of the server, built from its authentication
 * record (a copy of the directory's user).
 */
public class User
    extends com.garsaza.transformer.Container
{
    protected com.brio.one.services.authentication.Subject m_subject;

    /**
     * The user the client is logged in as.
     */
    public User(com.brio.one.client.Client client)
    {
        this(attached(client), true);
    }

    private static com.brio.one.services.authentication.Subject attached(com.brio.one.client.Client client)
    {
        com.brio.one.services.authentication.proxy.SubjectProxy subject = client.getSubject();
        subject.attach(client);
        return subject;
    }

    public User(com.brio.one.services.authentication.Subject subject) throws com.brio.one.common.BaseException
    {
        m_subject = subject;
        m_identifier = subject.getIdentifier();
        m_name = subject.getName();
        m_description = subject.getDescription();
    }

    /**
     * @param subject a record that answers without the server (a serializable copy)
     */
    public User(com.brio.one.services.authentication.Subject subject, boolean copy)
    {
        m_subject = subject;
        try
        {
            m_identifier = subject.getIdentifier();
            m_name = subject.getName();
            m_description = subject.getDescription();
        }
        catch (com.brio.one.common.BaseException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public com.brio.one.services.authentication.Subject getSubject()
    {
        return m_subject;
    }

    /**
     * True when the user holds the administrator role.
     */
    public boolean getSuperUserFlag() throws com.garsaza.transformer.TransformerException
    {
        try
        {
            return m_subject.checkRole(com.brio.one.services.authorization.config.SystemRoles.ADMINISTRATOR);
        }
        catch (com.brio.one.common.BaseException e)
        {
            throw new TransformerException(e.getMessage());
        }
    }

    /**
     * The user's own stored properties, as the record held them when it was read.
     */
    public com.garsaza.transformer.UserAttribute getUserAttributes() throws com.garsaza.transformer.TransformerException
    {
        if (!(m_subject instanceof com.brio.one.services.authentication.proxy.SubjectProxy))
            throw new TransformerException("no user record for " + m_name);
        UserAttribute rc = new UserAttribute();
        java.util.Map values = ((com.brio.one.services.authentication.proxy.SubjectProxy) m_subject).properties("");
        for (java.util.Iterator i = new java.util.TreeMap(values).entrySet().iterator(); i.hasNext();)
        {
            java.util.Map.Entry e = (java.util.Map.Entry) i.next();
            rc.addElement(new Attribute((String) e.getKey(), String.valueOf(e.getValue())));
        }
        return rc;
    }
}
