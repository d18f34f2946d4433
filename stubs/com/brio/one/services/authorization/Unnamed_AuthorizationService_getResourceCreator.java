package com.brio.one.services.authorization;

import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library type com.brio.one.services.authorization.Unnamed_AuthorizationService_getResourceCreator,
 * which is not shipped with this project (its real name does not appear in the code): records
 * who owns an object.
 */
public class Unnamed_AuthorizationService_getResourceCreator
{
    private final com.brio.one.client.Client m_client;

    public Unnamed_AuthorizationService_getResourceCreator(com.brio.one.client.Client client)
    {
        m_client = client;
    }

    /**
     * Makes the user the owner of the object in the object's permission; the caller needs full
     * control of the object.
     *
     * @param context the request context of the caller's session
     */
    public void changeOwner(Object context, com.brio.one.common.Uuid object, com.brio.one.common.InstanceIdentifier owner) throws com.brio.one.common.BaseException
    {
        StandInDirectory.call(m_client, "changeOwner", new Object[] {object, owner.getIdentifier()});
    }
}
