package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.User,
 * which is not shipped with this project: a user of the server, built from its authentication
 * record.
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
        this(client.getSubject(), true);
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

    public boolean getSuperUserFlag() throws com.garsaza.transformer.TransformerException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.UserAttribute getUserAttributes() throws com.garsaza.transformer.TransformerException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
