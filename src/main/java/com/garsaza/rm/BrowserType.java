package com.garsaza.rm;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Detects the type of the browser VM and provides the arguments needed to
 * enable its security privileges.
 */
public class BrowserType
{
  
  public static final int UNKNOWN = 0; //Unknown VM
  public static final int HOTJAVA = 1;
  public static final int NETSCAPE = 2;
  public static final int MICROSOFT = 3; 
  public static final int SPYGLASS = 4;
  public static final int APPLETVIEWER = 5;
  
  /**
   * -1 means the VM type is not yet detected. Once getType sets it, later calls return early, so
   * the reflective lookups in getType run only on the first call.
   */
  static int m_type = -1;

  /* =========================================================================
    Methods/Data used to avoid direct reference to VMSecurity classes that
    do not exist in all VMs
    ========================================================================*/

  /**
   * Reflective handle to the VM specific method that enables a privilege.
   */
  public static Method m_enablePrivilege;
  
  

  /**
   * Single-element arrays so each can be passed as the whole argument list to
   * m_enablePrivilege.invoke.
   */
  static Object[] U_TOPLEVELWINDOW = {"UniversalTopLevelWindow"};

  // SocketPermissions
  static Object[] U_CONNECT = {"UniversalConnect"};

  // FilePermissions
  static Object[] U_FILEACCESS = {"UniversalFileAccess"};

  // PropertyPermissions
  static Object[] U_PROPREAD = {"UniversalPropertyRead"};
  static Object[] U_PROPWRITE = {"UniversalPropertyWrite"};

  // ThreadPermissions
  static Object[] U_THREADACCESS = {"UniversalThreadAccess"};

  /**
   * getType fills IE_NETIO, IE_UI, IE_PRINTING, IE_PROPERTY, IE_FILEIO and IE_THREAD on a Microsoft VM.
   */
  static Object[] IE_FILEIO = null;
  static Object[] IE_NETIO = null;
  static Object[] IE_PRINTING = null;
  static Object[] IE_PROPERTY = null;
  static Object[] IE_THREAD = null;
  static Object[] IE_UI = null;

  /*
   * Determines whether the client is a browser or a viewer.
   *
   * @return     Returns false for browsers and true for viewers.
   */
  public static boolean isJavaRuntime()
  {
    boolean isJavaRuntime = false;

    isJavaRuntime = getType() == APPLETVIEWER;

    return isJavaRuntime;
  }

  public static boolean isNetscape()
  {
    return getType() == NETSCAPE;
  }

  public static boolean isMicrosoft()
  {
    return getType() == MICROSOFT;
  }
  /*
   *
   *@return the Type of VM as one of the constants of this class.
   */
  static public int getType()
  {
    if (m_type != -1)
      return m_type;

    if (m_type == -1)
    {
      /*
       * Branding
       * Sun Vendor strings has " Inc." for applets and no "Inc" for HotJava
       */
      String vendorString = getVendor();

      if (vendorString != null)
      {
        vendorString = vendorString.trim();

        if (vendorString.indexOf("Sun Microsystems") != -1)
        {
          if (vendorString.indexOf(" Inc.") != -1)
            m_type = APPLETVIEWER;
          else
            m_type = HOTJAVA;
        }
        else if (vendorString.indexOf("Netscape Communications Corporation") != -1)
          m_type = NETSCAPE;
      }

      // A Netscape vendor string is confirmed by probing for classes, and Netscape is probed
      // first. A Netscape vendor without PrivilegeManager can still end up HOTJAVA, MICROSOFT or
      // UNKNOWN.
      if (m_type == -1 || m_type == NETSCAPE)
      {
        if (classCheck("netscape.security.PrivilegeManager"))
        {
          m_type = NETSCAPE;
        }
        else if (classCheck("sun.hotjava.Main"))
        {
          m_type = HOTJAVA;
        }
        else if (classCheck("com.ms.security.PolicyEngine"))
        {
          m_type = MICROSOFT;
        }
        else
        {
          m_type = UNKNOWN;
        }
      }
      if (m_type == -1)
        m_type = UNKNOWN;
    }

    /**
     * Get the method objects for VM specific security classes
     */
    if (m_type == NETSCAPE)
    {
      try
      {
        // A failed lookup is swallowed and m_enablePrivilege stays null. setSystemProperty then
        // gets a NullPointerException, which handleException rethrows as SecurityFailureException.
        m_enablePrivilege = Class.forName("netscape.security.PrivilegeManager").getMethod("enablePrivilege",
            String.class);
      } catch (Exception ex)
      {
      }

    }
    else if (m_type == MICROSOFT)
    {

      try
      {
        Class policyClass = Class.forName("com.ms.security.PolicyEngine");
        Class permIdClass = Class.forName("com.ms.security.PermissionID");

        m_enablePrivilege = policyClass.getMethod("assertPermission",
            permIdClass);

        // Fields are read in order, so the first missing one leaves it and every later IE_ array
        // null.
        Field permField = permIdClass.getField("NETIO");

        IE_NETIO = new Object[1];
        IE_NETIO[0] = permField.get(null);

        System.err.println("IE_NETIO: " + IE_NETIO[0]);

        permField = permIdClass.getField("UI");
        IE_UI = new Object[1];
        IE_UI[0] = permField.get(null);

        permField = permIdClass.getField("PRINTING");
        IE_PRINTING = new Object[1];
        IE_PRINTING[0] = permField.get(null);

        permField = permIdClass.getField("PROPERTY");
        IE_PROPERTY = new Object[1];
        IE_PROPERTY[0] = permField.get(null);

        permField = permIdClass.getField("FILEIO");
        IE_FILEIO = new Object[1];
        IE_FILEIO[0] = permField.get(null);

        permField = permIdClass.getField("THREAD");
        IE_THREAD = new Object[1];
        IE_THREAD[0] = permField.get(null);
      } catch (Exception ex)
      {
      }

    }

    return m_type;
  }

