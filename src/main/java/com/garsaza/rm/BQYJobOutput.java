package com.garsaza.rm;

import java.util.ArrayList;

/**
 * Output of a BQY job. It refers to the document and its generated HTML frames by ObjectID.
 */
public interface BQYJobOutput extends JobOutput 
{
    /**
      * return the BQY's ObjectID
    */
    public ObjectID getBQY() throws ReportMartException;

    /**
      * return the BQY's generated HTML frames ObjectID
    */
    public ObjectID getHTMLFrame() throws ReportMartException;

    public  SectionOCEPair[] getSectionOCEMapping() throws ReportMartException;

    /**
     * Sets the section mapping held by this output itself.
     */
    public  void    setSectionOCEMapping(SectionOCEPair[] secsourcepairs) throws ReportMartException;

    /**
     * Flag to control if the document can be opened as a thin client view.
       */
    public    void    setThinClientView(boolean thinclient) throws ReportMartException;

    /**
     * Flag to control if the document can be opened as a thin client view.
     */
   public   boolean getThinClientView() throws ReportMartException;

   /**
    * Get the list of primary result view set members as an ArrayList object.
	*/
  public  ArrayList getPrimaryMembers()throws ReportMartException;
}
