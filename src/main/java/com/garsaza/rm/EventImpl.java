/*
 * Wraps an event object from the transformer layer, held as the base class's persistent object,
 * behind the Event interface. Getters read through to that object. Setters write into it and raise
 * a changed bit in the inherited m_flags. update submits a change-properties command through the
 * session only while that bit is set, then swaps in the returned object. delete submits a delete
 * command and marks the wrapper deleted, after which the accessors that check the flag throw.
 */
package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.brio.one.services.authorization.utils.AuthorizationHelper;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.scheduling.ChangeEventPropertiesCommand;
import com.garsaza.transformer.scheduling.DeleteEventCommand;
import com.garsaza.transformer.scheduling.SchedulerCommand;

import java.util.Date;

public abstract class EventImpl extends RMBaseImpl implements Event, Updateable
{

	private static int s_sequence = 0;

	protected Session m_session;

	/**
	 * Bits kept in the inherited m_flags: the changed bit marks edits not yet sent by update, and
	 * the deleted bit marks a wrapper whose event delete has handled.
	 */
	protected static final int FLAG_EPROPS_CHANGED = (1 << 1);

	protected static final int FLAG_EPROPS_DELETED = (1 << 2);

	protected static final int FLAG_LAST = (1 << 2);

	protected boolean isPropsChanged()
	{
		return m_flags.isSet(FLAG_EPROPS_CHANGED);
	}

	protected void setPropsChanged()
	{
		m_flags.set(FLAG_EPROPS_CHANGED);
	}

	protected void clearPropsChanged()
	{
		m_flags.clear(FLAG_EPROPS_CHANGED);
	}

	// has it been deleted via Event::delete() method
	public boolean isEventDeleted()
	{
		// While XML is being generated, this throws instead of answering.
		if (inXML())
			throw new XMLGenerationException("");
		return m_flags.isSet(FLAG_EPROPS_DELETED);
	}

	protected void setEventDeleted()
	{
		m_flags.set(FLAG_EPROPS_DELETED);
	}

	/**
	 * Stores the wrapped event through the base constructor and keeps the session used for every
	 * later submit and lookup.
	 */
	EventImpl(SessionImpl sess, com.garsaza.transformer.Event e)
	{
		super(e);
		m_session = sess;
	}

	/**
	 * Submits a creation command and casts the session's result to the transformer event. Any
	 * exception, including a failed cast, is rethrown wrapped in ReportMartException.
	 */
	protected static com.garsaza.transformer.Event createEvent(Session sess,
			SchedulerCommand command) throws ReportMartException
	{
		com.garsaza.transformer.Event ret = null;
		try
		{
			ret = (com.garsaza.transformer.Event) sess.submit(command);
		} catch (Exception e)
		{
			throw new ReportMartException(e);
		}
		return ret;
	}

	public void delete() throws ReportMartException
	{
		try
		{
			m_session.submit(getDeleteCommand());
		} catch (Exception t)
		{
			throw new ReportMartException(t);
		} finally
		{
			// The deleted bit is set in finally, so it is set even when the submit throws;
			// flag-checking calls then fail with "event is deleted".
			setEventDeleted();
		}
	}

