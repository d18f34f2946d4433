/*
 * Declares a subscription on a category, with a getter and setter for both its category and its
 * recurse flag.
 */
package com.garsaza.rm;

public interface CategorySubscription extends Subscription {

    public boolean getRecurse() throws ReportMartException;

    public void setRecurse(boolean b) throws ReportMartException;

    public Category getCategory() throws ReportMartException;

    public void setCategory(Category cat) throws ReportMartException;
}
