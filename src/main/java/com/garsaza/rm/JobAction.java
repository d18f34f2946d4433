/*
 * Wraps a transformer JobAction behind the ReportMart API so that the action, format, outputs,
 * printing, email, table processing and document publishing can be set and read. Most accessors
 * delegate to the wrapped object through __getTAPIJobAction() and rethrow any Exception wrapped in
 * ReportMartException. The BQY document and publish-as-new accessors, and print, call the wrapped
 * object outside such a wrapper. Several setters turn null into an empty string or array before
 * storing. Resource and email values cross the boundary as wrapper objects built or unwrapped on
 * each call.
 */
package com.garsaza.rm;

import com.brio.one.common.Uuid;
import com.brio.one.mgmt.logging.Log;
import com.garsaza.transformer.utils.CloneHelper;

public class JobAction extends RMBaseImpl implements JobActionEnum {
    /**
     * The wrapped transformer action; the constructors set it and clone replaces it in the copy.
     */
    private com.garsaza.transformer.JobAction m_action = null;
    /**
     * Used only by setPublishAsNew to report a call made in the wrong order.
     */
    private static Log log = LoggerHelper.getLogger(JobAction.class);


    /**
     * Returns the wrapped instance itself, so changes made through it show up in this wrapper.
     */
    protected com.garsaza.transformer.JobAction __getTAPIJobAction() {
        return m_action;
    }

    /**
     * Starts from a new transformer JobAction.
     */
    public JobAction() {
        this(new com.garsaza.transformer.JobAction());
    }

    /**
     * Shares the given transformer action rather than copying it.
     */
    protected JobAction(com.garsaza.transformer.JobAction jobAction) {
        m_action = jobAction;
    }

