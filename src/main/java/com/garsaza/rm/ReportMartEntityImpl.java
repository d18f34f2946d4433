/*
 * Base for entities backed by a transformer Container, which is held in m_persistent. Setters
 * change that container in memory and set FLAG_CPROPS_CHANGED. update() then submits a
 * ChangePropertiesCommand if this flag, the persistent-changed state or the custom-property
 * manager reports a change. It replaces the local container with the one the server returns and
 * resets all three. Custom properties go through an SCPManager that checkSCP() builds lazily from
 * the container's user attributes, and each update() discards it. Deletion and permission lookups
 * also go through the same m_session.
 */
package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.brio.one.services.authorization.utils.AuthorizationHelper;
import com.garsaza.transformer.ChangePropertiesCommand;
import com.garsaza.transformer.Container;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.GetMiniContainerByVersionNumberCommand;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.UserAttribute;

import java.util.Date;
import java.util.Properties;

public abstract class ReportMartEntityImpl extends RMBaseImpl implements ReportMartEntity {
	/**
	 * Bit index in m_flags that marks unsaved property changes. FLAG_LAST equals the highest flag
	 * index this class defines.
	 */
	protected static final int FLAG_CPROPS_CHANGED = 2;
	protected static final int FLAG_LAST = ReportMartEntityImpl.FLAG_CPROPS_CHANGED;	
	/**
	 * Being transient, the session is not serialized and is null after deserialization. It is set
	 * only by the two-argument constructor.
	 */
	protected transient Session m_session;	
	/**
	 * Built on first use by checkSCP() and reset to null after each successful update().
	 */
	protected SCPManager m_scp = null;
    /**
     * Leaves both the container and the session unset, so calls that need them fail until they are
     * provided.
     */
    public ReportMartEntityImpl() {
        System.err.println("default constructor called for entity");
        }
	ReportMartEntityImpl(Session session, Container container) {
		super(container);
		m_session = session;
	}
    	
	protected boolean isPropsChanged() {
		return m_flags.isSet(ReportMartEntityImpl.FLAG_CPROPS_CHANGED);
	}
	
	protected void setPropsChanged() {
		m_flags.set(ReportMartEntityImpl.FLAG_CPROPS_CHANGED);
	}
	
	protected void clearPropsChanged() {
		m_flags.clear(ReportMartEntityImpl.FLAG_CPROPS_CHANGED);
	}
	
	Container getContainer() {
		return (Container) m_persistent;
	}
	
	void setContainer(Container container) {
		m_persistent = container;
	}
	
	/**
	 * A container that is not a ControlledContainer surfaces as a ReportMartException wrapping the
	 * ClassCastException.
	 */
	ControlledContainer getFullContainer() throws ReportMartException {
		try {
			return (ControlledContainer) getContainer();
		}
		catch (Throwable t) {
			throw new ReportMartException(t);
		}
	}
	
	/**
	 * Fetches a mini container by submitting a lookup keyed on the full container's identifier
	 * string.
	 */
	MiniContainer getMiniContainer() throws ReportMartException {
		GetMiniContainerByVersionNumberCommand cmd = new GetMiniContainerByVersionNumberCommand();
		cmd.setUUID(getFullContainer().getIdentifier().toString());
		return (MiniContainer) m_session.submit(cmd);
	}

	public String toString() {
		return getName();
	}

    /**
     * returns the name of this ReportMartEntity
     */
    public String getName() {
	    // Returns null when no container is attached.
	    return getContainer() == null ? null : getContainer().getName();	
    }
			    
    /**
     * sets the name of this ReportMartEntity
     */    
    
    public void setName(String sName) throws ReportMartException {
	    // A null name is rejected with code PARM_NULL and the parameter "name".
	    if( sName == null )
		    throw new ReportMartException("PARM_NULL",
						  new String[] { "name" });
	    try {
		    getContainer().setName(sName);
		    setPropsChanged();
	    }
	    catch (Exception e) {
		    throw new ReportMartException(e);
	    }	    	
    }
    
