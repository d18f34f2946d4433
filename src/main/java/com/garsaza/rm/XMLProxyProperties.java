/*
 * Collects key/value pairs from a properties element during XML import: setKey and setValue buffer
 * the latest key and value, and each Property element commits them as one pair to a growing array.
 * The lookup methods read only the first m_current entries, whatever the array's capacity.
 */
package com.garsaza.rm;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import org.xml.sax.Attributes;

public class XMLProxyProperties extends XMLProxyRoot {

  private static final Hashtable s_methodTable =
    checkMethodTable( XMLProxyProperties.class,
                      new String[][]  {  {"size",        "setSize"   },
                                         {"property",    "setProperty"    },
                                         {"key",         "setKey"    },
                                         {"value",       "setValue"  }
                                      }
                    );


  private static int s_sequence=0;
  /**
   * Count of stored pairs; slots from here to the end of the array are spare capacity.
   */
  private int m_current = 0;
  String[][] m_elements = new String[0][];
  XMLProxyRoot m_key = null;
  XMLProxyRoot m_value = null;

public XMLProxyProperties( String idref, Attributes attr, ImportPolicy ipol ) {
  super("$Property:" + (++s_sequence), idref, attr, ipol, s_methodTable);
}

protected XMLProxyProperties( String id, String idref, Attributes attr, ImportPolicy ipol, Hashtable table)
{
  super(id, idref, attr, ipol, mergeTables(s_methodTable,table));
}

void setSize( XMLProxyRoot sz ) {
  // The declared size is checked for format only; storage grows as
  // properties arrive.
  Integer.parseInt( sz.toString() );
  // Also discards any pairs stored before, so a size element after properties leaves the list
  // empty.
  m_elements = new String[0][];
  m_current = 0;
}

void setProperty( XMLProxyRoot p ) {
  // The DTD has
  // <!ELEMENT Property (Key, Value)>
  // but a Value may be left out, so several keys can be seen before
  // a matching Value. Only complete key/value pairs are stored.
  if( ( m_key != null ) && ( m_value != null ) ) {
    if( m_current >= m_elements.length ) {
      // Capacity doubles from a start of four: the first pair grows the array from 0 to 4 slots,
      // the fifth from 4 to 8.
      String[][] grown = new String[Math.max( m_elements.length * 2, 4 )][];
      System.arraycopy( m_elements, 0, grown, 0, m_current );
      m_elements = grown;
    }
    m_elements[m_current] = new String[2];
    m_elements[m_current][0] = m_key.toString();
    m_elements[m_current][1] = m_value.toString();
    m_current++;
  }
  m_key = null;  // Done with key.
  m_value = null;  // Done with value.
}

void setKey( XMLProxyRoot key ) {
  m_key   = key;
}

void setValue( XMLProxyRoot value ) {
  m_value = value;
}

public String keyAt(int i) throws IndexOutOfBoundsException {
  // Bounds are checked against the stored count, not the array length, so an index into spare
  // capacity is rejected.
  if( i < 0 || i >= m_current ) throw new IndexOutOfBoundsException( String.valueOf( i ) );
  return  m_elements[i][0];
}

public String valueAt(int i) throws IndexOutOfBoundsException {
  if( i < 0 || i >= m_current ) throw new IndexOutOfBoundsException( String.valueOf( i ) );
  return m_elements[i][1];
}

int size() {
  return m_current;
}

protected boolean isReferenceable() {
  return false; // usually not.
}

public String getProperty(String key) {

  // Linear search; if a key was stored twice, the first stored value is returned.
  for (int i=0; i< m_current; i++)
  {
    if( m_elements[i][0].equals( key ) ) {
      return m_elements[i][1];
    }
  }

  return null;

}

public String getProperty(String key, String def) {

  String result = getProperty( key );
  return result == null ? def : result;
}

public Enumeration propertyNames() {

  String[] keyList = new String[m_current];
  for (int i=0; i<keyList.length; i++) {
    keyList[i] = m_elements[i][0];
  }

  return Enumerator.getInstance(keyList);
}

Properties getProperties() {
  Properties prop = new Properties();
  // Later pairs are put over earlier ones, so for a duplicate key the Properties object holds the
  // last value.
  for (int i=0; i<m_current; i++) {
    prop.put(m_elements[i][0], m_elements[i][1] );
  }
  return prop;
}
}
