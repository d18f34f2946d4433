/*
 * Wraps a job container, either created through the session or fetched from it, and exposes its
 * program version (runtime parameter definition, cycles) and its job version
 * (section-to-connectivity mapping, actions, calendar, pregeneration settings) through getters and
 * setters. Setters only change the in-memory container and raise one of two base-class flags, one
 * for container properties and one for version properties. update() later submits the modified
 * program and job versions before the base class saves the rest. Creation runs in a fixed order:
 * find the product, create the program and its first version, create the job, write the section
 * mapping, persist, then load runtime parameters from the document's limits through the BQService.
 * Running a job switches the session's active category to the job's parent, points static HTML
 * outputs at that folder, submits a run command and checks the returned status.
 */
package com.garsaza.rm;

import com.brio.one.common.Uuid;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.bqservice.BQService;
import com.brio.one.services.bqservice.info.DataTypeEnum;
import com.brio.one.services.bqservice.info.JobStatusTypeEnum;
import com.brio.one.services.bqservice.info.LimitValueTypeEnum;
import com.brio.one.services.bqservice.info.OLAPCalcTypeEnum;
import com.brio.one.services.bqservice.info.OLAPMemberSelection;
import com.brio.one.services.bqservice.info.OLAPQueryLimitValue;
import com.brio.one.services.bqservice.info.OLAPQueryVariableLimit;
import com.brio.one.services.bqservice.info.OLAPSelectedMember;
import com.brio.one.services.bqservice.info.OLAPSlicer;
import com.brio.one.services.bqservice.info.OLAPSlicerContainer;
import com.brio.one.services.bqservice.info.QueryVariableLimit;
import com.brio.one.services.bqservice.info.SectionAttributes;
import com.brio.one.services.bqservice.info.StoredProcInfo;
import com.brio.one.services.bqservice.info.StoredProcParam;
import com.garsaza.transformer.Attribute;
import com.garsaza.transformer.BQParam;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.BrioQueryJob;
import com.garsaza.transformer.BrioQueryJobVersion;
import com.garsaza.transformer.BrioQuerySectionList;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.CreateBrioQueryJobCommand;
import com.garsaza.transformer.CreateProgramCommand;
import com.garsaza.transformer.DataType;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetMiniContainerByVersionNumberCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.InterfaceDefinition;
import com.garsaza.transformer.JobActionList;
import com.garsaza.transformer.JobCycleList;
import com.garsaza.transformer.ListProductsCommand;
import com.garsaza.transformer.MemberSelectorParam;
import com.garsaza.transformer.MemberSelectorValue;
import com.garsaza.transformer.MemberSelectorValueList;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MiniBrioQueryJob;
import com.garsaza.transformer.MiniBrioQueryJobVersion;
import com.garsaza.transformer.MiniBrioQueryOutputCollection;
import com.garsaza.transformer.MiniContainerVector;
import com.garsaza.transformer.ModifyVersionCommand;
import com.garsaza.transformer.OLAPLimitValue;
import com.garsaza.transformer.OLAPLimitValueList;
import com.garsaza.transformer.OLAPParam;
import com.garsaza.transformer.OLAPSlicerParam;
import com.garsaza.transformer.Param;
import com.garsaza.transformer.ParamValueTypeEnum;
import com.garsaza.transformer.ParamVector;
import com.garsaza.transformer.ProductDef;
import com.garsaza.transformer.Program;
import com.garsaza.transformer.ProgramCollectionVersion;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.QueryDBConnectivityList;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.RunProgramCommand;
import com.garsaza.transformer.UserAttribute;
import com.garsaza.transformer.VersionedProgramCollection;
import com.garsaza.transformer.utils.CalendarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Each instance wraps one job container, either one just created by the long constructor or one
 * fetched by fetchBQYJob, and reads or writes its first container version; edits stay in memory
 * until update() is called.
 */
public class BQYJobImpl extends JobImpl implements BQYJob {
	
	private static Log log = LoggerHelper.getLogger(BQYJobImpl.class);
	
	/**
	 * Shared zero-length array passed to CreateBrioQueryJobCommand as the list of container
	 * versions for a new job; being empty, sharing it across calls carries no state.
	 */
	public static final ContainerVersion [] EMPTY_CV_LIST =
		new ContainerVersion[0];

	/**
	 * User attribute name and value that together mark a job to run in the background;
	 * setRunInBackground adds or removes exactly this pair, and isRunInBackground checks the value
	 * stored under this name.
	 */
	private static String EXECUTION_MODE_ATTRIBUTE = "SYS_EXECUTE";
	private static String EXECUTION_MODE_VALUE_BACKGROUND = "background";

	/**
	 * Both program-version helpers delegate to the single version flag of the base class, so cycle
	 * or parameter changes and job-version changes are persisted by the same branch of update(),
	 * which submits both versions.
	 */
	boolean isProgVersionPropsChanged(){
		return isVersionPropsChanged();
	}
	void setProgVersionPropsChanged(){
		setVersionPropsChanged();
	}
	/**
	 * Wraps a container that already exists on the server, as fetchBQYJob does; nothing is
	 * submitted here, and the exists flag goes straight to the base class.
	 */
	BQYJobImpl (Session session, BrioQueryJob anObject, boolean exists) {
        super(session,anObject,exists);
	}
	/**
	 * The job is created on the server by createBQYJob inside the super call, because super must
	 * come first; the instance then writes the section mapping, persists, and loads runtime
	 * parameters.
	 */
	public BQYJobImpl (Session session, 
			String name,
			String BIPFullPath,
			String BIPAbsFilePath,
			String contextName,
			int appCode,
			SectionOCEPair[] sectionOCEMapping,
			BQYJobActionList actionList,
			BQYJobCycleList cycleList,
            CustomCalendar customCalendar) throws ReportMartException {
    	super(session, createBQYJob (
		session,
        name, 
        BIPFullPath, 
        BIPAbsFilePath, 
        contextName, 
        appCode, 
        sectionOCEMapping, 
        actionList, 
        cycleList,
        customCalendar
        ),true);
        // Writes both the query connectivity list and the section list into the job version and
        // raises the version flag, so the following update() submits them.
        setSectionOCEMapping(sectionOCEMapping);
        //set the setThinClientFlag to default as true.
		setThinClientView(true);
        // Persisting here comes before fixLimits, which opens the document through the BQService
        // by this object's ID and calls update() a second time when it finds any limits.
        update();
        fixLimits();
	}

	/**
	 * Convenience form with no section mapping, empty action and cycle lists and no calendar, so
	 * createBQYJob falls back to the first calendar the session lists; the empty, non-null cycle
	 * list still makes createProgramVersion submit a modify of the program version.
	 */
	public BQYJobImpl (Session session, 
			String name,
			String BIPFullPath,
			String BIPAbsFilePath,
			String contextName,
			int appCode) throws ReportMartException {
		this (session, name, BIPFullPath, BIPAbsFilePath, contextName,appCode, new SectionOCEPair[0], new BQYJobActionList(), new BQYJobCycleList(), null);
	}

