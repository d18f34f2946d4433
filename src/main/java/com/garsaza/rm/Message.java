/*
 * Declares the package's message-key constants as string literals. Each group shares a prefix,
 * such as SEC, REP, XML, SCHED or CACHE, that usually also starts the constant names. There is no
 * state, no method and no call order; other classes in the package only read the constants by
 * name.
 */
package com.garsaza.rm;

/**
 * Package-private holder of message keys. The string values are the keys and the constant names
 * only refer to them. Renaming a constant changes Java references only; changing a value changes
 * the key itself. Fields of an interface are implicitly public, static and final, so the modifiers
 * below add nothing. Because the interface is package-private, only code in com.garsaza.rm can name
 * these constants. No two constants here share a value, so each name denotes its own key.
 */
interface Message {

    /* Message keys */
    public static final String SEC_ERR1 = "SEC_001";
    /**
     * Each value is a compile-time constant, so the compiler copies the literal into every class
     * that uses it. After a value changes, each of those classes must be recompiled before it sees
     * the new key. From SEC_ERR1 on, the number in the name matches the zero-padded three-digit
     * counter in the value; for example, SEC_ERR10 holds "SEC_010".
     */
    public static final String SEC_ERR2 = "SEC_002";
    public static final String SEC_ERR3 = "SEC_003";
    public static final String SEC_ERR4 = "SEC_004";
    public static final String SEC_ERR5 = "SEC_005";
    public static final String SEC_ERR6 = "SEC_006";
    public static final String SEC_ERR7 = "SEC_007";
    public static final String SEC_ERR8 = "SEC_008";
    public static final String SEC_ERR9 = "SEC_009";
    public static final String SEC_ERR10 = "SEC_010";
    public static final String SEC_ERR11 = "SEC_011";
    public static final String SEC_ERR12 = "SEC_012";
    public static final String SEC_ERR13 = "SEC_013";
    public static final String SEC_ERR14 = "SEC_014";
    public static final String SEC_ERR15 = "SEC_015";
    public static final String SEC_ERR16 = "SEC_016";
    public static final String SEC_ERR17 = "SEC_017";
    public static final String SEC_ERR18 = "SEC_018";
    public static final String SEC_ERR19 = "SEC_019";

    /**
     * META names describe their entries rather than count them, but the values still count upward
     * from META_001 to META_005. The suffix of a name therefore tells nothing about the number in
     * its value.
     */
    public static final String META_IMAGE_CSV = "META_001";
    public static final String META_DESC_CSV = "META_002";
    public static final String META_IMAGE_SPS = "META_003";
    public static final String META_DESC_SPS = "META_004";
    public static final String META_IMAGE_OTHER = "META_005";

    /**
     * The name prefix TIMER differs from the value prefix TMSG, so TIMER_MSG2 holds "TMSG_002".
     */
    public static final String TIMER_MSG1 = "TMSG_001";
    public static final String TIMER_MSG2 = "TMSG_002";

    /**
     * EXEC_MSG1 through EXEC_MSG10 hold EXEC_001 through EXEC_010 with no gaps, ten keys in all.
     */
    public static final String EXEC_MSG1 = "EXEC_001";
    public static final String EXEC_MSG2 = "EXEC_002";
    public static final String EXEC_MSG3 = "EXEC_003";
    public static final String EXEC_MSG4 = "EXEC_004";
    public static final String EXEC_MSG5 = "EXEC_005";
    public static final String EXEC_MSG6 = "EXEC_006";
    public static final String EXEC_MSG7 = "EXEC_007";
    public static final String EXEC_MSG8 = "EXEC_008";
    public static final String EXEC_MSG9 = "EXEC_009";
    public static final String EXEC_MSG10 = "EXEC_010";

