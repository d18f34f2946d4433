/*
 * Holds the predefined role identifiers as fixed constants, each a Uuid built from the text
 * "RoleDef." followed by the constant's own name.
 */
package com.brio.one.services.authorization.config;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.config.RoleDef,
 * which is not shipped with this project: the identifiers of the predefined roles; the stand-in
 * server seeds a role for each (StandInDirectory).
 */
public class RoleDef
{
    public static final com.brio.one.common.Uuid ADMINISTRATOR = new com.brio.one.common.Uuid("RoleDef.ADMINISTRATOR");
    public static final com.brio.one.common.Uuid ANALYZE = new com.brio.one.common.Uuid("RoleDef.ANALYZE");
    public static final com.brio.one.common.Uuid ANALYZER = new com.brio.one.common.Uuid("RoleDef.ANALYZER");
    public static final com.brio.one.common.Uuid ANALYZE_AND_PROCESS = new com.brio.one.common.Uuid("RoleDef.ANALYZE_AND_PROCESS");
    public static final com.brio.one.common.Uuid ANALYZE_AND_QUERY = new com.brio.one.common.Uuid("RoleDef.ANALYZE_AND_QUERY");
    public static final com.brio.one.common.Uuid CONTENT_ADMINISTRATOR = new com.brio.one.common.Uuid("RoleDef.CONTENT_ADMINISTRATOR");
    public static final com.brio.one.common.Uuid CONTENT_PUBLISHER = new com.brio.one.common.Uuid("RoleDef.CONTENT_PUBLISHER");
    public static final com.brio.one.common.Uuid DATAMODEL = new com.brio.one.common.Uuid("RoleDef.DATAMODEL");
    public static final com.brio.one.common.Uuid DATASOURCE_MANAGER = new com.brio.one.common.Uuid("RoleDef.DATASOURCE_MANAGER");
    public static final com.brio.one.common.Uuid DATA_EDITOR = new com.brio.one.common.Uuid("RoleDef.DATA_EDITOR");
    public static final com.brio.one.common.Uuid DYNAMIC_VIEWER = new com.brio.one.common.Uuid("RoleDef.DYNAMIC_VIEWER");
    public static final com.brio.one.common.Uuid EXPLORER = new com.brio.one.common.Uuid("RoleDef.EXPLORER");
    public static final com.brio.one.common.Uuid FAVORITES_MANAGER = new com.brio.one.common.Uuid("RoleDef.FAVORITES_MANAGER");
    public static final com.brio.one.common.Uuid FULL_CONTROL = new com.brio.one.common.Uuid("RoleDef.FULL_CONTROL");
    public static final com.brio.one.common.Uuid FULL_CONTROL_DATAMODEL = new com.brio.one.common.Uuid("RoleDef.FULL_CONTROL_DATAMODEL");
    public static final com.brio.one.common.Uuid GLOBAL_ADMINISTRATOR = new com.brio.one.common.Uuid("RoleDef.GLOBAL_ADMINISTRATOR");
    public static final com.brio.one.common.Uuid IHTML_VIEWER = new com.brio.one.common.Uuid("RoleDef.IHTML_VIEWER");
    public static final com.brio.one.common.Uuid INTELLIGENCE_VIEWER = new com.brio.one.common.Uuid("RoleDef.INTELLIGENCE_VIEWER");
    public static final com.brio.one.common.Uuid IR_PLUGIN_VIEWER = new com.brio.one.common.Uuid("RoleDef.IR_PLUGIN_VIEWER");
    public static final com.brio.one.common.Uuid JOB_ADMINISTRATOR = new com.brio.one.common.Uuid("RoleDef.JOB_ADMINISTRATOR");
    public static final com.brio.one.common.Uuid JOB_OUTPUT = new com.brio.one.common.Uuid("RoleDef.JOB_OUTPUT");
    public static final com.brio.one.common.Uuid JOB_PUBLISHER = new com.brio.one.common.Uuid("RoleDef.JOB_PUBLISHER");
    public static final com.brio.one.common.Uuid JOB_RUNNER = new com.brio.one.common.Uuid("RoleDef.JOB_RUNNER");
    public static final com.brio.one.common.Uuid MODIFY = new com.brio.one.common.Uuid("RoleDef.MODIFY");
    public static final com.brio.one.common.Uuid MODIFY_AND_RUN = new com.brio.one.common.Uuid("RoleDef.MODIFY_AND_RUN");
    public static final com.brio.one.common.Uuid NO_ACCESS = new com.brio.one.common.Uuid("RoleDef.NO_ACCESS");
    public static final com.brio.one.common.Uuid PERSONAL_PAGE = new com.brio.one.common.Uuid("RoleDef.PERSONAL_PAGE");
    public static final com.brio.one.common.Uuid PERSONAL_PAGE_PUBLISHER = new com.brio.one.common.Uuid("RoleDef.PERSONAL_PAGE_PUBLISHER");
    public static final com.brio.one.common.Uuid PERSONAL_PARAMETER_CREATOR = new com.brio.one.common.Uuid("RoleDef.PERSONAL_PARAMETER_CREATOR");
    public static final com.brio.one.common.Uuid PUSHED = new com.brio.one.common.Uuid("RoleDef.PUSHED");
    public static final com.brio.one.common.Uuid REPORT_DESIGNER = new com.brio.one.common.Uuid("RoleDef.REPORT_DESIGNER");
    public static final com.brio.one.common.Uuid RUN = new com.brio.one.common.Uuid("RoleDef.RUN");
    public static final com.brio.one.common.Uuid SCHEDULER = new com.brio.one.common.Uuid("RoleDef.SCHEDULER");
    public static final com.brio.one.common.Uuid SCHEDULER_ADMINISTRATOR = new com.brio.one.common.Uuid("RoleDef.SCHEDULER_ADMINISTRATOR");
    public static final com.brio.one.common.Uuid SMARTFORM_PUBLISHER = new com.brio.one.common.Uuid("RoleDef.SMARTFORM_PUBLISHER");
    public static final com.brio.one.common.Uuid TRUSTED_APPLICATION = new com.brio.one.common.Uuid("RoleDef.TRUSTED_APPLICATION");
    public static final com.brio.one.common.Uuid VIEW = new com.brio.one.common.Uuid("RoleDef.VIEW");
    public static final com.brio.one.common.Uuid VIEWER = new com.brio.one.common.Uuid("RoleDef.VIEWER");
    public static final com.brio.one.common.Uuid VIEW_AND_PROCESS = new com.brio.one.common.Uuid("RoleDef.VIEW_AND_PROCESS");
    public static final com.brio.one.common.Uuid VIEW_BQY = new com.brio.one.common.Uuid("RoleDef.VIEW_BQY");
}
