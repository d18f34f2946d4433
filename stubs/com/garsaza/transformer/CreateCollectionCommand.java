package com.garsaza.transformer;

/**
 * Part of the stand-in server that replaces the report repository server: a command the real
 * library has under another name, which no line of the project names: stores, in the session's current folder, a
 * collection whose first version holds the given versions of other documents, in order;
 * answers with it.
 */
public class CreateCollectionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;
    private final String m_description;
    private final ContainerVersion[] m_members;

    public CreateCollectionCommand(String name, String description, ContainerVersion[] members)
    {
        m_name = name;
        m_description = description;
        m_members = members;
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        VersionedCollection vc = new VersionedCollection();
        vc.setDescription(m_description);
        StandInRepository.place(session, vc, m_name);
        CollectionVersion v = new CollectionVersion();
        for (int i = 0; i < m_members.length; i++)
        {
            ContainerVersion member = StandInRepository.storedVersion(store, m_members[i]);
            if (i == 0)
                vc.setMetaType(member.m_container.getMetaType());
            v.m_members.addElement(member);
        }
        StandInRepository.addVersion(store, vc, v, null);
        return vc;
    }
}
