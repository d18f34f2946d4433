/*
 * Loads query documents and an OCE file into a StandInServer started once for the class. The tests
 * check the listed sections and the runtime limit parameter, the text a run writes, a changed
 * section type that must be saved, the OCE listing, and the error for a missing file. startServer
 * also makes a fresh temporary folder; write puts test files there, and loadJob writes a
 * two-section document through it before loading it under the given name.
 */
package com.garsaza.rm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.garsaza.transformer.StandInServer;

/**
 * Query jobs and OCE files loaded into the stand-in server started in this process.
 */
public class QueryDocumentTest
{
    private static StandInServer s_server;
    private static Session s_session;
    /**
     * Shared by all tests; each test gives loadJob its own name, so the .bqy files and stored jobs
     * stay apart.
     */
    private static File s_dir;

    @BeforeClass
    public static void startServer() throws Exception
    {
        s_server = new StandInServer(0).start();
        s_session = SessionFactory.getInstance("admin", "admin", "localhost", s_server.getPort());
        s_dir = File.createTempFile("querydoc", "");
        // Deleting the unique temporary file and making a directory of its name gives a new, empty
        // folder.
        s_dir.delete();
        s_dir.mkdirs();
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        s_session.close();
        s_server.stop();
    }

    /**
     * A file in the temporary folder with that text.
     */
    private static String write(String name, String text) throws Exception
    {
        File f = new File(s_dir, name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(text.getBytes("UTF-8"));
        // The stream is closed before the path is returned, so the file is complete when it is
        // loaded.
        out.close();
        return f.getPath();
    }

    /**
     * A query job loaded from a document with two sections and one limit on the first.
     */
    private static BQYJob loadJob(String name) throws Exception
    {
        // One item per line, fields joined by '^'; the line starting with # adds no section or
        // limit, since two sections and one parameter are expected below.
        String doc = write(name + ".bqy", "# two sections, one limit\n"
            + "section name=Sales^type=query\n"
            + "section name=Summary^type=results\n"
            + "limit section=Sales^name=Region^prompt=Which region?^value=East\n");
        // The job is stored under name and later found by the path /name.
        return s_session.getRepository().loadBQYJob(name, "two sections", doc);
    }

    @Test
    public void jobListsSectionsAndOffersLimit() throws Exception
    {
        BQYJob job = loadJob("listed");
        SectionOCEPair[] sections = job.getSectionOCEMapping();
        assertEquals(2, sections.length);
        assertEquals("Sales", sections[0].getSectionName());
        assertEquals("Summary", sections[1].getSectionName());
        Parameter[] params = job.getRuntimeParameters();
        assertEquals(1, params.length);
        assertEquals("Region", params[0].getName());
        // The parameter keeps the name of the section whose limit it came from.
        assertEquals("Sales", ((BQYParameter) params[0]).getSectionName());
    }

    @Test
    public void runWithValueLeavesOutputCollection() throws Exception
    {
        BQYJob job = loadJob("run");
        // The one value goes to the single limit, Region, in place of its default East.
        JobOutput output = job.execute(new String[] { "West" });
        BaseObject[] files = output.getOutputObjects();
        assertEquals(2, files.length);
        File saved = new File(s_dir, "sales.txt");
        ((DataObject) files[0]).saveContentsIntoFile(saved.getPath());
        String text = new String(java.nio.file.Files.readAllBytes(saved.toPath()), "UTF-8");
        assertTrue(text, text.contains("Region equal West"));
    }

    @Test
    public void changedSectionTypeIsSaved() throws Exception
    {
        BQYJob job = loadJob("retyped");
        SectionOCEPair[] sections = job.getSectionOCEMapping();
        // 9 is a table section; Summary was loaded as results (8)
        sections[1].setSectionType(9);
        job.setSectionOCEMapping(sections);
        // update sends the changed mapping; the job is then fetched again, so the check reads the
        // stored type and not this object's copy.
        job.update();
        assertEquals(9, s_session.getRepository().getBQYJob("/retyped").getSectionOCEMapping()[1].getSectionType());
    }

    @Test
    public void oceLoadsAndIsListed() throws Exception
    {
        // The file is key=value lines; the host read from it is checked below.
        String oce = write("sales.oce", "host=dbhost\napi=7\nserver=1\nuser=reader\n");
        OCEDocument loaded = s_session.getRepository().loadOCEDocument("SalesDB", "sales database", oce, true, "1", 1,
            "reader", "secret");
        assertEquals("dbhost", loaded.getDBHost());
        QueryVector listed = s_session.getRepository().getQuery().listOCEDocuments();
        boolean found = false;
        for (int i = 0; i < listed.size(); i++)
            found |= ((BaseObject) listed.elementAt(i)).getName().equals("SalesDB");
        assertTrue(found);
    }

    @Test
    public void missingFileFails() throws Exception
    {
        String missing = new File(s_dir, "missing.bqy").getPath();
        try
        {
            // The path names a file that was never written.
            s_session.getRepository().loadBQYDocument("missing", "none", missing, true, "1", 1);
            fail("a missing file must be refused");
        }
        catch (ReportMartException e)
        {
            // The message is fixed text followed by the path exactly as it was passed.
            assertEquals("Cannot find specified file: " + missing, e.getMessage());
        }
    }
}