	/**
	 * Builds the server-side job container in a fixed order: locate the product, create the
	 * program and its first version, resolve the output meta type and connectivity list, pick a
	 * calendar, then submit the creation command. It returns the container the server sends back,
	 * which the constructor hands to the base class.
	 */
	private static BrioQueryJob createBQYJob (
			Session session,
	        String name, 
	        String BIPFullPath, 
	        String BIPAbsFilePath, 
	        String contextName, 
	        int appCode, 
	        SectionOCEPair[] sectionOCEMapping, 
	        BQYJobActionList actionList, 
	        BQYJobCycleList cycleList,
            CustomCalendar customCalendar) throws ReportMartException {
		ProgramVersion progVersion;
		BrioQueryJob bqyJob = null;
		
		// A null context becomes "1" and a null full path becomes the job name, so the creation
		// command always receives both values.
		if (contextName == null)
			contextName = "1";

		if (BIPFullPath == null)
			BIPFullPath = name;
		// Every listed product is checked and the variable is overwritten on each match, so if
		// several products share the identifier, the last one in the list is used.
		ResultVector products = (ResultVector) session.submit(new ListProductsCommand ());
		com.garsaza.transformer.Product bqyProduct = null;
		for (int i = 0; i <products.size(); i++) {
			if (((com.garsaza.transformer.Product)products.elementAt(i)).getIdentifier().equals(ProductDef.BRIO_QUERY_PRODUCT))
				bqyProduct = (com.garsaza.transformer.Product)products.elementAt(i);
		}

        if (bqyProduct == null) {
			throw new ReportMartException("No BQY Job Product found in the Portal");
		}

		// The program is created before the job because the job creation command takes the
		// resulting program version.
		progVersion = createProgramVersion(session, name, BIPAbsFilePath, contextName, appCode, bqyProduct, cycleList);

		MetaType metaTyp = ObjectType.getFromMimeType(session, "BrioQueryOutputCollection").getMetaType();

		// translate section attributes to a command that can be persisted in the Container
		QDBConnectivityList qDBList = SectionOCEPair.translateToQueryDBConnectivity(sectionOCEMapping);

        // A null calendar is replaced by the first calendar the session lists; see
        // getDefaultCustomCalendar for what happens when it lists none.
        if (customCalendar == null) {
            customCalendar = getDefaultCustomCalendar(session);
        }

		try {
			// The calendar passed must be a CustomCalendarImpl, since its internal form is read
			// through a cast; the output file format comes from the product found above.
			bqyJob = (BrioQueryJob)session.submit(
			new CreateBrioQueryJobCommand(
			name, 
			null, 
			progVersion, 
          EMPTY_CV_LIST,
          metaTyp, 
		BIPFullPath, 
        contextName,
		appCode, 
		bqyProduct.getPrimaryOutputFileFormat (), 
		qDBList.internalQDBList(), 
		actionList.internalActionList(),
        ((CustomCalendarImpl)customCalendar).__getInternalCustomCalendar()
        )
			);
		}		
		catch (Exception e) {
			// ReportMartException is passed on unchanged and every other exception is wrapped, so
			// callers only ever see ReportMartException from this submit.
			if (e instanceof ReportMartException) 
				throw (ReportMartException) e;
			else
				throw new ReportMartException(e);
		}
        return bqyJob;
	}

    /**
     * Returns the first element of the session's calendar listing that is a CustomCalendar,
     * skipping other objects; it returns null when the listing is null, empty or holds no
     * calendar.
     */
    private static CustomCalendar getDefaultCustomCalendar(Session session) throws ReportMartException {
        CustomCalendar ncc = null;
		    QueryVector qv = CustomCalendarImpl.listCustomCalendars(session);
		    if ((qv != null)) {
		    	int size = qv.size(); 
		    	for (int i = 0; i < size; i++) {
      			Object temp = qv.elementAt(i);
		    		if (temp instanceof CustomCalendar) {
		    			ncc = (CustomCalendar) temp;
                        break;
		    		}
		    	}
		    }
        return ncc;
    }
    private static boolean isDefaultCalendar(CustomCalendar customCalendar) {
          
       if (customCalendar == null)
            return false;

        String defaultCalName = CalendarUtil.getDefaultCalendarName();

       if (defaultCalName == null || defaultCalName.trim().equals(""))
            return false;
        
        String customCalName = null;

        try {

            customCalName = customCalendar.getName();
        }
        catch (ReportMartException e) {

            return false;
        }

        if (defaultCalName.equals(customCalName)) {

            return true;
        }

          return false;

    }

    /**
     * Creates a program from the file at the absolute path as its first version, then, when cycles
     * are given, stores them on that version and submits a modify. The version returned is the one
     * the server sends back from that modify, or the original when cycleList is null. Any
     * exception, ReportMartException included, is wrapped in a new ReportMartException.
     */
    static ProgramVersion createProgramVersion(
	    Session session,
	    String name,
	    String BIPAbsFilePath,
	    String contextName,
	    int appCode,
	    com.garsaza.transformer.Product product,
	    BQYJobCycleList cycleList) throws ReportMartException {
	//call the program service to create the program
	    try {
		ProgramVersion progVersion;
		MetaType metaTyp2 = ObjectType.getFromMimeType(session, "BrioQueryProgram").getMetaType();
			
			Program prog = (Program) session.submit(
                                					new CreateProgramCommand(name,
                                								 product,
                                							     metaTyp2,
                                							     new File(BIPAbsFilePath),
                                							     com.garsaza.transformer.Version.FIRST_VERSION,
                                                                 appCode
                                                                 )
                                                                 );
		       				   
		       // The program's first listed version is taken as the newly created one.
		       progVersion = (ProgramVersion) prog.getContainerVersion(prog.getVersions()[0]);
		       
		        if (cycleList != null) {
		            progVersion.setJobCycles(cycleList.internalCycleList());
		            progVersion = (ProgramVersion) session.submit(new ModifyVersionCommand(progVersion));
		        }
		       
		       return progVersion;
	    }
	    catch (Exception e) {
		throw new ReportMartException(e);
	    }

	}
	
	/**
	 * Both this accessor and the next cast the same full container; a container of another class
	 * makes the cast fail, and that failure reaches the caller as ReportMartException.
	 */
	protected BrioQueryJob __getTAPIBrioQueryJob() throws ReportMartException 
	{
		try 
		{
			return (BrioQueryJob) this.getFullContainer();
		} 
		catch (Exception e) 
		{
			throw new ReportMartException(e);
		}
	}

	/**
	 * Typed as the program collection so the version helpers below can list its versions and look
	 * one up.
	 */
	public VersionedProgramCollection __getTAPIVersionedProgramCollection() throws ReportMartException 
	{
		try 
		{
			return (VersionedProgramCollection)this.getFullContainer();
		} 
		catch (Exception e) 
		{
			throw new ReportMartException(e);
		}
	}
	
	/**
	 * Builds one pair per connectivity entry, keeping the list order; an empty list gives an empty
	 * array.
	 */
	protected SectionOCEPair[] createSectionOCEPairList(QDBConnectivityList qDBList){
		int size = qDBList.size();
		int i = 0;
		SectionOCEPair[] sList = new SectionOCEPair[size];
		for (i = 0; i < size; i++){
			SectionOCEPair secPair = SectionOCEPair.createSectionOCEPair(qDBList.elementAt(i));
			sList[i] = secPair;
		}
		return sList;
		
	}
	
	/**
	 * Takes the version at index 0 of the container's version list and casts it to the job
	 * version; the container is fetched twice, once for the list and once for the lookup.
	 */
	protected BrioQueryJobVersion __getTAPIBrioQueryJobVersion() throws ReportMartException 
	{
		try 
		{
			return (BrioQueryJobVersion) __getTAPIVersionedProgramCollection().
				getContainerVersion(__getTAPIVersionedProgramCollection().getVersions()[0]);
		} 
		catch (Exception e) 
		{
			throw new ReportMartException(e);
		}
	}
	
	/**
	 * Reads the same version as __getTAPIBrioQueryJobVersion, but as a program collection version,
	 * and returns the program version nested in it, which holds the cycles and the parameter
	 * definition (IDL).
	 */
	protected ProgramVersion __getTAPIProgramVersion() throws ReportMartException 
	{
		try 
		{
			return ((ProgramCollectionVersion)__getTAPIVersionedProgramCollection().
				getContainerVersion(__getTAPIVersionedProgramCollection().getVersions()[0])
				).getProgramVersion();
		} 
		catch (Exception e) 
		{
			throw new ReportMartException(e);
		}
	}



	/**
	 * Fetches a reduced copy of this job by its UUID and returns the outputs of that copy's first
	 * version; maxVersions is sent as the command's version number and max job runs as -1.
	 */
	public MiniContainerVector getJobOutputs(int maxVersions) throws ReportMartException  {
	MiniContainerVector output;
	MiniBrioQueryJob qJob =  null;
	
	try{
		GetMiniContainerByVersionNumberCommand cmd = new GetMiniContainerByVersionNumberCommand();

		cmd.setUUID(this.getFullContainer().getIdentifier().toString());
		cmd.setVersionNumber(maxVersions);
		cmd.setMaxJobRuns(-1);

		qJob = (MiniBrioQueryJob) m_session.submit(cmd);

		MiniBrioQueryJobVersion qJobVersion = (MiniBrioQueryJobVersion)(Object)qJob.getContainerVersion(qJob.getVersions()[0]);

		output = qJobVersion.getJobOutputs();
	}
	catch (Exception e) {
		
		throw new ReportMartException(e);
	}


	return output;
	}

	private JobActionList convertToJobActions(JobAction[] actionList) throws ReportMartException {
		JobActionList jobActionList = new JobActionList();
		try {
		for (int i = 0;i<actionList.length;i++) {
		    BQYJobAction bQYAction = (BQYJobAction)(actionList[i]);
		    jobActionList.addElement(bQYAction.convert());
		}
		}
		
		catch (Exception e) {
			throw new ReportMartException(e);
		}
		
		return jobActionList;
	}

