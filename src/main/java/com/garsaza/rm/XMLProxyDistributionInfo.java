package com.garsaza.rm;

import java.util.Enumeration;
import java.util.Hashtable;

import org.xml.sax.Attributes;

/**
 * The {@link XMLProxy} for the {@link DistributionInfo} class.
 */
public class XMLProxyDistributionInfo extends XMLProxyRoot implements DistributionInfo {
	/**
	 * Each row pairs an XML element name with the name of a setter below that takes an
	 * XMLProxyRoot. Renaming or removing one of those setters means changing its row here too.
	 */
	private static final Hashtable s_methodTable = checkMethodTable(XMLProxyDistributionInfo.class, new String[][] {
		{ "subscribers", "setSubscribers" },
		{ "bodytext", "setBodyText" },
		{ "subject", "setSubject" },
		{ "parameters", "setParameters" },
		{ "attachmentrequested", "setAttachmentRequested" }
	});
	
	/**
	 * Shared zero-length array, so the addSubscriber overloads without parameters never pass null
	 * as parms.
	 */
	private final static DistParameter[] s_dummyParms = new DistParameter[0];
	
	// flags
	protected final static int FLAG_LAST 	= 32;
	
	// fields
	String m_bodyText	= "";
	/**
	 * Stays false unless an attachmentrequested element sets it.
	 */
	boolean m_attachRequired;
	String m_subject	= "";
	/**
	 * Stays null until setSubscribers gets a non-null array, so getSubscribers and createObject
	 * can see null.
	 */
	Subscriber[] m_subs;

	/**
	 * XML-import DB object constructor
	 * @param elementName The name of the element tag in which this appeared.
	 * @param ai The support data for the object, like attributes.
	 * @param importPolicy The policy that directs how the object is to be imported.
	 */
	public XMLProxyDistributionInfo(String elementName, Attributes ai, ImportPolicy importPolicy) {
		// If the "name" attribute is absent, SAX returns null and the proxy name becomes
		// "$DistInfo:null".
		super("$DistInfo:" + ai.getValue("name"), elementName, ai, importPolicy, s_methodTable);
		checkDebug();
	}

	/**
	 * XML-export DB object constructor
	 * @param typeName The type name of the object this represents (DataObject, Indicator, etc)
	 * @param idKind The type of ID (ID, path, unique, etc).
	 * @param id The ID of the object.  This should be the string form of the ID as passed to the
	 * resolver methods in RM, but it could be other things depending on the listType value.
	 */
	public XMLProxyDistributionInfo(String typeName, String idKind, String id) {
		super("$DistInfo:" + typeName);
		checkDebug();
	}
	
	/**
	 * Subclass constructor used particularly for proxied objects.
	 */
	protected XMLProxyDistributionInfo(
		String elementName, String typeName, Attributes ai, ImportPolicy importPolicy, Hashtable methodTable
	) {
		// The subclass table is merged with this class's table, so a subclass still reaches the
		// setters listed above.
		super(elementName, typeName, ai, importPolicy, mergeTables(s_methodTable, methodTable));
		checkDebug();
	}

	protected String getType() {
		return null;
	}

	protected String getHandle() {
		return getName();
	}

	protected boolean isReferenceable() {
		return false;
	}
	
	/**
	 * Sets the body text for this report.
	 * @param bodyText the body text for this report.
	 */
	public void setBodyText(String bodyText) throws ReportMartException {
		m_bodyText = bodyText;
	}
	
	void setBodyText(XMLProxyRoot xpbt) throws ReportMartException {
		// A missing element gives empty body text. Present text is trimmed, so surrounding
		// whitespace and newlines from the XML are dropped.
		setBodyText((xpbt != null) ? xpbt.toString().trim() : "");
	}

	/**
	 * Returns the report body text for this report.
	 * This may contain parser tokens which should
	 * be extracted out.
	 * @return the report body text for this report.
	 */
	public String getBodyText() throws ReportMartException {
		return m_bodyText;
	}
	
	/**
	 * Sets an indicator considered by subscribers when generating
	 * report subscriptions.  When false, reports should not be
	 * to include the report as an attachment to any outgoing messages,
	 * even if the subscriber configured the subscription for
	 * an attachment.  When true, reports should be included as
	 * attachments to outgoing messages if the subscriber is also
	 * configured to send them an attachment.
	 * @param attachReq whether an attachment is required or not.
	 */
	public void setAttachmentRequested(boolean attachReq) throws ReportMartException {
		m_attachRequired = attachReq;
	}
	
