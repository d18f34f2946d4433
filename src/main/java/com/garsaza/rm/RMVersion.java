/*
 * Reads the product version and build number once, from the manifest of the JAR that holds this
 * class. Either getter starts the read, and the values then stay cached in static fields. If any
 * step fails, the failure is logged and the defaults "unknown" and -1 remain in place.
 */
package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Holds information about the version of product. It is read from the MANIFEST
 * of the JAR file containing this class.
 *
 */
class RMVersion
{
  private static final String MANIFEST_SECTION = "oracle_section";
  private static final Attributes.Name MANIFEST_VERSION =
                                        new Attributes.Name("PRODUCTVERSION");
  private static final Attributes.Name MANIFEST_BUILD =
                                        new Attributes.Name("FILEVERSION_BUILDNUM");

  private static Log log = LoggerHelper.getLogger(RMVersion.class);

  private static String _version = "unknown";
  private static int _build = -1;

  private static boolean initialized = false;

  private static void initVersionData()
  {
    // The finally block sets this flag even after a failure, so the manifest is read at most one
    // time.
    if (initialized) return;

    Class clazz = RMVersion.class;

    try {
      ClassLoader loader = clazz.getClassLoader();
      // For example, com.garsaza.rm.RMVersion becomes com/garsaza/rm/RMVersion, and ".class" is
      // appended.
      String resourcePath = clazz.getName().replace('.', '/');
      // The class's own .class file is located through its loader, which tells us which archive it
      // was loaded from.
      URL url = loader.getResource(resourcePath + ".class");
      if (url == null) {
          log.error("Cannot find URL for " + resourcePath);
          return;
      }

      URLConnection urlConnection = url.openConnection();
      // Only a JAR connection can supply a manifest; a class loaded from a plain directory gives
      // another kind of connection, and the defaults are kept.
      if (!(urlConnection instanceof JarURLConnection))
      {
        log.error("Class " + clazz.getName() + " not in JAR. URL=" + url);
        return;
      }

      JarURLConnection jarConnection = (JarURLConnection)urlConnection;
      Manifest man = jarConnection.getManifest();
      if (man == null)
      {
        log.error("Manifest file is absent for JAR " + jarConnection.getJarFileURL());
        return;
      }

      // Values are read from a named section of the manifest, not from its main attributes.
      Attributes attrs = man.getAttributes(MANIFEST_SECTION);
      if (attrs == null)
      {
        log.error("Cannot find section '" + MANIFEST_SECTION + "' in manifest for JAR " + jarConnection.getJarFileURL());
        return;
      }

      // The two attributes are optional independently, so the version can be set while the build
      // number stays -1.
      if (attrs.containsKey(MANIFEST_VERSION))
      {
        _version = (String)attrs.getValue(MANIFEST_VERSION);
      }

      if (attrs.containsKey(MANIFEST_BUILD))
      {
        String s = (String)attrs.getValue(MANIFEST_BUILD);
        // For example, "123" gives 123. A non-numeric value ends up in the NumberFormatException
        // handler, which leaves _build at -1 but keeps any version already read.
        _build = Integer.parseInt(s);
      }
    }
    catch (IOException ex)
    {
      log.error("I/O", ex);
    }
    catch (NumberFormatException ex)
    {
      log.error("Value of " + MANIFEST_BUILD + " isn't a number.", ex);
    }
    finally
    {
      initialized = true;
    }
  }

  static String getVersion()
  {
    initVersionData();
    return _version;
  }

  static int getBuildNumber()
  {
    initVersionData();
    return _build;
  }
}
