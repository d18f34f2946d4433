package com.brio.one.common;

/**
 * Stand-in for the outside library type com.brio.one.common.PrefetchAdvice,
 * which is not shipped with this project: only the members the project calls.
 */
public class PrefetchAdvice
{
    private String m_name;

    private PrefetchAdvice(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final PrefetchAdvice FULL = new PrefetchAdvice("FULL");
    public static final PrefetchAdvice MINIMAL = new PrefetchAdvice("MINIMAL");
}
