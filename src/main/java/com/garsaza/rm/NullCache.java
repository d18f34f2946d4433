/*
 * Subclass of CacheBase that adds nothing but passing "null" to its constructor.
 */
package com.garsaza.rm;

class NullCache extends CacheBase {

    NullCache() {
        super("null");
    }
}
