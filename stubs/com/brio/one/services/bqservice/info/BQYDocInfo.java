package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.BQYDocInfo,
 * which is not shipped with this project: what the query service reports about a document it
 * opened (the opened instance and the section a thin client shows first). A new one reports no
 * open.
 */
public class BQYDocInfo
    implements java.io.Serializable
{
    private boolean m_openSuccessful;
    private com.brio.one.common.Uuid m_instanceId;
    private String m_initialTCSection;

    public BQYDocInfo()
    {
    }

    /**
     * The report of a successful open.
     *
     * @param initialTCSection null when the document names none
     */
    public BQYDocInfo(com.brio.one.common.Uuid instanceId, String initialTCSection)
    {
        m_openSuccessful = true;
        m_instanceId = instanceId;
        m_initialTCSection = initialTCSection;
    }

    /**
     * Takes over what another report says; the query service fills the caller's report this way.
     */
    public void assign(BQYDocInfo other)
    {
        m_openSuccessful = other.m_openSuccessful;
        m_instanceId = other.m_instanceId;
        m_initialTCSection = other.m_initialTCSection;
    }

    public String getInitialTCSection()
    {
        return m_initialTCSection;
    }

    public com.brio.one.common.Uuid getInstanceId()
    {
        return m_instanceId;
    }

    public boolean isOpenSuccessful()
    {
        return m_openSuccessful;
    }
}
