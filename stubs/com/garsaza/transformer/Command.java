package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Command,
 * which is not shipped with this project: a command that a client sends to the stand-in server,
 * where run carries it out on the server's store for the sending session.
 */
public abstract class Command
    implements StandInRequest
{
    public abstract Object run(StandInSession session) throws Exception;
}
