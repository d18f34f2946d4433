/*
 * Describes a physical resource by name, description, type and owner; the description and owner
 * can be changed, and both setters may throw ReportMartException.
 */
package com.garsaza.rm;

////////////////////////////////////////////////////////////////
//
//  Physical Resource
//
////////////////////////////////////////////////////////////////

public interface PhysicalResource extends RMBase, Updateable
{
  String getName();
  String getDescription();

  void setDescription(String desc)
        throws ReportMartException;

  int getType()
        throws ReportMartException;

  User getOwner()
      throws ReportMartException;

  void setOwner(User owner)
        throws ReportMartException;
}
