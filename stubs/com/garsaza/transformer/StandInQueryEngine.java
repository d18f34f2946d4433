package com.garsaza.transformer;

/**
 * Part of the stand-in server that replaces the report repository server: the plain query engine: it reads query documents in the stand-in's own format.
 */
public class StandInQueryEngine
{
    /**
     * Puts into a new store what the server holds from the start.
     */
    static void seed(StandInStore store)
    {
    }
}
