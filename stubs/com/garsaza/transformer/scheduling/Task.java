package com.garsaza.transformer.scheduling;

import com.brio.one.common.Uuid;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.garsaza.transformer.scheduling.Task,
 * which is not shipped with this project: a parameter list: the jobs a scheduled task runs, each
 * with its parameter values, and the folder their output goes to (none when the identifier is the
 * null one). A held task does not run. Only its owner may change or run it; anyone may read a
 * public one.
 */
public class Task
    extends com.garsaza.transformer.Persistent
{
    private String m_name;
    private String m_description;
    private boolean m_hold;
    private Uuid m_ownerId;
    private Group m_group;
    private Uuid m_outputFolderId = Uuid.NULL_UUID;
    private boolean m_sequential = true;
    private int m_viewType = Event.VIEW_PERSONAL;
    private final JobDefinitionVector m_jobs = new JobDefinitionVector();

    Task(String name, String description, boolean hold, JobDefinition job, int viewType) throws TransformerException
    {
        m_name = name;
        m_description = description;
        m_hold = hold;
        m_jobs.addElement(job);
        setViewType(viewType);
    }

    public boolean canExecute(com.garsaza.transformer.User user)
    {
        return canWrite(user);
    }

    public boolean canRead(com.garsaza.transformer.User user)
    {
        return m_viewType == Event.VIEW_PUBLIC || canWrite(user);
    }

    public boolean canWrite(com.garsaza.transformer.User user)
    {
        return user != null && m_ownerId != null && m_ownerId.equals(user.getIdentifier());
    }

    public String getDescription()
    {
        return m_description;
    }

    public com.garsaza.transformer.Group getGroup()
    {
        return m_group;
    }

    public boolean getHold()
    {
        return m_hold;
    }

    public com.garsaza.transformer.scheduling.JobDefinitionVector getJobDefinitionVector()
    {
        return m_jobs;
    }

    public String getName()
    {
        return m_name;
    }

    public com.brio.one.common.Uuid getOutputFolderId()
    {
        return m_outputFolderId;
    }

    public com.brio.one.common.Uuid getOwnerId()
    {
        return m_ownerId;
    }

    public boolean getSequential()
    {
        return m_sequential;
    }

    public int getViewType()
    {
        return m_viewType;
    }

    public void print(int indent)
    {
        StringBuffer pad = new StringBuffer();
        for (int i = 0; i < indent; i++)
            pad.append(' ');
        System.out.println(pad + "Task " + m_name + " (" + m_identifier + "), " + m_jobs.size() + " job(s), hold "
            + m_hold);
        for (int i = 0; i < m_jobs.size(); i++)
            System.out.println(pad + "  job " + m_jobs.elementAt(i).getName() + " (" + m_jobs.elementAt(i).getJobUUID()
                + ")");
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    public void setGroup(com.garsaza.transformer.Group group)
    {
        m_group = group;
    }

    public void setHold(boolean hold)
    {
        m_hold = hold;
    }

    public void setName(String name) throws com.garsaza.transformer.BadParameterException
    {
        if (name == null || name.trim().length() == 0)
            throw new BadParameterException("a task needs a name");
        m_name = name;
    }

    public void setOutputFolderId(com.brio.one.common.Uuid outputFolderId)
    {
        m_outputFolderId = outputFolderId;
    }

    public void setOwnerId(com.brio.one.common.Uuid ownerId)
    {
        m_ownerId = ownerId;
    }

    public void setSequential(boolean sequential)
    {
        m_sequential = sequential;
    }

    /**
     * @param viewType Event.VIEW_PUBLIC, VIEW_PERSONAL or VIEW_UNNAMED
     */
    public void setViewType(int viewType) throws com.garsaza.transformer.TransformerException
    {
        if (viewType < Event.VIEW_PUBLIC || viewType > Event.VIEW_UNNAMED)
            throw new TransformerException("invalid view type: " + viewType);
        m_viewType = viewType;
    }
}
