package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Platform,
 * which is not shipped with this project: a machine architecture and operating system.
 */
public class Platform
    extends com.garsaza.transformer.Persistent
{
    private final String m_architecture;
    private final String m_operatingSystem;

    Platform(String architecture, String operatingSystem)
    {
        m_architecture = architecture;
        m_operatingSystem = operatingSystem;
    }

    public String getArchitecture()
    {
        return m_architecture;
    }

    public String getOperatingSystem()
    {
        return m_operatingSystem;
    }
}
