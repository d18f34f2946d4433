package com.garsaza.RMScript;

/**
 * Token literal values and constants.
 */
public interface RMScriptConstants {

  /** End of File. */
  int EOF = 0;
  /** RegularExpression Id. */
  int SINGLE_LINE_COMMENT = 5;
  /** RegularExpression Id. */
  int FORMAL_COMMENT = 6;
  /** RegularExpression Id. */
  int MULTI_LINE_COMMENT = 7;
  /** RegularExpression Id. */
  int KW_CHANGE_CATEGORY = 8;
  /** RegularExpression Id. */
  int KW_CHMOD = 9;
  /** RegularExpression Id. */
  int KW_CHOWN = 10;
  /** RegularExpression Id. */
  int KW_CLOSE = 11;
  /** RegularExpression Id. */
  int KW_CREATE_COLLECTION = 12;
  /** RegularExpression Id. */
  int KW_DATABASE_SERVER = 13;
  /** RegularExpression Id. */
  int KW_DATASOURCE = 14;
  /** RegularExpression Id. */
  int KW_CREATE_GROUP = 15;
  /** RegularExpression Id. */
  int KW_CREATE_HOST = 16;
  /** RegularExpression Id. */
  int KW_CREATE_MIMETYPE = 17;
  /** RegularExpression Id. */
  int KW_CREATE_PRODUCT = 18;
  /** RegularExpression Id. */
  int KW_CREATE_PROGRAM = 19;
  /** RegularExpression Id. */
  int KW_CREATE_SQRPROGRAM = 20;
  /** RegularExpression Id. */
  int KW_CREATE_USER = 21;
  /** RegularExpression Id. */
  int KW_DELETE_GROUP = 22;
  /** RegularExpression Id. */
  int KW_DELETE_USER = 23;
  /** RegularExpression Id. */
  int KW_ECHO = 24;
  /** RegularExpression Id. */
  int KW_ELSE = 25;
  /** RegularExpression Id. */
  int KW_EXECUTE_JOB = 26;
  /** RegularExpression Id. */
  int KW_EXISTS = 27;
  /** RegularExpression Id. */
  int KW_EXIT = 28;
  /** RegularExpression Id. */
  int KW_EXPORT = 29;
  /** RegularExpression Id. */
  int KW_GET = 30;
  /** RegularExpression Id. */
  int KW_HELP = 31;
  /** RegularExpression Id. */
  int KW_IF = 32;
  /** RegularExpression Id. */
  int KW_IF2 = 33;
  /** RegularExpression Id. */
  int KW_IMPORT = 34;
  /** RegularExpression Id. */
  int KW_INDEXOF = 35;
  /** RegularExpression Id. */
  int KW_JOIN_GROUP = 36;
  /** RegularExpression Id. */
  int KW_LENGTH = 37;
  /** RegularExpression Id. */
  int KW_LS = 38;
  /** RegularExpression Id. */
  int KW_LIST_EXT = 39;
  /** RegularExpression Id. */
  int KW_LIST_GROUPS = 40;
  /** RegularExpression Id. */
  int KW_LIST_METATYPES = 41;
  /** RegularExpression Id. */
  int KW_LIST_USERS = 42;
  /** RegularExpression Id. */
  int KW_LOGIN = 43;
  /** RegularExpression Id. */
  int KW_CREATE_CATEGORY = 44;
  /** RegularExpression Id. */
  int KW_MOVE = 45;
  /** RegularExpression Id. */
  int KW_NULL = 46;
  /** RegularExpression Id. */
  int KW_OPEN = 47;
  /** RegularExpression Id. */
  int KW_PROC = 48;
  /** RegularExpression Id. */
  int KW_PUT = 49;
  /** RegularExpression Id. */
  int KW_PUT_SPF = 50;
  /** RegularExpression Id. */
  int KW_READ = 51;
  /** RegularExpression Id. */
  int KW_RETURN = 52;
  /** RegularExpression Id. */
  int KW_REMOVE = 53;
  /** RegularExpression Id. */
  int KW_REMOVE_DATASOURCE = 54;
  /** RegularExpression Id. */
  int KW_REMOVE_DBSERVER = 55;
  /** RegularExpression Id. */
  int KW_DELETE_CATEGORY = 56;
  /** RegularExpression Id. */
  int KW_REMOVE_HOST = 57;
  /** RegularExpression Id. */
  int KW_REMOVE_PRODUCT = 58;
  /** RegularExpression Id. */
  int KW_SET_ENCLOSURE = 59;
  /** RegularExpression Id. */
  int KW_SET_GROUP = 60;
  /** RegularExpression Id. */
  int KW_KEYWORD = 61;
  /** RegularExpression Id. */
  int KW_LOCALE = 62;
  /** RegularExpression Id. */
  int KW_SEPARATOR = 63;
  /** RegularExpression Id. */
  int KW_SHIFT = 64;
  /** RegularExpression Id. */
  int KW_SLEEP = 65;
  /** RegularExpression Id. */
  int KW_SYSTEM = 66;
  /** RegularExpression Id. */
  int KW_SUBSTRING = 67;
  /** RegularExpression Id. */
  int KW_SET_PERMS = 68;
  /** RegularExpression Id. */
  int KW_UNSET_KEYWORDS = 69;
  /** RegularExpression Id. */
  int KW_WHILE = 70;
  /** RegularExpression Id. */
  int KW_VERSION_COUNT = 71;
  /** RegularExpression Id. */
  int KW_WRITE = 72;
  /** RegularExpression Id. */
  int INTEGER = 73;
  /** RegularExpression Id. */
  int GT = 74;
  /** RegularExpression Id. */
  int LT = 75;
  /** RegularExpression Id. */
  int GE = 76;
  /** RegularExpression Id. */
  int LE = 77;
  /** RegularExpression Id. */
  int EQ = 78;
  /** RegularExpression Id. */
  int NEQ = 79;
  /** RegularExpression Id. */
  int NO_NEWLINE_FLAG = 80;
  /** RegularExpression Id. */
  int FLAG_NUM = 81;
  /** RegularExpression Id. */
  int IGNORE_ERROR = 82;
  /** RegularExpression Id. */
  int USER_FLAG = 83;
  /** RegularExpression Id. */
  int FORCE_FLAG = 84;
  /** RegularExpression Id. */
  int DESC_FLAG = 85;
  /** RegularExpression Id. */
  int RECURSE_MKDIR_FLAG = 86;
  /** RegularExpression Id. */
  int ATTR_FLAG = 87;
  /** RegularExpression Id. */
  int WRITE_FLAG = 88;
  /** RegularExpression Id. */
  int WRITE_APPEND_FLAG = 89;
  /** RegularExpression Id. */
  int VERSION_FLAG = 90;
  /** RegularExpression Id. */
  int ICON_FLAG = 91;
  /** RegularExpression Id. */
  int BURST_FLAG = 92;
  /** RegularExpression Id. */
  int EXPORT_TYPE = 93;
  /** RegularExpression Id. */
  int WORK_NAME = 94;
  /** RegularExpression Id. */
  int DTD_NAME = 95;
  /** RegularExpression Id. */
  int CATEGORY_FLAG = 96;
  /** RegularExpression Id. */
  int NOEXEC_FLAG = 97;
  /** RegularExpression Id. */
  int HIDE_FLAG = 98;
  /** RegularExpression Id. */
  int LOCAL_FLAG = 99;
  /** RegularExpression Id. */
  int PRIV_FLAG = 100;
  /** RegularExpression Id. */
  int ERROR_FLAG = 101;
  /** RegularExpression Id. */
  int HOST_FLAG = 102;
  /** RegularExpression Id. */
  int PORT_FLAG = 103;
  /** RegularExpression Id. */
  int GROUP_FLAG = 104;
  /** RegularExpression Id. */
  int UMASK_FLAG = 105;
  /** RegularExpression Id. */
  int UNIQUE_FLAG = 106;
  /** RegularExpression Id. */
  int EXPIRE_FLAG = 107;
  /** RegularExpression Id. */
  int MIMETYPE_FLAG = 108;
  /** RegularExpression Id. */
  int DELETE_FLAG = 109;
  /** RegularExpression Id. */
  int DESC_ATTR = 110;
  /** RegularExpression Id. */
  int BOOLEAN = 111;
  /** RegularExpression Id. */
  int FLAG_RECURSE = 112;
  /** RegularExpression Id. */
  int FORWARD_SLASH = 113;
  /** RegularExpression Id. */
  int PARENT_CATEGORY = 114;
  /** RegularExpression Id. */
  int IDENT = 115;
  /** RegularExpression Id. */
  int STR_VAL = 116;
  /** RegularExpression Id. */
  int TERMINATOR = 117;
  /** RegularExpression Id. */
  int ASSIGN_OP = 118;
  /** RegularExpression Id. */
  int COMMAND_LINEVAR = 119;
  /** RegularExpression Id. */
  int NUM_CMD_LINE_ARGS = 120;
  /** RegularExpression Id. */
  int CURRENT_DATE = 121;
  /** RegularExpression Id. */
  int PWD = 122;

