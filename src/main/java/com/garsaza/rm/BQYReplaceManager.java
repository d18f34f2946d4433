package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.GetLinksCommand;
import com.garsaza.transformer.InvalidNameException;
import com.garsaza.transformer.MiniLink;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.VersionedProgramCollection;
import com.garsaza.transformer.distribution.SendReplaceBQYNotificationCommand;
import com.garsaza.transformer.scheduling.SuperListScheduledTasksCommand;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class is used to organize transitions when job or document is being replaced 
 * with new one.
 */
public class BQYReplaceManager {

    /** list of sections in new job/document that are missing in current job/document */
    private List addedSections;
    /** list of sections in current job/document that are missing in new job/document */
    private List removedSections;
    /** list of old sections to be replaced with new ones */
    private List outdatedSections;   
    /** list of new sections that are to be injected to document */
    private List updatedSections;
    
    /** list of parameters in new job/document that are missing in current job/document */
    private List addedParameters;
    /** list of parameters in current job/document that are missing in new job/document */
    private List removedParameters;
    /** list of old parameters to be replaced with new ones */
    private List outdatedParameters;
    /** list of new parameters that are to be injected to document */
    private List updatedParameters;
    
    /** flag to check on replace request (job vs document) */    
    private boolean replaceJob;
    /** current document to be replaced */
    private BQYDocument oldDoc;
    /** new document that will replace current one */
    private BQYDocument newDoc;
    
    /** current job to be replaced */
    private BQYJob oldJob;
    /** new job that will replace current one */
    private BQYJob newJob;
    
    /** file to be injected to job or document */
    private File newFile;
    
    
    /**
     * Creates replace manager to handle document replace request.
     * @param oldDoc  current document to be replaced
     * @param newDoc  new document to be injected to updated document
     */
    BQYReplaceManager(BQYDocument oldDoc, BQYDocument newDoc, File newFile)  {
        // Only the document pair is set here. oldJob and newJob stay null, and every later branch
        // reads replaceJob to decide which pair it touches.
        this.oldDoc = oldDoc;
        this.newDoc = newDoc;
        this.newFile = newFile;
        replaceJob = false;
    }
    
    /**
     * Creates replace manager to handle job replace request
     * @param oldJob   current job to be replaced
     * @param newJob   new job to be injected to updated jobs
     */
    BQYReplaceManager(BQYJob oldJob, BQYJob newJob, File newFile) {
        // This mirrors the document constructor: oldDoc and newDoc stay null. The casts of oldJob
        // to BQYJobImpl further down depend on replaceJob being true.
        this.oldJob = oldJob;
        this.newJob = newJob;
        this.newFile = newFile;
        replaceJob = true;
    }
    
