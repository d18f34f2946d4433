/*
 * Wraps a scheduling task on the server and lets callers create one, read its job definitions, and
 * change its owner, view type and output folder. Three constructors first build and submit a
 * CreateTaskCommand through a static helper, because the superclass needs the server's task before
 * this object can exist; the fourth wraps a task already fetched. The setters edit the persistent
 * task held in memory and mark it changed, and update() later sends the whole task back in one
 * ChangeTaskPropertiesCommand. Job definition wrappers from the latest getJobDefinitions() call
 * are kept so update() also notices their changes.
 */
package com.garsaza.rm;

import com.brio.one.common.Uuid;
import com.brio.one.mgmt.logging.Log;
import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.Param;
import com.garsaza.transformer.ParamVector;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.SQRProgramLink;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.VersionedProgramCollection;
import com.garsaza.transformer.VersionedProgramCollectionLink;
import com.garsaza.transformer.scheduling.ChangeTaskPropertiesCommand;
import com.garsaza.transformer.scheduling.CreateTaskCommand;
import com.garsaza.transformer.scheduling.JobDefinitionVector;

import java.util.Vector;

public class ParameterListImpl extends SQRTaskImpl implements ParameterList
{
  /**
   * Holds the wrappers built by the latest getJobDefinitions() call. isJobdefChanged() and
   * clearJobdefChanged() look only at these, and the list stays empty until that method runs.
   */
  private QueryVector m_jdefs = new QueryVectorImpl();
  
  private static Log log = LoggerHelper.getLogger(ParameterListImpl.class);
  
  /**
   * Wraps a task the server already returned; nothing is submitted.
   */
  ParameterListImpl(Session session, com.garsaza.transformer.scheduling.Task task) throws ReportMartException
  {
    super(session, task);
  }

  /**
   * Creates the task on the server before this object exists. params must hold JobParameter
   * objects, while parameters may mix strings and JobParameter objects and is sent only for SQR
   * jobs.
   */
  ParameterListImpl(Session session, String taskName, String taskDescription, boolean isActive, Job job,
               Vector params, Vector parameters, int parallelism) 
    throws ReportMartException
  {
    super(session, createTask(session, taskName, taskDescription, isActive, job, 
                        params, parameters, parallelism));
  }
  
  /**
   * Creates a task for a BQY job. The action and cycle lists may be null, in which case none are
   * attached.
   */
  ParameterListImpl(Session session, String taskName, String taskDescription, boolean isActive, 
                BQYJob bqyJob, BQYJobActionList actionsList, BQYJobCycleList cyclesList, 
                Vector params, int parallelism) throws ReportMartException
  {
     super(session, createBqyTask(session, taskName, taskDescription, isActive, bqyJob, 
                        actionsList, cyclesList, params, parallelism));
  }

  /**
   * Creates a task from a link to a job rather than from the job itself.
   */
  ParameterListImpl(Session session, String taskName, String taskDescription, boolean isActive, 
                Link link, Vector params, int parallelism) 
  throws ReportMartException
  {
    super(session, createTaskForLink(session, taskName, taskDescription, isActive, link, 
                                   params, parallelism));
  }

  /**
   * Validation runs before the try block, so its ReportMartException reaches the caller as it is.
   * Any failure inside the try, including a failed cast of the job or of the server's result, is
   * wrapped in a new ReportMartException.
   */
  private static com.garsaza.transformer.scheduling.Task 
  createTask(Session session, String taskName, String taskDescription, boolean isActive, 
         Job job, Vector params, Vector parameters, int parallelism) 
    throws ReportMartException
  {
    if (job == null)
      throw new ReportMartException("job parameter cannot be null");
    
    // validate the parameters
    ParamVector paramsV = validateParametersV(params);
    // Both lists are validated even when the job is not an SQR job, so a bad element in parameters
    // is rejected for any job, although only SQR jobs send the result.
    Vector obsoleteParams = validateParameters(parameters);
    
    try 
    {
      Object result = null; // result object from the server
      CreateTaskCommand cmd;
      
      // if a SQR Job then send obsolete parameter format, else not
      if (job instanceof SQRJob)
      {
        // The job must be an SQRJobImpl here and a JobImpl in the other branch; any other class
        // fails the cast, and the catch below wraps that failure.
        SQRProgram program = (SQRProgram) ((SQRJobImpl) job).getFullContainer();
    
        cmd = new CreateTaskCommand(taskName,
                    taskDescription,
                    isActive,
                    program,
                    obsoleteParams,
                    paramsV,
                    parallelism);
      }
      else
      {
        VersionedProgramCollection pgm = (VersionedProgramCollection)
          ((JobImpl) job).getFullContainer();
        
        cmd = new CreateTaskCommand(taskName,
                    taskDescription,
                    isActive,
                    pgm,
                    paramsV,
                    parallelism);
      }
      
      // submit to the server to create a job
      result = session.submit(cmd);
      // The server's reply is taken to be the new task, which the constructor hands to the
      // superclass.
      return (com.garsaza.transformer.scheduling.Task) result;
    }
    catch (Exception e) { throw new ReportMartException(e); }
  }
  
