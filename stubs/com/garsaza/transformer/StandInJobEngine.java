package com.garsaza.transformer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import com.brio.one.common.Uuid;
import com.garsaza.comutil.Msg;
import com.garsaza.transformer.distribution.AsyncJobLogEntry;

/**
 * Part of the stand-in server that replaces the report repository server: the plain job engine: it runs programs and files what they produce as job outputs.
 * <p>
 * It does not run the report language. It reads from a program's text only the parameters it
 * declares, one per line, as the SDK's program analyzer reads them:
 * <pre>
 *   ask VARIABLE 'Label'                      an ask (compile-time) parameter named Label
 *   input VARIABLE 'Label' values=a,b,c       a runtime parameter named Label, offering a, b, c
 * </pre>
 * The label follows the variable on the same line; without one the parameter is named after the
 * variable. A run checks that every
 * parameter that is not optional has a value, then writes one file per requested output format
 * whose content names the program and each parameter with its value.
 */
public class StandInJobEngine
{
    /** The message bundle of the SDK, for the messages a failed run reports. */
    private static final String MESSAGES = "oneapi";

    /** Background runs by handle id: their handles, and the threads that run them. */
    private static final String ASYNC_HANDLES = "jobs.asyncHandles";
    private static final String ASYNC_THREADS = "jobs.asyncThreads";

    /**
     * Puts into a new store what the server holds from the start.
     */
    static void seed(StandInStore store)
    {
    }

    /**
     * Runs the program for the user with the given parameter values, files its output collection
     * in the repository, and returns that collection. The scheduler calls this for each task.
     * The output goes next to the program; the values are matched to the program's parameters by
     * name, and parameters without one keep their stored value. The ask values, if any, go to a
     * report program's asks in order.
     */
    public static Persistent runProgram(StandInStore store, String userName, Program program, ParamVector params,
        Vector askValues) throws Exception
    {
        Program stored = (Program) StandInRepository.container(store, program.getIdentifier().toString());
        StandInSession session = new StandInSession(null, userName, store, null);
        session.setCurrentFolder((Folder) StandInRepository.container(store, stored.getParentFolder().toString()));
        ContainerVersion[] versions = StandInRepository.versions(stored);
        // the values are for this run only: they go into a copy of the newest version
        ProgramVersion version = (ProgramVersion) copy(versions[versions.length - 1]);
        setValues(version.getIDL(), params);
        if (version instanceof SQRProgramVersion)
        {
            InterfaceDefinition asks = ((SQRProgramVersion) version).getAskInterfaceDefinition();
            setValues(asks, params);
            for (int i = 0; askValues != null && i < askValues.size() && i < asks.size(); i++)
                asks.elementAt(i).setValue((String) askValues.elementAt(i));
            return runSQR(session, (SQRProgramVersion) version);
        }
        ContainerVersion storedVersion = StandInRepository.storedVersion(store, version);
        OutputCollection output = run(session, stored.getName(), storedVersion.getCVersion(), version);
        recordOutput(store, storedVersion, output);
        return output;
    }

    /**
     * A deep copy of an object, as a client would get it.
     */
    static Object copy(java.io.Serializable o) throws IOException, ClassNotFoundException
    {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes);
        out.writeObject(o);
        out.close();
        return new java.io.ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /**
     * Gives each parameter the value of the parameter of the same name in the list, if any.
     */
    private static void setValues(InterfaceDefinition idl, ParamVector params)
    {
        for (int i = 0; params != null && i < params.size(); i++)
        {
            for (int j = 0; j < idl.size(); j++)
            {
                if (idl.elementAt(j).getName() != null && idl.elementAt(j).getName().equals(params.elementAt(i).getName()))
                    idl.elementAt(j).setValue(params.elementAt(i).getValueArray());
            }
        }
    }

    // ------------------------------------------------------------------ runs

    /** The output formats: the flag's name, the file extension, the object type. */
    private static final String[][] FORMATS = {
        { "HTML", "htm", "text/html" },
        { "PDF", "pdf", "application/pdf" },
        { "CSV", "csv", "application/csv" },
        { "BQD", "bqd", "application/x-brioquerydata" },
        { "HP", "hp", "application/line_printer" },
        { "LP", "lis", "text/listing" },
        { "PS", "ps", "application/postscript" },
        { "Word", "doc", "application/msword" },
        { "Excel", "xls", "application/vnd.ms-excel" },
        { "PPT", "ppt", "application/vnd.ms-powerpoint" },
    };

