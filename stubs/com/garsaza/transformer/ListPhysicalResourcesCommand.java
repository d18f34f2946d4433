package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ListPhysicalResourcesCommand,
 * which is not shipped with this project: answers with the physical resources
 * (of one type, when given), ordered by name.
 */
public class ListPhysicalResourcesCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final int m_type;

    public ListPhysicalResourcesCommand()
    {
        m_type = -1;
    }

    /**
     * @param type 0 for printers, 1 for output directories
     */
    public ListPhysicalResourcesCommand(int type) throws com.garsaza.transformer.BadParameterException
    {
        if (type != PhysicalResource.PRINTER && type != PhysicalResource.OUTPUT_DIRECTORY)
            throw new BadParameterException("unknown physical resource type " + type);
        m_type = type;
    }

    public Object run(StandInSession session) throws Exception
    {
        java.util.Vector all = StandInRepository.sorted(session.getStore(), PhysicalResource.class);
        ResultVector rc = new ResultVector();
        for (int i = 0; i < all.size(); i++)
        {
            if (m_type == -1 || ((PhysicalResource) all.elementAt(i)).getType() == m_type)
                rc.addElement(all.elementAt(i));
        }
        return rc;
    }
}
