/*
 * Wraps a repository BQY document container and exposes its document-level and version-level
 * properties through the BQYDocument interface. A new document is built by createBQYDocument,
 * which checks the local file, fills in default names and submits a create command through the
 * session before the superclass is set up; an existing one is wrapped as fetched. Document-level
 * flags (inlined, browsable, thin client view) go through __getTAPIBrioQueryDocument, while client
 * file name, size, rating and the section mapping go through __getTAPIBrioQueryDocumentVersion,
 * which reads the first entry of the version list. Setters flag their change with setPropsChanged
 * or setVersionPropsChanged, and underlying failures are rethrown as ReportMartException.
 */
package com.garsaza.rm;

import com.brio.one.common.Uuid;
import com.garsaza.transformer.BrioQueryDocument;
import com.garsaza.transformer.BrioQueryDocumentVersion;
import com.garsaza.transformer.BrioQuerySectionList;
import com.garsaza.transformer.CreateBrioQueryDocumentCommand;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetMiniContainerByVersionNumberCommand;
import com.garsaza.transformer.MiniBrioQueryDocument;
import com.garsaza.transformer.MiniBrioQueryDocumentVersion;
import com.garsaza.transformer.MiniContainerVector;
import com.garsaza.transformer.QueryDBConnectivityList;

import java.io.File;

public class BQYDocumentImpl extends BQYJobImpl implements BQYDocument 
{
    /**
     * Wraps a container that already exists in the repository; load is handed to the superclass
     * unchanged, and fetchBQYDocument always passes true.
     */
    BQYDocumentImpl(Session session, BrioQueryDocument bqydoc, boolean load)
    {
        super(session, bqydoc, load);
    }

    /**
     * Convenience form with no request identifier and an empty section mapping, so
     * createBQYDocument sets no identifier and the mapping written afterwards clears both version
     * lists.
     */
    public BQYDocumentImpl(Session session,
                           String clientFileName,
                           String docname,
                           String filename,
                           boolean embedBQY,
                           String docdescription,
                           int rating) throws ReportMartException
    {
        this(session, null, clientFileName, docname, filename, embedBQY, docdescription, rating, new SectionOCEPair[0]);
    }

   public BQYDocumentImpl(Session session,
                           String reqID,
                           String clientFileName,
                           String docname,
                           String filename,
                           boolean embedBQY,
                           String docdescription,
                           int rating,
                           SectionOCEPair secsourcepairs[])
    throws ReportMartException
    {
        // The container is made by a static helper because the superclass call has to come first
        // in the constructor, before any instance method can run.
        super(session, createBQYDocument(session, reqID, clientFileName, docname, filename, embedBQY, docdescription, rating, secsourcepairs), true);
        // After construction the mapping is written to the version object, thin client view is
        // switched on, and update() is called last so it comes after both setters have flagged
        // their changes.
        setSectionOCEMapping(secsourcepairs);
        setThinClientView(true);
        update();

    }

