package com.garsaza.rm;

import com.brio.one.common.Uuid;
import com.garsaza.transformer.Command;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.subscription.ChangeSubscriptionPropertiesCommand;
import com.garsaza.transformer.subscription.DeleteSubscriptionCommand;
import com.garsaza.transformer.subscription.FolderSubscription;
import com.garsaza.transformer.subscription.ItemSubscription;
import com.garsaza.transformer.subscription.ListSubscriptionsCommand;
import com.garsaza.transformer.subscription.ProgramOutputSubscription;
import com.garsaza.transformer.subscription.SubscriberCommand;
import com.garsaza.transformer.subscription.SuperListSubscriptionsCommand;

public abstract class SubscriptionImpl extends RMBaseImpl implements Subscription, Updateable {

    /**
     * These are single bits in m_flags. FLAG_LAST is the highest bit used here, so any further
     * flags need higher bits to avoid overlap.
     */
    protected static final int FLAG_SUBPROPS_CHANGED = 2;
    protected static final int FLAG_SUBSCRIPTION_DELETED = 4;
    protected static final int FLAG_LAST = FLAG_SUBSCRIPTION_DELETED;

    /**
     * This counter is only read and incremented while holding the class lock in the constructor
     * below.
     */
    private static int s_sequence = 0;

    protected SessionImpl m_session;

    protected boolean isPropsChanged() {
        return m_flags.isSet(FLAG_SUBPROPS_CHANGED);
    }

    protected void setPropsChanged() {
        m_flags.set(FLAG_SUBPROPS_CHANGED);
    }

    protected void clearPropsChanged() {
        m_flags.clear(FLAG_SUBPROPS_CHANGED);
    }

    protected boolean isSubscriptionDeleted() {
        return m_flags.isSet(FLAG_SUBSCRIPTION_DELETED);
    }

    protected void setSubscriptionDeleted() {
        m_flags.set(FLAG_SUBSCRIPTION_DELETED);
    }

    protected SubscriptionImpl(Session s) throws ReportMartException {
        // The class lock gives concurrent constructions distinct placeholder ids, e.g. "$subimp:0"
        // and then "$subimp:1". The id is used even if the cast that follows fails.
        synchronized (SubscriptionImpl.class) {
            super.__init("$subimp:" + (s_sequence++));
        }
        m_session = (SessionImpl) s;
    }

    protected SubscriptionImpl(SessionImpl s, com.garsaza.transformer.subscription.Subscription sub)
            throws ReportMartException {
        super(sub);
        m_session = s;
    }


    /**
     * The submit must come first, because every later setter writes into the persistent object it
     * returns. The setters only mark the properties as changed, and update() then sends them all
     * in one command. Any failure, including runtime errors, is wrapped in ReportMartException. If
     * a step after the submit fails, the persistent object stays attached.
     */
    protected void createSubscription(SubscriberCommand cmd,
                                      Rating sRating,
                                      boolean notify) throws ReportMartException {
        try {
            setPersistent((Persistent) m_session.submit(cmd));
            setExceptionNotification(notify);
            setRatingNotification(sRating.getValue());
            update();
        } catch (Throwable t) {
            throw new ReportMartException(t);
        }
    }

    /**
     * Gets the name of this subscription.
     *
     *
     * @return    subscription name.
     * @exception ReportMartException if unable to get the name of this
     *  subscription.
     */
    public String getName() throws ReportMartException {
        // Every accessor checks the deleted flag first, because delete() clears the persistent
        // object.
        if (isSubscriptionDeleted())
            throw new ReportMartException("subscription has been deleted");

        return ((com.garsaza.transformer.subscription.Subscription)getPersistent()).getName();
    }

    /**
     * Sets the name of this subscription.
     *
     * @param name subscription name to set.
     *
     * @exception ReportMartException if unable to set subscription name.
     */
    public void setName(String name) throws ReportMartException {
        if (isSubscriptionDeleted())
            throw new ReportMartException("subscription has been deleted");

        ((com.garsaza.transformer.subscription.Subscription)getPersistent()).setName(name);
        // Setters only change the local copy. Nothing reaches the server until update() is called.
        setPropsChanged();
    }

