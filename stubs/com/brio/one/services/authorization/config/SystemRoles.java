package com.brio.one.services.authorization.config;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.config.SystemRoles,
 * which is not shipped with this project: only the members the project calls.
 */
public class SystemRoles
{
    public static final com.brio.one.common.Uuid ADMINISTRATOR = new com.brio.one.common.Uuid("SystemRoles.ADMINISTRATOR");
}
