package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.BrioQueryDocument,
 * which is not shipped with this project: a stored query document. It is kept like a query job
 * (its versions, BrioQueryDocumentVersion, hold the document's file and sections), but it is not
 * run.
 */
public class BrioQueryDocument
    extends com.garsaza.transformer.BrioQueryJob
{
    /**
     * The identifier of this document.
     */
    public Object getUuid()
    {
        return getIdentifier();
    }

    MiniContainer mini(int max, boolean newestFirst)
    {
        return new MiniBrioQueryDocument(this, StandInRepository.versions(this, max, newestFirst));
    }
}
