package com.garsaza.transformer;

import com.brio.one.common.Uuid;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Persistent,
 * which is not shipped with this project: anything the server stores under an identifier.
 * Copies travel between the stand-in server and its clients by serialization.
 */
public class Persistent
    implements com.garsaza.transformer.Transferable
{
    protected Uuid m_identifier;
    protected boolean m_pushed;

    /**
     * A new object with a fresh identifier.
     */
    public Persistent()
    {
        m_identifier = new Identifier(Uuid.newUuid().toString());
    }

    public com.brio.one.common.Uuid getIdentifier()
    {
        return m_identifier;
    }

    public boolean isPushed()
    {
        return m_pushed;
    }

    public void setPushed(boolean pushed)
    {
        m_pushed = pushed;
    }
}
