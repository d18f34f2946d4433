package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ChangeWebsqribeServletPropertiesCommand,
 * which is not shipped with this project: stores the changed settings of
 * a web client servlet.
 */
public class ChangeWebsqribeServletPropertiesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final WebsqribeServlet m_servlet;

    public ChangeWebsqribeServletPropertiesCommand(com.garsaza.transformer.WebsqribeServlet servlet)
    {
        m_servlet = servlet;
    }

    public Object run(StandInSession session) throws Exception
    {
        java.util.Hashtable servlets = session.getStore().table(StandInRepository.SERVLETS);
        if (!servlets.containsKey(m_servlet.getKey()))
            throw new TransformerException("no servlet " + m_servlet.getName());
        servlets.put(m_servlet.getKey(), m_servlet);
        return m_servlet;
    }
}
