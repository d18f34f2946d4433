package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Group,
 * which is not shipped with this project: a group of the server as objects name it (in their
 * containers), built from the directory's group record or from its name alone.
 */
public class Group
    implements com.garsaza.transformer.Transferable
{
    private final String m_name;
    private final com.brio.one.services.authentication.SubjectGroup m_subjectGroup;

    public Group(com.brio.one.services.authentication.SubjectGroup group)
    {
        m_subjectGroup = group;
        m_name = group.getName();
    }

    public Group(String name)
    {
        m_subjectGroup = null;
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * @return the directory's group record, or null for a group built from its name
     */
    public com.brio.one.services.Resource getSubjectGroup()
    {
        return m_subjectGroup;
    }

    public void print()
    {
        System.out.println("group: " + m_name + (m_subjectGroup == null ? "" : " (" + m_subjectGroup.getCSSIdentity() + ")"));
    }
}