    /**
     * Gets the description of this subscription.
     *
     * @return    subscription description.
     * @exception ReportMartException if unable to get the description of this
     *  subscription.
     */
    public String getDescription() throws ReportMartException {
        if (isSubscriptionDeleted())
            throw new ReportMartException("subscription has been deleted");

        return ((com.garsaza.transformer.subscription.Subscription)getPersistent()).getDescription();
    }

    /**
     * Sets the description of this subscription.
     *
     * @param descr subscription description to set.
     * @exception ReportMartException if unable to set the description of
     *  this subscription.
     */
    public void setDescription(String descr) throws ReportMartException {
        if (isSubscriptionDeleted())
            throw new ReportMartException("subscription has been deleted");

        ((com.garsaza.transformer.subscription.Subscription)getPersistent()).setDescription(descr);
        setPropsChanged();
    }

    /**
     * Gets the owner of this subscription.
     *
     * @return    subscription owner.
     * @exception ReportMartException if the owner cannot be obtained or this
     *      method is invoked on an invalid subscription.
     */
    public User getOwner() throws ReportMartException {
        if (isSubscriptionDeleted())
            throw new ReportMartException("subscription has been deleted");

        // The owner's name is parsed as a UUID, and the user is looked up by that UUID.
        return UserImpl.getUserByUuid(m_session,
                Uuid.createUuid(((com.garsaza.transformer.subscription.Subscription)getPersistent()).getOwner().getName()));
    }

    public com.garsaza.transformer.subscription.Subscription __getInternalSubscription() throws ReportMartException {
        if (isSubscriptionDeleted())
            throw new ReportMartException("subscription has been deleted");

        return (com.garsaza.transformer.subscription.Subscription) getPersistent();
    }

    /**
     * Gets information defining the distribution of this subscription.
     *
     * @return    distribution info.
     * @exception ReportMartException if the distribution info cannot be
     *      obtained or if this method is
     *      invoked on an invalid subscription.
     */
    public DistributionInfo getDistributionInfo() throws ReportMartException {
        if (isSubscriptionDeleted())
            throw new ReportMartException("subscription has been deleted");

        // Each call returns a new wrapper. Changes made to it are not stored unless it is passed
        // to setDistributionInfo.
        return new DistributionInfoImpl(m_session,
                                        ((com.garsaza.transformer.subscription.Subscription) getPersistent()).getDistributionTarget());
    }

    /**
     * Sets the distribution info for this subscription.
     *
     * @param creds distribution info to set.
     * @exception ReportMartException if this method is invoked on an invalid
     *      subscription.
     */
    public void setDistributionInfo(DistributionInfo creds) throws ReportMartException {
        // creds must be a DistributionInfoImpl, because its internal message is stored directly.
        // Passing null fails with a NullPointerException, and any other implementation fails with
        // a ClassCastException.
        if (isSubscriptionDeleted())
            throw new ReportMartException("subscription has been deleted");

        ((com.garsaza.transformer.subscription.Subscription) getPersistent()).setDistributionTarget(((DistributionInfoImpl) creds).
                __getInternalDistributionMessage());
        setPropsChanged();
    }

    public boolean isEmailAttached() throws ReportMartException {
        if (isSubscriptionDeleted())
            throw new ReportMartException("subscription has been deleted");

        return ((com.garsaza.transformer.subscription.Subscription)getPersistent()).isEmailAttached();
    }

    public void setEmailAttached(boolean emailAttached) throws ReportMartException {
        if (isSubscriptionDeleted())
            throw new ReportMartException("subscription has been deleted");

        ((com.garsaza.transformer.subscription.Subscription)getPersistent()).setEmailAttached(emailAttached);
        setPropsChanged();
    }


    /**
     * Gets the object which is subscribed to in this subscription.
     *
     * @return    subscribed object.
     * @exception ReportMartException if the subscribed object cannot be
     *      obtained or this
     *      method is invoked on an invalid subscription.
     */
    public RMBase getSubscribedObject() throws ReportMartException {
        // This does a fresh repository lookup on every call.
        return m_session.getRepository().getObjectByID(getSubscribedObjectID());
    }

