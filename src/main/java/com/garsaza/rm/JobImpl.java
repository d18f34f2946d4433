/*
 * Exposes a versioned program collection from the transformer layer as a Job. Property getters and
 * setters read and change the program version held in the cached container version. Setters then
 * mark version properties as changed, and update() later saves those changes as
 * ModifyVersionCommand submissions. Running a job first fills the program version's parameters and
 * connection settings, then submits a RunProgramCommand, either directly or wrapped for background
 * execution, while the session's active category is set to the job's parent category. Outputs, job
 * cycles, custom forms and exception texts are all read from or written into that same cached
 * version, so unsaved edits live only there until update() succeeds.
 */
package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.authorization.RoleMask;
import com.brio.one.utils.SimpleUtility;
import com.garsaza.transformer.AsyncJobHandle;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.ExceptionInfo;
import com.garsaza.transformer.ExceptionInfoVector;
import com.garsaza.transformer.GetMiniContainersCommand;
import com.garsaza.transformer.HTMLLayoutFile;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.InterfaceDefinition;
import com.garsaza.transformer.InvalidNameException;
import com.garsaza.transformer.JobCycleList;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniContainerVector;
import com.garsaza.transformer.MiniProgramCollectionVersion;
import com.garsaza.transformer.MiniSQRProgram;
import com.garsaza.transformer.MiniSQRProgramVersion;
import com.garsaza.transformer.MiniVersionedProgramCollection;
import com.garsaza.transformer.ModifyVersionCommand;
import com.garsaza.transformer.Param;
import com.garsaza.transformer.Program;
import com.garsaza.transformer.ProgramCollectionVersion;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.RunAsyncJobFactoryCommand;
import com.garsaza.transformer.RunProgramCommand;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.Versionable;
import com.garsaza.transformer.VersionedProgramCollection;
import com.garsaza.transformer.distribution.InterestLogEntryVector;
import com.garsaza.transformer.distribution.InterestLogQuery;
import com.garsaza.transformer.distribution.QueryInterestLogCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

public class JobImpl extends CollectionImpl implements Job {
    private static Log log = Log.getLog(JobImpl.class);
    /**
     * Single-element cache holding the container version for the first entry returned by
     * getVersions(). It is null until the first __getContainerVersion() call and is reset by
     * reloadContainerVersion(). Setters that go through getProgramVersion() change objects reached
     * from here, so reloading before update() drops their edits.
     */
    protected ContainerVersion[] m_cv = null;

    JobImpl(Session session, ControlledContainer fullContainer, boolean reread) {
        super(session, fullContainer, reread);
    }

    /**
     * Accepts only a ProgramCollectionVersion and returns its program version; any other kind
     * throws with the runtime class name. replaceContentsFromFile and update() handle a plain
     * ProgramVersion themselves instead of calling this.
     */
    ProgramVersion getProgramVersion() throws ReportMartException {
        ContainerVersion containerVersion = __getContainerVersion()[0];
        ProgramVersion pversion = null;
        if (containerVersion instanceof ProgramCollectionVersion) {
            pversion = ((ProgramCollectionVersion)containerVersion).getProgramVersion();
        } else {
            throw new ReportMartException("unknown program version: " + containerVersion.getClass().getName());
        }
        return pversion;
    }

    /**
     * Loads the cache lazily from index 0 of the collection's versions. An empty versions array
     * fails at vv[0] inside the try, and that failure is wrapped as a ReportMartException like any
     * other lookup error.
     */
    ContainerVersion[] __getContainerVersion() throws ReportMartException {
        if (m_cv == null) {
            ContainerVersion[] cv = new ContainerVersion[1];
            com.garsaza.transformer.Version[] vv = __getInternalProgramCollection().getVersions();
            try {
                cv[0] = __getInternalProgramCollection().getContainerVersion(vv[0]);
            } catch (Exception e) {
                throw new ReportMartException(e);
            }
            m_cv = cv;
        }
        return m_cv;
    }


    VersionedProgramCollection __getInternalProgramCollection() throws ReportMartException {
        return (VersionedProgramCollection) getFullContainer();
    }

    public boolean getUIDFlag() throws ReportMartException {
        ProgramVersion pv = getProgramVersion();
        return pv.getSetUIDFlag();
    }

    /**
     * Changes the in-memory program version only and marks version properties changed; nothing is
     * saved until update().
     */
    public void setUIDFlag(boolean b) throws ReportMartException {
        ProgramVersion pv = getProgramVersion();
        pv.setSetUIDFlag(b);
        setVersionPropsChanged();
    }

