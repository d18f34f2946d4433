/*
 * Runs an interactive console menu for finding an SQR job in the portal repository and editing its
 * parameters, output flags, attached files, database settings and other properties. control()
 * shows m_menu through m_io and passes each choice number to a private do* method. Most of those
 * methods print the current value from m_job, ask whether to change it and then call the matching
 * setter. Setters only change the job object held here; each edit sets updateFlag, and the portal
 * is written only when choice 21 calls m_job.update() and clears the flag. m_job must be set
 * before any editing choice, either by a constructor or by menu choice 1.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.AskParameter;
import com.garsaza.rm.BaseObject;
import com.garsaza.rm.DataObject;
import com.garsaza.rm.Job;
import com.garsaza.rm.JobParameter;
import com.garsaza.rm.ObjectType;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.SQRJob;
import com.garsaza.rm.SQRProgramDescriptor;
import com.garsaza.rm.Session;
import com.garsaza.rm.User;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/** 
 * Allows the user to set the properties of an existing SQR Program.
 *
 */
public class SQRJobPropertiesMenu extends MainMenu implements NoShip
{
    
    /**
     * Taken from getSession() in both constructors, which reject null, so it is non-null
     * afterwards. It is passed to every AskParameter, JobParameter and SQRProgramDescriptor
     * created here.
     */
    protected Session m_session = null;
    private InputOutput m_io;
    /**
     * Static, so every instance shares it; it is filled once in the static block below, and each
     * entry's position is the number the operator types.
     */
    private static Vector m_menu;
    private static String m_menu_heading = "SQRJob Proeprties Menu";
    /**
     * The job being edited; every do* method reads and writes through it, so it must be set before
     * any of them runs.
     */
    SQRJob m_job = null;
    private QueryVector qVec;
    /**
     * Set by each editing action and read only by choice 21, which calls update() once and then
     * clears it, so repeated saves with no edits in between do nothing.
     */
    boolean updateFlag = false ;
    
    
    /** Use to Retrieve SQRProgram. */
    SQRJobPropertiesMenu(InputOutput io) throws ReportMartException
    {
        // getSession() is not defined here; a null result means no connection, and the constructor
        // throws before any prompting happens.
        m_session = getSession();
        if ( m_session == null)
            throw new ReportMartException( "You Must Connect to the Server Before Working with SQRJob");
        // m_io must be assigned before doGetSQRJob, because getJob prompts through it.
        m_io = io;
        // Prompts for the path and name at once; a lookup failure or a non-SQR job throws out of
        // the constructor.
        doGetSQRJob();
        
    }
    