    /**
     * deletes this ReportMartEntity
     */
    public void delete() throws ReportMartException {
	    // Only ControlledContainers are deleted; for any other container this does nothing. A
	    // Folder without a parent folder is refused. A ReportMartException thrown here is passed
	    // on as is, and other exceptions are wrapped.
	    try {
		    Container container = getContainer();
		    if( container instanceof ControlledContainer ) {
			    if (container instanceof Folder && ((Folder) container).getParentFolder() == null) {
				throw new ReportMartException ("unable to remove root folder");
			    }
			    DeleteContainerCommand cmd = new DeleteContainerCommand((ControlledContainer) container);
			    m_session.submit(cmd);
		    }
	    }
	    catch (Exception e) {
		    if( e instanceof ReportMartException )
			    throw(ReportMartException)e;
		    else
			    throw new ReportMartException(e);
	    }	    	
    }
    
    /**
     * updates changes made to this object
     */
    public void update() throws ReportMartException {
	    // Submits only when something is pending, so calling update() with no changes does
	    // nothing.
	    if( isPropsChanged() || isPersistentChanged() ||
		( m_scp != null && m_scp.isPropsChanged() ) ) {
		    try {
			    ControlledContainer cc = getFullContainer();
			    ChangePropertiesCommand cmd = new ChangePropertiesCommand(cc);
			    // The container returned by the server replaces the local one, so later reads
			    // reflect server-side values.
			    Container newContainer = (Container)m_session.submit(cmd);
			    setContainer(newContainer);
			    // Cleared only after a successful submit, so a failed submit can be retried. The
			    // next checkSCP() builds a fresh SCPManager.
			    clearPropsChanged();
			    clearPersistentChanged();
			    m_scp = null;
		    }
		    catch (Exception e) {
			    if( e instanceof ReportMartException )
				    throw(ReportMartException)e;
			    else
				    throw new ReportMartException(e);
		    	    }
	    }		
    }

    /**
     * returns the ReportMartEntity's description
     */
    public String getDescription() 
    {
        // The description is trimmed before it is returned. A null description is returned as
        // null. In XML mode, a description that is empty after trimming throws
        // XMLGenerationException.
        String description = getContainer().getDescription();
        if (description != null) {
	    	description = description.trim();
	    	if (inXML() && description.equals("")) {
				throw new XMLGenerationException();
	    	}
		} 
		
	    return description;
    }


    /**
     * sets the ReportMartEntity's description
     */
    public void setDescription(String description) throws ReportMartException 
    {
	    getFullContainer().setDescription(description);
	    setPropsChanged();
    }
    
    /**
     * returns the group associated with this object
     */
    public Group getGroup() throws ReportMartException
    {
	    // Returns null for no group and for the groups named "foobar" or "BRIOPORTAL". Any other
	    // group is looked up by name through the authentication object, and the result of adding
	    // it to that object's cache is returned.
	    com.garsaza.transformer.Group g = getContainer().getGroup();
	    return (g == null ||
		    g.getName().equals("foobar") ||
		    g.getName().equals("BRIOPORTAL")) ? null :
			((AuthenticationImpl)m_session.getAuthentication()).addGroupToCache(g.getName(),(GroupImpl)m_session.getAuthentication().getGroup(g.getName()));
    }
	
    /**
     * sets the group of this object
     */
    public void setGroup(Group g) throws ReportMartException
    {
	    // A null group is ignored, so the existing group stays. A Group that is not a GroupImpl is
	    // replaced by the authentication object's group of the same name.
	    if (g != null) {
		    if( !(g instanceof GroupImpl ) )
			    g = m_session.getAuthentication().getGroup(g.getName());		    
		    getFullContainer().setGroup(((GroupImpl) g).__getInternalGroup());
		    setPropsChanged();
	    }		    
    }

    /**
     * gets the expiration date of this object
     */
    public Date getExpiration()
    {
	    return getContainer().getExpiration();
    }

