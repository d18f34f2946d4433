package com.brio.one.common;

/**
 * Stand-in for the outside library type com.brio.one.common.Uuid,
 * which is not shipped with this project: an identifier held as its string form.
 */
public class Uuid implements java.io.Serializable
{
    public static final Uuid NULL_UUID = new Uuid("00000000-0000-0000-0000-000000000000");

    private final String m_value;

    public Uuid(String value)
    {
        m_value = value;
    }

    /**
     * The identifier whose string form is the given text.
     */
    public static com.brio.one.common.Uuid createUuid(String value)
    {
        return new Uuid(value);
    }

    /**
     * A new random identifier, for the objects the stand-in server creates.
     */
    public static com.brio.one.common.Uuid newUuid()
    {
        return new Uuid(java.util.UUID.randomUUID().toString());
    }

    public static boolean isNullUuid(com.brio.one.common.Uuid uuid)
    {
        return uuid == null || NULL_UUID.equals(uuid);
    }

    public boolean equals(Object other)
    {
        return other instanceof Uuid && m_value.equals(((Uuid) other).m_value);
    }

    public int hashCode()
    {
        return m_value.hashCode();
    }

    public String toString()
    {
        return m_value;
    }
}
