package com.garsaza.transformer;

import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BrioQueryOutputCollection,
 * which is not shipped with this project: the output of one run of a query job: a file for each
 * section the run processed, with the sections' database connectivity and whether the output is
 * shown in a thin client. The stand-in's runs write no query document or HTML frame of their own.
 */
public class BrioQueryOutputCollection
    extends com.garsaza.transformer.OutputCollection
{
    private QueryDBConnectivityList m_connectivity = new QueryDBConnectivityList();
    private boolean m_thinClientView;

    /**
     * @param generatedBy the job version that ran, or null for output not made by a run
     */
    BrioQueryOutputCollection(CVersion generatedBy)
    {
        super(generatedBy);
    }

    /**
     * The primary files, as MiniDataContainerVersion.
     */
    public java.util.ArrayList getAllPrimaryMembers()
    {
        ArrayList rc = new ArrayList();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            MiniDataContainerVersion file = (MiniDataContainerVersion) e.nextElement();
            if (file.isPrimaryFile())
                rc.add(file);
        }
        return rc;
    }

    /**
     * None: the stand-in's runs do not save a query document with their output.
     */
    public com.garsaza.transformer.MiniDataContainerVersion getBQY()
    {
        return null;
    }

    /**
     * None: the stand-in's runs write no HTML frame.
     */
    public com.garsaza.transformer.MiniDataContainerVersion getHTMLFrame()
    {
        return null;
    }

    public com.garsaza.transformer.QueryDBConnectivityList getQueryDBConnectivity()
    {
        return m_connectivity;
    }

    public void setQueryDBConnectivity(com.garsaza.transformer.QueryDBConnectivityList connectivity)
    {
        m_connectivity = connectivity == null ? new QueryDBConnectivityList() : connectivity;
    }

    public boolean getThinClientView()
    {
        return m_thinClientView;
    }

    public void setThinClientView(boolean thinClientView)
    {
        m_thinClientView = thinClientView;
    }
}