    public void setCustomForms(ObjectID[] elements) throws ReportMartException {
        try {
            ProgramVersion pv = getProgramVersion();
            __setCustomForms(pv, elements);
            setVersionPropsChanged();
        } catch (TransformerException e) {
            throw new ReportMartException(e);
        }
    }

    /**
     * Rebuilds the layout from scratch: the old layout file and all elements are removed first, so
     * earlier forms never survive. The first ID becomes the primary HTML file and the rest become
     * elements; for [A, B, C], A is primary and B, C are elements. A null array is treated as
     * empty and just clears the layout.
     */
    private void __setCustomForms(ProgramVersion pv, ObjectID[] elements)
            throws ReportMartException, TransformerException {
        if (elements == null) {
            elements = ObjectID.EMPTY_LIST;
        }

        HTMLLayoutFile hlf = pv.getHTMLLayoutFile();
        hlf.removeHTMLLayoutFile(); // remove the old Layout file.
        hlf.removeAllElements(); // remove the custom form elements

        if (elements.length > 0) {
            // Each ID must resolve to a DataObjectImpl; its internal data container is what the
            // layout stores.
            hlf.setHTMLFile(((DataObjectImpl) m_session.getRepository()
                    .getObjectByID(elements[0])).__getInternalDataContainer());

            for (int i = 1; i < elements.length; i++) {
                DataObjectImpl dobj = (DataObjectImpl) m_session
                        .getRepository().getObjectByID(elements[i]);

                hlf.addElement(dobj.__getInternalDataContainer());
            }
        }
    }


    /**
     * A null or empty interface definition gives an empty array; otherwise each Param is wrapped
     * in a JobParameter in the same order.
     */
    public Parameter[] getParameters() throws ReportMartException {
        InterfaceDefinition idl = getProgramVersion().getIDL();
        if (idl == null || idl.size() == 0) {
            return new JobParameter[0];
        }
        JobParameter[] jp = new JobParameter[idl.size()];
        for (int i = 0; i < jp.length; i++) {
            jp[i] = new JobParameter(m_session, idl.elementAt(i));
        }
        return jp;
    }

    public void setParameters(String[] paramValues) throws ReportMartException {
	// Passes only parameter values; the null connection settings and flags leave those properties
	// unchanged.
	populateParameters(getProgram(), paramValues, null, null, null, null);
    }

    public JobOutput[] getProgramOutputs() throws ReportMartException {
        JobOutput[] jobOutputs = null;

        // Outputs are not offered during XML generation; outside it, only outputs in the job's own
        // folder are returned.
        if (inXML()) {
            throw new XMLGenerationException();
        } else
            jobOutputs = getProgramOutputs(false);

        return jobOutputs;
    }

