package com.garsaza.transformer;

/**
 * Part of the stand-in server that replaces the report repository server: the server side of one
 * logged-in client session. It names the user and holds the session's current folder.
 */
public class StandInSession
{
    private final String m_token;
    private final String m_userName;
    private final StandInStore m_store;
    private final StandInServer m_server;
    private Folder m_currentFolder;

    /**
     * @param token null for the requests sent before login
     */
    StandInSession(String token, String userName, StandInStore store, StandInServer server)
    {
        m_token = token;
        m_userName = userName;
        m_store = store;
        m_server = server;
    }

    StandInServer getServer()
    {
        return m_server;
    }

    public String getToken()
    {
        return m_token;
    }

    /**
     * The name of the user this session is logged in as.
     */
    public String getUserName()
    {
        return m_userName;
    }

    public StandInStore getStore()
    {
        return m_store;
    }

    /**
     * The session's current folder; the root folder until one is set.
     */
    public Folder getCurrentFolder()
    {
        return m_currentFolder == null ? m_store.getRootFolder() : m_currentFolder;
    }

    public void setCurrentFolder(Folder folder)
    {
        m_currentFolder = folder;
    }
}
