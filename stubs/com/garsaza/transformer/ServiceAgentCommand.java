package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ServiceAgentCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public abstract class ServiceAgentCommand
    extends com.garsaza.transformer.Command
{
}
