package com.garsaza.transformer;

/**
 * Part of the stand-in server that replaces the report repository server: the plain job engine: it runs programs and files what they produce as job outputs.
 */
public class StandInJobEngine
{
    /**
     * Puts into a new store what the server holds from the start.
     */
    static void seed(StandInStore store)
    {
    }

    /**
     * Runs the program for the user with the given parameter values, files its output collection
     * in the repository, and returns that collection. The scheduler calls this for each task.
     */
    public static Persistent runProgram(StandInStore store, String userName, Program program, ParamVector params)
        throws Exception
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
