package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.SubjectGroupLocator,
 * which is not shipped with this project: only the members the project calls.
 */
public class SubjectGroupLocator
{
    public com.brio.one.services.authentication.SubjectGroup getGroup(com.brio.one.common.Uuid arg0, com.brio.one.common.PrefetchAdvice arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authentication.SubjectGroup getGroup(String arg0, com.brio.one.common.PrefetchAdvice arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authentication.SubjectGroup[] getGroups(com.brio.one.common.SearchCriteria arg0, com.brio.one.common.PrefetchAdvice arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