    /**
     * REP_MSG1 to REP_MSG20 run from REP_001 to REP_020 without gaps, keeping the name number and
     * value number equal.
     */
    public static final String REP_MSG1 = "REP_001";
    public static final String REP_MSG2 = "REP_002";
    public static final String REP_MSG3 = "REP_003";
    public static final String REP_MSG4 = "REP_004";
    public static final String REP_MSG5 = "REP_005";
    public static final String REP_MSG6 = "REP_006";
    public static final String REP_MSG7 = "REP_007";
    public static final String REP_MSG8 = "REP_008";
    public static final String REP_MSG9 = "REP_009";
    public static final String REP_MSG10 = "REP_010";
    public static final String REP_MSG11 = "REP_011";
    public static final String REP_MSG12 = "REP_012";
    public static final String REP_MSG13 = "REP_013";
    public static final String REP_MSG14 = "REP_014";
    public static final String REP_MSG15 = "REP_015";
    public static final String REP_MSG16 = "REP_016";
    public static final String REP_MSG17 = "REP_017";
    public static final String REP_MSG18 = "REP_018";
    public static final String REP_MSG19 = "REP_019";
    public static final String REP_MSG20 = "REP_020";
    /**
     * From here the values equal their constant names letter for letter instead of carrying a
     * counter. This also holds for the VFUNC, NO_KEYWORDS and BQYJOB entries that follow.
     */
    public static final String REP_BAD_OBJ = "REP_BAD_OBJ";
    public static final String REP_BAD_TYPE = "REP_BAD_TYPE";
    public static final String REP_NULL_MIME = "REP_NULL_MIME";
    public static final String VFUNC_FILE_PATH = "VFUNC_FILE_PATH";
    public static final String NO_KEYWORDS = "NO_KEYWORDS";
    /**
     * The three BQYJOB keys share a prefix but have no counter, so each is told apart only by its
     * suffix.
     */
    public static final String BQYJOB_BAD_OUTPUT = "BQYJOB_BAD_OUTPUT";
    public static final String BQYJOB_EMPTY_OUTPUT = "BQYJOB_EMPTY_OUTPUT";
    public static final String BQYJOB_NOT_SUPPORTED = "BQYJOB_NOT_SUPPORTED";

    /**
     * JOB_MSG1 to JOB_MSG3, and COL_MSG1 to COL_MSG4 below, follow the same pattern as the EXEC
     * group, where the name number equals the value number.
     */
    public static final String JOB_MSG1 = "JOB_001";
    public static final String JOB_MSG2 = "JOB_002";
    public static final String JOB_MSG3 = "JOB_003";

    public static final String COL_MSG1 = "COL_001";
    public static final String COL_MSG2 = "COL_002";
    public static final String COL_MSG3 = "COL_003";
    public static final String COL_MSG4 = "COL_004";

    /**
     * KEYW_TRIVIAL is the only key with a two-digit counter, and its value prefix TRIV differs
     * from its name prefix KEYW. Exact strings matter here, because "TRIV_001" would be a
     * different string from "TRIV_01".
     */
    public static final String KEYW_TRIVIAL = "TRIV_01";

    public static final String CAT_MSG1 = "CAT_001";
    public static final String CAT_MSG2 = "CAT_002";

    /**
     * CACHE values use the CACHE_ prefix plus a short code instead of a counter, and that code
     * need not match the name. For example, CACHE_EXISTS holds "CACHE_EXT" and CACHE_BADDIR holds
     * "CACHE_B01".
     */
    public static final String CACHE_CREATED = "CACHE_CRE";
    public static final String CACHE_DELETE = "CACHE_DEL";
    public static final String CACHE_SERIAL = "CACHE_SER";
    public static final String CACHE_RELOAD = "CACHE_REL";
    public static final String CACHE_WRITE = "CACHE_WRI";
    public static final String CACHE_DIR = "CACHE_DIR";
    public static final String CACHE_EXISTS = "CACHE_EXT";
    public static final String CACHE_BADDIR = "CACHE_B01";
    public static final String CACHE_ACCESS = "CACHE_ACC";
    public static final String CACHE_REM = "CACHE_REM";

    /**
     * PROPS_READ and PROPS_INIT hold values identical to their names.
     */
    public static final String PROPS_READ = "PROPS_READ";
    public static final String PROPS_INIT = "PROPS_INIT";

    /**
     * XML_RESOLVER to XML_INVALID_OPTION hold XML_001 to XML_034 in declaration order, one step
     * per line. An entry added in the middle cannot take its position's number without changing
     * the value, and so the key, of every later entry.
     */
    public static final String XML_RESOLVER = "XML_001";
    public static final String XML_NOTATION = "XML_002";
    public static final String XML_UNPARSED_ENTITY = "XML_003";
    public static final String XML_LOCATOR = "XML_004";
    public static final String XML_START = "XML_005";
    public static final String XML_END = "XML_006";
    public static final String XML_ELM_START = "XML_007";
    public static final String XML_ELM_END = "XML_008";
    public static final String XML_ELM_ATTRIB = "XML_009";
    public static final String XML_CHARS = "XML_010";
    public static final String XML_PROC_INST = "XML_011";
    public static final String XML_SAX_EXCEPTION = "XML_012";
    public static final String XML_IMPORT_PARMS = "XML_013";
    public static final String XML_EXPORT_PARMS = "XML_014";
    public static final String XML_TARGET_RESET = "XML_015";
    public static final String XML_WORK_CREATED = "XML_016";
    public static final String XML_DATA_EXPORTED = "XML_017";
    public static final String XML_OBJ_CREATED = "XML_018";
    public static final String XML_OBJ_UPDATED = "XML_019";
    public static final String XML_OBJ_SKIPPED = "XML_020";
    public static final String XML_CRE_EXCEPTION = "XML_021";
    public static final String XML_OBJ_NOTCREATED = "XML_022";
    public static final String XML_USR_PASSWORD = "XML_023";
    public static final String XML_USR_DEFCAT = "XML_024";
    public static final String XML_CAT_GROUP = "XML_025";
    public static final String XML_UPD_EXCEPTION = "XML_026";
    public static final String XML_GRP_EXCEPTION = "XML_027";
    public static final String XML_PRC_EXCEPTION = "XML_028";
    public static final String XML_USR_GROUPNF = "XML_029";
    public static final String XML_GRP_PROCESSING = "XML_030";
    public static final String XML_GRP_MEMBERNF = "XML_031";
    public static final String XML_GRP_MEMBER = "XML_032";
    public static final String XML_DUMP_COMMENT = "XML_033";
    public static final String XML_INVALID_OPTION = "XML_034";

