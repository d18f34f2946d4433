package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniBrioQueryJobVersion,
 * which is not shipped with this project: the summary of one version of a query job, with the
 * outputs its runs left.
 */
public class MiniBrioQueryJobVersion
    extends com.garsaza.transformer.MiniProgramCollectionVersion
{
    MiniBrioQueryJobVersion(BrioQueryJobVersion version)
    {
        super(version);
    }
}
