package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BadParameterException,
 * which is not shipped with this project: only the members the project calls.
 */
public class BadParameterException
    extends com.garsaza.transformer.TransformerException
{
    public BadParameterException(String message)
    {
        super(message);
    }
}
