package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ContainerPathName,
 * which is not shipped with this project: a stored object's identifier and its full path in the
 * folder tree, such as "/reports/sales.txt".
 */
public class ContainerPathName
    implements com.garsaza.transformer.Transferable
{
    private final Identifier m_identifier;
    private final String m_path;

    ContainerPathName(Identifier identifier, String path)
    {
        m_identifier = identifier;
        m_path = path;
    }

    public String getFullPathName()
    {
        return m_path;
    }

    public Object getIdentifier()
    {
        return m_identifier;
    }
}
