/*
 * Gives access to a document query service that is acquired from the session's client when the
 * object is built. populateSections loads a job from the repository by its object ID and opens the
 * matching document on the service. When the open succeeds, it copies the document's initial
 * thin-client section and section list onto the job and saves the job. It then closes the document
 * instance.
 */
package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.brio.one.services.bqservice.BQService;
import com.brio.one.services.bqservice.info.BQYDocInfo;
import com.brio.one.services.bqservice.info.SectionAttributes;

/**
 * The <code>BrioQueryImpl</code> class provides access to Brio Query specific
 * data and behavior.
 */
public class BrioQueryImpl implements BrioQuery
{
  /**
   * The session provides both the AA session used to acquire the service and the repository that
   * populateSections reads jobs from.
   */
  private Session  mSession;
  /**
   * Assigned once in the constructor, and getBQService returns this same handle, so all calls on
   * one instance share it.
   */
  private BQService mBQService;

  /**
   * Initializes an instance of the <code>BrioQueryImpl</code> class
   * 
   * @param session
   *          the <code>Session</code> within which this object exists.
   * @exception ReportMartException
   *              required if any errors occur during execution of this method
   */
  public BrioQueryImpl(Session session) throws ReportMartException
  {
    mSession = session;

    try
    {
      // Construction completes only after acquireService returns; a BaseException from it reaches
      // callers wrapped in ReportMartException.
      mBQService = (BQService) mSession.getAASession().getClient().acquireService(
          BQService.type);
    } catch (BaseException be)
    {
      throw new ReportMartException(be);
    }
  }

  /**
   * Returns the <code>BQService</code> handle.
   * 
   * @return the <code>BQService</code> handle.
   * @exception ReportMartException
   *              required if any errors occur during execution of this method
   */
  public BQService getBQService() throws ReportMartException
  {
    return mBQService;
  }

  /**
   * Populate the section list for a given <code>ObjectID</code>.
   * 
   * @param objectID
   *          ObjectID for a <code>BQYJob</code>
   * @exception ReportMartException
   *              required if any errors occur during execution of this method
   */
  public void populateSections(ObjectID objectID) throws ReportMartException
  {
    BQYJob jobIn = null;

    try
    {
      // If the repository object is not a BQYJob, the ClassCastException is wrapped here, before
      // any document is opened, so there is nothing to close.
      jobIn = (BQYJob) mSession.getRepository().getObjectByID(objectID);
    } catch (ClassCastException je)
    {
      throw new ReportMartException(je);
    }

    BQService bqService = getBQService();
    // The job's object ID, converted to a Uuid, is the document id passed to openDocument.
    Uuid documentId = objectID.toUuid();
    Uuid instanceId = null;

    // openDocument fills in openInfo, and success is judged from openInfo rather than from the
    // returned instance id.
    BQYDocInfo openInfo = new BQYDocInfo();
    int openFlags = 300;
    try
    {
      instanceId = bqService.openDocument(documentId, openFlags, openInfo);
    } catch (BaseException ex)
    {
      throw new ReportMartException("BQService.openDocument() failed!", ex);
    }

    // If the open does not report success, the job is neither changed nor updated, and control
    // goes straight to closing the instance.
    if ((openInfo != null) && (openInfo.isOpenSuccessful() == true))
    {
      Uuid openedInstanceId = openInfo.getInstanceId();
      String initialTCSection = openInfo.getInitialTCSection();
      // A null initial section leaves the job's current setting unchanged.
      if (initialTCSection != null)
      {
        ((BQYJob) jobIn).setInitialThinClientSection(initialTCSection);
      }

      SectionAttributes[] sectionAttr = null;

      try
      {
        sectionAttr = bqService.getSectionList(openedInstanceId);
      } catch (BaseException ex)
      {
        // The instance is closed before rethrowing so that a failed section lookup does not leave
        // it open. A failure to close is ignored, so the getSectionList error is the one reported.
        try
        {
          bqService.closeDocument(instanceId);
        } catch (BaseException ce)
        {
          // Closing failures are ignored
        }
        throw new ReportMartException("BQService.getSectionList() failed!", ex);
      }

      // A null section list skips section initialization, but the job is still updated below.
      if (sectionAttr != null)
      {
        // In debug mode, each section's attributes are printed to standard output as one block,
        // with blocks separated by a blank line.
        if (RM.getDebug())
        {
          for (int i = 0; i < sectionAttr.length; i++)
          {
            System.out.println("Section Name        = "
                + sectionAttr[i].getSectionName());
            System.out.println("Section Type        = "
                + sectionAttr[i].getSectionType().value());
            System.out.println("Section Exportable  = "
                + sectionAttr[i].isExportable());
            System.out.println("Section TC Enabled  = "
                + sectionAttr[i].isTCEnabled());
            System.out.println("Section Processable = "
                + sectionAttr[i].isProcessable());
            System.out.println("Section OCE Enabled = "
                + sectionAttr[i].isOCEEnabled());
            System.out.println("Section Rect Width  = "
                + sectionAttr[i].getBoundingRectWidth());
            System.out.println("Section Rect Height = "
                + sectionAttr[i].getBoundingRectHeight());
            System.out.println("Section Rect Units  = "
                + sectionAttr[i].getBoundingRectUnits().value());
            System.out.println("Section PreGen Page = "
                + sectionAttr[i].getPreGeneratePageCount());
            System.out.println("Section PreGen AllPages = "
                + sectionAttr[i].getGenerateAllPages());
            System.out.println("Section Cascading Limit = "
                + sectionAttr[i].useCascadingLimits());
            System.out.println("Section Horizontal Unit = "
                + sectionAttr[i].GetHorizontalBoundingRectUnits().value());
            System.out.println("Section Horizontal Page Break Enabled = "
                + sectionAttr[i].IsHorizontalBreakChecked());
            System.out.println("Section Horizontal Page Break  = "
                + sectionAttr[i].getHorizontalPageBreak());
            System.out.println("Section Vertical Page Break Enabled = "
                + sectionAttr[i].IsVerticalBreakChecked());
            System.out.println("Section Vertical Page Break  = "
                + sectionAttr[i].getVerticalPageBreak());
            System.out.println("Section X Axix Max Bar Enabled = "
                + sectionAttr[i].IsMaxXAxisChecked());
            System.out.println("Section X Axix Max Bar  = "
                + sectionAttr[i].GetMaxXAxisBarsDisplayed());
            System.out.println("Section Z Axix Max Bar Enabled = "
                + sectionAttr[i].IsMaxZAxisChecked());
            System.out.println("Section Z Axix Max Bar  = "
                + sectionAttr[i].GetMaxZAxisBarsDisplayed());
            System.out.println("");
          }
        }
        ((BQYJobImpl) jobIn).initializeBQYSectionList(sectionAttr);
      }
      // update job
      jobIn.update();
    }

    // Close the instance
    try
    {
      // This close runs on both the successful and the unsuccessful open paths, and a failure here
      // does not stop the method from returning normally.
      bqService.closeDocument(instanceId);
    } catch (BaseException ex)
    {
      // Closing failures are ignored
    }
  }
}
