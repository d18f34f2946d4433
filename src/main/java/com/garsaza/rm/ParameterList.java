package com.garsaza.rm;

/**
 * Internal usage only. Represents list of parameters.
 */
public interface ParameterList extends Task
{
    /**
     * Getter and setter pair for this task's output category.
     */
    public void setOutputCategory(Category category) throws ReportMartException;
    public Category getOutputCategory() throws ReportMartException;
}