    /**
     * Gets object ID of the object which is subscribed to in this subscription.
     *
     * @return    subscribed object ID.
     * @exception ReportMartException if the subscribed object ID cannot be
     *      obtained or
     *      this method is invoked on an invalid subscription.
     */
    public abstract ObjectID getSubscribedObjectID() throws ReportMartException;

    /**
     * Tests whether this subscription object was obtained passively,
     * that is by calling getSubscriptions. This value is false for active
     * subscribe operations.
     *
     * @return    true if this subscription object was obtained passively.
     * @exception ReportMartException if this method is invoked on an invalid
     *  subscription.
     */
    public boolean isLink() throws ReportMartException {
        // This is always false for subscriptions built by this class.
        return false;
    }

    /**
     * Sets whether user wants to receive notification for exceptions, i.e. errors,
     * during execution of the publisher which is subscribed to.
     *
     * @param notify true if caller wants to receive notification exceptions.
     * @exception ReportMartException if the exception notification cannot be
     *      set or this method is
     *      invoked on an invalid subscription.
     */
    public void setExceptionNotification(boolean notify) throws ReportMartException {
        // Going through __getInternalSubscription gives these methods the same deleted check as
        // the other accessors.
        __getInternalSubscription().setException(notify);
		setPropsChanged();
    }

    /**
     * Gets whether user wants to receive notification for exceptions, i.e. errors,
     * during execution of the subscribed publisher.
     *
     * @return     true if caller wants to receive notification exceptions.
     * @exception ReportMartException if the exception notification cannot be
     *      obtained or
     *      this method is invoked on an invalid subscription.
     */
    public boolean getExceptionNotification() throws ReportMartException {
        return __getInternalSubscription().getException();
    }

    /**
     * Sets the level of importance of a publisher such that its output is never
     * distributed below this level.
     *
     * @param     rating the rating to set.
     * @exception ReportMartException if the rating notification cannot be
     *      set or
     *      this method is invoked on an invalid subscription.
     */
    public void setRatingNotification(int rating) throws ReportMartException {
        __getInternalSubscription().setPublisherRating(rating);
		setPropsChanged();
    }

    /**
     * Gets the level of importance of a publisher such that its output is never
     * distributed below this level.
     *
     * @return     ratings for this subscription.
     * @exception ReportMartException if rating notification cannot be
     *      obtained or
     *      this method is invoked on an invalid subscription.
     */
    public int getRatingNotification() throws ReportMartException {
        return __getInternalSubscription().getPublisherRating();
    }


    /**
     * Updates this subscription with any changes made since this subscription
     * object is retrieved.
     *
     * @exception ReportMartException if this subscription cannot be updated
     *      or this method is
     *      invoked on an invalid subscription.
     */
    public void update() throws ReportMartException {
        // This is a no-op when nothing changed or the subscription was deleted. The changed flag
        // is cleared even when the submit fails, so calling update() again sends nothing until
        // another setter runs.
        if (isPropsChanged() && !isSubscriptionDeleted()) {
            try {
                m_session.submit(new ChangeSubscriptionPropertiesCommand((com.garsaza.transformer.subscription.Subscription)getPersistent()));
            }
            catch (Exception e) {
                throw new ReportMartException(e);
            }
            finally {
                clearPropsChanged();
            }
        }
    }

    /**
     * Deletes this subscription.
     *
     * @exception ReportMartException if the subscription cannot be deleted.
     */
    public void delete() throws ReportMartException {
        // The finally block drops the persistent object and marks the subscription deleted even if
        // the command fails. Either way, every later accessor throws.
        try {
            m_session.submit(new DeleteSubscriptionCommand((com.garsaza.transformer.subscription.Subscription)getPersistent()));
        }
        catch (Exception e) {
            throw new ReportMartException(e);
        }
        finally {
            setPersistent(null);
            setSubscriptionDeleted();
        }
    }


