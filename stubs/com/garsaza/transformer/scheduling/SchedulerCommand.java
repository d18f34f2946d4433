package com.garsaza.transformer.scheduling;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.SchedulerCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public abstract class SchedulerCommand
    extends com.garsaza.transformer.Command
{
}