    /**
     * Queries mini containers for this job's UUID, with collections resolved and output containers
     * and options included. It picks the version given by Version.getLatestVersion, not the
     * index-0 version cached in m_cv, and collects that version's job outputs. When allVersions is
     * false, outputs whose parent folder differs from the job's folder are skipped. No result or
     * no outputs returns an empty array, not null.
     */
    public JobOutput[] getProgramOutputs(boolean allVersions)
            throws ReportMartException {
        JobOutput[] rvec = new JobOutput[0];
        Vector v = new Vector();
        // The latest version and the parent folder are read before the query, so the filter
        // compares against the job's current folder.
        com.garsaza.transformer.Version latestVersion = com.garsaza.transformer.Version
                .getLatestVersion((Versionable) getFullContainer());
        String uuid = getObjectID().toString();
        Identifier parentFolder = getFullContainer().getParentFolder();

        try {
            GetMiniContainersCommand cmd = new GetMiniContainersCommand();
            cmd.setUUID(uuid);
            cmd.setResolveCollections(true);
            cmd.setSPFOutputHTMLContainers(true);
            cmd.setSPFOutputOptions(true);
            cmd.setMaxJobRuns(-1); // Status of all Job runs
            cmd.setSortOrder(4); // Sort execution entries in result vector

            ResultVector res = (ResultVector) m_session.submit(cmd);

            if (res == null || res.size() == 0) {
                if (log.isDebugEnabled())
                    log.debug("Could not locate the Job having uuid = " + uuid);
                return rvec;
            }

            MiniContainerVector mcv = null;
            MiniProgramCollectionVersion mpcv = null;
            MiniSQRProgramVersion pv = null;
            // The first result is cast to the mini type matching this job's kind: an SQR program
            // for SQRJob, otherwise a versioned program collection.
            if (this instanceof SQRJob) {
                MiniSQRProgram program = (MiniSQRProgram) res.elementAt(0);
                pv = (MiniSQRProgramVersion) program
                        .getContainerVersion(latestVersion);
                mcv = pv.getJobOutputs();
            } else {
                MiniVersionedProgramCollection pc = (MiniVersionedProgramCollection) res
                        .elementAt(0);
                mpcv = (MiniProgramCollectionVersion) pc
                        .getContainerVersion(latestVersion);

                mcv = mpcv.getJobOutputs();
            }

            if (mcv == null) {
                if (log.isDebugEnabled())
                    log.debug("No output generated for job " + getName());
                return rvec;
            }

            // For example, three outputs with two in the job's folder give two results when
            // allVersions is false and three when it is true.
            for (int i = 0; i < mcv.size(); ++i) {
                MiniContainer mc = mcv.elementAt(i);

                // Only return outputs in the job's folder unless all versions
                // are specifically asked for
                if (!allVersions
                        && !SimpleUtility.equals(mc.getParentFolder(),
                                parentFolder))
                    continue;
                // Conversions that return null are dropped, so the result array has no null holes;
                // its size comes from the vector after the loop.
                BaseObject object = (BaseObject) RepositoryImpl
                        .objectFromMiniContainer(m_session, mc);
                if (object != null)
                    v.addElement(object);
            }
            rvec = new JobOutput[v.size()];
            v.copyInto(rvec);
        } catch (ReportMartException re) {
            throw re;
        } catch (Exception e) {
            throw new ReportMartException(e);
        }
        if (log.isDebugEnabled())
            log.debug("Returning " + v.size() + " number of outputs.");
        return rvec;
    }

    public String getFlags() throws ReportMartException {
        return getProgramVersion().getFlags();
    }

    public void setFlags(String flags) throws ReportMartException {
        getProgramVersion().setFlags(flags);
        setVersionPropsChanged();
    }

    public String getClientFilename() throws ReportMartException {
        return getProgramVersion().getClientFilename();
    }

    public String getDataSource() {
        return "";
    }

    /**
     * Readability is checked first and fails with REP_008, passing the filename as its single
     * parameter. Unlike getProgramVersion(), both a plain ProgramVersion and a collection's
     * program version are accepted. The file is only attached here; update() sends it.
     */
    public void replaceContentsFromFile(String filename)
            throws ReportMartException {
        File f = new File(filename);

        if (!f.canRead()) {
            String[] params = new String[1];
            params[0] = filename;
            throw new ReportMartException("REP_008", params);
        }
        try {
            ProgramVersion pv = null;
            ContainerVersion v = __getContainerVersion()[0];
            if (v instanceof ProgramVersion) {
                pv = (ProgramVersion) v;
            } else if (v instanceof ProgramCollectionVersion) {
                pv = ((ProgramCollectionVersion) v).getProgramVersion();
            } else
                throw new ReportMartException(
                        "This operation is not supported for such kind of jobs.");
            pv.setData(f);
            setVersionPropsChanged();
        } catch (ReportMartException re) {
            throw re;
        } catch (Exception e) {
            throw new ReportMartException(e);
        }
    }

    public void setClientFilename(String filename) throws ReportMartException {
        try {
            getProgramVersion().setClientFilename(filename);
            setVersionPropsChanged();
        } catch (InvalidNameException ine) {
            throw new ReportMartException(ine);
        }
    }

    public int getOutputLifeSpan() throws ReportMartException {
        return getProgramVersion().getOutputLifeSpan();
    }

    public void setOutputLifeSpan(int span) throws ReportMartException {
        try {
            getProgramVersion().setOutputLifeSpan(span);
            setVersionPropsChanged();
        } catch (TransformerException e) {
            throw new ReportMartException(e);
        }
    }

    /**
     * Needs the access ID that exists once the object has been stored; without it this throws. A
     * missing role mask returns null rather than an empty mask, and authorization BaseExceptions
     * are wrapped.
     */
    public OutputMask getOutputMask() throws ReportMartException {
        try {
            Uuid acl = getAccessId();
            if (acl == null)
                throw new ReportMartException(
                        "BQYJob must be created in the persistent before invoking this method");

            RoleMask rm = m_session.getAuthorization()
                    .getAuthorizationService().getRoleMask(acl);
            if (rm == null)
                return null;
            return new OutputMaskImpl(m_session, rm);
        } catch (BaseException e) {
            throw new ReportMartException(e);
        }
    }

