package com.garsaza.rm;

/**
   This class allows an object to be updated in the Dictionary framework.
   All updateable objects obtained from the ReportMart API
   must have this method.  This allows the lower layer to modify
   the Dictionary implementation.
*/

public interface Updateable {
    /**
     * Both operations report failure through ReportMartException.
     */
    public void update() throws ReportMartException;
    public void delete() throws ReportMartException;
}
