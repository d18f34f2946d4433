package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.EffectiveDate,
 * which is not shipped with this project: only the members the project calls.
 */
public class EffectiveDate
    implements com.garsaza.transformer.Transferable
{
    public java.util.Date getDate()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