    public boolean getOutputAutoDelete() throws ReportMartException {
        return getProgramVersion().getOutputAutoDelete();
    }

    public void setOutputAutoDelete(boolean b) throws ReportMartException {
        getProgramVersion().setOutputAutoDelete(b);
        setVersionPropsChanged();
    }

    public String getDBUserName() throws ReportMartException {
        return getProgramVersion().getDBUserName();
    }

    public void setDBUserName(String value) throws ReportMartException {
        getProgramVersion().setDBUserName(value);
        setVersionPropsChanged();
    }

    public String getDBPassword() throws ReportMartException {
        // Returns a fixed mask whatever is stored; the real value is reachable only through the
        // package-private getDBasePassword().
        return "********";
    }

    /**
     * Outside XML generation the stored value is returned unchanged. During XML generation a
     * non-null value is passed through encrypt before it is returned, and null stays null in both
     * cases.
     */
    String getDBasePassword() throws ReportMartException {
        String value = getProgramVersion().getDBPassword();

        // This is a hack to allow serializers to get at the real password
        if (inXML() && value != null)
            value = (new Obfuscator()).encrypt(value);

        return value;
    }

    public void setDBPassword(String value) throws ReportMartException {
        getProgramVersion().setDBPassword(value);
        setVersionPropsChanged();
    }

    public String getDBConnectString() throws ReportMartException {
        return getProgramVersion().getDBConnectString();
    }

    public void setDBConnectString(String value) throws ReportMartException {
        getProgramVersion().setDBConnectString(value);
        setVersionPropsChanged();
    }

    /**
     * Members are not available during XML generation; otherwise returns the
     * members of the underlying collection.
     */
    public BaseObject[] getMembers() {
        if (inXML())
            throw new XMLGenerationException();
        return super.getMembers();
    }

    public boolean getRerun() throws ReportMartException {
        return getProgramVersion().getRerun();
    }

    public void setRerun(boolean value) throws ReportMartException {
        getProgramVersion().setRerun(value);
        setVersionPropsChanged();
    }

    public JobOutput execute(Parameter[] params, String userName,
            String password, String connectString, String flags)
            throws ReportMartException {
    	return null;
    }

    /**
     * Execute an existing Job Definition in the Repository, without modifying
     * any of its properties.
     * 
     * @return The output of the executed job.
     */
    public JobOutput execute() throws ReportMartException {
        // The cast to String[] makes the call select the String[] overload; a bare null would fit
        // both five-argument execute overloads.
        return execute((String[]) null, null, null, null, null);
    }

    /**
     * Execute an existing Job Definition in the Repository and update the args
     * that caused the job to execute.
     * 
     * @param paramValues values for the job's runtime parameters
     * @return The output of the executed job.
     * @throws ReportMartException
     */
    public JobOutput execute(String[] paramValues) throws ReportMartException {
        return execute(paramValues, null, null, null, null);
    }

    /**
     * Temporarily sets the session's active category to the job's parent category and restores the
     * previous one in finally, even when the run fails. The cached version must be a
     * ProgramCollectionVersion; otherwise the cast fails and is wrapped. Parameters are written
     * into the cached version, and that in-memory version is what runProgramCollection submits,
     * while the changes stay marked unsaved until update().
     */
    public JobOutput execute(String[] paramValues, String dbUserName,
            String dbPassword, String connStr, String flags)
            throws ReportMartException {
        // State management
        Category activeCategory = m_session.getActiveCategory();
        m_session.setActiveCategory(getParentCategory());

        try {
            ProgramCollectionVersion pcv = (ProgramCollectionVersion) __getContainerVersion()[0];
            Program program = (Program) pcv.getProgramVersion()
                    .getVersionable();
            populateParameters(program, paramValues, dbUserName, dbPassword,
                    connStr, flags);
            return runProgramCollection(pcv);

        } catch (Exception e) {
            if (e instanceof ReportMartException)
                throw (ReportMartException) e;
            else
                throw new ReportMartException(e);
        } finally {
            m_session.setActiveCategory(activeCategory);
        }
    }

    public AsynchronousJobHandle executeBackground()
            throws ReportMartException {
        return executeBackground((String[]) null, null, null, null, null);
    }

