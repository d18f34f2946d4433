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
}