  /**
   * Unlike createTask, this accepts only the BQY parameter types, and the job must be a
   * BQYJobImpl.
   */
  private static com.garsaza.transformer.scheduling.Task
  createBqyTask( Session session, String taskName, String taskDescription, boolean isActive,
                 BQYJob bqyJob, BQYJobActionList actionsList, BQYJobCycleList cyclesList, 
                 Vector parameters, int parallelism ) throws ReportMartException
  {
     if ( bqyJob == null)
        throw new ReportMartException( "BqyJob parameter cannot be null" );

     Object  resultObject = null;
     ParamVector paramsV = validateBqyParametersV( parameters );
     try
     {
        // Actions and cycles are set on the command before it is submitted, so they reach the
        // server in the same request that creates the task.
        CreateTaskCommand cmd = new CreateTaskCommand( taskName, taskDescription, isActive,
                                                       ((BQYJobImpl)bqyJob).__getTAPIVersionedProgramCollection(),
                                                       paramsV, parallelism );
        // Set Job Actions and Job Cycles
        if ( actionsList != null )
           cmd.setJobActions( actionsList.internalActionList() );
        if ( cyclesList != null )
           cmd.setJobCycles( cyclesList.internalCycleList() );
           
        // submit to the server to create a job
        resultObject = session.submit(cmd);
        return (com.garsaza.transformer.scheduling.Task) resultObject;
     }
     catch (Exception e) 
     {  
        throw new ReportMartException(e); 
     }
  }
  
  private static com.garsaza.transformer.scheduling.Task 
  createTaskForLink(Session session, String taskName, String taskDescription, boolean isActive,
            Link link, Vector params, int parallelism) 
    throws ReportMartException
  {
    if (link == null)
      throw new ReportMartException("Link to job cannot be null");

    // The link must be a LinkImpl. Its full container decides which command form is built below.
    ControlledContainer container = ((LinkImpl) link).getFullContainer();
    
    // validate parameters
    ParamVector paramsV = validateParametersV(params);
    
    try 
    {
      Object result = null; // result object from the server
      CreateTaskCommand cmd;
      
      // if its a SQRProgram link then convert to Obsolete link
      if (ContainerType.isSQRProgramLink(container))
      {
        // An SQR program link takes the older parameter format, so an empty list is sent in that
        // slot.
        Vector obsoleteParams = new Vector();
        // Casting through Object lets the compiler accept the conversion from ControlledContainer
        // whatever the declared types are. A mismatch still fails at run time and is wrapped
        // below.
        cmd = new CreateTaskCommand(taskName,
                    taskDescription,
                    isActive,
                    (SQRProgramLink) (Object) container,
                    obsoleteParams,
                    paramsV, 
                    parallelism);
      }
      else if (ContainerType.isBrioQueryJobLink(container)||
           ContainerType.isVersionedProgramCollectionLink(container))
      {
        // Containers for which isBrioQueryJobLink or isVersionedProgramCollectionLink is true
        // share this command form. Any other container reaches the throw below, and the catch then
        // wraps that exception in another ReportMartException.
        cmd = new CreateTaskCommand(taskName,
                    taskDescription,
                    isActive,
                    (VersionedProgramCollectionLink) (Object) container,
                    paramsV, 
                    parallelism);
      }
      else
      
        throw new ReportMartException("object must be a link to a Job");
    
    
      // submit to the server to create a job
      result = session.submit(cmd);
      return (com.garsaza.transformer.scheduling.Task) result;
    }
    catch (Exception e) { throw new ReportMartException(e); }
  }
  
  
  // validate parameters
  