    /*package*/
    static Subscription createSubscription(Session s, BaseObject tgt, String name, String desc, DistributionInfo di,
                                              boolean notify, Rating sRating,
                                              boolean emailAttached) throws
                                                                                              ReportMartException {

        // The wrapper is chosen by the concrete class of the target. Job targets also take the
        // session's currently active category. Any other target type throws.
        Subscription sub = null;

        if (tgt instanceof JobImpl)
            sub = new JobOutputSubscriptionImpl((SessionImpl) s, name, desc, (JobImpl) tgt, s.getActiveCategory(), di, emailAttached, sRating, notify);
        else if (tgt instanceof JobOutput)
            sub = new JobOutputSubscriptionImpl((SessionImpl) s, name, desc, (JobImpl) ((JobOutput) tgt).getJob(), s.getActiveCategory(), di, emailAttached, sRating, notify);
        else if (tgt instanceof DataObjectImpl)
            sub = new DataSubscriptionImpl((SessionImpl) s, name, desc, (DataObject) tgt, di, emailAttached, sRating, notify);
        else if (tgt instanceof CategoryImpl)
            sub = new CategorySubscriptionImpl((SessionImpl) s, name, desc, (CategoryImpl) tgt, true, di, emailAttached, sRating, notify);
        else if (tgt instanceof CollectionImpl)
            sub = new DataSubscriptionImpl((SessionImpl) s, name, desc, (DataObjectImpl) tgt, di, emailAttached, sRating, notify);

        else
            throw new ReportMartException("invalid object type encounted: " + tgt);

        return sub;
    }

    /*package*/
    static Subscription createSubscription(Session s, Persistent persist) throws ReportMartException {

        Subscription sub = null;

        // Server subscription types are mapped to wrappers. A null or unrecognised object falls
        // through to the exception.
        if (persist instanceof ProgramOutputSubscription)
            sub = new JobOutputSubscriptionImpl((SessionImpl) s, (ProgramOutputSubscription) persist);

        else if (persist instanceof ItemSubscription)
            sub = new DataSubscriptionImpl((SessionImpl) s, (ItemSubscription) persist);
        else if (persist instanceof FolderSubscription)
            sub = new CategorySubscriptionImpl((SessionImpl) s, (FolderSubscription) persist);

        else if (persist instanceof ItemSubscription)
            sub = new DataSubscriptionImpl((SessionImpl) s, (ItemSubscription) persist);

        else
            throw new ReportMartException("invalid subscription type encounted: " + persist);


        return sub;
    }


    /*package*/
    static Subscription[] getSubscriptions(Session s) throws ReportMartException {
        // Passing no user and no owner lists the caller's own subscriptions for an ordinary user,
        // and all subscriptions for a super user.
        return getSubscriptions(s, null, null);
    }

    static Subscription[] getSubscriptions(Session s, MiniUser zUser, MiniUser zOwner) throws ReportMartException {

        Command cmd = null;
        // An ordinary user may name only themselves as owner. Any other owner is refused with
        // SEC_013 before anything is submitted.
        if (!s.getUser().isSuperUser()) {
            if (zOwner != null && !zOwner.getName().equals(s.getUser().getName()))
				throw new ReportMartException("SEC_013", new String[]{"getSubscriptions"});
            cmd = new ListSubscriptionsCommand();
        }
        else if (zOwner == null) {
            cmd = new SuperListSubscriptionsCommand();
        }
        else {
            // a super user listing the subscriptions of the given owner
            cmd = new SuperListSubscriptionsCommand(new MiniUser[]{zOwner});
        }
        // An empty result gives an empty array. A single unrecognised entry aborts the whole
        // listing.
        ResultVector rv = (ResultVector) s.submit(cmd);

        Subscription[] sub = new Subscription[rv.size()];

        for (int i = 0; i < rv.size(); i++)
            sub[i] = createSubscription(s, (Persistent) rv.elementAt(i));
        return sub;
    }


    /**
     * The base class registers its methods first, then this class adds its own.
     */
    public void extractMethods(XMLContext context) {
        super.extractMethods(context);
        context.extractMethods(SubscriptionImpl.class);
    }


}
