/*
 * Read-only view of a product's name and description.
 */
package com.garsaza.rm;

public interface Product extends RMBase{

    public abstract String getName();

    public abstract String getDescription();
}