    /**
     * sets this object's expiration date.
     * This method is only valid for a Bundle, User & ResultInst
     */
    public void setExpiration(Date date) throws ReportMartException 
    {
	    try {
		    getContainer().setExpiration(date);
		    setPropsChanged();
	    }
	    catch (Exception e) {
		    throw new ReportMartException(e);
	    }	    		    
    }

     /**
     * returns the date this object was created
     */
    public Date getDateCreated()
    {
	    return getContainer().getDateCreated();
    }
    
    void setDateCreated(Date d) throws ReportMartException 
    {
	    try {
		    getFullContainer().setDateCreated(d);
		    setPropsChanged();
	    }
	    catch (Exception e) {
		    throw new ReportMartException(e);			       
	    }	
    }

    /**
     * gets the last accessed time for this object
     */
    public Date getLastAccess() 
    {
        // In XML mode this throws XMLGenerationException; otherwise it returns the last-modified
        // date.
        if(inXML())
            throw new XMLGenerationException();
        
	    return getLastModified();
    }	

    /**
     * gets the last modified time for this object
     */
    public Date getLastModified()
    {
	    // User containers report no modification date. Any other container must be a
	    // ControlledContainer.
	    return (getContainer() instanceof com.garsaza.transformer.User) ? null :
		    ((ControlledContainer)getContainer()).getLastModifiedDate();
    }	
	
	/**
	 * Creates the manager from the user attributes of a ControlledContainer or a User; any other
	 * container type throws. The manager is reused until update() clears it, so pending
	 * custom-property edits accumulate in one instance.
	 */
	SCPManager checkSCP() throws ReportMartException {
		try {
			if (m_scp == null) {
				UserAttribute uAttr = null;
				if (getContainer() instanceof ControlledContainer) {
					uAttr  = ((ControlledContainer)getContainer()).getUserAttribute();
			    } else if (getContainer() instanceof com.garsaza.transformer.User) {
					uAttr = ((com.garsaza.transformer.User)getContainer()).getUserAttributes();								        
			    } else {
					throw new ReportMartException("container does not support properties");
				}
				m_scp = new SCPManager(m_session,uAttr);
			}					    
		}
		catch(TransformerException e){
			throw new ReportMartException(e);
		}
		return m_scp;			
	}
	
	public void setCustomProperties(String[][] properties)
		throws ReportMartException {
	    checkSCP().setCustomProperties(properties);		
	}
	
	public void setCustomProperties(Properties props) throws ReportMartException {
	    checkSCP().setCustomProperties(props);		
	}
	
	public void setCustomPropertyValue(String key,String value)
		throws ReportMartException {
		checkSCP().setCustomPropertyValue(key,value);		
	}
	public String getCustomPropertyValue(String key, String def)
		throws ReportMartException {
		return checkSCP().getCustomPropertyValue(key,def);						
	}

	public String getCustomPropertyValue(String key)
		throws ReportMartException {
		return checkSCP().getCustomPropertyValue(key);						
	}

	public Properties getCustomProperties() throws ReportMartException {
		return checkSCP().getProperties();
	}
	
	public String[][] getSystemProperties() throws ReportMartException {
		return checkSCP().getSystemProperties();		
	}
	
	public void extractMethods(XMLContext ctx) {
		super.extractMethods(ctx);
		ctx.extractMethods(com.garsaza.rm.ReportMartEntityImpl.class);
	}
	
	public Uuid getAccessId() throws ReportMartException {
		return getFullContainer().getAccessID();		
	}
	/**
	 * Looks up the permission for this object's access id through the session's client. A
	 * BaseException is turned into a ReportMartException that carries only its message.
	 */
	public InstancePermission getInstancePermission() throws ReportMartException {		  
		  try {
		      return new InstancePermissionImpl(m_session,AuthorizationHelper.getPermission(m_session.getClient(),getAccessId()));				    					
		  }
		  catch (BaseException e) {		 	
			throw new ReportMartException ("Error in getting InstancePermission for the object..."+e.getMessage());
		  }		  
    }
}
