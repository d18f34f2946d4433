package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Unnamed_DomainProperties_getPublisherRatings,
 * which is not shipped with this project: only the members the project calls.
 */
public class Unnamed_DomainProperties_getPublisherRatings
    implements com.garsaza.transformer.Transferable
{
    public com.garsaza.transformer.PublisherRating[] getAllPublisherRatings()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
