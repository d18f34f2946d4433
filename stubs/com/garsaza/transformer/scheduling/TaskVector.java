package com.garsaza.transformer.scheduling;

import java.util.Vector;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.TaskVector,
 * which is not shipped with this project: tasks, whose scheduled tasks SuperListScheduledTasksCommand lists.
 */
public class TaskVector
    implements com.garsaza.transformer.Transferable
{
    final Vector m_elements = new Vector();

    public TaskVector()
    {
    }

    public void addElement(com.garsaza.transformer.scheduling.Task task)
    {
        m_elements.addElement(task);
    }
}
