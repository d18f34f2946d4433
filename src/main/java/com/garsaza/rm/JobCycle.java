package com.garsaza.rm;

/**
 * A named cycle filed under a category, which can be set by ID or by Category object. Its
 * permission and output mask are read through a session the caller passes in.
 */
public interface JobCycle {

    /**
     * The empty cycle list.
     */
    public static final JobCycle[] EMPTY_CYCLE_LIST = new JobCycle[0];


    /**
     * Gets this JobCycle's category.
     */
    public ObjectID getCategory() throws ReportMartException;

    /**
     * Sets this JobCycle's category.
     * @param category The category ID.
     */
    public void setCategory(ObjectID category) throws ReportMartException;

    /**
     * Sets this JobCycle's category.
     * @param category This category object.
     */
    public void setCategory(Category category) throws ReportMartException;

    /**
     * Gets the name of this JobCycle.
     */
    public String getName();

    /**
     * Sets the name of this JobCycle.
     * @param name The new name of this JobCycle object.
     */
    public void setName(String name);

    /**
     * Gets this JobCycle's InstancePermission information.<br>
     * @param session The session to use.
     */
    public InstancePermission getInstancePermission(Session session) throws ReportMartException;

    public OutputMask getOutputMask(Session session) throws ReportMartException;

}
