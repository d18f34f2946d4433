package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.AuthenticationConst,
 * which is not shipped with this project: only the members the project calls.
 */
public class AuthenticationConst
{
    public static final com.brio.one.common.Uuid ADMINISTRATOR_UUID = new com.brio.one.common.Uuid("AuthenticationConst.ADMINISTRATOR_UUID");
    public static final com.brio.one.common.Uuid WORLD_GROUP_UUID = new com.brio.one.common.Uuid("AuthenticationConst.WORLD_GROUP_UUID");
}
