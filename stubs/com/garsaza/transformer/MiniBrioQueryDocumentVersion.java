package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniBrioQueryDocumentVersion,
 * which is not shipped with this project: the summary of one version of a query document (which
 * has no runs, so no outputs).
 */
public class MiniBrioQueryDocumentVersion
    extends com.garsaza.transformer.MiniBrioQueryJobVersion
{
    MiniBrioQueryDocumentVersion(BrioQueryDocumentVersion version)
    {
        super(version);
    }
}
