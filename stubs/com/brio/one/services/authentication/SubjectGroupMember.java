package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.SubjectGroupMember,
 * which is not shipped with this project: a user or a group, as a member of a group.
 */
public interface SubjectGroupMember
{
}
