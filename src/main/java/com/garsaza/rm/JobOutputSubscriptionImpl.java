/*
 * Adapts a ProgramOutputSubscription so a session can see it as a ReportMart
 * JobOutputSubscription. It is built either around an existing subscription or by issuing a create
 * command for the job's output container. Accessors cast the persistent object to
 * ProgramOutputSubscription, and setters mark the properties changed so a later save writes them.
 */
package com.garsaza.rm;

import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.VersionedProgramCollection;
import com.garsaza.transformer.VersionedSPFFileCollection;
import com.garsaza.transformer.subscription.CreateProgramOutputSubscriptionCommand;
import com.garsaza.transformer.subscription.ProgramOutputSubscription;

public class JobOutputSubscriptionImpl extends SubscriptionImpl implements JobOutputSubscription {

    JobOutputSubscriptionImpl(SessionImpl s,ProgramOutputSubscription t) throws ReportMartException {
        super(s,t);
    }

    JobOutputSubscriptionImpl(
        SessionImpl s,
        String name,
        String description,
        Collection col_output,
        Category p_RMTFolder,
        DistributionInfo distMsg,
        boolean bAlert,
        Rating rating,
        boolean startSub)
        throws ReportMartException {

        // The base object must exist before createSubscription can attach the new subscription to
        // it.
        super(s);

        // The command matches the container type, tested in order: SQR program, versioned program
        // collection, then SPF file collection. Any other container gets no subscription. Every
        // branch casts the folder to CategoryImpl and the distribution to DistributionInfoImpl,
        // and passes null and 0 for the same two command arguments.
        ControlledContainer cc = ( (CollectionImpl) col_output ).getFullContainer();
        if (cc instanceof SQRProgram) {
            createSubscription(
                new CreateProgramOutputSubscriptionCommand(
                        name,(SQRProgram) cc,
                        ((CategoryImpl)p_RMTFolder).__getInternalFolder(),
                        null,
                        0,
                        ((DistributionInfoImpl) (distMsg)).__getInternalDistributionMessage(),
                        description,
                        bAlert),
            rating,startSub);
        } else if (cc instanceof VersionedProgramCollection) {
            createSubscription(
                new CreateProgramOutputSubscriptionCommand(
                    name,
                    (VersionedProgramCollection) cc,
                    ((CategoryImpl)p_RMTFolder).__getInternalFolder(),
                    null,
                    0,
                    ((DistributionInfoImpl) (distMsg)).__getInternalDistributionMessage(),
                    description,
                    bAlert),
                rating,startSub);
        } else if ((Object) cc instanceof VersionedSPFFileCollection) {
            createSubscription(
                new CreateProgramOutputSubscriptionCommand(
                    name,
                    (VersionedSPFFileCollection) (Object) cc,
                    ((CategoryImpl)p_RMTFolder).__getInternalFolder(),
                    null,
                    0,
                    ((DistributionInfoImpl) (distMsg)).__getInternalDistributionMessage(),
                    description,
                    bAlert),
                rating,startSub);
        }
    }

    public ObjectID getSubscribedObjectID() throws ReportMartException {
        // The subscribed object is the job, identified by the job UUID stored on the subscription.
        return( new ObjectID( ( (ProgramOutputSubscription)getPersistent()).getJobUUID() ) );
    }

    public Category getCategory() throws ReportMartException {
        // The stored folder UUID is resolved through the session's repository and cast to
        // Category.
        return((Category) this.m_session.getRepository().getObjectByID( new ObjectID( ( (ProgramOutputSubscription)getPersistent()).getFolderUUID() ) ));
    }

    public void setCategory(Category p_RMTFolder) throws ReportMartException {
        ( (ProgramOutputSubscription)getPersistent()).setFolder( ( (CategoryImpl)p_RMTFolder).__getInternalFolder());
        setPropsChanged();
    }

    public void setJob(Job job) throws ReportMartException {
        // SQR jobs are tested first and pass their internal SQR, other JobImpl jobs pass their
        // program collection, and any other type throws before the flag is set.
        if (job instanceof SQRJobImpl) {
            ((ProgramOutputSubscription)getPersistent()).setJob(((SQRJobImpl) job).__getInternalSQR());
        } else if (job instanceof JobImpl) {
            ((ProgramOutputSubscription)getPersistent()).setJob(((JobImpl) job).__getInternalProgramCollection());
        } else {
            throw new ReportMartException("unable to determine job type");
        }
        setPropsChanged();
    }

    public void setJob(JobOutput output) throws ReportMartException {
        setPropsChanged();
    }

    public boolean isLink() {
        // Reports the persistent subscription's own flag for whether its program is a link.
        return( ( (ProgramOutputSubscription) this.getPersistent() ).isProgramALink() );
    }

    public void extractMethods(XMLContext ctx) {
        super.extractMethods(ctx);
        ctx.extractMethods(JobOutputSubscriptionImpl.class);
    }
}
