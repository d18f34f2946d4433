package com.garsaza.rm;

import java.util.Date;

/**
 * This interface provides access to the properties and operations on the Version
 * objects. These objects have been created when new versions of a
 * Report/Collection has been uploaded.
 *
 */
public interface Version {
  /**
   * Return the name of the version
   * @return the name of the version.
   * @exception ReportMartException can throw this error
   */
  public String getName() throws ReportMartException;

  /**
   * Set a new name for the version
   * @param name the name of the version to be set
   * @exception ReportMartException can throw this error
   */
  public void setName(String name) throws ReportMartException;

  /**
   * Return the description of the version.
   * @return the description of the version.
   * @exception ReportMartException can throw this error
   */
  public String getDescription() throws ReportMartException;

  /**
   * Set a new description for the version
   * @param desc the description to be set for the version
   * @exception ReportMartException can throw this error
   */
  public void setDescription(String desc) throws ReportMartException;

  /** Return the ID of the version.
   * The version ID is not editable.
   * The version ID is an increment of the numbers based on the last version number used.
   * @return version ID.
   * @exception ReportMartException can throw this error
   */
  public int getID() throws ReportMartException;

  /** Sets the ID of the version.
   * The version ID is not editable.
   * The version ID is an increment of the numbers based on the last version number used.
   * @param version version ID to be set
   * @exception ReportMartException can throw this error
   */
  public void setID(int version) throws ReportMartException;

  /**
   * Return the version's creation date.
   * @return the date of version creation.
   * @exception ReportMartException can throw this error
   */
  public Date getCreationDate() throws ReportMartException;

  /**
   * Return the version's last modification date.
   * @return the date of the last modification of the version.
   * @exception ReportMartException can throw this error
   */
  public Date getLastModifiedDate() throws ReportMartException;
}