    /**
     * Initializes data container for section and parameter 
     * objects differences between updated document and current one.
     */
    void initialize() throws ReportMartException {
        // The lists are created here and nowhere else. Until initialize runs, the getters return
        // empty arrays and the lists cleared by cancel do not exist yet.
        addedSections = new LinkedList(); 
        removedSections = new LinkedList(); 
        outdatedSections = new LinkedList();
        updatedSections = new LinkedList();
        
        // get old document sections
        SectionOCEPair[] oldSections = replaceJob ? oldJob.getSectionOCEMapping() : oldDoc.getSectionOCEMapping();
        // get replacing document sections
        SectionOCEPair[] newSections = replaceJob ? newJob.getSectionOCEMapping() : newDoc.getSectionOCEMapping();

        // removedSections starts as a copy of every old section. Each match found below is taken
        // out of it, so what is left at the end are the old sections that have no section of the
        // same name in the new file.
        for (int i =0; i < oldSections.length; i++) {
            SectionOCEPair section = oldSections[i];
            // store old document section on temporary list to further analysis
            removedSections.add(section);
        }
        
        // Example: old sections A, B, C and new sections B, C, D give added [D], outdated [B, C]
        // taken from the old file, updated [B, C] taken from the new file, and removed [A].
        for (int i = 0; i < newSections.length; i++) {
            SectionOCEPair newSection = newSections[i];
            // looking for corresponding section in old document
            SectionOCEPair oldSection = excludeSection(removedSections, newSection);
            // Matching is by name only and uses up the old entry. If the new file has two sections
            // with one name and the old file has only one, the second new section goes to added.
            if (oldSection == null) { 
                // corresponding section was not found in currently processed
                // document - a new one
                addedSections.add(newSection);
            } else {
                // old section was found in new job/document, it also means
                // it should be replaced with the new section
                outdatedSections.add(oldSection);
                // outdatedSections and updatedSections grow in step, so entry i of one is the
                // counterpart of entry i of the other.
                updatedSections.add(newSection);
                
                // keep old section settings in new ones
                copySectionInfo(oldSection, newSection);
            }
            
            // OCE pregeneration is disabled for the new section
            newSection.setForPregeneration(false);
        }

        // Parameters are split the same way as sections, but nothing is copied across from a
        // matched old parameter. Only the new parameter object is kept.
        addedParameters = new LinkedList(); 
        removedParameters = new LinkedList(); 
        outdatedParameters = new LinkedList();
        updatedParameters = new LinkedList();
        
        // get old document runtime parameters
        Parameter[] oldParameters = replaceJob ? oldJob.getRuntimeParameters() : oldDoc.getRuntimeParameters();
        // get new document runtime parameters
        Parameter[] newParameters = replaceJob ? newJob.getRuntimeParameters() : newDoc.getRuntimeParameters();
        
        for (int i = 0; i < oldParameters.length; i++) {
            Parameter oldParameter = oldParameters[i];
            // store old document parameter on temporary list to further analysis
            removedParameters.add(oldParameter);
        }

        for (int i = 0; i < newParameters.length; i++) {
            Parameter newParameter = newParameters[i];
            // looking for parameter with the same name in old document
            Parameter oldParameter = excludeParameter(removedParameters, newParameter);
            // Example: old parameters p, q and new parameters q, r give added [r], outdated and
            // updated [q], and removed [p].
            if (oldParameter == null) { 
                // corresponding parameter was not found in currently processed
                // document - a new one
                addedParameters.add(newParameter);
            } else {
                // old parameter was found in new updated document - 
                // then it should be replaced with updated parameter
                outdatedParameters.add(oldParameter);
                updatedParameters.add(newParameter);
            }
        }
    }
    
    /** Checks status of request being handled. If return value is set to 
     * true, manager was used to replace job. False, means document.
     */
    public boolean isReplaceJob() {
        return replaceJob;
    }
    
    /**
     * Sets up replaced file to current document 
     * and injects differences on sections and runtime parameters.
     */
    public void updateDocument() throws ReportMartException {
        
        // There is no replaceJob check here. A manager built for a job takes the job branch of
        // updateSilently.
        updateSilently();
    }
    
    /**
     * Sets up replaced file to current job
     * @param subject  subject of email message
     * @param body     body of email message
     * @param linkBody body of email message with info about all link to replaced job
     */
    public void updateJob(String subject, String body, String linkBody) throws ReportMartException {
        // The owner lookup and the scheduled-task query below need the job side, which only the
        // job constructor fills in.
        if (!replaceJob)
            throw new ReportMartException("'updateJob' can be used with BQY Job only!");
        
        // injects data to dependent job
        updateSilently();
        
        // By this point updateSilently has already deleted newJob, so from here on only the old
        // job and its session are used.
        Session m_session = ((BQYJobImpl)oldJob).m_session;
        
        // retrieves recipients of email notification

        ResultVector tasks = getScheduledTasks(m_session);

        // One message is sent per task, so an owner with several tasks gets several messages. The
        // job is saved before this loop starts, so a failure inside it leaves the job replaced and
        // some owners not notified.
        for (int i =0; i < tasks.size(); i++) {
            // send replace notification to the task owner
            com.garsaza.transformer.scheduling.ScheduledTask task = (com.garsaza.transformer.scheduling.ScheduledTask)tasks.elementAt(i);
            
            User user = UserImpl.getUserByUuid(m_session, task.getOwnerId());            
            String [] recipients = new String[]{ user.getEmailAddress() };            
            // Owners with no email address set are skipped rather than ending the loop.
            if (recipients[0] == null || "".equals(recipients[0]) )
                continue; // no email address
            
            try {
                // The task identifier is appended to linkBody, so each message names its own task.
                m_session.submit(new SendReplaceBQYNotificationCommand(subject, body, recipients, linkBody + task.getIdentifier().toString(), 0));
            } catch (BadParameterException e) {
                // A rejected parameter stops the loop. Commands already submitted for earlier
                // tasks are not undone.
                throw new ReportMartException(e);
            }
        }
    }
    
