package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniBrioQueryJob,
 * which is not shipped with this project: the summary of a query job and of its versions
 * (MiniBrioQueryJobVersion).
 */
public class MiniBrioQueryJob
    extends com.garsaza.transformer.MiniVersionedProgramCollection
{
    MiniBrioQueryJob(BrioQueryJob job, ContainerVersion[] versions)
    {
        super(job, versions);
    }
}
