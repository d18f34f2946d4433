/*
 * Wraps a scheduling task as a report-mart object, keeping the task as the inherited persistent
 * object. Each task accessor refuses with ReportMartException once the task is marked deleted, and
 * otherwise reads or writes that task directly. Setters change only the in-memory task and raise a
 * props-changed flag. Nothing reaches the server until update() submits a
 * ChangeTaskPropertiesCommand through the session and swaps in the task that submit returns.
 * delete() submits a DeleteTaskCommand, then drops the persistent task and sets the deleted flag
 * whether or not the submit succeeded; both flags live in the inherited m_flags bit set.
 */
package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.authorization.utils.AuthorizationHelper;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.scheduling.ChangeTaskPropertiesCommand;
import com.garsaza.transformer.scheduling.DeleteTaskCommand;
import com.garsaza.transformer.scheduling.JobDefinitionVector;

public class SQRTaskImpl extends RMBaseImpl implements Updateable,TaskInfo  {

	private static Log		log			= LoggerHelper.getLogger(SQRTaskImpl.class);

	private static int s_sequence = 0;

	/**
	 * Bit set by the setters and cleared by a successful update(); while it is clear, update()
	 * sends nothing.
	 */
	protected static final int	FLAG_TPROPS_CHANGED	= 0x02;
	/**
	 * Set by delete() and never cleared in this class, so every guarded method throws from then
	 * on.
	 */
	protected static final int	FLAG_TASK_DELETED	= 0x04;

	/**
	 * Equals the highest flag bit this class defines, FLAG_TASK_DELETED.
	 */
	protected static final int	FLAG_LAST			= 0x04;

	/**
	 * Used to submit commands and to resolve users, groups, repository objects and permissions;
	 * the constructor casts the given Session to SessionImpl, so any other implementation fails
	 * there with ClassCastException.
	 */
	protected SessionImpl m_session;

	protected boolean isPropsChanged () {
		return m_flags.isSet(FLAG_TPROPS_CHANGED);
	}

	protected void setPropsChanged () {
		m_flags.set(FLAG_TPROPS_CHANGED);
	}

	protected void clearPropsChanged () {
		m_flags.clear(FLAG_TPROPS_CHANGED);
	}

	protected boolean isTaskDeleted () {
		return m_flags.isSet(FLAG_TASK_DELETED);
	}

	protected void setTaskDeleted () {
		m_flags.set(FLAG_TASK_DELETED);
	}

	SQRTaskImpl (Session s, com.garsaza.transformer.scheduling.Task t) throws ReportMartException  {
		super(t);
		m_session = (SessionImpl) s;
	}

