package com.brio.one.services.portal;

/**
 * Stand-in for the outside library type com.brio.one.services.portal.PortalConst,
 * which is not shipped with this project: only the members the project calls.
 */
public class PortalConst
{
    private String m_name;

    private PortalConst(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final PortalConst AVALANCHE_APPLICATION_PREFS_UUID = new PortalConst("AVALANCHE_APPLICATION_PREFS_UUID");
    public static final PortalConst CATEGORY_PROPERTY_DEFN_UUID = new PortalConst("CATEGORY_PROPERTY_DEFN_UUID");
    public static final String M_CATEGORY = "M_CATEGORY";
}
