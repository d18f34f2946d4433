package com.garsaza.comutil;

/**
 * Stand-in for the outside library type com.garsaza.comutil.ApplicationLog,
 * which is not shipped with this project: hands out the application's message source.
 */
public class ApplicationLog
{
    public static com.garsaza.comutil.Msg getMsg()
    {
        return new Msg();
    }
}
