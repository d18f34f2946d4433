package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.InvalidVersionException,
 * which is not shipped with this project: a version that the object does not have.
 */
public class InvalidVersionException
    extends Exception
{
    public InvalidVersionException(String message)
    {
        super(message);
    }
}