    /**
     * Retrieves scheduled tasks for current job and its links
     * @param m_session session used to submit commands
     * @return vector of scheduled task objects
     */
    private ResultVector getScheduledTasks(Session m_session) throws ReportMartException {
        // The job's versioned program collection is only available through BQYJobImpl.
        if (!replaceJob)
            throw new ReportMartException("'getScheduledTasks' can be used with BQYJob only!");

        VersionedProgramCollection vpc = ((BQYJobImpl)oldJob).__getTAPIVersionedProgramCollection();
        
        // Tasks for the job's own program collection come first. Tasks for each link follow, in
        // the order the links are returned.
        SuperListScheduledTasksCommand superCmd = new SuperListScheduledTasksCommand(vpc);
        ResultVector tasks = (ResultVector)m_session.submit(superCmd);
        
        String key = oldJob.getObjectID().toString();
        ResultVector links = (ResultVector)m_session.submit(new GetLinksCommand(key));
        for (int i = 0; i < links.size(); i++) {
            MiniLink link = (MiniLink)links.elementAt(i);
            // One command object is reused: refresh points it at the link before each
            // resubmission.
            superCmd.refresh(link);
            ResultVector linkTasks = (ResultVector)m_session.submit(superCmd);
            // The vector returned by the first submit collects all results and is the one
            // returned.
            tasks.append(linkTasks);
        }
        return tasks;
    }
    
    /**
     * Update job or document with new data aquired from updated file
     */
    public void updateSilently() throws ReportMartException {
        // Both branches follow the same steps: set the file name and data, rebuild sections and
        // parameters, save, then delete the temporary new object.
        if (replaceJob) {
            BQYJobImpl replacingJob = (BQYJobImpl)oldJob;
            try {
                // File.getName gives only the last path component, so no directory part reaches
                // the stored client file name.
                replacingJob.__getTAPIProgramVersion().setClientFilename(newFile.getName());
            } catch (InvalidNameException e) {
                throw new ReportMartException(e);
            } 
            replacingJob.__getTAPIProgramVersion().setData(newFile);
            
            // Updated sections come first, then added ones. Removed sections are not in this
            // array, so setting it drops them. Example: 2 updated and 1 added give 3 entries.
            SectionOCEPair[] replacedSections = joinSections(getUpdatedSections(), getAddedSections());
            Parameter[] replacedParameters = joinParameters(getUpdatedParameters(), getAddedParameters());   
            // mark version properties as changed
            replacingJob.setVersionPropsChanged();
            replacingJob.setSectionOCEMapping(replacedSections);
            replacingJob.setRuntimeParameters(replacedParameters);                       
            
            // newJob is deleted only after update returns. If update throws, the new job still
            // exists and cancel can remove it.
            replacingJob.update();           
            newJob.delete();            
        } else {
            BQYDocumentImpl replacingDocument = (BQYDocumentImpl)oldDoc;
            try {
                replacingDocument.__getTAPIBrioQueryDocumentVersion().setClientFilename(newFile.getName());
            } catch (InvalidNameException e) {
                throw new ReportMartException(e);
            }
            replacingDocument.__getTAPIBrioQueryDocumentVersion().setData(newFile);            
                        
            SectionOCEPair[] replacedSections = joinSections(getUpdatedSections(), getAddedSections());
            Parameter[] replacedParameters = joinParameters(getUpdatedParameters(), getAddedParameters());      
            // The document is saved twice. The first save stores the new file and version
            // properties; the second stores the parameters and sections set in between.
            replacingDocument.setVersionPropsChanged();
            replacingDocument.update();
            replacingDocument.setRuntimeParameters(replacedParameters);
            replacingDocument.setSectionOCEMapping(replacedSections);
            replacingDocument.update();
            
            // newDoc is deleted only after both saves succeed.
            newDoc.delete();
        }
    }
    
