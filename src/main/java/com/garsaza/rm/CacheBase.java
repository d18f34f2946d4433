/*
 * Gives do-nothing defaults for every Cache operation, where get, remove and keys return null, so
 * subclasses override only what they actually store; it keeps a type label from construction and a
 * name set later.
 */
package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

public abstract class CacheBase implements Cache, Message
{
  private static Log log = (Log) LoggerHelper.getLogger(CacheBase.class);

  protected static String NL = System.getProperty("line.separator", "\n");

  protected String m_type;

  String m_name;

  public CacheBase(String type)
  {
    // This value is overwritten on the next line, so m_type ends up as whatever the caller passed,
    // null included.
    m_type = "base";

    m_type = type;
    log.debug(type);
  }

  public void init()
  {
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public void term()
  {
  }

  public Object get(String key)
  {
    return null;
  }

  public void put(String key, Object value)
  {
  }

  public Object remove(String key)
  {
    return null;
  }

  public Enumeration keys()
  {
    return null;
  }

  public void stats(OutputStream out) throws IOException
  {
  }
}
