/*
 * Base for the client-side wrappers of server physical resources, holding the server object as its
 * persistent state along with a session. getPhysicalResources() lists the resources from the
 * server and wraps printers and output directories in their own subclasses. Getters read the
 * persistent object directly. setDescription edits that object and sets the changed bit, while
 * ownership goes through the authorization service.
 */
package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.authorization.utils.AuthorizationHelper;
import com.garsaza.transformer.ListPhysicalResourcesCommand;
import com.garsaza.transformer.OutputDirectoryPhysicalResource;
import com.garsaza.transformer.ResultVector;

////////////////////////////////////////////////////////////////
//
//  Physical Resource
//
////////////////////////////////////////////////////////////////

public abstract class PhysicalResourceImpl extends RMBaseImpl implements PhysicalResource
{
   private static Log log = LoggerHelper.getLogger(PhysicalResourceImpl.class);
   
   /**
    * Bit masks tested in the inherited m_flags. FLAG_PROPS_CHANGED is set by setDescription and
    * cleared by clearPropsChanged.
    */
   protected static final int FLAG_PROPS_CHANGED = 2;
   protected static final int FLAG_PROPS_DELETED = 4;

   /**
    * Set only by the two-argument constructor. getInstancePermission, getOwner and setOwner use
    * it, so they need an instance built that way.
    */
   Session m_session;

   protected boolean isPropsChanged()
   {
      return m_flags.isSet(FLAG_PROPS_CHANGED);
   }

   protected void setPropsChanged()
   {
      m_flags.set(FLAG_PROPS_CHANGED);
   }

   protected void clearPropsChanged()
   {
      m_flags.clear(FLAG_PROPS_CHANGED);
   }

   public PhysicalResourceImpl(com.garsaza.transformer.PhysicalResource resource)
   {
      super(resource);
   }

   public PhysicalResourceImpl(Session session, com.garsaza.transformer.PhysicalResource resource)
   {
      super(resource);
      m_session = session;
   }

   public com.garsaza.transformer.PhysicalResource getInternalPhysicalResource()
   {
      return (com.garsaza.transformer.PhysicalResource)this.m_persistent;
   }


   //returns instances of XXXPhysicalResourceImpl
   public static QueryVector getPhysicalResources(Session session)
      throws ReportMartException
   {
      // Submits one ListPhysicalResourcesCommand and converts each result. Elements that are
      // neither printers nor output directories are left out, so the vector can be shorter than
      // the server's list.
      ResultVector rv = null;
      QueryVectorImpl qv = new QueryVectorImpl();

      ListPhysicalResourcesCommand lprsrc =
            new ListPhysicalResourcesCommand();

      rv = (ResultVector)session.submit(lprsrc);

      //copy elements

      for(int i=0;i<rv.size();i++)
      {
         if(rv.elementAt(i) instanceof
               com.garsaza.transformer.PrinterPhysicalResource)
            qv.addElement(new PrinterPhysicalResourceImpl(session,
                  (com.garsaza.transformer.PrinterPhysicalResource)rv.elementAt(i)));

         if(rv.elementAt(i) instanceof
               OutputDirectoryPhysicalResource)
            qv.addElement(new OutputDirPhysicalResourceImpl(session,
                  (OutputDirectoryPhysicalResource)rv.elementAt(i)));

      }

      return qv;
   }

   public String getDescription()
   {
      return this.getInternalPhysicalResource().getDescription();
   }

   public void setDescription(String desc)
      throws ReportMartException
   {
      // Only the in-memory object changes here; the changed flag records that it now differs from
      // the server.
      this.getInternalPhysicalResource().setDescription(desc);
      this.setPropsChanged();
   }

   public String getName()
   {
      return this.getInternalPhysicalResource().getName();
   }

   
   public int getType()
      throws ReportMartException
   {
      return this.getInternalPhysicalResource().getType();
   }
    
  
	/**
	 * The permission is fetched by this object's access id. A BaseException becomes a
	 * ReportMartException carrying its message.
	 */
	public InstancePermission getInstancePermission()
		throws ReportMartException
	{
		try
		{
			return new InstancePermissionImpl(this.m_session, 
			AuthorizationHelper.getPermission(m_session.getClient(),this.getAccessId()));
		}
		catch(BaseException ex)
		{
			throw new ReportMartException("Error in getting InstancePermission for the " +
											"object..." + ex.getMessage());
		}
	}
  
   public User getOwner()
      throws ReportMartException
   {
     // The owner is read from the instance permission, so each call fetches the permission again.
     InstancePermission permission = this.getInstancePermission();
     Uuid id = permission.getInternalPermission().getOwnerId();
     return UserImpl.getUserByUuid(m_session, id);
   }
  
  public void setOwner(User owner) throws ReportMartException
  {
    // A null owner is ignored. Otherwise ownership is changed through AuthorizationImpl at once,
    // and the changed flag is not set.
    if(owner == null)return;
    AuthorizationImpl.changeOwner(m_session, owner, this);
    log.info("REP_019", new Object[]{"setOwner",owner.getName()});
  } 
}