	/**
	 * Rebuilds the pairs from the job version's two parallel lists, the query connectivity list
	 * and the section list, which __setSectionOCEMapping keeps index-aligned.
	 */
	public SectionOCEPair[] getSectionOCEMapping() throws ReportMartException {
	    try {
			QDBConnectivityList qDBList = new QDBConnectivityList(__getTAPIBrioQueryJobVersion().getQueryDBConnectivity());
			if (qDBList != null) {
			    return SectionOCEPair.translateFromQueryDBConnectivity(qDBList, __getTAPIBrioQueryJobVersion().getBrioQuerySectionList());
			    
			}
			else
			    return SectionOCEPair.EMPTY_LIST;
		}
	    catch (Exception e) {
    		throw new ReportMartException(e);
        }
	}

    /**
     * The array returned still has runtime type SectionOCEPair[], so storing an element of any
     * other BQYSectionInfo class into it throws ArrayStoreException.
     */
    public BQYSectionInfo[] getBQYSectionInfo () throws ReportMartException {
        return (BQYSectionInfo[]) getSectionOCEMapping();
    }

    /**
     * Returns a fresh list built from the current mapping; adding or removing entries in it does
     * not change the job until it is passed back to setSectionOCEMapping.
     */
    public QDBConnectivityList getQDBConnectivityList() throws ReportMartException {
        QDBConnectivityList qDBList = new QDBConnectivityList();
        SectionOCEPair[] s = getSectionOCEMapping();
        for (int i = 0; i < s.length; i++)
            qDBList.internalQDBList().addElement(s[i].__getTAPIQueryDBConnectivity());
        return qDBList;
    }

	/**
	 * A null list is ignored and leaves the mapping as it was; otherwise each entry is wrapped in
	 * a pair and the whole mapping is replaced.
	 */
	public void setSectionOCEMapping(QDBConnectivityList qDBList) throws ReportMartException {
		if (qDBList != null) {
        SectionOCEPair[] sList = new SectionOCEPair[qDBList.size()];
			for (int i = 0; i < qDBList.size(); i++) {
				SectionOCEPair secPair = 
						new SectionOCEPair((qDBList.elementAt(i)).internalQDB());
				sList[i]=secPair;
			}
			setSectionOCEMapping (sList);
		}
	}


	/**
	 * Changes only the in-memory job version and raises the version flag; nothing reaches the
	 * server until update() runs.
	 */
	public void setSectionOCEMapping(SectionOCEPair[] sectionOCEMapping) throws ReportMartException {
		__setSectionOCEMapping(this.__getTAPIBrioQueryJobVersion(),
			sectionOCEMapping);
            setVersionPropsChanged();
	}


	/**
	 * Every element must be a SectionOCEPair, or the cast throws ClassCastException before the
	 * mapping is touched.
	 */
	public void setBQYSectionInfo(BQYSectionInfo[] sectionInfo) throws ReportMartException {
		int size = sectionInfo.length;
		SectionOCEPair[] arr = new SectionOCEPair[size];
		for (int i = 0; i < size; i++)
			arr[i] = (SectionOCEPair)sectionInfo[i];
		setSectionOCEMapping(arr);
	}


	/**
	 * Clears both lists and refills them in step, so entry i of the connectivity list and entry i
	 * of the section list always come from the same pair; for example, pairs [P, Q] give
	 * connectivity [P.c, Q.c] and sections [P.s, Q.s]. An empty array leaves both lists empty.
	 */
	private void __setSectionOCEMapping(BrioQueryJobVersion progVersion,
			SectionOCEPair[] sectionOCEMapping) throws ReportMartException {
  try {
    QueryDBConnectivityList qDB = progVersion.getQueryDBConnectivity();
    qDB.removeAllElements();
    BrioQuerySectionList secList = progVersion.getBrioQuerySectionList();
    secList.removeAllElements();
    for (int i = 0; i < sectionOCEMapping.length; i++){
      qDB.addElement(sectionOCEMapping[i].__getTAPIQueryDBConnectivity());
      secList.addElement(sectionOCEMapping[i].__getTAPIBQYSectionInfo());
    }
    // The cleared and refilled lists are written back through the version's setters.
    progVersion.setQueryDBConnectivity(qDB);
    progVersion.setBrioQuerySectionList(secList);
  }
  catch (Exception e) {
    throw new ReportMartException(e);
  }
}


/**
 * Wraps the program version's cycle list; a cycle's position in this list is the cycle number that
 * actions refer to.
 */
public BQYJobCycleList getCycles() throws ReportMartException {
  try {
    return new BQYJobCycleList(this.__getTAPIProgramVersion().getJobCycles());
  }
  catch (Exception e) {
    throw new ReportMartException(e);
  }
}


/**
 * Cycles live on the program version, so the program-version flag, which is the same version flag,
 * is raised for update() to submit them.
 */
public void setCycles(BQYJobCycleList cycleList)  throws ReportMartException{
  super.setJobCycles(cycleList.internalCycleList());
  setProgVersionPropsChanged();
}

/**
 * Finds a cycle by name and returns its position, or -1 when cycle is null or no name matches. Two
 * null names count as equal and the first match wins: with cycles ["Daily", null, "Weekly"], a
 * cycle named "Weekly" gives 2 and a cycle with no name gives 1.
 */
public int getJobCycleIndex(BQYJobCycle cycle) throws ReportMartException{
  try {
    if (cycle == null)
        return -1;
    JobCycleList tapiJCList = this.__getTAPIProgramVersion().getJobCycles();
    for (int i = 0; i < tapiJCList.size(); i++){
      String cycleName = tapiJCList.elementAt(i).getName();
      if(cycleName == null){
          if(cycle.getName() == null){
              return i;
          }
          continue;
      }
      if (cycle.getName() == null) {
          continue;
      }
      if (cycleName.equals(cycle.getName()))
        return i;
    }
    return -1;
  }
  catch (Exception e) {
      throw new ReportMartException(e);
  }
}


/**
 * Returns only the actions whose cycle number equals the cycle's index; an unknown or null cycle
 * gives an empty list rather than an error.
 */
public BQYJobActionList getActions(BQYJobCycle cycle) throws ReportMartException{
    BQYJobActionList bQYJobActionList = new BQYJobActionList();
  	try {
  		int cycleNum = getJobCycleIndex(cycle);
        if (cycleNum > -1) {
            JobActionList tapiList = this.__getTAPIBrioQueryJobVersion().getJobActions();
            JobActionList actionList = tapiList.getActionsByCycleNumber(cycleNum);
            bQYJobActionList = new BQYJobActionList(actionList);

        }
  		return (bQYJobActionList);
    }
    catch (Exception e) {
    	throw new ReportMartException(e);
    }
}


  /**
   * Returns every action of the job version, across all cycles.
   */
  public BQYJobActionList getActions () throws ReportMartException{
  	try {
  		JobActionList actionList = this.__getTAPIBrioQueryJobVersion().getJobActions();

  		return new BQYJobActionList(actionList);
  	}
  	catch (Exception e) {
  		throw new ReportMartException(e);
  	}
}


/**
 * Replaces the actions of one cycle and keeps every other action in its original order. The new
 * actions take the place of the first old action of that cycle, and the rest of that cycle's old
 * actions are dropped. For example, old [A(0), B(1), C(0)] with cycle 0 and new [X, Y] becomes [X,
 * Y, B(1)]. With no old actions at all, the new list is taken whole. If old actions exist but none
 * belong to the cycle, the new ones are added after them. Cycle numbers on the new actions are not
 * changed here.
 */
public  void setActions(BQYJobActionList newActions, BQYJobCycle cycle) throws ReportMartException {
  	try {
  		JobActionList origactions = this.__getTAPIBrioQueryJobVersion().getJobActions();
  		int actionSize = origactions.size();
  		// A null or unknown cycle gives -1, so only old actions whose cycle number is -1 would
  		// count as belonging to it.
  		int cycleNum = getJobCycleIndex(cycle);
  		boolean newActionInserted = false;
  		JobActionList retVal = new JobActionList();
  		if (actionSize == 0) {
  		    for (int i = 0; i < newActions.size(); i++) 
  		        retVal.addElement(newActions.elementAt(i).__getTAPIJobAction());
		      }
		else {
  		    for (int i = 0; i<actionSize; i++) {
			    // Actions of other cycles are copied over in their original place.
			    if (origactions.elementAt(i).getCycleNumber()!=cycleNum) {
				   	   retVal.addElement(origactions.elementAt(i));
				    }
    		    else {   //delete all the actions corresponding to this cycle and create the new Actions
				if (!newActionInserted) {
        			//insert the new actions in here
					int count = newActions.size();
            		for (int j = 0; j < count; j++) {
						retVal.addElement(newActions.elementAt(j).__getTAPIJobAction());
            		}
					newActionInserted = true;
    			}
            }
        }
        // Reached when the loop met no action of the cycle, so the new actions are appended at the
        // end.
        if (!newActionInserted) {
            for (int j = 0; j < newActions.size(); j++)
                retVal.addElement(newActions.elementAt(j).__getTAPIJobAction());
        }
      }
  		this.__getTAPIBrioQueryJobVersion().setJobActions(retVal);
    }
  	catch (Exception e) {
  		throw new ReportMartException(e);
  	}
  	// The version flag is raised only when the list was stored, since any failure above leaves
  	// through the catch.
  	setVersionPropsChanged();
  }


