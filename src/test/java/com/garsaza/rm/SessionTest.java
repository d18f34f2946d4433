/*
 * JUnit tests of sessions made by SessionFactory against one StandInServer, started on a free port
 * before the first test and stopped after the last. They cover login and what the session reports,
 * forking, closing, CSS-token login over a ';'-separated host and port list, a wrong password, and
 * a port where nothing listens.
 */
package com.garsaza.rm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.garsaza.transformer.StandInServer;

/**
 * Sessions against the stand-in server started in this process.
 */
public class SessionTest
{
    /**
     * Set by startServer before any test runs and shared by all of them, so each test reads the
     * port from it.
     */
    private static StandInServer s_server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // Port 0 lets the system pick a free port, which getPort then reports.
        s_server = new StandInServer(0).start();
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        s_server.stop();
    }

    @Test
    public void loginForkAndClose() throws Exception
    {
        Session session = SessionFactory.getInstance("admin", "admin", "localhost", s_server.getPort());
        assertNotNull(session.getCSSToken());
        assertEquals("admin", session.getUser().getName());
        assertEquals("/", session.getActiveCategory().getPath());
        // The fork is closed before its parent; after that the parent's first close succeeds.
        Session forked = session.fork();
        forked.close();
        session.close();
        try
        {
            session.close();
            fail("a second close must be refused");
        }
        catch (ReportMartException e)
        {
            // The refused second close carries the resource string EXEC_003 as its message.
            assertEquals(RM.getResourceManager().getString("EXEC_003"), e.getMessage());
        }
    }

    @Test
    public void cssTokenLoginOverSeveralGsms() throws Exception
    {
        int port = s_server.getPort();
        Session session = SessionFactory.getInstance("admin", "admin", "localhost", port);
        // as ConnectionMenu's "CSS Token, MULTIPLE GSMs" choice calls it
        Session css = SessionFactory.getInstance(session.getCSSToken(), "localhost;127.0.0.1", port + ";" + port);
        assertEquals("admin", css.getUser().getName());
        css.close();
        session.close();
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception
    {
        try
        {
            SessionFactory.getInstance("admin", "wrong", "localhost", s_server.getPort());
            fail("a wrong password must be refused");
        }
        catch (ReportMartException e)
        {
            assertTrue(e.getMessage(), e.getMessage().indexOf("wrong user name or password") >= 0);
        }
    }

    @Test
    public void noServerIsAConnectionError() throws Exception
    {
        // Binding to port 0 and closing at once leaves a port that was just free, so most likely
        // nothing listens there.
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        try
        {
            SessionFactory.getInstance("admin", "admin", "localhost", port);
            fail("nothing listens there");
        }
        catch (ReportMartException e)
        {
            assertTrue(e.getMessage(), e.getMessage().indexOf("no server answers") >= 0);
        }
    }
}
