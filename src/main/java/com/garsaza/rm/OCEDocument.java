/*
 * A DataObject sub-interface for database connection settings: integer codes for API and server
 * kinds, default and meta-document credentials, prompting and single sign-on flags, plus host
 * lookup and printing. Every method declares ReportMartException, so implementers report failures
 * by throwing it. Getters and setters come in pairs, except isMetaOCERequired, isSSOSupported,
 * print, getDBServerCode, getDBAPICode and getDBHost, which have no counterpart here.
 */
package com.garsaza.rm;

import com.brio.one.common.Uuid;

public interface OCEDocument extends DataObject {

    /**
     * API codes run from 0 to 31 with no gaps and no repeats. They are plain compile-time int
     * constants rather than an enum, so the compiler cannot check that an int passed around is one
     * of them. Classes that use them keep copies of the numbers until they are recompiled.
     */
    public static final int API_CODE_NONE = 0;
    public static final int API_CODE_DAL = 1;
    public static final int API_CODE_DAM = 2;
    public static final int API_CODE_EDASQL = 3;
    /**
     * API_CODE_NOTUSED1 still holds 4, which keeps the numbering contiguous. Giving 4 a second
     * name would make one number stand for two meanings.
     */
    public static final int API_CODE_NOTUSED1 = 4;
    public static final int API_CODE_LOC_ORA2 = 5;
    public static final int API_CODE_MDI = 6;
    public static final int API_CODE_ODBC = 7;
    public static final int API_CODE_OPENCLIENT = 8;
    public static final int API_CODE_QELIB = 9;
    public static final int API_CODE_SLINK = 10;
    public static final int API_CODE_PINK = 11;
    public static final int API_CODE_SNET_15 = 12;
    public static final int API_CODE_SNET_OCI7 = 13;
    public static final int API_CODE_MOBILE = 14;
    public static final int API_CODE_SLINK24 = 15;
    public static final int API_CODE_CTLIB = 16;
    public static final int API_CODE_DBLIB10 = 17;
    public static final int API_CODE_DRDA = 18;
    public static final int API_CODE_INET = 19;
    public static final int API_CODE_SNET_OCI71 = 20;
    public static final int API_CODE_SLINK30 = 21;
    public static final int API_CODE_SNET_22 = 22;
    public static final int API_CODE_SNET_23 = 23;
    public static final int API_CODE_ESSBASE = 24;
    public static final int API_CODE_EXPRESS = 25;
    public static final int API_CODE_OLEDB = 26;
    public static final int API_CODE_EXPRESS_LOCAL = 27;
    public static final int API_CODE_METACUBE = 28;
    public static final int API_CODE_DB2OLAP = 29;
    public static final int API_CODE_NET8 = 30;
    public static final int API_CODE_DBLIB = 31;

