/*
 * Base for index-based enumerations. getInstance picks a Vector-backed or array-backed subclass,
 * and m_idx is the shared cursor starting at zero.
 */
package com.garsaza.rm;

import java.util.Enumeration;
import java.util.Vector;

public abstract class Enumerator implements Enumeration {
	
	protected int m_idx = 0;
 	
 	static Enumerator getInstance(Vector v) {
 		return new VectorEnumerator(v);
 	}

 	static Enumerator getInstance(Object[] objects) {
 		return new ArrayEnumerator(objects);
 	}

 	Enumerator() {
 	}

	
}
