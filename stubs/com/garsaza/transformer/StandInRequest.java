package com.garsaza.transformer;

/**
 * Part of the stand-in server that replaces the report repository server: one request sent by a
 * client over the loopback socket. It runs inside the server process, for the session that sent
 * it, and its result or exception is sent back.
 */
public interface StandInRequest extends java.io.Serializable
{
    /**
     * @param session the server-side session of the caller, or null before login
     */
    public Object run(StandInSession session) throws Exception;
}
