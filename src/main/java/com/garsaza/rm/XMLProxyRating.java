/*
 * Records a rating's description, icon reference and numeric value from XML; the icon is resolved
 * to a data object only when getIcon is called.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyRating extends XMLProxyRoot implements Rating {

  private static final Hashtable s_methodTable = 
    checkMethodTable( XMLProxyRating.class, 
                      new String[][]  {  {"description",   "setDescription" },
                                         {"icon",          "setIcon"        },
                                         {"value",         "setValue"       }
                                      }
                    );

  protected static final int FLAG_LAST = 512;
  private static int s_sequence=0;

String m_desc=null;
String m_icon=null;
int    m_value = 0;


protected XMLProxyRating(String id) {
  super(id);
}


public XMLProxyRating(String idref, Attributes attr, ImportPolicy ipol)
{
  // Ids come from a shared counter, so the first rating made gets "$Ratings:1".
  super("$Ratings:" + (++s_sequence), idref, attr, ipol, s_methodTable);
}


protected XMLProxyRating(String id, String idref, Attributes attr, ImportPolicy ipol, Hashtable table)
{
  super(id, idref, attr, ipol, mergeTables(s_methodTable,table));
}



public String getDescription()
{
  return m_desc;
}

public void setDescription( String desc) {
  m_desc = desc;
}
  void setDescription( XMLProxyRoot desc ) {
    setDescription(desc==null ? (String)null : desc.toString() );
  }

public DataObject getIcon()
{
  return s_resolver.resolveData(m_icon);
}

public void setIcon(DataObject icon)
{
  // Stores the object ID, whereas the XML setter below stores an idref or, failing that, the UUID.
  m_icon = icon.getObjectID().toString();
}
 void setIcon( XMLProxyRoot icon ) {
   if( icon != null ){
   m_icon = icon.m_idref;
   // Falls back to the element's own UUID only when it carries no idref.
   if ( m_icon == null) m_icon = icon.getUUID().toString();
   }
   else m_icon = null;
 }

public int getValue()
{
  return m_value;
}

public void setValue(int value)
{
  m_value = value;
}
 void setValue( XMLProxyRoot val ) {
   // A missing element gives 0; text that is not an integer throws NumberFormatException.
   setValue(val==null ? 0: new Integer(val.toString()).intValue());
 }

  public void extractMethods(XMLContext ctx ) {
    super.extractMethods( ctx );
    ctx.extractMethods(XMLProxyRating.class);
  }

}