  /**
   * Replaces the whole action list as given, with no regard to cycles; the cycle numbers inside
   * the actions must already be right.
   */
  public void setActions (BQYJobActionList jobActionList) throws ReportMartException{
  	try {
  		this.__getTAPIBrioQueryJobVersion().setJobActions(jobActionList.internalActionList());
      }
  	catch (Exception e) {
  		throw new ReportMartException(e);
  	}
  	setVersionPropsChanged();
  }
  
  /**
   * The lock is a property of the job container rather than its version, so the container flag is
   * raised instead of the version flag.
   */
  public void setActionsLocked(boolean lockActions) throws ReportMartException
  {
      try 
      {
        this.__getTAPIBrioQueryJob().setActionsLocked(lockActions);
      }
      catch (Exception e) 
      {
        throw new ReportMartException(e);
      }
      setPropsChanged();
  }

  public boolean getActionsLocked() throws ReportMartException
  {
      try 
      {
        return this.__getTAPIBrioQueryJob().getActionsLocked();
      }
      catch (Exception e) 
      {
        throw new ReportMartException(e);
      }
  }

  /**
   * Returns null for a null or NULL_UUID identifier without contacting the server; otherwise the
   * container is fetched and wrapped as an existing job.
   */
  protected static BQYJob fetchBQYJob (Session session, Uuid uuid) throws ReportMartException{

	try {
		if (uuid == null || uuid.equals(Uuid.NULL_UUID)) return null;
		BrioQueryJob bqyfromServer = (BrioQueryJob)
		    session.submit(new GetContainerCommand(uuid.toString()));
		return new BQYJobImpl (session,bqyfromServer,true);
	}
	catch (Exception e) {
		throw new ReportMartException(e);
	}
  }


  /**
   * Like the thin client view below, browsability is stored on the container and marked with the
   * container flag.
   */
  public void setBrowsable(boolean browsable) throws ReportMartException  {
  	try {
		  this.__getTAPIBrioQueryJob().setBrowsable(browsable);
  	}
  	catch (Exception e) {
  		throw new ReportMartException(e);
  	}
  	setPropsChanged();
  }


  public boolean isBrowsable() throws ReportMartException  {
  	try {
		  return this.__getTAPIBrioQueryJob().isBrowsable();
  	}
  	catch (Exception e) {
  		throw new ReportMartException(e);
  	}
  }

  /**
   * The creating constructor calls this with true, so new jobs start with the thin client view on.
   */
  public void setThinClientView(boolean b) throws ReportMartException {
  	try {
		  this.__getTAPIBrioQueryJob().setThinClientView(b);
  	}
  	catch (Exception e) {
  		throw new ReportMartException(e);
  	}
  	setPropsChanged();
  }


  public boolean getThinClientView() throws ReportMartException {
  	try {
		  return this.__getTAPIBrioQueryJob().getThinClientView();
  	}
  	catch (Exception e) {
  		throw new ReportMartException(e);
  	}
  }


  /**
   * The publisher rating lives on the job version, so the setter below raises the version flag.
   */
  public int getPublisherRating() throws ReportMartException {
  	try {
		  return this.__getTAPIBrioQueryJobVersion().getPublisherRating();

  	}
  	catch (Exception e) {
  		throw new ReportMartException(e);
  	}
  }


  public void setPublisherRating(int newrating) throws ReportMartException {
  	try {
		  this.__getTAPIBrioQueryJobVersion().setPublisherRating(newrating);

  	}
  	catch (Exception e) {
  		throw new ReportMartException(e);
  	}
  	setVersionPropsChanged();
  }

  /**
   * The parameter must be a BQParam; any other Param class makes the cast throw
   * ClassCastException.
   */
  protected Parameter createJobParameter(Param tapiParam) {
    Parameter p = new BQYParameter(this.m_session, (BQParam)tapiParam);
    return p;
  }


  /**
   * Wraps each entry of the program version's parameter definition (IDL) through wrapParameter, so
   * the wrapper class follows each parameter's object type; the result is null, not an empty
   * array, when the definition is null.
   */
  public Parameter[] getRuntimeParameters() throws ReportMartException {
      ProgramVersion tapi = this.__getTAPIProgramVersion();

      InterfaceDefinition paramList = tapi.getIDL();
      Parameter[] retVal = null;
      if (paramList != null) {
        // The array's runtime type is JobParameter[], so each wrapper stored in it must be a
        // JobParameter.
        retVal = new JobParameter[paramList.size()];
        for (int i = 0; i < paramList.size(); i++) {
		        retVal[i] = wrapParameter(paramList.elementAt(i));
	        }
      }
      return retVal;
  }


  /**
   * Empties the definition first and then adds each parameter's persistent form, so the given
   * array becomes the complete list; a null array leaves the definition empty.
   */
  public void setRuntimeParameters(Parameter[] parms) throws ReportMartException {
      ProgramVersion tapi = this.__getTAPIProgramVersion();
      InterfaceDefinition paramList = tapi.getIDL();
      paramList.removeAllElements();
      Param insert;
      if (parms != null) {
	      for (int i = 0; i < parms.length; i++) {
		        // Each parameter must be a BaseParameter, and its persistent object must be a
		        // Param.
		        insert = (Param) ((BaseParameter)parms[i]).getPersistent();
		        paramList.addElement(insert);
	      }
      }
    // Both flags are raised, so update() submits the versions and the base class saves its part as
    // well.
    setProgVersionPropsChanged();
    setPropsChanged();
  }

  /**
   * Persists pending edits. With a session present, it checks role access for this object type,
   * then, if the version flag is set, submits the program version and then the job version before
   * the base update runs.
   */
  public void update() throws ReportMartException {
  
      try {
          if (this.m_session != null) {
            RepositoryImpl.checkRoleAccess(this.getObjectType(),m_session);
            if(this.isVersionPropsChanged()){
                m_session.submit(new ModifyVersionCommand (
                    this.__getTAPIProgramVersion()));
                // The program version's data is set to no file after that version has been
                // submitted and before the job version is submitted.
                this.__getTAPIProgramVersion().setData((File)null);
                m_session.submit(new ModifyVersionCommand (
                    this.__getTAPIBrioQueryJobVersion()));
                // The flag is cleared only after both submits succeed; if either fails, the
                // exception leaves first, the flag stays set, and a later update() submits both
                // again.
                this.clearVersionPropsChanged();
            }
          }
      }
      catch (Exception e) {
        throw new ReportMartException(e);
      }

      // The base update sits outside the session check, so it runs after the version submits and
      // also when there is no session.
      super.update();
  }
  
  public void print() throws ReportMartException {
      this.__getTAPIBrioQueryJob().print(1);
  }

    /**
     * Stores the enum's value as the job version's pregeneration section attribute; getPregenerate
     * parses that stored value back into the enum.
     */
    public void setPregenerate(PregenEnum pregenEnum) throws ReportMartException {
      try {
        this.__getTAPIBrioQueryJobVersion().setSectionAttributeForPregeneration(
              pregenEnum.value());
        }
        catch (BadParameterException be) {
          throw new ReportMartException(be);
        }
        setVersionPropsChanged();
    }
    public PregenEnum getPregenerate() throws ReportMartException {
        return PregenEnum.parseSectionAttrForPregenEnum(this.__getTAPIBrioQueryJobVersion().getSectionAttributeForPregeneration());
    }

    /**
     * The initial thin client section is a version setting and is stored as given.
     */
    public void setInitialThinClientSection(String sectionName) throws ReportMartException {
        this.__getTAPIBrioQueryJobVersion().setInitialTCSection(sectionName);
        setVersionPropsChanged();
    }
    