    /** Use to do work on the SQRJob passed as parameter. */
    SQRJobPropertiesMenu(InputOutput io, SQRJob  job) throws ReportMartException
    {
        m_session = getSession();
        if ( m_session == null)
            throw new ReportMartException( "You Must Connect to the Server Before Working with SQRJob");
        m_io = io;
        // No lookup or prompting is done; the supplied job is edited as given.
        m_job = job;
        
    }
    
    
    /** The menu items. Keep in mind that the numbering must be maintained for
        the interface to work correctly. The index/value pair below are what
        get presented to the user.
    */
    static
    {
        // Insertion order sets the numbers shown to the operator, and the switch in control()
        // relies on the same numbers, so inserting an entry shifts the meaning of every later
        // case.
        m_menu = new Vector();
        m_menu.addElement("Exit");
        m_menu.addElement("Retrieve the SQRJob/SQRProgram  To Be Modified");
        m_menu.addElement("View Current Ask Parameters and Modify ");
        m_menu.addElement("View Current Runtime (Job) Parameters and Modify ");
        m_menu.addElement("View Current Commandline Options and Modify ");
        m_menu.addElement("View Current Output related Flags and Modify ");
        m_menu.addElement("Replace the Content of the SQRProgram file ");
        m_menu.addElement("View Current SQRSubService and Modify ");
        m_menu.addElement("View List of Data Files and Modify ");
        m_menu.addElement("View List of Include Files and Modify ");
        m_menu.addElement("View List of INI Files associated and Modify ");
        m_menu.addElement("View List of SPF Files associated and Modify ");
        m_menu.addElement("View Current Client File Name and Modify ");
        m_menu.addElement("View Current Database Connect String and Modify ");
        m_menu.addElement("View Current Database Username and Modify ");
        m_menu.addElement("View Current Database Password and Modify ");
        m_menu.addElement("View Expiration Date and Modify in the Portal ");
        m_menu.addElement("View OutputPermission (deprecated) Modify in the Portal ");
        m_menu.addElement("View OutputMask Modify in the Portal ");
        m_menu.addElement("SetCustormForm() in the Portal ");
        m_menu.addElement("Invoke saveContentsIntoFile()  ");
        m_menu.addElement("Execute Command: Updates in the Portal ");
        
    }
    
    
    /**
     * Codes passed to getDataObjects; they only choose the file-kind word used in its prompt.
     */
    static final int DATA = 1;
    static final int INI = 2;
    static final int INCLUDE = 3;
    static final int SPF = 4;
    
    
    /** Overrides control() in the superclass MainMenu. */
    @Override
    public void control()
    {
        
        // Any start value other than 0 lets the loop run at least once; the real value comes from
        // the first getMenuChoice call.
        int choice = -100;
        while (choice != 0){
            // The try sits inside the loop, so an exception from one action is printed and the
            // menu is shown again instead of ending control().
            try
            {
                choice = m_io.getMenuChoice(  m_menu_heading, m_menu);
                
                switch (choice) {
                    
                    case (0):
                        // Returns at once; the while test would also end the loop on 0.
                        return;
                        
                    case (1):
                        doGetSQRJob();
                        break;
                    case (2):
                        doSetAskParameters();
                        break;
                    case (3):
                        doSetJobParameters();
                        break;
                    case (4):
                        doSetCommandOptions();
                        break;
                    case (5):
                        doSetOutputFlags();
                        break;
                    case (6):
                        doReplaceContent();
                        break;
                    case (7):
                        doSetSubService();
                        break;
                    case (8):
                        doSetDataFiles();
                        break;
                    case (9):
                        doSetIncludeFiles();
                        break;
                    case (10):
                        doSetINIFile();
                        break;
                    case (11):
                        doSetSPFFiles();
                        break;
                    case (13):
                        doSetDbConnectString();
                        break;
                    case (14):
                        doSetDbUsername();
                        break;
                    case (15):
                        doSetDbPassword();
                        break;
                    case (16):
                        doExpiration();
                        break;
                    case (17):
                        doOutputPermission();
                        break;
                    case (18):
                        doOutputMask();
                        break;
                    case (19):
                        doSetCustomForm();
                        break;
                    case (20):
                        doSaveContentToFile();
                        break;
                    case (21):
                       // With no pending edits, choice 21 does nothing. For example, after
                       // changing the command line options, one choice 21 calls update(); a second
                       // choice 21 with no further edits skips it.
                       if (updateFlag ) {
                          m_job.update();
                          updateFlag = false ;
                        }
                        break;
                    // Choice numbers that have no case, including any out-of-range number, do
                    // nothing and the menu is shown again.
                    default:
                        break;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /** Helper Methods. */
    
    
    /** Pass name and get back the User object. May Through Exception if User not found. */
    public User getUser(String name) throws ReportMartException
    {
        // Delegates to the authentication object; a name that is not found surfaces as a
        // ReportMartException.
        return getAuthentication().getUser(name);
    }
    
    
    private void doGetSQRJob() throws ReportMartException
    {
        
        // getJob either returns a non-null job or throws, so the instanceof test only rejects jobs
        // of another type.
        Job job = getJob();
        if (! (job instanceof SQRJob) )
            throw  new ReportMartException("This is not an SQRJob");
        // m_job is replaced only after the type check passes; on any exception the job selected
        // earlier stays in use.
        m_job = ( SQRJob ) job;
    }
    
    
    private void doSetAskParameters() throws ReportMartException
    {
        // Only null is rejected; an empty array passes, and showParameter then prints nothing.
        AskParameter[] pj = m_job.getAskParameters();
        if (pj == null)
            throw  new ReportMartException("No Ask Parameters with this SQRJob");
        // The cast is allowed because AskParameter is a subtype of JobParameter, which is what
        // lets getParameters store AskParameter objects in a JobParameter array.
        showParameter((JobParameter[])pj);
        boolean ans = m_io.getBoolean("\n\nWould you like to Change Run Time Parameters ?",false);
        if (ans){
            // getParameters(true) allocates an actual AskParameter array, so this cast succeeds; a
            // count of 0 returns null, and that null is passed on to the setter.
            pj = (AskParameter[]) getParameters( true) ;
            m_job.setAskParameters(pj);
            updateFlag = true ;
        }
    }
    
    
    private void doSetJobParameters() throws ReportMartException
    {
        // The cast depends on the runtime array type returned by getParameters(), which is not
        // checked here.
        JobParameter[] pj = (JobParameter[]) m_job.getParameters();
        if (pj == null)
            throw  new ReportMartException("No Run Time Parameters with this SQRJob");
        showParameter(pj);
        boolean ans = m_io.getBoolean("\n\nWould you like to Change Run Time Parameters ?",false);
        if (ans){
            // false selects plain JobParameter objects and "Job" in the prompts.
            pj = getParameters( false) ;
            m_job.setRuntimeParameters(pj);
            updateFlag = true ;
        }
    }
    
    private void doSetCommandOptions() throws ReportMartException
    {
        // Level 0 means no leading tab; printLn prints the label and the value separated by a tab.
        printLn(0, "Command Line Options:", m_job.getCommandLineOptions());
        boolean  ans = m_io.getBoolean("\n\nWould you like to Change Command Line Options ?", false);
        if (ans){
            String flags = m_io.getString("Enter New Command Line Options:", "");
            m_job.setCommandLineOptions(flags);
            updateFlag = true ;
        }
    }
    
    
    private void doSetSubService() throws ReportMartException
    {
        printLn(0, "SQRSubservice:", m_job.getSubservice());
        printLn(0, "SQRSubservice:", m_job.getSubserviceDb());
        boolean  ans = m_io.getBoolean("\n\nWould you like to Change SQRSubService?", false);
        if (ans){
            // Two prompts in a row: the first value goes to setSubservice and the second to
            // setSubserviceDb. Both setters are called even when the operator accepts the empty
            // default.
            String flags = m_io.getString("Enter New SQRSubservice as <datasrc>:<sqr_pversion>:<databasetype>=(BrioPortal:5.2)", "");
            m_job.setSubservice(flags);
            flags = m_io.getString("Enter New SQRSubservice as <datasrc>:<sqr_pversion>:<databasetype>=(BrioPortal:5.2:ORACLE)", "");
            m_job.setSubserviceDb(flags);
            updateFlag = true ;
        }
    }
    
    
    private void doSetDataFiles() throws ReportMartException
    {
        // A null list stops the action before any prompt, so files cannot be added through this
        // choice when none are attached yet.
        DataObject[] d =  (DataObject []) m_job.getDataFiles();
        if (d == null)
            throw  new ReportMartException("No Data Files associated with this SQRJob");
        showDataObject(d);
        boolean ans = m_io.getBoolean("\n\nWould you like to Change Data Files ?",false);
        if (ans){
            // Asks for a count and then builds one DataObject per file through processData; a
            // count of 0 gives null, which is passed to setDataFiles.
            d = getDataObjects(DATA) ;
            m_job.setDataFiles( d);
            updateFlag = true ;
        }
    }
    
    
    private void doSetIncludeFiles() throws ReportMartException
    {
        DataObject[] d =  (DataObject []) m_job.getIncludeFiles();
        if (d == null)
            throw  new ReportMartException("No Data Files associated with this SQRJob");
        showDataObject(d);
        boolean ans = m_io.getBoolean("\n\nWould you like to Change Data Files ?",false);
        if (ans){
            // Same flow as the data files, with only the prompt label and the setter changed.
            d = getDataObjects( INCLUDE ) ;
            m_job.setIncludeFiles( d);
            updateFlag = true ;
        }
    }
    
    private void doSetINIFile() throws ReportMartException
    {
        // The INI file is a single object, not an array.
        DataObject d =  (DataObject ) m_job.getINIFile();
        if (d == null)
            throw  new ReportMartException("No INI File associated with this SQRJob");
        // Wrapped in a one-element array so showDataObject can print it.
        DataObject[] dd = new DataObject[1];
        dd[0] = d;
        showDataObject( dd );
        boolean ans = m_io.getBoolean("\n\nWould you like to Change the INI File ?",false);
        if (ans){
            // The new INI file is given by name, unlike the other file lists, which are built as
            // DataObject arrays.
            String  s = m_io.getString("Enter the name of the INI file");
            m_job.setINIFile( s);
            updateFlag = true;
        }
    }
    
    
    private void doSetSPFFiles() throws ReportMartException
    {
        DataObject[] d =  (DataObject []) m_job.getSPFFiles();
        if (d == null)
            throw  new ReportMartException("No Data Files associated with this SQRJob");
        showDataObject(d);
        boolean ans = m_io.getBoolean("\n\nWould you like to Change Data Files ?",false);
        if (ans){
            // SPF selects the "SPF" label for the count prompt in getDataObjects.
            d = getDataObjects( SPF ) ;
            m_job.setSPFFiles( d);
            updateFlag = true;
        }
    }
    
    
    private void doSetDbConnectString() throws ReportMartException
    {
        printLn(0, "DB Connect String:", m_job.getDBConnectString());
        boolean ans = m_io.getBoolean("\n\nWould you like to DB Connect String ?",false);
        if (ans){
            String s = m_io.getString("Enter New DB Connect String :", "");
            m_job.setDBConnectString(s);
            updateFlag = true ;
        }
    }
    
    private void doSetDbUsername() throws ReportMartException
    {
        printLn(0, "DB User Name:", m_job.getDBUserName());
        boolean ans = m_io.getBoolean("\n\nWould you like to DB User Name ?",false);
        if (ans){
            String s = m_io.getString("Enter New DB User Name :", "");
            m_job.setDBUserName(s);
            updateFlag = true;
        }
    }
    
    private void doSetDbPassword() throws ReportMartException
    {
        // Prints the stored password as returned by getDBPassword before asking whether to change
        // it.
        printLn(0, "DB Connect String:", m_job.getDBPassword());
        boolean ans = m_io.getBoolean("\n\nWould you like to DB Password ?",false);
        if (ans){
            String s = m_io.getString("Enter New DB Password :", "");
            m_job.setDBPassword(s);
            updateFlag = true;
        }
    }
    
    private void doSetOutputFlags() throws ReportMartException
    {
        // b is reused: first it holds the answer to whether to change a flag, then the new flag
        // value.
        boolean b = false;
        int expires = 0;
        
        printLine(0, "Output Flags for SQRProgram", m_job.getName());
        
        // Concatenating with "" turns the boolean into "true" or "false" for printLine, which is
        // not defined here.
        printLine(1, "BrioQuery Output Flag", "" + m_job.getBQDOutput());
        // Each of the eight flags repeats this pattern: show it, ask whether to change it, then
        // ask for the new value, with false as the default.
        b = m_io.getBoolean("Would you like to change this Flag ?", false);
        if (b){
            b = m_io.getBoolean("Enter the Value this Flag ?", false);
            m_job.setBQDOutput(b);
        }
        
        printLine(1, "CSV Output Flag", "" + m_job.getCSVOutput());
        b = m_io.getBoolean("Would you like to change this Flag ?", false);
        if (b){
            b = m_io.getBoolean("Enter the Value this Flag ?", false);
            m_job.setCSVOutput(b);
        }
        
        printLine(1, "HP Output Flag", "" + m_job.getHPOutput());
        b = m_io.getBoolean("Would you like to change this Flag ?", false);
        if (b){
            b = m_io.getBoolean("Enter the Value this Flag ?", false);
            m_job.setHPOutput(b);
        }
        
        printLine(1, "HTML Output Flag", "" + m_job.getHTMLOutput());
        b = m_io.getBoolean("Would you like to change this Flag ?", false);
        if (b){
            b = m_io.getBoolean("Enter the Value this Flag ?", false);
            m_job.setHTMLOutput(b);
        }
        
        printLine(1, "HTML Table Of Contents Flag", "" + m_job.getHTMLtoc());
        b = m_io.getBoolean("Would you like to change this Flag ?", false);
        if (b){
            b = m_io.getBoolean("Enter the Value this Flag ?", false);
             m_job.setHTMLtoc(b);
        }
        
        printLine(1, "LP Output Flag", "" + m_job.getLPOutput());
        b = m_io.getBoolean("Would you like to change this Flag ?", false);
        if (b){
            b = m_io.getBoolean("Enter the Value this Flag ?", false);
            m_job.setLPOutput(b);
        }
        
        printLine(1, "PDF Output Flag", "" + m_job.getPDFOutput());
        b = m_io.getBoolean("Would you like to change this Flag ?", false);
        if (b){
            b = m_io.getBoolean("Enter the Value this Flag ?", false);
            m_job.setPDFOutput(b);
        }
        
        printLine(1, "PS Output Flag", "" + m_job.getPSOutput());
        b = m_io.getBoolean("Would you like to change this Flag ?", false);
        if (b){
            b = m_io.getBoolean("Enter the Value this Flag ?", false);
            m_job.setPSOutput(b);
        }
        
        
         // Set even when every answer was no, so a later choice 21 calls update() after this
         // action whatever was answered.
         updateFlag = true ;
    }
    
    
    
    
    
    private void doReplaceContent() throws ReportMartException
    {
        // A null name returns early without setting updateFlag.
        String fileName = m_io.getString("Enter the SQR file name: ");
        if (fileName == null)
            return;
        File f = new File(fileName);
        try
        {
            // Rejects missing paths and directories. getCanonicalPath can throw IOException, which
            // is caught below.
            if (!f.exists() || f.isDirectory() )
                throw new ReportMartException(
                "file doesn't exist or is directory: " + f.getCanonicalPath());
            
            // The test is case-insensitive: "report.SQR" passes, while "report.sqt" is rejected.
            if (! f.getName().toLowerCase().endsWith(".sqr"))
                throw new ReportMartException(
                "file must be of type .sqr: " + f.getCanonicalPath());
            
             // The descriptor is built from further prompts before the content is replaced, so the
             // operator answers all of them first.
             SQRProgramDescriptor d = createSQRProgramDescriptor();
             m_job.replaceContentsFromFile(f.getCanonicalPath(), d);
           
            
        }
        catch (IOException ioe)
        {
            // An IOException is only printed; execution then reaches the flag below. A
            // ReportMartException thrown above skips the flag and goes back to control().
            ioe.printStackTrace();
        }
         updateFlag = true ;
    }
    
    
    private SQRProgramDescriptor createSQRProgramDescriptor() throws ReportMartException
    {
        // Fills a descriptor entirely from operator answers, giving defaults for everything except
        // the owner name.
        SQRProgramDescriptor s = new SQRProgramDescriptor(m_session);
        
        boolean b = m_io.getBoolean("Whether to COMPILE on load", true);
        s.setCompile(b);
        
        // 1500 minutes is used when the operator accepts the default.
        int lifespan = m_io.getInt("Enter Output Lifespan in Minutes (default 24 hours)", 1500);
        s.setLifespan(lifespan);
        
        b = m_io.getBoolean("Whether output be deleted automatically on Expire", true);
        s.setOutputAutoDelete(b);
        
        String str = m_io.getString("Enter Runtime Flags: ", "");
        s.setRuntimeFlags(str);
        
        b = m_io.getBoolean("Whether to Re-Run", true);
        s.setRerun(b);
        
        b = m_io.getBoolean("Whether to Replace if already Exists", true);
        s.setReplaceable(b);
        
        // A null name leaves the owner unset; any other name is looked up, and getUser may throw
        // if the name is unknown.
        str = m_io.getString("Enter the Username of the Owner: ");
        if (str != null)
            s.setUser(getUser(str));
        
        int number = m_io.getInt("Enter the number of Extra-Files to load for the SQRJob (default 0)", 0);
        // A count of 0 or less skips this step, and setExtraFiles is not called.
        if (number > 0)
        {
            String[] array = new String[number];
            for (int i = 0; i < array.length; i++)
            {
                str = m_io.getString("Enter the Name of an Extra File", "");
                array[i] = str;
            }
            s.setExtraFiles(array);
        }
        
        number = m_io.getInt("Enter the number of Ask Parameters for the SQRJob (default 0)", 0);
        if (number > 0)
        {
            AskParameter[] array = new AskParameter[number];
            for (int i = 0; i < array.length; i++)
            {
                str = m_io.getString("Enter an Ask Parameter and its Value as param:value pair", "");
                // Splits at the first colon only. "region:EAST:1" gives the name "region" and the
                // value "EAST:1"; "region" without a colon uses the one-argument constructor.
                int j = str.indexOf(":");
                AskParameter jp = null;
                if (j == -1)
                    jp = new AskParameter(m_session, str);
                else
                    jp = new AskParameter(m_session,
                        str.substring(0, j), str.substring(j + 1));
                array[i] = jp;
            }
            s.setAskParameters(array);
        }
        
        
        return s;
    }
    
    /**
     * Prompts for a category path and a program name and looks the job up in the repository
     * returned by getRepository().
     */
    protected Job getJob() throws ReportMartException
    {
        Job j = null;
        
        String p = m_io.getString("Enter the Path (Category) where the Program (SQRProgram) is loaded/published in the Portal: ");
        String f = m_io.getString("Enter the name of the Program (SQRProgram) or filename in the Portal: ");
        if (f == null)
            throw new ReportMartException("Must specify the Program Filename");
   
        
        // Without a path, the lookup uses only the name; otherwise both are used.
        if (p == null)
            j = getRepository().getJob(f);
        else
            j = getRepository().getJob(p, f);
        // A missing job is turned into an exception, so callers never receive null.
        if (j == null)
            throw new ReportMartException("Could not locate the Job in the Portal");
        
        return j;
    }
    
    /**
     * Edits two properties in turn, expiration and then description, and sets updateFlag only for
     * the ones the operator changes.
     */
    private void doExpiration() throws ReportMartException
    {
        boolean ans;
        
        
        System.out.println("Expiration date:  "+ m_job.getExpiration());
        ans = m_io.getBoolean("\n\nWould you like to Change Expiration Date ?",false);
        if (ans){
            // getDate() is not defined here; its result is passed straight to the setter.
            m_job.setExpiration(getDate());
            updateFlag = true;
        }
        
        
        System.out.println("Description:  "+ m_job.getDescription());
        ans = m_io.getBoolean("\n\nWould you like to Change Description ?", false);
        if (ans){
           String s = m_io.getString("Enter a new Description");
           m_job.setDescription(s);
            updateFlag = true;
       }
    }
    
    /**
     * Prints each parameter's name and default value, then its list of allowed values, if any,
     * numbered from 1 and indented one level deeper.
     */
    private void showParameter(JobParameter[] JaskParams) throws ReportMartException
    {
        for (int i = 0; i < JaskParams.length; i++)
        {
            printLn(0, "Parameter Name:", JaskParams[i].getName());
            printLn(1, "Dafault Value:", JaskParams[i].getDefaultValue());
            if( JaskParams[i].hasListOfValues() ) {
                String[] s = JaskParams[i].getListOfValues();
                for (int j = 0 ; j< s.length; j++)
                    printLn(2, "Value# " + (j + 1), s[j] );
            }
        }
    }
    
    
    /**
     * b selects the kind: true makes AskParameter objects with "Ask" in the prompts, false makes
     * JobParameter objects with "Job". A count of 0 or less returns null.
     */
    private JobParameter[]  getParameters(boolean b) throws ReportMartException
    {
        JobParameter[] array = null ;
        String s = "Job";
        if ( b )
            s = "Ask";
        int number = m_io.getInt("Enter the number of " + s + " Parameters for the SQRJob (default 0)", 0);
        if (number > 0)
        {
            // The runtime array type has to match b so that the caller's cast to AskParameter[]
            // succeeds.
            array = b ? new AskParameter[number] : new JobParameter[number];
            for (int i = 0; i < array.length; i++)
            {
                String str = m_io.getString("Enter an " + s + " Parameter and its Value as param:value pair", "");
                // Same param:value parsing as in createSQRProgramDescriptor: the text is split at
                // the first colon, and input with no colon becomes a name-only parameter.
                int j = str.indexOf(":");
                JobParameter jp = null;
                if (j == -1)
                    jp = b ? new AskParameter(m_session, str) :  new JobParameter(m_session, str);
                else
                    jp = b ? new AskParameter(m_session, str.substring(0, j), str.substring(j + 1))
                        : new JobParameter(m_session, str.substring(0, j), str.substring(j + 1));
                array[i] = jp;
            }
        }
        
        return array;
    }
    
    
    
    
    void doOutputPermission() throws ReportMartException
    {
        
    }
    
    void doOutputMask() throws ReportMartException
    {
        // Passes control to a separate menu that edits the same job; this returns when that menu
        // exits, and updateFlag is left unchanged.
        OutputMaskMenu om = new OutputMaskMenu( m_io, m_job );
        om.control() ;
    }
    
    
    private void doFlag() throws ReportMartException
    {
        printLn(0, "Command Line Flags:", m_job.getFlags());
        boolean  ans = m_io.getBoolean("\n\nWould you like to change Command Line Flags?", false);
        if (ans){
            String flags = m_io.getString("Enter New Command Line Flags :", "");
            m_job.setFlags(flags);
            updateFlag = true ;
        }
    }
    
    /**
     * Lists the current custom form objects, then fills a chosen number of slots by letting the
     * operator pick repository objects by number.
     */
    private void doSetCustomForm() throws ReportMartException
    {
        DataObject[] atts = null;
        int choice = 0;
        atts = (DataObject []) m_job.getCustomForm();
        
        if ( atts != null )
            for (int i = 0; i < atts.length; i++)
                System.out.println( "Name: \t"+ atts[i].getName()+"\tObjectType:\t"+atts[i].getObjectType());
        
        boolean b = m_io.getBoolean("\n\nWould you like to setCustomForm() ?",false);
        if ( b ){
            // Each slot runs one listing and one selection, so number is the number of objects
            // that will be assigned.
            int number = m_io.getInt("Enter the number of DataObjects:", 1);
             atts = new DataObject[number] ;
             for (int i = 0; i < atts.length; i++)
              {
                  QueryVector vector = listRepositoryObjectsFromType();
                  showObjects(vector);
                  choice = m_io.getInt("Select the Data Object....",0);
                  // Entering 0 returns at once, so selections already made are dropped and
                  // setCustomForm is not called.
                  if(choice == 0)
                      return;
                  
                  // The 1-based choice is turned into a vector index: choice 3 reads element 2. A
                  // choice past the end makes elementAt throw, and control() catches it.
                  BaseObject userObject = (BaseObject)vector.elementAt(choice - 1);
                  // The listed entry is used only for its ID; the full object is fetched again
                  // from the repository before it is retyped.
                  DataObject obj = (DataObject )getRepository().getObjectByID(userObject.getObjectID());
                  atts[i] = obj;
                  // Each selected object is given the SQR HTML form type before it is attached.
                  atts[i].setObjectType(ObjectType.getSQRHtmlForm( m_session) ) ;
                  System.out.println("Selected...");
              }
             
              m_job.setCustomForm(atts);
              updateFlag = true;
        }
        
    }
    
     void doSaveContentToFile() throws ReportMartException
    {
         // Stays null unless the operator chooses to type a name, and in that case null is passed
         // on to saveContentsIntoFile.
         String s = null;
         boolean ans = m_io.getBoolean( "\n\nWould you like to Input a filename ?", false);
         if (ans)
             s = m_io.getString("Enter the file name where you like to save the content :");
         
         ans = m_io.getBoolean( "\n\nWould you like to COMPRESS the content ?", false);
         // Does not set updateFlag; saving to a file does not call update().
         m_job.saveContentsIntoFile(s, ans);
     }
    
    
    
    /**
     * Prints five attributes for each object; every element's object type and last-modified value
     * must be non-null, or the printing throws.
     */
    private void showDataObject(DataObject[] d) throws ReportMartException
    {
        for (int i = 0; i < d.length; i++)
        {
            printLn(0, "Portal Name:", d[i].getName());
            printLn(1, "Client File Name:", d[i].getClientFileName());
            printLn(1, "File Mimetype:", d[i].getObjectType().getMimeType());
            printLn(1, "File Size:", "" + d[i].getFileSize());
            printLn(1, "Last Modified:", d[i].getLastModified().toString());
        }
    }
    
    private DataObject[]  getDataObjects( int data  ) throws ReportMartException
    {
        DataObject[] array = null ;
        String s = null;
        // Maps the kind code to the word used in the count prompt; a code with no case leaves s
        // null, and the prompt then shows "null".
        switch ( data ) {
            case DATA  :
                s = "DATA";
                break ;
            case INI :
                s = "INI";
                break ;
            case INCLUDE :
                s = "INCLUDE";
                break ;
            case SPF :
                s = "SPF";
                break ;
            default:
                break;
        }
        
        int number = m_io.getInt("Enter the number of " + s + "  Files for the SQRJob (default 0)", 0);
        if (number > 0)
        {
            array  =  new DataObject[number];
            for (int i = 0; i < array.length; i++)
            {
                // processData is not defined here; it is called once for each requested file, in
                // order.
                array[i] = processData();
            }
        }
        
        return array;
    }
    
    
    /**
     * Indents by n tabs, then prints the label and the value separated by a tab; for example, n =
     * 2 gives two tabs before the label.
     */
    private void printLn(int n, String s1, String s2)
    {
        for (int i=0; i<n; i++)
            System.out.print("\t");
        System.out.println(s1 + "\t" + s2);
    }
    
        private void testParam()  throws  ReportMartException
    {
        JobParameter job1 = new JobParameter(m_session, "param1",
        "value1");
        System.out.println(job1.getName() + " = " + job1.getDefaultValue());
        
        job1.setAllowMultipleValues(true);
        job1.setValues(new String[]
        {"multipleValue1"});
        System.out.println(job1.getName() + " = " + job1.getValues()[0]);
        System.out.println(job1.getName() + " = " + job1.getDefaultValue());
    }
    
    
}
