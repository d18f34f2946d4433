package com.garsaza.transformer.subscription;

/**
 * Stand-in for the outside library type com.garsaza.transformer.subscription.Unnamed_Subscription_getOwner,
 * which is not shipped with this project: the owner of a subscription, named by the string form
 * of the user's identifier.
 */
public class Unnamed_Subscription_getOwner
    implements com.garsaza.transformer.Transferable
{
    private final String m_name;

    Unnamed_Subscription_getOwner(String name)
    {
        m_name = name;
    }

    /**
     * @return the string form of the owner's identifier
     */
    public String getName()
    {
        return m_name;
    }
}