	void setAttachmentRequested(XMLProxyRoot ar) throws ReportMartException {
		// Boolean(String) is true only for "true" in any case. "yes", "1" or " true" with a space
		// give false, as does a missing element.
		setAttachmentRequested((ar != null) ? new Boolean(ar.toString()).booleanValue() : false);
	}

	/**
	 * Gets whether an attachment should be included to any
	 * outgoing messages if the subscriber is configured for one.
	 * @return whether an attachment should be included to any
	 * outgoing messages if the subscriber is configured for one.
	 */
	public boolean isAttachmentRequested() throws ReportMartException {
		return m_attachRequired;
	}
	
	/**
	 * Sets the default subject used to distribute the report.
	 * @param subj the default subject used to distribute the report.
	 */
	public void setSubject(String subj) throws ReportMartException {
		m_subject = subj;
	}
	
	void setSubject(XMLProxyRoot xpsubj) throws ReportMartException {
		// A missing subject element gets the SCHED_008 resource string, not the empty string the
		// field starts with. That empty default only holds if this setter is never called.
		setSubject((xpsubj != null) ? xpsubj.toString().trim() : RM.getResourceManager().getString("SCHED_008"));
	}

	/**
	 * Gets the default subject used to distribute the report.
	 * @return the default subject used to distribute the report.
	 */
	public String getSubject() throws ReportMartException {
		return m_subject;
	}
	
	/** 
	 * Distribution parameters are not kept by this proxy.
	 * @param mode The mode of the parameters that should be returned.
	 * @return always null.
	 */
	public Enumeration getParameters(int mode) throws ReportMartException {
		return null;
	}
	
	/**
	 * The parameters element is accepted and its content discarded, which is why getParameters
	 * always returns null.
	 */
	void setParameters(XMLProxyRoot xpparms) throws ReportMartException {
		
	}
	
	/**
	 * Does nothing for this proxy.
	 */
	public void clearSubscribers() throws ReportMartException {
		
	}

	/**
	 * Returns a live array of subscribers to this distribution.
	 * @return a live array of subscribers to this distribution.
	 */
	public Subscriber[] getSubscribers() throws ReportMartException {
		// Returns the field itself, not a copy, and null if no subscribers element was imported.
		return m_subs;
	}
	
	/**
	 * A null argument keeps the earlier array. Otherwise the array is replaced, not appended to.
	 */
	void setSubscribers(XMLProxyRoot xpsubscribers) throws ReportMartException {
		if (xpsubscribers != null) {
			// build an array containing the subscribers
			XMLProxyArray subsArray = (XMLProxyArray)xpsubscribers;
			m_subs = new Subscriber[subsArray.size()];
			for (int i = 0; i < m_subs.length; i++)
				m_subs[i] = (XMLProxySubscriber)subsArray.elementAt(i);
		}
	}
	
	/**
	 * Adds subscribers to this distribution.
	 * @param users An array of users to become subscribers.
	 * @param mode The security mode for the subscriber.
	 * @param parms The distribution parameters to use.
	 */
	public void addSubscriber(User[] users, int mode, DistParameter[] parms) throws ReportMartException {
		// Every addSubscriber overload ends here, so adding subscribers always fails on this
		// proxy.
		throw new UnimplementedMethodException("addSubscriber");
	}

	/**
	 * Adds a subscriber to this distribution.
	 * @param username the name of the group or user to become a subscriber.
	 * @param mode The security mode for the subscriber.
	 * @param parms The distribution parameters to use.
	 */
	public void addSubscriber(String username, int mode, DistParameter[] parms) throws ReportMartException {
		// Names are resolved against the session before the call that throws. A resolution failure
		// therefore surfaces first.
		addSubscriber(AuthenticationImpl.generateUserArray(s_resolver.getSession(), new String[] { username }), mode, parms);
	}

	/**
	 * Adds subscribers to this distribution.
	 * @param usernames An array of group or user names to become subscribers.
	 * @param mode The security mode for the subscriber.
	 * @param parms The distribution parameters to use.
	 */
	public void addSubscriber(String[] usernames, int mode, DistParameter[] parms) throws ReportMartException {
		addSubscriber(AuthenticationImpl.generateUserArray(s_resolver.getSession(), usernames), mode, parms);
	}

