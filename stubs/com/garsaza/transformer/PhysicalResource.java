package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.PhysicalResource,
 * which is not shipped with this project: a named place job output can be sent to; type 0 is a
 * printer, type 1 an output directory (local or on an FTP site).
 */
public class PhysicalResource
    extends com.garsaza.transformer.Persistent
{
    static final int PRINTER = 0;
    static final int OUTPUT_DIRECTORY = 1;

    private final String m_name;
    private String m_description;
    private final int m_type;

    PhysicalResource(String name, String description, int type) throws InvalidNameException
    {
        if (name == null || name.trim().length() == 0)
            throw new InvalidNameException("a physical resource needs a name");
        m_name = name;
        m_description = description;
        m_type = type;
    }

    public String getDescription()
    {
        return m_description;
    }

    public String getName()
    {
        return m_name;
    }

    public int getType()
    {
        return m_type;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }
}