    /**
     * SCHED values count from SCHED_001 to SCHED_012 in declaration order, whatever the constant
     * names say.
     */
    public static final String SCHED_NULL_USERS = "SCHED_001";
    public static final String SCHED_NULL_PLIST = "SCHED_002";
    public static final String SCHED_NULL_TASK_NAME = "SCHED_003";
    public static final String SCHED_NULL_DISTINFO = "SCHED_004";
    public static final String SCHED_NULL_EVENT = "SCHED_005";
    public static final String SCHED_TASK_DELETED = "SCHED_006";
    public static final String SCHED_BAD_RESOLVE = "SCHED_007";
    public static final String SCHED_DIST_DEFSUBJECT = "SCHED_008";
    public static final String SCHED_DIST_INVSTATE = "SCHED_009";
    /**
     * BADID lacks the SCHED prefix in its name yet holds SCHED_010, the tenth key of the SCHED
     * sequence. A search by name prefix will therefore miss it.
     */
    public static final String BADID = "SCHED_010";
    public static final String SCHED_NO_EVENTS = "SCHED_011";
    public static final String SCHED_OBJ_NOTFND = "SCHED_012";

    public static final String PERSONALIZATION_NULL = "PERS_001";
    public static final String PERSONALIZATION_FILTER = "PERS_002";

    /**
     * BIFUNCTION names map to BIF_001 through BIF_006, with the value prefix shorter than the name
     * prefix.
     */
    public static final String BIFUNCTION_BADNAME = "BIF_001";
    public static final String BIFUNCTION_BADTYPE = "BIF_002";
    public static final String BIFUNCTION_BADCALL = "BIF_003";
    public static final String BIFUNCTION_NOMASKS = "BIF_004";
    public static final String BIFUNCTION_BADPARM = "BIF_005";
    public static final String BIFUNCTION_BADOBJECT = "BIF_006";

    public static final String AUTHEN_MSG1 = "AUTHEN_001";
    public static final String AUTHEN_MSG2 = "AUTHEN_002";
    /**
     * AUTHENP_MSG3 is spelled differently from the other three AUTHEN names but still holds
     * AUTHEN_003. Code must use this spelling to reach that key.
     */
    public static final String AUTHENP_MSG3 = "AUTHEN_003";
    public static final String AUTHEN_MSG4 = "AUTHEN_004";

    /**
     * PARM_NULL holds its own name, while EMPTY_ARRAY holds the numbered value EMPTY_001 behind a
     * descriptive name.
     */
    public static final String PARM_NULL = "PARM_NULL";
    public static final String EMPTY_ARRAY = "EMPTY_001";

    /**
     * The AUTH_SYS constants are numbered 001 to 007 inside the names themselves, so for these the
     * constant name and the key are the same string.
     */
    public static final String AUTH_SYS_001 = "AUTH_SYS_001";
    public static final String AUTH_SYS_002 = "AUTH_SYS_002";
    public static final String AUTH_SYS_003 = "AUTH_SYS_003";
    public static final String AUTH_SYS_004 = "AUTH_SYS_004";
    public static final String AUTH_SYS_005 = "AUTH_SYS_005";
    public static final String AUTH_SYS_006 = "AUTH_SYS_006";
    public static final String AUTH_SYS_007 = "AUTH_SYS_007";

    /**
     * Each value is again identical to its constant name; the line break only wraps the
     * declaration.
     */
    public static final String BQYJOBOUTPUT_PERMISSION_001
            = "BQYJOBOUTPUT_PERMISSION_001";

    public static final String BQYJOBOUTPUT_PERMISSION_002
            = "BQYJOBOUTPUT_PERMISSION_002";

}