    /**
     * Prepares the job the same way as execute(), then wraps the RunProgramCommand in a
     * RunAsyncJobFactoryCommand and returns a handle as soon as it is submitted. The active
     * category is restored when submission returns, not when the background job finishes.
     */
    public AsynchronousJobHandle executeBackground(String[] paramValues,
            String dbUserName, String dbPassword, String connStr, String flags)
            throws ReportMartException {
        // State management
        Category activeCategory = m_session.getActiveCategory();
        m_session.setActiveCategory(getParentCategory());

        try {
            ProgramCollectionVersion pcv = (ProgramCollectionVersion) __getContainerVersion()[0];
            Program program = (Program) pcv.getProgramVersion()
                    .getVersionable();
            populateParameters(program, paramValues, dbUserName, dbPassword,
                    connStr, flags);
            RunProgramCommand cmd1 = new RunProgramCommand(pcv);

            RunAsyncJobFactoryCommand cmd = new RunAsyncJobFactoryCommand(cmd1);

            AsyncJobHandle handle = (AsyncJobHandle) m_session.submit(cmd);

            return new AsynchronousJobHandleImpl(m_session, handle);
        } catch (Exception e) {
            if (e instanceof ReportMartException)
                throw (ReportMartException) e;
            else
                throw new ReportMartException(e);
        } finally {
            m_session.setActiveCategory(activeCategory);
        }
    }

    /**
     * The submit result is converted to a repository object and cast to JobOutput; a result of
     * another type ends in a wrapped ClassCastException. ReportMartExceptions are rethrown after
     * fillInStackTrace, so their trace starts here.
     */
    protected JobOutput runProgramCollection(ProgramCollectionVersion pcv)
            throws ReportMartException {
        JobOutput jo = null;
        try {

            RunProgramCommand cmd = new RunProgramCommand(pcv);

            ControlledContainer result = (ControlledContainer) m_session
                    .submit(cmd);

            BaseObject object = RepositoryImpl.objectFromPersistent(m_session,
                    result);
            jo = (JobOutput) object;

        } catch (Exception e) {
            if (e instanceof ReportMartException)
                throw (ReportMartException) e.fillInStackTrace();
            else
                throw new ReportMartException(e);
        }

        return jo;
    }

    /**
     * Uses the full container directly when it is an SQRProgram; otherwise takes the program that
     * owns the cached program version.
     */
    private Program getProgram() throws ReportMartException {
        ControlledContainer programItem = getFullContainer();
        Program answer = null;

        if (programItem instanceof SQRProgram) {
            answer = (Program) programItem;
        } else {
            ProgramVersion pv = getProgramVersion();
            answer = (Program) pv.getVersionable();
        }

        return answer;
    }

    /**
     * Each null connection argument or null flags leaves that property as it is. Values are
     * assigned by position and the loop stops at the shorter of the two lists. For a definition
     * with three params, values ["a", "b"] set the first two and leave the third; five values set
     * only three. A null or empty array changes no parameters.
     */
    protected ProgramVersion populateParameters(Program refreshedProgram,
            String[] paramValues, String dbUserName, String dbPassword,
            String connStr, String flags) throws ReportMartException {

        ProgramVersion pv = getProgramVersion();
        if (dbUserName != null)
            pv.setDBUserName(dbUserName);
        if (dbPassword != null)
            pv.setDBPassword(dbPassword);
        if (connStr != null)
            pv.setDBConnectString(connStr);
        if (flags != null)
            pv.setFlags(flags);
        if (paramValues != null && paramValues.length > 0) {
            InterfaceDefinition pvIDL = pv.getIDL();
            for (int i = 0; i < pvIDL.size(); i++) {
                Param param = pvIDL.elementAt(i);
                if (i >= paramValues.length)
                    break;
                param.setValue(paramValues[i]);
                setVersionPropsChanged();
            }
        }

        return pv;
    }

