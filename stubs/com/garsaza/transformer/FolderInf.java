package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.FolderInf,
 * which is not shipped with this project: a folder, as the scheduler sees it; Folder implements it.
 */
public interface FolderInf
{
    public String getName();
}
