package com.garsaza.rm;

/**
 * The BQYDocument object represents an unpregenerated BQY document in the 
  * repository whose results have to be generated every time it is opened.
  *
  * Methods:
  *
  *     public   java.lang.String    getDocId() throws ReportMartException
  *     public   void    setClientFileName(java.lang.String fileName) throws ReportMartException
  *     public   java.lang.String    getClientFileName() throws ReportMartException
  *     public   long    getFileSize() throws ReportMartException
  *     public   boolean getInlinedState() throws ReportMartException
  *     public   void    setInlinedState(boolean pregeneration) throws ReportMartException
  *     public   int     getPublisherRating() throws ReportMartException
  *     public   void    setPublisherRating(int rating) throws ReportMartException
  *     public   void    setBrowsable(boolean browsable) throws ReportMartException
  *     public   boolean isBrowsable() throws ReportMartException
  *     public   void    setThinClientView(boolean thinclient) throws ReportMartException
  *     public   boolean getThinClientView() throws ReportMartException
  *     public   BQYJobOutput      executePregeneration() throws ReportMartException
  *     public   SectionOCEPair[] getSectionOCEMapping()  throws ReportMartException
  *     public   BQYSectionInfo[] getBQYSectionInfo()  throws ReportMartException
  *     public   QDBConnectivityList getQDBConnectivityList()  throws ReportMartException
  *     public   void    setSectionOCEMapping(QDBConnectivityList list)  throws ReportMartException
  *     public   void    setSectionOCEMapping(SectionOCEPair[] secsourcepairs) throws ReportMartException
  *
  *  The setInlinedState() method sets the inlined state of the BQY 
  *  document to the value of the method parameter. If set to true,
  *  any HTML that is saved in the repository along with the BQY document
  *  will be inlined. 
  *
*/
public interface BQYDocument extends BQYJob
{
    /**
     * Get the 'Document Id' of the BQY document. 
       */
    public
   String
    getDocId() throws ReportMartException;


    /**
     * Sets the filename used when document is downloaded (for a web browser).
       */
    public
    void
    setClientFileName(java.lang.String fileName) throws ReportMartException;

    /**
     * Gets the filename used when document is downloaded (for a browser).
       */
    public
    java.lang.String
    getClientFileName() throws ReportMartException;
    /**
     * Size of the BQY file
       */
    public  long
    getFileSize() throws ReportMartException;
    /**
     * Flag to indicate if the stored file should inlined (to include it
     * in a TAR for later running on other systems).
       */
    public boolean
    getInlinedState() throws ReportMartException;
    /**
     * Sets the flag indicating whether the BQY file should be inlined. 
       */
    public void setInlinedState(boolean pregeneration) throws ReportMartException;
    /**
     * Returns the Publisher rating (stars in the UI) of this document.
       */
    public int getPublisherRating() throws ReportMartException;
    /**
     * Sets the Publisher rating (stars in the UI) of this document.
       */
    public void setPublisherRating(int rating) throws ReportMartException;
    /**
     * Flag to control if the document can be browsed.
       */
     public void setBrowsable(boolean browsable)  throws ReportMartException;

    /**
     * Flag to control if the document can be browsed.
       */
    public  boolean isBrowsable() throws ReportMartException;

    /**
     * Flag to control if the document can be opened as a thin client view.
       */
    public   void    setThinClientView(boolean thinclient) throws ReportMartException;

    /**
     * Flag to control if the document can be opened as a thin client view.
     */
   public   boolean getThinClientView() throws ReportMartException;

    // JOB methods

    public   BQYJobOutput      executePregeneration() throws ReportMartException;

    /**
     * Each pair joins one section with the query database connectivity used for it. The array
     * holds one pair per section.
     */
    public   SectionOCEPair[] getSectionOCEMapping()  throws ReportMartException;

    /**
     * The same mapping as getSectionOCEMapping, seen as section information.
     */
    public   BQYSectionInfo[] getBQYSectionInfo() throws ReportMartException;

    /**
     * Holds the connectivity entry of each pair, in pair order.
     */
    public   QDBConnectivityList getQDBConnectivityList()  throws ReportMartException;

    /**
     * Turns each entry into a pair and replaces the whole mapping. A null list changes nothing.
     */
    public   void    setSectionOCEMapping(QDBConnectivityList list)  throws ReportMartException;
    /**
     * Replaces rather than merges: existing sections and connectivity entries are cleared first.
     * An empty array clears the mapping.
     */
    public   void    setSectionOCEMapping(SectionOCEPair[] secsourcepairs) throws ReportMartException;

}
