package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.SQRProgram,
 * which is not shipped with this project: only the members the project calls.
 */
public class SQRProgram
    extends com.garsaza.transformer.Program
{
    public boolean getDBInfoRequiredFlag()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public boolean getSecureMode()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.garsaza.transformer.SQRSubService getSubService()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setDBInfoRequiredFlag(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSecureMode(boolean arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void setSubService(com.garsaza.transformer.SQRSubService arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
