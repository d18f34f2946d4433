/*
 * Stores report programs in the repository through the session, taking them from one source file,
 * from every readable .sqr file in a directory, or from a byte array written to a temporary file,
 * and either creates each program or replaces one that already exists under the same name. The
 * public loadProgram overloads pick a sub-service by datasource, by database type for one
 * overload, and by engine version, and may switch the active category for the duration of the
 * call. processLoadProgram fills the m_programsToLoad stack, then process pops each name, runs
 * SQRAnalyzer on the source, and calls addSQRProgram. addSQRProgram stores the include and data
 * files, creates or replaces the program, and copies the descriptor's settings onto the job. Most
 * steps pass data through instance fields rather than parameters, and per-program fields are reset
 * on each pop while the include cache and the cache of existing programs last as long as the
 * loader.
 */
package com.garsaza.rm;

import com.garsaza.transformer.Container;
import com.garsaza.transformer.ContainerPathName;
import com.garsaza.transformer.CreateSQRProgramCommand;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetContainerPathNameCommand;
import com.garsaza.transformer.GetCurrentFolderCommand;
import com.garsaza.transformer.GetFolderByPathCommand;
import com.garsaza.transformer.ListSQRSubServicesCommand;
import com.garsaza.transformer.QueryMiniContainersCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.SQRProgramVersion;
import com.garsaza.transformer.SQRSubService;
import com.garsaza.transformer.SetFolderCommand;
import com.garsaza.transformer.TailExpression;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Implements FilenameFilter so that selectProgramsToLoad can pass this object to File.list and let
 * accept choose the candidate program files.
 */
class SQRProgramLoader implements FilenameFilter, Message {
    public static final String ERR_INVALID_LIFESPAN = "Invalid life span entered!";
	/**
	 * Every repository command and lookup in this class is submitted through this session.
	 */
	private Session m_session;
	/**
	 * Supplies every option the loader reads; the option setters below create one bound to the
	 * session if it is null.
	 */
	private SQRProgramDescriptor m_descriptor;
	// reference to the directory to search through to load programs
	private String m_dir;
	// programs still to be loaded
	private Stack m_programsToLoad;
	// local cache of refs to ReportMart objects that are sqr programs
	private Vector m_existingSQRFiles;
	// did we actually load or replace a program
	private boolean m_loadedAnyPrograms;
	// did we actually load files
	private boolean m_loadedAnyFiles;
	// custom properties
	private Properties m_customProps;
	/**
	 * Engine and datasource binding used only when a new program is created in loadSQRProgram; it
	 * is set by setSQRSubService, which the loadProgram overloads call with the result of
	 * locateSQRSubService or findSQRSubService.
	 */
	private SQRSubService m_SQRSubService;
    /**
     * Maps an include file name to the stored object for it; it is never cleared, so an include
     * shared by several programs in a directory is stored once and then reused.
     */
    private Hashtable m_includeFilesLoaded;
    /**
     * Names of include files reported by the analyzer; process replaces the whole vector for each
     * program rather than merging.
     */
    private Vector m_includeFilesToLoad;
    // list of data files to load from dir
    private Vector m_dataFilesToLoad;
    // program name
    private String m_name;
    // ReportMart object representing current program
    private Container m_existingSQRProg;
    // reference to SQRAnalyzer
    private SQRAnalyzer m_analyzer;
    // list of include files
    private Vector m_includeFiles;
    // list of data files
    private Vector m_dataFiles;
    // list of output files
    private Vector m_outputFiles;
    // list of runtime params
    private Vector m_runTimeParams;
    // list of ask params
    private Vector m_askParams;
    // Keyword list
    private Vector m_keyWords;
    /**
     * TailExpression entries built by buildOutputDefs from quoted output file names; reset for
     * each program.
     */
    private Vector m_outputDefs;
    /**
     * When non-null, updateProgramProperties attaches this to the first container version of the
     * job.
     */
    private DataContainer m_iniFile;
    /**
     * Holds the outcome of the last create or replace step; addSQRProgram returns it.
     */
    private boolean m_success;
    /**
     * Parallel to m_existingQueryResultNames: the entry at index i here is the path record for the
     * name at index i there.
     */
    private Vector m_existingQueryResults;
    private Vector m_existingQueryResultNames;
    /**
     * Job for the program currently being processed; cleared to null for each new program, and the
     * value left after the last program is what process returns.
     */
    private SQRJobImpl m_SQRJob;
    private static Hashtable s_metaTable;
    private Hashtable m_dataSources = null;



    /**
     * Constructor
     */
	public SQRProgramLoader(Session session, SQRProgramDescriptor descriptor) {
		// clearCurrentSQRPrivateData must run here so that the per-program vectors exist before
		// the first load; m_existingSQRFiles stays null until programExistsInReportMart builds it
		// on first use.
		m_session = session;
		m_programsToLoad = new Stack();
        m_includeFilesLoaded = new Hashtable();
        m_existingSQRFiles = null;
        m_loadedAnyPrograms = false;
        m_loadedAnyFiles = false;
        m_keyWords = new Vector();
        clearCurrentSQRPrivateData();
        setDescriptor(descriptor);
	}

    /**
     *  Set our descriptor
     */
	public void setDescriptor(SQRProgramDescriptor descriptor) {
		m_descriptor = descriptor;
	}

    /**
     *  add a .sqr program to ReportMart
     *
     */

	public SQRJob loadProgram(String sourcefile) throws ReportMartException {
        // No sub-service is chosen here, so the one set earlier through setSQRSubService is used;
        // a null program name makes processLoadProgram take the name from the path.
        return processLoadProgram(sourcefile, null);
    }

    public SQRJob loadProgram(String categoryName, String programName, String sourcefile, String datasource) throws ReportMartException {
        // A datasource is required because the sub-service is chosen by matching its name.
        if (datasource == null)
            throw new ReportMartException("REP_002", new String [] { "datasource" });

        Category currCategory = null;
        // The current category is saved before switching so that the finally block can restore it
        // whether the load succeeds or fails.
        if (categoryName != null) {
            currCategory = m_session.getActiveCategory();
            m_session.setActiveCategory(categoryName);
        }
        // Takes the last path segment as the name, for example "/reports/sales.sqr" gives
        // "sales.sqr" when the separator is "/"; a path with no separator is used whole.
        if (programName == null) { // load filename from the sourcefile passed in.
            int pos = sourcefile.lastIndexOf(File.separator);
            if (pos == -1) {
                programName = sourcefile;
            } else {
                programName = sourcefile.substring(pos + 1);
            }
        }

        SQRSubService subService = null; // We need to find datasources matching the one passed in.

        try {
            // Picks the service whose version equals the descriptor's version, or otherwise the
            // highest one at or above it; if none qualifies, an exception ends the load before
            // anything is stored.
            setSQRSubService(locateSQRSubService(datasource, m_descriptor.getSQRVersion()));
            return processLoadProgram(sourcefile, programName);
        } catch (Exception e) {
            // Non-repository exceptions are wrapped so that callers only ever need to handle
            // ReportMartException.
            if (!(e instanceof ReportMartException))
                e = new ReportMartException(e);
            throw (ReportMartException)e;
        } finally {
            // Restores the category only when one was switched, so a null categoryName leaves the
            // session's category untouched.
            if (currCategory != null)
                m_session.setActiveCategory(currCategory);
        }
    }

