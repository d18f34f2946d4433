package com.brio.one.utils;

/**
 * Stand-in for the outside library type com.brio.one.utils.TimedHashtable,
 * which is not shipped with this project: only the members the project calls.
 */
public class TimedHashtable
{
    public TimedHashtable(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Object get(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void put(String arg0, com.brio.one.services.authentication.Subject arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void put(String arg0, com.brio.one.services.authentication.SubjectGroup arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void remove(String arg0) throws com.hyperion.css.CSSException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
