package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.InvalidNameException,
 * which is not shipped with this project: a name that cannot be used: missing, holding a '/', or taken in its folder.
 */
public class InvalidNameException
    extends Exception
{
    public InvalidNameException(String message)
    {
        super(message);
    }
}
