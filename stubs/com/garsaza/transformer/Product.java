package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Product,
 * which is not shipped with this project: a product whose programs the server runs, with the
 * format of their main output.
 */
public class Product
    extends com.garsaza.transformer.Persistent
{
    private final String m_name;
    private final String m_description;
    private final String m_outputFormat;

    /**
     * @param identifier a fixed identifier (see ProductDef), or null for a new one
     */
    Product(Identifier identifier, String name, String description, String outputFormat)
    {
        if (identifier != null)
            m_identifier = identifier;
        m_name = name;
        m_description = description;
        m_outputFormat = outputFormat;
    }

    public String getDescription()
    {
        return m_description;
    }

    public String getName()
    {
        return m_name;
    }

    public String getPrimaryOutputFileFormat()
    {
        return m_outputFormat;
    }
}
