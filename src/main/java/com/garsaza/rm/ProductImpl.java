/*
 * Keeps a transformer Product as its persistent object, set by the protected constructor; both
 * getters read through _getTAPIProduct, which casts it back.
 */
package com.garsaza.rm;

public class ProductImpl extends RMBaseImpl implements Product  {
    protected ProductImpl(com.garsaza.transformer.Product taProduct)
    {
        setPersistent(taProduct);
    }
    com.garsaza.transformer.Product _getTAPIProduct()
    {
        return (com.garsaza.transformer.Product)getPersistent();
    }
    public String getName() {
        return _getTAPIProduct().getName();
    }
    public String getDescription() {
        return _getTAPIProduct().getDescription();
    }
}