    private static boolean requested(SPFOutputOptions o, String format)
    {
        switch (format)
        {
            case "HTML": return o.getHTMLFlag();
            case "PDF": return o.getPDFFlag();
            case "CSV": return o.getCSVFlag();
            case "BQD": return o.getBQDFlag();
            case "HP": return o.getHPFlag();
            case "LP": return o.getLPFlag();
            case "PS": return o.getPSFlag();
            case "Word": return o.getWordFlag();
            case "Excel": return o.getExcelFlag();
            default: return o.getPPTFlag();
        }
    }

    /**
     * Runs a report program version as sent by a client (with the values of its asks and runtime
     * parameters) and files its output in the session's current folder: one file per requested
     * output format, and the SPF set of the run (its SPF file, and the set of its formats).
     *
     * @return the output of the run
     * @throws TransformerException when the program file cannot be read or a required parameter
     *     has no value, with the SDK's message
     */
    static SQRProgramOutput runSQR(StandInSession session, SQRProgramVersion sent) throws Exception
    {
        StandInStore store = session.getStore();
        ProgramVersion stored = (ProgramVersion) StandInRepository.storedVersion(store, sent);
        SQRProgram program = (SQRProgram) stored.m_container;
        Vector rows = report(session, program.getName(), stored, new InterfaceDefinition[] {
            sent.getAskInterfaceDefinition(), sent.getIDL() }, sent.getSPFOutputOptions().getCmdLineOptions(),
            sent.getFlags());

        SQRProgramOutput output = new SQRProgramOutput(stored.getCVersion());
        output.setMetaType(StandInRepository.metaType(store, "SQRProgramOutput"));
        output.setCanHaveException(program.getCanHaveException());
        keep(output, sent);
        StandInRepository.place(session, output, program.getName());

        SPFOutputOptions options = sent.getSPFOutputOptions();
        DataContainerVersion spf = file(session, program.getName() + ".spf", "application/sqr_viewer", text(rows));
        VersionedSPFFileCollection set = new VersionedSPFFileCollection(output.getIdentifier(), program.getSecureMode());
        set.setMetaType(StandInRepository.metaType(store, "SPFFileCollection"));
        set.setBrowsable(false);
        StandInRepository.place(session, set, program.getName());
        SPFFileCollectionVersion setVersion = new SPFFileCollectionVersion(spf, options);
        StandInRepository.addVersion(store, set, setVersion, null);

        SPFFileOutputCollection formats = render(session, program.getName(), program.getName(), rows, options,
            setVersion, program.getSecureMode());
        output.add(formats.files(), setVersion, formats);
        recordOutput(store, stored, output);
        return output;
    }

    /**
     * Renders the report rows in the requested formats as new files in the session's current
     * folder, and files them as an SPF set made from the given SPF version.
     */
    static SPFFileOutputCollection render(StandInSession session, String name, String title, Vector rows,
        SPFOutputOptions options, SPFFileCollectionVersion parent, boolean secure) throws Exception
    {
        StandInStore store = session.getStore();
        SPFFileOutputCollection formats = new SPFFileOutputCollection(parent.getCVersion(), secure);
        formats.setMetaType(StandInRepository.metaType(store, "SPFFileCollection"));
        formats.setBrowsable(false);
        for (int i = 0; i < FORMATS.length; i++)
        {
            if (!requested(options, FORMATS[i][0]))
                continue;
            DataContainerVersion v = file(session, name + "." + FORMATS[i][1], FORMATS[i][2], render(title, rows, FORMATS[i][0]));
            formats.setFormat(FORMATS[i][0], new MiniDataContainerVersion(v, formats.files().isEmpty()));
        }
        if (secure)
        {
            DataContainerVersion v = file(session, name + ".sec", "text/plain",
                ("owner " + StandInRepository.userID(session) + "\n").getBytes(StandardCharsets.UTF_8));
            formats.setSecurityFile(new MiniDataContainerVersion(v, false));
        }
        StandInRepository.place(session, formats, name);
        return formats;
    }

