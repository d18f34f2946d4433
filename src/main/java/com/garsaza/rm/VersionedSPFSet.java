package com.garsaza.rm;

/**
 * A container containing multiple spf's
 * @see SPF
 * @see SPFSet
 * @see com.garsaza.rm.SPFFactory#searchForSPFSet
 */
public interface VersionedSPFSet extends SPFSet, VersionedObject {

  ////////////////////////////////////////////////////////////////////////
  // METHODS

  /**
   * adds an SPF
   * @exception ReportMartException
   * @param map The SPF to add.
   */
   public void addMember(DataObject map) throws ReportMartException;
   
  /**
   * Executes the spf set - this is called once if fork is enabled, else called
   * multiple times
   * @return The SPF Set.
   * @exception ReportMartException
   */
   public SPFSet execute() throws ReportMartException;
}
