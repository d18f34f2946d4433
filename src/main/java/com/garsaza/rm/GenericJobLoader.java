/*
 * Turns a job file into a Job in two steps, each submitted to the session. First it creates a
 * program under the product, then it creates a versioned program collection built on that
 * program's first version, and wraps the result in a JobImpl. Transformer parameter and version
 * errors are rethrown as ReportMartException.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.CreateProgramCommand;
import com.garsaza.transformer.CreateVersionedProgramCollectionCommand;
import com.garsaza.transformer.InvalidVersionException;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.Program;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.VersionedProgramCollection;

import java.io.File;

public class GenericJobLoader {
    public static final String DEF_DESCRIPTION = "Generic Job";
    private Session session;

    protected GenericJobLoader(Session session) {
	this.session = session;
    }

    protected Job load(String jobName, Product product, File fileRef,
		       MetaType jobType, String description)
	throws ReportMartException
    {
	String programName = jobName;
	// A null job name falls back to the file's own name, so "report.sql" yields a program named
	// "report.sql".
	if (programName == null) {
	    // use file name
	    programName = fileRef.getName();
	}
	try {
	    JobImpl job = null;
	    // The product must be a ProductImpl; any other implementation causes a ClassCastException,
	    // which is not rewrapped.
	    com.garsaza.transformer.Product tepcProd =
		((ProductImpl) product)._getTAPIProduct();
	    // create program
	    CreateProgramCommand cpc =
		new CreateProgramCommand(programName, tepcProd, jobType,
					 fileRef,
					 0);
	    Program prog = (Program)session.submit(cpc);
	    // Only versions[0] is used; an empty array would throw ArrayIndexOutOfBoundsException,
	    // which is also not rewrapped.
	    ContainerVersion[] conVers = prog.getVersions();
	    ProgramVersion progVers =
		(ProgramVersion)prog.getContainerVersion(conVers[0]);
	    // create the VPC
	    ContainerVersion[] parents = new ContainerVersion[0];
	    MetaType categoryType = ObjectType.getUnknown(session).getMetaType();
	    // The fixed DEF_DESCRIPTION and the caller's description go into separate constructor
	    // arguments.
	    CreateVersionedProgramCollectionCommand cvpcc =
		new CreateVersionedProgramCollectionCommand(programName,
							    jobType,
							    progVers,
							    parents,
							    categoryType,
							    DEF_DESCRIPTION,
							    null,
							    0,
							    description);
	    VersionedProgramCollection vpc =
		(VersionedProgramCollection)session.submit(cvpcc);
	    job = new JobImpl(session, vpc, false);
	    return job;
	} catch (BadParameterException e) {
	    throw new ReportMartException(e);
	} catch (InvalidVersionException e) {
	    throw new ReportMartException(e);
	}
    }
}