    /**
     * Casts the cached version straight to ProgramVersion, unlike the Parameter[] overload, which
     * goes through getProgramVersion(). The interface definition is replaced completely, and null
     * leaves it empty.
     */
    public void setRuntimeParameters(JobParameter[] params)
            throws ReportMartException {
        ContainerVersion cv = __getContainerVersion()[0];
        ProgramVersion pv = (ProgramVersion) cv;
        InterfaceDefinition idl = pv.getIDL();
        idl.removeAllElements();
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                idl.addElement(params[i].getParameterObject());
            }
        }
        setVersionPropsChanged();
    }

    /**
     * Drops the cache and reads the version again, discarding any unsaved in-memory edits.
     */
    void reloadContainerVersion() throws ReportMartException {
        m_cv = null;
        __getContainerVersion();
    }

    /**
     * Role access is checked before anything is sent. When version properties changed, a
     * collection version is saved as two commands: the program version first, then the collection
     * version. The changed flag is cleared only after success, so a failed save is retried by the
     * next update(). The cached version is reloaded only after success. Base properties are saved
     * by super.update() in every case.
     */
    public void update() throws ReportMartException {
        RepositoryImpl.checkRoleAccess(getObjectType(), m_session);
        if (isVersionPropsChanged()) {
            try {
                if (__getContainerVersion()[0] instanceof ProgramCollectionVersion) {
                    ProgramVersion pv = getProgramVersion();
                    ModifyVersionCommand cmd = new ModifyVersionCommand(pv);
                    m_session.submit(cmd);
                    ProgramCollectionVersion pcv = (ProgramCollectionVersion) __getContainerVersion()[0];
                    ModifyVersionCommand cmd1 = new ModifyVersionCommand(pcv);
                    m_session.submit(cmd1);
                } else {
                    ProgramVersion thePv = (ProgramVersion) __getContainerVersion()[0];
                    ModifyVersionCommand cmd = new ModifyVersionCommand(thePv);
                    m_session.submit(cmd);
                    // Detaches the file attached by replaceContentsFromFile once the plain program
                    // version has been submitted.
                    thePv.setData((File) null);
                }
            } catch (Exception e) {
                throw new ReportMartException(e);
            }
            clearVersionPropsChanged();
            reloadContainerVersion();
        }
        super.update();
    }

    /**
     * The base description is set first. For an SQRProgram container nothing more is done;
     * otherwise the text is copied onto the program and version properties are marked changed.
     */
    public void setDescription(String value) throws ReportMartException {
        super.setDescription(value);
        if (getFullContainer() instanceof SQRProgram)
            return;
        Program program = getProgram();
        program.setDescription(value);
        setVersionPropsChanged();
    }

    /**
     * Keywords are applied to the program by wrapping it in a DataObjectImpl with change control
     * enabled; version properties are not marked here.
     */
    public void setKeywords(String[] keywords) throws ReportMartException {
        super.setKeywords(keywords);
        if (getFullContainer() instanceof SQRProgram)
            return;
        Program _program = getProgram();
        DataObjectImpl dataObject = new DataObjectImpl(m_session, _program,
                /* changeController */true);
        dataObject.setKeywords(keywords);
    }

    public void setDefaultKeywords() throws ReportMartException {
        super.setDefaultKeywords();
        if (getFullContainer() instanceof SQRProgram)
            return;
        Program _program = getProgram();
        DataObjectImpl dataObject = new DataObjectImpl(m_session, _program,
                /* changeController */true);
        dataObject.setDefaultKeywords();
    }

    /**
     * This flag lives on the full container, so only base properties are marked; super.update()
     * saves it.
     */
    public void setExceptionsEnabled(boolean value)
            throws ReportMartException {
        getFullContainer().setCanHaveException(value);
        setPropsChanged();
    }

    public boolean getExceptionsEnabled() throws ReportMartException {
        return getFullContainer().getCanHaveException();
    }

    /**
     * A null array gives an empty list and null entries are skipped, each text being tied to the
     * version's CVersion. For ["x", null, "y"] two entries are stored, and getExceptionText()
     * returns ["x", "y"].
     */
    public void setExceptionText(String[] values) throws ReportMartException {
        ProgramVersion pv = getProgramVersion();
        CVersion theVersion = pv.getCVersion();
        ExceptionInfoVector v = new ExceptionInfoVector();

        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] != null) {
                    v.addElement(new ExceptionInfo(theVersion, values[i]));
                }
            }
        }

        pv.setExceptions(v);
        setVersionPropsChanged();
    }

    public String[] getExceptionText() throws ReportMartException {
        ProgramVersion pv = getProgramVersion();
        ExceptionInfoVector v = pv.getExceptions();
        // A null list reads as empty, so callers get a zero-length array instead of null.
        if (v == null)
            v = new ExceptionInfoVector();
        String[] values = new String[v.size()];
        for (int i = 0; i < values.length; i++)
            values[i] = v.elementAt(i).getText();
        return values;
    }

    /**
     * This property indicates whether the exception feature is paused or not.
     */
    public void setException(boolean value) throws ReportMartException {
        ProgramVersion pv = getProgramVersion();
        pv.setHasException(value);
        setVersionPropsChanged();
    }

    public boolean getException() throws ReportMartException {
        ProgramVersion pv = getProgramVersion();
        return pv.getHasException();
    }

    /**
     * Uses the session's unrated rating and creates the subscription inactive.
     */
    public JobOutputSubscription subscribe(String newName, String newDesc,
            boolean allVersions, Category category, DistributionInfo distrInfo)
            throws ReportMartException {
        return subscribe(newName, newDesc, allVersions, category, distrInfo,
                m_session.getUnratedRating(), false);
    }

    /**
     * The active category is switched only when a category is given, and restored in finally; a
     * null category subscribes under the current one.
     */
    public JobOutputSubscription subscribe(String newName, String newDesc,
            boolean allVersions, Category category, DistributionInfo distrInfo,
            Rating rating, boolean activeFlag) throws ReportMartException {
        Category userCategory = null;
        try {
            if (category != null) {
                userCategory = m_session.getActiveCategory();
                m_session.setActiveCategory(category);
            }
            JobOutputSubscription subscription = (JobOutputSubscription) super
                    .subscribe(newName, newDesc, distrInfo, activeFlag,
                            rating, allVersions);
            return subscription;
        } finally {

            if (userCategory != null)
                m_session.setActiveCategory(userCategory);
        }
    }

    public JobOutputSubscription subscribe(String newName, String newDesc,
            boolean allVersions, Category category,
            String bqySubscriptionPrompt, String printerName, User[] users)
            throws ReportMartException {
        // Builds the distribution from the prompt, printer and users, then goes through the
        // five-argument overload above.
        DistributionInfo distrInfo = DistributionInfoImpl.createDistribution(
                m_session, bqySubscriptionPrompt, printerName, allVersions,
                users);
        return subscribe(newName, newDesc, allVersions, category, distrInfo);
    }

    public void setShowParameterLists(boolean value)
            throws ReportMartException {
        getProgramVersion().setShowParameterLists(value);
        setVersionPropsChanged();
    }

    public boolean getShowParameterLists() throws ReportMartException {
        return getProgramVersion().getShowParameterLists();
    }

    public void setShowDefaultsPrompt(boolean value)
            throws ReportMartException {
        getProgramVersion().setShowSaveMyDefaultsOption(value);
        setVersionPropsChanged();
    }

    public boolean getShowDefaultsPrompt() throws ReportMartException {
        return getProgramVersion().getShowSaveMyDefaultsOption();
    }

    /**
     * A null list reads as empty. Each cycle is rebuilt from its identifier, folder UUID and name
     * through the overridable createJobCycle factory.
     */
    public JobCycle[] getJobCycles() throws ReportMartException {
        JobCycle[] answer = null;
        JobCycleList tapiList = getProgramVersion().getJobCycles();
        if (tapiList == null)
            tapiList = new JobCycleList();

        answer = new JobCycle[tapiList.size()];
        for (int i = 0; i < answer.length; i++) {
            answer[i] = createJobCycle(tapiList.elementAt(i).getIdentifier(),
                    tapiList.elementAt(i).getFolderUUID(), tapiList
                            .elementAt(i).getName());
        }

        return answer;
    }

    protected JobCycle createJobCycle(Identifier identifier,
            Identifier identifier2, String name) {
        return new JobCycleImpl(identifier, identifier2, name);
    }

    /**
     * A null array is treated as empty, and null entries are skipped; every other entry must be a
     * JobCycleImpl. The stored list keeps the underlying cycle of each remaining entry in order,
     * so [c1, null, c2] stores two cycles.
     */
    public void setJobCycles(JobCycle[] value) throws ReportMartException {
        // Null entries are skipped.
        if (value == null)
            value = JobCycle.EMPTY_CYCLE_LIST;
        ArrayList filteredList = new ArrayList(value.length);
        for (int i = 0; i < value.length; ++i) {
            JobCycleImpl jci = (JobCycleImpl) value[i];
            if (jci == null)
                continue;
            Identifier folderId = null;
            if (!Uuid.isNullUuid(jci.getCategory().toUuid())) {
                folderId = new Identifier(jci.getCategory().toString());
            }
            createJobCycle(jci.__getTAPIJobCycle().getIdentifier(), folderId,
                    jci.getName());
            filteredList.add(jci);
        }
        JobCycleList list = new JobCycleList();
        for (int i = 0; i < filteredList.size(); i++)
            list.addElement(((JobCycleImpl) filteredList
                    .get(i)).__getTAPIJobCycle());
        setJobCycles(list);
    }

    /**
     * A null list stores an empty one and clears all cycles; any failure is wrapped.
     */
    public void setJobCycles(JobCycleList s) throws ReportMartException {
        try {

            if (s == null)
                s = new JobCycleList();

            getProgramVersion().setJobCycles(s);
            setVersionPropsChanged();
        } catch (Exception e) {
            throw new ReportMartException(e);
        }
    }

    public void extractMethods(XMLContext xmlContext) {
        // Registers the superclass's XML methods first, then this class's.
        super.extractMethods(xmlContext);
        xmlContext.extractMethods(JobImpl.class);
    }

    /**
     * Reverses __setCustomForms: the primary HTML file, when present, comes first, followed by the
     * elements. A primary P with elements [Q, R] gives [P, Q, R], and no primary with [Q] gives
     * [Q]. During XML generation an empty result throws XMLGenerationException instead of
     * returning an empty array.
     */
    public ObjectID[] getCustomForms() throws ReportMartException {
        ObjectID[] answer = ObjectID.EMPTY_LIST;
        try {
            ProgramVersion pv = getProgramVersion();
            HTMLLayoutFile hlf = pv.getHTMLLayoutFile();
            Identifier primaryId = hlf.getHTMLFile();
            int offset = (primaryId == null ? 0 : 1);
            answer = new ObjectID[offset + hlf.size()];
            if (primaryId != null)
                answer[0] = new ObjectID(primaryId.toString());
            for (int i = 0; i < hlf.size(); ++i) {
                Identifier id = hlf.elementAt(i);
                answer[offset + i] = new ObjectID(id);
            }
        } catch (Exception e) {
            if (e instanceof ReportMartException)
                throw (ReportMartException) e;
            throw new ReportMartException(e);
        }
        if (inXML() && answer.length == 0)
            throw new XMLGenerationException();
        return answer;
    }

    public boolean getHTMLToc() throws ReportMartException {
        return getProgram().getHTMLtoc();
    }

    public void setHTMLToc(boolean value) throws ReportMartException {
        getProgram().setHTMLtoc(value);
    }

    /**
     * Unlike getParameters(), each Param is wrapped through the overridable createJobParameter
     * factory.
     */
    public Parameter[] getRuntimeParameters() throws ReportMartException {
        InterfaceDefinition idl = getProgramVersion().getIDL();
        Parameter[] array = new Parameter[idl.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = createJobParameter(idl.elementAt(i));
        }
        return array;
    }

    protected Parameter createJobParameter(Param p) {
        return new JobParameter(m_session, p);
    }

    /**
     * Each entry must be a BaseParameter whose persistent object is a Param. The definition is
     * replaced completely, and both version and base properties are marked changed.
     */
    public void setRuntimeParameters(Parameter[] parms)
            throws ReportMartException {
        InterfaceDefinition idl = getProgramVersion().getIDL();
        idl.removeAllElements();
        if (parms != null) {
            for (int i = 0; i < parms.length; i++) {
                idl.addElement((Param) ((BaseParameter) parms[i])
                        .getPersistent());
            }
        }
        setVersionPropsChanged();
        setPropsChanged();
    }

    /**
     * Queries the interest log for the given job ID and wraps only the first entry; an empty
     * result returns null.
     */
    public ExecutionStatus getJobStatus(String jobID)
            throws ReportMartException {
        InterestLogQuery query = new InterestLogQuery(jobID, 1);
        QueryInterestLogCommand cmd = new QueryInterestLogCommand(query);
        InterestLogEntryVector result = (InterestLogEntryVector) m_session
                .submit(cmd);
        ExecutionStatus answer = null;
        if (result.size() > 0)
            answer = new ExecutionStatusImpl(m_session, result.elementAt(0));
        return answer;
    }

	/**
	 * Goes through getProgramOutputs(), so it also refuses during XML generation. Only the first
	 * output's zip entries are used, taken from the SQR or the general output implementation; with
	 * no outputs the result is an empty array.
	 */
	@Override
	protected ZipItemDescriptor[] getZipEntries() throws ReportMartException {
		JobOutput[] inputs = getProgramOutputs();
		ZipItemDescriptor[] itemsToZip;
		if ((inputs != null) && (inputs.length > 0)) {
			JobOutput output = inputs[0];
			if (output instanceof SQRJobOutputImpl) {
				itemsToZip = ((SQRJobOutputImpl) output).getZipEntries();
			} else {
				itemsToZip = ((JobOutputImpl) output).getZipEntries();
			}
		} else {
			itemsToZip = new ZipItemDescriptor[0];
		}
		return itemsToZip;
	}
    

}
