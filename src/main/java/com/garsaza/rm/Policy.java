/*
 * Abstract base for policies, holding a 32-bit flag word that starts at zero, a work directory, an
 * optional session and an observer. The work directory defaults to the rmapi.xml.workarea system
 * property, or to a work folder under the current directory, and it is created or checked whenever
 * it is set. A null observer makes the policy observe itself, which works because the class
 * implements PolicyObserver. Subclasses supply clonePolicy().
 */
package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;

import java.io.File;

////////////////////////////////////////////////////////////////
//
//  Policy
//
////////////////////////////////////////////////////////////////


public abstract class Policy extends Flag32 implements PolicyObserver, Message
{
  protected String            m_workDir;
  protected Session           m_session;

  protected static final int  FLAG_DATAMOVE   = 0x0001;
  protected static final int  FLAG_LAST       = 0x0001;

  /**
   * Read once when the class loads; a failure there is printed and leaves it null.
   */
  private static String DFT_STAGING = null;
  private static Log log = LoggerHelper.getLogger(Policy.class);
   
  static
  {
    try
    {
      DFT_STAGING = System.getProperty("rmapi.xml.workarea",
              "."+File.separator+"work");
    }
    catch (Throwable th)
    {
      th.printStackTrace();
    }
  }
    

  protected PolicyObserver m_observer;

  public Policy(PolicyObserver observer)
  {
    super(0);
    // Policy implements PolicyObserver, so a null observer falls back to this object.
    m_observer = (observer == null) ? (PolicyObserver)this : observer;
    try{
      // A failure to prepare the default directory is printed and ignored, so getWorkDirectory()
      // returns null until a later setWorkDirectory call succeeds.
      setWorkDirectory(null);
    }catch(Throwable thr){thr.printStackTrace();}
  }

  public PolicyObserver
  getObserver()
  {
    return m_observer;
  }

  public void
  setObserver(PolicyObserver observer)
  {
    m_observer = (observer == null) ? (PolicyObserver)this : observer;
  }

  public void setWorkDirectory(String workDir) throws ReportMartException
  {
    if(workDir == null) workDir = DFT_STAGING;
    
    // create the work directory if it doesnt exist
    try
    {
      File file = new File(workDir);        
      if (!file.exists())
      {
        // mkdirs can fail when another process creates the directory at the same moment, and the
        // isDirectory check accepts that case.
        if (!file.mkdirs() && !file.isDirectory())
          throw new SecurityException("unable to create "+workDir);
        log.info("XML_016", new Object[]{file.getCanonicalPath()});
      }
      else if (!file.canRead() || !file.canWrite())
        throw new SecurityException("unable to access "+workDir);
      else if (!file.isDirectory())
        throw new SecurityException("file is not directory "+workDir);

      // The path is stored in canonical form, so relative paths and ".." parts are resolved here
      // against the current directory.
      m_workDir = file.getCanonicalPath();
    }
    catch (Throwable th)
    {
      log.warn("REP_016", new Object[]{"setWorkDirectory", th.getMessage()});
      // The SecurityException thrown above is caught here too, so every failure reaches the caller
      // as a ReportMartException after a warning is logged.
      throw new ReportMartException(th);
    }
  }

  public String
  getWorkDirectory()
  {
    return m_workDir;
  }
  
  void
  setSession(Session session)
  {
    m_session = session;
  }

  Session
  getSession()
  {
    return m_session;
  }

  /////
  //
  //  DataMove
  //
  /////

  public void
  setDataMove(boolean dataMove)
  {
    // Sets or clears only the FLAG_DATAMOVE bit; other bits are untouched.
    if (dataMove)
      setDataMove();
    else
      clearDataMove();
  }

  public void
  setDataMove()
  {
    set(FLAG_DATAMOVE);
  }

  public boolean
  getDataMove()
  {
    return isSet(FLAG_DATAMOVE);
  }


  public void
  clearDataMove()
  {
    clear(FLAG_DATAMOVE);
  }

  abstract public Policy
  clonePolicy();
}