    /**
     * Rules: filename must be non-null and name an existing regular file, or a ReportMartException
     * is thrown before anything is submitted. Defaults cascade: a null client file name becomes
     * the file's last path element, and a null docname then takes the client file name, so
     * "/tmp/sales.bqy" with both null gives "sales.bqy" for each.
     */
    private static BrioQueryDocument createBQYDocument(Session session,
                           String reqID,
                           String clientFileName, // if null, the file's name is used
                           String docname,
                           String filename,
                           boolean embedBQY,
                           String docdescription,
                           int rating,
                           SectionOCEPair secsourcepairs[])
                           throws ReportMartException
    {
        if (filename == null)
            throw new ReportMartException("No filename specified.");

        File doc = new File(filename);
        if (!doc.exists() || !doc.isFile())
            throw new ReportMartException("Cannot find specified file: " + filename);

        if (clientFileName == null)
        {
            clientFileName = doc.getName();
        }

        if (docname == null)
            docname = clientFileName;

        // The pairs are turned into connectivity entries outside the try block, so a
        // ReportMartException from this step reaches the caller unwrapped.
        QDBConnectivityList qdbconlist = SectionOCEPair.translateToQueryDBConnectivity(secsourcepairs);
        try
        {
           CreateBrioQueryDocumentCommand cbqdc =
              new CreateBrioQueryDocumentCommand(clientFileName,
                                                 docname,
                                                 doc,
                                                 embedBQY,
                                                 docdescription,
                                                 rating,
                                                 qdbconlist.internalQDBList());
          // An identifier is applied only when reqID is non-null and not empty; otherwise this
          // code leaves the command's identifier unset.
          if (reqID!=null && !reqID.equals("")) {
	            cbqdc.setIdentifier(reqID);
          }

          // Any exception from submit or from the cast of its result is wrapped in a
          // ReportMartException.
          return (BrioQueryDocument) session.submit(cbqdc);
        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
    }


    /**
     * A null id returns null without contacting the session; otherwise the container is fetched by
     * the id's string form and wrapped with load set to true.
     */
    protected static BQYDocument fetchBQYDocument(Session session, Uuid id) throws ReportMartException
    {
    try {
            if (id == null)
                return null;
        BrioQueryDocument doc = (BrioQueryDocument) session.submit(new GetContainerCommand(id.toString()));
        return (BQYDocument) new BQYDocumentImpl(session, doc, true);
        } catch (Exception ex) {
	    throw new ReportMartException(ex);
	}

    }


    protected BrioQueryDocument __getTAPIBrioQueryDocument() throws ReportMartException
    {
        try
        {
            // The full container held by the superclass is cast to the BQY type; a failed cast is
            // wrapped like any other error.
            return (BrioQueryDocument) getFullContainer();
        }
        catch (Exception ex) 
        {
            throw new ReportMartException(ex);
        }
    }

    protected BrioQueryDocumentVersion __getTAPIBrioQueryDocumentVersion() throws ReportMartException
    {
        try
        {
            // Index 0 of the version list is the version every version-level accessor reads and
            // writes; an empty list throws here and is wrapped in ReportMartException.
            return (BrioQueryDocumentVersion) __getTAPIVersionedProgramCollection().getContainerVersion(__getTAPIVersionedProgramCollection().getVersions()[0]);
        }
        catch (Exception ex) 
        {
            throw new ReportMartException(ex);
        }
    }

    /**
     * Builds a one-entry descriptor from the container's UUID, the ID of its first version, the
     * version's client file name and the container description.
     */
    protected BaseObjectImpl.ZipItemDescriptor[] getZipEntries() throws ReportMartException
    {
        BrioQueryDocument bqydoc = __getTAPIBrioQueryDocument();
        BrioQueryDocumentVersion bqydocver = __getTAPIBrioQueryDocumentVersion();
        BaseObjectImpl.ZipItemDescriptor[] zipitems = new BaseObjectImpl.ZipItemDescriptor[1];
        String uuidstring = bqydoc.getUuid().toString();
        String descr = bqydoc.getDescription();
        String clientfilename = bqydocver.getClientFilename();
        zipitems[0] = new BaseObjectImpl.ZipItemDescriptor(uuidstring, bqydoc.getVersions()[0].getID(), clientfilename, descr);
        return zipitems;
    }


    public String getDocId() throws ReportMartException
    {
        try
        {
           return __getTAPIBrioQueryDocument().getIdentifier().toString();
        }catch(Exception ex)
        {
            throw new ReportMartException(ex);
        }
    }

    /**
     * The command is keyed by the container identifier, takes numLastVersions as its version
     * number and -1 as the maximum job runs; the outputs come from the first version of the
     * returned mini document.
     */
    public  MiniContainerVector getJobOutputs(int numLastVersions) throws ReportMartException
    {
        try
        {
            GetMiniContainerByVersionNumberCommand gmcbvnc = new GetMiniContainerByVersionNumberCommand();
            gmcbvnc.setUUID(getFullContainer().getIdentifier().toString());
            gmcbvnc.setVersionNumber(numLastVersions);
            gmcbvnc.setMaxJobRuns(-1);
            MiniBrioQueryDocument mbqydoc = (MiniBrioQueryDocument) m_session.submit(gmcbvnc);
            MiniBrioQueryDocumentVersion mbqydocver = (MiniBrioQueryDocumentVersion) mbqydoc.getContainerVersion(mbqydoc.getVersions()[0]);
            return mbqydocver.getJobOutputs();
        }
        catch(Exception ex)
        {
            throw new ReportMartException(ex);
        }    
    }

    public  void setClientFileName(java.lang.String fileName) throws ReportMartException
    {
        try
        {
            // Client file name is stored on the version, which is why the version-level change
            // flag is set afterwards.
            __getTAPIBrioQueryDocumentVersion().setClientFilename(fileName);
        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
        // Reached only when the set succeeded, since a failure throws before this line.
        setVersionPropsChanged();
    }

    /**
     * Gets the filename used when document is downloaded (for a browser).
       */
    public  java.lang.String getClientFileName() throws ReportMartException
    {
        try
        {
            return __getTAPIBrioQueryDocumentVersion().getClientFilename();
        }
        catch (Exception ex) 
        {
            throw new ReportMartException(ex);
        }
    }
    /*
        Size of the BQY file
    */
    public  long
    getFileSize() throws ReportMartException
    {
        try
        {
            return __getTAPIBrioQueryDocumentVersion().getFileSize();
        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
    }
  /**
   * Flag to indicate if the stored file should inlined (to include it in a TAR for later running on other systems).
   */
  public  boolean
  getInlinedState() throws ReportMartException
  {
    try
    {
	return __getTAPIBrioQueryDocument().getInlined();
    }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
  }
    /*
       Sets the inlined state of the BQY document to the value of pregeneration.
       If 'true', then any HTML that is saved in the repository along with the 
       BQY document will be inlined.
       */
    public void setInlinedState(boolean pregeneration) throws ReportMartException
    {
        try
        {
            // Inlined is a document-level flag, so setPropsChanged is used instead of the
            // version-level flag.
            __getTAPIBrioQueryDocument().setInlined(pregeneration);
        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
        setPropsChanged();
    }
    /*
        Sets or retrieves the 'stars' that the Publisher has
    assigned to a BQY document to indicate that he/she recomends 
    that users of this document view it.
       */
    public int getPublisherRating() throws ReportMartException
    {
        try
        {
            return __getTAPIBrioQueryDocumentVersion().getPublisherRating();
        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
    }

    public void setPublisherRating(int rating) throws ReportMartException
    {
        try
        {
            // The rating is passed through as given; this method applies no range check.
            __getTAPIBrioQueryDocumentVersion().setPublisherRating(rating);
        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
        setVersionPropsChanged();
    }

    /*
      Sets a flag indicating whether/not the job will write
        computedValues in the output job document, and thus 
        making job document browseable
      */
     public  void setBrowsable(boolean browsable)  throws ReportMartException
     {
	 try {
	     // Browsable is stored on the document object, so the document-level change flag follows.
	     __getTAPIBrioQueryDocument().setBrowsable(browsable);
	 }
	 catch (Exception ex) 
        {
	    throw new ReportMartException(ex);
        }
	 setPropsChanged();
     }

    /**
       Retrieves the flag indicating whether/not the job will write
        computedValues in the output job document, and thus 
        making job document browseable
       */
    public  boolean isBrowsable() throws ReportMartException
    {
	try {
	    return __getTAPIBrioQueryDocument().isBrowsable();
	}
        catch (Exception ex) 
        {
            throw new ReportMartException(ex);
        }
    }

    /*
       Sets a flag to indicate whether the document job should be 
       run in a thin client view.
       */
    public  void    setThinClientView(boolean thinclient) throws ReportMartException
    {
        try
        {
            // Thin client view is document-level; the full constructor calls this with true before
            // update().
            __getTAPIBrioQueryDocument().setThinClientView(thinclient);
        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
        setPropsChanged();
    }

    /**
     * Returns true if the document will be run in a
     * thin client view.
       */
    public  boolean getThinClientView() throws ReportMartException
    {
        try
        {
            return __getTAPIBrioQueryDocument().getThinClientView();
        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
    }

    /**
     * Prints the contents of the object to standard 
     * output for reading.
       */
    public  void print() throws ReportMartException
    {
        // Unlike the other accessors there is no try block, so only a ReportMartException from the
        // lookup can come out of this call.
        __getTAPIBrioQueryDocument().print(1);
    }

    public   BQYJobOutput executePregeneration() throws ReportMartException
    {
        // Always throws; no pregeneration is run and no output is produced.
        throw new ReportMartException("This method is not supported since 8.5.0. Pregeneration is no longer supported.");
    }

    public   JobOutput execute(String sections[], String startPrompts, String endPrompts, String RMAObjs, String username_password) throws ReportMartException
    {
        // Always throws regardless of arguments, so BQY documents cannot be executed through this
        // path.
        throw new ReportMartException("This method is not supported since 8.3.0. Cannot execute BQY documents. Use executePregeneration() for pregeneration.");
    }


    public    SectionOCEPair[] getSectionOCEMapping()  throws ReportMartException
    {
        try
        {
            // Wraps the version's connectivity list and pairs each entry with the version's
            // section list through translateFromQueryDBConnectivity.
            QDBConnectivityList qdblist = new QDBConnectivityList(__getTAPIBrioQueryDocumentVersion().getQueryDBConnectivity());
            if (qdblist != null)
                return SectionOCEPair.translateFromQueryDBConnectivity(qdblist, __getTAPIBrioQueryDocumentVersion().getBrioQuerySectionList());
            else
                return SectionOCEPair.EMPTY_LIST;
        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
    }

    public   BQYSectionInfo[] getBQYSectionInfo()  throws ReportMartException
     {
       // The array is cast, not copied, so at runtime this only succeeds if the returned array's
       // own type is BQYSectionInfo[] or a subtype of it.
       BQYSectionInfo bqysectioninfo[] = (BQYSectionInfo []) getSectionOCEMapping();
       return bqysectioninfo;
     }

    public    QDBConnectivityList getQDBConnectivityList()  throws ReportMartException
    {
        // Rebuilds a fresh list from the current mapping, one connectivity entry per pair in the
        // same order, so changing it does not touch the document.
        QDBConnectivityList qdblist = new QDBConnectivityList();
        SectionOCEPair[] secsourcepairs = getSectionOCEMapping();

        for (int i = 0; i < secsourcepairs.length; i++)
            qdblist.internalQDBList().addElement(secsourcepairs[i].__getTAPIQueryDBConnectivity());

        return qdblist;
    }

    public    void    setSectionOCEMapping(QDBConnectivityList list)  throws ReportMartException
    {
        // A null list is ignored and leaves the stored mapping as it was; otherwise each element
        // is rewrapped as a pair and handed to the array overload.
        if (list != null)
        {
            SectionOCEPair[] secsourcepairs = new SectionOCEPair[list.size()];
            for (int i = 0; i < list.size(); i++)
                secsourcepairs[i] = new SectionOCEPair(list.elementAt(i).internalQDB());
            setSectionOCEMapping(secsourcepairs);
        }
    }

    public    void    setSectionOCEMapping(SectionOCEPair[] secsourcepairs) throws ReportMartException
    {
      __setSectionOCEMapping(__getTAPIBrioQueryDocumentVersion(), secsourcepairs);
    }

    /**
     * Replaces the mapping in place: both version lists are emptied, then each pair adds its
     * connectivity and its section info at the same position, keeping the two lists parallel.
     * Three pairs give three entries in each list; an empty array leaves both empty.
     */
    private void __setSectionOCEMapping(BrioQueryDocumentVersion bqydocver, SectionOCEPair secsourcepairs[]) throws ReportMartException
    {
        try
        {
            QueryDBConnectivityList qdblist = bqydocver.getQueryDBConnectivity();
            qdblist.removeAllElements();

            BrioQuerySectionList bqsl = bqydocver.getBrioQuerySectionList();
            bqsl.removeAllElements();

            for (int i = 0; i < secsourcepairs.length; i++)
            {
                qdblist.addElement(secsourcepairs[i].__getTAPIQueryDBConnectivity());
                bqsl.addElement(secsourcepairs[i].__getTAPIBQYSectionInfo());
            }
            // Both edited lists are set back on the version after the loop, so a failure part way
            // through leaves them cleared or partly filled and skips the change flag below.
            bqydocver.setQueryDBConnectivity(qdblist);
            bqydocver.setBrioQuerySectionList(bqsl);

        }
        catch (Exception ex)
        {
            throw new ReportMartException(ex);
        }
        setVersionPropsChanged();
    }
}
