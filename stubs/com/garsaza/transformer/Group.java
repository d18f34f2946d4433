package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Group,
 * which is not shipped with this project: only the members the project calls.
 */
public class Group
    implements com.garsaza.transformer.Transferable
{
    public Group(com.brio.one.services.authentication.SubjectGroup arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public Group(String arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public String getName()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public com.brio.one.services.Resource getSubjectGroup()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public void print()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
