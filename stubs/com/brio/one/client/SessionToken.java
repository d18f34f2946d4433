package com.brio.one.client;

/**
 * Stand-in for the outside library type com.brio.one.client.SessionToken,
 * which is not shipped with this project: only the members the project calls.
 */
public class SessionToken
{
}