    /**
     * Retrieves a list of section OCE pairs that exist in new job/document only. 
     * This pairs should be added to job/document being replaced.
     * @return array of section OCE pairs 
     */
    public SectionOCEPair[] getAddedSections() {
        // Each getter builds a new array, but its elements are the same objects held in the lists,
        // so changing an element changes the manager's state too.
        return sections2Array(addedSections); 
    }

    /**
     * Retrieves a list of section OCE pairs that exist in current job/document only. 
     * This pairs should be removed from job/document being replaced.
     * @return array of section OCE pairs 
     */    
    public SectionOCEPair[] getRemovedSections() {
        // After initialize, this holds only the old sections that had no same-named match.
        return sections2Array(removedSections);
    }

    /**
     * Retrieves a list of section OCE pairs of current job/document that also exist
     * in new job/document. This pairs should be replaced with new section OCE pairs.
     * @return array of section OCE pairs 
     */    
    public SectionOCEPair[] getOutdatedSections() {        
        return sections2Array(outdatedSections);            
    }

    /**
     * Retrieves a list of section OCE pairs that exist in new document. This pair will 
     * be injected to job/document instead of one which is present in current job/document.
     * @return array of section OCE pairs 
     */    
    public SectionOCEPair[] getUpdatedSections() {
        return sections2Array(updatedSections);
    }
    
    /**
     * Transforms sections list to array of section OCE pairs
     * @param livedList list of section OCE pairs
     * @return array of section OCE pairs
     */
    private SectionOCEPair[] sections2Array(List livedList) {
        SectionOCEPair[] sections;
        // A null list, which happens before initialize, gives a zero-length array rather than
        // null.
        if (livedList == null) {
            sections = new SectionOCEPair[0];
        } else {
            sections = new SectionOCEPair[livedList.size()];
            for (int i =0; i < sections.length; i++) {
                sections[i] = (SectionOCEPair)livedList.get(i);
            }
        }
        return sections;
    }
    
    /**
     * Retrieves a list of parameters that exist in new document only. 
     * This parameters should be added to job/document being replaced.
     * @return array of parameters 
     */
    public Parameter[] getAddedParameters() {
        return parameters2Array(addedParameters); 
    }

    /**
     * Retrieves a list of parameters that exist in current job/document only. 
     * This parameters should be removed from job/document being replaced.
     * @return array of parameters 
     */    
    public Parameter[] getRemovedParameters() {
        return parameters2Array(removedParameters);
    }

    /**
     * Retrieves a list of parameters of current job/document that also exist in new one. 
     * This parameters should be replaced with new parameters from new document
     * @return array of parameters 
     */    
    public Parameter[] getOutdatedParameters() {        
        return parameters2Array(outdatedParameters);            
    }

    /**
     * Retrieves a list of parameters of new job/document that also exist in current one. 
     * This parameters will replace the outdated ones in job/document being replaced.
     * @return array of parameters 
     */    
    public Parameter[] getUpdatedParameters() {
        return parameters2Array(updatedParameters);
    }
    
    /**
     * Transforms parameter list to array of parameter objects
     * @param livedList list of parameter instances
     * @return array of parameters
     */
    private Parameter[] parameters2Array(List livedList) {
        Parameter[] parameters;
        // Same null handling as sections2Array: parameters read before initialize come back as an
        // empty array.
        if (livedList == null) {
            parameters = new Parameter[0];
        } else {
            parameters = new Parameter[livedList.size()];
            for (int i =0; i < parameters.length; i++) {
                parameters[i] = (Parameter)livedList.get(i);
            }
        }
        return parameters;
    }
    
