package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.NameServerCommand,
 * which is not shipped with this project: only the members the project calls.
 */
public interface NameServerCommand
{
}
