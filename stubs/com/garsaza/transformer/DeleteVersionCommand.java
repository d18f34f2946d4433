package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.DeleteVersionCommand,
 * which is not shipped with this project: removes one version of a stored object, with
 * its content.
 */
public class DeleteVersionCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final ContainerVersion m_version;

    public DeleteVersionCommand(com.garsaza.transformer.ContainerVersion version)
    {
        m_version = version;
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        ContainerVersion stored = StandInRepository.storedVersion(store, m_version);
        ControlledContainer c = stored.m_container;
        store.table(StandInRepository.DATA).remove(StandInRepository.dataKey(c, stored));
        c.m_versions.removeElement(stored);
        c.m_lastModified = new java.util.Date();
        return null;
    }
}
