package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.VersionedProgramCollectionLink,
 * which is not shipped with this project: a stored link to a job that is not a report program.
 */
public class VersionedProgramCollectionLink
    extends com.garsaza.transformer.Link
{
    VersionedProgramCollectionLink(ControlledContainer job)
    {
        super(job);
    }
}
