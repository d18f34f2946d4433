/*
 * Holds the SQR-specific settings for running a program. These cover the SQR version code, the
 * compile and default-keyword switches, an alternate SQR ini, default credentials, ask parameters,
 * attached file sets, output format flags and secure bursting options. Each setting is a plain
 * field with a getter and a setter. setSQRVersion is the only setter that rejects values, and the
 * four DataObject array setters turn null into an empty array.
 */
package com.garsaza.rm;

public class SQRProgramDescriptor
  extends ProgramDescriptor
{
  // SQR_ANY matches any version of SQR
  public static final int SQR_ANY = 0;

  /**
   * Version codes accepted by setSQRVersion alongside SQR_ANY; any other int is rejected there.
   */
  public static final int SQR_V3x = 30;
  public static final int SQR_V4x = 40;

  public static final int SQR_V41 = 41;
  public static final int SQR_V42 = 42;
  public static final int SQR_V43 = 43;
  public static final int SQR_V44 = 44;
  public static final int SQR_V45 = 45;

  public static final int SQR_V50 = 50;
  public static final int SQR_V51 = 51;
  public static final int SQR_V52 = 52;
  public static final int SQR_V53 = 53;
  public static final int SQR_V54 = 54;

  public static final int SQR_V60 = 60;
  public static final int SQR_V61 = 61;
  public static final int SQR_V62 = 62;

  /**
   * Private switches that start false until their setters are called.
   */
  private boolean m_compile;
  private boolean m_defaults;
  private boolean m_htmlToc;

  /**
   * Output format flags are package-private, so classes in this package can read or set them
   * without the accessors; all of them start false.
   */
  boolean m_bqdOutput;
  boolean m_htmlOutput;
  boolean m_csvOutput;
  boolean m_hpOutput;
  boolean m_lpOutput;
  boolean m_pdfOutput;
  boolean m_psOutput;
  boolean m_allOutput;

  boolean m_dbinfo = false;
  /**
   * Null until setCommandLineOptions is called.
   */
  String m_cmdLine;

  String m_burstFlag = "-BURST p:1";
  int m_tocLevel = 2;

  private int m_sqrVersion;
  private String m_altSQRIni;
  private String m_defPassword;
  private String m_defUser;
  /**
   * Arrays are stored by reference exactly as passed to the setters, so a caller that later
   * changes its array also changes these settings.
   */
  private String[] m_extraFiles;
  private AskParameter[] m_askParms;
  private DataObject[] m_parmForm;
  private DataObject[] m_inclFiles;
  private DataObject[] m_extras;
  private DataObject[] m_spfs;

  public SQRProgramDescriptor(Session session)
  {
    super(session);

    // Every array starts empty, so the getters return zero-length arrays rather than null before
    // any setter runs.
    try
    {
      m_compile = false;
      m_htmlToc = false;
      m_sqrVersion = SQR_ANY;

      m_altSQRIni = null;
      m_defPassword = null;
      m_defUser = null;

      m_extraFiles = new String[0];
      m_askParms = new AskParameter[0];

      m_parmForm = new DataObject[0];
      m_inclFiles = new DataObject[0];
      m_extras = new DataObject[0];
      m_spfs = new DataObject[0];

    }
    catch(Exception e)
    {
      // should never happen
      e.printStackTrace();
    }
  }

  public void setSQRVersion(int version)
                throws ReportMartException
  {
    // The case labels fall through to a single assignment: 45 or 62 is stored, while an unlisted
    // value such as 46 throws REP_002 naming sqrVersion and keeps the previous version.
    switch(version)
    {
      case SQR_ANY:

      case SQR_V3x:
      case SQR_V4x:
      case SQR_V41:
      case SQR_V42:
      case SQR_V43:
      case SQR_V44:
      case SQR_V45:

      case SQR_V50:
      case SQR_V51:
      case SQR_V52:
      case SQR_V53:
      case SQR_V54:

      case SQR_V60:
      case SQR_V61:
      case SQR_V62:

          m_sqrVersion = version;
          break;

      default:
          throw new ReportMartException("REP_002",
                new String [] {"sqrVersion"});
    }
  }

  public int getSQRVersion()
  {
    return m_sqrVersion;
  }

  public void setCompile(boolean compile)
  {
    m_compile = compile;
  }

  public boolean getCompile()
  {
    return m_compile;
  }

  public void setSQRIni(String sqrIni)
  {
    m_altSQRIni = sqrIni;
  }

  public String getSQRIni()
  {
    return m_altSQRIni;
  }

  public void setUsername(String username)
  {
    m_defUser = username;
  }

  public String getUsername()
  {
    return m_defUser;
  }

  public void setPassword(String password)
  {
    m_defPassword = password;
  }

  public String getPassword()
  {
    return m_defPassword;
  }

  public void setHTMLToc(boolean b)
  {
    m_htmlToc = b;
  }

  public boolean getHTMLToc()
  {
    return m_htmlToc;
  }

  public void setExtraFiles(String[] extras)
  {
    // Unlike the DataObject array setters, this stores null as given, so getExtraFiles can return
    // null after this call.
    m_extraFiles = extras;
  }

  public String[] getExtraFiles()
  {
    return m_extraFiles;
  }

  public void setAskParameters(AskParameter[] values)
  {
    // Null is stored as given, so getAskParameters can return null afterwards.
    m_askParms = values;
  }

  public AskParameter[] getAskParameters()
  {
    return m_askParms;
  }

  public void setCustomParameterForm(DataObject[] objs)
  {
    // Null becomes an empty array so that getCustomParameterForm stays non-null; the three
    // DataObject setters below follow the same rule.
    m_parmForm = (objs != null) ? objs : new DataObject[0];
  }

  public DataObject[] getCustomParameterForm()
  {
    return m_parmForm;
  }

  public void setIncludeFiles(DataObject[] objs)
  {
    m_inclFiles = (objs != null) ? objs : new DataObject[0];
  }

  public DataObject[] getIncludeFiles()
  {
    return m_inclFiles;
  }

  public void setPreloadedExtraFiles(DataObject[] objs)
  {
    m_extras = (objs != null) ? objs : new DataObject[0];
  }

  public DataObject[] getPreloadedExtraFiles()
  {
    return m_extras;
  }

  public void setSPFFiles(DataObject[] objs)
  {
    m_spfs = (objs != null) ? objs : new DataObject[0];
  }

  public DataObject[] getSPFFiles()
  {
    return m_spfs;
  }

  public void setDefaultKeywords(boolean useCompanionKeywords)
  {
    m_defaults = useCompanionKeywords;
  }

  public boolean getDefaultKeywords()
  {
    return m_defaults;
  }

  /**
   * The output flag accessors declare ReportMartException but only read or write their field.
   */
  public boolean getBQDOutput() throws ReportMartException {
    return m_bqdOutput;
  }

  public void setBQDOutput(boolean b) throws ReportMartException {
    m_bqdOutput = b;
  }

  public boolean getHTMLOutput() throws ReportMartException {
    return m_htmlOutput;
  }

  public void setHTMLOutput(boolean b) throws ReportMartException {
    m_htmlOutput = b;
  }

  public boolean getCSVOutput() throws ReportMartException {
    return m_csvOutput;
  }

  public void setCSVOutput(boolean b) throws ReportMartException {
    m_csvOutput = b;
  }

  public boolean getHPOutput() throws ReportMartException {
    return m_hpOutput;
  }

  public void setHPOutput(boolean b) throws ReportMartException {
    m_hpOutput = b;
  }

  public boolean getLPOutput() throws ReportMartException {
    return m_lpOutput;
  }

  public void setLPOutput(boolean b) throws ReportMartException {
    m_lpOutput = b;
  }

  public boolean getPDFOutput() throws ReportMartException {
    return m_pdfOutput;
  }

  public void setPDFOutput(boolean b) throws ReportMartException {
    m_pdfOutput = b;
  }

  public boolean getPSOutput() throws ReportMartException {
    return m_psOutput;
  }

  public void setPSOutput(boolean b) throws ReportMartException {
    m_psOutput = b;
  }

  public boolean getAllOutput() throws ReportMartException {
    return m_allOutput;
  }

  public void setAllOutput(boolean b) throws ReportMartException {
    m_allOutput = b;
  }

  public void setDBInfoRequired(boolean b) {
    m_dbinfo = b;
  }

  public boolean isDBInfoRequired() {
    return m_dbinfo;
  }

  public String getCommandLineOptions() throws ReportMartException {
    return m_cmdLine;
  }

  public void setCommandLineOptions(String s) {
    m_cmdLine = s;
  }

  public String getSecureBurstingFlag() {
    return m_burstFlag;
  }

  public void setSecureBurstingFlag(String s) {
    m_burstFlag = s;
  }

  public int getSecureTOCLevel() {
    return m_tocLevel;
  }

  public void setSecureTOCLevel(int n) {
    m_tocLevel = n;
  }
}
