package com.garsaza.transformer.distribution;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.DistributionHeader,
 * which is not shipped with this project: the subject and the destinations of a distribution
 * message. Null destinations given to a constructor are left out.
 */
public class DistributionHeader
    implements com.garsaza.transformer.Transferable
{
    private String m_subject;
    private final Vector m_destinations = new Vector();

    public DistributionHeader()
    {
    }

    public DistributionHeader(com.garsaza.transformer.distribution.DistributionDestination[] destinations)
    {
        this(null, destinations);
    }

    public DistributionHeader(String subject)
    {
        m_subject = subject;
    }

    public DistributionHeader(String subject, com.garsaza.transformer.distribution.DistributionDestination[] destinations)
    {
        m_subject = subject;
        for (int i = 0; destinations != null && i < destinations.length; i++)
        {
            if (destinations[i] != null)
                m_destinations.addElement(destinations[i]);
        }
    }

    public void addDestination(com.garsaza.transformer.distribution.DistributionDestination destination)
    {
        m_destinations.addElement(destination);
    }

    public void clearDestinations()
    {
        m_destinations.removeAllElements();
    }

    /**
     * @return the DistributionDestinations, as they are now (later changes do not show)
     */
    public java.util.Enumeration getDestinations()
    {
        return ((Vector) m_destinations.clone()).elements();
    }

    public String getSubject()
    {
        return m_subject;
    }

    public void removeDestination(com.garsaza.transformer.distribution.DistributionDestination destination)
    {
        m_destinations.removeElement(destination);
    }

    public void setSubject(String subject)
    {
        m_subject = subject;
    }
}