  /** Lexical state. */
  int DEFAULT = 0;

  /** Literal token values. */
  String[] tokenImage = {
    "<EOF>",
    "\"\\r\"",
    "\"\\n\"",
    "\" \"",
    "\"\\t\"",
    "<SINGLE_LINE_COMMENT>",
    "<FORMAL_COMMENT>",
    "<MULTI_LINE_COMMENT>",
    "\"cd\"",
    "\"chmod\"",
    "\"chown\"",
    "\"close\"",
    "\"create_collection\"",
    "\"create_databaseserver\"",
    "\"create_datasource\"",
    "\"create_group\"",
    "\"create_host\"",
    "\"create_mimetype\"",
    "\"create_product\"",
    "\"create_program\"",
    "\"create_sqrprogram\"",
    "\"create_user\"",
    "\"delete_group\"",
    "\"delete_user\"",
    "\"echo\"",
    "\"else\"",
    "\"execute_job\"",
    "\"exists\"",
    "\"exit\"",
    "\"export\"",
    "\"get\"",
    "\"help\"",
    "\"if\"",
    "\"IF\"",
    "\"import\"",
    "\"indexof\"",
    "\"join_group\"",
    "\"length\"",
    "\"list\"",
    "\"list_extensions\"",
    "\"list_groups\"",
    "\"list_mimetypes\"",
    "\"list_users\"",
    "\"login\"",
    "\"mkdir\"",
    "\"move\"",
    "\"null\"",
    "\"open\"",
    "\"proc\"",
    "\"put\"",
    "\"put_spf\"",
    "\"read\"",
    "\"return\"",
    "\"rm\"",
    "\"rm_datasource\"",
    "\"rm_databaseserver\"",
    "\"rmdir\"",
    "\"rm_host\"",
    "\"rm_product\"",
    "\"set_enclosure\"",
    "\"set_group\"",
    "\"set_keywords\"",
    "\"set_locale\"",
    "\"set_separator\"",
    "\"shift\"",
    "\"sleep\"",
    "\"system\"",
    "\"substring\"",
    "\"umask\"",
    "\"unset_keywords\"",
    "\"while\"",
    "\"versioncount\"",
    "\"write\"",
    "<INTEGER>",
    "\">\"",
    "\"<\"",
    "\">=\"",
    "\"<=\"",
    "\"==\"",
    "\"!=\"",
    "\"-c\"",
    "\"-n\"",
    "\"-i\"",
    "\"-u\"",
    "\"-f\"",
    "\"-d\"",
    "\"-p\"",
    "\"-a\"",
    "\"-w\"",
    "\"-wa\"",
    "\"-v\"",
    "\"-icon\"",
    "\"-burst\"",
    "\"-t\"",
    "\"-work\"",
    "\"-dtd\"",
    "\"-category\"",
    "\"-no_exec\"",
    "\"-hide\"",
    "\"-localdir\"",
    "\"-priv\"",
    "\"-error\"",
    "\"-host\"",
    "\"-port\"",
    "\"-group\"",
    "\"-umask\"",
    "\"-unique\"",
    "\"-expire\"",
    "\"-mimetype\"",
    "\"-delete\"",
    "\"description\"",
    "<BOOLEAN>",
    "\"-r\"",
    "\"/\"",
    "\"..\"",
    "<IDENT>",
    "<STR_VAL>",
    "\";\"",
    "\"=\"",
    "<COMMAND_LINEVAR>",
    "\"$#\"",
    "\"$DATE\"",
    "\"$PWD\"",
    "\",\"",
    "\"-\"",
    "\"{\"",
    "\"}\"",
    "\"*\"",
    "\"(\"",
    "\")\"",
    "\"||\"",
    "\"&&\"",
    "\"!\"",
    "\"+\"",
  };

}