    public String getInitialThinClientSection() throws ReportMartException {
        return this.__getTAPIBrioQueryJobVersion().getInitialTCSection();
    }

    /**
     * Adds or removes the SYS_EXECUTE=background attribute on the container's user attributes,
     * then raises the version flag so update() persists the change.
     */
    public void setRunInBackground(boolean runInBackground) throws ReportMartException {
        UserAttribute excAtt = ((ControlledContainer)this.getContainer()).getUserAttribute();
        Attribute executionAtt = new Attribute(EXECUTION_MODE_ATTRIBUTE, EXECUTION_MODE_VALUE_BACKGROUND);
        if (runInBackground ) {
            excAtt.addElement(executionAtt);
        }
        else {
            excAtt.removeAttribute(executionAtt);
        }
        setVersionPropsChanged();
    }

    /**
     * Only the exact value "background" under SYS_EXECUTE counts; a missing attribute or any other
     * value gives false.
     */
    public boolean isRunInBackground() throws ReportMartException {
        Attribute attribute = ((ControlledContainer)this.getContainer()).getUserAttribute().findAttribute(EXECUTION_MODE_ATTRIBUTE);
        if ( (attribute != null) && (attribute.getValue().equals(EXECUTION_MODE_VALUE_BACKGROUND)) ) {
            return true;
        }
        return false;
    }

  /**
   * Works on the first cycle only: it rebuilds that cycle's action list with or without a static
   * HTML action and hands it to setActions, which keeps other cycles' actions where they were.
   * With no cycles it throws before changing anything.
   */
  public void setGenerateStaticHTMLOutput(boolean generateOutput) throws ReportMartException{

      BQYJobCycleList cycle = getCycles();
      if(cycle.size() <= 0){
          throw new ReportMartException("Job Cycle list is empty!");
      }
      BQYJobCycle jobCycle = cycle.elementAt(0);
      BQYJobActionList allJobActions = this.getActions(jobCycle);
      BQYJobActionList nActions = new BQYJobActionList();

      // action type 12 creates the static HTML output
      BQYJobAction bqyJobStatus;
        // With first-cycle actions [A, B] and no type 12 action among them, the result is [A, B,
        // N], where N is a new type 12 action; if a type 12 action already exists, the list is
        // kept as it was.
        if (generateOutput == true) {
            boolean actionFound = false;
            for(int i=0; i<allJobActions.size(); i++)
            {
               bqyJobStatus=(BQYJobAction)allJobActions.elementAt(i);
                nActions.addElement(bqyJobStatus);
                if(bqyJobStatus.getAction() == 12){
                    actionFound = true;
                }
            }
            if(actionFound == false){
                bqyJobStatus = new BQYJobAction();
                bqyJobStatus.setAction(12);
                bqyJobStatus.setOutputFileName("");
                // The new action gets cycle number 0, the index of the first cycle, whose actions
                // are being replaced.
                bqyJobStatus.setCycleNumber(0);
                nActions.addElement(bqyJobStatus);
            }
        }
        else{
            //remove the record for action type html....
            //
            for(int i=0; i < allJobActions.size(); i++){
                // Every type 12 action of the first cycle is dropped and the rest are kept in
                // order; type 12 actions of other cycles are left alone.
                bqyJobStatus = (BQYJobAction)allJobActions.elementAt(i);
                if(bqyJobStatus.getAction() == 12){
                    continue;
                }
                else{
                    nActions.addElement(bqyJobStatus);
                }
            }
        }
      // setActions already raises the version flag; the program-version flag below is the same
      // flag.
      this.setActions(nActions,jobCycle);
      this.setProgVersionPropsChanged();
  }


/**
 * True when the first cycle has at least one type 12 action; like the setter, it throws when the
 * job has no cycles, and only the first cycle is checked.
 */
public boolean isGenerateStaticHTMLOutput()  throws ReportMartException{
    BQYJobCycleList cycles = getCycles();
    if(cycles.size() <= 0){
        throw new ReportMartException("Job Cycle list is empty!");
    }
    BQYJobCycle cycleToCreateStatic = cycles.elementAt(0);
    BQYJobActionList actions = getActions(cycleToCreateStatic);
    if(actions != null){
        for(int i=0; i<actions.size(); i++){
            BQYJobAction action = (BQYJobAction)actions.elementAt(i);
            if(action.getAction() != 12){
                continue;
            }
            else{
                return true;
            }
        }
    }
    return false;
}

  /**
   * Turns section attributes into pairs and replaces the whole mapping with them; a null array
   * returns without changes, and an empty one clears the mapping.
   */
  public void initializeBQYSectionList(SectionAttributes[] sectionAttributes) throws ReportMartException {
      if (sectionAttributes == null)
          return;
      int size = sectionAttributes.length;
      SectionOCEPair[] sList = new SectionOCEPair[size];
      for (int i = 0; i < size; i++) {
          SectionAttributes attr = sectionAttributes[i];
          sList[i] = new SectionOCEPair(attr.getSectionName(), attr.getSectionType().value(),
                  attr.isExportable(), attr.isTCEnabled(), attr.isProcessable(),
                  attr.isOCEEnabled(), attr.getBoundingRectWidth(),
                  attr.getBoundingRectHeight(), attr.getBoundingRectUnits().value(),
                  attr.getPreGeneratePageCount());
          sList[i].setHorizontalUnits(attr.GetHorizontalBoundingRectUnits().value());
          sList[i].setHorizontalPageBreakEnabled(attr.IsHorizontalBreakChecked());
          sList[i].setHorizontalPageBreak(attr.getHorizontalPageBreak());
          sList[i].setVerticalPageBreakEnabled(attr.IsVerticalBreakChecked());
          sList[i].setVerticalPageBreak(attr.getVerticalPageBreak());
          sList[i].setIsCascadingLimit(attr.useCascadingLimits());
          sList[i].setXAxisMaxBarsEnabled(attr.IsMaxXAxisChecked());
          sList[i].setXAxisMaxBars(attr.GetMaxXAxisBarsDisplayed());
          sList[i].setZAxisMaxBarsEnabled(attr.IsMaxZAxisChecked());
          sList[i].setZAxisMaxBars(attr.GetMaxZAxisBarsDisplayed());
          sList[i].setIncludedInProcessAll(attr.includedInProcessAll());
          // For example, an attribute with a page count of 5 and generate-all set stores -1; with
          // generate-all unset it stores 5.
          int pageCount = attr.getPreGeneratePageCount();
          // -1 stands for all pages
          if (attr.getGenerateAllPages())
              pageCount = -1;
          sList[i].setPregeneratePageCount(pageCount);
          // The default of false is set first and then overwritten by the branch below; for
          // example, in a job a type 3 section is marked and a type 1 section is not, while in a
          // BQYDocument no section is marked.
          sList[i].setForPregeneration(false);
          // only sections of type 0 and 3 of a job are pregenerated
          if (this instanceof BQYDocument) {
              sList[i].setForPregeneration(false);
          }
          else if (sList[i].getSectionType() != 3 && sList[i].getSectionType() != 0) {
              sList[i].setForPregeneration(false);
          }
          else {
              sList[i].setForPregeneration(true);
          }
      }
      // Goes through setSectionOCEMapping, so the version flag is raised and update() must be
      // called to save.
      setSectionOCEMapping(sList);
  }

  /**
   * For jobs, changes the owner through the authorization layer for each cycle first and then for
   * the job, then records the user's object ID string as owner on the container and raises the
   * container flag for a later update().
   */
  public void setOwner(User user) throws ReportMartException{
    //documents use the default owner handling; jobs also change the owner of their cycles
    if(this instanceof BQYDocument){
        super.setOwner(user);
    }
    else{
        // A null user is ignored for jobs, while documents pass it on to the base class.
        if(user == null){
            return;
        }
        //Authorization can be specified for the job cycle object. Hence if there are any job cycles
        //then attach authorization to it.
        BQYJobCycleList jobCycleList = getCycles();
        if(jobCycleList != null){
            for(int i = 0; i< jobCycleList.size(); i++){
                BQYJobCycle cycle = jobCycleList.elementAt(i);
                AuthorizationImpl.changeOwner(m_session,user,cycle);
            }
        }
        //Now attach authorization to the job itself
        //
        AuthorizationImpl.changeOwner(m_session,user,this);
        //record the new owner on the container
        //
        String uuidStr = user.getObjectID().toString();      
        this.getFullContainer().setOwner(uuidStr);
        setPropsChanged();
        // The log entry carries the method name and the new owner's name.
        log.info("REP_019", new Object[]{"setOwner", user.getName()});	
    }
  }
  