    public SQRJob loadProgram(String categoryName, String programName, byte [] content, String datasource) throws ReportMartException {
        if (datasource == null)
            throw new ReportMartException("REP_002", new String [] { "datasource" });

        // Content from a byte array has no path to derive a name from, so an explicit program name
        // is required.
        if (programName == null) { // no file name to derive the program name from
            throw new ReportMartException("Unable to determine name for the program");
        }
        Category currCategory = null;
        if (categoryName != null) {
            currCategory = m_session.getActiveCategory();
            m_session.setActiveCategory(categoryName);
        }

        SQRSubService subService = null; // We need to find datasources matching the one passed in.

        try {
            setSQRSubService(locateSQRSubService(datasource, m_descriptor.getSQRVersion()));
            // The byte-array path writes the content to a temporary file before processing, so
            // include files are expected to be preloaded with addIncludeFile(DataObject).
            return processLoadProgram(content, programName);
        } catch (Exception e) {
            if (!(e instanceof ReportMartException))
                e = new ReportMartException(e);
            throw (ReportMartException)e;
        } finally {
            if (currCategory != null)
                m_session.setActiveCategory(currCategory);
        }
    }

    public SQRJob loadProgram(String categoryName, String programName, String sourcefile, String datasource, String dbtype) throws ReportMartException {
        if (datasource == null)
            throw new ReportMartException("REP_002", new String [] { "datasource" });
        // This overload also requires the engine's database type, which findSQRSubService matches
        // without regard to case.
        if (dbtype == null)
            throw new ReportMartException("REP_002", new String [] { "database type" });

        Category currCategory = null;
        if (categoryName != null) {
            currCategory = m_session.getActiveCategory();
            m_session.setActiveCategory(categoryName);
        }
        if (programName == null) { // load filename from the sourcefile passed in.
            int pos = sourcefile.lastIndexOf(File.separator);
            if (pos == -1) {
                programName = sourcefile;
            } else {
                programName = sourcefile.substring(pos + 1);
            }
        }

        SQRSubService subService = null; // We need to find datasources matching the one passed in.

        try {
            // Same choice as locateSQRSubService, restricted to services whose engine database
            // type equals dbtype.
            setSQRSubService(findSQRSubService(datasource, dbtype, m_descriptor.getSQRVersion()));
            return processLoadProgram(sourcefile, programName);
        } catch (Exception e) {
            if (!(e instanceof ReportMartException))
                e = new ReportMartException(e);
            throw (ReportMartException)e;
        } finally {
            if (currCategory != null)
                m_session.setActiveCategory(currCategory);
        }
    }


    private SQRJob processLoadProgram(String sourcefile, String programName) throws ReportMartException {
	    // The path is checked by validateSourceFile, and the File it returns is used from here on.
	    File program = RepositoryImpl.validateSourceFile(sourcefile,
	                         "loadSQRProgram");

        // Needed because loadProgram(String) passes a null name; the same last-segment rule as in
        // the public overloads applies.
        if (programName == null) { // load filename from the sourcefile passed in.
            int pos = sourcefile.lastIndexOf(File.separator);
            if (pos == -1) {
                programName = sourcefile;
            } else {
                programName = sourcefile.substring(pos + 1);
            }
        }

        SQRJob job = null;

        try {

            // add extra files as data files
            String[] extra = m_descriptor.getExtraFiles();
            // Extra files from the descriptor are queued as data files; nextSQRProgram queues them
            // again for each program because clearCurrentSQRPrivateData empties that queue.
            if (extra != null && extra.length > 0)
                addDataFilesToLoad(extra);

            // check if filename passed in is a directory or not
            if (program.isDirectory()) {
                // return list of .sqr files that are found in directory
                selectProgramsToLoad(program);
            } else {
                //file is a regular file
                selectSingleProgramToLoad(program, programName);
            }

            // Runs the per-program loop; for a directory the returned job belongs to the program
            // popped last.
            job = process(program);

        } catch (Exception e) {
            if (!(e instanceof ReportMartException))
                e = new ReportMartException(e);
            throw (ReportMartException)e;
        }

        return job;
    }

    /**
     * Load SQR program from byte array.  The byte array is dumped into a temporary
     * file and that is used for the load, the file is deleted at the end of
     * the load.
     *
     */
    private SQRJob processLoadProgram(byte [] buf, String filename) throws ReportMartException {
        SQRJob job = null;
        File f = null;

        try {
            // Only the final name segment is kept, so the temporary file always lands inside the
            // new temporary directory; an empty name, "." or ".." cannot name a file and is
            // rejected.
            String baseName = new File(filename).getName();
            if (baseName.length() == 0 || baseName.equals(".") || baseName.equals(".."))
                throw new ReportMartException("Unable to determine name for the program");

            // A fresh directory for each call lets the file keep the program's name, which becomes
            // the stored name, and makes it the directory that include and data files are resolved
            // against.
            f = new File(java.nio.file.Files.createTempDirectory("sqr").toFile(), baseName);
            BufferedOutputStream bStr = new BufferedOutputStream(new FileOutputStream(f), RM.BUFF_SIZE);
            // The stream is closed in finally so that the file handle is released even when the
            // write fails.
            try {
                bStr.write(buf);
                bStr.flush();
            } finally {
                bStr.close();
            }

            // Sets m_dir to the temporary directory and queues this file as the only program.
            selectSingleProgramToLoad(f, baseName);
            job = process(f);
        } catch (Exception e) {
            if (!(e instanceof ReportMartException))
                e = new ReportMartException(e);
            throw (ReportMartException)e;
        } finally {
            // The file is removed first and then its directory; removing the directory only
            // succeeds once it is empty.
            if (f != null) {
                f.delete();
                f.getParentFile().delete();
            }
        }

        return job;
    }

