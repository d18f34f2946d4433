package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.OutputDirPhysicalResource,
 * which is not shipped with this project: an output directory resource, local or on an FTP site.
 */
public interface OutputDirPhysicalResource
{
}
