/*
 * A DataObject subtype that declares no members of its own.
 */
package com.garsaza.rm;

public interface Document extends DataObject
{
}