	/**
	 * Adds a subscriber to this distribution.
	 * @param user the group or user to become a subscriber.
	 * @param mode The security mode for the subscriber.
	 * @param parms The distribution parameters to use.
	 */
	public void addSubscriber(User user, int mode, DistParameter[] parms) throws ReportMartException {
		addSubscriber(new User[] { user }, mode, parms);
	}

	/**
	 * Adds a subscriber to this distribution.
	 * @param username the group or user name to become a subscriber.
	 * @param mode The security mode for the subscriber.
	 */
	public void addSubscriber(String username, int mode) throws ReportMartException {
		addSubscriber(AuthenticationImpl.generateUserArray(s_resolver.getSession(), new String[] { username }), mode, s_dummyParms);
	}

	/**
	 * Adds subscribers to this distribution.
	 * @param usernames An array of group or user names to become subscribers.
	 * @param mode The security mode for the subscriber.
	 */
	public void addSubscriber(String[] usernames, int mode) throws ReportMartException {
		addSubscriber(AuthenticationImpl.generateUserArray(s_resolver.getSession(), usernames), mode, s_dummyParms);
	}

	/**
	 * Adds a subscriber to this distribution.
	 * @param user the group or user to become a subscriber.
	 * @param mode The security mode for the subscriber.
	 */
	public void addSubscriber(User user, int mode) throws ReportMartException {
		addSubscriber(new User[] { user }, mode, s_dummyParms);
	}

	/**
	 * Adds subscribers to this distribution.
	 * @param users An array of groups or users to become subscribers.
	 * @param mode The security mode for the subscriber.
	 */
	public void addSubscriber(User[] users, int mode) throws ReportMartException { 
		addSubscriber(users, mode, s_dummyParms);
	}

	/**
	 * Removes a subscriber from this distribution.
	 * @param username the name of the group or user to remove.
	 */
	public void removeSubscriber(String username) throws ReportMartException {
		removeSubscriber(AuthenticationImpl.generateUserArray(s_resolver.getSession(), new String[] { username }));
	}

	/**
	 * Removes subscribers from this distribution.
	 * @param usernames An array of group or user names to remove.
	 */
	public void removeSubscriber(String[] usernames) throws ReportMartException {
		removeSubscriber(AuthenticationImpl.generateUserArray(s_resolver.getSession(), usernames));
	}

	/**
	 * Removes a subscriber from this distribution.
	 * @param user the group or user to remove.
	 */
	public void removeSubscriber(User user) throws ReportMartException {
		removeSubscriber(new User[] { user });
	}

	/**
	 * Removes subscribers from this distribution.
	 * @param users An array of groups or users to remove.
	 */
	public void removeSubscriber(User[] users) throws ReportMartException {
		// Every removeSubscriber overload ends here and throws, after any name resolution has
		// already run.
		throw new UnimplementedMethodException("removeSubscriber");
	}
	
	/**
	 * Not supported by this proxy; always throws UnimplementedMethodException.
	 */	
	public void formatDistributionSmartCut(BaseObject bo, String subject, int mode) throws ReportMartException {
		throw new UnimplementedMethodException("formatDistributionSmartCut");
	}
	
	/**
	 * Not supported by this proxy; always throws UnimplementedMethodException.
	 */	
	public void formatCancellationSmartCut(ObjectID id, String subject, int mode) throws ReportMartException {
		throw new UnimplementedMethodException("formatCancellationSmartCut");
	}
	
	/**
	 * Nothing is looked up. A fetch always builds a new object from the imported fields.
	 */
	protected RMBase fetchObject(Session session) throws ReportMartException {
		return createObject(session);
	}

	protected RMBase createObject(Session session) throws ReportMartException {
		// Parameters are passed as null to match getParameters. Subscribers may also be null if
		// none were imported.
		return new DistributionInfoImpl(session, getSubject(), getBodyText(), isAttachmentRequested(), null, getSubscribers());
	}

	public void extractMethods(XMLContext context) {
		super.extractMethods(context);
		// The superclass's methods are extracted before this class's own.
		context.extractMethods(XMLProxyDistributionInfo.class);
	}
}
