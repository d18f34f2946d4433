package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateBrioQueryJobCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateBrioQueryJobCommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    public CreateBrioQueryJobCommand(String arg0, Object arg1, com.garsaza.transformer.ProgramVersion arg2, com.garsaza.transformer.ContainerVersion[] arg3, com.garsaza.transformer.MetaType arg4, String arg5, String arg6, int arg7, String arg8, com.garsaza.transformer.QueryDBConnectivityList arg9, com.garsaza.transformer.JobActionList arg10, com.garsaza.transformer.scheduling.CustomCalendar arg11)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
