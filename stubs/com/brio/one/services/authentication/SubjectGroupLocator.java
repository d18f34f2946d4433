package com.brio.one.services.authentication;

import com.brio.one.common.BaseException;
import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.SubjectGroupLocator,
 * which is not shipped with this project: finds groups of the stand-in server.
 */
public class SubjectGroupLocator
{
    private final com.brio.one.client.Client m_client;

    public SubjectGroupLocator(com.brio.one.client.Client client)
    {
        m_client = client;
    }

    /**
     * @return the group with that identifier, or null
     */
    public com.brio.one.services.authentication.SubjectGroup getGroup(com.brio.one.common.Uuid id, com.brio.one.common.PrefetchAdvice advice) throws BaseException
    {
        return (SubjectGroup) StandInDirectory.call(m_client, "group", new Object[] {id});
    }

    /**
     * @param identity the group's identity in the shared security services, or its name
     * @return the group, or null
     */
    public com.brio.one.services.authentication.SubjectGroup getGroup(String identity, com.brio.one.common.PrefetchAdvice advice) throws BaseException
    {
        return (SubjectGroup) StandInDirectory.call(m_client, "group", new Object[] {identity});
    }

    /**
     * @return the groups that fit the criteria, by name
     */
    public com.brio.one.services.authentication.SubjectGroup[] getGroups(com.brio.one.common.SearchCriteria criteria, com.brio.one.common.PrefetchAdvice advice) throws BaseException
    {
        Object[] rc = (Object[]) StandInDirectory.call(m_client, "groups", new Object[] {criteria});
        SubjectGroup[] groups = new SubjectGroup[rc.length];
        System.arraycopy(rc, 0, groups, 0, rc.length);
        return groups;
    }
}