  protected static ParamVector validateParametersV(Vector parameters)
    throws ReportMartException
  {
    // A null list gives an empty vector. Every element must be a JobParameter, and its persistent
    // Param is copied in order, so a list of [p1, "x"] fails on element 1.
    ParamVector result = new ParamVector();
    if (parameters != null)
    {
      for (int i = 0; i < parameters.size(); i++)
      {
        Object param = parameters.elementAt(i);
        if (!(param instanceof JobParameter))

          throw new ReportMartException("invalid parameter in task parm list, element "+i);
        
        result.addElement((Param) ((JobParameter) param).getPersistent());
      }
    }
    
    return result;
  }
  
  protected static Vector validateParameters(Vector parameters)
    throws ReportMartException
  {
    // Returns plain strings. Strings are kept as they are, and each JobParameter contributes its
    // default value, so the result can be shorter than the input.
    Vector result = new Vector();
    if (parameters != null)
    {
      for (int i = 0; i < parameters.size(); i++)
      {
        Object test = parameters.elementAt(i);
        if (test instanceof String)
          result.addElement(test);
        else if (test instanceof JobParameter)
        {
          // A JobParameter without a default value is dropped rather than sent as null. For ["a",
          // p with null default, p with default "b"], the result is ["a", "b"].
          String param = ((JobParameter) test).getDefaultValue();
          
          if (param != null) 
            result.addElement(param);
        }
        else
          throw new ReportMartException("invalid parameter in task parm list, element "+i);
      }
    }
    
    return result;
  }
  
  protected static ParamVector validateBqyParametersV( Vector parameters ) throws ReportMartException
  {
     // Works like validateParametersV, but for the BQY parameter types; a null list gives an empty
     // vector.
     ParamVector result = new ParamVector();
     if ( parameters != null )
     {
        for ( int i = 0; i < parameters.size(); i++ )
        {
                Object param = parameters.elementAt(i);
                // Only the three BQY parameter classes pass. Anything else, null included, fails
                // with the element's index.
                if ( (!(param instanceof BQYParameter)) && (!(param instanceof BQYOLAPParameter) ) &&  ( !( param instanceof BQYOLAPSlicerParameter) ))
                {
                        throw new ReportMartException("invalid parameter in task parm list, element "+i);
                }

                // The cast to BaseParameter relies on each of the three accepted types being a
                // BaseParameter.
                result.addElement( (Param) ( (BaseParameter)param).getPersistent() );
        }
     }

     return result;
  }
  
  
  public void
  extractMethods(XMLContext context)
  {
    super.extractMethods(context);
    // Registers this class's methods after the superclass has registered its own.
    context.extractMethods(ParameterListImpl.class);
  }
  
  public int
  getViewType() throws ReportMartException
  {
    return this.getInternalTask().getViewType();
  }
  
  /**
   * The new view type stays local until update() sends the task, because this only edits the
   * persistent copy and marks it changed.
   */
  void setViewType(int viewType) throws ReportMartException
  {
    try 
    { this.getInternalTask().setViewType(viewType); }
    catch (TransformerException e) { throw new ReportMartException(e); }
    
    this.setPropsChanged();
  }
  
  
  public QueryVector getJobDefinitions() throws ReportMartException
  {
    // Builds new JobDef wrappers on every call, each tied to this session and to one job
    // definition of the task.
    JobDefinitionVector jdefs = this.getInternalTask().getJobDefinitionVector();
    JobDef jdef;
    QueryVector result = new QueryVectorImpl();
    
    int size = jdefs.size();
    for (int i=0; i<size; i++)
    {
      jdef = new JobDef(super.m_session, jdefs.elementAt(i));
      ((QueryVectorImpl)result).addElement(jdef);
    }
    
    // Replacing m_jdefs means that changes made through wrappers from an earlier call are no
    // longer seen by update(). Edit the wrappers returned by the latest call.
    m_jdefs = result;
    
    return m_jdefs;
  }
  
