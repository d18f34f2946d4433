package com.garsaza.transformer;

import java.util.Date;

import com.brio.one.common.Uuid;

/**
 * Stand-in for the outside library type com.garsaza.transformer.Event,
 * which is not shipped with this project: something the stand-in scheduler runs scheduled tasks
 * on, with an owner, a group, a view type and its dates. Copies travel between the stand-in server
 * and its clients; a changed copy is stored again by ChangeEventPropertiesCommand.
 */
public class Event
    extends com.garsaza.transformer.Persistent
{
    /** View types: anyone may read a public event, only its owner a personal or unnamed one. */
    public static final int VIEW_PUBLIC = 1;
    public static final int VIEW_PERSONAL = 2;
    public static final int VIEW_UNNAMED = 3;

    protected String m_name;
    protected String m_description;
    protected Uuid m_ownerId;
    protected Group m_group;
    protected int m_viewType = VIEW_PUBLIC;
    protected Date m_beginDate;
    protected Date m_endDate;
    protected Date m_creationDate = new Date();
    protected Date m_lastModifiedDate = m_creationDate;
    protected Date m_lastRunTime;

    /**
     * True when the user owns the event or the event is public.
     */
    public boolean canRead(com.garsaza.transformer.User user)
    {
        return m_viewType == VIEW_PUBLIC || canWrite(user);
    }

    /**
     * True when the user owns the event.
     */
    public boolean canWrite(com.garsaza.transformer.User user)
    {
        return user != null && m_ownerId != null && m_ownerId.equals(user.getIdentifier());
    }

    public java.util.Date getBeginDate()
    {
        return m_beginDate;
    }

    public java.util.Date getCreationDate()
    {
        return m_creationDate;
    }

    public String getDescription()
    {
        return m_description;
    }

    public java.util.Date getEndDate()
    {
        return m_endDate;
    }

    public com.garsaza.transformer.Group getGroup()
    {
        return m_group;
    }

    public java.util.Date getLastModifiedDate()
    {
        return m_lastModifiedDate;
    }

    /**
     * Marks the event as changed now; the server calls this when it stores a change.
     */
    public void touch()
    {
        m_lastModifiedDate = new Date();
    }

    public java.util.Date getLastRunTime()
    {
        return m_lastRunTime;
    }

    public com.brio.one.common.Uuid getOwnerId()
    {
        return m_ownerId;
    }

    public int getViewType()
    {
        return m_viewType;
    }

    public void setBeginDate(java.util.Date beginDate)
    {
        m_beginDate = beginDate;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    public void setEndDate(java.util.Date endDate)
    {
        m_endDate = endDate;
    }

    public void setGroup(com.garsaza.transformer.Group group)
    {
        m_group = group;
    }

    public void setLastRunTime(java.util.Date lastRunTime)
    {
        m_lastRunTime = lastRunTime;
    }

    public void setOwnerId(com.brio.one.common.Uuid ownerId)
    {
        m_ownerId = ownerId;
    }

    /**
     * @param viewType VIEW_PUBLIC, VIEW_PERSONAL or VIEW_UNNAMED
     */
    public void setViewType(int viewType) throws com.garsaza.transformer.TransformerException
    {
        if (viewType < VIEW_PUBLIC || viewType > VIEW_UNNAMED)
            throw new TransformerException("invalid view type: " + viewType);
        m_viewType = viewType;
    }
}
