package com.garsaza.rm;

import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.CreateVersionCommand;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.DataContainerVersion;
import com.garsaza.transformer.GetDataCommand;
import com.garsaza.transformer.ResultInputStream;

import java.io.File;
import java.io.InputStream;

/**
 * A data object is a container used to hold any type of binary data in a 
 * ReportMart repository.
 * 
 *
 * @see Report
 */
public class DataObjectImpl extends VersionedObjectImpl implements DataObject
{
    /**
     * Creates a DataObjectImpl object.
     *
     * @param session is the handle to the session object.
     * @param container is the container of this data object.
     * @param inline whether this object is inline.
     */
    DataObjectImpl(Session session, ControlledContainer container,
            boolean inline)
    {
        super(session, container, inline);
    }

    /**
     * returns internal data container. For runtime use only.
     *
     * @throws ReportMartException on if this container is deleted.
     */
    public com.garsaza.transformer.DataContainer __getInternalDataContainer() throws ReportMartException
    {
        // The cast assumes the full container is a DataContainer. getData() checks the type
        // instead of casting.
        return (com.garsaza.transformer.DataContainer)getFullContainer();
    }

    /**
     * This method gets an InputStream to the contents of the version.
     * 
     * @throws ReportMartException if this object is deleted or
     * there is a problem getting the contents.
     *
     * @return InputStream to contents of this version.
     */
    public InputStream getData()
    throws ReportMartException
    {
        // While inXML() is true, no data is fetched and the call throws XMLGenerationException.
        if(inXML()) throw new XMLGenerationException();
        
        ControlledContainer fcc = getFullContainer();
        // The type is checked rather than cast, so a wrong container produces a
        // ReportMartException that names its class.
        if(!(fcc instanceof DataContainer)) throw new ReportMartException("invalid container type: " + fcc.getClass().getName());
          
      try
      {
          // The container id and this object's version id pick the data, and the transfer mode
          // comes from the global RM setting.
          GetDataCommand gdc = new GetDataCommand(fcc.getIdentifier().toString(), 
                  getVersionID(), RM.getUseSocketsOnTransfer());
           return ((ResultInputStream)m_session.submit(gdc)).getStream();
      }
      catch(ReportMartException re)
      {
          // A ReportMartException is rethrown unchanged so it is not wrapped twice; any other
          // exception is wrapped.
          throw re;
      }
      catch(Exception e)
      {
    	  throw new ReportMartException(e);
      }
    }

    /**
     * This method adds a new version to the data container that we
     * are dealing with.  First, a data container version is created 
     * by the server.  Next, depending on the type of versionData,
     * the data is attached to the new version.  Next, a version label
     * is set on the version.  Finally, the versions are realoaded.
     * 
     * @param versionData is the data used to create this version.  The data
     *        can be a filename or a byte array.
     * @param label is the label to attach to this new version.
     * @param newVersion is true if this method should create a new version.
     * @throws ReportMartException on error.
     */
    void addVersion(Object versionData, String label, boolean newVersion)
    throws ReportMartException
    {
    	// The version must exist on the server before data and label are attached. A null or
    	// unsupported versionData is rejected only after that version has already been created.
    	super.addVersion(versionData, label, newVersion);
        
        //OK, the server (using super.addVersion() above) has created
        //the new version for us--now we need to give it some data.
        ContainerVersion curver = __getContainerVersion()[0];

        //this method sets the version's data object
        if(versionData instanceof String)
            __replaceContentsFromFile((String)versionData);
        else if (versionData instanceof byte[])
            __replaceContentsFromByteArray((byte[])versionData);
        else
            throw new ReportMartException("versionData is unsupported type: " + versionData);

        ContainerVersion v = null;

        //if they passed in a label, set the version label
        //after the data is attached
        if(label != null)
        {
            v = (ContainerVersion) m_session.submit(new CreateVersionCommand(curver, label));
        }
        else
        {
            //if they did not pass in a label, we need to set one.
            //the label is the computed based on the version id.  Therefore, 
            //we get the largest version id and increment it by one.
            
            int vid = ((VersionImpl)m_version[0][0]).__getContainerVersion().getCVersion().getVersion().getID()+1;
            // For example, if m_version[0][0] has version id 7, the new label is the string "8".
            v = (ContainerVersion) m_session.submit(new CreateVersionCommand(curver, vid+""));
        }
        //now we have saved the new version--we need to 
        //reload the list of all available versions from the repository.
        reloadVersionData();
    }
    
    
    