    private SQRSubService locateSQRSubService(String datasource, int sqrver) throws ReportMartException {
        SQRSubService subService = null;
        SQRSubService maxService = null;
        int maxVer = -1;
        // Lower-cased so that the prefix test below ignores case.
        datasource = datasource.toLowerCase();

        try{
            // Submit a "list all services" command to our session
            ResultVector vecSQRSubServices = (ResultVector)m_session.submit(new ListSQRSubServicesCommand());

            for (int i = 0; i < vecSQRSubServices.size(); i++) {
	            SQRSubService sqrss = (SQRSubService)vecSQRSubServices.elementAt(i);
	            // The given datasource must start with the service's datasource name, so
	            // "salesdb_prod" matches a service named "SalesDB".
	            if (datasource.startsWith(sqrss.getDataSource().getName().toLowerCase())) {
	                String version = sqrss.getSQREngine().getSQRVersion().getName();
	                // Keeps only the text after the last space of the engine version name and then
	                // drops the dots, so "Engine 8.2.1" becomes the integer 821 for comparison
	                // with sqrver.
	                version = version.substring(version.lastIndexOf(" ") + 1);
	                StringTokenizer st = new StringTokenizer(version, ".");
	                StringBuffer tmpbuf = new StringBuffer();
	                while (st.hasMoreTokens())
	                    tmpbuf.append(st.nextToken());

	                version = new String(tmpbuf);

                    // A version that is not numeric throws NumberFormatException, which the catch
                    // block below wraps.
                    int tmpVer = new Integer(version).intValue();
                    // An exact match ends the scan at once; otherwise the highest version not
                    // below sqrver is kept, so with 61 and 70 available and 60 requested, 70 is
                    // chosen.
                    if (tmpVer == sqrver) {
                        subService = sqrss; // subService matches datasource and version
                        break;
					} else if ((tmpVer >= sqrver) && (tmpVer > maxVer)) {
                        maxVer = tmpVer;
                        maxService = sqrss;
                    }
	            }
            }
            // The fallback is used only when no exact match was found.
            if (subService == null) {
                if (maxService != null)
                    subService = maxService;
                else
                    throw new ReportMartException("unable to locate an SQRSubService");
            }

        } catch (Exception e) {
            // Resets the exception's stack trace to this point before it is rethrown.
            e.fillInStackTrace();
            if (!(e instanceof ReportMartException))
                e = new ReportMartException(e);
            throw (ReportMartException)e;
        }

        return subService;
    }

    private SQRSubService findSQRSubService(String datasource, String dbtype, int sqrver) throws ReportMartException {
        SQRSubService subService = null;
        SQRSubService maxService = null;
        int maxVer = -1;
        datasource = datasource.toLowerCase();
        // Upper-cased so that it compares equal to the engine database type name, which is
        // upper-cased below.
        dbtype = dbtype.toUpperCase();

        try{
            ResultVector vecSQRSubServices = (ResultVector)m_session.submit(new ListSQRSubServicesCommand());

            for (int i = 0; i < vecSQRSubServices.size(); i++) {
	            SQRSubService sqrss = (SQRSubService)vecSQRSubServices.elementAt(i);
	            // Both the datasource prefix and the database type must match; the version choice
	            // that follows is the same as in locateSQRSubService.
	            if (datasource.startsWith(sqrss.getDataSource().getName().toLowerCase()) &&
                    sqrss.getSQREngine().getDBType().getName().toUpperCase().equals(dbtype)) {
	                String version = sqrss.getSQREngine().getSQRVersion().getName();
	                version = version.substring(version.lastIndexOf(" ") + 1);
	                StringTokenizer st = new StringTokenizer(version, ".");
	                StringBuffer tmpbuf = new StringBuffer();
	                while (st.hasMoreTokens())
	                    tmpbuf.append(st.nextToken());

	                version = new String(tmpbuf);

                    int tmpVer = new Integer(version).intValue();
                    if (tmpVer == sqrver) {
                        subService = sqrss; // subService matches datasource and version
                        break;
					} else if ((tmpVer >= sqrver) && (tmpVer > maxVer)) {
                        maxVer = tmpVer;
                        maxService = sqrss;
                    }
	            }
            }
            if (subService == null) {
                if (maxService != null)
                    subService = maxService;
                else
                    throw new ReportMartException("unable to locate an SQRSubService");
            }

        } catch (Exception e) {
            e.fillInStackTrace();
            if (!(e instanceof ReportMartException))
                e = new ReportMartException(e);
            throw (ReportMartException)e;
        }
        return subService;
    }

    /**
     * Set our custom properties
     */
    public void setCustomProperties (Properties props) {
        m_customProps = props;
    }


    /**
     * Enable or disable generating HTML table of contents
     */
    public void setHTMLToc(boolean value) {
        // Each option setter below first creates a descriptor bound to the session if none was
        // supplied, so options can be set on a loader that was built with a null descriptor.
        if (m_descriptor == null)
            m_descriptor = new SQRProgramDescriptor(m_session);
        m_descriptor.setHTMLToc(value);
    }

    /**
     * Enable or disable replacing existing .sqr program
     */
    public void setReplace(boolean value){
        if (m_descriptor == null)
            m_descriptor = new SQRProgramDescriptor(m_session);
        m_descriptor.setReplaceable(value);
    }

    /**
     * Define username and password
     */
    public void setUsername(String value){
        if (m_descriptor == null)
            m_descriptor = new SQRProgramDescriptor(m_session);
        m_descriptor.setUsername(value);
    }

    public void setPassword(String value){
        if (m_descriptor == null)
            m_descriptor = new SQRProgramDescriptor(m_session);

        try {
            // The value is passed through decrypt twice; any failure is swallowed, and whatever
            // value was reached at that point, raw or decrypted once, is stored.
            value = new Obfuscator().decrypt(value);
            value = new Obfuscator().decrypt(value); // the value is decrypted twice
        } catch (Throwable e) {
        }
        m_descriptor.setPassword(value);
    }

    /**
     * Set the appropriate SQRSubService object
     */
    public void setSQRSubService(SQRSubService subService) {
	    m_SQRSubService = subService;
    }

    /*
     * Set engine version
     */
    public void setSQRVersion(int version) throws ReportMartException {
        if (m_descriptor == null)
            m_descriptor = new SQRProgramDescriptor(m_session);
        m_descriptor.setSQRVersion(version);
    }

    /**
     * Enable or disable rerun option
     */
    public void setRerun(boolean value) {
        if (m_descriptor == null)
            m_descriptor = new SQRProgramDescriptor(m_session);
        m_descriptor.setRerun(value);
    }

    /**
     * Enable or disable compile step
     */
	public void setCompile(boolean value) {
        if (m_descriptor == null)
            m_descriptor = new SQRProgramDescriptor(m_session);
        m_descriptor.setCompile(value);
    }

    /**
     * Enable of disable default keyword ( program name )
     */
	public void setDefaultKeywords(boolean value) {
        if (m_descriptor == null)
            m_descriptor = new SQRProgramDescriptor(m_session);
        m_descriptor.setDefaultKeywords(value);
    }

