package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniBrioQueryDocument,
 * which is not shipped with this project: the summary of a query document and of its versions
 * (MiniBrioQueryDocumentVersion).
 */
public class MiniBrioQueryDocument
    extends com.garsaza.transformer.MiniBrioQueryJob
{
    MiniBrioQueryDocument(BrioQueryDocument document, ContainerVersion[] versions)
    {
        super(document, versions);
    }
}