  /**
   * Creates cycles of the BQY cycle class for the given identifiers and name.
   */
  protected JobCycle createJobCycle(Identifier JCRId, Identifier parentId, String cycleName) {
    return new BQYJobCycle(JCRId, parentId, cycleName);
  }


 /**
  * Delegates the replacement to the repository and saves the returned object with updateSilently.
  */
 public void replaceContentsFromFile (String AbsFileName) throws ReportMartException{
    this.m_session.getRepository().replaceBQYJob(this, AbsFileName).updateSilently();
  }
  
  public JobOutput execute(com.garsaza.rm.Parameter[] params, String authToken, String name, String description, String propName) throws ReportMartException
  {
	return null;
  }

  /**
   * Both short forms run with no authentication token, name, description or property name.
   */
  public JobOutput execute()  throws ReportMartException{
    String[] nullArgs = null;
    return execute(nullArgs, null, null, null,null);
  }


  public JobOutput execute(String[] args)  throws ReportMartException{
    return execute(args, null, null, null, null);
  }


  /**
   * Runs the job's first container version as a program collection. The session's active category
   * is switched to the job's parent category for the run because runProgramCollection reads it to
   * set the folder for static HTML outputs, and it is restored in finally, even when the run
   * fails.
   */
  public JobOutput execute(String[] args, String authToken, String name, String description, String propName)  throws ReportMartException{
    Category oldContext = this.m_session.getActiveCategory();
    this.m_session.setActiveCategory(this.getParentCategory());
    try {
      ProgramCollectionVersion progVersion;
        progVersion = (ProgramCollectionVersion)this.__getContainerVersion()[0];
	  	  // Parameter values from args and the other arguments are filled into the program before
	  	  // the run; the version this call returns is not used here.
	  	  populateParameters((Program)progVersion.getProgramVersion().getVersionable(), args, authToken, name, description, propName);
  		JobOutput retVal = runProgramCollection(progVersion);
  		return retVal;
    }
    catch (BQYJobFailedException e) {
      throw e;
    }
    catch (ReportMartException e){
        throw e;
    }
    catch (Exception e) {
  		throw new ReportMartException(e);
    }
    finally {
      this.m_session.setActiveCategory(oldContext); 
    }
  }


  /**
   * Sets the output folder of cycles that have a static HTML action, submits the run, and turns
   * the returned output collection into a JobOutput, failing on a missing output or a status other
   * than success.
   */
  protected JobOutput runProgramCollection(ProgramCollectionVersion jobToRun) throws ReportMartException{
	try {

      BrioQueryJobVersion jobV = (BrioQueryJobVersion)(Object) jobToRun;
      ProgramVersion progVersion = jobV.getProgramVersion();
      JobCycleList tapiList = progVersion.getJobCycles();
      JobActionList actionList = ((BrioQueryJobVersion)jobV).getJobActions();
      // static HTML output actions (type 12) go to the active folder
      for(int i = 0; i < actionList.size(); i++){
          com.garsaza.transformer.JobAction action = actionList.elementAt(i);
          if(action.getAction() == 12){
              // The action's cycle number is used as an index into the cycle list, and that
              // cycle's folder becomes the session's active category; for example, an action with
              // cycle number 2 sets the folder of the third cycle.
              tapiList.elementAt(action.getCycleNumber()).setFolderUUID(Identifier.createIdentifier(this.m_session.getActiveCategory().getAccessId()));
          }
      }
      // The updated cycles are written back to the version being run, so the folder changes travel
      // with the run command.
      jobToRun.getProgramVersion().setJobCycles(tapiList);
	  RunProgramCommand cmd = new RunProgramCommand(jobToRun);

		MiniBrioQueryOutputCollection output = (MiniBrioQueryOutputCollection) m_session.submit(cmd);
		// A null result and an unsuccessful status both raise BQYJobFailedException with a message
		// key, which the catch below rethrows.
		if (output == null) {

			throw new BQYJobFailedException("BQYJOB_EMPTY_OUTPUT");
        }

		int ret = output.getJobStatusValue();
		if (ret != JobStatusTypeEnum.STATUS_SUCCESS.value()) {
			throw new BQYJobFailedException("BQYJOB_BAD_OUTPUT");
        }

        return (JobOutput) RepositoryImpl.objectFromPersistent (this.m_session, output);

  	}
	catch (Exception e) {
        // A ReportMartException thrown inside the try is rethrown after fillInStackTrace, which
        // resets its stack trace to this point; other exceptions are wrapped.
        if (e instanceof ReportMartException)
  		  throw (ReportMartException)e.fillInStackTrace();
        
  		throw new ReportMartException(e);
	}
  }
  
  /**
   * Delegates unchanged to the base class implementation.
   */
  protected ProgramVersion populateParameters(Program program, String[] nativeValues, String authToken, String name, String description, String propName)
	  throws ReportMartException {
	      return super.populateParameters(program,nativeValues,authToken,name, description, propName);   
  }

    /**
     * Wraps the job version's internal calendar in a new CustomCalendarImpl on every call.
     */
    public CustomCalendar getCustomCalendar() throws ReportMartException {
        try {
            return new CustomCalendarImpl(m_session, this.__getTAPIBrioQueryJobVersion().getCustomCalendar());
        }
        catch (BadParameterException e) {
        	throw new ReportMartException(e);
        }
    }

    /**
     * A null calendar is ignored and no flag is raised; any other calendar must be a
     * CustomCalendarImpl for its internal form to be read.
     */
    public void setCustomCalendar(CustomCalendar customCalendar) throws ReportMartException {
        
       if (customCalendar == null) 
            return;
        
        try {
        this.__getTAPIBrioQueryJobVersion().setCustomCalendar(((CustomCalendarImpl)customCalendar).__getInternalCustomCalendar());
        }
        catch (BadParameterException e) {
        	throw new ReportMartException(e);
        }
        setVersionPropsChanged();
        
    }

    /**
     * Copies the role accessor list of the given permission onto the instance permission of every
     * cycle and saves each one at once with its own update(); the job's own permission is not
     * changed here, and with no cycles nothing happens.
     */
    public void setInstancePermission(InstancePermission ip) throws ReportMartException {
        QueryVector qVector = ip.getRoleAccessorList();
        BQYJobCycleList jobCycleList = getCycles();
        int vSize = jobCycleList.size();
        for (int i = 0 ; i < vSize; i++) {
            BQYJobCycle jobCycle = jobCycleList.elementAt(i);
            InstancePermission tip =  jobCycle.getInstancePermission(m_session);
            tip.setRoleAccessorList(qVector);
            tip.update();
        }
    }


