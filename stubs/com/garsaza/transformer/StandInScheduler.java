package com.garsaza.transformer;

/**
 * Part of the stand-in server that replaces the report repository server: the scheduler, the subscriptions and the distribution of outputs.
 */
public class StandInScheduler
{
    /**
     * Puts into a new store what the server holds from the start.
     */
    static void seed(StandInStore store)
    {
    }
}
