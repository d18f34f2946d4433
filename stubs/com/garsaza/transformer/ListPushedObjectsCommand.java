package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListPushedObjectsCommand,
 * which is not shipped with this project: answers with the summaries of the stored
 * objects marked as pushed, ordered by name.
 */
public class ListPushedObjectsCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public ListPushedObjectsCommand()
    {
    }

    public Object run(StandInSession session) throws Exception
    {
        java.util.Vector all = StandInRepository.sorted(session.getStore(), ControlledContainer.class);
        ResultVector rc = new ResultVector();
        for (int i = 0; i < all.size(); i++)
        {
            ControlledContainer c = (ControlledContainer) all.elementAt(i);
            if (c.isPushed())
                rc.addElement(c.mini(-1, true));
        }
        return rc;
    }
}
