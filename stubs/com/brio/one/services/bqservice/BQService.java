package com.brio.one.services.bqservice;

import java.util.Vector;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.brio.one.services.bqservice.info.BQYDocInfo;
import com.brio.one.services.bqservice.info.OLAPMemberSelection;
import com.brio.one.services.bqservice.info.OLAPQueryVariableLimit;
import com.brio.one.services.bqservice.info.OLAPSlicerContainer;
import com.brio.one.services.bqservice.info.QueryVariableLimit;
import com.brio.one.services.bqservice.info.SectionAttributes;
import com.brio.one.services.bqservice.info.StoredProcInfo;
import com.garsaza.transformer.StandInQueryEngine;
import com.garsaza.transformer.StandInRequest;
import com.garsaza.transformer.StandInSession;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.BQService,
 * which is not shipped with this project: the query service, which opens the document a stored
 * query job or document was loaded from and tells its sections, limits, stored procedures and
 * OLAP items. Its calls run in the stand-in server, on the stand-in query engine; an opened
 * document stays open there until closeDocument.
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

    /** What a call asks the server for. */
    private static final int OPEN = 0, CLOSE = 1, SECTIONS = 2, LIMITS = 3, PROC_SECTIONS = 4,
        PROC_PARAMS = 5, OLAP_LIMITS = 6, SLICERS = 7, MEMBERS = 8;

    /**
     * One call of the service, run in the server on the query engine.
     */
    static class Call
        implements StandInRequest
    {
        private final int m_what;
        private final Uuid m_id;
        private final String m_section;

        Call(int what, Uuid id, String section)
        {
            m_what = what;
            m_id = id;
            m_section = section;
        }

        public Object run(StandInSession session) throws Exception
        {
            if (session == null)
                throw new BaseException("not logged in");
            if (m_what == OPEN)
            {
                Uuid instance = StandInQueryEngine.open(session.getStore(), m_id);
                StandInQueryEngine.Line[] initial = StandInQueryEngine.opened(session.getStore(), instance).get("initial");
                return new BQYDocInfo(instance, initial.length == 0 ? null : initial[0].get("section", null));
            }
            if (m_what == CLOSE)
            {
                StandInQueryEngine.close(session.getStore(), m_id);
                return null;
            }
            StandInQueryEngine.Document doc = StandInQueryEngine.opened(session.getStore(), m_id);
            if (m_what == SECTIONS)
            {
                StandInQueryEngine.Line[] l = doc.get("section");
                SectionAttributes[] rc = new SectionAttributes[l.length];
                for (int i = 0; i < l.length; i++)
                    rc[i] = new SectionAttributes(l[i]);
                return rc;
            }
            if (m_what == LIMITS)
            {
                StandInQueryEngine.Line[] l = doc.get("limit");
                QueryVariableLimit[] rc = new QueryVariableLimit[l.length];
                for (int i = 0; i < l.length; i++)
                    rc[i] = new QueryVariableLimit(l[i], i + 1);
                return rc;
            }
            if (m_what == PROC_SECTIONS)
            {
                StandInQueryEngine.Line[] l = doc.get("storedproc");
                Vector rc = new Vector();
                for (int i = 0; i < l.length; i++)
                {
                    if (!rc.contains(l[i].get("section", null)))
                        rc.addElement(l[i].get("section", null));
                }
                return rc.toArray(new String[rc.size()]);
            }
            if (m_what == PROC_PARAMS)
            {
                StandInQueryEngine.Line[] l = doc.inSection("storedproc", m_section);
                if (l.length == 0)
                    throw new TransformerException("no stored procedure in section " + m_section);
                return new StoredProcInfo(l[0]);
            }
            if (m_what == OLAP_LIMITS)
            {
                StandInQueryEngine.Line[] l = doc.get("olaplimit");
                OLAPQueryVariableLimit[] rc = new OLAPQueryVariableLimit[l.length];
                for (int i = 0; i < l.length; i++)
                    rc[i] = new OLAPQueryVariableLimit(l[i]);
                return rc;
            }
            if (m_what == SLICERS)
            {
                StandInQueryEngine.Line[] l = doc.get("slicer");
                OLAPSlicerContainer[] rc = new OLAPSlicerContainer[l.length];
                for (int i = 0; i < l.length; i++)
                    rc[i] = new OLAPSlicerContainer(l[i]);
                return rc;
            }
            StandInQueryEngine.Line[] l = doc.get("members");
            OLAPMemberSelection[] rc = new OLAPMemberSelection[l.length];
            for (int i = 0; i < l.length; i++)
                rc[i] = new OLAPMemberSelection(l[i]);
            return rc;
        }
    }

    /**
     * Sends a call; a failure comes back as a BaseException with the server's message.
     */
    private Object call(int what, Uuid id, String section) throws BaseException
    {
        try
        {
            return m_client.call(new Call(what, id, section));
        }
        catch (BaseException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new BaseException(e.getMessage());
        }
    }

    /**
     * The same call, for the methods that declare no checked exception.
     */
    private Object ask(int what, Uuid id, String section)
    {
        try
        {
            return call(what, id, section);
        }
        catch (BaseException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public void closeDocument(com.brio.one.common.Uuid instance) throws com.brio.one.common.BaseException
    {
        call(CLOSE, instance, null);
    }

    public com.brio.one.services.bqservice.info.OLAPQueryVariableLimit[] getOLAPVariableLimits(com.brio.one.common.Uuid instance)
    {
        return (OLAPQueryVariableLimit[]) ask(OLAP_LIMITS, instance, null);
    }

    public com.brio.one.services.bqservice.info.OLAPMemberSelection[] getOLAPVariableMemberSelections(com.brio.one.common.Uuid instance)
    {
        return (OLAPMemberSelection[]) ask(MEMBERS, instance, null);
    }

    public com.brio.one.services.bqservice.info.OLAPSlicerContainer[] getOLAPVariableSlicers(com.brio.one.common.Uuid instance)
    {
        return (OLAPSlicerContainer[]) ask(SLICERS, instance, null);
    }

    public com.brio.one.services.bqservice.info.SectionAttributes[] getSectionList(com.brio.one.common.Uuid instance) throws com.brio.one.common.BaseException
    {
        return (SectionAttributes[]) call(SECTIONS, instance, null);
    }

    public com.brio.one.services.bqservice.info.StoredProcInfo getStoredProcParams(com.brio.one.common.Uuid instance, String section)
    {
        return (StoredProcInfo) ask(PROC_PARAMS, instance, section);
    }

    /**
     * The sections that call a stored procedure, each once, in document order.
     */
    public String[] getStoredProcSections(com.brio.one.common.Uuid instance)
    {
        return (String[]) ask(PROC_SECTIONS, instance, null);
    }

    public com.brio.one.services.bqservice.info.QueryVariableLimit[] getVariableLimits2(com.brio.one.common.Uuid instance)
    {
        return (QueryVariableLimit[]) ask(LIMITS, instance, null);
    }

    /**
     * Opens the document of the stored query job or document with that id. The stand-in opens at
     * once, so the time limit is not used.
     *
     * @return the id of the opened instance
     */
    public com.brio.one.common.Uuid openDocument(com.brio.one.common.Uuid objectId, int timeout)
    {
        return ((BQYDocInfo) ask(OPEN, objectId, null)).getInstanceId();
    }

    /**
     * Opens as above and fills the caller's report. The stand-in's open needs no flags.
     */
    public com.brio.one.common.Uuid openDocument(com.brio.one.common.Uuid objectId, int flags, com.brio.one.services.bqservice.info.BQYDocInfo info) throws com.brio.one.common.BaseException
    {
        BQYDocInfo opened = (BQYDocInfo) call(OPEN, objectId, null);
        if (info != null)
            info.assign(opened);
        return opened.getInstanceId();
    }
}