  /**
   * The checks run in order: a deleted task fails, then a task with no name fails, and then a null
   * owner returns without changing anything.
   */
  public void setOwner(User owner)  throws ReportMartException
  {
    if(isTaskDeleted())
      throw new ReportMartException("task has been deleted");
    
    String name = ((com.garsaza.transformer.scheduling.Task)getPersistent()).getName();
    
    if(name == null)
      throw new ReportMartException("Cannot set owner: parameter list is custom.");
    
    if(owner == null)return;
    String oid = owner.getObjectID().toString();
    
    // This call also replaces m_jdefs, so wrappers fetched before setOwner stop counting toward
    // update().
    QueryVector defs = this.getJobDefinitions();
    
    for ( int i = 0 ; i < defs.size() ; i++ )
    {
      JobDef curDef = (JobDef) defs.elementAt(i) ;
      BQYJobCycleList cycles = curDef.getJobCycles();
      
      if (cycles == null)
        continue;
      
      for ( int ii = 0 ; ii < cycles.size() ; ii ++ )
      {
        BQYJobCycle cycle = cycles.elementAt(ii) ;
        if(RM.getDebug())
          System.out.println("Cycle# " + ii + " id: " + 
            (cycle.getObjectID() == null? null : cycle.getObjectID().toString()) +
              "\tName " + cycle.getName());
        // Cycles without an instance permission are skipped, and cycles already owned by the new
        // owner are left alone.
        InstancePermission per = cycle.getInstancePermission(this.m_session);
        if(per == null)
        {
          if(RM.getDebug())
            System.out.println("Null InstancePermission");  
          continue;
        }
        Uuid id = ((InstancePermissionImpl)per).getOwnerId();
        if(RM.getDebug())
        {
          System.out.println("Old Owner Uuid " + id.toString());
          System.out.println("New Owner Uuid " + oid);
        }
        // Owner ids are compared as strings, so a change is requested only when the text of the
        // two ids differs.
        if(!id.toString().equals(oid))
          AuthorizationImpl.changeOwner( this.m_session, owner, cycle);
      }
    }
        
    // The task itself is reassigned the same way. Then its owner id is stored on the persistent
    // task and marked changed, so update() sends it.
    InstancePermission p = this.getInstancePermission();
    if(!((InstancePermissionImpl)p).getOwnerId().toString().equals(oid))
      AuthorizationImpl.changeOwner(this.m_session, owner, this);
    
      ((com.garsaza.transformer.scheduling.Task)getPersistent()).setOwnerId(new Uuid (oid));
      this.setPropsChanged();
  }

  public void setOutputCategory(Category outputCategory) throws ReportMartException
  {
      // A null category is ignored, so this method cannot clear an output folder that is already
      // set.
      if(outputCategory != null)
      {
    ObjectID cid = outputCategory.getObjectID();
    this.getInternalTask().setOutputFolderId(Uuid.createUuid(cid.toString()));
    this.setPropsChanged();
      }
  }

  public Category getOutputCategory() throws ReportMartException
  {
    Uuid ouuid = this.getInternalTask().getOutputFolderId();
    // A null uuid means no output folder is set. Otherwise the id is looked up in the repository,
    // and the object found must be a Category.
    if(Uuid.isNullUuid(ouuid))
      return null;
    else 
    {
      ObjectID oid = new ObjectID(ouuid.toString());
      return (Category)m_session.getRepository().getObjectByID(oid);
    }
  }

  
  protected boolean isJobdefChanged()
    throws ReportMartException
  {
    // Checks only the wrappers from the latest getJobDefinitions() call. Before that call the list
    // is empty and this returns false.
    for(int i=0; i<m_jdefs.size(); i++)
    {
      if(((JobDef)m_jdefs.elementAt(i)).isPropsChanged())
        return true;
    }
    
    return false;
  }
  
  protected void clearJobdefChanged()
    throws ReportMartException
  {
    for(int i=0; i<m_jdefs.size(); i++)
    {
      ((JobDef)m_jdefs.elementAt(i)).clearPropsChanged();
    }    
  }
  
  /**
   * Change flags on the task and on fetched job definitions are cleared only when the submit
   * succeeds, so update() can be called again after a failure. The persistent task is replaced
   * only on success.
   */
  public void update()
       throws ReportMartException
  {
    // abort if bean is not dirty or task was deleted
    if (!(this.isPropsChanged() || this.isJobdefChanged()) || this.isTaskDeleted())
      return;

    // submit to the server
    Object result;
    // The whole persistent task is sent in one request, rather than each changed property on its
    // own.
    try 
    { result = super.m_session.submit(new ChangeTaskPropertiesCommand(
                      (com.garsaza.transformer.scheduling.Task)getPersistent())); }
    catch (Exception e)  {throw new ReportMartException(e);}
    
    clearPropsChanged();
    clearJobdefChanged();
    
    // set the persistent bean to the one returned
    super.setPersistent((com.garsaza.transformer.scheduling.Task) result);
  }

  public com.garsaza.transformer.scheduling.Task getInternalTask()
    throws ReportMartException
  {
    return (com.garsaza.transformer.scheduling.Task)this.getPersistent();
  }


  public void print(int level)
    throws ReportMartException
  {
    ((com.garsaza.transformer.scheduling.Task) this.m_persistent).print(level);
  }

}