    /**
     * Joins two array of SectionOCEPair
     * @param first    origin array
     * @param second   origin array
     * @return array of joined sections
     */
    private SectionOCEPair[] joinSections(SectionOCEPair[] first, SectionOCEPair[] second) {
        // The result length is the sum of both inputs, for example 2 + 3 = 5. Duplicates are not
        // removed, and the order is first's entries, then second's.
        SectionOCEPair[] joinedArray = new SectionOCEPair[first.length + second.length];
        int idx = 0;
        
        for (int i = 0; i < first.length; i++)
            joinedArray[idx++] = first[i];
        for (int i = 0; i < second.length; i++)
            joinedArray[idx++] = second[i];
        
        return joinedArray;
    }

    /**
     * Joins two array of Parameter
     * @param first    origin array
     * @param second   origin array
     * @return array of joined parameters
     */
    private Parameter[] joinParameters(Parameter[] first, Parameter[] second) {
        Parameter[] joinedArray = new Parameter[first.length + second.length];
        int idx = 0;

        for (int i = 0; i < first.length; i++)
            joinedArray[idx++] = first[i];
        for (int i = 0; i < second.length; i++)
            joinedArray[idx++] = second[i];

        return joinedArray;
    }
    
    /**
     * Looks for section titled under section name in section OCE pairs collection. If there were any, 
     * the section OCE pair is removed from collection.
     * @param list  collection of section OCE pairs to search
     * @param newSection    section which has same title as section which will be looked for
     * @return section found in collection
     */
    private SectionOCEPair excludeSection(List list, SectionOCEPair newSection) {
        SectionOCEPair oldSection = null;
        
        // Names are compared with case-sensitive String.equals. A null name on the new section
        // throws NullPointerException; an old section with a null name never matches.
        String sectionName = newSection.getSectionName();        
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SectionOCEPair section = (SectionOCEPair)it.next();
            if (sectionName.equals(section.getSectionName())) { 
                oldSection = section;
                // Removing through the iterator avoids ConcurrentModificationException. The break
                // makes sure only the first match is taken from the list.
                it.remove();
                break;
            }
        }
        
        return oldSection;
    }
    
    /**
     * Looks for parameter titled under parameter name in parameters collection. If there were any, 
     * the parameter is removed from collection.
     * @param list  collection of parameters to search
     * @param newParameter    parameter which has same title as parameter which will be looked for
     * @return parameter found in collection
     */
    private Parameter excludeParameter(List list, Parameter newParameter) {
        Parameter oldParameter = null;
        
        String parameterName = newParameter.getName();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Parameter parameter = (Parameter)it.next();
            // Same rules as excludeSection: case-sensitive, first match only, and the match is
            // taken out of the list.
            if (parameterName.equals(parameter.getName())) {
                oldParameter = parameter;
                it.remove();
                break;
            }
        }
        
        return oldParameter;
    }
    
    /**
     * Copies OCE and database settings from old section to new one.
     * @param oldSection section that contains OCE properties for defined job or document
     * @param newSection section to be injected to job or document
     */
    private void copySectionInfo(SectionOCEPair oldSection, SectionOCEPair newSection) throws ReportMartException {
        // Only these four settings come from the old section. The password, page counts and every
        // other property stay as they are in the new section.
        newSection.setOCEDocument(oldSection.getOCEDocument());
        newSection.setOCEEnabled(oldSection.isOCEEnabled());
        newSection.setPromptForDBInfo(oldSection.getPromptForDBInfo());
        newSection.setDBUserName(oldSection.getDBUserName());     
    }
    
    /**
     * Cancels replacement process and removes objects created earlier to handle it
     */
    public void cancel() throws ReportMartException {
        // Only the temporary new object is deleted; the old job or document is left in place.
        if (replaceJob) {
            newJob.delete();
            
            // After these references are cleared, any update call on this manager hits null
            // references.
            newJob = null;
            oldJob = null;
        } else {
            newDoc.delete();
            
            newDoc = null;
            oldDoc = null;
        }   
        
        // The lists are cleared, not nulled, so the getters return empty arrays afterwards. This
        // expects initialize to have run, because the lists are created there.
        addedSections.clear();
        removedSections.clear();
        outdatedSections.clear();
        updatedSections.clear();
        
        addedParameters.clear();
        removedParameters.clear();
        outdatedParameters.clear();
        updatedParameters.clear();
        
    }
}
