package com.garsaza.rm;

import com.garsaza.transformer.subscription.CreateItemSubscriptionCommand;
import com.garsaza.transformer.subscription.ItemSubscription;

/**
 * This class represents the concrete implementation of a Data Subscription container 
 * in ReportMart.
 */
public class DataSubscriptionImpl extends SubscriptionImpl implements DataSubscription
{
    DataSubscriptionImpl(SessionImpl session, ItemSubscription sub) 
       throws ReportMartException
    {
        super(session, sub);
    }

    //creates a new item subscription on the data object's container.
    DataSubscriptionImpl(SessionImpl session,
                         String name,
                         String description,
                         DataObject dobject,
                         DistributionInfo dInfo, 
                         boolean sendNow, Rating rating, boolean notifyMe)
        throws ReportMartException
    {
        // The casts require dobject to be a DataObjectImpl and dInfo to be a DistributionInfoImpl.
        super(session);

        CreateItemSubscriptionCommand isc =
            new CreateItemSubscriptionCommand(name, ((DataObjectImpl)dobject).getFullContainer(), 
                                              null, 0,
                                              ((DistributionInfoImpl)dInfo).__getInternalDistributionMessage(), 
                                              description, sendNow);
        
        // Rating and owner notification are applied when the subscription is created, not
        // afterwards.
        createSubscription(isc, rating, notifyMe);
    }
    
    
    /**
     * returns the ID of the Data Object associated with this subscription.
     * 
     * @returns - ObjectID of the subscribed container
     * 
     * @throw ReportMartException on error
     */
    public ObjectID getSubscribedObjectID() throws ReportMartException
    {
        // The returned id wraps the container UUID held by the item subscription.
        return new ObjectID(((ItemSubscription)getPersistent()).getContainerUUID());
    }
    
    /**
     * checks to see if subscription is on a linked container
     * 
     * @returns true if on a linked container
     */
    public boolean isLink()
    {
        return ((ItemSubscription)getPersistent()).isContainerALink();
    }
    
    /**
     * This is to assign a new DataObject container to a subscription.
     * 
     * @param dobject - DataObject instance
     * 
     * @throw ReportMartException if the subscription has been deleted
     */
    public void setDataObject(DataObject dobject) throws ReportMartException
    {
        // This refuses to run after deletion. The new container is set only on the local object,
        // and setPropsChanged marks it for the next update.
        if(isSubscriptionDeleted()) throw new ReportMartException("subscription has been deleted");
        ((ItemSubscription)getPersistent()).setContainer(((DataObjectImpl)dobject).getFullContainer());
        setPropsChanged();
    }
    
    public void extractMethods(XMLContext context)
    {
        super.extractMethods(context);
        
        context.extractMethods(DataSubscriptionImpl.class);
    }
    
}