  /**
   * Returns the <code>browser.vendor</code> property from
   * <code>System.Properties</code> if it is not a secure applet that
   * has revoked the permissions needed to return this field
   *
   * @return the vendor string, or null if it cannot be read.
   */
  static String getVendor()
  {
    String ret = null;

    try
    {
      // Catching Throwable covers a SecurityException when property reads are denied, and null is
      // returned then.
      ret = (String) System.getProperty("browser.vendor");
    } catch (Throwable t)
    {

    }

    return ret;
  }

  /**
   * Determines if a class exists without throwing exceptions.
   *
   * @param name a <code>String</code> containing the fully qualified
   *             name of the class .
   *
   * @return the validity of the class.
   */
  static boolean classCheck(String name)
  {
    return (loadClass(name) == null) == false;
  }

  /**
   * Loads a class without throwing exceptions.
   *
   * @param name a <code>String</code> containing the fully qualified
   *             name of the class that is to be loaded.
   *
   * @return the <code>Class</code> if valid, null otherwise.
   */
  static Class loadClass(String name)
  {
    Class thisClass = null;

    try
    {
      // Only Exceptions are caught; an Error raised while loading or initializing the class still
      // propagates.
      thisClass = Class.forName(name);
    } catch (Exception ex)
    {
      thisClass = null;
    }

    return thisClass;
  }

  /**
   * Helper to get at InvocationTargetExceptions
   */
  static public void handleException(Exception e)
  {
    Throwable r = e;

    // Nested InvocationTargetExceptions are unwrapped to the innermost cause. Only a
    // RuntimeException cause is rethrown, as SecurityFailureException; any other cause is dropped.
    while (r instanceof InvocationTargetException)
    {
      r = ((InvocationTargetException) r).getTargetException();
    }

    if (r instanceof RuntimeException)
      throw new SecurityFailureException(r.getMessage(), r);
  }

  // ============================ BEGIN ARGUMENTS ==========================

  public static Object[] getConnectArgs()
  {
    // Returns null on any VM other than Netscape or Microsoft.
    Object[] ret = null;
    // Called for its side effect of detecting the type and loading the VM-specific arrays before
    // m_type is read.
    getType();
    if (m_type == NETSCAPE)
    {
      ret = U_CONNECT;
    }
    else if (m_type == MICROSOFT)
    {
      ret = IE_NETIO;
    }

    return ret;
  }


  public static Object[] getFileAccessArgs()
  {
    Object[] ret = null;
    getType();
    if (m_type == NETSCAPE)
    {
      ret = U_FILEACCESS;
    }
    else if (m_type == MICROSOFT)
    {
      ret = IE_FILEIO;
    }

    return ret;
  }

  public static Object[] getPropertyReadArgs()
  {
    Object[] ret = null;
    getType();
    if (m_type == NETSCAPE)
    {
      ret = U_PROPREAD;
    }
    else if (m_type == MICROSOFT)
    {
      ret = IE_PROPERTY;
    }

    return ret;
  }

  public static Object[] getPropertyWriteArgs()
  {
    Object[] ret = null;
    getType();
    if (m_type == NETSCAPE)
    {
      ret = U_PROPWRITE;
    }
    else if (m_type == MICROSOFT)
    {
      // Microsoft uses the same PROPERTY permission for writing as for reading.
      ret = IE_PROPERTY;
    }

    return ret;
  }

  public static Object[] getThreadAccessArgs()
  {
    Object[] ret = null;
    getType();
    if (m_type == NETSCAPE)
    {
      ret = U_THREADACCESS;

    }
    else if (m_type == MICROSOFT)
    {
      ret = IE_THREAD;
    }

    return ret;
  }

  public static Object[] getWindowArgs()
  {
    Object[] ret = null;
    getType();
    if (m_type == NETSCAPE)
    {
      ret = U_TOPLEVELWINDOW;
    }
    else if (m_type == MICROSOFT)
    {
      ret = IE_UI;
    }

    return ret;
  }


  public static Object[] getPrintArgs()
  {
    Object[] ret = null;
    getType();
    if (m_type == NETSCAPE)
    {
      // On Netscape, printing uses the top-level window privilege.
      ret = U_TOPLEVELWINDOW;
    }
    else if (m_type == MICROSOFT)
    {
      ret = IE_PRINTING;
    }

    return ret;
  }

  public static void setSystemProperty(String key, String value)
  {

    try
    {
      // Unlike the argument getters, this reads m_type without calling getType. Before detection
      // the property is set without enabling any privilege.
      if (m_type == MICROSOFT)
      {
        m_enablePrivilege.invoke(null, IE_PROPERTY);
      }
      else if (m_type == NETSCAPE)
      {
        m_enablePrivilege.invoke(null, U_PROPWRITE);
      }

      // If enabling the privilege fails with a checked exception, it is swallowed and this put is
      // skipped.
      System.getProperties().put(key, value);

    } catch (Exception e)
    {
      BrowserType.handleException(e);
    }
  }

  // ============================ END ARGUMENTS ==========================
}
