package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Unnamed_DomainProperties_getPublisherRatings,
 * which is not shipped with this project: the publisher ratings of the domain.
 */
public class Unnamed_DomainProperties_getPublisherRatings
    implements com.garsaza.transformer.Transferable
{
    private PublisherRating[] m_ratings = new PublisherRating[0];

    public com.garsaza.transformer.PublisherRating[] getAllPublisherRatings()
    {
        return m_ratings;
    }

    /**
     * Sets the domain's ratings; the server seeds them.
     */
    void setAllPublisherRatings(PublisherRating[] ratings)
    {
        m_ratings = ratings;
    }
}
