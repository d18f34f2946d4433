/*
 * Subtype of Link that adds no methods of its own.
 */
package com.garsaza.rm;

public interface LinkObject
	extends Link
{
}
