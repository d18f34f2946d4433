package com.garsaza.transformer;

/**
 * Part of the stand-in server that replaces the report repository server: the directory of users, groups and roles, and the permissions they hold.
 */
public class StandInDirectory
{
    /**
     * Puts into a new store what the server holds from the start.
     */
    static void seed(StandInStore store)
    {
    }
}
