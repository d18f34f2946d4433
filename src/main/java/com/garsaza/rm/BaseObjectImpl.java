/*
 * Wraps a repository object's persistent container, fetches the full container from the server
 * only when first needed, and exposes its properties. Every getter and setter that touches
 * container data goes through getFullContainer, and each setter here that changes the container
 * then calls setPropsChanged. Zipping is a template: subclasses list archive members in
 * getZipEntries, saveContentsToZipByteArray fetches each member's data through the session and
 * writes it into an in-memory zip, and __saveContentstoZip stores those bytes as a new data object
 * in the repository. Subscription lookups fetch subscriptions from the session and keep only those
 * whose subscribed object ID matches this object.
 */
package com.garsaza.rm;

import com.brio.one.common.Uuid;
import com.brio.one.mgmt.logging.Log;
import com.garsaza.transformer.Container;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetDataCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.subscription.GetSubscriptionCommand;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class BaseObjectImpl extends ReportMartEntityImpl implements BaseObject
{
	private static Log log = LoggerHelper.getLogger(BaseObjectImpl.class);


	/**
	 * Bit in m_flags meaning m_persistent already holds the complete container, so
	 * getFullContainer need not fetch it again.
	 */
	protected static final int FLAG_ISFULLY = 4;
	protected static final int FLAG_LAST = 4;

/**
 * Constructor. Initializes object with persistent portion
 * and default implementation
 */
	BaseObjectImpl(Session s, ControlledContainer persistent, boolean isFully) 
	{
		super(s, persistent);
		// Records whether the supplied container is complete, so the first property access knows
		// whether a server fetch is still needed.
		if (isFully)
			setIsFully();
		else
			clearIsFully();
	}

/**
 * Re-initializes object with persistent portion
 * and default implementation
 */
	public void refresh(Session s, ControlledContainer persistent, boolean isFully) 
	{
		// The fields are replaced directly, so the flag must be reset to match the new container;
		// otherwise getFullContainer would trust the state of the old one.
		m_session = s;
		m_persistent = persistent;
		if (isFully)
			setIsFully();
		else
			clearIsFully();

	}

	/**
	 * Reloads the container from the server.
	 */
	protected void refresh() throws ReportMartException
	{
		// Only a fully loaded object can be reloaded; a partial one throws here instead of being
		// fetched.
		if (isFully() == false)
			throw new ReportMartException("refresh on invalid container");

		try {
			// Fetches again by the current container's identifier and replaces it; any failure,
			// including a server error, reaches the caller as a ReportMartException.
			setContainer((Container)m_session.submit(new GetContainerCommand(getContainer().getIdentifier())));
		} catch (Exception e) {
			throw new ReportMartException(e);		}
	}


	/**
	 * loads the full persistent container if not loaded yet
	 */
	ControlledContainer getFullContainer() throws ReportMartException {
		// Only the first call on a partial object goes to the server. The flag is set after
		// setContainer succeeds, so a failed fetch leaves the object partial and a later call
		// tries again.
		if ( isFully() == false )
		{
			String id = getObjectID().toString();
			try
			{
				setContainer((ControlledContainer)m_session.submit(new GetContainerCommand(id)));
				setIsFully();
			}
			catch ( Exception e )
			{
				throw new ReportMartException(e);
			}
		}
		return (ControlledContainer)getContainer();
	}

	public
	String getPath() throws ReportMartException { 
		// generatePath ends with a slash, and that slash is cut off here; for example, an object
		// named report in category Reports under the root gives "/Reports/report/", which becomes
		// "/Reports/report".
		String ret = generatePath(this);
		int idx;
		/*if the path is "/" then we return "/"
		  if the path is "/my Stuff/" then we return "/my Stuff"*/
		if ( (idx = ret.lastIndexOf("/")) == 0 ) 
			return ret; 

		return ret.substring(0, idx );
	}
	private 
	String generatePath(BaseObject object) throws ReportMartException {
		Object o = null;
		if ( (o = object.getParentCategory()) == null )
			return "/";

		Category theCat = (Category)o;
		return generatePath(theCat) + object.getName() + "/";
	}


	/**
	 * Obsolete, always returns false
	 */
	public boolean canRead(User user) 
		throws ReportMartException 
	{
		System.out.println("Obsolete method, no longer functions, see documentation");
		return false;
	}

	/**
	 * Obsolete, always returns false
	 */
	public boolean canWrite(User user) 
		throws ReportMartException
	{   
		System.out.println("Obsolete method, no longer functions, see documentation");
		return false;
	}

	/**
	 * Gets the object owner. Note that a full container is obtained.
	 */
	public User getOwner() throws ReportMartException  {
		// The owner is held in the container as the string form of a Uuid.
		Uuid owner = new Uuid(getFullContainer().getOwner());
		return UserImpl.getUserByUuid(m_session, owner);
	}

	/**
	 * Sets the owner
	 */
	public void setOwner(User owner) throws ReportMartException {
		if (owner == null)
			return;
		// The authorization change runs first; if it throws, the container's owner stays
		// unchanged.
		AuthorizationImpl.changeOwner(m_session, owner, this);
		String ownerStr = owner.getObjectID().toString();
		getFullContainer().setOwner(ownerStr);
		setPropsChanged();
		log.info("REP_019", new Object[]{"setOwner",owner.getName()});
	}


	/**
	 * Returns the parent category of this object.
	 * Note that a full container is obtained.
	 * 
	 * @return the parent category
	 */
	public Category getParentCategory() throws ReportMartException {
		// A null parent folder marks the top of the tree; generatePath stops its recursion on this
		// null.
		Identifier objID = getFullContainer().getParentFolder();
		if (objID == null)
			return null;

		// Resolves the parent through the repository by its ID string and assumes it is a
		// Category.
		return (Category)((RepositoryImpl)(m_session.getRepository())).getObjectByID(objID.toString());
	}

	public ObjectID getParentObjectID() throws ReportMartException {
		Identifier objID = getFullContainer().getParentFolder();
		if (objID == null)
			return null;

		return new ObjectID(objID.toString());
	}

	/**
	 * Gets the autodelete flag
	 */
	public boolean getAutoDelete() throws ReportMartException {
		return getFullContainer().getAutoDelete();
	}

	/**
	 * Sets the autodelete flag.
	 */
	public void setAutoDelete(boolean autoDelete) throws ReportMartException {
		getFullContainer().setAutoDelete(autoDelete);
		setPropsChanged();
	}


	/**
	 * Gets the browsable flag
	 */
	public boolean getBrowsable() throws ReportMartException {
		return getFullContainer().isBrowsable();
	}

	/**
	 * Sets the browsable flag.
	 */
	public void setBrowsable(boolean browsable) throws ReportMartException {
			getFullContainer().setBrowsable(browsable);
		setPropsChanged();
	}

	public DataObject saveContentstoZip() throws ReportMartException
	{
		// Every overload funnels into __saveContentstoZip; a missing name stays null to be derived
		// later, and a missing date defaults to the creation date.
		return saveContentstoZip(null, getDateCreated());
	}

	public DataObject saveContentstoZip(String filename) throws ReportMartException
	{
		return saveContentstoZip(filename, getDateCreated());
	}

	public DataObject saveContentstoZip(Date date) throws ReportMartException
	{
		return saveContentstoZip(null, date);
	}

	public DataObject saveContentstoZip(String name, Date date) throws ReportMartException
	{
		return __saveContentstoZip(name, date);
	}

	/** override this method in extended classes */
	protected ZipItemDescriptor[] getZipEntries() throws ReportMartException
	{
		// Subclasses that support zipping override this to list the members of the archive.
		throw new ReportMartException("this class does not support autozip");
	}

	/** real worker method */
	protected DataObject __saveContentstoZip(String name, Date date) throws ReportMartException
	{
		ZipItemDescriptor[] zipEntries = getZipEntries();
		ControlledContainer container = getFullContainer();

		// The name is derived from the object name with its last extension swapped; for example,
		// "sales.report.txt" gives "sales.report.zip", and "summary" gives "summary.zip".
		if (name == null) {
			int idx = getName().lastIndexOf(".");
			if (idx != -1)
				name = getName().substring(0, idx) + ".zip";
			else
				name = getName() + ".zip";
		}

		if ( date == null )
			date = getDateCreated();

		try
		{
			String[] keywords = null;
			// Keywords are read only for objects that are not categories; categories pass null.
			if( !( this instanceof Category ) )
				keywords = getKeywords();

			// The new data object copies browsable, description, keywords, autodelete, custom
			// properties and expiration from this object, and carries the zip bytes under the zip
			// MIME type.
			return ((RepositoryImpl)m_session.getRepository()).__loadDataObject(
						name,
						null,
						ObjectType.getFromMimeType(m_session, "application/x-zip-compressed"),
						saveContentsToZipByteArray(date), 
						getBrowsable(),
						getDescription(),
						keywords,
						getAutoDelete(),
						getCustomProperties(),
						getExpiration(),
						false, null);
		}
		catch (Exception e)
		{ 
			// A ReportMartException is rethrown unchanged; any other exception is wrapped.
			if (e instanceof ReportMartException)
				throw (ReportMartException)e;
			throw new ReportMartException(e);
		}
	}

	public byte[] saveContentsToZipByteArray() throws ReportMartException
	{
		// Unlike saveContentstoZip, the default date here is the last-modified date, not the
		// creation date.
		return saveContentsToZipByteArray(getLastModified());
	}

	public byte[] saveContentsToZipByteArray(Date date) throws ReportMartException
	{
		ZipItemDescriptor[] zipEntries = getZipEntries();
		ControlledContainer container = getFullContainer();

		if ( date == null )
			date = getDateCreated();

		try
		{
			byte[] output = null;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ZipOutputStream zos = new ZipOutputStream(bos);
			zos.setComment("Brio Technology ONE.Portal autozip");
			// Each member is fetched and written on its own; a failure is logged and the loop
			// moves on, so the archive can end up with fewer members than listed.
			for (int i=0; i<zipEntries.length; i++)
			{
				java.io.BufferedInputStream is = null;
				try
				{
                    // Fetches the stored data for one member by object ID and version.
                    ResultInputStream result = (ResultInputStream)m_session.submit(new GetDataCommand(zipEntries[i].m_objID, zipEntries[i].m_versionID, RM.getUseSocketsOnTransfer()));
					is = new BufferedInputStream(result.getStream(), RM.BUFF_SIZE);
					ZipEntry entry = new ZipEntry(zipEntries[i].m_fileName);
                    if (zipEntries[i].m_descr != null) {
                        entry.setComment(zipEntries[i].m_descr);
                    }
					entry.setSize(is.available());
					// All members get the same timestamp, the date passed in.
					entry.setTime(date.getTime());
					zos.putNextEntry(entry);

					byte[] buffer = new byte[RM.BUFF_SIZE];
					int len;
					// Copies in chunks of RM.BUFF_SIZE until read returns zero or -1.
					while((len = is.read(buffer, 0, buffer.length)) > 0)
					{
						zos.write(buffer, 0, len);
					}

					// The stream is closed here and again in finally; the second close has its
					// errors ignored.
					is.close();
					zos.closeEntry();
				}
				catch (Exception e)
				{ 
					log.warn("exception during autozip: " + e.getMessage());
				}
				finally
				{
					if (is != null)
					{
						try { is.close(); } catch (Exception ignore) { }
					}
				}
			}

			// The archive must be finished and closed before the bytes are taken, or the array
			// would lack the zip's closing directory.
			zos.finish();
			zos.close();

			output = bos.toByteArray(); 
			bos.close();

			return output;
		}
		catch (Exception e)
		{ 
			if (e instanceof ReportMartException)
				throw (ReportMartException)e;
			throw new ReportMartException(e);
		}
	}

	/**
	 * Gets the keywords for objects which are not categories
	 *
	 * @return the keywords 
	 */
	public String[] getKeywords() throws ReportMartException
	{
		return (new KeywordFormatter(getFullContainer(),inXML()).getInternalKeywords());
	}

	/**
	 * Sets the keywords for objects which are not categories
	 *
	 */
	public void setKeywords(String[] newKeywords) throws ReportMartException 
	{
		KeywordFormatter kw = new KeywordFormatter(getFullContainer(),inXML());
		kw.setKeywords(newKeywords);
		setPropsChanged();
	}

	/**
	 * Sets the keywords for objects that do not have any keywords
	 */
	public void setDefaultKeywords() throws ReportMartException {
		getFullContainer();
		KeywordFormatter kw;
		kw = new KeywordFormatter(getFullContainer(),inXML());
		kw.setDefaultKeywords();
		setPropsChanged();
	}

	/**
	 * Gets the object type from the container's meta type
	 */
	public ObjectType getObjectType() throws ReportMartException 
	{
		try 
		{
			return new ObjectType(m_session, getFullContainer().getMetaType());
		}
		catch (Exception e) 
		{
			// A ReportMartException passes through as is; anything else is wrapped.
			if (!(e instanceof ReportMartException)) 
			{
				e = new ReportMartException(e);
			}
			throw (ReportMartException) e;
		}
	}

	/**
	 * Sets the container's meta type from the given object type
	 */
	public void setObjectType(ObjectTypeInfo objecttype) throws ReportMartException 
	{
		try 
		{
			getFullContainer().setMetaType(objecttype.getMetaType());
			setPropsChanged();
		}
		catch (Exception e) 
		{
			throw new ReportMartException(e);
		}
	}

	/**
	 * Sets the inline flag. Fails if the object type cannot be inlined.
	 */
	public void setInline(boolean inline) throws ReportMartException 
	{
		ControlledContainer container = getFullContainer();
		try
		{
			MetaType t = (MetaType)container.getMetaType();
			// This RuntimeException is caught by the Throwable handler below, so callers only see
			// it wrapped in a ReportMartException.
			if (!t.getInlined())
				throw new RuntimeException("this object cannot be inlined: " + t.getName());
			container.setInlined(inline);
			setPropsChanged();
		}
		catch (Throwable th)
		{
			throw new ReportMartException(th);
		}
	}

	/**
	 * Gets the inline flag. Always false if the object type cannot be inlined.
	 */
	public boolean getInline() throws ReportMartException 
	{
		boolean inline = false;
		ControlledContainer container = getFullContainer();
		// Outside XML generation, a type that cannot be inlined always yields false, whatever the
		// container flag says. During XML generation, a false result throws
		// XMLGenerationException, so only true is emitted.
		if (container.getMetaType().getInlined())
		{
			inline = container.getInlined();
			if (inXML() && !inline)
					throw new XMLGenerationException();
		}
		else
		{
			if (inXML())
				throw new XMLGenerationException();
		}

		return inline;
	}

	/**
	 * Gets the dashboard flag
	 */
	public boolean isDashboard() throws ReportMartException {
		return getFullContainer().isDashboard();
	}

	/**
	 * Sets the dashboard flag
	 */
	public void setDashboard(boolean dashboard) throws ReportMartException {
		getFullContainer().setDashboard(dashboard);
		setPropsChanged();
	}


	/**
	 * Accessors for the flag bit kept in the inherited m_flags.
	 */
	boolean isFully() { return m_flags.isSet(FLAG_ISFULLY);};
	void setIsFully()   { m_flags.set(FLAG_ISFULLY);};
	void clearIsFully() {m_flags.clear(FLAG_ISFULLY);};


	/**
	 * Subscribes to this object
	 */
	public Subscription subscribe(String subName, String notFileName, 
        			DistributionInfo distInfo, 
                                boolean newOnly, Rating rating, boolean onlyChanged)
    	throws ReportMartException {
        return SubscriptionImpl.createSubscription(m_session,this,subName,notFileName,
                distInfo, newOnly,rating, onlyChanged);
    }
    
	/**
	 * Returns subscription to this object for current user
	 */
	public Subscription getSubscription() throws ReportMartException {
		// Fetches this user's single subscription by object ID.
		if (inXML())
			throw new XMLGenerationException();
		else {
			Persistent persistent = (Persistent) m_session.submit(
			    new GetSubscriptionCommand(getObjectID().toString()));
			return SubscriptionImpl.createSubscription(m_session, persistent);
		}
	}
	
	/**
	 * Returns subscriptions to this object for current user
	 */
	public Subscription[] getSubscriptions() throws ReportMartException {
		if (inXML())
			throw new XMLGenerationException();
		return getSubscriptions(null);
	}
	
	/**
	 * Returns all subscriptions to this object; super users only
	 */
	public Subscription[] getAllSubscriptions() throws ReportMartException {
		// Only super users may call this; others get error key SEC_013.
		if (!m_session.isSuperUser())
			throw new ReportMartException(
				"SEC_013", new String[]{"getAllSubscriptions"});
		return getSubscriptions(null);
	}
	
	/**
	 * Returns subscriptions to this object for specified user
	 */
	public Subscription[] getSubscriptions(User user) throws ReportMartException {
		if (inXML())
			throw new XMLGenerationException();
			
		Subscription[] allSubscriptions = null;
		try {
			// A null user passes null identity values. Any failure here leaves allSubscriptions
			// null, and the method then returns null rather than throwing.
			allSubscriptions = SubscriptionImpl.getSubscriptions(m_session, 
				(user == null) ? null : ((UserImpl) user).getMiniUserUuid(), 
				(user == null) ? null : ((UserImpl) user).getMiniUser());
		}
		catch (Exception ignore) {
		}
			
		if (allSubscriptions != null) {
			int count = 0;
			String thisObjectId = getObjectID().toString();
			// Compacts matches to the front in place; for example, subscriptions to A, B, A on
			// object A leave count at 2, with both A entries at indexes 0 and 1.
			for (int i = 0; i < allSubscriptions.length; i++) {
				String subscriptionObjectId = 
					allSubscriptions[i].getSubscribedObjectID().toString();
				if (thisObjectId.equals(subscriptionObjectId)) 
					allSubscriptions[count++] = allSubscriptions[i];
			}
			// A new, trimmed array is made only when some subscriptions were dropped; if all
			// match, the fetched array is returned.
			if (count != allSubscriptions.length) {
				Subscription[] newArray = new Subscription[count];
				System.arraycopy(allSubscriptions, 0, newArray, 0, count);
				allSubscriptions = newArray;
			}
		}
		
		return allSubscriptions;
	}
	

	@Override
    public void extractMethods(XMLContext context) {
        super.extractMethods(context);
        // Registers this class's methods for XML after the superclass has registered its own.
        context.extractMethods(BaseObjectImpl.class);
    }

/** inner class for zip entry describing */
	protected class ZipItemDescriptor
	{
		/**
		 * Each descriptor names one archive member: the object ID and version to fetch, the file
		 * name in the zip, and an optional comment.
		 */
		String m_objID;
		int m_versionID;
        String m_descr;
		String m_fileName;

		/**
		 * Protected so that subclasses can build descriptors in getZipEntries.
		 */
		protected 
			ZipItemDescriptor (String objID, int versionID, String fileName, String descr)
		{
			m_objID = objID;
			m_versionID = versionID;
			m_fileName = fileName;
            m_descr = descr;
		}

		public
			String toString()
		{ 
			return "zipitem" + " - objid: " + m_objID + " versionid: " + m_versionID + " filename: " + m_fileName; 
		}
	}
}
