package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.PublisherRating,
 * which is not shipped with this project: one of the domain's ratings that a publisher gives a
 * query document or job ("stars"): its number, name, description and icon.
 */
public class PublisherRating
    implements com.garsaza.transformer.Transferable
{
    private String m_description;
    private com.garsaza.transformer.MiniContainer m_icon;
    private String m_name;
    private int m_value;

    public PublisherRating(int value, String name, String description)
    {
        m_value = value;
        m_name = name;
        m_description = description;
    }

    public String getDescription()
    {
        return m_description;
    }

    public com.garsaza.transformer.MiniContainer getIcon()
    {
        return m_icon;
    }

    public String getName()
    {
        return m_name;
    }

    public int getValue()
    {
        return m_value;
    }

    public void setDescription(String arg0)
    {
        m_description = arg0;
    }

    public void setIcon(com.garsaza.transformer.MiniContainer arg0) throws com.garsaza.transformer.BadParameterException
    {
        m_icon = arg0;
    }

    public void setName(String arg0)
    {
        m_name = arg0;
    }
}
