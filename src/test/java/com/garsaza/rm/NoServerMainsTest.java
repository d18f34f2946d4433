/*
 * Runs the main methods of several SDK classes in-process, with no server started, and checks what
 * they print. capture swaps System.out and System.err for one PrintStream around the call and
 * restores both in finally, so a main that throws still leaves the console as it was. Each test
 * then searches the captured text, passing it as the assertion message so that a failure shows
 * what was printed.
 */
package com.garsaza.rm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The mains that need no server, run as from the command line with their output captured.
 */
public class NoServerMainsTest
{
    /** Something a main runs. */
    private interface Body
    {
        /**
         * Any exception thrown here passes through capture to the test, after the streams are
         * restored.
         */
        void run() throws Exception;
    }

    /**
     * Runs body with System.out and System.err both sent to one buffer and returns its text.
     */
    private static String capture(Body body) throws Exception
    {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Auto-flush sends each println on to buf, so toString below sees all of the output.
        PrintStream ps = new PrintStream(buf, true);
        System.setOut(ps);
        // Errors go to the same stream, so they appear in the text in the order they were printed.
        System.setErr(ps);
        try
        {
            body.run();
        }
        finally
        {
            System.setOut(out);
            System.setErr(err);
        }
        // toString decodes the bytes with the platform's default charset.
        return buf.toString();
    }

    @Test
    public void rmPrintsItsVersionLine() throws Exception
    {
        String text = capture(() -> RM.main(new String[0]));
        // The expected line is built from the RM.VERSION and RM.BUILD constants, so it follows any
        // change to them.
        assertTrue(text, text.contains("ONE/API Version " + RM.VERSION + " Build " + RM.BUILD));
    }

    @Test
    public void lruCacheKeepsTheLastHundredOfTwoHundredPuts() throws Exception
    {
        String text = capture(() -> LRUCache.main(new String[0]));
        assertTrue(text, text.contains("cache items: 100"));
        assertTrue(text, text.contains("cache puts: 200"));
        assertTrue(text, text.contains("key[99]: "));
        assertFalse(text, text.contains("key[100]: "));
    }

    @Test
    public void diskCacheReloadsEvictedEntriesAndRemovesItsDirectory() throws Exception
    {
        String text = capture(() -> DiskCache.main(new String[0]));
        // A count of 0 means no lookup made by the main came back empty.
        assertTrue(text, text.contains("cache notfound: 0"));
        // The main prints the path of the cache directory it used; that directory must be gone
        // once main returns.
        Matcher m = Pattern.compile("cache directory: (.*)").matcher(text);
        assertTrue(text, m.find());
        // trim drops any trailing carriage return left in the group by Windows line ends.
        assertFalse(new File(m.group(1).trim()).exists());
    }

    @Test
    public void exportPolicyPrintsTheFileUrlOfAName() throws Exception
    {
        File f = File.createTempFile("export", ".dat");
        f.deleteOnExit();
        try (FileWriter w = new FileWriter(f))
        {
            w.write("12345");
        }
        // The same canonical path is passed to the main and used in both expected lines.
        String path = f.getCanonicalPath();
        String text = capture(() -> ExportPolicy.main(new String[] { path }));
        assertTrue(text, text.contains("tUrl.name: file://localhost" + path));
        // size 5 is the byte count of 12345.
        assertTrue(text, text.contains("tFile: " + path + " size: 5"));
    }

    @Test
    public void scpManagerPrintsTenDifferentIds() throws Exception
    {
        String text = capture(() -> SCPManager.main(new String[0]));
        Matcher m = Pattern.compile("scpid: (\\d+)").matcher(text);
        // A set drops repeats, so a size of 10 means ten distinct ids were printed.
        Set<String> ids = new HashSet<String>();
        while (m.find())
        {
            ids.add(m.group(1));
        }
        assertEquals(text, 10, ids.size());
    }

    @Test
    public void validationRoutineVectorPrintsTheAnnouncedRoutines() throws Exception
    {
        // validation.js is read from the test classpath and turned into a file path, since the
        // main takes a path.
        String file = new File(getClass().getResource("/validation.js").toURI()).getPath();
        String text = capture(() -> ValidationRoutineVector.main(new String[] { file }));
        assertTrue(text, text.contains("Name: isDate"));
        assertTrue(text, text.contains("Mask suggestions: MM/DD/YYYY|YYYY-MM-DD"));
        assertTrue(text, text.contains("Name: isNumber"));
        // Only isDate and isNumber may be listed, two in all; no printed text may contain helper.
        assertFalse(text, text.contains("helper"));
        assertTrue(text, text.contains("A total of 2 validation routines."));
    }
}
