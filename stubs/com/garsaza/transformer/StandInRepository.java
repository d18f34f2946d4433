package com.garsaza.transformer;

/**
 * Part of the stand-in server that replaces the report repository server: the repository: the folder tree, documents and their versions, links, object types, hosts, platforms, products and resources.
 */
public class StandInRepository
{
    /**
     * Puts into a new store what the server holds from the start.
     */
    static void seed(StandInStore store)
    {
    }
}
