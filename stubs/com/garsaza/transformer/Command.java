package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Command,
 * which is not shipped with this project: only the members the project calls.
 */
public abstract class Command
    implements java.io.Serializable
{
}
