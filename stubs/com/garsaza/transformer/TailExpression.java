package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.TailExpression,
 * which is not shipped with this project: only the members the project calls.
 */
public class TailExpression
    implements com.garsaza.transformer.Transferable
{
    public TailExpression()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setCaseSensitivity(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setComparisonString(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setMetaType(com.garsaza.transformer.MetaType arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
