package com.brio.one.services.authorization;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.PermissionType,
 * which is not shipped with this project: a kind of object (or, for the *_LIST kinds, of default
 * list in a mask) that permissions and masks are set for. The same constant comes back after a
 * copy travels between the stand-in server and a client.
 */
public class PermissionType extends com.garsaza.transformer.StandInEnum
{
    private PermissionType(String name)
    {
        super(name);
    }

    public static final PermissionType ADAPTIVE_STATE_LIST = new PermissionType("ADAPTIVE_STATE_LIST");
    public static final PermissionType BQY = new PermissionType("BQY");
    public static final PermissionType BQY_JOB_OUTPUT_LIST = new PermissionType("BQY_JOB_OUTPUT_LIST");
    public static final PermissionType BQY_TEMPLATE = new PermissionType("BQY_TEMPLATE");
    public static final PermissionType CALENDAR = new PermissionType("CALENDAR");
    public static final PermissionType CALENDAR_LIST = new PermissionType("CALENDAR_LIST");
    public static final PermissionType EMPTY = new PermissionType("EMPTY");
    public static final PermissionType EMPTY_LIST = new PermissionType("EMPTY_LIST");
    public static final PermissionType FILE = new PermissionType("FILE");
    public static final PermissionType FILE_LIST = new PermissionType("FILE_LIST");
    public static final PermissionType FOLDER = new PermissionType("FOLDER");
    public static final PermissionType FOLDER_LIST = new PermissionType("FOLDER_LIST");
    public static final PermissionType GENERIC_JOB = new PermissionType("GENERIC_JOB");
    public static final PermissionType GENERIC_JOB_LIST = new PermissionType("GENERIC_JOB_LIST");
    public static final PermissionType GENERIC_JOB_OUTPUT_LIST = new PermissionType("GENERIC_JOB_OUTPUT_LIST");
    public static final PermissionType GENERIC_OUTPUT_TEMPLATE = new PermissionType("GENERIC_OUTPUT_TEMPLATE");
    public static final PermissionType JOB = new PermissionType("JOB");
    public static final PermissionType JOB_LIST = new PermissionType("JOB_LIST");
    public static final PermissionType PHYSICAL_RESOURCE = new PermissionType("PHYSICAL_RESOURCE");
    public static final PermissionType PHYSICAL_RESOURCE_LIST = new PermissionType("PHYSICAL_RESOURCE_LIST");
    public static final PermissionType PUBLIC_EVENTS = new PermissionType("PUBLIC_EVENTS");
    public static final PermissionType PUBLIC_EVENTS_LIST = new PermissionType("PUBLIC_EVENTS_LIST");
    public static final PermissionType PUBLIC_PARAMETERS = new PermissionType("PUBLIC_PARAMETERS");
    public static final PermissionType PUBLIC_PARAMETERS_LIST = new PermissionType("PUBLIC_PARAMETERS_LIST");
    public static final PermissionType PUSHED_LIST = new PermissionType("PUSHED_LIST");
    public static final PermissionType SQR_JOB = new PermissionType("SQR_JOB");
    public static final PermissionType SQR_JOB_LIST = new PermissionType("SQR_JOB_LIST");
    public static final PermissionType SQR_JOB_OUTPUT_LIST = new PermissionType("SQR_JOB_OUTPUT_LIST");
    public static final PermissionType SQR_OUTPUT_TEMPLATE = new PermissionType("SQR_OUTPUT_TEMPLATE");
    public String getInternalName()
    {
        return toString();
    }
}