    /**
     * Set the keyword strings
     */
    public void setKeywords(String [] keywords) {
        if (m_descriptor == null)
            m_descriptor = new SQRProgramDescriptor(m_session);
        m_descriptor.setKeywords(keywords);
    }

	public void setDescription(String value) {
        if (m_descriptor == null)
            m_descriptor = new SQRProgramDescriptor(m_session);
        m_descriptor.setDescription(value);
    }

    /**
     * Enable or disable browsable
     */
	public void setBrowsable(boolean value) {
        if (m_descriptor == null)
            m_descriptor = new SQRProgramDescriptor(m_session);
        m_descriptor.setBrowsable(value);
    }

    /**
     * Set command-line flags
     */
	public void setCmdLineFlags(String value) {
        if (m_descriptor == null)
            m_descriptor = new SQRProgramDescriptor(m_session);
        m_descriptor.setCommandLineOptions(value);
    }

    /**
     * Set INI file to use default name (sqr.ini)
     */
    public void setIniFileToLoad() {
        setIniFileToLoad(null);
    }

    public void setIniFileToLoad(String filename) {
        if (m_descriptor == null)
            m_descriptor = new SQRProgramDescriptor(m_session);
        // A null name selects "sqr.ini"; storeOrReplaceDataContainer never stores a file with that
        // name, so the name is only recorded on the job.
        m_descriptor.setSQRIni(filename == null ? "sqr.ini" : filename);
    }

    /// Add pre-loaded include file (mainly handle case where loading program from byte stream)
    public void addIncludeFile(DataObject objectToInclude) {
        // Keyed by object name; loadIncludeFiles checks this map before it reads from disk, so a
        // preloaded object takes the place of a same-named file in m_dir.
        if (objectToInclude != null)
            m_includeFilesLoaded.put(objectToInclude.getName(), objectToInclude);
    }

    void addParameters(Vector parms, BaseParameter[] toAdd) {
        if (toAdd == null || toAdd.length == 0)
            return;
        // When the program is being replaced and the replaceable option is set, process sets this
        // flag so that the new parameters replace the existing list rather than being appended to
        // it.
        if (m_descriptor.getReplaceParms())
            parms.removeAllElements();
        for (int i = 0 ; i < toAdd.length ; i++) {
            String name = toAdd[i].getName();
            parms.addElement(toAdd[i]);
        }
    }

    public void addCompileTimeParameters(BaseParameter[] toAdd) {
        addParameters(this.m_askParams, toAdd);
    }

    public void addRunTimeParameter(BaseParameter[] toAdd) {
        addParameters(this.m_runTimeParams, toAdd);
    }

    public void addIncludeFile(String filename) {
        // only add include file if not already in list..
        for (int i = 0; i < m_includeFilesToLoad.size(); i++) {
            if (((String) m_includeFilesToLoad.elementAt(i)).equals(filename))
                return;
        }

        m_includeFilesToLoad.addElement(filename);
    }

    public void addIncludeFiles(String [] includeFiles) {
        for (int i = 0; i < includeFiles.length; i++)
            addIncludeFile(includeFiles[i]);
    }

    public void clearIncludeFileToLoad() {
        // Clears only the queue of names, not the resolved objects in m_includeFiles.
        m_includeFilesToLoad.removeAllElements();
    }

    public void clearIncludeFile() {
        // Clears the resolved include objects that updateProgramProperties attaches to the job.
        m_includeFiles.removeAllElements();
    }

    public void addDataFileToLoad(String filename) {

        // only add data file if not already in list..
        for (int i = 0;i < m_dataFilesToLoad.size();i++) {
            if (((String) m_dataFilesToLoad.elementAt(i)).equals(filename))
                return;
        }

        m_dataFilesToLoad.addElement(filename);
    }

    public void addDataFilesToLoad(String[] filenames) {
        for (int i = 0; i < filenames.length; i++)
            addDataFileToLoad(filenames[i]);
    }

    public void addDataFilesToLoad(Vector filenames) {
        for (int i = 0; i < filenames.size(); i++) {
            addDataFileToLoad((String) (filenames.elementAt(i)));
        }
    }

    public void clearDataFileToLoad() {
        m_dataFilesToLoad.removeAllElements();
    }

    public void clearDataFile() {
        m_dataFiles.removeAllElements();
    }

    public void removeAllKeywords() {
        // These keywords are applied in updateProgramProperties, and only when the list is
        // non-empty.
        m_keyWords.removeAllElements();
    }

    public SQRJob process(File fileToProcess) throws ReportMartException {

        // while we still new programs to load
        while (nextSQRProgram()) {
            /* Use the analyzer to get the lists of include, data and output files */

            m_analyzer = new SQRAnalyzer(m_session);
            // The analyzer reads the source from m_dir and m_name, which were set by the select
            // methods and nextSQRProgram.
            m_analyzer.doSQRAnalysis(new File(m_dir, m_name));
            m_includeFilesToLoad = m_analyzer.getIncludeFiles();
            m_outputFiles  = m_analyzer.getOutputFiles();
            // Input files found by the analyzer are appended to a queue that already holds the
            // descriptor's extra files, with duplicates skipped.
            addDataFilesToLoad(m_analyzer.getInputFiles());

            // now obtain runtime params and askparams
		    m_descriptor.setReplaceParms(programExistsInReportMart() && m_descriptor.getReplaceable());

            // Parameters given in the descriptor take precedence over those the analyzer found in
            // the source.
            if (m_descriptor.getJobParameters() != null && m_descriptor.getJobParameters().length != 0) {
                m_runTimeParams = new Vector();
			    addRunTimeParameter(m_descriptor.getJobParameters());
            } else {
                m_runTimeParams = m_analyzer.getInputParams();
            }

			if (m_descriptor.getAskParameters() != null && m_descriptor.getAskParameters().length != 0) {
                m_askParams = new Vector();
			    addCompileTimeParameters(m_descriptor.getAskParameters());
            } else {
                m_askParams = m_analyzer.getAskParams();
            }

            try {
                // A false result means the program could not be created, so compile and keywords
                // are skipped and the loop moves to the next name.
                if (!addSQRProgram(m_analyzer.isSecure()))
                    continue;
                if (m_descriptor.getCompile())
                    m_SQRJob.compile(m_askParams, m_descriptor.getRuntimeFlags(), m_descriptor.getUsername(), m_descriptor.getPassword());

                String[] keywords = m_descriptor.getKeywords();
                // The job name is put first, so descriptor keywords ["sales","q3"] become
                // [name,"sales","q3"]; with no descriptor keywords the list is just the name.
                if (m_descriptor.getDefaultKeywords()) {
                    String name = m_SQRJob.getName();
                    if (keywords == null) {
                        keywords = new String[1];
                        keywords[0] = name;
                    } else {
                        String [] kwords = keywords;
                        keywords = new String[kwords.length + 1];
                        keywords[0] = name;
                        System.arraycopy(kwords, 0, keywords, 1, kwords.length);
                    }
                }
                // Passes null when the descriptor has no keywords and default keywords are off.
                m_SQRJob.setKeywords(keywords);
            } catch (ReportMartException e) {
                throw e;
            }
        }

        // Null when the last program could not be created, because nextSQRProgram cleared the job
        // before that attempt.
        return m_SQRJob;
    }

