/*
 * Runs RMScript scripts through RMScript.run with no server, checking what they print to standard
 * output and standard error and the return code. Tests call the run helper, which writes the
 * script to a temporary file, builds the argument vector, swaps both standard streams for buffers
 * and stores what was printed in m_out and m_err for the assertions that follow. Return codes seen
 * here are 0 for a clean run, 1 when a statement fails while running and 2 when the script does
 * not parse. One test starts a separate JVM instead, because standard input has to be fresh for
 * it.
 */
package com.garsaza.RMScript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs scripts through RMScript.run, the entry main calls, without a server.
 */
public class RMScriptTest
{
    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    /**
     * Output of the latest run call; each call overwrites both fields.
     */
    private String m_out;
    private String m_err;

    /**
     * Writes the script to a file, runs it with the options and arguments, and keeps its output.
     */
    private int run(String script, String... args) throws Exception
    {
        File f = m_dir.newFile();
        FileWriter w = new FileWriter(f);
        w.write(script);
        w.close();
        // Leading arguments that start with "-" stay ahead of the script path and the rest follow
        // it: run(s, "-translate") gives {"-translate", path}, while run(s, "w", file) gives
        // {path, "w", file}.
        String[] argv = new String[args.length + 1];
        int n = 0;
        for (; n < args.length && args[n].startsWith("-"); n++)
            argv[n] = args[n];
        argv[n] = f.getPath();
        System.arraycopy(args, n, argv, n + 1, args.length - n);

        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
        System.setOut(new PrintStream(o, true));
        System.setErr(new PrintStream(e, true));
        try
        {
            // The finally block still restores the streams and records the output when run throws,
            // so a failing test can show m_err.
            return RMScript.run(argv);
        }
        finally
        {
            System.setOut(out);
            System.setErr(err);
            m_out = o.toString();
            m_err = e.toString();
        }
    }

    @Test
    public void languageStatementsRun() throws Exception
    {
        String file = new File(m_dir.getRoot(), "data.txt").getPath();
        // Traced: n is 42 and s is "abw42"; echo -c prints "abw42 " with no newline, then
        // substring gives "bw", indexof gives 2 and length gives 5. The loop prints 012 and $#
        // gives 3 in this run. u is unset and i ends at 3, so "null" is printed. The file gets
        // "abw42|x", and after shift $1 is that file, so read splits it at "|" into a and b.
        int rc = run("n = 6 * 7;\n"
            + "s = \"ab\" + $1 + n;\n"
            + "echo -c s + \" \";\n"
            + "echo substring(s, 1, 3) + \" \" + indexof(s, $1) + \" \" + length(s);\n"
            + "i = 0;\n"
            + "while (i < 3) { echo -c i; i = i + 1; }\n"
            + "echo \" \" + $#;\n"
            + "if (u == null && !(i != 3) || false) echo \"null\"; else echo \"set\";\n"
            + "set_separator \"|\";\n"
            + "f = open -w -f $2;\n"
            + "write -n f s, \"|x\";\n"
            + "close f;\n"
            + "shift;\n"
            + "g = open $1;\n"
            + "while (read (g) a, b) echo a + \"/\" + b;\n"
            + "close g;\n"
            + "echo -error \"warn\";\n", "w", file);
        // m_err is the failure message, so a rejected script shows its error text.
        assertEquals(m_err, 0, rc);
        assertEquals("abw42 bw 2 5\n012 3\nnull\nabw42/x\n", m_out);
        assertEquals("warn\n", m_err);
    }

    @Test
    public void syntaxAndLexicalErrorsGiveLineAndColumnAndRunNothing() throws Exception
    {
        assertEquals(2, run("echo \"ran\";\nif (x > ) echo \"no\";\n"));
        assertEquals("", m_out);
        assertTrue(m_err, m_err.contains("at line 2, column 9."));

        // An empty string literal does not lex.
        assertEquals(2, run("echo \"ran\";\n  x = \"\";\n"));
        assertEquals("", m_out);
        assertTrue(m_err, m_err.contains("Lexical error at line 2, column 8."));
    }

    @Test
    public void failingStatementStopsTheScript() throws Exception
    {
        assertEquals(1, run("echo \"one\";\nx = \"a\" * 2;\necho \"two\";\n"));
        assertEquals("one\n", m_out);
        assertTrue(m_err, m_err.contains("a used in mathematical expression. at line 2, column 5."));
    }

    @Test
    public void readAtEndOfInputKeepsTheVariable() throws Exception
    {
        InputStream in = System.in;
        // Standard input holds one line, so the first read sets a to "x" and the second meets end
        // of input; a must keep "x".
        System.setIn(new ByteArrayInputStream("x\n".getBytes()));
        try
        {
            assertEquals(m_err, 0, run("read a;\nread a;\necho a;\n"));
        }
        finally
        {
            System.setIn(in);
        }
        assertEquals("x\n", m_out);
    }

    @Test
    public void readOfALineEndingInSeparatorsEmptiesTheMissingFields() throws Exception
    {
        // In a fresh JVM: read's standard input reader is made once per JVM.
        File f = m_dir.newFile();
        FileWriter w = new FileWriter(f);
        w.write("read a, b, c;\necho a + \"|\" + b + \"|\" + c;\n");
        w.close();
        // The child JVM runs RMScript's main with this test's classpath. Its standard error is
        // merged into standard output, so any error text breaks the exact match and appears as the
        // assertion message.
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                                       "-cp", System.getProperty("java.class.path"), "com.garsaza.RMScript.RMScript", f.getPath())
            .redirectErrorStream(true).start();
        // "x" and then two spaces: the line ends in separators, so b and c must come out empty
        // rather than keep earlier values.
        p.getOutputStream().write("x  \n".getBytes());
        p.getOutputStream().close();
        String out = new String(p.getInputStream().readAllBytes(), "ISO-8859-1");
        assertEquals(out, 0, p.waitFor());
        assertEquals("x||\n", out);
    }

    @Test
    public void translateWritesPython() throws Exception
    {
        // -translate prints Python instead of running the script. The expected text declares x =
        // None first and echoes each statement as a comment block before its Python form. null
        // becomes None in the code line while the comment shows "". echo -c becomes a print whose
        // + operands are joined by commas and which ends in a trailing comma.
        assertEquals(0, run("x = $1 + \"a\";\nif (x == null) { while (true) echo x; } else echo x;\n"
            + "echo -c substring(x, 1, 4) + indexof(x, \"a\") + length(x);\n",
            "-translate"));
        assertEquals("x = None\n"
            + "#\n# x = sys.argv[1] + \"a\";\n#\nx = sys.argv[1] + \"a\"\n\n"
            + "#\n# if (x == \"\")\n#\nif x == None:\n"
            + "    #\n    # while (true)\n    #\n    while True:\n"
            + "        #\n        # echo x;\n        #\n        print x\n\n"
            + "else:\n    #\n    # echo x;\n    #\n    print x\n\n"
            + "#\n# echo -c x[1:4] + string.find(x, \"a\") + len(x);\n#\n"
            + "print x[1:4], string.find(x, \"a\"), len(x),\n\n", m_out);
    }
}
