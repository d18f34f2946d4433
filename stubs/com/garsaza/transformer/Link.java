package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Link,
 * which is not shipped with this project: a stored link, in one folder, to an object stored
 * elsewhere.
 */
public class Link
    extends com.garsaza.transformer.ControlledContainer
{
    private final Identifier m_referenced;
    private final ContainerType m_referencedType;

    Link(ControlledContainer referenced)
    {
        m_referenced = Identifier.createIdentifier(referenced.getIdentifier());
        m_referencedType = ContainerType.of(referenced);
    }

    /**
     * @return the identifier of the object this link points to
     */
    public Object getReferencedContainer()
    {
        return m_referenced;
    }

    Identifier getReferencedID()
    {
        return m_referenced;
    }

    MiniContainer mini(int max, boolean newestFirst)
    {
        return new MiniLink(this);
    }

    ContainerType getReferencedType()
    {
        return m_referencedType;
    }
}