    private boolean addSQRProgram(boolean secure) throws ReportMartException {
        // load all include files
        loadIncludeFiles();

        // load all data files
        loadDataFiles();

        // now populate in output definitions
        buildOutputDefs();

        // if program exists and we have replace.. then attempt to replace program
        if (programExistsInReportMart() && m_descriptor.getReplaceable()) {
            // A failure here throws instead of returning false, so it ends the whole load.
            m_success = replaceSQRProgram();
        } else {
            // otherwise, attemt to load the program
            m_success = loadSQRProgram(secure);
        }

        // if previous operations were successful..
        if (m_success) {
            // update the properties of the program object.
            updateProgramProperties(secure);

            // Only the file name is recorded on the job here; m_iniFile is attached separately in
            // updateProgramProperties.
            if (m_descriptor.getSQRIni() != null)
                m_SQRJob.setINIFile(m_descriptor.getSQRIni());
        }

        return m_success;
    }

    /**
     * loads the next program in the list of programs to be added to ReportMart,
     * Programs that are loaded in from this directory each can have their own
     * private data such as include and data files.
     *
     * returns true when there is a new program, when all programs have run
     * through process, this function will return false
     *
     */
    public boolean nextSQRProgram() {

        // An empty stack ends the loop in process.
        if (m_programsToLoad.empty())
            return false;

        // extract next program name from stack
        m_name = (String) m_programsToLoad.pop();

        // Reset happens after the pop so that the name survives, then the extra files are queued
        // again for this program.
        clearCurrentSQRPrivateData();
        String[] extra = m_descriptor.getExtraFiles();
        if (extra != null && extra.length > 0)
            addDataFilesToLoad(extra);

        return true;
	}

    private void selectSingleProgramToLoad(File dir, String filename) {
        // The parent of the canonical path becomes the lookup directory, so "/home/r/a.sqr" gives
        // "/home/r"; if the path cannot be resolved, m_dir keeps its earlier value.
        try {       // remember directory where we will need to look for data and include files too
            String path = dir.getCanonicalPath();
            m_dir = path.substring(0,path.lastIndexOf(File.separator));
        } catch (Exception e) {
		    // do nothing
        }
        // only want to load in a single program
        m_programsToLoad.removeAllElements();
        // Pushes the file's own name after emptying the stack, so exactly one program is
        // processed.
        m_programsToLoad.push(dir.getName());
    }

    /**
     * Select our potential programs to load
     */
    private void selectProgramsToLoad(File dir) {
        // store value of current directory in a member variable
        m_dir = dir.getPath();

        // list all files that match current filter (.sqr)
        String[] programsToLoad = dir.list(this);

        // add program names to our stack
        for (int i = 0;i < programsToLoad.length;i++)
            m_programsToLoad.push(programsToLoad[i]);
	}

    /**
     * Implementation of the FilenameFilter accept method,
     * accepts readable .sqr files
     */
	@Override
	public boolean accept(File dir, String name) {
        // make sure filename is long enough to have a .sqr
		if (name.length() > 4) {
            // if filename ends with .sqr then we have a possible candidate
            if (name.substring(name.length() - 4).equalsIgnoreCase(".sqr")) {
                // Names longer than four characters ending in ".sqr" in any case, such as
                // "REPORT.SQR", are accepted only if readable; a bare ".sqr" is rejected by the
                // length test.
                if ((new File(dir, name)).canRead())
                    return true;
            }
        }

        return false;
	}



	//------------------------------------------------------------- end accept

    private boolean programExistsInReportMart() {

        // A reload job in the descriptor is always treated as an existing program and skips the
        // name lookup.
        if (m_descriptor.getReloadJob() != null)
            return true;

        // if we do not already have a cache of the .sqrs in ReportMart..
        if (m_existingSQRFiles == null) // then go and create it.
            selectExistingSQRFiles();

        // for each .sqr in cache
        for (int i = 0; i < m_existingSQRFiles.size(); i++) {
			// get our reference to object
            Container sqrToCheck = (Container)m_existingSQRFiles.elementAt(i);
            // Drops the last four characters when ".sqr" appears in the name, so "sales.sqr" is
            // compared as "sales", without regard to case.
            String tmpstr = (m_name.indexOf(".sqr") != -1 ? m_name.substring(0, m_name.length() - /*".sqr"*/ 4) : m_name);
            // if the .sqr in ReportMart has the same name as the .sqr we are looking for..
            if (sqrToCheck.getName().equalsIgnoreCase(tmpstr)) {
                // then this .sqr in ReportMart does in fact exist! so remember our ref
                // to it and return true
                m_existingSQRProg = sqrToCheck;
                // Called twice per program, from process and from addSQRProgram, and the cache
                // keeps the second call cheap.
                return true;
            }
		}

        return false;
    }

