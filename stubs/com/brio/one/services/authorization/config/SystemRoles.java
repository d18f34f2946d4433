package com.brio.one.services.authorization.config;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.config.SystemRoles,
 * which is not shipped with this project: the identifiers of roles the system itself relies on.
 */
public class SystemRoles
{
    /** The administrator role, the same role as RoleDef.ADMINISTRATOR. */
    public static final com.brio.one.common.Uuid ADMINISTRATOR = RoleDef.ADMINISTRATOR;
}