    /**
     * DataObject maximized is always true.
     * 
     * @throws ReportMartException
     * 
     * @return "true" this is not reportable so it is always maximized
     */
    public boolean getMaximized()
        throws ReportMartException
    {
        return true;
    }
    /**
     * Maximized state for data objects cannot be set. They are always
     * in maximized pane
     */
    public void setMaximized(boolean max)
        throws ReportMartException
    {
        // do nothing, data objects are always maximized
    }
    
    
    /** this method replaces the current version's data with the 
     * data referenced in the file passed in.
     *
     * @param name is the name of the file that has the new version data.
     * @throws ReportMartException on errors accessing the file or setting
     * the new version data.
     */
    void __replaceContentsFromFile(String name)
    throws ReportMartException
    {
        // Readability is checked up front, so a missing or unreadable file fails with REP_008 and
        // the file name instead of failing later inside setData.
        File datafile = new File(name);

        //if we can't access the file,
        //throw an exception.
        if(!datafile.canRead())
        {
            throw new ReportMartException("REP_008", new String [] { name });
        }

        try {
        	DataContainerVersion dcv = (DataContainerVersion)__getContainerVersion()[0];
            // The rename permission comes from the global RM setting and is applied before setData
            // so that it is in effect for that call.
            dcv.setOkToRename(RM.getMoveOnLocalStore());
            dcv.setData(datafile);
    	}
        //give them any ReportMartExceptions 
        //that could occur as a result of this method
        catch(ReportMartException rme)
        {
        	throw rme;
        }
        //wrap any other exceptions
        catch(Exception te)
        {
        	throw new ReportMartException(te);
        }
    }

    /** this method replaces the current version's data with the 
     * data in the byte array passed in.
     *
     * @param data is the new version data.
     * @throws ReportMartException on errors setting the new version data.
     */
    void __replaceContentsFromByteArray(byte [] data)
    throws ReportMartException
    {
        try {
            DataContainerVersion dcv = (DataContainerVersion)__getContainerVersion()[0];
            dcv.setData(data);
        }
        //give them any ReportMartExceptions 
        //that could occur as a result of this method
        catch(ReportMartException rme)
        {
        	throw rme;
        }
        //wrap any other exceptions
        catch(Exception te)
        {
        	throw new ReportMartException(te);
        }
    }

    /**
     * A data object contributes exactly one zip entry, for its current version.
     */
    protected ZipItemDescriptor [] getZipEntries() throws ReportMartException
    {
        ZipItemDescriptor [] retval = new ZipItemDescriptor[1];

        ZipItemDescriptor zid = new ZipItemDescriptor(getVersionUUID(),
                                                      getVersionID(),
                                                      getName(),
                                                      getDescription());
        retval[0] = zid;
        return retval;
    }
    
    /**
     * An object that is already inline cannot be inlined again.
     */
    boolean canInline()
    {
        return ((!isInline()));
    }
    
    
    
    /**
     * this method subscribes to the current version of an object with the
     * unrated rating and without notifying the owner.
     *
     * @param subName name of subscription
     * @param subDescription description of subscription
     * @param sendNow true if you need this subscription to be run immediately and then scheduled again at the user specified time
     * @param subDistribution distribution information this subscription should use for sending the output to the user
     * 
     * @throws ReportMartException if the subscription cannot be created
     *
     *
     * @return the subscription that was created
     */
    public DataSubscription subscribe (String subName, String subDescription, boolean sendNow, 
    		                   DistributionInfo subDistribution)
    throws ReportMartException
    {
        // The defaults here are the session's unrated rating and no notification to the owner.
        return subscribe(subName, subDescription, sendNow, subDistribution, m_session.getUnratedRating(), false);
    }
    
    
    public DataSubscription subscribe (String subName, String subDescription, boolean sendNow, 
           DistributionInfo dInfo, Rating rating, boolean notifyMe)
           throws ReportMartException
    {
        // The argument order differs from super.subscribe: notifyMe comes before rating, and
        // sendNow moves to the end.
        return (DataSubscription)super.subscribe(subName, subDescription, dInfo, notifyMe, rating, sendNow);
    }

    
    
    public DataSubscription subscribe (String subName, String subDescription, boolean sendNow, String emailNameFrom,
                                       String emailAddressReplyTo, User [] m_users,
                                       Rating rating, boolean notifyMe)
        throws ReportMartException
    {
        // A distribution is built from the sender name, reply address and users. sendNow is passed
        // both to that distribution and to the subscription.
        return (DataSubscription)super.subscribe(subName,
                                           subDescription, 
                                           com.garsaza.rm.DistributionInfoImpl.createDistribution(m_session, 
                                                                                                  emailNameFrom,
                        		                                                          emailAddressReplyTo,
                        		                                                          sendNow,
                        		                                                          m_users),
                                           notifyMe,
                                           rating, sendNow);
    }

    public void extractMethods(XMLContext context)
    {
        super.extractMethods(context);
        // This class's methods are extracted after those of the superclass.
        context.extractMethods(DataObjectImpl.class);
    }
    
    public void print() throws ReportMartException
    {
        __getInternalDataContainer().print();
    }
}
