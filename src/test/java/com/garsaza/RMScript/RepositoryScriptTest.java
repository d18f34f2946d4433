/*
 * Runs RMScript scripts that work on the repository and the user directory of a StandInServer
 * started in the test, capturing standard output and standard error. The first test stores,
 * versions, lists, fetches and removes documents, then matches the printed listing line by line
 * and checks the server state through a separate SDK session. The second runs two exports to the
 * same file and checks the file that remains. Each server is stopped in finally, and the standard
 * streams and system properties are put back there too.
 */
package com.garsaza.RMScript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.garsaza.rm.DataObject;
import com.garsaza.rm.Session;
import com.garsaza.rm.SessionFactory;
import com.garsaza.transformer.StandInServer;

/**
 * An RMScript script that stores, lists, fetches and removes documents on the stand-in server.
 */
public class RepositoryScriptTest
{
    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    /**
     * Writes the text as UTF-8 under the temporary folder's root and answers the file, which
     * serves both as test data and as the script itself.
     */
    private File file(String name, String text) throws Exception
    {
        File f = new File(m_dir.getRoot(), name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    @Test
    public void putListGetCountAndRemove() throws Exception
    {
        file("a.txt", "alpha, first\n");
        file("a2.txt", "alpha, second\n");
        file("b.txt", "beta\n");
        // $1 is the temporary folder, so every local path is built from it. The last get names a
        // document that was never stored and must stop the script before the final echo.
        File script = file("repo.rms", "login \"admin\", \"admin\";\n"
            + "mkdir \"/work\";\n"
            + "cd \"/work\";\n"
            + "a = $1 + \"/a.txt\"; a2 = $1 + \"/a2.txt\"; b = $1 + \"/b.txt\"; back = $1 + \"/back.txt\";\n"
            + "put a, \"a.txt\";\n"
            + "put b, \"b.txt\";\n"
            + "put -v a2, \"a.txt\";\n"
            + "list -n;\n"
            + "get \"a.txt\", back;\n"
            + "versioncount \"a.txt\";\n"
            + "rm \"b.txt\";\n"
            + "echo versions;\n"
            + "list;\n"
            + "get \"gone.txt\", back;\n"
            + "echo \"not reached\";\n");

        StandInServer server = new StandInServer(0).start();
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
        // The script's login names no host or port; the test sets the "port" system property to
        // the server's port and clears it in finally so it does not reach other tests.
        System.setProperty("port", String.valueOf(server.getPort()));
        int rc;
        try
        {
            System.setOut(new PrintStream(o, true));
            System.setErr(new PrintStream(e, true));
            rc = RMScript.run(new String[] { script.getPath(), m_dir.getRoot().getPath() });
            // Opened after the run to check the server itself: a.txt must hold two versions, the
            // original and the one put with -v.
            Session session = SessionFactory.getInstance("admin", "admin", "localhost", server.getPort());
            assertEquals(2, ((DataObject) session.getRepository().getObjectByPath("/work/a.txt")).getVersionCount());
            session.close();
        }
        finally
        {
            System.setOut(out);
            System.setErr(err);
            System.clearProperty("port");
            server.stop();
        }

        // Four lines: list -n numbers a.txt 0 and b.txt 1, the "2" line is a.txt's version count,
        // and the last list shows only a.txt, unnumbered with a leading space, because b.txt was
        // removed. "not reached" never prints.
        String[] lines = o.toString().split("\n");
        assertEquals(o.toString(), 4, lines.length);
        assertTrue(lines[0], lines[0].matches("0 +admin +\\S+ +.+ a\\.txt +\\(text/plain *\\)"));
        assertTrue(lines[1], lines[1].matches("1 +admin +\\S+ +.+ b\\.txt +\\(text/plain *\\)"));
        assertEquals("2", lines[2]);
        assertTrue(lines[3], lines[3].matches(" admin +\\S+ +.+ a\\.txt +\\(text/plain *\\)"));
        // get fetched the latest version, the text of a2.txt.
        assertEquals("alpha, second\n", new String(Files.readAllBytes(new File(m_dir.getRoot(), "back.txt").toPath()), "UTF-8"));
        assertEquals(1, rc);
        assertTrue(e.toString(), e.toString().contains(" not found. at line 14, column 5."));
    }

    @Test
    public void anExportThatFailsLeavesNoFileInTheWayOfARetry() throws Exception
    {
        StandInServer server = new StandInServer(0).start();
        File xml = new File(m_dir.getRoot(), "users.xml");
        File script = file("export.rms", "login -host \"localhost\" -port \"" + server.getPort() + "\" \"admin\", \"admin\";\n"
            + "export -i -t \"user\" $1;\n"
            + "export -t \"users\" $1;\n");
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream e = new ByteArrayOutputStream();
        int rc;
        try
        {
            // Standard output goes to a buffer that is never read; only standard error is kept, to
            // serve as the failure message.
            System.setOut(new PrintStream(new ByteArrayOutputStream(), true));
            System.setErr(new PrintStream(e, true));
            rc = RMScript.run(new String[] { script.getPath(), xml.getPath() });
        }
        finally
        {
            System.setOut(out);
            System.setErr(err);
            server.stop();
        }
        // Both exports write to $1; the run must end with code 0 and the file must hold the second
        // export's users, including admin.
        assertEquals(e.toString(), 0, rc);
        assertTrue(new String(Files.readAllBytes(xml.toPath()), "ISO-8859-1").contains("<User name=\"admin\""));
    }
}
