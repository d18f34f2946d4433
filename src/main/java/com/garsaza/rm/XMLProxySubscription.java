/*
 * Collects a subscription's settings from XML and turns them into a real subscription. References
 * to the subscribed object and category are kept as id strings, and the flags come from parsed
 * text. createObject resolves the subscribed object, replacing a proxy with the real object. It
 * then calls the subscribe method that matches that object's kind, and records the kind in
 * m_subType, which getType returns. getType therefore answers "Subscription" until createObject
 * has run. processSecond then reapplies the description before the superclass's second pass.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxySubscription
			extends XMLProxyBase
			implements Subscription
{
	/**
	 * Pairs each key with a setter name. "subscribedobjectid" maps to a setter that ignores its
	 * argument, so only "subscribedobject" sets the target.
	 */
	private static final Hashtable s_methodTable=checkMethodTable(XMLProxySubscription.class, new String[][]
	{
		{ "owner", 					"setOwner" },
		{ "emailattached",	 		"setEmailAttached" },
		{ "link",			 		"setLink" },
		{ "category",				"setCategory" },
		{ "exceptionnotification",	"setExceptionNotification" },
		{ "ratingnotification",		"setRatingNotification" },
		{ "recurse", 				"setRecurse" },
		{ "distributioninfo", 	 	"setDistributionInfo" },
		{ "subscribedobject", 	 	"setSubscribedObject" },
		{ "subscribedobjectid",	 	"setSubscribedObjectID" }
	});


	/// Fields
	private static final DistParameter[]
						s_dummyParms=new DistParameter[0];
	protected final static int
						FLAG_LAST=32;
	/**
	 * createObject overwrites this with the matching kind: CategorySubscription, DataSubscription
	 * or JobOutputSubscription.
	 */
	private String		m_subType="Subscription";
	private String		m_owner;
	boolean				m_attached,
						m_link,
						m_recurse;
	DistributionInfo	m_distInfo;
	/**
	 * Each holds the reference's idref when present, otherwise its object id (m_objid). The SPF
	 * set proxy uses a UUID in that case.
	 */
	String				m_subscribed=null,
						m_category=null;
	boolean				m_exceptionNotification;
	/**
	 * A plain number here; createObject converts it through the domain descriptor's
	 * getPublisherRating.
	 */
	int					m_ratingNotification=0;


	/// Constructor
	public XMLProxySubscription(String group, Attributes atts, ImportPolicy policy)
	{
		// The id has no counter, so subscriptions with the same name share an id.
		super("$Subscription:" + atts.getValue("name"), group, atts, policy, s_methodTable);

		checkDebug();				// break point
	}
	
	/// Constructor
	public XMLProxySubscription(String userName, String jobName, String argumentString)
	{
		super("$Subscription:" + userName);
		checkDebug();				// break point
	}	
	
	/// Protected constructor
	protected XMLProxySubscription(String objID, String group, Attributes atts, ImportPolicy policy, Hashtable methodTable)
	{
		super(objID, group, atts, policy, mergeTables(s_methodTable, methodTable));

		checkDebug();				// break point
	}

 	/// Accessor
	protected String
	getType()
	{
		return m_subType;
	}


	/// Accessor
	protected String
	getHandle()
	{
		return getName();
	}


	/// Accessor
	protected boolean
	isReferenceable()
	{
		return false;
	}


	/// Accessor
	public void
	setOwner(User value) throws ReportMartException
	{
		if (value != null)
			m_owner=value.getName();
	}
				//
				void
				setOwner(XMLProxyRoot ref) throws ReportMartException 
				{
					// The reference must also implement User, or this throws ClassCastException.
					setOwner((User) ref);
				}


	/// Accessor
	public User
	getOwner() throws ReportMartException
	{
		// The user is looked up by stored name through the session on every call; there is no
		// inXML() check here.
		return s_resolver.getSession().getAuthentication().getUser(m_owner);
	}


	/// Accessor
	public boolean
	isEmailAttached() throws ReportMartException
	{
		return m_attached;
	}
	
	
	/// Accessor
	public void
	setEmailAttached(boolean value) throws ReportMartException 
	{
		m_attached=value;
	}
				//
				void
				setEmailAttached(XMLProxyRoot ref) throws ReportMartException  
				{
					// Case-insensitive parse: "true" in any case gives true, other text or a null
					// reference gives false.
					setEmailAttached((ref == null) ? false : new Boolean(ref.toString()).booleanValue());
				}


	/// Accessor
	public boolean
	isLink() throws ReportMartException 
	{
		return m_link;
	}
				//
				void
				setLink(XMLProxyRoot ref) throws ReportMartException 
				{
					// This flag has only this XML setter; no public setter is defined here.
					m_link=(ref == null) ? false : new Boolean(ref.toString()).booleanValue();
				}


	/// Accessor
	public boolean
	isRecursive() throws ReportMartException
	{
		return m_recurse;
	}
	
	
	/// Accessor
	public void
	setRecurse(boolean value) throws ReportMartException 
	{
		m_recurse=value;
	}
				//
				void
				setRecurse(XMLProxyRoot ref) throws ReportMartException  
				{
					setRecurse((ref == null) ? false : new Boolean(ref.toString()).booleanValue());
				}


	/// Accessor
	public DistributionInfo
	getDistributionInfo() throws ReportMartException
	{
		return m_distInfo;
	}


	/// Accessor
	public void
	setDistributionInfo(DistributionInfo value) throws ReportMartException 
	{
		m_distInfo=value;
	}
				//
				void
				setDistributionInfo(XMLProxyRoot ref) throws ReportMartException  
				{
					setDistributionInfo((DistributionInfo) ref);
				}
				

	/// Accessor
	public ObjectID
	getSubscribedObjectID() throws ReportMartException
	{
		// Resolves the whole subscribed object and returns its id, or null when none was set.
		RMBase obj=getSubscribedObject();
		return (obj != null) ? obj.getObjectID() : null;
	}
				//
				void
				setSubscribedObjectID(XMLProxyRoot ref) throws ReportMartException  
				{
				}
				

	/// Accessor
	public RMBase
	getSubscribedObject() throws ReportMartException
	{
		// Returns null when no subscribed object was recorded.
		return (m_subscribed != null) ? s_resolver.resolveObject(m_subscribed) : null;
	}
				//
				void
				setSubscribedObject(XMLProxyRoot ref) throws ReportMartException  
				{
					// The reference must be non-null; it is dereferenced without a check.
					m_subscribed = (ref.m_idref == null) ? ref.m_objid : ref.m_idref;
				}


	/// Accessor
	public Category
	getCategory() throws ReportMartException
	{
		Category cat=null;

		if (m_category != null)
		{
			// The category proxy is resolved to a path, and the real category is then fetched from
			// the session repository by that path.
			String	name=s_resolver.resolveCategory(m_category).getPath();
			cat = s_resolver.getSession().getRepository().getCategory(name);
		}
 
		return cat;
	}
				//
				void
				setCategory(XMLProxyRoot ref) throws ReportMartException  
				{
					m_category = (ref.m_idref == null) ? ref.m_objid : ref.m_idref;
				}



	/// Accessor
	public boolean
	getExceptionNotification() throws ReportMartException
	{
		return m_exceptionNotification;
	}


	/// Accessor
	public void
	setExceptionNotification(boolean value) throws ReportMartException 
	{
		m_exceptionNotification=value;
	}
				//
				void
				setExceptionNotification(XMLProxyRoot ref) throws ReportMartException  
				{
					setExceptionNotification((ref == null) ? false : new Boolean(ref.toString()).booleanValue());
				}


	/// Accessor
	public int
	getRatingNotification() throws ReportMartException
	{
		return m_ratingNotification;
	}


	/// Accessor
	public void
	setRatingNotification(int value) throws ReportMartException 
	{
		m_ratingNotification=value;
	}
				//
				void
				setRatingNotification(XMLProxyRoot ref) throws ReportMartException  
				{
					// "2" gives 2 and a null reference gives 0. Non-numeric text throws
					// NumberFormatException.
					setRatingNotification((ref == null) ? 0 : new Integer(ref.toString()).intValue());
				}


	/// Mutator
	public void
	update()
	{
		// update and delete both throw XMLGenerationException.
		throw new XMLGenerationException();
	}
	
	/// Mutator
	public void	
	delete()
	{
		throw new XMLGenerationException();
	}

	protected RMBase
	createObject (Session session) throws ReportMartException
	{
		RMBase result=null;
		RMBase pubOb = getSubscribedObject();

		if (pubOb != null)
		{
			// A proxy is swapped for its real object so the instanceof checks below test the real
			// type.
			if (pubOb instanceof XMLProxyRoot)
				pubOb=((XMLProxyRoot) pubOb).getRealObject(session);

			// Checks run in this order, so an object that implements several of these types takes
			// the first match. Only the category branch passes isRecursive. The Job and JobOutput
			// branches pass getCategory and both set JobOutputSubscription.
			if (pubOb instanceof Category)
			{
				m_subType="CategorySubscription";
				// m_distInfo must be an XMLProxyDistributionInfo, or the cast throws
				// ClassCastException. Its real object is created in the same session.
				result = ((Category) pubOb).subscribe(getName(), getDescription(), isRecursive(),
							isEmailAttached(), (DistributionInfo) ((XMLProxyDistributionInfo) m_distInfo).getRealObject(session),
							session.getDomainDescriptor().getPublisherRating(getRatingNotification()), getExceptionNotification());
			}
			else if (pubOb instanceof DataObject)
			{
				m_subType="DataSubscription";
				result = ((DataObject) pubOb).subscribe(getName(), getDescription(), isEmailAttached(),
							(DistributionInfo) ((XMLProxyDistributionInfo) m_distInfo).getRealObject(session), session.getDomainDescriptor().getPublisherRating(getRatingNotification()),
							getExceptionNotification());
			}
			else if (pubOb instanceof Job)
			{
				m_subType="JobOutputSubscription";
				result = ((Job) pubOb).subscribe(getName(), getDescription(), isEmailAttached(),
							getCategory(), (DistributionInfo) ((XMLProxyDistributionInfo) m_distInfo).getRealObject(session),
							session.getDomainDescriptor().getPublisherRating(getRatingNotification()), getExceptionNotification());
			}
			else if (pubOb instanceof JobOutput)
			{
				m_subType="JobOutputSubscription";
				result = ((JobOutput) pubOb).subscribe(getName(), getDescription(), isEmailAttached(),
							getCategory(), (DistributionInfo) ((XMLProxyDistributionInfo) m_distInfo).getRealObject(session),
							session.getDomainDescriptor().getPublisherRating(getRatingNotification()), getExceptionNotification());
			}
			else
			{
				// A resolved object of any other kind stops the import.
				throw new XMLImportException("unknown subscription type");
			}
		}
		else
			throw new XMLImportException("unable to resolve subscribed object");

		return result;
	}

	protected void
	processSecond(Session session) throws ReportMartException
	{
		// The real object must implement Subscription. The description is set on it before the
		// superclass's second pass.
		Subscription sub = (Subscription) m_realObject;
		sub.setDescription(getDescription());
		super.processSecond (session);
	}

	/// Overriden from XMLProxyRoot. Establishing method table for Subscription objects.
	public void
	extractMethods(XMLContext ctx)
	{
		super.extractMethods(ctx);
		// The superclass's methods are registered first, then this class's.
		ctx.extractMethods(XMLProxySubscription.class);
	}
}
