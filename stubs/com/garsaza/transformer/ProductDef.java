package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ProductDef,
 * which is not shipped with this project: the fixed identifiers of the products the server
 * knows; BQYJobImpl finds the query tool's product by comparing a product's identifier with
 * BRIO_QUERY_PRODUCT.
 */
public class ProductDef
    implements com.garsaza.transformer.Transferable
{
    public static final Identifier BRIO_QUERY_PRODUCT = new Identifier("BRIO_QUERY_PRODUCT");

    private ProductDef()
    {
    }
}
