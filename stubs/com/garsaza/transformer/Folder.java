package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Folder,
 * which is not shipped with this project: a folder of the repository.
 */
public class Folder
    extends com.garsaza.transformer.ControlledContainer
    implements com.garsaza.transformer.FolderInf
{
    /**
     * @param name the folder's name; "/" for the root
     * @param parent the parent folder, or null for the root
     */
    public Folder(String name, Identifier parent)
    {
        m_name = name;
        m_parentFolder = parent;
    }

    public void print()
    {
        System.out.println("Folder " + m_name + " (" + m_identifier + ")");
    }
}
