package com.garsaza.transformer;

import com.brio.one.common.Uuid;

/**
 * Stand-in for the outside library type com.garsaza.transformer.JobCycle,
 * which is not shipped with this project: one cycle of a job (a named run with its own output
 * folder). Its identifier is its uuid; a cycle has none until one is given to it.
 */
public class JobCycle
    implements com.garsaza.transformer.Transferable
{
    private String m_name;
    private Identifier m_folderUUID;
    private Identifier m_identifier;

    public JobCycle()
    {
    }

    /**
     * @param name the cycle's name
     * @param folderUUID the folder its output goes to
     */
    public JobCycle(String name, com.garsaza.transformer.Identifier folderUUID)
    {
        m_name = name;
        m_folderUUID = folderUUID;
    }

    public com.garsaza.transformer.Identifier getFolderUUID()
    {
        return m_folderUUID;
    }

    public com.garsaza.transformer.Identifier getIdentifier()
    {
        return m_identifier;
    }

    public String getName()
    {
        return m_name;
    }

    public com.brio.one.common.Uuid getUuid()
    {
        return m_identifier;
    }

    public void setFolderUUID(com.garsaza.transformer.Identifier folderUUID)
    {
        m_folderUUID = folderUUID;
    }

    public void setIdentifier(com.garsaza.transformer.Identifier identifier)
    {
        m_identifier = identifier;
    }

    public void setName(String name)
    {
        m_name = name;
    }
}