    /**
     * Runs a program version that is not a report program (a generic job) with the values its
     * runtime parameters have, and files its output, one text file, as an output collection in
     * the session's current folder.
     *
     * @param generatedBy the version of the job that runs, or null for the program's own
     */
    static OutputCollection run(StandInSession session, String jobName, CVersion generatedBy, ProgramVersion sent)
        throws Exception
    {
        StandInStore store = session.getStore();
        ProgramVersion stored = (ProgramVersion) StandInRepository.storedVersion(store, sent);
        Vector rows = report(session, jobName, stored, new InterfaceDefinition[] { sent.getIDL() }, null,
            sent.getFlags());
        OutputCollection output = new OutputCollection(generatedBy == null ? stored.getCVersion() : generatedBy);
        output.setMetaType(StandInRepository.metaType(store, "OutputCollection"));
        keep(output, sent);
        StandInRepository.place(session, output, jobName);
        DataContainerVersion v = file(session, jobName + ".txt", "text/plain", text(rows));
        output.addMember(new MiniDataContainerVersion(v, true));
        return output;
    }

    /**
     * Runs a stored generic job version with the values its sent copy gives (RunProgramCommand).
     */
    static OutputCollection runJob(StandInSession session, ContainerVersion stored, ProgramCollectionVersion sent)
        throws Exception
    {
        OutputCollection output = run(session, stored.m_container.getName(), stored.getCVersion(),
            sent.getProgramVersion());
        recordOutput(session.getStore(), stored, output);
        return output;
    }

    /**
     * Makes the formats a sent SPF set version asks for from the set's SPF file (RunSQRSPFCommand).
     */
    static SPFFileOutputCollection runSPF(StandInSession session, SPFFileCollectionVersion sent) throws Exception
    {
        StandInStore store = session.getStore();
        SPFFileCollectionVersion stored = (SPFFileCollectionVersion) StandInRepository.storedVersion(store, sent);
        VersionedSPFFileCollection set = (VersionedSPFFileCollection) stored.m_container;
        DataContainerVersion spf = stored.getSPFDataContainer();
        byte[] text = StandInRepository.data(store, spf.m_containerID.toString(), spf.getID());
        return render(session, set.getName(), set.getName(), rows(text), sent.getSPFOutputOptions(), stored,
            set.getSecureMode());
    }

    /**
     * Gives the output the life span and deletion the program version sets.
     */
    private static void keep(ControlledContainer output, ProgramVersion sent)
    {
        if (sent.getOutputLifeSpan() > 0)
            output.setExpiration(new java.util.Date(System.currentTimeMillis() + sent.getOutputLifeSpan() * 3600000L));
        output.setAutoDelete(sent.getOutputAutoDelete());
    }

    /**
     * Stores a new file of a run in the session's current folder and answers with its version.
     */
    static DataContainerVersion file(StandInSession session, String name, String type, byte[] content)
        throws Exception
    {
        DataContainer dc = new DataContainer();
        dc.setMetaType(StandInRepository.metaType(session.getStore(), type));
        dc.setBrowsable(false);
        StandInRepository.place(session, dc, name);
        DataContainerVersion v = new DataContainerVersion();
        v.setClientFilename(name);
        v.setData(content);
        return (DataContainerVersion) StandInRepository.addVersion(session.getStore(), dc, v, null);
    }

    /**
     * The rows of the report of a run: the program, its file, the user, then each parameter with
     * its value, then the options. Fails when the program file cannot be read or a parameter
     * that is not optional has no value.
     */
    private static Vector report(StandInSession session, String name, ProgramVersion stored, InterfaceDefinition[] params,
        String options, String flags) throws TransformerException
    {
        String file = fileName(stored);
        if (programText(session.getStore(), stored) == null)
            throw new TransformerException(message("REP_008", new Object[] { file }));
        Vector rows = new Vector();
        rows.addElement(new String[] { "Report", name });
        rows.addElement(new String[] { "Program", file });
        rows.addElement(new String[] { "Run by", session.getUserName() });
        for (int i = 0; i < params.length; i++)
        {
            for (int j = 0; j < params[i].size(); j++)
            {
                Param p = params[i].elementAt(j);
                String[] values = p.getValueArray();
                String value = values == null ? "" : String.join(",", values);
                if (!p.getOptional() && value.trim().length() == 0)
                    throw new TransformerException(message("PARM_NULL", new Object[] { p.getName() }));
                rows.addElement(new String[] { p.getName(), value });
            }
        }
        if (options != null && options.trim().length() > 0)
            rows.addElement(new String[] { "Options", options.trim() });
        if (flags != null && flags.trim().length() > 0)
            rows.addElement(new String[] { "Flags", flags.trim() });
        return rows;
    }

