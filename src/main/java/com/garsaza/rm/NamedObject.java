package com.garsaza.rm;

/**
 * Declares only getName; nothing here says a name is unique or non-null.
 */
public interface NamedObject {

    /**
     * Returns the name of the object.
     */
    public String getName();

}