	public String getDescription() throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");
		return ((com.garsaza.transformer.Event) getPersistent()).getDescription();
	}

	public void setDescription(String newdesc) throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");
		((com.garsaza.transformer.Event) getPersistent()).setDescription(newdesc);
		setPropsChanged();
	}

	public Date getLastRunTime() throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");
		// Reading or writing the last run time is refused during XML generation.
		if (inXML())
		{
			throw new XMLGenerationException();
		}
		return ((com.garsaza.transformer.Event) getPersistent()).getLastRunTime();
	}

	public void setLastRunTime(Date lastrun) throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");
		if (inXML())
			throw new XMLGenerationException();
		((com.garsaza.transformer.Event) getPersistent()).setLastRunTime(lastrun);
		setPropsChanged();
	}

	public void update() throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");
		// Nothing is sent when no setter ran since the last successful update. If the submit
		// fails, the changed bit stays set, so a later update sends the edits again.
		if (isPropsChanged())
		{
			try
			{
				// The wrapped object is replaced by the one the session returns, so later getters
				// see the stored values.
				setPersistent((com.garsaza.transformer.Event) m_session
						.submit(getUpdateCommand()));
				clearPropsChanged();
			} catch (Exception ve)
			{
				throw new ReportMartException(ve);
			}
		}
	}

	public boolean canRead(User u) throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");
		// A null user means the session's current user. Any user must be a UserImpl, because the
		// cast below needs its internal user.
		if (u == null)
		{
			u = m_session.getUser();
		}

		return ((com.garsaza.transformer.Event) getPersistent())
				.canRead(((UserImpl) u).__getInternalUser());
	}

	public boolean canWrite(User u) throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");
		if (u == null)
		{
			u = m_session.getUser();
		}

		return ((com.garsaza.transformer.Event) getPersistent())
				.canWrite(((UserImpl) u).__getInternalUser());
	}

	public Date getCreationDate() throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");
		return ((com.garsaza.transformer.Event) getPersistent()).getCreationDate();
	}

	public Group getGroup() throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");
		com.garsaza.transformer.Group g = ((com.garsaza.transformer.Event) getPersistent())
				.getGroup();
		// A missing group, or one whose name equals the literal here, reads as null. Otherwise the
		// group is fetched by name through the session's authentication and put in its group
		// cache, and the cache call's result is returned.
		if (g != null && !g.getName().equals("foobar"))
		{
			return ((AuthenticationImpl) m_session.getAuthentication())
					.addGroupToCache(g.getName(), (GroupImpl) m_session
							.getAuthentication().getGroup(g.getName()));
		}
		return null;
	}

	public void setGroup(Group g) throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");

		// A null group is ignored and leaves the current group in place. A Group of another type
		// is first resolved by name, which must yield a GroupImpl for the cast below.
		if (g == null)
			return;

		if (!(g instanceof GroupImpl))
		{
			g = m_session.getAuthentication().getGroup(g.getName());
		}
		((com.garsaza.transformer.Event) getPersistent()).setGroup(((GroupImpl) g)
				.__getInternalGroup());
		setPropsChanged();
	}

	public User getOwner() throws ReportMartException
	{
		// Goes through getOwnerId, so it shares the deleted check before resolving the id to a
		// user via the session.
		return UserImpl.getUserByUuid(m_session, getOwnerId());
	}

	public Uuid getOwnerId() throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");
		return ((com.garsaza.transformer.Event) getPersistent()).getOwnerId();
	}

	public void setOwner(User owner) throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");

		if (owner == null)
			return;

		// Ownership is changed through authorization first. If that throws, the local owner id is
		// untouched and nothing is marked changed.
		AuthorizationImpl.changeOwner(m_session, owner, this);
		String ownerID = owner.getObjectID().toString();
		((com.garsaza.transformer.Event) getPersistent()).setOwnerId(new Uuid(ownerID));
		setPropsChanged();
	}

	public Date getLastModifiedDate() throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");
		return ((com.garsaza.transformer.Event) getPersistent()).getLastModifiedDate();
	}

	public int getViewType() throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");
		return __getInternalEvent().getViewType();
	}

	void setViewType(int in) throws ReportMartException
	{

		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("event is deleted");
		try
		{
			// Writes straight into the wrapped event; a TransformerException from it is rethrown
			// wrapped.
			__getInternalEvent().setViewType(in);
		} catch (com.garsaza.transformer.TransformerException e)
		{
			throw new ReportMartException(e);
		}
		setPropsChanged();
	}

	public com.garsaza.transformer.Event __getInternalEvent()
	{
		return (com.garsaza.transformer.Event) getPersistent();
	}

	/**
	 * Registers the base class's methods first, then this class's, with the XML context.
	 */
	public void extractMethods(XMLContext context)
	{
		super.extractMethods(context);
		context.extractMethods(EventImpl.class);
	}

	/**
	 * These two factories supply the commands that delete and update submit; subclasses can
	 * override them to send other command types.
	 */
	protected SchedulerCommand getDeleteCommand() throws TransformerException
	{
		return new DeleteEventCommand(__getInternalEvent());
	}

	protected SchedulerCommand getUpdateCommand()
	{
		return new ChangeEventPropertiesCommand(__getInternalEvent());
	}

	public InstancePermission getInstancePermission() throws ReportMartException
	{
		InstancePermission ret = null;

		try
		{
			// Looks up the permission for this object's access id through the session's client. A
			// BaseException becomes a ReportMartException carrying its message.
			ret = new InstancePermissionImpl(m_session, AuthorizationHelper
					.getPermission(m_session.getClient(), this.getAccessId()));
		} catch (BaseException ve)
		{
			throw new ReportMartException(
					"Error in getting InstancePermission for the object..."
							+ ve.getMessage());
		}
		return ret;
	}

	public int getEndTime() throws ReportMartException
	{
		return 0;
	}

	public Date getEndDate() throws ReportMartException
	{
		return __getInternalEvent().getEndDate();
	}

	public void setEndDate(Date endDate) throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("Event is deleted");
		// Like the last-run setter, both date setters refuse to run during XML generation and mark
		// the event changed.
		if (inXML())
		{
			throw new XMLGenerationException();
		}
		__getInternalEvent().setEndDate(endDate);
		setPropsChanged();
	}

	public Date getBeginDate() throws ReportMartException
	{
		return __getInternalEvent().getBeginDate();
	}

	public void setBeginDate(Date startDate) throws ReportMartException
	{
		if (m_flags.isSet(FLAG_EPROPS_DELETED))
			throw new ReportMartException("Event is deleted");
		if (inXML())
		{
			throw new XMLGenerationException();
		}
		__getInternalEvent().setBeginDate(startDate);
		setPropsChanged();
	}

}
