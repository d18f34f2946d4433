package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ChangeWebsqribeServletPropertiesCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class ChangeWebsqribeServletPropertiesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public ChangeWebsqribeServletPropertiesCommand(com.garsaza.transformer.WebsqribeServlet arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
