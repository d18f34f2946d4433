/*
 * Renders an RMBaseImpl object as indented markup by calling its public no-argument getters
 * through reflection and writing one element for each result that is not null. Arrays, Properties,
 * dates and nested objects each get their own layout. Each context owns a writer over its stream
 * and an indent count. toXML gives a nested object a child context that buffers into a
 * ByteArrayOutputStream and then copies that text into the parent. The getter list for each
 * concrete class is built once, merged by field tag, sorted and cached in static tables that all
 * contexts share, and another static table maps each object's key to a generated flag and a UUID.
 */
package com.garsaza.rm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class 
XMLContext
{
  /**
   * Counts the contexts created so far; each new context takes the next value as m_num.
   */
  static int s_num = 0;

  /**
   * Maps the key from generateKeyString to a two-slot array: a Boolean that turns true once the
   * object's own UUID is taken, then the UUID itself.
   */
  private static Hashtable s_idrefs = new Hashtable();
  private static Hashtable s_idClass = new Hashtable();

  /**
   * Caches, per class, its own declared methods that qualify as getters, so reflection over that
   * class runs once.
   */
  private static Hashtable s_classMeths = new Hashtable();
  /**
   * Caches, per concrete object class, the merged and sorted getter list; every context for that
   * class shares this same Vector as m_methods.
   */
  private static Hashtable s_calledMeths = new Hashtable();
  private static String s_NL = System.getProperty("line.separator","\n");
  private static String VIRT_LT = XMLOutputStream.VIRT_LT;
  private static String VIRT_GT = XMLOutputStream.VIRT_GT;
  private static String VIRT_AMP = XMLOutputStreamFilter.VIRT_AMP;

  // UTF8 when rmapi.encoding.utf8 is true, otherwise ISO 8859-1
  protected static String s_encoding = new Boolean(System.getProperty("rmapi.encoding.utf8","false")).booleanValue()
                                  ? "UTF8" : "8859_1";

  /**
   * Number of spaces writeStream puts before a line; indent and undent change it in steps of two.
   */
  private int     m_indent;
  private boolean m_recurse;
  private OutputStream m_xmlStream;
  private OutputStreamWriter m_writer;
  private XMLClassDescriptor m_desc;
  private XMLContext m_parent;
  private RMBaseImpl m_rmObj;
  private Vector     m_methods;
  /**
   * Optional wrapper element that toXML sets before process; when it is null no wrapper is written
   * and writeReference derives a tag.
   */
  private String  m_tag;
  /**
   * Read from the system property on each construction; null means no prefix, otherwise tags
   * become prefix:tag.
   */
  private String m_nsPrefix = System.getProperty("rmapi.xml.namespace",null);
  int m_num = s_num++;

  private static String[] s_prefixes = { "is", "get", "has" };

  private final static String GENERATE_MARKUP = "generateMarkup";
  private final static String s_spc = VIRT_AMP +"sp;";


  XMLContext(RMBaseImpl rmObj, XMLContext parent, OutputStream stream, boolean recurse)
    throws IOException
  {
    m_rmObj = rmObj;
    // a top level context writing to a plain stream gets wrapped in a filter
    m_xmlStream = parent == null && !(stream instanceof XMLOutputStream) ? new XMLOutputStreamFilter(stream) : stream;
    // The writer encodes with s_encoding, the same charset writeStream(XMLContext) uses to decode
    // a child's buffer.
    m_writer = new OutputStreamWriter(m_xmlStream, s_encoding);

    m_parent = parent;
    m_recurse = recurse;
    m_desc = XMLClassDescriptor.getInstance(m_rmObj);

    // A child starts at its parent's indent, but later indent or undent calls change only its own
    // copy, never the parent's.
    if (m_parent != null) {
      m_indent = m_parent.m_indent;
    }
    // Runs last because it needs m_rmObj set, and it fills m_methods, which process iterates.
    setCalledMethods();
  }

  // what if they already have a namespace... ??
  // need to check it... ?
  public String
  getNSPrefix()
  {
    return m_nsPrefix;
  }

  /**
   * Renders rmObj in a child context that buffers into memory, using tag as an optional wrapper,
   * then copies the text here. rmObj.m_context points at the child only while it is processed and
   * is restored in finally, so a throw keeps the earlier context and copies nothing.
   */
  void
  toXML(RMBaseImpl rmObj, String tag)
    throws IOException
  {
    XMLContext save = rmObj.m_context;
    XMLContext context = 
      new XMLContext(rmObj,this, new ByteArrayOutputStream(), m_recurse);

    try {
      rmObj.m_context = context;
      context.m_tag = tag;
      context.process();
    } finally {
      rmObj.m_context = save;
    }
    writeStream(context);
  }

  /**
   * Writes the whole element for m_rmObj. An inline object whose descriptor cannot inline becomes
   * one self-closing reference; otherwise the prolog is written, then one entry per cached getter
   * in tag order. The epilog is in finally, so closing tags are written even when something
   * throws, and undent runs only if its matching indent was reached.
   */
  private void
  process()
    throws IOException
  {
    if (m_rmObj.isInline() && !m_desc.canInline()) {
      writeReference();
    } else {
      boolean indent = false;

      try {
        writeProlog();
        indent();
        indent = true;

        for (int i = 0; i < m_methods.size(); i++) {
          Method meth = (Method)m_methods.elementAt(i);
          try {
            generateFieldMarkup(meth);

          } catch(StackOverflowError ex) {
            System.err.println("StackOverflow: " + meth.getName());
            throw ex;
          }
        }
      } finally {
        if (indent) {
          undent();
        }
        writeEpilog();
      }
    }
  }

  void
  indent()
  {
    m_indent += 2;
  }

  void
  undent()
  {
    m_indent -= 2;
  }


  // can make these protected and use only in 'this' class, not child etc !!
  //
  void
  write(char[] buff)
    throws IOException
  {
    // Flushing after each write pushes the encoded bytes into m_xmlStream at once, so a child's
    // ByteArrayOutputStream already holds all its text when toXML reads it.
    try {
      m_writer.write(buff);
      m_writer.flush();
    } catch(OutOfMemoryError e) {
	  // When the text cannot be written for lack of memory, a short note with its length is
	  // written in its place.
	  write("OutOfMemoryError: " + buff.length + " bytes to be written");
    }
  }

  void
  write(String buff)
    throws IOException
  {
    write(buff.toCharArray());
  }
  
  void
  writeNL()
    throws IOException
  {
    write(s_NL.toCharArray());
  }

  void
  writeln(String str)
    throws IOException
  {
    writeStream(str + s_NL);
  }

  void
  writeStream(XMLContext context)
    throws IOException
  {
    // Only contexts made by toXML write to a ByteArrayOutputStream, so only those may be passed
    // here.
    writeStream(((ByteArrayOutputStream)context.m_xmlStream).toString(s_encoding));
  }

  void
  writeStream(String str)
    throws IOException
  {
    // Adds m_indent spaces once, before str; line breaks inside str get no extra padding.
    StringBuffer pad = new StringBuffer();
    for (int i = 0;i < m_indent;i++) {
      pad.append(" ");
    }
    pad.append(str);
    write(pad.toString().toCharArray());
  }

  /**
   * Reads the UUID without marking the entry as used.
   */
  static UUID
  getObjectUUID(RMBaseImpl obj)
  {
    return getObjectUUID(obj,false);
  }

  /**
   * Returns the UUID kept for obj's key. Until the entry is marked, this is the UUID created with
   * the entry; the first call with used true marks it and swaps in obj.internalGetUUID(), which
   * stays for every later call.
   */
  static synchronized UUID
  getObjectUUID(RMBaseImpl obj, boolean used)
  {
    Object[] uuidObj = getObjectUUIDOBJ(obj);
    if (used && uuidObj[0].equals(Boolean.FALSE)) {
      uuidObj[0] = Boolean.TRUE;

      uuidObj[1] = obj.internalGetUUID();
    }
    return (UUID)uuidObj[1];
  }

  static synchronized Object[]
  getObjectUUIDOBJ(RMBaseImpl obj)
  {
    return getObjectUUIDOBJ(generateKeyString(obj));
  }

  /**
   * Creates the entry lazily as {FALSE, new UUID}, so any lookup, even a read through
   * isObjectGenerated, adds the key to s_idrefs.
   */
  static synchronized Object[]
  getObjectUUIDOBJ(String keyString)
  {
    Object[] uuidObj = (Object[])s_idrefs.get(keyString);

    if (uuidObj == null) {
      uuidObj = new Object[2];
      uuidObj[0] = Boolean.FALSE;
      uuidObj[1] = new UUID();
      s_idrefs.put(keyString, uuidObj);
    }
    return uuidObj;
  }

  /**
   * True only after getObjectUUID ran with used true for an object with the same key; on a first
   * lookup it creates the entry and returns false.
   */
  static boolean
  isObjectGenerated(RMBaseImpl obj)
  {
    Object[] uuidObj = getObjectUUIDOBJ(obj);
    return ((Boolean)uuidObj[0]).booleanValue();
  }

  /**
   * Builds the lookup key of an object's UUID entry from its class
   * and its object id, name or string form.
   */
  private static String 
  generateKeyString(RMBaseImpl obj)
  {
    Class c = obj.getClass();
    if (s_idClass.get(new Integer(c.hashCode())) == null) {
      s_idClass.put(new Integer(c.hashCode()), c);
    }
    String key;
    // Example: a NamedObject of a class whose hashCode is 42, named Sales, gets name:42:Sales. The
    // ReportMartEntityImpl test comes first, so an object of both kinds is keyed by its object id,
    // and equal ids, names or strings within one class share an entry.
    if (obj instanceof ReportMartEntityImpl) {

      key = "obj:" + c.hashCode() + ":" + ((ReportMartEntityImpl)obj).getObjectID();

    } else if (obj instanceof NamedObject) {

      key = "name:" + c.hashCode() + ":" + ((NamedObject)obj).getName();

    } else {

      key = "ts:" + c.hashCode() + ":" + obj.toString();
    }
    return key;
  }

  /**
   * Returns how many leading characters to strip to get the field name. It gives 0 for
   * generateMarkup, and the prefix length when the name starts with is, get or has followed by a
   * character that is not lower case. Otherwise it gives -1: getName gives 3 and isOpen 2, while
   * hashCode gives -1 because h follows has.
   */
  static int
  checkMethodName(String methName)
  {
    if (methName.equals(GENERATE_MARKUP)) {
      return 0;
    }

    for (int i = 0; i < s_prefixes.length; i++) {
      if (methName.startsWith(s_prefixes[i]) && methName.length() > s_prefixes[i].length()
          && !Character.isLowerCase(methName.charAt(s_prefixes[i].length()))) {
        return s_prefixes[i].length();
      }
    }
    return -1;
  }

  /**
   * Writes m_rmObj as one self-closing element carrying its attribute text. The three undents and
   * three indents cancel, so the line sits six spaces left of the current level and m_indent ends
   * unchanged. A derived tag is lower-cased whole, prefix included.
   */
  private void
  writeReference()
    throws IOException
  {
    undent();
    undent();
    undent();
    if (m_tag == null) {
      m_tag = (m_nsPrefix != null)
            ? m_nsPrefix + ":" + m_desc.getXMLTag()
            : m_desc.getXMLTag();
      m_tag = m_tag.toLowerCase();
    }
    writeln(VIRT_LT + m_tag +  m_desc.getAttribText(m_rmObj, true) + "/" + VIRT_GT);
    indent();
    indent();
    indent();
  }

  /**
   * Opens the wrapper, if any, four spaces left of the current level, then the descriptor's
   * element. A non-inline object also gets a gendate element stamped with the current time, and
   * the attribute tag is opened last so writeEpilog can close them in reverse.
   */
  private void
  writeProlog()
    throws IOException
  {
    if (m_tag != null) {
      undent();
      undent();

      writeln(VIRT_LT + m_tag + VIRT_GT);
      indent();
    }

    String attribTag = m_desc.getAttribTag();
    if ((m_nsPrefix != null) && (attribTag != null)) {
      attribTag = m_nsPrefix + ":" + attribTag;
    }

    if (m_rmObj.isInline()) {
      indent();
      indent();
    }

    String xmlTag = m_desc.getXMLTag();

    if (xmlTag != null) {
      if (m_nsPrefix != null) {
        xmlTag = m_nsPrefix+ ":" + xmlTag;
      }

      writeln(VIRT_LT + xmlTag + (attribTag == null ? "" : m_desc.getAttribText(m_rmObj, m_rmObj.isInline())) + VIRT_GT);
    }

    if (!m_rmObj.isInline()) {
      indent();

      String gd = (m_nsPrefix != null)
                  ? m_nsPrefix + ":gendate"
                  : "gendate";

      writeln(VIRT_LT + gd + VIRT_GT + XML.normalizeDate(new Date()) + VIRT_LT + "/" + gd + VIRT_GT);
    }

    if (attribTag != null) {
      writeln(VIRT_LT + attribTag + VIRT_GT);
    }
  }

  /**
   * Closes the attribute tag, the descriptor's element and then the wrapper, reading each tag
   * again from the descriptor and m_tag, so these must not change between prolog and epilog.
   */
  private void
  writeEpilog()
    throws IOException
  {
    String attribTag = m_desc.getAttribTag();

    if (attribTag != null) {
      if (m_nsPrefix != null) {
        attribTag = m_nsPrefix+ ":" + attribTag;
      }
      writeln(VIRT_LT + "/" + attribTag + VIRT_GT);
    }

    if (!m_rmObj.isInline()) {
      undent();
    }
    String xmlTag = m_desc.getXMLTag();

    if (xmlTag != null) {
      if (m_nsPrefix != null) {
        xmlTag = m_nsPrefix+ ":" + xmlTag;
      }
      writeln(VIRT_LT + "/" + xmlTag + VIRT_GT);
    }

    if (m_rmObj.isInline()) {
      undent();
    }
    if (m_tag != null) {
      writeln(VIRT_LT + "/" + m_tag + VIRT_GT);
    }
  }

  /**
   * Writes one value that is not an array. A plain value becomes a one-line element named after
   * its class: an Integer 5 gives an Integer element holding 5. An RMBaseImpl that cannot inline
   * is written as a self-closing reference; any other renders through its own toXML on this
   * stream, with no tag when it is inline.
   */
  protected void
  internalGenerateMarkup(Object value)
    throws IOException
  {
    Class type = value.getClass();
    
    String tag;
    String str;

    if (!(value instanceof RMBaseImpl)) {

      tag = generateXMLName(type.getName());
      if (m_nsPrefix != null) {
        tag = m_nsPrefix + ":" + tag;
      }
      str = (value instanceof Date)
            ? XML.normalizeDate((Date)value)
            : value.toString();

      writeln(VIRT_LT + tag + VIRT_GT + convertSpaces(str) + VIRT_LT + "/" + tag + VIRT_GT);

    } else {
      RMBaseImpl rmb = (RMBaseImpl)value;
      XMLClassDescriptor desc = XMLClassDescriptor.getInstance(rmb);
      tag = desc.getXMLTag();
      if (rmb.isInline()) {
        // Lower-casing happens before any namespace prefix is added, so the prefix keeps its case.
        tag = tag.toLowerCase();
      }

      // objects that cannot be inlined are written as a reference
      if (!rmb.canInline()) {
        // Called to create the object's UUID entry if it has none.
        isObjectGenerated(rmb);

        if (m_nsPrefix != null) {
          tag = m_nsPrefix + ":" + tag;
        }

      	writeln(VIRT_LT + tag + desc.getAttribText(rmb,true) + "/" + VIRT_GT);
      } else {
        String tmp = rmb.isInline() ? null : tag;

        rmb.toXML(m_xmlStream,tmp,true,false,this);
      }
    }
  }

  /**
   * Calls one getter on m_rmObj and writes its result under the tag derived from the getter's
   * name. A null result, an empty array or an unnamed DataObjectImpl throws
   * XMLGenerationException, which is caught below, so the field is left out. Nothing escapes this
   * method, so one failing getter does not stop the remaining fields.
   */
  private void
  generateFieldMarkup(Method meth)
  {
    try {
      String str = null;
      boolean complete = false;
      Object value = meth.invoke(m_rmObj);

      if (value == null) {
        throw new XMLGenerationException();
      }

      String name = generateFieldTag(meth.getName());
      Class type = value.getClass();

      Object[] clone;

      if (type.isArray()) {
        // this is not robust
        if (type.getComponentType().isPrimitive()) {
          // Primitive arrays are boxed first so that markupArray can treat every array as
          // Object[].
          clone = convertPrimitiveArray(value);
        } else {
          clone = (Object[])value;
        }

        if (clone.length == 0) {
          throw new XMLGenerationException();
        }
        markupArray(name, clone);
        return;
      }

      if (value instanceof RMBaseImpl) {
        try {
          ((RMBaseImpl)value).toXML(this,name,true);
          complete = true;
          return;
        } catch(XMLGenerationException ex) {
          // an unnamed data object cannot be referenced, so it is skipped
          if (value instanceof DataObjectImpl &&
                ((DataObjectImpl)value).getName() == null) {
            throw new XMLGenerationException();
          }
          // An object whose own rendering refused is written as a self-closing element that uses
          // the field tag and carries its attribute text.
          XMLClassDescriptor desc = XMLClassDescriptor.getInstance(value);
          writeln(VIRT_LT + name + desc.getAttribText(value,true) + "/" + VIRT_GT);
          return;
        }
      } else if (value instanceof Date) {
        str = convertSpaces(XML.normalizeDate((Date)value));
      } else if (value instanceof Properties){
	      formatProperties(name, (Properties)value);
	      return;
      } else {
        str = convertSpaces(value.toString());
      }

      if (!complete) {
        if (str == null || str.equals("")) {
          writeln(VIRT_LT + name + "/" + VIRT_GT);
          return;
        }

        // The open tag is padded, and the value and closing tag follow on the same line; a title
        // of Q1 report becomes Q1, then s_spc, then report.
        writeStream(VIRT_LT + name + VIRT_GT);

        if (!complete) {
          write(str + VIRT_LT + "/" + name + VIRT_GT);
        } else {
          writeNL();
          writeStream(str);
          undent();
          writeStream(VIRT_LT + "/" + name + VIRT_GT);
        }

        writeNL();
      }
    } catch (NullPointerException ex) {
      // ignore
    } catch (InvocationTargetException ex) {
      // an XMLGenerationException from the getter is intentional, anything else is shown
      Throwable thr = ex.getTargetException();
      // The getter may throw XMLGenerationException either directly or wrapped in a
      // ReportMartException; both mean the field is left out.
      if ( thr instanceof XMLGenerationException ||
      	   ( thr instanceof ReportMartException && 
      	     ((ReportMartException)thr).getTargetException() instanceof XMLGenerationException)
         ) {

      	// ignore, intentional
      } else {
        System.err.println("caught throwable(1): " + thr.getClass().getName());
        thr.printStackTrace(XMLProxyRoot.s_debugStream);

      }
    } catch (XMLGenerationException ex) {
     	// ignore, intentional
    } catch (IllegalArgumentException ex) {
      // ignore
    } catch (Throwable ex) {
      System.err.println("caught throwable(2): " + ex.getClass().getName());
      ex.printStackTrace(XMLProxyRoot.s_debugStream);
    }
  }

  /**
   * Replaces each space with s_spc and keeps every other character, tabs and newlines included; an
   * empty string gives an empty string.
   */
  String
  convertSpaces(String str)
  {
    StringBuffer buf = new StringBuffer();
    char[] src = new char[str.length()];
    str.getChars(0,src.length,src,0);

    for (int i = 0; i < src.length; i++) {
      if (src[i] == ' ') {
        buf.append(s_spc);
      } else {
        buf.append(src[i]);
      }
    }
    return buf.toString();
  }

  /**
   * Boxes a primitive array element by element, choosing a branch by the component type's name.
   * The eight branches cover every primitive type, and any other input yields a zero-length array.
   */
  Object[]
  convertPrimitiveArray(Object value)
  {
    Object[] array = new Object[0];

    String type = value.getClass().getComponentType().getName();

    if (type.equals("int")) {

      int[] primArray = (int[])value;
      array = new Integer[primArray.length];

      for (int i = 0; i < primArray.length; i++) {
        ((Integer[])array)[i] = new Integer(primArray[i]);
      }

    } else if (type.equals("boolean")) {

      boolean[] primArray = (boolean[])value;
      array = new Boolean[primArray.length];

      for (int i = 0; i < primArray.length; i++) {
        ((Boolean[])array)[i] = new Boolean(primArray[i]);
      }

    } else if (type.equals("char")) {

      char[] primArray = (char[])value;
      array = new Character[primArray.length];

      for (int i = 0; i < primArray.length; i++) {
        ((Character[])array)[i] = new Character(primArray[i]);
      }

    } else if (type.equals("byte")) {

      byte[] primArray = (byte[])value;
      array = new Byte[primArray.length];

      for (int i = 0; i < primArray.length; i++) {
        ((Byte[])array)[i] = new Byte(primArray[i]);
      }

    } else if (type.equals("short")) {

      short[] primArray = (short[])value;
      array = new Short[primArray.length];

      for (int i = 0; i < primArray.length; i++) {
        ((Short[])array)[i] = new Short(primArray[i]);
      }

    } else if (type.equals("long")) {

      long[] primArray = (long[])value;
      array = new Long[primArray.length];

      for (int i = 0; i < primArray.length; i++) {
        ((Long[])array)[i] = new Long(primArray[i]);
      }

    } else if (type.equals("float")) {

      float[] primArray = (float[])value;
      array = new Float[primArray.length];

      for (int i = 0; i < primArray.length; i++) {
        ((Float[])array)[i] = new Float(primArray[i]);
      }

    } else if (type.equals("double")) {

      double[] primArray = (double[])value;
      array = new Double[primArray.length];

      for (int i = 0; i < primArray.length; i++) {
        ((Double[])array)[i] = new Double(primArray[i]);
      }
    }
    return array;
  }

  /**
   * Writes a non-empty Properties as a field element wrapping a Properties element with a size and
   * one property element, holding key and value, per name from propertyNames. An empty one writes
   * nothing, and any exception is printed and swallowed, leaving the lines already written in
   * place.
   */
  private void
  formatProperties(String name, Properties properties)
    throws IOException
  {
    try {
      if (properties.size() > 0){
        String key;
        Enumeration names = properties.propertyNames();
        writeln(VIRT_LT + name + VIRT_GT);
        indent();
        writeln(VIRT_LT + "Properties" + VIRT_GT);
        indent();
        writeln(VIRT_LT + "size" + VIRT_GT + properties.size() + VIRT_LT + "/size" + VIRT_GT);

        while (names.hasMoreElements()) {
          key = (String)names.nextElement();
          writeln(VIRT_LT + "property" + VIRT_GT);
          indent();
          writeln(VIRT_LT + "key" + VIRT_GT + key + VIRT_LT + "/key" + VIRT_GT);
          writeln(VIRT_LT + "value" + VIRT_GT + properties.getProperty(key) + VIRT_LT + "/value" + VIRT_GT);
          undent();

          writeln(VIRT_LT + "/property" + VIRT_GT);
        }

        undent();
        writeln(VIRT_LT + "/Properties" + VIRT_GT);
        undent();

        writeln(VIRT_LT + "/" + name + VIRT_GT);
      }
    } catch(Exception e) {
      e.printStackTrace(XMLProxyRoot.s_debugStream);
    }
  }

  /**
   * Writes values as an Array element holding a size and one element entry per item, wrapped in a
   * field element when name is not null; nested arrays recurse with a null name. Example: ids
   * holding int {1, 2} gives ids, Array, size 2, then two element entries each holding an Integer
   * element.
   */
  void
  markupArray(String name, Object[] values)
    throws IOException
  {
    if (name != null) {
      writeln(VIRT_LT + name + VIRT_GT);
      indent();
    }

    String arrayTag = (m_nsPrefix != null)
                ? m_nsPrefix + ":Array"
                : "Array";
    String sizeTag = (m_nsPrefix != null)
                ? m_nsPrefix + ":size"
                : "size";
    String elemTag = (m_nsPrefix != null)
                ? m_nsPrefix + ":element"
                : "element";

    writeln(VIRT_LT + arrayTag + VIRT_GT);
    indent();

    writeln(VIRT_LT + sizeTag + VIRT_GT + values.length + VIRT_LT + "/" + sizeTag + VIRT_GT);

    for (int i = 0; i < values.length; i++) {
      writeln(VIRT_LT + elemTag + VIRT_GT);
      indent();

      if (values[i] != null && values[i].getClass().isArray()) {
        markupArray(null, values[i].getClass().getComponentType().isPrimitive()
                          ? convertPrimitiveArray(values[i])
                          : (Object[])values[i]);
      } else if (values[i] instanceof RMBaseImpl) {
      	
        // Saving and then restoring m_indent discards whatever net shift the two undents and the
        // element's own markup leave behind.
        int indent = m_indent;
        undent();
        undent();

        ((RMBaseImpl)values[i]).setInline();
        // The inline mark is set only while the element is written; finally clears it even if
        // writing throws.
        try {
          internalGenerateMarkup(values[i]);
        } finally {
          ((RMBaseImpl)values[i]).clearInline();
        }

        m_indent = indent;

      } else if (values[i] == null) {

        writeln("null");
        
      } else {

        internalGenerateMarkup(values[i]);
      }

      undent();
      writeln(VIRT_LT + "/" + elemTag + VIRT_GT);
    }
    undent();

    writeln(VIRT_LT + "/" + arrayTag + VIRT_GT);

    if (name != null) {
      undent();
      writeln(VIRT_LT + "/" + name + VIRT_GT);
    }
  }

  private String
  generateXMLName(String name)
  {
    // Drops the package and a trailing Impl, then keeps only the first letter upper case:
    // com.garsaza.rm.DataObjectImpl becomes Dataobject, java.lang.Integer becomes Integer.
    String newName = (name.endsWith("Impl"))
               ? name.substring(name.lastIndexOf(".") + 1, name.length() - 4)
               : name.substring(name.lastIndexOf(".") + 1, name.length());
    newName = newName.toLowerCase();

    return (newName.charAt(0) + "").toUpperCase() +
                   newName.substring(1, newName.length());
  }

  /**
   * Strips the prefix that checkMethodName finds and lower-cases the rest, so getObjectID gives
   * objectid. Every caller passes names that checkMethodName accepted, so ipos is never -1.
   */
  private String
  generateFieldTag(String methodName)
  {
    int ipos = checkMethodName(methodName);

    return (m_nsPrefix == null)
             ? methodName.substring(ipos, methodName.length()).toLowerCase()
             : m_nsPrefix + ":" + methodName.substring(ipos, methodName.length()).toLowerCase();
  }

  /**
   * Reuses the cached list for the object's class when one exists. Otherwise
   * m_rmObj.extractMethods gets this context, and since only extractMethods(Class) assigns
   * m_methods, it must be called before the sort. The sort works in place on the shared Vector,
   * and holding the s_calledMeths lock keeps two contexts from building one list at once.
   */
  private synchronized void
  setCalledMethods()
  {
    synchronized (s_calledMeths) {
      if ((m_methods = (Vector)s_calledMeths.get(m_rmObj.getClass())) != null) {
        return;
      }

      m_rmObj.extractMethods(this);
      qsort(m_methods,0,m_methods.size() - 1);
    }
  }

  /**
   * Adds klass's own qualifying getters to the list shared for m_rmObj's class. Candidates are
   * declared methods with no parameters that are public and non-static, or are named
   * generateMarkup, and whose names pass checkMethodName; getDeclaredMethods does not return
   * inherited ones.
   */
  public void
  extractMethods(Class klass)
  {
    Method[] rmMethods;
    Vector stored;

    if ((stored = (Vector)s_classMeths.get(klass)) == null) {

      stored = new Vector();
      rmMethods = klass.getDeclaredMethods();

      for (int i = 0; i < rmMethods.length; i++) {
        Class[] paramTypes = rmMethods[i].getParameterTypes();
        if (paramTypes.length > 0) {
          continue;
        }

        int modifiers = rmMethods[i].getModifiers();

        if ((Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)) ||
          rmMethods[i].getName().equals(GENERATE_MARKUP)) {

          if (XMLContext.checkMethodName(rmMethods[i].getName()) != -1) {
            stored.addElement(rmMethods[i]);
          }
        }
      }
      s_classMeths.put(klass,stored);
    }
    Vector called;
    // The shared list is created, and m_methods set, only on the first call for the object's
    // class; later calls append to that same Vector.
    if ((called = (Vector)s_calledMeths.get(m_rmObj.getClass())) == null) {
      called = new Vector();
      m_methods = called;
      s_calledMeths.put(m_rmObj.getClass(),called);
    }

    for (int i = 0; i < stored.size(); i++) {
      Method meth = (Method)stored.elementAt(i);
      String tag = generateFieldTag(meth.getName());

      // a method with the same field tag replaces the earlier one
      for (int j = 0; j < called.size(); j++) {

        // Example: if getName is already listed when isName arrives, both map to name, so getName
        // is removed and isName appended. The order of calls across classes decides which one is
        // kept.
        if (tag.equals(generateFieldTag(((Method)called.elementAt(j)).getName()))) {
          called.removeElementAt(j);
          break;
        }
      }
      called.addElement(meth);
    }
  }

  /**
   * Sorts expr from left to right in place by field tag, compared upper-cased, with the leftmost
   * entry as pivot and pairs swapped from both ends until the scans cross. An empty list gives
   * right -1, so nothing happens.
   */
  private void
  qsort(Vector expr, int left, int right)
  {
    Object temp = null;
    Object key = null;
    int i;
    int j;

    if (left < right) {
      i = left;
      j = right + 1;
      key = generateFieldTag(((Method)expr.elementAt(left)).getName());

      while (true) {
        do {
          i++;
        } while (i < j &&
                 generateFieldTag(((Method)expr.elementAt(i)).getName()).toUpperCase().compareTo(key.toString().toUpperCase()) < 0);

        do {
          j--;
        } while (j > 0 &&
                 generateFieldTag(((Method)expr.elementAt(j)).getName()).toUpperCase().compareTo(key.toString().toUpperCase()) > 0);

        if (i >= j) {
          break;
        }

        interchange(expr, i, j);
      }
      interchange(expr, left, j);
      qsort(expr, left, j-1);
      qsort(expr, j+1, right);
    }
  }

  private void
  interchange(Vector expr, int i, int j)
  {
    Object tmp = expr.elementAt(i);
    expr.setElementAt(expr.elementAt(j), i);
    expr.setElementAt(tmp, j);
  }
}
