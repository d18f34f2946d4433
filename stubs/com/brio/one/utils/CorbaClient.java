package com.brio.one.utils;

/**
 * Stand-in for the outside library type com.brio.one.utils.CorbaClient,
 * which is not shipped with this project: it set up the client's remoting layer. The stand-in
 * server is reached over a plain socket, so there is nothing to set up.
 */
public class CorbaClient
{
    public CorbaClient(String[] args)
    {
    }
}
