package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.CreateAbsoluteTimeEventCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public class CreateAbsoluteTimeEventCommand
    extends com.garsaza.transformer.scheduling.SchedulerCommand
{
    public CreateAbsoluteTimeEventCommand(String arg0, boolean arg1, java.util.Date arg2) throws com.garsaza.transformer.TransformerException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
