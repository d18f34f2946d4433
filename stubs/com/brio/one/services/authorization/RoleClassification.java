package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.RoleClassification,
 * which is not shipped with this project: only the members the project calls.
 */
public class RoleClassification
{
}
