package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ProductDef,
 * which is not shipped with this project: only the members the project calls.
 */
public class ProductDef
    implements com.garsaza.transformer.Transferable
{
    private String m_name;

    private ProductDef(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final ProductDef BRIO_QUERY_PRODUCT = new ProductDef("BRIO_QUERY_PRODUCT");
}
