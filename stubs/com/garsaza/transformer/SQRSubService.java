package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQRSubService,
 * which is not shipped with this project: a job-engine subservice: an engine bound to a data
 * source. The stand-in server has one, the plain engine that StandInJobEngine runs.
 */
public class SQRSubService
    extends com.garsaza.transformer.Persistent
{
    private final String m_name;
    private final DataSource m_dataSource;
    private final SQREngine m_engine;

    SQRSubService(String name, DataSource dataSource, SQREngine engine)
    {
        m_name = name;
        m_dataSource = dataSource;
        m_engine = engine;
    }

    public com.garsaza.transformer.DataSource getDataSource()
    {
        return m_dataSource;
    }

    public String getName()
    {
        return m_name;
    }

    public com.garsaza.transformer.SQREngine getSQREngine()
    {
        return m_engine;
    }
}
