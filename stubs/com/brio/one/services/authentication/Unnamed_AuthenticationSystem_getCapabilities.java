package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.Unnamed_AuthenticationSystem_getCapabilities,
 * which is not shipped with this project: only the members the project calls.
 */
public class Unnamed_AuthenticationSystem_getCapabilities
{
    public boolean canCreateGroup()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean canCreateSubject()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean canDeactivateGroup()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean canDeactivateSubject()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean canModifyGroupMembership()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean canModifyGroupName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean canModifySubjectCredentials()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
