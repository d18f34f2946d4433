package com.brio.one.services.authentication;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.AuthenticationConst,
 * which is not shipped with this project: the identifiers of the administrator user and of the
 * World group, which every user is in; the stand-in server seeds both (StandInDirectory).
 */
public class AuthenticationConst
{
    public static final com.brio.one.common.Uuid ADMINISTRATOR_UUID = new com.brio.one.common.Uuid("AuthenticationConst.ADMINISTRATOR_UUID");
    public static final com.brio.one.common.Uuid WORLD_GROUP_UUID = new com.brio.one.common.Uuid("AuthenticationConst.WORLD_GROUP_UUID");
}
