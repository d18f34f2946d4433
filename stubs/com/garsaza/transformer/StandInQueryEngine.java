package com.garsaza.transformer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

import com.brio.one.common.Uuid;

/**
 * Part of the stand-in server that replaces the report repository server: the plain query engine.
 * It reads query documents in the stand-in's own text format, keeps the documents that clients
 * have opened, and computes the output of a query job run.
 * <p>
 * The format: one entry a line, <code>verb key=value^key=value...</code>; a key may repeat; blank
 * lines and lines starting with <code>#</code> are skipped. The verbs are <code>section</code>,
 * <code>limit</code>, <code>initial</code>, <code>storedproc</code>, <code>olaplimit</code>,
 * <code>slicer</code> and <code>members</code>; each info class of the query service says which
 * keys it reads.
 */
public class StandInQueryEngine
{
    /** The verbs a document may use. */
    private static final String[] VERBS = { "section", "limit", "initial", "storedproc", "olaplimit", "slicer", "members" };

    /** Section type names, at the index of their type code. */
    private static final String[] SECTION_TYPES = { "chart", "datamodel", "detail", "eis", "olapquery",
        "pivot", "query", "report", "results", "table" };

    /** The table of opened documents: instance id to Document. */
    private static final String OPENED = "StandInQueryEngine.opened";

    /**
     * Puts into a new store what the server holds from the start: the object type of the programs
     * that query jobs and documents keep their runtime parameters in.
     */
    static void seed(StandInStore store)
    {
        store.put(new MetaType("BrioQueryProgram", "Query job program", true));
    }

    /**
     * Stores, in no folder, an empty program for a query document (the document's file is held
     * by the document's own version); answers with its first version.
     */
    static ProgramVersion newProgram(StandInSession session, String name)
    {
        Program program = new Program();
        program.setMetaType(StandInRepository.metaType(session.getStore(), "BrioQueryProgram"));
        program.setName(name);
        program.setOwner(StandInRepository.userID(session));
        session.getStore().put(program);
        return (ProgramVersion) StandInRepository.addVersion(session.getStore(), program, new ProgramVersion(), null);
    }

    /**
     * One entry of a query document: its verb and its key=value pairs, in file order.
     */
    public static class Line
        implements java.io.Serializable
    {
        private final String m_verb;
        private final Vector m_keys = new Vector();
        private final Vector m_values = new Vector();

        Line(String text, int lineNumber) throws TransformerException
        {
            int blank = text.indexOf(' ');
            m_verb = (blank < 0 ? text : text.substring(0, blank)).toLowerCase();
            String rest = blank < 0 ? "" : text.substring(blank + 1).trim();
            if (rest.length() == 0)
                return;
            String[] pairs = rest.split("\\^");
            for (int i = 0; i < pairs.length; i++)
            {
                int eq = pairs[i].indexOf('=');
                if (eq <= 0)
                    throw new TransformerException("line " + lineNumber + ": no key=value in '" + pairs[i] + "'");
                m_keys.addElement(pairs[i].substring(0, eq).trim());
                m_values.addElement(pairs[i].substring(eq + 1));
            }
        }

        public String getVerb()
        {
            return m_verb;
        }

        /**
         * The first value of the key, or dflt when the line does not have it.
         */
        public String get(String key, String dflt)
        {
            int i = m_keys.indexOf(key);
            return i < 0 ? dflt : (String) m_values.elementAt(i);
        }

        /**
         * Every value of the key, in file order; empty when the line does not have it.
         */
        public String[] all(String key)
        {
            Vector rc = new Vector();
            for (int i = 0; i < m_keys.size(); i++)
            {
                if (key.equals(m_keys.elementAt(i)))
                    rc.addElement(m_values.elementAt(i));
            }
            return (String[]) rc.toArray(new String[rc.size()]);
        }

        /**
         * The key's value read as true or false ("true" or "1" count as true).
         */
        public boolean flag(String key, boolean dflt)
        {
            String v = get(key, null);
            return v == null ? dflt : v.trim().equalsIgnoreCase("true") || v.trim().equals("1");
        }

        /**
         * The key's value read as a whole number; a value that is not one counts as dflt.
         */
        public int number(String key, int dflt)
        {
            try
            {
                return Integer.parseInt(get(key, "" + dflt).trim());
            }
            catch (NumberFormatException e)
            {
                return dflt;
            }
        }

        /**
         * The constant of an enumeration class named by the key's value: the value, in upper
         * case, after the constants' common prefix ("equal" names LIMITOP_EQUAL).
         */
        public Object constant(String key, Class type, String prefix, String dflt) throws TransformerException
        {
            String v = get(key, dflt).trim().toUpperCase();
            try
            {
                return type.getField(prefix + v).get(null);
            }
            catch (Exception e)
            {
                throw new TransformerException(m_verb + ": unknown " + key + " '" + v.toLowerCase() + "'");
            }
        }

        /**
         * The key's value, which the line must have.
         */
        public String required(String key) throws TransformerException
        {
            String v = get(key, null);
            if (v == null || v.trim().length() == 0)
                throw new TransformerException(m_verb + " without " + key);
            return v.trim();
        }
    }