    /**
     * Server codes form a separate contiguous, duplicate-free range from 0 to 40. This range
     * overlaps the API codes numerically: 7 is both API_CODE_ODBC and SVR_CODE_INFORMIX5. A bare
     * code is ambiguous unless the set it belongs to is known.
     */
    public static final int SVR_CODE_NONE = 0;
    public static final int SVR_CODE_AS400 = 1;
    public static final int SVR_CODE_BUTLER = 2;
    public static final int SVR_CODE_DAL = 3;
    public static final int SVR_CODE_DB2 = 4;
    public static final int SVR_CODE_EDASQL = 5;
    public static final int SVR_CODE_REDBRICK = 6;
    public static final int SVR_CODE_INFORMIX5 = 7;
    public static final int SVR_CODE_INGRES = 8;
    public static final int SVR_CODE_NETWARE = 9;
    /**
     * SVR_CODE_ODBC is 10 while API_CODE_ODBC is 7, so the two sets do not line up by name either.
     */
    public static final int SVR_CODE_ODBC = 10;
    public static final int SVR_CODE_ORA72 = 11;
    public static final int SVR_CODE_ORA6 = 12;
    public static final int SVR_CODE_ORA7 = 13;
    public static final int SVR_CODE_OS2 = 14;
    public static final int SVR_CODE_RDB = 15;
    public static final int SVR_CODE_SYBASE = 16;
    public static final int SVR_CODE_TERA = 17;
    public static final int SVR_CODE_MOBILE = 18;
    public static final int SVR_CODE_INFORMIX4 = 19;
    public static final int SVR_CODE_PINK = 20;
    public static final int SVR_CODE_SYBASE10 = 21;
    public static final int SVR_CODE_NONSTOP = 22;
    public static final int SVR_CODE_INFORMIX6 = 23;
    public static final int SVR_CODE_INFORMIX7 = 24;
    public static final int SVR_CODE_MSSQLSVR6 = 25;
    public static final int SVR_CODE_SYBASE11 = 26;
    public static final int SVR_CODE_MSSQLSVR65 = 27;
    public static final int SVR_CODE_ESSBASE = 28;
    public static final int SVR_CODE_EXPRESS = 29;
    public static final int SVR_CODE_REDBRICK5 = 30;
    public static final int SVR_CODE_BROADBASE = 31;
    public static final int SVR_CODE_ORA8 = 32;
    public static final int SVR_CODE_OLEDB = 33;
    public static final int SVR_CODE_ESSBASE5 = 34;
    public static final int SVR_CODE_METACUBE = 35;
    public static final int SVR_CODE_MSSQLSVR70 = 36;
    public static final int SVR_CODE_DB2OLAP = 37;
    public static final int SVR_CODE_METACUBE4 = 38;
    public static final int SVR_CODE_SYBASE12 = 39;
    public static final int SVR_CODE_ESSBASE6 = 40;

    /*
     * PromptUser property
     */
    public boolean isPromptUser()
            throws ReportMartException;

    /**
     * PromptUser property
     */
    public void setPromptUser(boolean promptUser)
            throws ReportMartException;

    /**
     * DefaultDBUser property
     */
    public String getDefaultDBUserName()
            throws ReportMartException;

    /**
     * DefaultDBUser property
     */
    public void setDefaultDBUserName(String userName)
            throws ReportMartException;

    /**
     * DefaultDBPassword property
     */
    public String getDefaultDBPassword()
            throws ReportMartException;

    /**
     * DefaultDBPassword property
     */
    public void setDefaultDBPassword(String password)
            throws ReportMartException;

    /**
     * MetaOCERequired
     */
    public boolean isMetaOCERequired()
            throws ReportMartException;

    /**
     * MetaOCEDocument
     */
    public Uuid getMetaOCEDocument()
            throws ReportMartException;

    /**
     * MetaOCEDocument
     */
    public void setMetaOCEDocument(Uuid uuid)
            throws ReportMartException;

    /**
     * MetaOCEUserName
     */
    public String getMetaOCEUserName()
            throws ReportMartException;

    /**
     * MetaOCEUserName
     */
    public void setMetaOCEUserName(String userName)
            throws ReportMartException;

    /**
     * MetaOCEPassword
     */
    public String getMetaOCEPassword()
            throws ReportMartException;

    /**
     * MetaOCEPassword
     */
    public void setMetaOCEPassword(String password)
            throws ReportMartException;

    /**
     * MetaOCEUseThis
     */
    public boolean getMetaOCEUseThis()
            throws ReportMartException;

    /**
     * MetaOCEUseThis
     */
    public void setMetaOCEUseThis(boolean useThis)
            throws ReportMartException;

    /**
     * SSOAllowed
     */
    public boolean isSSOAllowed()
            throws ReportMartException;

    /**
     * SSOAllowed
     */
    public void setSSOAllowed(boolean allow)
            throws ReportMartException;

    /**
     * SSOSupported
     */
    public boolean isSSOSupported()
            throws ReportMartException;

    public void print()
            throws ReportMartException;

    /**
     * getDBServerCode and getDBAPICode return bare ints. Nothing in these signatures ties a
     * returned value to the SVR_CODE range 0 to 40 or the API_CODE range 0 to 31, so callers
     * should handle a value outside them.
     */
    public int getDBServerCode()
            throws ReportMartException;

    public int getDBAPICode()
            throws ReportMartException;

    /**
     * The interface declares no setter for the host, so through it the host can only be read.
     */
    public String getDBHost()
            throws ReportMartException;


}
