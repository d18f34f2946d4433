/*
 * Wraps a transformer-layer output directory resource, which may be a local directory or one on an
 * FTP site. Static methods build create and list commands, submit them through a Session and wrap
 * each returned resource in this class. Instance setters change the wrapped object in place and
 * raise the inherited changed flag. Update then sends one properties-change command only while
 * that flag is set, and delete sends a delete command. BadParameterException and
 * InvalidNameException from the transformer layer are rethrown as ReportMartException.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ChangePhysicalResourcePropertiesCommand;
import com.garsaza.transformer.CreatePhysicalResourceCommand;
import com.garsaza.transformer.DeletePhysicalResourceCommand;
import com.garsaza.transformer.InvalidNameException;
import com.garsaza.transformer.ListPhysicalResourcesCommand;
import com.garsaza.transformer.OutputDirectoryPhysicalResource;
import com.garsaza.transformer.ResultVector;

/**
 * Internal usage only. Represents a physical resource that specifies output directory.
 */
public class OutputDirPhysicalResourceImpl 
    extends PhysicalResourceImpl 
    implements OutputDirPhysicalResource
{
    // CTOR used internally by the implementation.
    public OutputDirPhysicalResourceImpl(OutputDirectoryPhysicalResource internalResource)
    {
        // Builds a wrapper with no session; update and delete submit through m_session, which the
        // static factory and list methods supply by using the two-argument constructor instead.
        super(internalResource);
    }

    // CTOR used internally by the implementation.
    public OutputDirPhysicalResourceImpl( Session session, OutputDirectoryPhysicalResource internalResource )
    {
        super(session, internalResource);
    }

    public static OutputDirPhysicalResource addOutputDirectory(Session session, String resourceName, String outputDir, String description)
        throws ReportMartException
    {
        try{
            // 1 selects the output directory resource type
            CreatePhysicalResourceCommand cmd = new CreatePhysicalResourceCommand(
                resourceName, outputDir, description, 1);
            // submit returns Object here; the cast throws ClassCastException if the result is not
            // an OutputDirectoryPhysicalResource.
            OutputDirectoryPhysicalResource newPhysicalResource = (OutputDirectoryPhysicalResource)session.submit(cmd);
            return new OutputDirPhysicalResourceImpl(session, newPhysicalResource);
        }
        catch(BadParameterException e){
            // Both caught exception types are passed into ReportMartException, so callers only
            // have to handle that one type.
            throw new ReportMartException(e);
        }
        catch(InvalidNameException e){
            throw new ReportMartException(e);
        }
    }

    /**
     * Creates an output directory on an FTP host through the longer CreatePhysicalResourceCommand
     * constructor, using the host and credentials given. No port argument is passed, so the port
     * can only be changed afterwards with setFtpPort followed by update.
     */
    public static OutputDirPhysicalResource addFTPDirectory(Session session, String resourceName, String ftpDirectory, String description,
                                                String hostName, String userName, String password)
            throws ReportMartException
    {
        try{
            CreatePhysicalResourceCommand cmd = new CreatePhysicalResourceCommand(
                resourceName, ftpDirectory, description,
                hostName, userName, password,
                false, "");
            OutputDirectoryPhysicalResource newPhysicalResource = (OutputDirectoryPhysicalResource)session.submit(cmd);
            return new OutputDirPhysicalResourceImpl(session, newPhysicalResource);
        }
        catch(BadParameterException e){
            throw new ReportMartException(e);
        }
        catch(InvalidNameException e){
            throw new ReportMartException(e);
        }
    }

    // Used by the implementation when fetching internal objects.
    public OutputDirectoryPhysicalResource getInternalOutputDirPhysicalResource()
    {
        // m_persistent holds the object passed to the superclass constructor; every getter and
        // setter below reads or changes it through this cast, so getters show unsaved edits at
        // once.
        return (OutputDirectoryPhysicalResource)m_persistent;
    }

    /**
     * Returns one wrapper per resource in the order of the result vector; an empty result gives a
     * zero-length array, and the array stays null only when an exception is thrown instead of
     * returned.
     */
    public static OutputDirPhysicalResource[] listOutputDirPhysicalResources(Session session)
        throws ReportMartException
    {
        OutputDirPhysicalResource[] retValue = null;
        try{
            // 1 selects output directory resources
            ListPhysicalResourcesCommand cmd = new ListPhysicalResourcesCommand(1);
            ResultVector physicalResources = (ResultVector)session.submit(cmd);
            retValue = new OutputDirPhysicalResource[physicalResources.size()];
            for(int i = 0; i < retValue.length; i++){
                // Unlike getOutputDirPhysicalResources there is no instanceof check here: each
                // element is cast directly, and an element of any other type ends the call with
                // ClassCastException.
                retValue[i] = new OutputDirPhysicalResourceImpl(session, (OutputDirectoryPhysicalResource)physicalResources.elementAt(i));
            }
        }
        catch(BadParameterException e){
            throw new ReportMartException(e);
        }
        return retValue;
    }

    /**
     * Lists the same command result as listOutputDirPhysicalResources but returns a QueryVector
     * and can filter by location; for example with three resources, one of them on FTP,
     * Boolean.TRUE yields one element, Boolean.FALSE two and null all three.
     */
    public static QueryVector getOutputDirPhysicalResources(Session session, Boolean onFTPSite)
            throws ReportMartException
    {
        QueryVectorImpl retValue = new QueryVectorImpl();
        try{
            ListPhysicalResourcesCommand cmd = new ListPhysicalResourcesCommand(1);
            ResultVector physicalResources = (ResultVector)session.submit(cmd);
            for(int i = 0; i < physicalResources.size(); i++){
                com.garsaza.transformer.PhysicalResource physicalResource = (com.garsaza.transformer.PhysicalResource)physicalResources.elementAt(i);
                // Elements of any other PhysicalResource type are skipped rather than cast.
                if(physicalResource instanceof OutputDirectoryPhysicalResource){
                    // null matches all; TRUE only FTP directories; FALSE only local ones
                    if( (onFTPSite == null) ||
                        (onFTPSite == Boolean.TRUE && ((OutputDirectoryPhysicalResource)physicalResource).isDirOnFTPSite()) ||
                        (onFTPSite == Boolean.FALSE && !((OutputDirectoryPhysicalResource)physicalResource).isDirOnFTPSite()))
                        retValue.addElement(new OutputDirPhysicalResourceImpl(session, (OutputDirectoryPhysicalResource)physicalResource));
                }
            }
        }
        catch(BadParameterException e){
            throw new ReportMartException(e);
        }
        return retValue;
    }

    /**
     * Sends the whole current state of the wrapped object in one change command, so several setter
     * calls before update are saved together; when nothing changed since the last successful
     * update, no command is sent.
     */
    public void update() throws ReportMartException
    {
        try{
            if(isPropsChanged()){
                ChangePhysicalResourcePropertiesCommand cmd = new ChangePhysicalResourcePropertiesCommand
                    ( getInternalOutputDirPhysicalResource() );
                m_session.submit(cmd);
                // The flag is cleared only after a successful submit, so a failed submit can be retried.
                clearPropsChanged();
            }
        }
        catch(BadParameterException e){
            throw new ReportMartException(e);
        }
    }

    public void delete() throws ReportMartException
    {
        try{
            // delete neither checks nor clears the changed flag, so pending setter changes are not
            // sent before the delete command.
            DeletePhysicalResourceCommand cmd = new DeletePhysicalResourceCommand(getInternalOutputDirPhysicalResource());
            m_session.submit(cmd);
        }
        catch(BadParameterException e){
            throw new ReportMartException(e);
        }
    }

    public String getDescription()
    {
        return getInternalOutputDirPhysicalResource().getDescription();
    }

    /**
     * Setters only change the local object and raise the changed flag; nothing reaches the server
     * until update is called.
     */
    public void setDescription(String description) throws ReportMartException
    {
        getInternalOutputDirPhysicalResource().setDescription(description);
        setPropsChanged();
    }

    public String getName()
    {
        return getInternalOutputDirPhysicalResource().getName();
    }

    public int getType() throws ReportMartException
    {
        return getInternalOutputDirPhysicalResource().getType();
    }

    public String getOutputDir()
    {
        return getInternalOutputDirPhysicalResource().getOutputDir();
    }

    public void setOutputDir(String value) throws ReportMartException
    {
        getInternalOutputDirPhysicalResource().setOutputDir( value );
        setPropsChanged();
    }

    public boolean isFTP()
    {
        return getInternalOutputDirPhysicalResource().isDirOnFTPSite();
    }

    public void setFTP(boolean value) throws ReportMartException
    {
        getInternalOutputDirPhysicalResource().setDirOnFTPSite( value );
        setPropsChanged();
    }

    public String getFtpHostname()
    {
        return getInternalOutputDirPhysicalResource().getHostName();
    }

    public void setFtpHostname(String value) throws ReportMartException
    {
        try{
            // The flag is raised only after the setter returns, so a value rejected with
            // BadParameterException leaves the flag as it was.
            getInternalOutputDirPhysicalResource().setHostName( value );
            setPropsChanged();
        }
        catch(BadParameterException e){
            throw new ReportMartException(e);
        }
    }

    public int getFtpPort()
    {
        return getInternalOutputDirPhysicalResource().getPortNumber();
    }

    public void setFtpPort(int value) throws ReportMartException
    {
        getInternalOutputDirPhysicalResource().setPortNumber(value);
        setPropsChanged();
    }

    public String getUserName()
    {
        return getInternalOutputDirPhysicalResource().getUsername();
    }

    public void setUserName(String value) throws ReportMartException
    {
        try{
            getInternalOutputDirPhysicalResource().setUsername( value );
            setPropsChanged();
        }
        catch(BadParameterException e){
            throw new ReportMartException(e);
        }
    }

    public String getPassword()
    {
        return getInternalOutputDirPhysicalResource().getPassword();
    }

    public void setPassword(String value) throws ReportMartException
    {
        try{
            getInternalOutputDirPhysicalResource().setPassword( value );
            setPropsChanged();
        }
        catch(BadParameterException e){
            throw new ReportMartException(e);
        }
    }

    public void print()
    {
        getInternalOutputDirPhysicalResource().print();
    }
}