    /**
     * A parsed query document: its entries grouped by verb, each group in file order.
     */
    public static class Document
    {
        private final Hashtable m_entries = new Hashtable();

        /**
         * The entries with that verb.
         */
        public Line[] get(String verb)
        {
            Vector v = (Vector) m_entries.get(verb);
            return v == null ? new Line[0] : (Line[]) v.toArray(new Line[v.size()]);
        }

        /**
         * The entries with that verb that belong to the named section.
         */
        public Line[] inSection(String verb, String section)
        {
            Line[] all = get(verb);
            Vector rc = new Vector();
            for (int i = 0; i < all.length; i++)
            {
                if (section.equals(all[i].get("section", null)))
                    rc.addElement(all[i]);
            }
            return (Line[]) rc.toArray(new Line[rc.size()]);
        }
    }

    /**
     * Reads a document from its bytes (UTF-8 text).
     */
    public static Document parse(byte[] data) throws TransformerException
    {
        Document doc = new Document();
        try
        {
            BufferedReader in = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(data), "UTF-8"));
            int n = 0;
            for (String s = in.readLine(); s != null; s = in.readLine())
            {
                n++;
                s = s.trim();
                if (s.length() == 0 || s.startsWith("#"))
                    continue;
                Line line = new Line(s, n);
                if (java.util.Arrays.asList(VERBS).indexOf(line.getVerb()) < 0)
                    throw new TransformerException("line " + n + ": unknown entry '" + line.getVerb() + "'");
                if (!line.getVerb().equals("initial"))
                    line.required(line.getVerb().equals("section") ? "name" : "section");
                Vector v = (Vector) doc.m_entries.get(line.getVerb());
                if (v == null)
                    doc.m_entries.put(line.getVerb(), v = new Vector());
                v.addElement(line);
            }
        }
        catch (java.io.IOException e)
        {
            throw new TransformerException(e.getMessage());
        }
        return doc;
    }

    /**
     * The code of a section type given by name ("query") or by code ("6").
     */
    public static int sectionType(String name) throws TransformerException
    {
        String n = name.trim().toLowerCase();
        int i = java.util.Arrays.asList(SECTION_TYPES).indexOf(n);
        if (i >= 0)
            return i;
        try
        {
            i = Integer.parseInt(n);
        }
        catch (NumberFormatException e)
        {
            i = -1;
        }
        if (i < 0 || i >= SECTION_TYPES.length)
            throw new TransformerException("unknown section type '" + name + "'");
        return i;
    }

    /**
     * Opens the stored query job or document with that identifier: reads its document and keeps
     * it until it is closed.
     *
     * @return the id of the opened instance
     */
    public static Uuid open(StandInStore store, Uuid objectId) throws TransformerException
    {
        Document doc = parse(documentBytes(store, objectId));
        Uuid instance = Uuid.newUuid();
        store.table(OPENED).put(instance.toString(), doc);
        return instance;
    }

    /**
     * The document opened under that instance id.
     */
    public static Document opened(StandInStore store, Uuid instance) throws TransformerException
    {
        Document doc = instance == null ? null : (Document) store.table(OPENED).get(instance.toString());
        if (doc == null)
            throw new TransformerException("no open document " + instance);
        return doc;
    }

    public static void close(StandInStore store, Uuid instance) throws TransformerException
    {
        opened(store, instance);
        store.table(OPENED).remove(instance.toString());
    }

    /**
     * The bytes of the document that the stored query job or document was loaded from.
     */
    static byte[] documentBytes(StandInStore store, Uuid objectId) throws TransformerException
    {
        Persistent p = objectId == null ? null : store.get(objectId.toString());
        if (!(p instanceof BrioQueryJob) || ((BrioQueryJob) p).getVersions().length == 0)
            throw new TransformerException("no query job or document " + objectId);
        BrioQueryJob job = (BrioQueryJob) p;
        ContainerVersion first = (ContainerVersion) job.getContainerVersion(job.getVersions()[0]);
        if (job instanceof BrioQueryDocument)
            return StandInRepository.data(store, objectId.toString(), first.getID());
        ProgramVersion program = ((BrioQueryJobVersion) first).getProgramVersion();
        return StandInRepository.data(store, program.m_containerID.toString(), program.getID());
    }

    /**
     * Runs a stored query job version: computes the run's files from the job's document and the
     * sent copy of the version (its sections and its parameters' values), stores each file as a
     * text document in the session's current folder, and files them in a new output collection
     * there, named after the job.
     *
     * @param stored the stored version that runs
     * @param sent the copy of it that the client sent
     * @return the summary of the output collection, with the run's status
     */
    public static MiniBrioQueryOutputCollection runJob(StandInSession session, ContainerVersion stored,
        ProgramCollectionVersion sent) throws Exception
    {
        StandInStore store = session.getStore();
        BrioQueryJob job = (BrioQueryJob) stored.m_container;
        BrioQueryJobVersion version = (BrioQueryJobVersion) sent;
        Vector files = outputs(parse(documentBytes(store, job.getIdentifier())), version.getBrioQuerySectionList(),
            version.getProgramVersion().getIDL());
        BrioQueryOutputCollection output = new BrioQueryOutputCollection(stored.getCVersion());
        output.setMetaType(job.getOutputType() != null ? job.getOutputType()
            : StandInRepository.metaType(store, "BrioQueryOutputCollection"));
        output.setQueryDBConnectivity(version.getQueryDBConnectivity());
        output.setThinClientView(job.getThinClientView());
        output.setDescription("output of " + job.getName());
        for (int i = 0; i < files.size(); i++)
        {
            String[] file = (String[]) files.elementAt(i);
            DataContainer dc = new DataContainer();
            dc.setMetaType(StandInRepository.metaType(store, "text/plain"));
            StandInRepository.place(session, dc, file[0]);
            DataContainerVersion v = new DataContainerVersion();
            v.setClientFilename(file[0]);
            v.setData(file[1].getBytes("UTF-8"));
            StandInRepository.addVersion(store, dc, v, null);
            output.addMember(new MiniDataContainerVersion(v, i == 0));
        }
        StandInRepository.place(session, output, job.getName());
        StandInJobEngine.recordOutput(store, stored, output);
        return new MiniBrioQueryOutputCollection(output,
            com.brio.one.services.bqservice.info.JobStatusTypeEnum.STATUS_SUCCESS.value());
    }

    /**
     * The files a run of a query job makes, computed from the job's document and parameters: one
     * file for each processed section, in document order. A section is processed unless the
     * document or the job's section list marks it as not processable. The file, named after the
     * section with ".txt", names the section and its type, then each limit of the section with its
     * operator and values: the values of the job parameter for that limit (section and name),
     * else the values the document selects, else the limit's SQL in brackets.
     *
     * @param sections the job's section list, or null
     * @param params the job's runtime parameters, or null
     * @return pairs of {file name, text}
     */
    public static Vector outputs(Document doc, BrioQuerySectionList sections, InterfaceDefinition params)
        throws TransformerException
    {
        Vector rc = new Vector();
        Line[] all = doc.get("section");
        for (int i = 0; i < all.length; i++)
        {
            String name = all[i].required("name");
            if (!all[i].flag("processable", true) || !processable(sections, name))
                continue;
            int type = sectionType(all[i].get("type", "query"));
            StringBuffer text = new StringBuffer("section " + name + " (" + SECTION_TYPES[type] + ")\n");
            Line[] limits = doc.inSection("limit", name);
            for (int j = 0; j < limits.length; j++)
            {
                String limit = limits[j].required("name");
                String[] values = values(params, name, limit);
                if (values == null)
                    values = limits[j].all("value");
                if (values.length == 0 && limits[j].get("sql", null) != null)
                    values = new String[] { "(" + limits[j].get("sql", null) + ")" };
                String op = limits[j].constant("operator", com.brio.one.services.bqservice.info.LimitOperatorEnum.class,
                    "LIMITOP_", "equal").toString().substring(8).toLowerCase();
                text.append(limit).append(limits[j].flag("negate", false) ? " not " : " ").append(op).append(' ')
                    .append(String.join(",", values)).append('\n');
            }
            rc.addElement(new String[] { name.replace('/', '_') + ".txt", text.toString() });
        }
        return rc;
    }

    /**
     * False when the job's section list has the section and marks it as not processable.
     */
    private static boolean processable(BrioQuerySectionList sections, String name)
    {
        for (int i = 0; sections != null && i < sections.size(); i++)
        {
            BrioQuerySectionInfo info = sections.elementAt(i);
            if (name.equals(info.getName()) && !info.isProcessable())
                return false;
        }
        return true;
    }

    /**
     * The values of the job parameter for the limit, or null when the job has no parameter with
     * values for it.
     */
    private static String[] values(InterfaceDefinition params, String section, String limit)
    {
        for (int i = 0; params != null && i < params.size(); i++)
        {
            if (!(params.elementAt(i) instanceof BQParam))
                continue;
            BQParam p = (BQParam) params.elementAt(i);
            if (section.equals(p.getSectionName()) && limit.equals(p.getName()) && p.getValueArray() != null)
                return p.getValueArray();
        }
        return null;
    }
}