    /**
     * Loads runtime parameters from the document's limits; when the service returns none, nothing
     * changes and no update is made.
     */
    private void fixLimits() throws ReportMartException {

       InterfaceDefinition paramList = __getTAPIProgramVersion().getIDL();
       Parameter[] retVal = null;
       if (paramList.size() > 0) // only populate parameters the first time for an object.
          return ;
 
       // The document is opened by this object's ID; the constructor saves the job before calling
       // here.
       ParamVector tapiParameters = getLimitsFromBIService(this.getObjectID().toUuid());
       if (tapiParameters.size() > 0) {
           retVal = new Parameter[tapiParameters.size()];
           
           for (int i = 0; i < retVal.length; i++) {
             retVal[i] = wrapParameter(tapiParameters.elementAt(i));
           }
           // setRuntimeParameters raises both flags, and update() saves them at once.
           setRuntimeParameters(retVal);
           update();
       }

   }
   /**
    * Opens the document through the BQService and collects its parameters in this order: query
    * variable limits, stored procedure parameters section by section, then OLAP limits, slicers
    * and member selectors grouped by section. The document is closed on success; on failure a
    * close is tried, its own error is ignored, and the original error is wrapped.
    */
   private ParamVector getLimitsFromBIService(Uuid objectUID) throws ReportMartException{
        ParamVector paramVector = new ParamVector();
        QueryVariableLimit[] qVariables = null;
        QueryVariableLimit queryVariable;
        BQParam param;
        Uuid docAuthToken = null;
        BQService bQService = null;
        try {
            bQService = (BQService) (
                                       m_session.getClient().acquireService(
                                             BQService.type));
             //Open document
             docAuthToken = bQService.openDocument(objectUID, 10000);
                qVariables = bQService.getVariableLimits2(docAuthToken);
                 for(int i=0; i<qVariables.length; i++){
                     queryVariable = qVariables[i];
                     // Limits whose values come from SQL are not turned into parameters.
                     if(queryVariable.getLimitValueSource() != LimitValueTypeEnum.LIMITVALUETYPE_SQL){
                         param = initBQParam(queryVariable);
                          paramVector.addElement(param);
                     }
                 }

                 String storedProcSectionNames[] = bQService.getStoredProcSections(docAuthToken);
                 for(int i=0;i<storedProcSectionNames.length;i++) {
                     StoredProcInfo storedProcInfo = bQService.getStoredProcParams(docAuthToken,storedProcSectionNames[i]);
                     StoredProcParam[] storedProcParamArray = storedProcInfo.getParamList();
                    // The section name is written into the info before the loop because
                    // initSPParam copies it from there onto each parameter.
                    storedProcInfo.setSectionName(storedProcSectionNames[i]);
                     for(int j = 0;j < storedProcParamArray.length; j++) {
                         param = initSPParam(storedProcInfo,storedProcParamArray[j]);
                         paramVector.addElement(param);
                     }
                 }
                 
                OLAPQueryVariableLimit[] olapVariableArray = bQService.getOLAPVariableLimits(docAuthToken);
                
                OLAPSlicerContainer[] slicersArray = bQService.getOLAPVariableSlicers(docAuthToken);
                
                OLAPMemberSelection[] memberSelectionsArray = bQService.getOLAPVariableMemberSelections(docAuthToken);
                
                // OLAP parameters are grouped by section name
                HashMap sectionToParamMap = new HashMap();
                
                OLAPParam olapParam;
                for (int i = 0; i < olapVariableArray.length; i++) {
                    
                    olapParam = initOLAPParam(olapVariableArray[i]);
                    ArrayList paramList = null;
                    
                    // The three loops share one map from section name to list, so all OLAP
                    // parameters of a section end up in one list in the order limits, slicers,
                    // member selectors; a section named only by a slicer still gets its own list.
                    if(!sectionToParamMap.containsKey(olapParam.getSectionName())){
                        paramList = new ArrayList(4);
                        sectionToParamMap.put(olapParam.getSectionName(),paramList);
                    }
                    else{
                        paramList = (ArrayList) sectionToParamMap.get(olapParam.getSectionName());
                    }
                    paramList.add(olapParam);
                }
                
                OLAPSlicerParam slicerParam;
                for (int i = 0; i < slicersArray.length; i++) {
                    
                    slicerParam = initOLAPSlicerParam(slicersArray[i]);
                    ArrayList paramList = null;
                    
                    if(!sectionToParamMap.containsKey(slicerParam.getSectionName())){
                        paramList = new ArrayList(4);
                        sectionToParamMap.put(slicerParam.getSectionName(),paramList);
                    }
                    else{
                        paramList = (ArrayList) sectionToParamMap.get(slicerParam.getSectionName());
                    }
                    paramList.add(slicerParam);
                }
                
                
                MemberSelectorParam memberSelParam;
                for (int i = 0; i < memberSelectionsArray.length; i++) {
                    memberSelParam = initMemberSelectorParam(memberSelectionsArray[i]);
                    ArrayList paramList = null;
                    if(!sectionToParamMap.containsKey(memberSelParam.getSectionName())){
                        paramList = new ArrayList(4);
                        sectionToParamMap.put(memberSelParam.getSectionName(),paramList);
                    }
                    else{
                        paramList = (ArrayList) sectionToParamMap.get(memberSelParam.getSectionName());
                    }
                    paramList.add(memberSelParam);
                }
                
                //add the grouped parameters section by section
                Iterator sectionToParamMapIterator = sectionToParamMap.keySet().iterator();
                // HashMap gives no fixed key order, so the order of sections among the OLAP
                // parameters can differ between runs, while the order within each section is kept.
                while(sectionToParamMapIterator.hasNext()){
                    String sectionName = (String)sectionToParamMapIterator.next();
                    ArrayList paramList = (ArrayList)sectionToParamMap.get(sectionName);
                    Iterator paramsIterator = paramList.iterator();
                    while(paramsIterator.hasNext()){
                        Param tempParam  = (Param)paramsIterator.next();
                        paramVector.addElement(tempParam);
                    }
                }  
                // Clearing the token marks the document as closed; if closeDocument itself throws,
                // the token is still set and the catch tries once more.
                bQService.closeDocument(docAuthToken);
                docAuthToken = null;
        }
        catch (Exception err) {
            if (docAuthToken != null && bQService != null) {
                try {
                    bQService.closeDocument(docAuthToken);
                }
                catch (Exception closeErr) {
                }
            }

            throw new ReportMartException(err);
        }
        return paramVector;
    } 
   
   /**
    * Builds a prompted, multi-value limit parameter from a query variable. Values follow the
    * limit's value source: selected values for AVAILABLE, custom plus selected values for CUSTOM,
    * and custom SQL for SQL, each only when the matching values are present.
    */
   private BQParam initBQParam(QueryVariableLimit queryVariable) 
            throws BadParameterException {
        BQParam param = new BQParam ();
         param.setAllowMultipleValues(true);
         param.setPosition(queryVariable.getPosition());
         param.setIncludeNulls(queryVariable.getIncludeNulls(), 0);
         param.setIsPrompt(true,0);
         param.setNegate(queryVariable.getNegate());
         param.setLimitOperator(queryVariable.getLimitOperator().toString());
         param.setSectionName(queryVariable.getSectionName());
         param.setPrompt(queryVariable.getPrompt());
         param.setProcessingSectionName(queryVariable.getProcessingSection());
         param.setDataModel(queryVariable.getIsDataModel());
         param.setUnionQuery(queryVariable.getIsUnionQuery());
         param.setSubQuery(queryVariable.getIsSubQuery());
          param.setDerivedTable(queryVariable.getIsDerivedTable());
         param.setParentQueryName(queryVariable.getParentQueryName());
         String[] bqValues = null;
         param.setLimitState(queryVariable.getLimitValueSource().value());
          if ( (queryVariable.getLimitValueSource().value() == LimitValueTypeEnum.LIMITVALUETYPE_AVAILABLE.value() ) &&
               (queryVariable.getSelectedValues() != null)
                ) {
              bqValues = queryVariable.getSelectedValues();
              if (bqValues == null) 
                  bqValues = new String []{""};
              param.setValue(bqValues, 0);

              }

              if ((queryVariable.getLimitValueSource().value() == LimitValueTypeEnum.LIMITVALUETYPE_CUSTOM.value() ) &&
                  (queryVariable.getCustomValues() != null)
                 ) {

                  String[] customValues = queryVariable.getCustomValues();
                  param.setCustomValues(customValues); 
                  param.setValue(queryVariable.getSelectedValues(), 0);

             }
             if ((queryVariable.getLimitValueSource().value() == LimitValueTypeEnum.LIMITVALUETYPE_SQL.value() ) &&
               (queryVariable.getCustomSQL() != null)
                ) {
               String customSQL = queryVariable.getCustomSQL();
               if (customSQL == null) 
                   customSQL ="";
               param.setCustomSQL(customSQL, 0);
             } 

          // Both the position and the variable position take the limit's position.
          param.setVariablePosition(queryVariable.getPosition());
          param.setName(queryVariable.getLimitName());
          DataType dataType = null;
          DataTypeEnum qvarLimitDataType = queryVariable.getLimitDataType();
          // Maps the limit's data type to a named type: DATE and NONE give Date, TIMESTAMP gives
          // TimeStamp, INTEGER gives Integer, NUMBER gives Float, and STRING gives String; any
          // other type leaves it null.
          if (qvarLimitDataType.value() == DataTypeEnum.DATATYPE_DATE.value() ) {
            dataType = DataType.getDataType("Date");
          }
          else if (qvarLimitDataType.value() == DataTypeEnum.DATATYPE_TIMESTAMP.value() ) {
                 dataType = DataType.getDataType("TimeStamp");
               }
               else if (qvarLimitDataType.value() == DataTypeEnum.DATATYPE_INTEGER.value() ) {
                 dataType = DataType.getDataType("Integer");
               }
               else if (qvarLimitDataType.value() == DataTypeEnum.DATATYPE_NONE.value() ) {
                 dataType = DataType.getDataType("Date");
               }
               else if (qvarLimitDataType.value() == DataTypeEnum.DATATYPE_NUMBER.value() ) {
                 dataType = DataType.getDataType("Float");
               }
               else if (qvarLimitDataType.value() == DataTypeEnum.DATATYPE_STRING.value() ) {
                 dataType = DataType.getDataType("String");
               }

          param.setDataType(dataType);
          param.setParameterValueType(ParamValueTypeEnum.PARAM_KIND_BQ_VARIABLE_LIMIT);
          return param;

   }
   
