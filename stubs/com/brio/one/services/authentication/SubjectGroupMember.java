package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.SubjectGroupMember,
 * which is not shipped with this project: only the members the project calls.
 */
public interface SubjectGroupMember
{
}
