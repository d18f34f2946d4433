package com.garsaza.transformer;

/**
 * Part of the stand-ins for outside library types, not such a type itself: the common base of the
 * stand-in constant classes (typesafe enumerations) in the library's packages. A constant's name is
 * the name of the public static field of its class that holds it. The constants travel between the
 * stand-in server and its clients; a copy resolves to the constant of the same name, so they
 * compare with == as well as equals.
 */
public abstract class StandInEnum
    implements java.io.Serializable
{
    private final String m_name;

    /**
     * @param name the name of the public static field that holds the new constant
     */
    protected StandInEnum(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    /**
     * A copy read from a stream becomes the constant of the same name.
     */
    protected Object readResolve() throws java.io.ObjectStreamException
    {
        try
        {
            return getClass().getField(m_name).get(null);
        }
        catch (Exception e)
        {
            throw new java.io.InvalidObjectException("no constant " + m_name);
        }
    }
}
