package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.SubjectLocator,
 * which is not shipped with this project: only the members the project calls.
 */
public class SubjectLocator
{
    public com.brio.one.services.authentication.Subject getSubject(com.brio.one.common.Uuid arg0, com.brio.one.common.PrefetchAdvice arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authentication.Subject getSubject(String arg0, com.brio.one.common.PrefetchAdvice arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.authentication.Subject[] getSubjects(com.brio.one.common.SearchCriteria arg0, com.brio.one.common.PrefetchAdvice arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
