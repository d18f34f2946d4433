package com.garsaza.transformer;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.UUIDVector,
 * which is not shipped with this project: a list of object identifiers in their string form.
 */
public class UUIDVector
    implements com.garsaza.transformer.Transferable
{
    private final Vector m_ids = new Vector();

    public UUIDVector()
    {
    }

    public void addElement(String id)
    {
        m_ids.addElement(id);
    }

    /**
     * @return the identifiers, in the order they were added
     */
    public Vector elements()
    {
        return m_ids;
    }
}
