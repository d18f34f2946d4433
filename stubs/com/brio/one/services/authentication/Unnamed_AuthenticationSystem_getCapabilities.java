package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.Unnamed_AuthenticationSystem_getCapabilities,
 * which is not shipped with this project (its real name does not appear in the code): what an
 * authentication system allows.
 */
public class Unnamed_AuthenticationSystem_getCapabilities implements java.io.Serializable
{
    private final boolean m_createGroup;
    private final boolean m_createSubject;
    private final boolean m_deactivateGroup;
    private final boolean m_deactivateSubject;
    private final boolean m_modifyGroupMembership;
    private final boolean m_modifyGroupName;
    private final boolean m_modifySubjectCredentials;

    public Unnamed_AuthenticationSystem_getCapabilities(boolean createGroup, boolean createSubject, boolean deactivateGroup,
        boolean deactivateSubject, boolean modifyGroupMembership, boolean modifyGroupName, boolean modifySubjectCredentials)
    {
        m_createGroup = createGroup;
        m_createSubject = createSubject;
        m_deactivateGroup = deactivateGroup;
        m_deactivateSubject = deactivateSubject;
        m_modifyGroupMembership = modifyGroupMembership;
        m_modifyGroupName = modifyGroupName;
        m_modifySubjectCredentials = modifySubjectCredentials;
    }

    public boolean canCreateGroup()
    {
        return m_createGroup;
    }

    public boolean canCreateSubject()
    {
        return m_createSubject;
    }

    public boolean canDeactivateGroup()
    {
        return m_deactivateGroup;
    }

    public boolean canDeactivateSubject()
    {
        return m_deactivateSubject;
    }

    public boolean canModifyGroupMembership()
    {
        return m_modifyGroupMembership;
    }

    public boolean canModifyGroupName()
    {
        return m_modifyGroupName;
    }

    public boolean canModifySubjectCredentials()
    {
        return m_modifySubjectCredentials;
    }
}
