package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniContainer,
 * which is not shipped with this project: the summary of one stored container that queries and
 * listings answer with: its identifier, folder, name, type and owner. It is a container itself
 * (the SQR program loader reads the names of the programs a query finds as containers).
 */
public class MiniContainer
    extends com.garsaza.transformer.Container
    implements com.garsaza.transformer.Transferable
{
    protected Identifier m_parentFolder;
    protected ContainerType m_type;
    protected MetaType m_metaType;
    protected String m_owner;

    protected MiniContainer()
    {
    }

    /**
     * The summary of the given stored container.
     */
    protected MiniContainer(ControlledContainer container)
    {
        m_identifier = Identifier.createIdentifier(container.getIdentifier());
        m_parentFolder = container.getParentFolder();
        m_name = container.getName();
        m_type = ContainerType.of(container);
        m_metaType = container.getMetaType();
        m_owner = container.getOwner();
        m_dateCreated = container.getDateCreated();
    }

    public com.garsaza.transformer.Identifier getIdentifier()
    {
        return (Identifier) m_identifier;
    }

    /**
     * @return the identifier of the folder the container is in, or null for the root folder
     */
    public Object getParentFolder()
    {
        return m_parentFolder;
    }

    public String toString()
    {
        return m_name + " (" + m_identifier + ")";
    }
}
