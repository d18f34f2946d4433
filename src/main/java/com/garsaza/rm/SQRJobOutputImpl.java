/*
 * Presents one SQR program run's output as a read-only collection of SPF sets and data objects,
 * backed by the SQRProgramOutput container held by the base class. The SPF set and data object
 * wrappers are built lazily from the container's version lists and cached in two arrays. size,
 * elementAt, contains and getOutputObjects all read those two arrays. Every mutating collection
 * operation throws. The publisher rating and exception flag are read from and written to the
 * container, and each write is followed by setPropsChanged. getZipEntries flattens the data
 * objects and each format group of every versioned SPF set into zip item descriptors.
 */
package com.garsaza.rm;

import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.ExceptionInfoVector;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniDataContainerVersion;
import com.garsaza.transformer.MiniSPFFileCollectionVersion;
import com.garsaza.transformer.MiniSQRProgramOutput;
import com.garsaza.transformer.SQRProgramOutput;

import java.util.LinkedList;
import java.util.Vector;

public class SQRJobOutputImpl
        extends BaseObjectImpl
        implements SQRJobOutput
{
  protected static final int FLAG_LAST = 8;

  /**
   * Lazily built cache of SPF set wrappers; null until getSPFSets first runs, then returned as-is
   * without re-reading the container.
   */
  private SPFSet[] m_spfs = null;
  /**
   * Lazily built cache of data object wrappers filled by getDataObjects; it stays null if any
   * fetch fails, so the next call starts over.
   */
  private DataObject[] m_objs = null;

  // outputs: collection of SPFSets, plus collection of DataObjects

  SQRJobOutputImpl(Session sess, ControlledContainer cc,
                   boolean newObj)
  {
    super(sess, cc, newObj);
  }


  /**
   * Every container-backed accessor here goes through this cast of the base class's full
   * container, so that container must be a SQRProgramOutput.
   */
  public SQRProgramOutput __getInternalSQRProgramOutput()
                                        throws ReportMartException
  {
    return (SQRProgramOutput)getFullContainer();
  }


  ////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////
  //
  //  begin public interface methods
  //
  ////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////

  public Job generatedBy()
                       throws ReportMartException
  {
    // The program output's parent version identifies the producing job; the repository resolves
    // that version to its object, which is cast to Job.
    CVersion jobVer = __getInternalSQRProgramOutput().getParentVersion();

    return (Job)
           ((RepositoryImpl)m_session.getRepository())
            .getObjectByCVersion(jobVer);
  }

  public Job getJob()
              throws ReportMartException
  {
    return generatedBy();
  }

  public int getCompletionStatus()
                          throws ReportMartException
  {
    if(inXML())
      throw new XMLGenerationException("");

    return -1;
  }

  public int getPublisherRating()
                         throws ReportMartException
  {
    int result = 0;

    // Any failure while reading the rating, checked or unchecked, is rewrapped as a
    // ReportMartException.
    try
    {
      result = __getInternalSQRProgramOutput().getPublisherRating();
    }
    catch(Exception e)
    {
      throw new ReportMartException(e);
    }

    return result;
  }

  public void setPublisherRating(int r)
                          throws ReportMartException
  {
    try
    {
      __getInternalSQRProgramOutput().setPublisherRating(r);
      // Runs only after the setter succeeds, so a failed write leaves the properties unflagged.
      setPropsChanged();
    }
    catch(Exception e)
    {
      throw new ReportMartException(e);
    }
  }

  ////////////////////////////////////////////////////////////////////
  CVersion getCVersion(MiniContainer mc, com.garsaza.transformer.Version ver)
                          throws Exception
  {
    // For a mini program output the relevant version is its generated-by version; mc must be a
    // MiniSQRProgramOutput or the cast throws.
    return ( ((MiniSQRProgramOutput)mc).getGeneratedBy() );
  }

  ////////////////////////////////////////////////////////////////////

  public BaseObject elementAt(int index)
                       throws ReportMartException
  {
    // Indexes the merged view, SPF sets first and then data objects: with 3 sets and 2 data
    // objects, index 3 is the first data object and index 5 is rejected with COL_001.
    BaseObject[] elts = mergeElements();

    if((index < 0) || (index >= elts.length))
      throw new ReportMartException("COL_001", new String[] { String.valueOf(index) });

    return elts[index];
  }

  private BaseObject[] mergeElements()
                       throws ReportMartException
  {
    // Sized by size(), which fills both caches, so the arrays copied below are the same ones that
    // were counted and the copy fits exactly.
    BaseObject[] result = new BaseObject[size()];

    int next = 0;

    SPFSet[] sets = getSPFSets();
    DataObject[] datas;

    for(int i = 0; i < sets.length; i++)
      result[next++] = sets[i];

    datas = getDataObjects();

    for(int i = 0; i < datas.length; i++)
      result[next++] = datas[i];

    return result;
  }

  /**
   * The collection is read-only through this interface; this method and all three remove methods
   * below throw.
   */
  public void addElement(BaseObject element)
                  throws ReportMartException
  {
    throw new ReportMartException("cannot add an element to this collection");
  }

  public boolean contains(BaseObject element)
                   throws ReportMartException
  {
    boolean result = false;

    // A null element is never contained; an element that is neither an SPFSet nor a DataObject
    // throws instead of returning false.
    if(element == null)
      return result;

    if(element instanceof SPFSet)
    {
      SPFSet[] sets = getSPFSets();

      // Matching uses equals, so the result depends on how the wrapper classes define equality.
      for(int i = 0; i < sets.length; i++)
        if(sets[i].equals(element))
          {
            result = true;

            break;
          }
    }
    else if(element instanceof DataObject)
    {
      DataObject[] objs = getDataObjects();

      for(int i = 0; i < objs.length; i++)
        if(objs[i].equals(element))
          {
            result = true;

            break;
          }
    }
    else
      throw new ReportMartException("unknown object"
                                    + "type specified: "
                                    + element.getClass()
                                         .getName());

    return result;
  }

  public void removeAllElements()
                         throws ReportMartException
  {
    throw new ReportMartException("cannot remove all "
                                  + "elements from this "
                                  + "collection - just "
                                  + "delete it");
  }

  public void removeElement(BaseObject element)
                     throws ReportMartException
  {
    throw new ReportMartException("cannot remove an "
                                  + "element from this "
                                  + "collection");
  }

  public void removeElementAt(int index)
                       throws ReportMartException
  {
    throw new ReportMartException("cannot remove an "
                                  + "element from this "
                                  + "collection");
  }

  public boolean isEmpty()
                   throws ReportMartException
  {
    // Like getOutputObjects, this refuses to run during XML generation.
    if(inXML())
      throw new XMLGenerationException();

    return (size() == 0);
  }

 public void setExceptionsEnabled(boolean enabled) throws ReportMartException
 {
  __getInternalSQRProgramOutput().setCanHaveException(enabled);
  // Flags the change after the value is stored, as setPublisherRating does.
  setPropsChanged();
 }

 public boolean getExceptionsEnabled() throws ReportMartException
 {
  return __getInternalSQRProgramOutput().getCanHaveException();
 }

 public void setExceptionText(String[] exceptionText) throws ReportMartException
 {
  // We can't change the text.
 }

 public String[] getExceptionText() throws ReportMartException
 {
  ExceptionInfoVector eiv = __getInternalSQRProgramOutput().getExceptions();
  // A missing exception list is treated as empty, so the result is a zero-length array rather than
  // null.
  if(eiv == null)
   eiv = new ExceptionInfoVector();
  String[] retValue = new String[eiv.size()];

  for(int i = 0; i < retValue.length; i++)
   retValue[i] = eiv.elementAt(i).getText();

  return retValue;
 }

 public void setException(boolean flag) throws ReportMartException
 {
  // has no effect
 }

 public boolean getException() throws ReportMartException
 {
  return __getInternalSQRProgramOutput().getHasException();
 }

  public int size() throws ReportMartException {
    // Both calls are needed only to fill m_spfs and m_objs; the sum below reads the fields
    // directly and would fail on null without them.
    getSPFSets();
    getDataObjects();

    return m_spfs.length + m_objs.length;
  }

  public boolean[] getPrimaries() throws ReportMartException {
    // Re-reads the container on each call; entry i describes the same mini container that yields
    // getDataObjects()[i], since both come from getMiniDataObjects in list order.
    MiniDataContainerVersion mini[] = getMiniDataObjects();

    boolean ret[] = new boolean[mini.length];

    for(int i=0; i<mini.length; i++) {
      ret[i] = mini[i].isPrimaryFile();
    }

    return ret;
  }

  public com.garsaza.rm.SPFSet[] getSPFSets() throws ReportMartException {
    if(m_spfs == null) {
      // Each versioned SPF entry is turned into its repository object only on the first call;
      // later calls return the cached array.
      Vector v_spfs = __getInternalSQRProgramOutput().getVersionedSPF();

      com.garsaza.rm.SPFSet[] spfs = new com.garsaza.rm.SPFSet[v_spfs.size()];
      for(int i=0; i<v_spfs.size(); i++) {
        MiniSPFFileCollectionVersion spf =
                  (MiniSPFFileCollectionVersion)v_spfs.elementAt(i);
        spfs[i] = (com.garsaza.rm.SPFSet)
                 RepositoryImpl.objectFromVersion(m_session, spf);
      }
      m_spfs = spfs;
    }

    return m_spfs;
  }

  private java.util.Vector getDataContainers() throws ReportMartException {
    java.util.Vector v_dcs = __getInternalSQRProgramOutput().getDataContainers();
    return v_dcs;
  }

  private MiniDataContainerVersion[] getMiniDataObjects() throws ReportMartException {
    // Each element of the container's data-container list must be a MiniDataContainerVersion, or
    // the cast throws.
    java.util.Vector v_dcs = __getInternalSQRProgramOutput().getDataContainers();

    MiniDataContainerVersion dcs[] = new MiniDataContainerVersion[v_dcs.size()];
    for(int i=0; i<dcs.length; i++) {
      dcs[i] = (MiniDataContainerVersion)v_dcs.elementAt(i);
    }

    return dcs;
  }

  public com.garsaza.rm.DataObject[] getDataObjects() throws ReportMartException {
    if(m_objs == null) {
      MiniDataContainerVersion mini[] = getMiniDataObjects();

      com.garsaza.rm.DataObject[] objs = new com.garsaza.rm.DataObject[mini.length];
      for(int i=0; i<mini.length; i++) {
        try {
          // Each data object takes a separate GetContainerCommand round trip through the session,
          // keyed by the mini version's identifier.
          DataContainer dc = (DataContainer)m_session.submit(
                      new GetContainerCommand(
                                mini[i].getCVersion().getIdentifier()));
          objs[i] = (com.garsaza.rm.DataObject)
              RepositoryImpl.objectFromPersistent(m_session, dc);
        } catch(Exception e) {
          // A failure on any element discards the partly built array and leaves m_objs null.
          throw new ReportMartException(e);
        }
      }
      m_objs = objs;
    }

    return m_objs;
  }

  public com.garsaza.rm.BaseObject[] getOutputObjects()
                                throws ReportMartException {
    if(inXML()) {
      throw new XMLGenerationException();
    }

    com.garsaza.rm.BaseObject ret[] =
                 new com.garsaza.rm.BaseObject[size()];

    com.garsaza.rm.DataObject data[] = getDataObjects();
    // Unlike elementAt, this puts data objects first: with 2 data objects and 3 sets, the data
    // objects fill slots 0 and 1 and the sets fill slots 2 to 4.
    int start = data.length;

    System.arraycopy(data, 0, ret, 0, start);

    com.garsaza.rm.SPFSet sets[] = getSPFSets();
    System.arraycopy(sets, 0, ret, start, sets.length);

    return ret;
  }

  public JobOutputSubscription subscribe(String name, String description,
                                 boolean subscribeIndividually,
                                 Category category,
                                 DistributionInfo distributor)
                                  throws ReportMartException
  {
    // Defaults the rating to the session's unrated rating and disallows unauthenticated approval.
    return subscribe(name, description, subscribeIndividually,
                     category, distributor, m_session.getUnratedRating(), false);
  }

  public JobOutputSubscription subscribe(String name, String description,
                           boolean subscribeIndividually, Category category,
                           DistributionInfo distributor, Rating r,
                           boolean allowUnauthenticatedApproval)
                           throws ReportMartException
  {
    // The base class takes the same arguments in a different order; its result is cast to
    // JobOutputSubscription.
    return (JobOutputSubscription)super.subscribe(name, description, distributor,
                allowUnauthenticatedApproval, r, subscribeIndividually);
  }

  ////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////
  //
  //  end public interface methods
  //
  ////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////


  public void extractMethods(XMLContext ctx)
  {
    super.extractMethods(ctx);

    // The base class's methods are extracted first, then this class's methods are added to the
    // same context.
    ctx.extractMethods(SQRJobOutputImpl.class);
  }


  public void print()
             throws ReportMartException
  {
    __getInternalSQRProgramOutput().print();
  }

  protected ZipItemDescriptor[] getZipEntries()
      throws ReportMartException
  {
    // Zip entries follow getOutputObjects order, so data objects come before SPF set contents;
    // elements of any other type are skipped.
    BaseObject[] elts = getOutputObjects();

    LinkedList collector = new LinkedList();

    for(int i = 0; i < elts.length; i++)
    {
      BaseObject elt = elts[i];

      if (elt instanceof DataObjectImpl)
      {
        add2List(collector, (DataObjectImpl) elt);
      }
      else if(elt instanceof VersionedSPFSetImpl)
      {
        VersionedSPFSetImpl set = (VersionedSPFSetImpl) elt;

        // Format groups are added in this fixed order; a group that the set returns as null
        // contributes nothing.
        add2List(collector, set.getBQD());
        add2List(collector, set.getCSV());
        add2List(collector, set.getHP());
        add2List(collector, set.getHTMLFrame());
        add2List(collector, set.getHTMLObjects());
        add2List(collector, set.getListing());
        add2List(collector, set.getPDF());
        add2List(collector, set.getPostScript());

      }
    }

    return (ZipItemDescriptor[])
             collector
               .toArray(new ZipItemDescriptor[collector.size()]);
  }

  private void add2List(LinkedList collector, DataObject obj)
      throws ReportMartException
  {
    // Null objects are skipped; any other object must be a DataObjectImpl, because it is cast to
    // one.
    if(obj == null)
      return;

    ZipItemDescriptor[] descrs =
      ((DataObjectImpl) obj).getZipEntries();

    for(int i = 0; i < descrs.length; i++)
      collector.add(descrs[i]);

  }

  private void add2List(LinkedList collector, DataObject[][] objs)
      throws ReportMartException
  {
    if(objs == null)
      return;

    // Null outer arrays and null inner arrays are both skipped, and null elements are dropped by
    // the single-object overload.
    for(int i = 0; i < objs.length; i++)
    {
      DataObject[] objects = objs[i];

      if(objects != null)
      {
        for(int j = 0; j < objects.length; j++)
        {
          add2List(collector, objects[j]);
        }
      }
    }
  }
}
