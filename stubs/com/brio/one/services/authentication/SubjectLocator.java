package com.brio.one.services.authentication;

import com.brio.one.common.BaseException;
import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.SubjectLocator,
 * which is not shipped with this project: finds users of the stand-in server.
 */
public class SubjectLocator
{
    private final com.brio.one.client.Client m_client;

    public SubjectLocator(com.brio.one.client.Client client)
    {
        m_client = client;
    }

    /**
     * @return the user with that identifier, or null
     */
    public com.brio.one.services.authentication.Subject getSubject(com.brio.one.common.Uuid id, com.brio.one.common.PrefetchAdvice advice) throws BaseException
    {
        return (Subject) StandInDirectory.call(m_client, "subject", new Object[] {id});
    }

    /**
     * @param identity the user's identity in the shared security services, or its name
     * @return the user, or null
     */
    public com.brio.one.services.authentication.Subject getSubject(String identity, com.brio.one.common.PrefetchAdvice advice) throws BaseException
    {
        return (Subject) StandInDirectory.call(m_client, "subject", new Object[] {identity});
    }

    /**
     * @return the users that fit the criteria, by name
     */
    public com.brio.one.services.authentication.Subject[] getSubjects(com.brio.one.common.SearchCriteria criteria, com.brio.one.common.PrefetchAdvice advice) throws BaseException
    {
        Object[] rc = (Object[]) StandInDirectory.call(m_client, "subjects", new Object[] {criteria});
        Subject[] subjects = new Subject[rc.length];
        System.arraycopy(rc, 0, subjects, 0, rc.length);
        return subjects;
    }
}
