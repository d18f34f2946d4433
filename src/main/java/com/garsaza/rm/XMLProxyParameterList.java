/*
 * Holds a parameter list read from XML until it exists in the session: the setters keep the group
 * name, job references and sequential flag, and getJobs turns the references into job proxies
 * through the shared resolver. createObject builds the real list from the first job, which must be
 * an SQR job proxy, using its real job and its input and ask parameters. fetchObject instead first
 * resolves every job and then looks the list up by object ID. processSecond afterwards copies the
 * sequential flag to the real list.
 */
package com.garsaza.rm;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;

public class XMLProxyParameterList extends XMLProxyTaskInfo implements ParameterList {

  private static final Hashtable s_methodTable = 
    checkMethodTable( XMLProxyParameterList.class, 
                      new String[][]  {  {"group",         "setGroup"  },
                                         {"jobs",          "setJobs"   },
                                         {"sequential",    "setSequential"   },

                                      }
                    );


  /**
   * Shared by all instances and never reset, so ids are numbered across the whole run: the first
   * list made gets "$Task:1", the next "$Task:2".
   */
  private static int s_sequence=0;
  int m_viewType;
  String    m_group;
  String[]  m_jobs;
  boolean   m_sequential;

public XMLProxyParameterList(String idref, Attributes attr, ImportPolicy ipol)
{
  super("$Task:" + (++s_sequence), idref, attr, ipol, s_methodTable);
}


protected XMLProxyParameterList(String id, String idref, Attributes attr, ImportPolicy ipol, Hashtable table)
{
  super(id, idref, attr, ipol, mergeTables(s_methodTable,table));
}


protected String getType() {
  return "ParameterList";
}
protected String getHandle() {
  return getName();
}

protected boolean isReferenceable() {
  return true;
}

void setDummy( XMLProxyRoot o ) {
  // don't set anything.
}


public com.garsaza.rm.Group getGroup() throws com.garsaza.rm.ReportMartException
{
  Group group;
  
  // With a group name from XML the group is looked up through the session's authentication;
  // without one the session's active group is used.
  if( m_group != null ) {
    group = s_resolver.getSession().getAuthentication().getGroup( m_group );
  }
  else {
    group = s_resolver.getSession().getActiveGroup();
  }

  return group;
}

public void setGroup(com.garsaza.rm.Group group) throws com.garsaza.rm.ReportMartException
{
  // Only the group's name is kept, so getGroup looks the group up again on each call.
  if( group != null ) m_group = group.getName();
  else                m_group = null;
}
  


  void setGroup( XMLProxyRoot group ) throws com.garsaza.rm.ReportMartException {
    // The value is cast to Group, so the element must be a proxy implementing Group; anything else
    // throws ClassCastException.
    setGroup( (Group)group );
  }

public boolean canRead(com.garsaza.rm.User user) throws com.garsaza.rm.ReportMartException
{
  return true;
}


public boolean canWrite(com.garsaza.rm.User user) throws com.garsaza.rm.ReportMartException
{
  return true;
}
  


public boolean canExecute(com.garsaza.rm.User user) throws com.garsaza.rm.ReportMartException
{
  return true;
}
  

public com.garsaza.rm.Job[] getJobs() throws com.garsaza.rm.ReportMartException
{
  // Throws when no jobs element has been read; each reference is resolved through the shared
  // resolver, and one that stays unresolved fails the whole call with XMLImportException.
  if( m_jobs == null) throw new ReportMartException("Job vector is empty");
  Job[] jobs = new Job[m_jobs.length];
  for( int i=0; i < jobs.length; i++ ) {
    jobs[i] =  s_resolver.resolveJob(m_jobs[i]);
    if( jobs[i] == null) {
      jobs[i] =  s_resolver.resolveJob(m_jobs[i]);
      if( jobs[i] == null ) {
        throw new XMLImportException("Unable to resolve job reference: "+ m_jobs[i]);
      }
    }
  }
  return jobs;

}
  void setJobs( XMLProxyRoot joblist )  {
   // Stores reference strings only; resolving them waits until getJobs.
   m_jobs = processReferenceArray(joblist);
}


public boolean getSequential() throws com.garsaza.rm.ReportMartException
{
  return m_sequential;
}


public void setSequential(boolean seq) throws com.garsaza.rm.ReportMartException
{
  m_sequential = seq;
}
  
  void setSequential( XMLProxyRoot seq ) throws com.garsaza.rm.ReportMartException {
    setSequential( seq != null ? (new Boolean(seq.toString())).booleanValue() : false );
  }

  // resolves the real object of every job, ignoring failures
  private void checkJobs( Session sess ) throws ReportMartException {
    Job[] jobs = getJobs();
    for(int i=0; i<jobs.length; i++ ) {
      try {
        ((XMLProxyJob)jobs[i]).getRealObject(sess);
      }
      catch( Throwable t) {
      }
    }
  }

  protected com.garsaza.rm.RMBase fetchObject(Session sess) throws ReportMartException {
    // Resolving the jobs first gives each job proxy its real object in this session before the
    // list itself is looked up.
    checkJobs( sess );
    return sess.getRepository().getObjectByID( getObjectID());
  }

  protected com.garsaza.rm.RMBase createObject(Session sess) throws ReportMartException {

    Scheduler s = sess.getScheduler();
    Job[] jobs = getJobs();
    if( jobs == null || jobs.length == 0 || jobs[0] == null )
      throw new ReportMartException("unable to locate jobs for parameter list");
    // Only the first job is used; it is cast to XMLProxySQR, so a first job of another kind throws
    // ClassCastException.
    XMLProxySQR xmlsqr = (XMLProxySQR)jobs[0];
    return s.createParameterList( getName(), getDescription(), getHold(),
                                  (SQRJob)xmlsqr.getRealObject(sess),
                                  vectorIze(xmlsqr.getInputParameters(sess)),
                                  vectorIze(xmlsqr.getAskParameters(sess))
                                );
  }

  /**
   * Null gives an empty vector rather than null, so the scheduler always receives vectors; element
   * order is kept.
   */
  private Vector vectorIze(Object[] ary) {
    Vector vec = new Vector();
    if( ary != null) {
      for(int i=0; i<ary.length; i++ ) {
        vec.addElement(ary[i]);
      }
    }
    return vec;
  }

void updateParameterList( Session sess ) {
}

  protected void processSecond(Session sess ) throws ReportMartException {

    ((ParameterList)m_realObject).setSequential(getSequential());

    super.processSecond(sess);
  }


  public void extractMethods(XMLContext ctx ) {
    super.extractMethods( ctx );
    ctx.extractMethods(XMLProxyParameterList.class);
  }

   public int getViewType() throws ReportMartException {
    return m_viewType;
  }

  public void setViewType(int viewType) throws ReportMartException {
    m_viewType = viewType;
  }

  public QueryVector getJobDefinitions() throws ReportMartException {
    throw new UnimplementedMethodException("getJobDefinitions");
  }

  public com.garsaza.transformer.scheduling.Task getInternalTask() throws ReportMartException {
    throw new UnimplementedMethodException("getInternalTask");
  }

public void setOutputCategory(com.garsaza.rm.Category category) throws com.garsaza.rm.ReportMartException {
  throw new UnimplementedMethodException("setOutputCategory");
}


public com.garsaza.rm.Category getOutputCategory() throws com.garsaza.rm.ReportMartException {
  throw new UnimplementedMethodException("setOutputCategory");
}

}
