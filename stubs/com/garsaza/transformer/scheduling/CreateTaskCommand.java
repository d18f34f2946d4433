package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CreateTaskCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateTaskCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public CreateTaskCommand(String arg0, String arg1, boolean arg2, com.garsaza.transformer.SQRProgram arg3, java.util.Vector arg4, com.garsaza.transformer.ParamVector arg5, int arg6)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public CreateTaskCommand(String arg0, String arg1, boolean arg2, com.garsaza.transformer.SQRProgramLink arg3, java.util.Vector arg4, com.garsaza.transformer.ParamVector arg5, int arg6)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public CreateTaskCommand(String arg0, String arg1, boolean arg2, com.garsaza.transformer.VersionedProgramCollection arg3, com.garsaza.transformer.ParamVector arg4, int arg5)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public CreateTaskCommand(String arg0, String arg1, boolean arg2, com.garsaza.transformer.VersionedProgramCollectionLink arg3, com.garsaza.transformer.ParamVector arg4, int arg5)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setJobActions(com.garsaza.transformer.JobActionList arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setJobCycles(com.garsaza.transformer.JobCycleList arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
