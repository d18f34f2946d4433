/*
 * Declares a job that combines the BaseObject, Collection, FavoriteItem, Exceptionable and
 * Executable contracts and adds its own operations. These cover file contents, parameters, program
 * outputs, execution that returns a JobOutput or an AsynchronousJobHandle, output subscriptions,
 * prompt display flags, and status lookup by request id. Every operation except those inherited
 * declares ReportMartException.
 */
package com.garsaza.rm;

public interface Job extends
  BaseObject, Collection, FavoriteItem, Exceptionable, Executable {
  public static final int FOREVER = -1;

  public void replaceContentsFromFile(String filename) throws ReportMartException;

  public Parameter[] getParameters() throws ReportMartException;

  public void setParameters(String[] values) throws ReportMartException;

  public JobOutput[] getProgramOutputs() throws ReportMartException;

  /**
   * The flag chooses whether sub-items are loaded along with the outputs; the no-argument form
   * leaves that choice to the implementation.
   */
  public JobOutput[] getProgramOutputs(boolean loadSubItems) throws ReportMartException;

  public String getClientFilename() throws ReportMartException;

  public void setClientFilename(String filename) throws ReportMartException;

  public OutputMask getOutputMask() throws ReportMartException;

  public JobOutput execute() throws ReportMartException;

  public JobOutput execute(String[] dynamicPrompts) throws ReportMartException;

  /**
   * The widest synchronous form: prompt values plus the output's name, description, delivery
   * address and subject.
   */
  public JobOutput execute(String[] dynamicPrompts,
                           String outputName,
                           String description,
                           String address,
                           String subject) throws ReportMartException;

  public AsynchronousJobHandle executeBackground() throws ReportMartException;

  /**
   * Takes the same arguments as the widest execute form but returns a handle instead of the
   * output.
   */
  public AsynchronousJobHandle executeBackground(String[] dynamicPrompts,
      String outputName,
      String description,
      String address,
      String subject) throws ReportMartException;

  public JobOutputSubscription subscribe(String outputName,
                                        String description,
                                        boolean isActive,
                                        Category category,
                                        DistributionInfo info) throws
      ReportMartException;
  /**
   * Adds a rating and a pin-to-top flag to the DistributionInfo form of subscribe.
   */
  public JobOutputSubscription subscribe(String outputName, String description,
                                                            boolean isActive, Category category,
                                                            DistributionInfo info,
                                                            Rating rating,
                                                            boolean isPinToTop)
        throws ReportMartException ;


  /**
   * Delivery is given as a user or address string and a subject, with users who receive
   * attachments, instead of a DistributionInfo.
   */
  public JobOutputSubscription subscribe(String outputName,
                                        String description,
                                        boolean isActive,
                                        Category category,
                                        String userOrAddress,
                                        String subject,
                                        User[] attachmentRecipients) throws
      ReportMartException;

  public void setShowParameterLists(boolean showParameterLists) throws
      ReportMartException;

  public boolean getShowParameterLists() throws ReportMartException;

  public void setShowDefaultsPrompt(boolean showDefaultsPrompt) throws
      ReportMartException;

  public boolean getShowDefaultsPrompt() throws ReportMartException;

  /**
   * Looks up an execution's status by its request id string.
   */
  public ExecutionStatus getJobStatus(String JobRequestId) throws ReportMartException;


}
