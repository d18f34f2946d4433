package com.garsaza.rm;

import com.garsaza.transformer.Folder;
import com.garsaza.transformer.subscription.CreateFolderSubscriptionCommand;
import com.garsaza.transformer.subscription.FolderSubscription;

/****
 * @see CategorySubscription
 * @see SubscriptionImpl
 */
public class CategorySubscriptionImpl extends SubscriptionImpl implements CategorySubscription
{
	/**
	 * Wraps an existing folder subscription instead of creating one.
	 */
	CategorySubscriptionImpl( SessionImpl session, FolderSubscription folderSubscription )
		throws ReportMartException
	{
		super( session, folderSubscription );
	}// CategorySubscriptionImpl;


	CategorySubscriptionImpl( SessionImpl session, String name, String description, Category category,
								boolean recurse, DistributionInfo distributionInfo, boolean sendAUNotifications,
								Rating rating, boolean publisherHasRight )
		throws ReportMartException
	{
		// The base is built from the session alone, and createSubscription supplies the persistent
		// object afterwards. category must be a CategoryImpl and distributionInfo a
		// DistributionInfoImpl, or the casts throw ClassCastException.
		super( session );

		CreateFolderSubscriptionCommand command = new CreateFolderSubscriptionCommand( name,
			( Folder ) ( ( CategoryImpl ) category ).getFullContainer(), null, recurse, 0,
			( ( DistributionInfoImpl ) distributionInfo ).__getInternalDistributionMessage(), description,
			sendAUNotifications );
		createSubscription( command, rating, publisherHasRight );
	}// CategorySubscriptionImpl;

	/**
	 * Returns the ID of the subscribed object.
	 */
	public ObjectID getSubscribedObjectID()
		throws ReportMartException
	{
		// Built from the folder's UUID; getCategory resolves the category through it.
		return new ObjectID( ( ( FolderSubscription ) getPersistent() ).getFolderUUID() );
	}// getSubscribedObjectID;

	/**
	 * Returns whether the subscription includes sub-categories.
	 */
	public boolean getRecurse()
		throws ReportMartException
	{
		return ( ( FolderSubscription ) getPersistent() ).getRecurse();
	}// getRecurse;

	/**
	 * Set whether the subscription includes sub-categories.
	 */
	public void setRecurse( boolean recurse )
		throws ReportMartException
	{
		( ( FolderSubscription ) getPersistent() ).setRecurse( recurse );
		// Each setter here changes the persistent subscription and then marks the properties
		// changed.
		setPropsChanged();
	}// setRecurse;

	/**
	 * Returns the subscribed category.
	 */
	public Category getCategory()
		throws ReportMartException
	{
		// The cast fails if the repository returns something other than a Category for this ID.
		return ( Category ) m_session.getRepository().getObjectByID( getSubscribedObjectID() );
	}// getCategory;

	/**
	 * Set the category to subscribe to.
	 */
	public void setCategory( Category objectToSubscribeTo )
		throws ReportMartException
	{
		( ( FolderSubscription ) getPersistent() ).setFolder( ( (CategoryImpl) objectToSubscribeTo).__getInternalFolder());
		setPropsChanged();
	}// setCategory;

	/**
	 * Add this class's methods to the context's method map.
	 */
	public void extractMethods( XMLContext context )
	{
		super.extractMethods( context );
		// Superclass methods are added first, then this class's.
		context.extractMethods( CategorySubscriptionImpl.class );
	}// extractMethods;


}// CategorySubscriptionImpl;
