package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPSlicer,
 * which is not shipped with this project: the member an OLAP section is sliced by.
 */
public class OLAPSlicer
    implements java.io.Serializable
{
    private final String m_dimensionName;
    private final String m_levelName;
    private final String m_displayName;
    private final String m_script;
    private final String m_uniqueName;

    public OLAPSlicer(String dimensionName, String levelName, String displayName, String script, String uniqueName)
    {
        m_dimensionName = dimensionName;
        m_levelName = levelName;
        m_displayName = displayName;
        m_script = script;
        m_uniqueName = uniqueName;
    }

    public String getDimensionName()
    {
        return m_dimensionName;
    }

    public String getDisplayName()
    {
        return m_displayName;
    }

    public String getLevelName()
    {
        return m_levelName;
    }

    public String getScript()
    {
        return m_script;
    }

    public String getUniqueName()
    {
        return m_uniqueName;
    }
}
