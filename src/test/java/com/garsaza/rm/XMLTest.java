package com.garsaza.rm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.garsaza.transformer.StandInServer;

/**
 * XML export and import through the SDK, and the usage of the two mains. Imports read the DTD
 * from the project root, the working directory of the tests.
 */
public class XMLTest
{
    @Rule
    public TemporaryFolder m_dir = new TemporaryFolder();

    @Test
    public void exportedRepositoryComesBackInAFreshServer() throws Exception
    {
        byte[] bytes = "two words\n\u0001<&>\n".getBytes("ISO-8859-1");
        File doc = m_dir.newFile("doc.txt");
        Files.write(doc.toPath(), bytes);
        File xml = new File(m_dir.getRoot(), "dump.xml");

        StandInServer server = new StandInServer(0).start();
        try
        {
            Session s = SessionFactory.getInstance("admin", "admin", "localhost", server.getPort());
            s.getRepository().addCategoryByPath("/xmlcat/a/b/c");
            s.getRepository().loadDataObject("/xmlcat/a/b/c", "doc.txt", null, doc.getPath());
            File two = m_dir.newFile("two.txt");
            Files.write(two.toPath(), "two".getBytes());
            DataObject v = s.getRepository().loadDataObject("/xmlcat", "v.txt", null, doc.getPath());
            v.addVersion(two.getPath());
            s.getAuthentication().addGroup("xmlgroup");
            s.getAuthentication().addGroup("gr\u00fcppe");
            s.getAuthentication().addUser("xmluser", "secret1", "", null, new String[] { "xmlgroup" }, null, null);
            s.getScheduler().createRecurringEvent("xmlevent", "", new SchedTime[] { s.getScheduler().createSchedule(30, new Date(), null, 1) },
                                                  false, new Date(), null, 2);
            ExportPolicy policy = (ExportPolicy) ExportPolicy.EVERYTHING.clonePolicy();
            policy.setWorkDirectory(m_dir.newFolder("work").getPath());
            s.xmlExport(xml.getPath(), policy);
            s.close();
        }
        finally
        {
            server.stop();
        }

        server = new StandInServer(0).start();
        try
        {
            Session s = SessionFactory.getInstance("admin", "admin", "localhost", server.getPort());
            s.xmlImport(xml.getPath(), (ImportPolicy) ImportPolicy.EVERYTHING.clonePolicy());
            DataObject d = (DataObject) s.getRepository().getObjectByPath("/xmlcat/a/b/c/doc.txt");
            File back = new File(m_dir.getRoot(), "back.txt");
            d.saveContentsIntoFile(back.getPath());
            assertArrayEquals(Files.readAllBytes(back.toPath()), bytes);
            DataObject v = (DataObject) s.getRepository().getObjectByPath("/xmlcat/v.txt");
            v.saveContentsIntoFile(back.getPath());
            assertEquals("two", new String(Files.readAllBytes(back.toPath())));
            v.setActiveVersion(1);
            v.saveContentsIntoFile(back.getPath());
            assertArrayEquals(Files.readAllBytes(back.toPath()), bytes);
            assertEquals("xmlgroup", s.getAuthentication().getUser("xmluser").getGroup().getName());
            assertEquals("gr\u00fcppe", s.getAuthentication().getGroup("gr\u00fcppe").getName());
            assertTrue(s.getAuthentication().getUser("admin").isSuperUser());
            RecurringTimeEvent event = (RecurringTimeEvent) s.getScheduler().getRecurringEvent("xmlevent");
            assertEquals(30, event.getSchedule().getInterval());
            assertNotNull(event.getNextRunTime());
            s.close();
        }
        finally
        {
            server.stop();
        }
    }

    @Test
    public void importOfAGroupWithoutTheOnedataRootFails() throws Exception
    {
        File xml = m_dir.newFile("group.xml");
        Files.write(xml.toPath(), "<Group name=\"g1\" id=\"U1\"><gattribs><name>g1</name></gattribs></Group>\n".getBytes());
        StandInServer server = new StandInServer(0).start();
        Session s = SessionFactory.getInstance("admin", "admin", "localhost", server.getPort());
        try
        {
            s.xmlImport(xml.getPath(), (ImportPolicy) ImportPolicy.EVERYTHING.clonePolicy());
            fail("an import without its onedata root must fail");
        }
        catch (ReportMartException e)
        {
        }
        finally
        {
            s.close();
            server.stop();
        }
    }

    @Test
    public void exportOfAMissingListFileExits1() throws Exception
    {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        File list = new File(m_dir.getRoot(), "missing.lst");
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                                       "com.garsaza.rm.XMLExport", "u", "p", "localhost", "1", "objlist", list.getPath())
            .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), "ISO-8859-1");
        assertEquals(out, 1, p.waitFor());
        assertTrue(out, out.contains("unable to access file"));
    }

    @Test
    public void unknownModePrintsTheUsageAndExits1() throws Exception
    {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        for (String main : new String[] { "XMLExport", "XMLImport" })
        {
            Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                                           "com.garsaza.rm." + main, "u", "p", "localhost", "1", "bogus")
                .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), "ISO-8859-1");
            assertEquals(out, 1, p.waitFor());
            assertTrue(out, out.contains("usage: " + main + " user pass host port mode"));
        }
    }

    @Test
    public void aCommandQueuedWhileTheOnlyExportWorkerIsBusyRuns() throws Exception
    {
        StandInServer server = new StandInServer(0).start();
        Session s = SessionFactory.getInstance("admin", "admin", "localhost", server.getPort());
        WorkQueue queue = new WorkQueue(s, 1, null);
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch ran = new CountDownLatch(1);
        // the second command is queued while the first still runs
        queue.queueCommand(command(release, new CountDownLatch(1)));
        queue.queueCommand(command(new CountDownLatch(0), ran));
        release.countDown();
        try
        {
            assertTrue(ran.await(5, TimeUnit.SECONDS));
        }
        finally
        {
            queue.waitForShutdown();
            s.close();
            server.stop();
        }
    }

    /** A command that waits until waitFor opens, then counts done down. */
    private static WQCommand command(final CountDownLatch waitFor, final CountDownLatch done)
    {
        return new WQCommand()
        {
            public void process(Session session, Object arg)
            {
                try
                {
                    waitFor.await(5, TimeUnit.SECONDS);
                }
                catch (InterruptedException e)
                {
                }
                done.countDown();
            }

            public int processTime()
            {
                return 0;
            }
        };
    }
}
