/*
 * Defines a named store of objects keyed by strings, with init and term lifecycle hooks, key
 * enumeration and statistics written to an output stream.
 */
package com.garsaza.rm;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

// The cache interface
public interface Cache
{
  public void init();

  public void term();

  public void setName(String name);

  public String getName();

  public Object get(String key);

  public void put(String key, Object value);

  public Object remove(String key);

  public Enumeration keys();

  public void stats(OutputStream out) throws IOException;
}
