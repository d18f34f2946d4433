package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQREngine,
 * which is not shipped with this project: a job engine: its version and the kind of database it
 * works with.
 */
public class SQREngine
    extends com.garsaza.transformer.Persistent
{
    private final Unnamed_SQREngine_getSQRVersion m_version;
    private final String m_description;
    private final Database m_dbType;

    SQREngine(String version, String description, Database dbType)
    {
        m_version = new Unnamed_SQREngine_getSQRVersion(version);
        m_description = description;
        m_dbType = dbType;
    }

    public com.garsaza.transformer.Database getDBType()
    {
        return m_dbType;
    }

    public String getDescription()
    {
        return m_description;
    }

    public com.garsaza.transformer.Unnamed_SQREngine_getSQRVersion getSQRVersion()
    {
        return m_version;
    }
}
