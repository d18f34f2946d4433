package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CreateScheduledTaskCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateScheduledTaskCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public CreateScheduledTaskCommand(String arg0, String arg1, com.garsaza.transformer.scheduling.Task arg2, com.garsaza.transformer.Event arg3, int arg4, boolean arg5, boolean arg6, com.garsaza.transformer.distribution.DistributionMessage arg7, com.garsaza.transformer.WebsqribeServlet arg8, com.garsaza.transformer.scheduling.ExecutionEnvironment arg9, int arg10)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
