package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreatePhysicalResourceCommand,
 * which is not shipped with this project: adds a printer (type 0) or an output
 * directory (type 1), or an output directory on an FTP site; names are unique. Answers with the
 * resource.
 */
public class CreatePhysicalResourceCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final PhysicalResource m_resource;

    /**
     * @param name the resource's name
     * @param second the printer's description for type 0; the directory for type 1
     * @param third the printer's name for type 0; the directory's description for type 1
     * @param type 0 for a printer, 1 for an output directory
     */
    public CreatePhysicalResourceCommand(String name, String second, String third, int type) throws com.garsaza.transformer.BadParameterException, com.garsaza.transformer.InvalidNameException
    {
        if (type == PhysicalResource.PRINTER)
            m_resource = new PrinterPhysicalResource(name, second, third);
        else if (type == PhysicalResource.OUTPUT_DIRECTORY)
            m_resource = new OutputDirectoryPhysicalResource(name, third, second);
        else
            throw new BadParameterException("unknown physical resource type " + type);
    }

    /**
     * An output directory on an FTP site.
     *
     * @param secure and its options: not supported by the stand-in, which keeps the plain site
     */
    public CreatePhysicalResourceCommand(String name, String directory, String description, String host, String user, String password, boolean secure, String options) throws com.garsaza.transformer.BadParameterException, com.garsaza.transformer.InvalidNameException
    {
        OutputDirectoryPhysicalResource dir = new OutputDirectoryPhysicalResource(name, description, directory);
        dir.setDirOnFTPSite(true);
        dir.setHostName(host);
        dir.setUsername(user);
        dir.setPassword(password);
        m_resource = dir;
    }

    public Object run(StandInSession session) throws Exception
    {
        java.util.Vector all = session.getStore().list(PhysicalResource.class);
        for (int i = 0; i < all.size(); i++)
        {
            if (((PhysicalResource) all.elementAt(i)).getName().equals(m_resource.getName()))
                throw new TransformerException("physical resource " + m_resource.getName() + " already exists");
        }
        session.getStore().put(m_resource);
        return m_resource;
    }
}
