package com.brio.one.services.bqservice;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.BQService,
 * which is not shipped with this project: only the members the project calls.
 */
public class BQService
{
    protected final com.brio.one.client.Client m_client;

    /**
     * The service as seen by this client; its calls run in the stand-in server.
     */
    public BQService(com.brio.one.client.Client client)
    {
        m_client = client;
    }

    public static final com.brio.one.common.Uuid type = new com.brio.one.common.Uuid("BQService.type");
    public void closeDocument(com.brio.one.common.Uuid arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.OLAPQueryVariableLimit[] getOLAPVariableLimits(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.OLAPMemberSelection[] getOLAPVariableMemberSelections(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.OLAPSlicerContainer[] getOLAPVariableSlicers(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.SectionAttributes[] getSectionList(com.brio.one.common.Uuid arg0) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.StoredProcInfo getStoredProcParams(com.brio.one.common.Uuid arg0, String arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String[] getStoredProcSections(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.bqservice.info.QueryVariableLimit[] getVariableLimits2(com.brio.one.common.Uuid arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.Uuid openDocument(com.brio.one.common.Uuid arg0, int arg1)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.common.Uuid openDocument(com.brio.one.common.Uuid arg0, int arg1, com.brio.one.services.bqservice.info.BQYDocInfo arg2) throws com.brio.one.common.BaseException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
