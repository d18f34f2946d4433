/*
 * Declares the view of an item's distribution settings: message subject and body, whether an
 * attachment is wanted, subscribers with optional distribution parameters, and the formatting of
 * distribution and cancellation smart cuts. The int constants come in separate groups whose values
 * overlap, so a value has meaning only where its group is expected.
 */
package com.garsaza.rm;

import java.util.Enumeration;

/**
 * view of the distribution information
 * 
 */
public interface DistributionInfo extends RMBase
{

  /**
   * The DIST_ constants run from 0 to 3 and are separate from the _TYPE group below, which also
   * starts at 0.
   */
  public final static int DIST_EMAIL = 0;

  public final static int DIST_ASYNC_LOG = 1;

  public final static int DIST_SCHEDULE_LOG = 2;

  public final static int DIST_OUTPUT_DIR = 3;

  /**
   * ASYNC_TYPE through OUTPUT_DIR_TYPE run from 0 to 4, so 3 means FTP_TYPE here while DIST_ value
   * 3 means the output directory.
   */
  public final static int ASYNC_TYPE = 0;

  public final static int EMAIL_TYPE = 1;

  public final static int SCHED_TYPE = 2;

  public final static int FTP_TYPE = 3;

  public final static int OUTPUT_DIR_TYPE = 4;

  /**
   * Attachment status codes: -1 when no attachment was asked for, and the positive codes 1 to 3
   * each name why an attachment could not be included.
   */
  public final static int ATTACHMENT_NOT_ACCESSIBLE = 3;

  public final static int ATTACHMENT_NOT_ALLOWED = 2;

  public final static int ATTACHMENT_NOT_REQUESTED = -1;

  public final static int ATTACHMENT_TOO_BIG = 1;

  /**
   * Subscription kinds take the values 1 to 4, and none of them is 0.
   */
  public final static int FOLDER_SUBSCRIPTION = 2;

  public final static int ITEM_SUBSCRIPTION = 1;

  public final static int PROGRAM_SUBSCRIPTION = 3;

  public final static int SCHEDULED_TASK = 4;

  public void setBodyText(String s) throws ReportMartException;

  public String getBodyText() throws ReportMartException;

  public void setAttachmentRequested(boolean b) throws ReportMartException;

  public boolean isAttachmentRequested() throws ReportMartException;

  public void setSubject(String s) throws ReportMartException;

  public String getSubject() throws ReportMartException;

  public Enumeration getParameters(int scope) throws ReportMartException;

  public void clearSubscribers() throws ReportMartException;

  /**
   * Returns the current subscribers as an array; clearSubscribers empties the list, and the add
   * and remove overloads below take users either as objects or as full path strings, one at a time
   * or in arrays.
   */
  public Subscriber[] getSubscribers() throws ReportMartException;

  /**
   * add subscribers by object
   */
  public void addSubscriber(User[] o, int scope, DistParameter[] params)
      throws ReportMartException;

  /**
   * add subscribers by full path
   */
  public void addSubscriber(String o, int scope, DistParameter[] params)
      throws ReportMartException;

  /**
   * add subscribers by full path
   */
  public void addSubscriber(String[] o, int scope, DistParameter[] params)
      throws ReportMartException;

  /**
   * add subscribers by object
   */
  public void addSubscriber(User o, int scope, DistParameter[] params)
      throws ReportMartException;

  /**
   * add subscribers by full path
   */
  public void addSubscriber(String o, int scope) throws ReportMartException;

  /**
   * add subscribers by full path
   */
  public void addSubscriber(String[] a, int scope) throws ReportMartException;

  /**
   * add subscribers by object
   */
  public void addSubscriber(User o, int scope) throws ReportMartException;

  /**
   * add subscribers by object
   */
  public void addSubscriber(User[] a, int scope) throws ReportMartException;

  /**
   * remove subscribers by full path name
   */
  public void removeSubscriber(String o) throws ReportMartException;

  /**
   * remove subscribers by full path name
   */
  public void removeSubscriber(String[] a) throws ReportMartException;

  /**
   * remove subscribers by object
   */
  public void removeSubscriber(User sub) throws ReportMartException;

  /**
   * remove subscribers by object
   */
  public void removeSubscriber(User[] subs) throws ReportMartException;

  /**
   * Takes the object itself and a display name, whereas formatCancellationSmartCut names its
   * target by ObjectID and subscriber id.
   */
  public void formatDistributionSmartCut(BaseObject itemobj, String displayname, int type)
      throws ReportMartException;

  public void formatCancellationSmartCut(ObjectID id, String subscriberId, int type) throws ReportMartException;

}
