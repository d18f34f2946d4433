/*
 * Integer codes for a job action's kind of action, its output format and its print orientation,
 * plus a shared empty JobAction array. Within each group the codes run upward from 1 with no gaps,
 * and none is 0.
 */
package com.garsaza.rm;

public interface JobActionEnum {

    /**
     * A shared zero-length array for returning no actions without allocating a new one.
     */
    public static final JobAction[] EMPTY_JOBACTION_LIST = new JobAction[0];

    // The following values define the JobAction "action"
    public static final int ACTION_SAVE_TO_FTP = 1;
    public static final int ACTION_SAVE_TO_LAN_FOLDER = 2;
    public static final int ACTION_SAVE_TO_ODS = 3;
    public static final int ACTION_PRINT_SECTION = 4;
    public static final int ACTION_EMAIL_SECTION = 5;
    public static final int ACTION_EMAIL_DOCUMENT = 6;
    public static final int ACTION_EXPORT_SECTION = 7;
    public static final int ACTION_EXPORT_DOC_HTML = 8;
    public static final int ACTION_PROCESS = 9;
    public static final int ACTION_PROCESS_TO_TABLE = 10;
    public static final int ACTION_CUSTOM = 11;
    /**
     * The two export-as-job-output kinds, 12 and 13, sit next to the plain export kinds 7 and 8.
     */
    public static final int ACTION_EXPORT_AS_JOB_OUTPUT = 12;
    public static final int ACTION_EXPORT_SECTION_AS_JOB_OUTPUT = 13;
    public static final int ACTION_PUBLISH_STANDALONE_BQY_DOCUMENT = 14;


    // The following values define the JobAction "format"

    public static final int FORMAT_HTML = 1;
    public static final int FORMAT_XLS = 2;
    public static final int FORMAT_CSV = 3;
    public static final int FORMAT_LOTUS_123 = 4;
    public static final int FORMAT_TEXT = 5;
    public static final int FORMAT_PDF = 6;
    public static final int FORMAT_JPEG = 7;


    // The following values define the JobAction "orientation"

    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_LANDSCAPE = 2;

}
