/*
 * Contract for getting a query service and populating sections for an object.
 */
package com.garsaza.rm;

import com.brio.one.services.bqservice.BQService;

public interface BrioQuery
{
  public BQService getBQService() throws ReportMartException;
  public void populateSections(ObjectID objId) throws ReportMartException;
    
}
