package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CollectionVersion,
 * which is not shipped with this project: one version of a collection: the versions of other
 * stored documents it holds, in order.
 */
public class CollectionVersion
    extends com.garsaza.transformer.ContainerVersion
{
    /** The member versions; the server adds versions of any kind of document here. */
    final Vector m_members = new Vector();

    public void add(com.garsaza.transformer.DataContainerVersion member)
    {
        m_members.addElement(member);
    }

    public com.garsaza.transformer.ContainerVersion getContainerVersion(int index)
    {
        return (ContainerVersion) m_members.elementAt(index);
    }

    public com.garsaza.transformer.ContainerVersion[] getContainerVersions()
    {
        ContainerVersion[] rc = new ContainerVersion[m_members.size()];
        m_members.copyInto(rc);
        return rc;
    }

    public void remove(int index)
    {
        m_members.removeElementAt(index);
    }

    public void removeAll()
    {
        m_members.removeAllElements();
    }

    public int size()
    {
        return m_members.size();
    }
}
