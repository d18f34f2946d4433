package com.garsaza.rm;

import java.util.Enumeration;

/**
 * Read-only view of a result list; mutators exist only on QueryVectorImpl.
 */
public interface QueryVector extends RMBase {
    /**
     * Returns the component at the specified index.
     * @return Object at specified index.
     */
    public Object elementAt(int index);


    /**
     * Returns true if there are no elements in the vector, otherwise false
     */
    public boolean isEmpty();


    /**
     * Returns the number of elements in vector
     */
    public int size();


    /**
     * Returns the enumeration of the vector.
     */
    public Enumeration elements();
}
