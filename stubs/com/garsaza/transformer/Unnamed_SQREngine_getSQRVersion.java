package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Unnamed_SQREngine_getSQRVersion,
 * which is not shipped with this project: the version of a job engine, named like "plain 1.0"
 * (the number after the last blank is the version).
 */
public class Unnamed_SQREngine_getSQRVersion
    implements com.garsaza.transformer.Transferable
{
    private final String m_name;

    Unnamed_SQREngine_getSQRVersion(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }
}