    /**
     * The value is expected to be one of the ACTION_ constants in JobActionEnum.
     */
    public int getAction() throws ReportMartException {

        try {
            // Any Exception, runtime ones included, comes back wrapped in ReportMartException.
            return __getTAPIJobAction().getAction();
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public void setAction(int theAction) throws ReportMartException {

        try {
            __getTAPIJobAction().setAction(theAction);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public int getCycleNumber() throws ReportMartException {

        try {
            return __getTAPIJobAction().getCycleNumber();
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public void setCycleNumber(int theCycleNumber) throws ReportMartException {

        try {
            __getTAPIJobAction().setCycleNumber(theCycleNumber);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    /**
     * The value is expected to be one of the FORMAT_ constants in JobActionEnum.
     */
    public void setFormat(int theFormat) throws ReportMartException {

        try {
            __getTAPIJobAction().setFormat(theFormat);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public int getFormat() throws ReportMartException {

        try {
            return __getTAPIJobAction().getFormat();
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }


    /**
     * Stored through setFormatStr, separately from the numeric format.
     */
    public void setFormatString(String theFormatString) throws
            ReportMartException {

        try {
            __getTAPIJobAction().setFormatStr(theFormatString);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public String getFormatString() throws ReportMartException {

        try {
            return __getTAPIJobAction().getFormatStr();
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    /**
     * A null name is stored as an empty string.
     */
    public void setODSName(String theODSName) throws ReportMartException {

        if (theODSName == null)
            theODSName = "";

        try {
            __getTAPIJobAction().setODSUniqueName(theODSName);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public String getODSName() throws ReportMartException {

        try {
            return __getTAPIJobAction().getODSUniqueName();
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public void setOutputFileAppendDate
            (boolean theOutputFileAppendDate) throws ReportMartException {

        try {
            __getTAPIJobAction().setOutputFileAppendDate(theOutputFileAppendDate);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public boolean getOutputFileAppendDate() throws ReportMartException {

        try {
            return __getTAPIJobAction().getOutputFileAppendDate();

        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public void setOutputFileAppendIdAndCycleName(boolean theAppendIdAndCycleName)
                throws  ReportMartException {

            try {
                __getTAPIJobAction().setOutputFileAppendIdAndCycleName(theAppendIdAndCycleName);
            } catch (Exception ex) {
                throw new ReportMartException(ex);
            }
    }

    public boolean getOutputFileAppendIdAndCycleName() throws ReportMartException {

        try {
            return __getTAPIJobAction().getOutputFileAppendIdAndCycleName();

        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public void setOutputFileFolderPath(
            OutputDirPhysicalResource
            theOutputFileFolderPath) throws ReportMartException {

        try {
            // The argument must be an OutputDirPhysicalResourceImpl. Any other implementation
            // fails the cast, and null fails when it is unwrapped; both failures come back as
            // ReportMartException.
            com.garsaza.transformer.OutputDirPhysicalResource outputDirPath =
                    ((OutputDirPhysicalResourceImpl) theOutputFileFolderPath).
                    getInternalOutputDirPhysicalResource();
            __getTAPIJobAction().setOutputFileFolderPath(outputDirPath);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public OutputDirPhysicalResource getOutputFileFolderPath() throws
            ReportMartException {


        try {
            // Builds a new wrapper around the wrapped action's folder resource on each call.
            return new OutputDirPhysicalResourceImpl(__getTAPIJobAction().getOutputFileFolderPath());
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }


    public void setOutputFileName(String theOutputFileName) throws
            ReportMartException {

        try {
            __getTAPIJobAction().setOutputFileName(theOutputFileName);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public String getOutputFileName() throws ReportMartException {

        try {
            return __getTAPIJobAction().getOutputFileName();
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    /**
     * The value is expected to be one of the ORIENTATION_ constants in JobActionEnum.
     */
    public void setPrinterOrientation(int theOrientation)
            throws ReportMartException {

        try {
            __getTAPIJobAction().setPrinterOrientation(theOrientation);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public int getPrinterOrientation() throws ReportMartException {

        try {
            return __getTAPIJobAction().getPrinterOrientation();
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public void setPrinterTarget(PrinterPhysicalResource thePrinterTarget)
            throws ReportMartException {

        try {
            // Same unwrapping rule as the folder path: only PrinterPhysicalResourceImpl works, and
            // null fails with a wrapped exception.
            com.garsaza.transformer.PrinterPhysicalResource
                printerPhysRsrc =
                    ((PrinterPhysicalResourceImpl) thePrinterTarget).getInternalPrinterPhysicalResource();

            __getTAPIJobAction().setPrinterTarget(printerPhysRsrc);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public PrinterPhysicalResource getPrinterTarget() throws ReportMartException {

        try {
            return new PrinterPhysicalResourceImpl(__getTAPIJobAction().
                    getPrinterTarget());
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public void setEmailOptions(EmailOptions theEmailOptions) throws
            ReportMartException {

        try {
            com.garsaza.transformer.EmailOptions tapiEmailOptions = null;

            // A null value is replaced by default email options
            if (theEmailOptions == null) {
                
                theEmailOptions = new EmailOptions();
            }

            // Only the transformer options held by the wrapper are passed on, not the wrapper
            // itself.
            tapiEmailOptions = theEmailOptions.__getTAPIEmailOptions();

            __getTAPIJobAction().setEmailOptions(tapiEmailOptions);

        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public EmailOptions getEmailOptions() throws ReportMartException {

        try {
            // Wraps the stored options in a new EmailOptions on each call.
            return new EmailOptions(__getTAPIJobAction().getEmailOptions());
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public void setProcessToTableAppendDate(boolean theProcessToTableAppendDate)
            throws ReportMartException {

        try {
            __getTAPIJobAction().setProcessToTableAppendDate
                    (theProcessToTableAppendDate);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public boolean getProcessToTableAppendDate() throws ReportMartException {

        try {
            return __getTAPIJobAction().getProcessToTableAppendDate();
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public void setProcessToTableDeleteAndRecreate
            (boolean theProcessToTableDeleteAndRecreate) throws
            ReportMartException {

        try {
            __getTAPIJobAction().setProcessToTableDeleteAndRecreate
                    (theProcessToTableDeleteAndRecreate);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public boolean getProcessToTableDeleteAndRecreate() throws
            ReportMartException {

        try {
            return __getTAPIJobAction().getProcessToTableDeleteAndRecreate();
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    /**
     * Single-name form: null becomes an empty array and any other value a one-element array, then
     * both go to the array overload.
     */
    public void setProcessToTableGrantAccessTo(String theProcessToTableGrantAccessTo)
    throws ReportMartException {
        try{
            if(theProcessToTableGrantAccessTo==null){
                setProcessToTableGrantAccessTo(new String[0]);
            }else{
                setProcessToTableGrantAccessTo(new String[] {theProcessToTableGrantAccessTo });
            }
        }catch(Exception ex) {
            throw new ReportMartException(ex);
        }
    }

       public void setProcessToTableGrantAccessTo
            (String[] theProcessToTableGrantAccessTo) throws
            ReportMartException {

        try {
            // A null array is stored as an empty array.
            if(theProcessToTableGrantAccessTo ==null) theProcessToTableGrantAccessTo=new String[0];
            __getTAPIJobAction().setProcessToTableGrantAccessTo
                    (theProcessToTableGrantAccessTo);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public String[] getProcessToTableGrantAccessTo() throws
            ReportMartException {

        try {
            return __getTAPIJobAction().getProcessToTableGrantAccessTo();
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public void setProcessToTableName(String theProcessToTableName) throws
            ReportMartException {

        try {
            // A null table name is stored as an empty string.
            if (theProcessToTableName == null) {
                theProcessToTableName = "";
            }
            __getTAPIJobAction().setProcessToTableName(theProcessToTableName);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public String getProcessToTableName() throws ReportMartException {

        try {
            return __getTAPIJobAction().getProcessToTableName();
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public void setQuery(String theQuery) throws ReportMartException {

        try {
            // Null becomes an empty string and surrounding white space is dropped. Example: "
            // select x  " is stored as "select x".
            if( theQuery == null ) theQuery = "";
            theQuery = theQuery.trim();
            __getTAPIJobAction().setQuery(theQuery);
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public String getQuery() throws ReportMartException {

        try {
            return __getTAPIJobAction().getQuery();
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    public void setSaveCompressed(boolean theSaveCompressed) throws ReportMartException {

      try {
          __getTAPIJobAction().setSaveCompressed(theSaveCompressed);
      } catch (Exception ex) {
          throw new ReportMartException(ex);
      }
  }

  public boolean getSaveCompressed() throws ReportMartException {

      try {
          return __getTAPIJobAction().getSaveCompressed();
      } catch (Exception ex) {
          throw new ReportMartException(ex);
      }
  }

    /**
     * Set the name of the .bqy file to be created
     *  for a store as BQY action item in a batch.
     * @param thebqyName the document name
     */
    public void setBQYDocName(String thebqyName) throws ReportMartException {
        // Not inside a try block, so exceptions from the wrapped action reach the caller
        // unwrapped.
        __getTAPIJobAction().setBQYDocName(thebqyName);
      }
    public String getBQYDocName() {
      return __getTAPIJobAction().getBQYDocName();
      }

    public void setBQYDocDescription(String thebqyDescription) throws ReportMartException{
      __getTAPIJobAction().setBQYDocDescription(thebqyDescription);
    }
    public String getBQYDocDescription(){
        return __getTAPIJobAction().getBQYDocDescription();
        }

   public void setBQYDocCategory(ObjectID thbqyCategory)throws ReportMartException{
    // A null category is refused with ReportMartException before anything is stored. Otherwise the
    // ObjectID's string form is turned into a Uuid for the folder.
    if (thbqyCategory == null)
           throw new ReportMartException("REP_002", new Object[] {"ObjectID"});
    __getTAPIJobAction().setBQYDocFolder(Uuid.createUuid(thbqyCategory.toString()));
   }
   public ObjectID getBQYDocCategoryID(){
        // Turns the stored folder Uuid back into an ObjectID through its string form; a null
        // folder would throw NullPointerException.
        return new ObjectID(__getTAPIJobAction().getBQYDocFolder().toString());
        }

    public ObjectID getBQYDocID(){
        // Same conversion for the document's own Uuid.
        return new ObjectID(__getTAPIJobAction().getBQYDocUuid().toString());
        }

    /**
     * Sets whether to publish as new. Logs an error, but still sets the
     * value, if output file date appending has not been enabled first.
     */
    public void setPublishAsNew(boolean thePublishAsNew) throws
            ReportMartException {
        // simple check
        if (thePublishAsNew && getOutputFileAppendDate() == false) {
            log.error(
                    "setPublishAsNew(true) requires setOutputFileAppendDate(true) be invoked beforehand.");
        }

        __getTAPIJobAction().setPublishAsNew(thePublishAsNew);
    }; // end setPublishAsNew method.

    public boolean getPublishAsNew() {
        return __getTAPIJobAction().getPublishAsNew();
    }; // end getPublishAsNew method.

    /**
     * Returns the same shared instance as __getTAPIJobAction().
     */
    protected com.garsaza.transformer.JobAction convert() {
        return m_action;
    }

    public void print() throws ReportMartException {
        // Passes 1 to the wrapped action's print, without the exception wrapping the other methods
        // use.
        __getTAPIJobAction().print(1);
    }
    protected Object clone(){
      JobAction clone = (JobAction)super.clone();
      // The copy holds the object returned by CloneHelper.cloneObject(m_action) instead of the
      // reference it took from this wrapper.
      clone.m_action =(com.garsaza.transformer.JobAction)
		        ((com.garsaza.transformer.JobAction)
              (CloneHelper.cloneObject(m_action)));
      return clone;
    }

}
