package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.TransformerException,
 * which is not shipped with this project: only the members the project calls.
 */
public class TransformerException
    extends Exception
{
    public TransformerException(String message)
    {
        super(message);
    }
}