	//Overrides
	/**
	 * Returns the name of the object
	 * @return String
	 * @throws ReportMartException
	 */
	public String getName () throws ReportMartException {
		// This guard opens each task accessor: after delete() the persistent task is null, so the
		// check turns what would be a NullPointerException into a ReportMartException.
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		return ((com.garsaza.transformer.scheduling.Task)getPersistent()).getName();
	}
	/**
	 * Changes the name of the object
	 * @param name	A String object containing a name.
	 * @throws ReportMartException
	 */
	public void setName (String name) throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		try {
			((com.garsaza.transformer.scheduling.Task)getPersistent()).setName(name);
		} catch (BadParameterException bpe) {
			// Only the rejection's message is kept, and setPropsChanged is skipped when the task
			// rejects the name.
			throw (new ReportMartException(bpe.getMessage()));
		}
		setPropsChanged();
	}

	public boolean getHold () throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		return ((com.garsaza.transformer.scheduling.Task)getPersistent()).getHold();
	}

	public void setHold (boolean b) throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		((com.garsaza.transformer.scheduling.Task)getPersistent()).setHold(b);
		setPropsChanged();
	}


	public String getDescription () throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		return ((com.garsaza.transformer.scheduling.Task)getPersistent()).getDescription();
	}

	public void setDescription (String desc) throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		((com.garsaza.transformer.scheduling.Task)getPersistent()).setDescription(desc);
		setPropsChanged();
	}

	public User getOwner () throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		// The task stores only the owner's Uuid, which is resolved to a User through the session
		// on every call.
		Uuid owner =  ((com.garsaza.transformer.scheduling.Task)getPersistent()).getOwnerId();
        return UserImpl.getUserByUuid(m_session, owner);
	}

	public void setOwner (User owner) throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		// shoudn't be possible to reset owner of a task
		if (owner == null)
			return;

		// change the owner
		AuthorizationImpl.changeOwner(m_session, owner, this);
		// Reached only after AuthorizationImpl.changeOwner returns; if it throws, the task keeps
		// its old owner id and nothing is flagged. The new id is built from the string form of the
		// owner's object id.
		String ownerUuid = owner.getObjectID().toString();
		((com.garsaza.transformer.scheduling.Task)getPersistent()).setOwnerId(new com.brio.one.common.Uuid(ownerUuid));
		setPropsChanged();
	}

	public Group getGroup () throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}

		com.garsaza.transformer.Group group =  ((com.garsaza.transformer.scheduling.Task)getPersistent()).getGroup();
		// A task with no group and a task in the group named foobar both return null, so callers
		// cannot tell them apart.
		if (group == null)
			return null;

		// special handling of foobar group (we should not view it)
		if (group.getName().equals("foobar"))
			return null;

		// The group is fetched by name from the session's authentication and handed to
		// addGroupToCache, whose return value is what the caller gets.
		return ((AuthenticationImpl)m_session.getAuthentication()).addGroupToCache(group.getName(), (GroupImpl)m_session.getAuthentication().getGroup(group.getName()));
	}

	public void setGroup (Group grp) throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		// A null group is ignored rather than clearing the task's group.
		if (grp == null)
			return;

		// Any other Group implementation is replaced by the one authentication returns under the
		// same name, because only GroupImpl exposes the internal group that the task stores.
		if (!(grp instanceof com.garsaza.rm.GroupImpl))
			grp = ((com.garsaza.rm.Group)(m_session.getAuthentication().getGroup(grp.getName())));
		((com.garsaza.transformer.scheduling.Task)getPersistent()).setGroup(((GroupImpl)grp).__getInternalGroup());
		setPropsChanged();
	}

	public boolean canRead (User u) throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		// The task answers the permission check against the internal user; u must be a UserImpl or
		// the cast throws ClassCastException.
		return ((com.garsaza.transformer.scheduling.Task)getPersistent()).canRead(((UserImpl)u).__getInternalUser());
	}

	public boolean canWrite (User u) throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		return ((com.garsaza.transformer.scheduling.Task)getPersistent()).canWrite(((UserImpl)u).__getInternalUser());
	}

	public boolean canExecute (User u) throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		return ((com.garsaza.transformer.scheduling.Task)getPersistent()).canExecute(((UserImpl)u).__getInternalUser());
	}

	// Resolves the task's job definitions to jobs, following links
	public Job[] getJobs () throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		// Fills one slot per job definition, in the vector's order; an object found as a Link is
		// replaced by the object it references, and anything else is cast to Job directly.
		JobDefinitionVector jdv = ((com.garsaza.transformer.scheduling.Task)getPersistent()).getJobDefinitionVector();
		RepositoryImpl rmx = (RepositoryImpl) m_session.getRepository();
		Job[] j = new Job[jdv.size()];
		for (int i=0; i<j.length; i++) {
			String uuid = jdv.elementAt(i).getJobUUID().toString();
			try {
				BaseObject bo = (BaseObject) rmx.getObjectByID(uuid);
				if (bo instanceof Link)
					j[i] = (Job) ((Link)bo).getReferencedObject();
				else
					j[i] = (Job) bo;
			} catch (ReportMartException rme) {
				// A single failed lookup is logged and makes the whole call return null instead of
				// a partly filled array.
				log.error(rme.getMessage());
				return null;
			}
		}

		return j;
	}

	public boolean getSequential () throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		return ((com.garsaza.transformer.scheduling.Task)getPersistent()).getSequential();
	}

	public void setSequential (boolean sequential) throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		((com.garsaza.transformer.scheduling.Task)getPersistent()).setSequential(sequential);
		setPropsChanged();
	}

	//Special internal method to move between transformer and rm layers
	public com.garsaza.transformer.scheduling.Task __getInternalTask () throws ReportMartException {
		if (isTaskDeleted()) {
			throw (new ReportMartException("task has been deleted"));
		}
		return (com.garsaza.transformer.scheduling.Task)getPersistent();
	}

	public void update () throws ReportMartException {
		// Returns silently when nothing changed or the task was deleted, so two update() calls in
		// a row cost one submit.
		if (!isPropsChanged() || isTaskDeleted()) return;
		try {
			// The task returned by submit replaces the persistent one, and any exception is
			// wrapped in ReportMartException.
			setPersistent((com.garsaza.transformer.scheduling.Task)m_session.submit(new ChangeTaskPropertiesCommand((com.garsaza.transformer.scheduling.Task)getPersistent())));
			// Cleared only when submit succeeds, so a later update() resends after a failure.
			clearPropsChanged();
		} catch (Exception ex) {
			throw (new ReportMartException (ex));
		}
	}

	/**
	 * Deletes the task.
	 */
	public void delete () throws ReportMartException {
		try {
			m_session.submit(new DeleteTaskCommand((com.garsaza.transformer.scheduling.Task)getPersistent()));
		} catch (Exception ex) {
			throw (new ReportMartException (ex));
		} finally {
			// The finally block runs even when submit throws, so this object counts as deleted
			// either way and every guarded accessor refuses from then on.
			setPersistent(null);
			setTaskDeleted();
		}
	}

	 // registers this class's methods with the XML context
	public void extractMethods (XMLContext xmlc) {
		// Superclass methods are registered first, then this class's.
		super.extractMethods(xmlc);
		xmlc.extractMethods(SQRTaskImpl.class);
	}

	public InstancePermission getInstancePermission() throws ReportMartException {
	try
	{
		// Not guarded by the deleted flag. The permission is looked up for this object's access id
		// through the session's client, and a BaseException is rethrown with its message appended.
		return new InstancePermissionImpl(m_session, AuthorizationHelper.getPermission(m_session.getClient(),this.getAccessId()));
	}
	catch (BaseException be)
	 {
	    //throw error
		throw new ReportMartException("Error in getting InstancePermission for the object..." + be.getMessage());
	}
	}

}
