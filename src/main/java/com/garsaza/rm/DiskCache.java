/*
 * Provides an LRUCache that also writes each entry as a serialized Java object, one file per key,
 * into a cache directory, and reads it back from disk when reload is called. The constructor runs
 * setCacheDirectory, which picks and checks that directory. write and remove keep the files and
 * the m_keys table in step. term deletes the recorded files, and also the directory when this
 * instance created it. The reload count and time are added to the stats output.
 */
package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * <code>
 * CACHE_B01 cache directory (#DIR#) is not a directory [NO_TRANSLATE]
 * CACHE_ACC cache directory (#DIR#) access is restricted [NO_TRANSLATE]
 * </code>
 */
class DiskCache extends LRUCache
{

  private static Log log = LoggerHelper.getLogger(DiskCache.class);

  /**
   * Used only as the starting value in cacheName.
   */
  private static String DFT_CACHE;

  private static String DFT_CACHE_LIT = ".cache";

  protected int m_reload = 0;

  /**
   * Keys whose file was written successfully, used as a set where each key maps to itself, so term
   * knows which files to delete.
   */
  protected Hashtable m_keys = new Hashtable();

  /**
   * Total milliseconds spent in successful reloads.
   */
  protected long m_loadTime = 0;

  protected String m_cacheDir = null;

  /**
   * Set when this instance made the directory, so that term removes only a directory it created.
   */
  protected boolean m_createdDir = false;

  static
  {
    try
    {
      // Defaults to ".cache" under the working directory; if reading the property throws, the bare
      // relative name is used instead.
      DFT_CACHE = System.getProperty("rmapi.xml.cachearea", "." + File.separator + DFT_CACHE_LIT);
    }
    catch (Throwable t)
    {
      DFT_CACHE = DFT_CACHE_LIT;
    }
  }

  DiskCache()
  {
    this(-1);
  }

  DiskCache(int cache_size)
  {
    super(cache_size, "disk write-thru");
    try
    {
      // A failure here is only logged, so the cache is still built but m_cacheDir stays null.
      setCacheDirectory(null);
    }
    catch (Throwable t)
    {
      log.warn("REP_016", new Object[] { "<init>", t.getMessage() });
    }
  }

  protected Object reload(String key)
  {
    Object result = null;
    // load via name
    try
    {
      File cacheable = new File(m_cacheDir, key);
      // A missing file returns null without logging and without counting a reload.
      if (!cacheable.exists()) return null;
      long start = System.currentTimeMillis();
      FileInputStream fis = new FileInputStream(cacheable);
      try
      {
        BufferedInputStream bis = new BufferedInputStream(fis, 4096);
        ObjectInputStream ois = new ObjectInputStream(bis);
        result = ois.readObject();
        m_reload++;
        m_loadTime += (System.currentTimeMillis() - start);
        ois.close();
      }
      finally
      {
        fis.close();
      }
    }
    catch (Throwable t)
    {
      // Any read or deserialization error is logged and null is returned.
      log.warn("REP_016", new Object[] { "reload", t.getMessage() });
    }
    return result;
  }

  protected void write(String key, Object cacheable)
  {
    if (cacheable instanceof Serializable)
    {
      try
      {
        File f = new File(m_cacheDir, key);
        FileOutputStream fos = new FileOutputStream(f);
        boolean written = false;
        try
        {
          BufferedOutputStream bos = new BufferedOutputStream(fos, 4096);
          ObjectOutputStream oos = new ObjectOutputStream(bos);
          oos.writeObject(cacheable);
          oos.flush();
          oos.close();
          written = true;
        }
        finally
        {
          fos.close();
          // Deletes a partial file when serialization failed, so reload never reads a truncated
          // entry.
          if (!written) f.delete();
        }
        // Reached only after a successful write, because any exception skips this line.
        m_keys.put(key, key);
      }
      catch (Throwable t)
      {
        t.printStackTrace();
        log.warn("REP_016", new Object[] { "write", t.getMessage() });
      }
    }
    else
    {
      // Non-serializable values are rejected with an unchecked exception, whereas remove simply
      // ignores them.
      throw new RuntimeException(RM.getResourceManager().getString("CACHE_SER"));
    }
  }

  protected String[] getKeys()
  {
    String[] keys = new String[m_keys.size()];
    Enumeration e = m_keys.keys();
    for (int i = 0; e.hasMoreElements(); i++)
    {
      keys[i] = (String) e.nextElement();
    }
    return keys;
  }

  protected void remove(String key, Object cacheable)
  {
    if (cacheable instanceof Serializable)
    {
      try
      {
        File f = new File(m_cacheDir, key);
        if (f.exists())
        {
          f.delete();
          // The key stays recorded if its file was already gone.
          m_keys.remove(key);
        }
      }
      catch (Throwable t)
      {
        t.printStackTrace();
        log.warn("REP_016", new Object[] { "write", t.getMessage() });
      }
    }
  }

  public void stats(OutputStream os) throws IOException
  {
    super.stats(os);
    os.write(("cache reload: " + m_reload + NL).getBytes());
    os.write(("cache directory: " + m_cacheDir + NL).getBytes());
    os.write(("cache reload time: " + m_loadTime + NL).getBytes());
  }

  public void setCacheDirectory(String cd) throws ReportMartException
  {
    // Null picks a generated relative name, which getCanonicalPath resolves against the working
    // directory.
    if (cd == null) cd = cacheName();
    try
    {
      File f = new File(cd);
      cd = f.getCanonicalPath();
      if (!f.exists())
      {
        try
        {
          f.mkdirs();
          m_createdDir = true;
          log.info("CACHE_DIR", new Object[] { cd });
        }
        catch (Throwable t2)
        {
          // another thread may have created a directory in a race
          // condition
          if (f.exists())
          {
            log.info("CACHE_DIR", new Object[] { cd });
          }
        }
      }
      if (!f.isDirectory())
      {
        throw new SecurityException(RM.formatString("CACHE_B01", new Object[] { cd }));
      }
      if (!f.canRead() || !f.canWrite())
      {
        throw new SecurityException(RM.formatString("CACHE_ACC", new Object[] { cd }));
      }
      // Assigned only after every check passes, so a failed call keeps the previous directory.
      m_cacheDir = cd;
    }
    catch (Throwable t)
    {
      log.warn("REP_016", new Object[] { "setCacheDirectory", t.getMessage() });
      // The checks above raise SecurityException, which is logged and rewrapped here along with
      // any other failure.
      throw new ReportMartException(t);
    }
  }

  public void term()
  {
    super.term();
    try
    {
      File dir = new File(m_cacheDir);
      String[] cacheables = getKeys();
      for (int i = 0; i < cacheables.length; i++)
      {
        try
        {
          // Each deletion is tried on its own, so one failure does not stop the rest.
          new File(dir, cacheables[i]).delete();
        }
        catch (Throwable t)
        {
          // container cannot access this file
        }
      }
      if (m_createdDir)
      {
        dir.delete();
      }
    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }
  }

  protected String cacheName()
  {
    String name = DFT_CACHE;
    try
    {
      // Example: at 5123456 ms the name is ".c123456", so generated names repeat every 1000000 ms.
      name = ".c" + System.currentTimeMillis() % 1000000;
    }
    catch (Throwable t)
    {
      // fall back to the default cache area
    }
    return name;
  }

  public String getCacheDirectory()
  {
    return m_cacheDir;
  }

  public static void main(String[] a)
  {
    // Runs the superclass's internalmain harness on a cache built with the default size argument.
    internalmain(a, new DiskCache());
  }
}
