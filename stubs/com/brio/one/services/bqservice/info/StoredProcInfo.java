package com.brio.one.services.bqservice.info;

import com.garsaza.transformer.StandInQueryEngine;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.StoredProcInfo,
 * which is not shipped with this project: the stored procedure a query section calls, and its
 * parameters. The stand-in query engine builds it from a <code>storedproc</code> entry of the
 * document; the keys are section, name (the procedure) and param (repeatable, in call order).
 */
public class StoredProcInfo
    implements java.io.Serializable
{
    private String m_sectionName;
    private String m_storedProcName;
    private StoredProcParam[] m_paramList;

    /**
     * The procedure a <code>storedproc</code> entry of a document gives.
     */
    public StoredProcInfo(StandInQueryEngine.Line proc) throws TransformerException
    {
        m_sectionName = proc.required("section");
        m_storedProcName = proc.required("name");
        String[] names = proc.all("param");
        m_paramList = new StoredProcParam[names.length];
        for (int i = 0; i < names.length; i++)
            m_paramList[i] = new StoredProcParam(names[i], i + 1);
    }

    public com.brio.one.services.bqservice.info.StoredProcParam[] getParamList()
    {
        return m_paramList;
    }

    public String getSectionName()
    {
        return m_sectionName;
    }

    public String getStoredProcName()
    {
        return m_storedProcName;
    }

    public void setSectionName(String sectionName)
    {
        m_sectionName = sectionName;
    }
}
