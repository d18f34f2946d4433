package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniVersionedProgramCollection,
 * which is not shipped with this project: the summary of a job (a versioned program collection)
 * and of its versions (MiniProgramCollectionVersion).
 */
public class MiniVersionedProgramCollection
    extends com.garsaza.transformer.MiniVersionedContainer
{
    MiniVersionedProgramCollection(VersionedProgramCollection job, ContainerVersion[] versions)
    {
        super(job, versions);
    }
}
