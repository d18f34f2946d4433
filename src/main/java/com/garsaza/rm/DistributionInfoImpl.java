/*
 * Gives the client API for building and editing a distribution message, a subject, body text,
 * attachment flag and list of destinations held as the base class's persistent
 * DistributionMessage. The public constructors all end in the Subscriber[] constructor, which
 * builds the message in buildDistributionMessage. Recipient names become Users through the
 * session's Authentication, Users become Subscribers, and Subscribers become
 * DistributionDestinations by resolving their type id against a static cache of DistributionType
 * objects fetched from the server. Type ids are indexes into s_distTypeNames, so the order of that
 * table fixes the literal ids 1 for smtp and 2 for schedulelog used below. Accessors reach the
 * message through __getInternalDistributionMessage.
 */
package com.garsaza.rm;

import com.garsaza.transformer.ContainerPathName;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.GetContainerPathNameCommand;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionDestination;
import com.garsaza.transformer.distribution.DistributionHeader;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionType;
import com.garsaza.transformer.distribution.GetDistributionTypeCommand;

import java.util.Enumeration;
import java.util.Vector;

public class DistributionInfoImpl 
	extends		RMBaseImpl
	implements	DistributionInfo
{
	//
	// class data
	//
	private	static	String	[]	s_distTypeNames =
		{
			"asyncjoblog",
			"smtp",
			"schedulelog",
			"ftp",
			"outDirDistType",
		};
	
	/**
	 * An empty array means the types have not been loaded yet. It is volatile so that the filled
	 * array, published by a single assignment inside the lock, is seen by threads that check its
	 * length without locking.
	 */
	private	static	volatile	DistributionType	[]	s_distTypes = new DistributionType[0];
	private	static	int	s_sequence = 0;
	/**
	 * Shared empty arrays stand in for "no recipients" and "no parameters", so null never reaches
	 * the loops that read array lengths.
	 */
	private	static	final	User	[]		s_dummyUser = new User[0];
	private	static	final	DistParameter	[]	s_dummyParms = new DistParameter[0];
	
	//
	// reason codes and subscription sources
	//
	public	static	final	int	ATTACHMENT_NOT_ACCESSIBLE = 3;
	/**
	 * Reason codes accepted by formatDistributionSmartCut. They share values with the subscription
	 * sources below, such as 2, but each set is checked by its own switch.
	 */
	public	static	final	int	ATTACHMENT_NOT_ALLOWED = 2;
	public	static	final	int	ATTACHMENT_NOT_REQUESTED = -1;
	public	static	final	int	ATTACHMENT_TOO_BIG = 1;
	/**
	 * Subscription sources accepted by formatCancellationSmartCut.
	 */
	public	static	final	int	FOLDER_SUBSCRIPTION = 2;
	public	static	final	int	ITEM_SUBSCRIPTION = 1;
	public	static	final	int	PROGRAM_SUBSCRIPTION = 3;
	public	static	final	int	SCHEDULED_TASK = 4;
	
	//
	// instance data
	//
	private	SessionImpl	m_session = null;
	

	/**
	 * Wraps a message that is already built, with no subscriber expansion; createEmailDistribution
	 * uses it.
	 */
	DistributionInfoImpl(Session session, DistributionMessage msg) throws ReportMartException
	{
		super(msg);
		m_session = (SessionImpl)session;
	}
	
	/**
	 * Names that cannot be resolved to a User are dropped before subscribers are generated, so the
	 * distribution may have fewer recipients than names given.
	 */
	public DistributionInfoImpl(Session session, 
								String subject, 
								String bodyText, 
								boolean includeAttachmentsFlag,
								DistParameter [] parms,
								String [] recipients) throws ReportMartException
	{
		this(session, 
			 subject, 
			 bodyText, 
			 includeAttachmentsFlag,
			 parms,
			 generateSubscribers(session, generateUserArray(session, recipients)));
	}
	
	public DistributionInfoImpl(Session session, 
								String subject, 
								String bodyText, 
								boolean includeAttachmentsFlag,
								DistParameter [] parms,
								Subscriber [] subscribers) throws ReportMartException
	{
		// The call to super must be the first statement, so the message is built by a static
		// helper inside the argument list.
		super(buildDistributionMessage(session,
									   subject,
									   bodyText,
									   includeAttachmentsFlag,
									   parms,
									   subscribers));
		m_session = (SessionImpl)session;
	}
	
	/**
	 * The empty User array selects the User[] constructor, which yields zero subscribers and so a
	 * header without destinations.
	 */
	public DistributionInfoImpl(Session session, 
			                    String subject,
								String bodyText,
								boolean includeAttachmentsFlag,
								DistParameter [] distParms) throws ReportMartException
	{
		this(session,
			 subject,
			 bodyText, 
			 includeAttachmentsFlag,
			 distParms,
			 s_dummyUser);
	}
	

	/**
	 * The name array goes through generateUserArray and then on to the User[] constructor below,
	 * with no distribution parameters.
	 */
	public DistributionInfoImpl(Session session, 
								String subject, 
								String bodyText, 
								boolean includeAttachmentsFlag,
								String [] recipients) throws ReportMartException
	{
		this(session,
			 subject,
			 bodyText,
			 includeAttachmentsFlag,
			 s_dummyParms,
			 generateUserArray(session, recipients));
	}
	
	public DistributionInfoImpl(Session session, 
								String subject, 
								String bodyText, 
								boolean includeAttachmentsFlag) throws ReportMartException
	{
		this(session,
			 subject,
			 bodyText,
			 includeAttachmentsFlag,
			 s_dummyParms,
			 s_dummyUser);
	}
	
	/**
	 * Expands each user into its subscribers before the message is built.
	 */
	public DistributionInfoImpl(Session session, 
								String subject, 
								String bodyText, 
								boolean includeAttachmentsFlag,
								DistParameter [] distParms,
								User [] recipients) throws ReportMartException
	{
		this(session,
			 subject,
			 bodyText,
			 includeAttachmentsFlag,
			 distParms,
			 generateSubscribers(session, recipients));
	}
	
	/**
	 * The null parameter array is replaced by the shared empty array in buildDistributionMessage.
	 */
	static DistributionInfo createDistribution(Session session,
			                                   String subject,
											   String bodyText,
											   boolean includeAttachmentsFlag,
											   User [] recipients) throws ReportMartException
	{
		return new DistributionInfoImpl(session, 
				 						subject, 
				 						bodyText, 
				 						includeAttachmentsFlag, 
				 						null, 
				 						recipients);
	}
	
	/**
	 * A linear search whose index is the type id. For example, "ftp" returns 3, and a name not in
	 * the table throws.
	 */
	static int getDistributionType(String typeName) throws ReportMartException
	{
		for (int i = 0; i < s_distTypeNames.length; i++)
		{
			if (s_distTypeNames[i].equals(typeName))
			{
				return i;
			}
		}
		
		throw new ReportMartException("distribution type id not found: " + typeName);
	}
	
	/**
	 * Ids outside 0 to 4 are reported as a ReportMartException rather than an index exception.
	 */
	static String getDistributionTypeName(int id) throws ReportMartException
	{
		try
		{
			return s_distTypeNames[id];
		}
		catch (IndexOutOfBoundsException ex)
		{
			throw new ReportMartException("invalid type id specified: " + id);
		}
	}
	
	/**
	 * The first call fetches every type from the server. Later calls read the cache. A type whose
	 * fetch throws is printed and its slot stays null; a lookup of that id fetches it again and
	 * throws if that fails too.
	 */
	static DistributionType getDistributionType(Session session, int id) throws ReportMartException
	{
		// fetch all distribution types from the server on first use
		if (s_distTypes.length == 0)
		{
			synchronized(DistributionInfoImpl.class)
			{
				// A thread that waited on the lock sees the array that the first thread published
				// and skips a second round of fetches.
				if (s_distTypes.length == 0)
				{
				// Fills a local array and publishes it only when complete, so a reader that sees a
				// non-empty s_distTypes never finds slots still being filled in order.
				DistributionType [] types = new DistributionType[s_distTypeNames.length];
				
				for (int i = 0; i < types.length; i++)
				{
					try
					{
						types[i] = (DistributionType)session.submit(new GetDistributionTypeCommand(s_distTypeNames[i]));
					}
					catch (Throwable ex)
					{
						// One failed fetch does not stop the loop. Its slot stays null and is
						// retried on lookup.
						ex.printStackTrace();
					}
				}
				
				s_distTypes = types;
				}
			}
		}
		
		try
		{
			if (s_distTypes[id] == null)
			{
				s_distTypes[id] = (DistributionType)session.submit(new GetDistributionTypeCommand(s_distTypeNames[id]));
			}
			return s_distTypes[id];
		}
		catch (IndexOutOfBoundsException ex)
		{
			throw new ReportMartException("invalid distribution type specified: " + id);
		}
	}
	
	
	
	/**
	 * Each user yields a schedulelog subscriber addressed by user name, then an smtp subscriber if
	 * the user has an email address. For example, two users where only one has an email give 3
	 * subscribers. The literals 2 and 1 must match the positions in s_distTypeNames.
	 */
	static Subscriber [] generateSubscribers(Session session, User [] recipients) throws ReportMartException
	{
		Vector v = new Vector();
		String email;
		
		for (int i = 0; i < recipients.length; i++)
		{
			// add default distribution address
			v.addElement(new SubscriberImpl(session,
											"address",
											recipients[i].getDescription(),
											2, // schedulelog
											recipients[i].getName()));
			
			// add email address if available
			if ((email = recipients[i].getEmailAddress()) != null && !email.trim().equals(""))
			{
				// An email address that is null, empty or only whitespace adds no smtp entry.
				v.addElement(new SubscriberImpl(session,
												"address",
												recipients[i].getDescription(),
												1, // smtp
												email));
			}
		}
		
		Subscriber [] subscribers = new Subscriber[v.size()];
		v.copyInto(subscribers);
		return subscribers;
	}
	
	/**
	 * Null or empty input returns the shared empty array. Lookups that throw are skipped silently,
	 * so ["a","b","c"] with "b" unknown gives 2 users.
	 */
	static User [] generateUserArray(Session session, String [] recipients)
	{
		if (recipients != null && recipients.length != 0)
		{
			Vector v = new Vector();
			Authentication auth = null;
			
			try
			{
				// If no Authentication can be obtained, the failure is printed only in debug mode.
				// Every lookup below then throws and is swallowed, so the result is empty.
				auth = session.getAuthentication();
			}
			catch (ReportMartException ex)
			{
				if (RM.getDebug())
				{
					ex.printStackTrace();
				}
			}
			
			for (int i = 0; i < recipients.length; i++)
			{
				try 
				{ 
					v.addElement(auth.getUser(recipients[i]));
				}
				catch (Throwable ex) { }
			}
			
			User [] users = new User[v.size()];
			v.copyInto(users);
			return users;
		}
		else
		{
			return s_dummyUser;
		}
	}

	/**
	 * Chooses one of four header constructors, depending on whether a subject is given and whether
	 * any subscribers exist. Exceptions other than ReportMartException are wrapped in one, and a
	 * ReportMartException is rethrown unchanged.
	 */
	static DistributionMessage buildDistributionMessage(Session session,
														String subject,
														String bodyText,
														boolean includeAttachmentsFlag,
														DistParameter [] distParms,
														Subscriber [] subscribers) throws ReportMartException
	{
		try
		{
			if (subscribers == null)
			{
				subscribers = generateSubscribers(session, s_dummyUser);
			}
			
			if (distParms == null)
			{
				distParms = s_dummyParms;
			}
			
			DistributionHeader header = null;
	
			if (subject != null)
			{
				header = subscribers.length > 0 ? 
						 new DistributionHeader(subject,
												getDistributions(session, subscribers, distParms)) :
						 new DistributionHeader(subject);	 
			}
			else
			{
				header = subscribers.length > 0 ? 
						 new DistributionHeader(getDistributions(session, subscribers, distParms)) :
						 new DistributionHeader();
			}
			
			DistributionMessage msg = new DistributionMessage(header, bodyText);
			msg.setAttachmentRequested(includeAttachmentsFlag);
			return msg;
		}
		catch (Exception ex)
		{
			if (!(ex instanceof ReportMartException))
			{
				throw new ReportMartException(ex);
			}
		
			throw (ReportMartException)ex;
		}
	}
	
	/**
	 * Gives one destination per subscriber, in the same order. Each type lookup may contact the
	 * server the first time it is used, and each subscriber's value must be a String.
	 */
	static DistributionDestination [] getDistributions(Session session, 
													   Subscriber [] subscribers,
													   DistParameter [] distParms) throws ReportMartException
	{
		DistributionDestination [] dests = new DistributionDestination[subscribers.length];
		
		for (int i = 0; i < subscribers.length; i++)
		{
			dests[i] = new DistributionDestination(getDistributionType(session, subscribers[i].getDistributionType()),
												   (String)subscribers[i].getValue());
		}
		
		return dests;
	}
	
	public DistributionMessage __getInternalDistributionMessage() throws ReportMartException
	{
		DistributionMessage msg = null;
		
		// The persistent object is the message passed to the base constructor. A null one raises
		// the exception with this code.
		if ((msg = (DistributionMessage)getPersistent()) == null)
		{
			throw new ReportMartException("SCHED_009");
		}
		
		return msg;
	}
	
	public void setBodyText(String bodyText) throws ReportMartException
	{
		// The body is trimmed before it is stored, and null stays null.
		__getInternalDistributionMessage().setUserDefinedData(bodyText == null ? null : bodyText.trim());
	}
	
	public String getBodyText() throws ReportMartException
	{
		return __getInternalDistributionMessage().getUserDefinedData();
	}
	
	public void setAttachmentRequested(boolean requested) throws ReportMartException
	{
		__getInternalDistributionMessage().setAttachmentRequested(requested);
	}
	
	public boolean isAttachmentRequested() throws ReportMartException
	{
		return __getInternalDistributionMessage().isAttachmentRequested();
	}
	
	public void setSubject(String subject) throws ReportMartException
	{
		__getInternalDistributionMessage().getHeader().setSubject(subject);
	}
	
	public String getSubject() throws ReportMartException
	{
		return __getInternalDistributionMessage().getHeader().getSubject();
	}
	
	public Enumeration getParameters(int distType) throws ReportMartException
	{
		// Creates a destination with no address only to read the parameter list that the given
		// type defines.
		return new DistributionDestination(getDistributionType(m_session, distType)).getParameters();
	}
	
	/**
	 * Refused while inXML() is true. Collects the parameters of every type in table order, so
	 * their count is the sum over all five types, and wraps each one.
	 */
	public DistributionParameter [] getDistributionParameters() throws ReportMartException
	{
		if (inXML())
		{
			throw new XMLGenerationException();
		}
		
		Vector v = new Vector();
		
		for (int i = 0; i < s_distTypeNames.length; i++)
		{
			Enumeration parms = getParameters(i);
			
			while (parms.hasMoreElements())
			{
				v.addElement(parms.nextElement());
			}
		}
		
		DistributionParameter [] parameters = new DistributionParameter[v.size()];
		
		for (int i = 0; i < parameters.length; i++)
		{
			parameters[i] = new DistributionParameterImpl(m_session, (com.garsaza.transformer.distribution.DistributionParameter)v.elementAt(i));
		}
		
		return parameters;
	}
	
	public void clearSubscribers() throws ReportMartException
	{
		((DistributionMessage)getPersistent()).getHeader().clearDestinations();
	}

	/**
	 * With no header the result is an empty array. Otherwise the destinations are enumerated
	 * twice: once to size the array and once to fill it.
	 */
	public Subscriber [] getSubscribers() throws ReportMartException
	{
		if (((DistributionMessage)getPersistent()).getHeader() == null)
		{
			return new Subscriber[0];
		}
		
		Enumeration e = ((DistributionMessage)getPersistent()).getHeader().getDestinations();
		int size = 0;
		
		while (e.hasMoreElements())
		{
			e.nextElement();
			size = size + 1;
		}
		
		Subscriber [] subscribers = new Subscriber[size];
		int x = 0;
		e = ((DistributionMessage)getPersistent()).getHeader().getDestinations();
		
		while (e.hasMoreElements())
		{
			DistributionDestination dist = (DistributionDestination)e.nextElement();
			subscribers[x++] = new SubscriberImpl(m_session, dist.getAddress(), dist.getDistributionType());
		}
		
		return subscribers;
	}
	
	/**
	 * Every user adds a schedulelog destination and, when an email exists, an smtp destination.
	 * These are appended to the existing header.
	 */
	public void addSubscriber(User [] recipients, int typ, DistParameter [] parms) throws ReportMartException
	{
		Subscriber [] subscribers = generateSubscribers(m_session, recipients);
		DistributionDestination [] dests = getDistributions(m_session, subscribers, parms);
		
		for (int i = 0; i < dests.length; i++)
		{
			((DistributionMessage)getPersistent()).getHeader().addDestination(dests[i]);
		}
	}
	
	/**
	 * Name resolution is delegated to AuthenticationImpl rather than this class's
	 * generateUserArray.
	 */
	public void addSubscriber(String recipient, int typ, DistParameter [] parms) throws ReportMartException
	{
		addSubscriber(AuthenticationImpl.generateUserArray(m_session, new String[] { recipient }), typ, parms);
	}
	
	public void addSubscriber(String [] recipients, int typ, DistParameter [] parms) throws ReportMartException
	{
		addSubscriber(AuthenticationImpl.generateUserArray(m_session, recipients), typ, parms);
	}
	
	public void addSubscriber(User recipient, int typ, DistParameter [] parms) throws ReportMartException
	{
		addSubscriber(new User[] { recipient }, typ, parms);
	}
	
	public void addSubscriber(String recipient, int typ) throws ReportMartException
	{
		addSubscriber(AuthenticationImpl.generateUserArray(m_session, new String[] { recipient }), typ, s_dummyParms);
	}
	
	public void addSubscriber(String [] recipients, int typ) throws ReportMartException
	{
		addSubscriber(AuthenticationImpl.generateUserArray(m_session, recipients), typ, s_dummyParms);
	}
	
	public void addSubscriber(User recipient, int typ) throws ReportMartException
	{
		addSubscriber(new User[] { recipient }, typ, s_dummyParms);
	}
	
	public void addSubscriber(User [] recipients, int typ) throws ReportMartException
	{
		addSubscriber(recipients, typ, s_dummyParms);
	}
	
	/**
	 * Adds one destination with the given address and type id, without any user lookup.
	 */
	public void addEmailSubscriber(String email, int typ) throws ReportMartException
	{
		DistributionType dt = getDistributionType(m_session, typ);
		DistributionDestination dd = new DistributionDestination(dt, email);
		((DistributionMessage)getPersistent()).getHeader().addDestination(dd);
	}
	
	public void removeSubscriber(String name) throws ReportMartException
	{
		removeSubscriber(AuthenticationImpl.generateUserArray(m_session, new String[] { name }));
	}
	
	public void removeSubscriber(String [] names) throws ReportMartException
	{
		removeSubscriber(AuthenticationImpl.generateUserArray(m_session, names));
	}
	
	public void removeSubscriber(User user) throws ReportMartException
	{
		removeSubscriber(new User[] { user });
	}
	
	/**
	 * A destination is removed when its address name equals, ignoring case, the email address of
	 * any given user.
	 */
	public void removeSubscriber(User [] recipients) throws ReportMartException
	{
		Enumeration e = ((DistributionMessage)getPersistent()).getHeader().getDestinations();
		DistributionDestination dist;
		
		while (e.hasMoreElements())
		{
			dist = (DistributionDestination)e.nextElement();
			
			for (int i = 0; i < recipients.length; i++)
			{
				if (dist.getAddress().getName().equalsIgnoreCase(recipients[i].getEmailAddress()))
				{
					((DistributionMessage)getPersistent()).getHeader().removeDestination(dist);
				}
			}
		}
	}
	
	/**
	 * Always throws.
	 */
	public String getName()
	{
		throw new XMLGenerationException();
	}

	public void formatDistributionSmartCut(BaseObject obj, String servlet, int capabilities) throws ReportMartException
	{
		// Only the four attachment reason codes are accepted, and any other value throws. A null
		// servlet name passes a null servlet.
		switch (capabilities)
		{
			case ATTACHMENT_TOO_BIG:
			case ATTACHMENT_NOT_ALLOWED:
			case ATTACHMENT_NOT_REQUESTED:
			case ATTACHMENT_NOT_ACCESSIBLE:
			{
				DistributionMessage msg = __getInternalDistributionMessage();
				WebsqribeServlet ws = servlet == null ? null : new QueryImpl(m_session).locateServlet(servlet);
				
				try
				{
					// The object must be a BaseObjectImpl, whose container path is fetched from
					// the server. Any failure in this call is wrapped in a ReportMartException.
					msg.formDistributionSmartCut((ContainerPathName)m_session.submit(new GetContainerPathNameCommand((ControlledContainer)((BaseObjectImpl)obj).getContainer())),
							     				 m_session.getUser().getName(),
							     				 "",
							     				 ws,
							     				 obj.getObjectID().toString(),
							     				 capabilities);
				} 
				catch (Exception e)
				{
					throw new ReportMartException(e);
				}
				
				break;
			}
			default:
			{
				throw new ReportMartException("Invalid reason code");
			}
		}
	}
	
	public void formatCancellationSmartCut(ObjectID objKey, String servlet, int scheduleType) throws ReportMartException
	{
		// Only the four subscription sources are accepted, and any other value throws.
		switch (scheduleType)
		{
			case ITEM_SUBSCRIPTION:
			case FOLDER_SUBSCRIPTION:
			case PROGRAM_SUBSCRIPTION:
			case SCHEDULED_TASK:
			{
				DistributionMessage msg = __getInternalDistributionMessage();
				WebsqribeServlet ws = servlet == null ? null : new QueryImpl(m_session).locateServlet(servlet);
				msg.formCancellationSmartCut(objKey.toString(), ws, scheduleType);
				break;
			}
			default:
			{
				throw new ReportMartException("Invalid cancellation source");
			}
		}
	}
	
	public void extractMethods(XMLContext xc)
	{
		super.extractMethods(xc);
		// Registers this class's methods after the base class has registered its own.
		xc.extractMethods(DistributionInfoImpl.class);
	}
	
	/**
	 * Builds an smtp-only distribution from raw addresses, with no user lookup. A null or empty
	 * list, or a single null or empty entry, gives a header with no destinations.
	 */
	public static DistributionInfo createEmailDistribution(Session session, String [] recipients, String body) throws ReportMartException
	{
		// type 1 is the smtp distribution type
		DistributionType dt = getDistributionType(session, 1);
		DistributionHeader header = null;
		
		if ((recipients == null) || (recipients.length == 0))
		{
			header = new DistributionHeader();
		}
		else
		{
			if ((recipients.length == 1) && ((recipients[0] == null) || (recipients[0].equals(""))))
			{
				header = new DistributionHeader();
			}
			else
			{
				DistributionDestination [] dests = new DistributionDestination[recipients.length];
				
				for (int i = 0; i < recipients.length; i++)
				{
					if (recipients[i] != null && !recipients[i].equals(""))
					{
						dests[i] = new DistributionDestination(dt, recipients[i]);
					}
				}
				
				header = new DistributionHeader(dests);
			}
		}
		
		DistributionMessage msg = new DistributionMessage(header, body);
		return new DistributionInfoImpl(session, msg);
	}
}
