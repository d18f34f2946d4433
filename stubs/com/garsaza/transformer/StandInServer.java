package com.garsaza.transformer;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;

import com.brio.one.common.BaseException;
import com.brio.one.common.ConnectionException;
import com.brio.one.common.NetAddress;

/**
 * Stand-in for the report repository server, which is not part of this project. One process
 * holds all state in memory (StandInStore) for as long as it runs, and listens on a loopback
 * port. Clients send it one serialized request per connection, with the token of their session,
 * and get back the serialized result or exception.
 *
 * Start: java -cp target/classes com.garsaza.transformer.StandInServer [PORT]   (default 6800)
 */
public class StandInServer
{
    public static final int DEFAULT_PORT = 6800;

    private final ServerSocket m_socket;
    private final StandInStore m_store = new StandInStore();
    private final Hashtable m_sessions = new Hashtable();
    private int m_nextToken;

    /**
     * Listens on the given loopback port; 0 takes a free one.
     */
    public StandInServer(int port) throws java.io.IOException
    {
        m_socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int getPort()
    {
        return m_socket.getLocalPort();
    }

    public static void main(String[] args) throws Exception
    {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.err.println("stand-in server listening on port " + server.getPort());
        server.serve();
    }

    /**
     * Starts serving on a background thread, for tests.
     */
    public StandInServer start()
    {
        Thread t = new Thread(new Runnable()
        {
            public void run()
            {
                serve();
            }
        }, "stand-in server");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void stop() throws java.io.IOException
    {
        m_socket.close();
    }

    /**
     * Accepts connections until the socket is closed, each on its own thread.
     */
    public void serve()
    {
        while (!m_socket.isClosed())
        {
            try
            {
                final Socket s = m_socket.accept();
                Thread t = new Thread(new Runnable()
                {
                    public void run()
                    {
                        handle(s);
                    }
                }, "stand-in request");
                t.setDaemon(true);
                t.start();
            }
            catch (java.io.IOException e)
            {
                // closed: the loop ends
            }
        }
    }

    private void handle(Socket s)
    {
        try
        {
            ObjectInputStream in = new ObjectInputStream(s.getInputStream());
            String token = (String) in.readObject();
            StandInRequest request = (StandInRequest) in.readObject();
            Object result;
            Throwable error = null;
            try
            {
                synchronized (m_store)
                {
                    result = request.run(token == null ? new StandInSession(null, null, m_store, this) : session(token));
                }
            }
            catch (Throwable t)
            {
                result = null;
                error = t;
            }
            ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
            out.writeObject(result);
            out.writeObject(error);
            out.flush();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                s.close();
            }
            catch (java.io.IOException e)
            {
            }
        }
    }

    private StandInSession session(String token) throws BaseException
    {
        StandInSession rc = (StandInSession) m_sessions.get(token);
        if (rc == null)
            throw new BaseException("invalid or released session token");
        return rc;
    }

    /**
     * Opens a session for the user and returns its token and its CSS token.
     */
    String[] openSession(String userName)
    {
        String token = "session-" + (++m_nextToken) + "-" + com.brio.one.common.Uuid.newUuid();
        m_sessions.put(token, new StandInSession(token, userName, m_store, this));
        String css = "css-" + token;
        m_store.table("cssTokens").put(css, userName);
        return new String[] {token, css};
    }

    void closeSession(String token)
    {
        m_sessions.remove(token);
    }

    boolean isOpen(String token)
    {
        return m_sessions.containsKey(token);
    }

    /**
     * Client side: sends one request to the server at the address and returns its result, or
     * throws the exception it raised. A server that cannot be reached gives ConnectionException.
     */
    public static Object call(NetAddress address, String token, StandInRequest request) throws Exception
    {
        Socket s;
        try
        {
            s = new Socket(address.getHostAddress(), address.getPort());
        }
        catch (java.io.IOException e)
        {
            throw new ConnectionException("cannot connect to " + address + ": " + e.getMessage());
        }
        try
        {
            ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
            out.writeObject(token);
            out.writeObject(request);
            out.flush();
            ObjectInputStream in = new ObjectInputStream(s.getInputStream());
            Object result = in.readObject();
            Throwable error = (Throwable) in.readObject();
            if (error instanceof Exception)
                throw (Exception) error;
            if (error != null)
                throw (Error) error;
            return result;
        }
        finally
        {
            s.close();
        }
    }

    /**
     * Logs in by name and password, or by a CSS token that an earlier login handed out, and
     * returns the new session's token and CSS token.
     */
    public static class Login implements StandInRequest
    {
        private final String m_name;
        private final String m_password;
        private final String m_cssToken;

        public Login(String name, String password, String cssToken)
        {
            m_name = name;
            m_password = password;
            m_cssToken = cssToken;
        }

        public Object run(StandInSession session) throws Exception
        {
            StandInStore store = session.getStore();
            String user = m_cssToken != null ? (String) store.table("cssTokens").get(m_cssToken) : m_name;
            if (m_cssToken == null && !store.checkPassword(m_name, m_password))
                throw new AuthenticationException("login refused for " + m_name + ": wrong user name or password");
            if (user == null || store.getUser(user) == null)
                throw new AuthenticationException("login refused: invalid CSS token");
            return session.getServer().openSession(user);
        }
    }

    /**
     * Opens another session for the user of the calling session.
     */
    public static class Fork implements StandInRequest
    {
        public Object run(StandInSession session) throws Exception
        {
            return session.getServer().openSession(session.getUserName());
        }
    }

    /**
     * Ends the calling session.
     */
    public static class Release implements StandInRequest
    {
        public Object run(StandInSession session) throws Exception
        {
            session.getServer().closeSession(session.getToken());
            return null;
        }
    }

    /**
     * Answers whether a session token is still open.
     */
    public static class IsValid implements StandInRequest
    {
        private final String m_token;

        public IsValid(String token)
        {
            m_token = token;
        }

        public Object run(StandInSession session) throws Exception
        {
            return Boolean.valueOf(session.getServer().isOpen(m_token));
        }
    }

    /**
     * Answers with nothing: the server is there.
     */
    public static class Ping implements StandInRequest
    {
        public Object run(StandInSession session) throws Exception
        {
            return null;
        }
    }

    /**
     * Answers with the record of the calling session's user.
     */
    public static class CurrentSubject implements StandInRequest
    {
        public Object run(StandInSession session) throws Exception
        {
            return session.getStore().getUser(session.getUserName());
        }
    }
}