    private Vector doesFileExistAnywhereInReportMartXXX(String filetosearchfor){
	    String opname = "GetCurrentFolderCommand";
        m_existingQueryResults = new Vector();
        m_existingQueryResultNames = new Vector();
        try {
            // The current folder is saved because the query runs from the root folder, and it is
            // set back once the results are read.
            Folder previousFolder = (Folder)m_session.submit(new GetCurrentFolderCommand());
            opname = "GetFolderByPathCommand";
            Folder rootFolder = (Folder)m_session.submit(new GetFolderByPathCommand("/"));
            opname = "SetFolderCommand";
            m_session.submit(new SetFolderCommand(rootFolder));
            com.garsaza.transformer.Query q = new com.garsaza.transformer.Query();
            q.setName(filetosearchfor);
            q.setBrowsable(false);
            q.setClientFilename(true);
            q.setMaxVersions(-1);
            q.setResolveLinks(true);
            opname = "QueryMiniContainersCommand";
            ResultVector rv = (ResultVector)m_session.submit(new QueryMiniContainersCommand(q));
            opname = "GetContainerPathNameCommand";
            ResultVector rv2 = (ResultVector)m_session.submit(new GetContainerPathNameCommand(rv));
            ContainerPathName ident = null;
            for(int i = 0; i < rv2.size(); i++) {
                ident = (ContainerPathName)rv2.elementAt(i);
                String fullname = ident.getFullPathName();
                // Keeps only full paths that end with the searched name and are longer than it, so
                // a path equal to the bare name is skipped.
                if (fullname.length() > filetosearchfor.length() &&
                    fullname.substring(fullname.length() - filetosearchfor.length()).equals(filetosearchfor)) {
                    m_existingQueryResults.addElement(ident);
                    m_existingQueryResultNames.addElement(fullname);
                }
            }
            opname = "SetFolderCommand";
            previousFolder = (Folder)m_session.submit(new SetFolderCommand(previousFolder));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return m_existingQueryResultNames;
    }

    /////////////////////////////////////////////////////////////////////////////
    // remember data or include file into memory
    /////////////////////////////////////////////////////////////////////////////
    private void useReportMartObjectXX(boolean inFile, String sobj) {
        // A name with no recorded match returns null and nothing is added.
        DataContainer RMDataContainer = lookupReportMartObjectXX(sobj);
        if (RMDataContainer == null) return;

	    if (inFile == true)
            m_includeFiles.addElement(RMDataContainer);
	    else
	        m_dataFiles.addElement(RMDataContainer);
    }

    /////////////////////////////////////////////////////////////////////////////
    // lookup and return (recorded) ReportMart datacontainer
    /////////////////////////////////////////////////////////////////////////////
    private DataContainer lookupReportMartObjectXX(String sobj) {
        Object objid;
        DataContainer RMDataContainer = null;
        try {
            for (int i = 0; i < m_existingQueryResultNames.size(); i++) {
                // Names and results are parallel vectors, so index i gives the path record whose
                // identifier is used to fetch the container.
                if (((String) m_existingQueryResultNames.elementAt(i)).equals(sobj)) {
                    objid = ((ContainerPathName) m_existingQueryResults.elementAt(i)).getIdentifier();
                    RMDataContainer = (DataContainer)m_session.submit(new GetContainerCommand(objid.toString()));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            RMDataContainer = null;
        }
        return RMDataContainer;
    }

    /**
     * Load our include files
     */
    private void loadIncludeFiles() {
        // register the pre-loaded include files
        DataObject[] preloadedIncludeFiles = m_descriptor.getIncludeFiles();
        // Preloaded includes go into both the name map and this program's include list.
        for (int i = 0; i < preloadedIncludeFiles.length; i++) {
            addIncludeFile(preloadedIncludeFiles[i]);
            // ok now add it to our vector of include files that need to be
            // added into sqr program object
            m_includeFiles.addElement(preloadedIncludeFiles[i]);
        }

            try {
                ObjectType type;
                String fileToFind;

                for (int i = 0; i < m_includeFilesToLoad.size(); i++) {
                    fileToFind =  (String) m_includeFilesToLoad.elementAt(i);

                    // A cached object skips the disk read and the store step.
                    Object loaded = m_includeFilesLoaded.get(fileToFind);
                    if (loaded == null) {
                        type = ObjectType.getSQRInclude(m_session);

                        // insert into cabinet
                        File sourceFile = new File(m_dir, fileToFind);
                        // A missing or unreadable include is reported on standard error and
                        // skipped; the remaining includes are still processed.
                        if (!sourceFile.exists() || !sourceFile.canRead()) {
                            System.err.println("Unable to locate or read include file '" + fileToFind  + "'. This file will not be loaded");
                            fileToFind = null;
                            continue;
                        }
                        // Stored with the metadata-changed flag false, unlike data files.
                        DataObject includedDoc = storeOrReplaceDataContainer(fileToFind, type, sourceFile, false);
                        if (includedDoc != null) {
                            // attach include file document to be used as an include file by the sqr program
                            m_includeFiles.addElement(includedDoc);
                            m_includeFilesLoaded.put(fileToFind, includedDoc);
                        }
                    } else if (!m_includeFiles.contains(loaded)) {
                        m_includeFiles.addElement(loaded);
                    }
                }
            } catch (Exception e) {
                // Any exception stops the remaining includes but does not fail the load.
                e.printStackTrace();
            }
	}

    /**
     * Load our data files
     */
    private void loadDataFiles() {
        ObjectType metaData;
        String fileNameExtension;
        try {
		    for (int i = 0; i < m_dataFilesToLoad.size(); i++) {

				String toloadnow = (String)m_dataFilesToLoad.elementAt(i);
                fileNameExtension = getFileNameExtension(toloadnow);

                if (fileNameExtension != null) {

		            // Types are chosen by upper-cased extension: HTM and HTML map to HTML, DAT and
		            // extensionless files to binary, and any other extension, such as "rates.csv"
		            // giving CSV, is looked up by extension.
		            if (fileNameExtension.equals("HTM") || fileNameExtension.equals("HTML"))
					    metaData = ObjectType.getHTML(m_session);
				    else if (fileNameExtension.equals("DAT"))
					    metaData = ObjectType.getBinaryFile(m_session);
                    else
			    	metaData = FindOrAddMetaTypeInReportMart(fileNameExtension);
                } else {
					metaData = ObjectType.getBinaryFile(m_session);
                }

                    File sourceFile = new File(m_dir, toloadnow);
                    // A missing or unreadable data file is skipped with no message.
                    if (sourceFile.canRead()) { // if file exists and we can read it..
                        DataObject underSetPoster = storeOrReplaceDataContainer(toloadnow, metaData, sourceFile, true);
                        // attach the loaded data file to the job
                        if (underSetPoster != null)
                            m_dataFiles.addElement(underSetPoster);
                    }
                }
        } catch (Exception e) {
            // An exception stops the remaining data files but does not fail the load.
            e.printStackTrace();
        }
	}

	private void buildOutputDefs() {
	    for (int i = 0; i < m_outputFiles.size(); i++) {
			String toloadnow = (String)m_outputFiles.elementAt(i);
            // Only names starting with a single quote are used; the first and last characters are
            // removed, so "'out.csv'" yields the extension CSV and the comparison string ".CSV".
            if (toloadnow.charAt(0) == '\'') {
                String fileNameExtension = getFileNameExtension(toloadnow.substring(1, toloadnow.length() - 1));

                if (fileNameExtension == null)
                    continue;

                TailExpression te = new TailExpression();
                te.setCaseSensitivity(true);
                te.setComparisonString("."+fileNameExtension);
                try {
                    // A failed type lookup is printed and that output name is skipped.
                    te.setMetaType(FindOrAddMetaTypeInReportMart(fileNameExtension).getMetaType());
                    m_outputDefs.addElement(te);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
	}

	/**
     * Replace is our current program in ReportMart
     */
	private boolean replaceSQRProgram() throws ReportMartException {
	    boolean success = false;
        String opname="GetContainerByStringCommand";
        try {
                // A reload job from the descriptor takes precedence; otherwise the job is fetched
                // by the identifier of the program found in programExistsInReportMart.
                m_SQRJob = (SQRJobImpl)m_descriptor.getReloadJob();

                String ObjectUIDByFilename = null;
                if (m_SQRJob == null) {
                    ObjectUIDByFilename = m_existingSQRProg.getIdentifier().toString();
                    m_SQRJob = (SQRJobImpl)m_session.getRepository().getObjectByID(new ObjectID(ObjectUIDByFilename));
                } else {
                    ObjectUIDByFilename = m_SQRJob.getFullContainer().getIdentifier().toString();
                }

                User user = m_session.getUser();
                // A user who is not a superuser may not replace a secure program owned by someone
                // else; the SEC_012 exception is caught below and rethrown inside REP_016.
                if (!user.isSuperUser())
                    if (m_SQRJob.isSecure() && !m_SQRJob.getOwner().getName().equals(user.getName()))
                        throw new ReportMartException("SEC_012");

				// The new source file becomes the data of the first container version, and the
				// version properties are marked as changed.
				SQRProgramVersion vSQRVer = (SQRProgramVersion)(Object)m_SQRJob.__getContainerVersion()[0];
				vSQRVer.setData(new File(m_dir, m_name));
				m_SQRJob.setVersionPropsChanged();

                m_loadedAnyPrograms = true;
                success = true;

        } catch (Exception e) {
            // Every failure in this method, including the security check, leaves as REP_016
            // carrying opname and the cause.
            throw new ReportMartException("REP_016", new Object[] {opname, e});
        }
        return success;
    }

    /**
     * Load current sqr file into cabinet
     */
    private boolean loadSQRProgram(boolean secure) {
        SQRProgram sqrProgram = null;

        try {
            // The stored name is the file name without its last four characters when ".sqr"
            // appears in it.
            String sqlname = (m_name.indexOf(".sqr") != -1 ? m_name.substring(0, m_name.length() - 4) : m_name);
            CreateSQRProgramCommand FirstFileCommand = new CreateSQRProgramCommand(sqlname, m_SQRSubService, new File(m_dir,m_name));
            // Secure mode comes from the analyzer's result for this source.
            FirstFileCommand.setSecureMode(secure);
            sqrProgram = (SQRProgram)m_session.submit(FirstFileCommand);
            String theSQRProgramUID = sqrProgram.getIdentifier().toString();

            // The created program is fetched again by its identifier so that it can be handled as
            // a job.
            m_SQRJob = (SQRJobImpl)m_session.getRepository().getObjectByID(new ObjectID(theSQRProgramUID));
            m_loadedAnyPrograms = true;
            m_loadedAnyFiles = true;
            return true;
        } catch (Exception e) {
			// Failures are printed and reported as false, so process skips this program and goes
			// on to the next.
			e.printStackTrace();
            return false;
        }

    }

    private boolean updateProgramProperties(boolean secure) throws ReportMartException {
        DataObject vTmpFiles[];

        int i = 0;

        // add include files to program
        vTmpFiles = new DataObject[m_includeFiles.size()];
        m_includeFiles.copyInto(vTmpFiles);
        m_SQRJob.setIncludeFiles(vTmpFiles);

        // add  data files to program
        DataObject[] preloadedDataFiles = m_descriptor.getPreloadedExtraFiles();
        // Preloaded extra files from the descriptor are appended to the data files stored earlier
        // for this program.
        for (i = 0; i < preloadedDataFiles.length; i++) {
            m_dataFiles.addElement(preloadedDataFiles[i]);
        }

        vTmpFiles = new DataObject[m_dataFiles.size()];
        m_dataFiles.copyInto(vTmpFiles);

        m_SQRJob.setDataFiles(vTmpFiles);

        // add spf files
	    m_SQRJob.setSPFFiles(m_descriptor.getSPFFiles());

		try {
			// For secure programs the descriptor is changed before its output flags are copied
			// below, so only HTML output with a table of contents remains, and non-superusers
			// become the owner.
			if (secure) {
				if (!m_session.getUser().isSuperUser())
					m_descriptor.setUser(m_session.getUser());
				m_descriptor.setHTMLToc(true);
				m_descriptor.setHTMLOutput(true);
				m_descriptor.setBQDOutput(false);
				m_descriptor.setCSVOutput(false);
				m_descriptor.setHPOutput(false);
				m_descriptor.setLPOutput(false);
				m_descriptor.setPDFOutput(false);
				m_descriptor.setPSOutput(false);
			}
            m_SQRJob.setExceptionsEnabled(m_descriptor.getExceptionsEnabled());
            m_SQRJob.setExceptionText(m_descriptor.getExceptionText());

            m_SQRJob.setOwner(m_descriptor.getUser());
            m_SQRJob.setGroup(m_descriptor.getGroup());
        } catch (ReportMartException e) { throw e; }

        m_SQRJob.setShowDefaultsPrompt(m_descriptor.getShowDefaultsPrompt());
        m_SQRJob.setShowParameterLists(m_descriptor.getShowParameterLists());

        // get our ask parameters  and add them to program
        if (m_askParams != null) {
            AskParameter[] askParms = new AskParameter[m_askParams.size()];
            for (i = 0; i < m_askParams.size(); i++) {
                askParms[i] = (AskParameter) m_askParams.elementAt(i);
            }

            try {
                m_SQRJob.setAskParameters(askParms);
            } catch (ReportMartException e) {
                throw e;
            }
        }


        // get our run time parameters and add them to program
        try {
            if (m_runTimeParams != null) {
                JobParameter[] runParms = new JobParameter[m_runTimeParams.size()];
                for (i = 0; i < runParms.length; i++) {
                    runParms[i] = (JobParameter) m_runTimeParams.elementAt(i);
                }
                m_SQRJob.setRuntimeParameters(runParms);
            }
        } catch (ReportMartException e) {
            throw e;
        }

        // ok now set our lifespan
        try {
            // A life span of zero leaves both the life span and auto-delete unset.
            if (m_descriptor.getLifespan() != 0) {
	            m_SQRJob.setOutputLifeSpan(m_descriptor.getLifespan());
                m_SQRJob.setOutputAutoDelete(m_descriptor.getOutputAutoDelete());
            }

            String outflags = m_descriptor.getCommandLineOptions();
            // Secure programs get the descriptor's bursting flag unless "-burst" already appears
            // in any case, so "-XP" becomes "-XP " followed by the flag.
            if (secure) {
	    		if (outflags == null)
					outflags = m_descriptor.getSecureBurstingFlag();
				else if (outflags.toLowerCase().indexOf("-burst") == -1)
					outflags += " " + m_descriptor.getSecureBurstingFlag();
            }
            if (outflags != null)
				m_SQRJob.setCommandLineOptions(outflags);
            if (m_descriptor.getRuntimeFlags() != null)
				m_SQRJob.setFlags(m_descriptor.getRuntimeFlags());
        } catch (ReportMartException e) { throw e; }

        // add job description
        try {
            if (m_descriptor.getDescription() != null && m_descriptor.getDescription().trim().length() > 0)
                m_SQRJob.setDescription(m_descriptor.getDescription().trim());

            // add any keywords that we may have..
            if (m_keyWords.size() > 0) {
                String[] arKeyWords = new String[m_keyWords.size()];
                for (i = 0; i < m_keyWords.size(); i++)
                    arKeyWords[i] = (String) m_keyWords.elementAt(i);
                m_SQRJob.setKeywords(arKeyWords);
            }
        } catch (ReportMartException e) { throw e; }

        // set sqr version's ini if provided
        SQRProgramVersion vSQRVer = (SQRProgramVersion)(Object)m_SQRJob.__getContainerVersion()[0];
        if (m_iniFile != null)
            vSQRVer.setINIFile(m_iniFile);
        vSQRVer.setRerun(m_descriptor.getRerun());

        // update the database and output properties

        try {
	        if (m_descriptor.getUsername() != null)
		        m_SQRJob.setDBUserName(m_descriptor.getUsername());
	        if (m_descriptor.getPassword() != null)
		        m_SQRJob.setDBPassword(m_descriptor.getPassword());
            m_SQRJob.setBrowsable(m_descriptor.getBrowsable());
	        m_SQRJob.setBQDOutput(m_descriptor.getBQDOutput());
	        m_SQRJob.setCSVOutput(m_descriptor.getCSVOutput());
            m_SQRJob.setHPOutput(m_descriptor.getHPOutput());
            // HTML output is set on whatever the descriptor says.
            m_SQRJob.setHTMLOutput(true);
	        m_SQRJob.setHTMLtoc(m_descriptor.getHTMLToc());
	        m_SQRJob.setLPOutput(m_descriptor.getLPOutput());
	        m_SQRJob.setPDFOutput(m_descriptor.getPDFOutput());
	        m_SQRJob.setPSOutput(m_descriptor.getPSOutput());
			m_SQRJob.setDBInfoRequired(m_descriptor.isDBInfoRequired());

        } catch (ReportMartException e) { throw e; }
        try {
   		    m_SQRJob.setCustomForm(m_descriptor.getCustomParameterForm());
        } catch (Exception e) {
			throw new ReportMartException(e);
        }

        try {
            // Called last so that it follows every setter above; any failure is wrapped.
            m_SQRJob.update();
        } catch (Exception e) { throw new ReportMartException(e);}

        return true;
    }

    /**
     * private implementation
     */
    private void clearCurrentSQRPrivateData() {
        // Resets only the per-program lists, the job and the success flag; the include queue, the
        // include cache, the parameter lists and m_existingSQRProg are left as they are.
        m_includeFiles = new Vector();
        m_dataFiles = new Vector();
        m_dataFilesToLoad = new Vector();
        m_outputDefs = new Vector();
        m_SQRJob = null;
        m_success = false;
    }

    /**
     * Cache all files of type sqr program within ReportMart
     */
    private void selectExistingSQRFiles() {
        // create our cache vector
    	m_existingSQRFiles = new Vector();

        // need to retrieve all sqr program containers in cabinet
        ResultVector rv;
        try {
        	// Queries every stored program of the .sqr program type, across all versions.
        	ObjectType type = ObjectType.getSQRProgram(m_session);
        	com.garsaza.transformer.Query pquery = new com.garsaza.transformer.Query();
        	pquery.setMetaType(type.getMetaType());
        	pquery.setMaxVersions(-1);
            pquery.setClientFilename(true);
            pquery.setResolveLinks(true);
            rv = (ResultVector)m_session.submit(new QueryMiniContainersCommand(pquery));

            // iterate through all .sqr files found, add into our cache
			for(int i=0;i<rv.size();i++)
			    m_existingSQRFiles.addElement(rv.elementAt(i));
        } catch (Exception e) {
            // bad scenario - we cannot look up .sqr files for some reason
		    m_existingSQRFiles = null;
		    // The cache is reset to null so that a later call retries; the failure leaves as an
		    // unchecked exception, which processLoadProgram wraps.
		    throw new RuntimeException(new ReportMartException("REP_016", new Object[] {"QueryMiniContainersCommand",e}));
        }
	}

    private String getFileNameExtension(String in) {
        // Uses the last dot, so "a.b.txt" gives "TXT", "file." gives an empty string, and a name
        // with no dot gives null.
        int i = in.lastIndexOf(".");
            if (i == -1)
                return null;
        return in.substring(i+1).toUpperCase();
    }

    public static boolean isFullPath(String in) {
		// True when the name contains '/', ':', '\' or ']' anywhere, so "dir/a.sqr" is true and
		// "a.sqr" is false.
		int slash = in.indexOf("/");
		if (slash>=0 && slash < in.length())
			return true;
		slash = in.indexOf(":");
		if (slash>=0 && slash < in.length())
			return true;
		slash = in.indexOf("\\");
		if (slash>=0 && slash < in.length())
			return true;
		slash = in.indexOf("]");
		if (slash>=0 && slash < in.length())
			return true;

		return false;
    }

    /**
     * private implementation
     */
    private ObjectType FindOrAddMetaTypeInReportMart(String extension) throws ReportMartException {
	    ObjectType type = null;
		// Quote characters are removed before the lookup, so "csv'" becomes "csv".
		if (extension.lastIndexOf("'") != -1)
			extension = extension.replace('\'',' ').trim();
	    try {
	        // Only looks up a type and takes the first match; a failed lookup returns null.
	        type = ObjectType.getFromExtension(m_session,extension)[0];
        } catch (Exception e) {
            return null;
        }
        return type;
    }

    private DataObject storeOrReplaceDataContainer(String name, ObjectType metatype, File f, boolean mdChanged) {
        DataObject RMDataContainer = null;
        // The flag is reset for each file, so it reflects only the most recent store.
        m_loadedAnyFiles = false;

        // A file named sqr.ini in any case is never stored and yields null.
        if (name.equalsIgnoreCase("sqr.ini"))
            return null;

        try {
            // An existing object with this path and type has its contents replaced; any failure
            // here, a missing object included, falls through to creating a new object.
            RMDataContainer = (DataObject)m_session.getRepository().getObjectByPathAndType(name, metatype);
            RMDataContainer.replaceContentsFromFile(f.getCanonicalPath());
            m_loadedAnyFiles = true;
        } catch (Exception searchIgnored) {
            try {
                String str = f.getCanonicalPath();
                // Creation failures are printed and null is returned, and callers then leave the
                // file off the job.
                RMDataContainer = m_session.getRepository().loadDataObject(null, name, metatype, str, mdChanged, null);
                m_loadedAnyFiles = true;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        return RMDataContainer;
    }


}