   /**
    * Builds a prompted stored procedure parameter carrying the procedure name, the section name
    * taken from the info, the parameter's name and position, and an empty limit operator.
    */
   private BQParam initSPParam(StoredProcInfo storedProcInfo,StoredProcParam storedProcParam)throws BadParameterException {
       BQParam bQParam = new BQParam();
       bQParam.setStoredProcName(storedProcInfo.getStoredProcName());
       bQParam.setSectionName(storedProcInfo.getSectionName());
       bQParam.setName(storedProcParam.getName());
       // The value is read from the newly created parameter itself, so an empty string is stored
       // whenever that parameter starts with no value.
       String value = bQParam.getValue();
       if(value == null)
           value = "";
       
       bQParam.setValue(value,0);
       bQParam.setLimitOperator("");
       bQParam.setIsPrompt(true,0);
       bQParam.setParameterValueType(ParamValueTypeEnum.PARAM_KIND_BQ_STORED_PROCEDURE);
       bQParam.setPosition(storedProcParam.getPosition());
       return bQParam;
   }

    /**
     * Copies one OLAP variable limit with all its limit values into an OLAPParam; names and string
     * values are copied with new String, and each limit value becomes one OLAPLimitValue in the
     * list set at index 0 below.
     */
    private OLAPParam initOLAPParam (OLAPQueryVariableLimit olapVariable) {

        OLAPParam olapParam = new OLAPParam();
        olapParam.setSectionName(new String(olapVariable.getSectionName()));
        olapParam.setName(new String(olapVariable.getItemName()));
        olapParam.setDimensionName(new String(olapVariable.getDimensionName()));
        olapParam.setHierarchyName(new String(olapVariable.getHierarchyName()));
        olapParam.setMeasure(olapVariable.getIsMeasure());
        olapParam.setTop(olapVariable.getIsTop());
        olapParam.setSide(olapVariable.getIsSide());
        // The database code is stored as the API code's string form.
        olapParam.setDatabaseCode(olapVariable.getAPICode().valueAsString());

        OLAPLimitValueList olapLimitValueList = new OLAPLimitValueList();
        int size = olapVariable.getLimitValueList().length;
        OLAPQueryLimitValue qLimitValueArray[] = olapVariable.getLimitValueList();

        for( int i = 0; i < size; i++ ) {
            OLAPQueryLimitValue qLimitValue = qLimitValueArray[i];

            OLAPLimitValue l = new OLAPLimitValue();
            l.setStringValue(new String(qLimitValue.getStrValue()));
            l.setUniqueValue(new String(qLimitValue.getStrUniqueValue()));
            l.setDisplayName(new String(qLimitValue.getDisplayName()));
            // Numeric values are stored as text; for example, a real value of 2.5f becomes "2.5"
            // and a measure value of 10.0 becomes "10.0".
            l.setRealValue(Float.toString(qLimitValue.getRealValue()));
            l.setTopMeasure(new String(qLimitValue.getTopMeasure()));
            l.setMeasureSyntax(new String(qLimitValue.getMeasureSyntax()));
            l.setMeasureValue(Double.toString(qLimitValue.getMeasureValue()));
            // The index fields are cast to int before they are stored.
            l.setTopIndex((int)qLimitValue.getTopIndex());
            l.setDataOPIndex((int)qLimitValue.getDataOpIndex());
            l.setOPTypeIndex((int)qLimitValue.getOpTypeIndex());
            l.setColumnIndex((int)qLimitValue.getColumnIndex());
            // Operator types are copied only when present, while the calc type is always set to
            // undefined.
            if( qLimitValue.getDataOp() != null )
                l.setOLAPDataOperatorType(qLimitValue.getDataOp().value());

            if( qLimitValue.getOpType() != null )
                l.setOLAPOperatorType(qLimitValue.getOpType().value());

            l.setOLAPCalcType(OLAPCalcTypeEnum.CALCTYPE_UNDEFINED.value());
            olapLimitValueList.addElement(l);
        }
        olapParam.setOLAPLimitValueList(olapLimitValueList, 0);
        return olapParam;
    }

    /**
     * Each slicer field that the parameter keeps as a list is given as a one-element array at
     * index 0.
     */
    private OLAPSlicerParam initOLAPSlicerParam(OLAPSlicerContainer olapSlicer) {
        OLAPSlicerParam slicer = new OLAPSlicerParam();

        slicer.setSectionName(new String(olapSlicer.getSectionName()));

        OLAPSlicer innerSlicer = olapSlicer.getSlicer();
        slicer.setDimensionName(innerSlicer.getDimensionName());
        slicer.setLevelName(innerSlicer.getLevelName());
        slicer.setDisplayName(new String[]{innerSlicer.getDisplayName()},0);
        slicer.setScript(new String[]{innerSlicer.getScript()},0);
        slicer.setUniqueName(new String[]{innerSlicer.getUniqueName()},0);

        return slicer;
    }

    /**
     * Copies one member selection into a parameter; each selected member becomes one value in the
     * list, in the same order.
     */
    private MemberSelectorParam initMemberSelectorParam(OLAPMemberSelection memberSelector) {
        MemberSelectorParam memberSelectorParam = new MemberSelectorParam();


        //the parameter is named after the dimension of the member selector
        memberSelectorParam.setName(memberSelector.getDimensionName() + "(v)");

        memberSelectorParam.setSectionName(memberSelector.getSectionName());

        memberSelectorParam.setDimensionName(memberSelector.getDimensionName());
        memberSelectorParam.setOLAPRequestAxes(memberSelector.getAxis());

        MemberSelectorValueList memberSelectorValueList = new MemberSelectorValueList();

        OLAPSelectedMember olapSelectedMemberList[] = memberSelector.getSelectedMemberList();
        int size = olapSelectedMemberList.length;
        for( int i = 0; i < size; i++ ) {
            MemberSelectorValue memberSelectorValue = new MemberSelectorValue();
            memberSelectorValue.setDisplayName(olapSelectedMemberList[i].getDisplayName());

            memberSelectorValue.setLinkData(olapSelectedMemberList[i].getLinkString());
            memberSelectorValue.setIgnored(olapSelectedMemberList[i].isIgnored());
            memberSelectorValue.setIsExcluded(olapSelectedMemberList[i].isExcluded());
            memberSelectorValue.setIsSubstMemberName(olapSelectedMemberList[i].isSubstMemberName());
            memberSelectorValue.setMemberName(olapSelectedMemberList[i].getMemberName());
            memberSelectorValue.setNextPrevCount(olapSelectedMemberList[i].getNextPrevCount());
            memberSelectorValue.setSelectionType(olapSelectedMemberList[i].getSelectionType());
            memberSelectorValue.setSeriesName(olapSelectedMemberList[i].getSeriesName());
            memberSelectorValue.setSubsetExpression(olapSelectedMemberList[i].getSubsetExpression());
            memberSelectorValueList.addElement(memberSelectorValue);
        }
        memberSelectorParam.setMemberSelectorValueList(memberSelectorValueList,0);
        memberSelectorParam.setIsVariable(memberSelector.isVariable());

        return memberSelectorParam;
    }
    
    /**
     * Picks the wrapper class from the parameter's object type: 1 gives BQYParameter, 2 gives
     * BQYOLAPParameter, 3 gives BQYOLAPSlicerParameter, 4 gives BQYMemberSelectorParameter, and 0
     * or any other value gives JobParameter. The casts require the parameter to be of the matching
     * class.
     */
    private Parameter wrapParameter (Param parameter) {
        int parameterObjectType = parameter.getParamObjectType();
        Parameter ret = null;
        switch (parameterObjectType) {
            case 0 :
                ret = new JobParameter(m_session, parameter);
                break;
            case 1 :
                ret = new BQYParameter(m_session, (BQParam)parameter);
                break;
            case 2 :
                ret = new BQYOLAPParameter(m_session, (OLAPParam)parameter);
                break;
            case 3 :
                ret = new BQYOLAPSlicerParameter(m_session, (OLAPSlicerParam)parameter);
                break;
            case 4 :
                ret = new BQYMemberSelectorParameter(m_session, (MemberSelectorParam)parameter);
                break;
            default:
                ret = new JobParameter(m_session, parameter);
                break;
        }
        return ret;
    }
}
