package com.garsaza.rm;

/**
 This class represents a component interface task in the ReportMart engine.
*/
public interface TaskInfo extends RMBase {
    /**
     Retrieves the name of the task.

     @return task name
     @exception ReportMartException if task information cannot be retrieved
    */
    public String getName() throws ReportMartException;

    /**
     Sets the name of the task.

     @param name name of the task
     @exception ReportMartException if task name cannot be set
    */
    public void setName(String name) throws ReportMartException;

    /**
     * Hold is a plain boolean. setHold takes the whole new value, so callers read it and then
     * write it to toggle.
     */
    public boolean getHold() throws ReportMartException;
    public void setHold(boolean hold) throws ReportMartException;

    /**
     Retrieves the description of the task.

     @return task description
     @exception ReportMartException if task information cannot be retrieved
    */
    public String getDescription() throws ReportMartException;

    /**
     Sets the description of the task.

     @param description description of the task
     @exception ReportMartException if task description cannot be set
    */
    public void setDescription(String description) throws ReportMartException;


    /**
     Retrieves owner of the task.

     @return owner of the task
     @exception ReportMartException if owner information cannot be retrieved
    */
    public User getOwner() throws ReportMartException;

    /**
     Sets the owner of the task.

     @param owner owner of the task
     @exception ReportMartException if owner information cannot be set
    */
    public void setOwner(User owner) throws ReportMartException;

    /**
     Retrieves group for the task.

     @return group for the task
     @exception ReportMartException if group information cannot be
                retrieved
    */
    public Group getGroup() throws ReportMartException;


    /**
     Sets the group of the task.

     @param group group of the task
     @exception ReportMartException if group information cannot be set
    */
    public void setGroup(Group group) throws ReportMartException;

    /**
     * Same signatures as Updateable's update and delete. This interface declares them itself
     * rather than naming Updateable directly.
     */
    public void update() throws ReportMartException;
    public void delete() throws ReportMartException;
}
