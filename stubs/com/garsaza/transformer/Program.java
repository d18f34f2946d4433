package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Program,
 * which is not shipped with this project: a stored job program, kept in versions
 * (ProgramVersion), each with its program file.
 */
public class Program
    extends com.garsaza.transformer.ControlledContainer
{
    private boolean m_htmlToc;

    /**
     * @throws InvalidVersionException when the program has no such version
     */
    public com.garsaza.transformer.ContainerVersion getContainerVersion(com.garsaza.transformer.Version version)
        throws com.garsaza.transformer.BadParameterException, com.garsaza.transformer.InvalidVersionException
    {
        ContainerVersion rc = StandInRepository.findVersion(this, version);
        if (rc == null)
            throw new InvalidVersionException("program " + m_name + " has no version " + version);
        return rc;
    }

    /**
     * Whether the HTML output of a run gets a table of contents.
     */
    public boolean getHTMLtoc()
    {
        return m_htmlToc;
    }

    public com.garsaza.transformer.ContainerVersion[] getVersions()
    {
        return StandInRepository.versions(this);
    }

    public void setHTMLtoc(boolean htmlToc)
    {
        m_htmlToc = htmlToc;
    }
}
