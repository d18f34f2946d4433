package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.VersionedProgramCollection,
 * which is not shipped with this project: a job that is not a report program (a generic job): a
 * collection kept in versions (ProgramCollectionVersion), each holding a version of the job's
 * program.
 */
public class VersionedProgramCollection
    extends com.garsaza.transformer.VersionedCollection
{
    MiniContainer mini(int max, boolean newestFirst)
    {
        return new MiniVersionedProgramCollection(this, StandInRepository.versions(this, max, newestFirst));
    }
}