    /**
     * The report as the text of an SPF file: one "name: value" line per row.
     */
    static byte[] text(Vector rows)
    {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < rows.size(); i++)
        {
            String[] row = (String[]) rows.elementAt(i);
            b.append(row[0]).append(": ").append(row[1]).append('\n');
        }
        return b.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The rows of a report from the text of its SPF file.
     */
    static Vector rows(byte[] text)
    {
        Vector rows = new Vector();
        String[] lines = new String(text, StandardCharsets.UTF_8).split("\n");
        for (int i = 0; i < lines.length; i++)
        {
            int colon = lines[i].indexOf(": ");
            if (colon > 0)
                rows.addElement(new String[] { lines[i].substring(0, colon), lines[i].substring(colon + 2) });
            else if (lines[i].trim().length() > 0)
                rows.addElement(new String[] { "", lines[i].trim() });
        }
        return rows;
    }

    /**
     * The report in one output format: an HTML table, comma separated values, or (for the
     * formats the stand-in does not draw) the text of the SPF file.
     */
    private static byte[] render(String title, Vector rows, String format)
    {
        StringBuffer b = new StringBuffer();
        if (format.equals("HTML"))
        {
            title = html(title);
            b.append("<html><head><title>").append(title).append("</title></head><body>\n<h1>").append(title)
                .append("</h1>\n<table>\n");
            for (int i = 0; i < rows.size(); i++)
            {
                String[] row = (String[]) rows.elementAt(i);
                b.append("<tr><td>").append(html(row[0])).append("</td><td>").append(html(row[1])).append("</td></tr>\n");
            }
            b.append("</table>\n</body></html>\n");
        }
        else if (format.equals("CSV"))
        {
            for (int i = 0; i < rows.size(); i++)
            {
                String[] row = (String[]) rows.elementAt(i);
                b.append(csv(row[0])).append(',').append(csv(row[1])).append("\r\n");
            }
        }
        else
            return text(rows);
        return b.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String html(String s)
    {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String csv(String s)
    {
        if (s.indexOf(',') < 0 && s.indexOf('"') < 0 && s.indexOf('\n') < 0)
            return s;
        return '"' + s.replace("\"", "\"\"") + '"';
    }

    /**
     * The stored program file of a program version, or null when there is none.
     */
    static byte[] programText(StandInStore store, ContainerVersion stored)
    {
        try
        {
            return StandInRepository.data(store, stored.m_container.getIdentifier().toString(), stored.getID());
        }
        catch (TransformerException e)
        {
            return null;
        }
    }

    /**
     * The name of the program file of a program version (its program's name when it has none).
     */
    static String fileName(ProgramVersion version)
    {
        return version.getClientFilename() == null ? version.m_container.getName() : version.getClientFilename();
    }

    /**
     * A new link to the container: a job link for a job (CreateLinkCommand).
     */
    static Link link(ControlledContainer referenced)
    {
        if (referenced instanceof SQRProgram)
            return new SQRProgramLink((SQRProgram) referenced);
        if (referenced instanceof VersionedProgramCollection)
            return new VersionedProgramCollectionLink(referenced);
        return new Link(referenced);
    }

    // ------------------------------------------------------------------ outputs of a version

    /** Table of the outputs of each program version: "identifier:number" to a Vector of output ids. */
    private static final String OUTPUTS = "jobs.outputs";

    static void recordOutput(StandInStore store, ContainerVersion version, ControlledContainer output)
    {
        String key = StandInRepository.dataKey(version.m_container, version);
        Vector ids = (Vector) store.table(OUTPUTS).get(key);
        if (ids == null)
            store.table(OUTPUTS).put(key, ids = new Vector());
        ids.addElement(output.getIdentifier().toString());
    }

    /**
     * Gives the version summaries in a job's summary the outputs of their versions, oldest first
     * (GetMiniContainersCommand).
     */
    static void addJobOutputs(StandInStore store, ControlledContainer job, MiniContainer summary)
    {
        if (!(summary instanceof MiniSQRProgram || summary instanceof MiniVersionedProgramCollection))
            return;
        Version[] versions = ((MiniVersionedContainer) summary).getVersions();
        for (int i = 0; i < versions.length; i++)
        {
            Object mini = ((MiniVersionedContainer) summary).getContainerVersion(versions[i]);
            MiniContainerVector outputs = outputs(store, job, versions[i]);
            if (mini instanceof MiniSQRProgramVersion)
                ((MiniSQRProgramVersion) mini).m_jobOutputs = outputs;
            else if (mini instanceof MiniProgramCollectionVersion)
                ((MiniProgramCollectionVersion) mini).m_jobOutputs = outputs;
        }
    }

    /**
     * The summaries of the stored outputs of a version of a job, oldest first.
     */
    private static MiniContainerVector outputs(StandInStore store, ControlledContainer job, Version version)
    {
        MiniContainerVector rc = new MiniContainerVector();
        Vector ids = (Vector) store.table(OUTPUTS).get(StandInRepository.dataKey(job, version));
        for (int i = 0; ids != null && i < ids.size(); i++)
        {
            Persistent output = store.get((String) ids.elementAt(i));
            if (output instanceof ControlledContainer)
                rc.addElement(((ControlledContainer) output).mini(0, false));
        }
        return rc;
    }

    // ------------------------------------------------------------------ program text

    /**
     * One parameter a program's text declares.
     */
    static class Declaration
    {
        final boolean m_ask;
        final String m_name;
        final Vector m_values;

        Declaration(boolean ask, String name, Vector values)
        {
            m_ask = ask;
            m_name = name;
            m_values = values;
        }
    }

    /**
     * The parameters a program's text declares, in the order of the text.
     */
    static Vector declarations(byte[] text) throws IOException
    {
        Vector rc = new Vector();
        BufferedReader in = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(text),
            StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;)
        {
            Vector tokens = tokens(line);
            if (tokens.size() < 2)
                continue;
            String command = (String) tokens.elementAt(0);
            boolean ask = command.equalsIgnoreCase("ask");
            if (!ask && !command.equalsIgnoreCase("input"))
                continue;
            String name = (String) tokens.elementAt(1);
            Vector values = new Vector();
            for (int i = 2; i < tokens.size(); i++)
            {
                String token = (String) tokens.elementAt(i);
                if (i == 2 && token.length() > 1 && token.startsWith("'") && token.endsWith("'"))
                    name = token.substring(1, token.length() - 1);
                else if (token.toLowerCase().startsWith("values="))
                {
                    for (StringTokenizer st = new StringTokenizer(token.substring(7), ","); st.hasMoreTokens();)
                        values.addElement(st.nextToken());
                }
            }
            rc.addElement(new Declaration(ask, name, values));
        }
        return rc;
    }

    /**
     * The words of a line, split at blanks; a quoted text is one word, quotes included.
     */
    private static Vector tokens(String line)
    {
        Vector rc = new Vector();
        int i = 0;
        int n = line.length();
        while (i < n)
        {
            while (i < n && Character.isWhitespace(line.charAt(i)))
                i++;
            if (i >= n)
                break;
            int start = i;
            boolean quoted = false;
            while (i < n && (quoted || !Character.isWhitespace(line.charAt(i))))
            {
                if (line.charAt(i) == '\'')
                    quoted = !quoted;
                i++;
            }
            rc.addElement(line.substring(start, i));
        }
        return rc;
    }

    // ------------------------------------------------------------------ messages

    /**
     * The SDK's message for the key, with its parameters put in.
     */
    static String message(String key, Object[] params)
    {
        String text = new Msg().getMsg(MESSAGES, key, params);
        return text == null ? key : text;
    }

    // ------------------------------------------------------------------ background runs

    /**
     * How long a background run waits before it does its work, in milliseconds (the system
     * property standin.jobs.runMillis, 1000 by default), so that it can be seen running.
     */
    static long runMillis()
    {
        return Long.getLong("standin.jobs.runMillis", 1000).longValue();
    }

    /**
     * Starts the run command in the background for the session's user, writing to the session's
     * current folder, and returns the server's handle of the run.
     */
    static AsyncJobHandle startBackgroundRun(final StandInSession session, final Command run, String jobName)
    {
        final StandInStore store = session.getStore();
        final StandInSession runSession = new StandInSession(null, session.getUserName(), store, session.getServer());
        runSession.setCurrentFolder(session.getCurrentFolder());
        final AsyncJobHandle handle = new AsyncJobHandle(Uuid.newUuid().toString(), jobName, null,
            session.getCurrentFolder().getIdentifier().toString());
        final long delay = runMillis();
        Thread thread = new Thread("standin-job-" + handle.getHandleID())
        {
            public void run()
            {
                try
                {
                    Thread.sleep(delay);
                }
                catch (InterruptedException e)
                {
                    return;
                }
                synchronized (store)
                {
                    if (handle.getState() != AsyncJobHandle.RUNNING)
                        return;
                    String output = null;
                    String error = null;
                    try
                    {
                        Object result = run.run(runSession);
                        output = (result instanceof MiniContainer ? ((MiniContainer) result).getIdentifier()
                            : ((Persistent) result).getIdentifier()).toString();
                        handle.setState(AsyncJobHandle.DONE);
                    }
                    catch (Exception e)
                    {
                        error = e.getMessage() == null ? e.toString() : e.getMessage();
                        handle.setState(AsyncJobHandle.FAILED);
                    }
                    StandInScheduler.log(store, new AsyncJobLogEntry(handle.getHandleID(), handle.getJobName(),
                        StandInScheduler.user(runSession), error != null, error, output, handle.getStartDateTime(),
                        new Date()));
                    store.table(ASYNC_THREADS).remove(handle.getHandleID());
                    store.notifyAll();
                }
            }
        };
        thread.setDaemon(true);
        store.table(ASYNC_HANDLES).put(handle.getHandleID(), handle);
        store.table(ASYNC_THREADS).put(handle.getHandleID(), thread);
        thread.start();
        return copy(handle);
    }

    /**
     * The server's handle of a background run.
     *
     * @throws TransformerException when the server has no run with that id
     */
    static AsyncJobHandle handle(StandInStore store, String handleID) throws TransformerException
    {
        AsyncJobHandle handle = (AsyncJobHandle) store.table(ASYNC_HANDLES).get(handleID);
        if (handle == null)
            throw new TransformerException("no background job with handle " + handleID);
        return handle;
    }

    /**
     * The handles of the runs still running.
     */
    static Vector runningHandles(StandInStore store)
    {
        Vector rc = new Vector();
        Hashtable handles = store.table(ASYNC_HANDLES);
        for (java.util.Enumeration e = handles.elements(); e.hasMoreElements();)
        {
            AsyncJobHandle handle = (AsyncJobHandle) e.nextElement();
            if (handle.getState() == AsyncJobHandle.RUNNING)
                rc.addElement(copy(handle));
        }
        return rc;
    }

    /**
     * Stops a run that is still running for the session's user; it then writes nothing.
     */
    static void kill(StandInSession session, AsyncJobHandle handle)
    {
        StandInStore store = session.getStore();
        if (handle.getState() != AsyncJobHandle.RUNNING)
            return;
        handle.setState(AsyncJobHandle.KILLED);
        StandInScheduler.log(store, new AsyncJobLogEntry(handle.getHandleID(), handle.getJobName(),
            StandInScheduler.user(session), true, "killed by " + session.getUserName(), null,
            handle.getStartDateTime(), new Date()));
        Thread thread = (Thread) store.table(ASYNC_THREADS).remove(handle.getHandleID());
        if (thread != null)
            thread.interrupt();
        store.notifyAll();
    }

    /**
     * A copy of the handle as it is now, to send to a client (the server's handle changes while
     * the run goes on).
     */
    static AsyncJobHandle copy(AsyncJobHandle handle)
    {
        return new AsyncJobHandle(handle);
    }
}
