/*
 * Wraps a transformer SQRSubService record for the session API, exposing its name, an engine
 * wrapper and a colon-separated string form. The static lookups submit a ListSQRSubServicesCommand
 * through the session and wrap each result in list order. getSQRSubservice scans that list for a
 * name. main lists the subservices of a session built from command-line arguments.
 */
package com.garsaza.rm;

import com.garsaza.transformer.ListSQRSubServicesCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.SQRSubService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SQR Subservice implementation
 */

public class SQRSubserviceImpl
  extends RMBaseImpl
  implements SQRSubservice, NamedObject
{
  /**
   * Kept for building engine wrappers; the persistent record itself is held by the base class.
   */
  private Session m_session;
  /**
   * Assigned in the static block at the end of the class.
   */
  protected static final Pattern VER_PATTERN;
  
  SQRSubserviceImpl(Session s, SQRSubService sub)
  {
    super(sub);

    m_session = s;
  }

  public SQRSubService __getInternalSQRSubService()
  {
    return (SQRSubService)getPersistent();
  }

  public String getName()
  {
    return __getInternalSQRSubService().getName();
  }

  public SQREngine getEngine()
  {
    // Builds a new wrapper on each call, so repeated calls return distinct objects.
    return new SQREngineImpl(m_session,
                             __getInternalSQRSubService()
                               .getSQREngine());
  }

  /*
   * format: DataSource_Name:VersionNumber:DBType
   */
  public String toString()
  {
    return toString(__getInternalSQRSubService(), true);
  }

  protected static String toString(SQRSubService sub, boolean appendType)
  {
    // For data source name sales, version name Release 6.2 build and DB type name db1, the result
    // is sales:6.2:db1, or sales:6.2 when appendType is false.
    StringBuffer buf = new StringBuffer(64);
    buf.append(sub.getDataSource().getName());
    buf.append(':');

    // remove text of version name
    String verName = sub.getSQREngine().getSQRVersion().getName();
    Matcher m = VER_PATTERN.matcher(verName);
    // A name without a digits.digits part, such as Release 6, is appended whole.
    if(m.matches())
      buf.append(m.group(1));
    else
      buf.append(verName);

    if(appendType)
    {
      buf.append(':');
      buf.append(sub.getSQREngine().getDBType().getName());
    }

    return buf.toString();
  }

  /**
   * get all available SQR subservices
   */

  public static SQRSubservice[] getSQRSubservices(Session sess)
  throws ReportMartException
  {
    // A null session is rejected up front with PARM_NULL naming session.
    if(sess == null)
      throw new ReportMartException("PARM_NULL",
                            new String [] { "session" });

    SQRSubservice[] result;
    try
    {
      ResultVector rv = (ResultVector)sess.submit(new ListSQRSubServicesCommand());

      result = new SQRSubservice[rv.size()];

      for (int i = 0; i < result.length; i++)
        result[i] = new SQRSubserviceImpl(sess, (SQRSubService)
                                          rv.elementAt(i));
    }
    catch(Throwable t)
    {
      // Any throwable from the command or the casts is rewrapped.
      throw new ReportMartException(t);
    }

    return result;
  }

  public static SQRSubservice getSQRSubservice(Session sess, String ser)
                 throws ReportMartException
  {
    // The name is trimmed and then compared exactly and case-sensitively with each subservice
    // name; the full list is fetched on every call, and the first match wins.
    if((ser == null) || ((ser=ser.trim()) == null))
      throw new ReportMartException("PARM_NULL", new String[] { "service" });

    SQRSubservice[] svcs = getSQRSubservices(sess);
    for(int i = 0; i < svcs.length; i++)
      if(svcs[i].getName().equals(ser))
        return svcs[i];

    throw new ReportMartException("subservice '" + ser + "' does not exist");
  }




  public static void main(String[] argv)
  {
    try
    {
      // Arguments are account, password, host and port; a non-numeric port throws
      // NumberFormatException, which the last handler prints as a stack trace.
      SQRSubservice[] subs =
        getSQRSubservices(SessionFactory.getInstance(argv[0],
                                                     argv[1],
                                                     argv[2],
    (new Integer(argv[3])).intValue()));

      System.err.println("subservices: " + subs.length);

      for(int i = 0; i < subs.length; i++)
        System.err.println("sub[" + i + "]: " + subs[i]);
    }
    catch(IndexOutOfBoundsException ooe)
    {
      // Reached when fewer than four arguments are given.
      System.err.println("usage: SQRSubserviceImpl <acct> <pwd> <host> <port>");
    }
    catch(Throwable t)
    {t.printStackTrace();}
  }


  static
  {
    // captures the first "digits.digits" version number in the name
    VER_PATTERN = Pattern.compile("^\\D*(\\d+\\.\\d+).*");
  }
}
