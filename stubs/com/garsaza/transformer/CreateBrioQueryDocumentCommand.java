package com.garsaza.transformer;

import java.io.File;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateBrioQueryDocumentCommand,
 * which is not shipped with this project: stores a query document, with its file as its first
 * version, in the session's current folder; answers with it. The document's program (which a
 * query job keeps its parameters in) is stored with it, in no folder.
 */
public class CreateBrioQueryDocumentCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_clientFilename;
    private final String m_name;
    private final byte[] m_data;
    private final boolean m_inlined;
    private final String m_description;
    private final int m_rating;
    private final QueryDBConnectivityList m_connectivity;
    private String m_identifier;

    /**
     * Reads the file here, on the client.
     *
     * @param inlined whether the document is kept inlined (embedded)
     * @param connectivity the database connectivity of its sections
     * @throws IllegalArgumentException when the file cannot be read
     */
    public CreateBrioQueryDocumentCommand(String clientFilename, String name, File file, boolean inlined,
        String description, int rating, QueryDBConnectivityList connectivity)
    {
        m_clientFilename = clientFilename;
        m_name = name;
        m_data = StandInRepository.readFile(file);
        m_inlined = inlined;
        m_description = description;
        m_rating = rating;
        m_connectivity = connectivity;
    }

    /**
     * Asks for the document to be stored under that identifier instead of a new one.
     */
    public void setIdentifier(String identifier)
    {
        m_identifier = identifier;
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        BrioQueryDocument doc = new BrioQueryDocument();
        if (m_identifier != null)
        {
            if (store.get(m_identifier) != null)
                throw new TransformerException("an object with id " + m_identifier + " exists");
            doc.m_identifier = new Identifier(m_identifier);
        }
        doc.setMetaType(StandInRepository.metaType(store, "application/x-brioquery"));
        doc.setDescription(m_description);
        doc.setInlined(m_inlined);
        StandInRepository.place(session, doc, m_name);
        BrioQueryDocumentVersion v = new BrioQueryDocumentVersion(StandInQueryEngine.newProgram(session, m_name));
        v.setClientFilename(m_clientFilename);
        v.setContent(m_data);
        v.setPublisherRating(m_rating);
        v.setQueryDBConnectivity(m_connectivity);
        StandInRepository.addVersion(store, doc, v, null);
        return doc;
    }
}
